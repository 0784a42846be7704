/*
 * Holds the connecting screen's views, each looked up by id once, when activity_connecting is
 * inflated.
 */
package com.google.android.material.datepicker;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.bird.vpn.birdvpn2023.R;
import com.selrabex.jimbo2023.app.ui.cv.ButtonRegular;

/** View binding of the connecting screen, layout activity_connecting. */
public final class b_2 {
    public final LinearLayoutCompat a;
    public final FrameLayout b;
    public final ImageButton c;
    public final ButtonRegular d;
    public final ImageView e;
    public final ProgressBar f;
    public final TextView g;
    public final TextView h;

    /**
     * findViewById returns null for an id that the layout lacks, so that field would then stay
     * null.
     */
    private b_2(LinearLayoutCompat root) {
        a = root;
        b = root.findViewById(R.id.native_ad_container);
        c = root.findViewById(R.id.btn_close);
        d = root.findViewById(R.id.btn_main);
        e = root.findViewById(R.id.img_error);
        f = root.findViewById(R.id.progress);
        g = root.findViewById(R.id.txt_ping);
        h = root.findViewById(R.id.txt_status);
    }

    public static b_2 a(LayoutInflater inflater) {
        // The layout is inflated with no parent and not attached, so root a must be added by the
        // caller. If the layout's root is not a LinearLayoutCompat, the cast throws.
        return new b_2((LinearLayoutCompat) inflater.inflate(R.layout.activity_connecting, null, false));
    }
}
