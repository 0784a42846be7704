/*
 * A plain Button whose only constructor takes an attribute set, as layout inflation supplies.
 */
package com.selrabex.jimbo2023.app.ui.cv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** The app's regular button. */
public class ButtonRegular extends Button {
    public ButtonRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
