/*
 * Receives the result of the interstitial load started by DisconnectAdTask, logs it to Firebase
 * Analytics, and returns control to the activity through continueDisconnect after either outcome.
 * On success it stores the ad in activity.interstitialAd and attaches an
 * InterstitialDisconnectCallback first. On failure it sets that field to null.
 */
package app.ads.interstitial;

import android.os.Bundle;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selrabex.jimbo2023.app.App;
import com.selrabex.jimbo2023.app.ui.DisConnectingActivity;

import util.BundleBuilder;
import kotlin.jvm.internal.Intrinsics;
import strings.StringUtils;

/**
 * Keeps the activity so both outcomes can write its interstitialAd field and resume the
 * disconnect.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final DisConnectingActivity activity;

    public InterstitialLoadCallback(DisConnectingActivity disConnectingActivity) {
        this.activity = disConnectingActivity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // The error's domain, code and message are joined into the event detail for the analytics
        // log.
        Intrinsics.checkNotNullParameter(adError, "adError");
        Bundle bundle = BundleBuilder.create("label", "InterstitialDisconnect", "detail", StringUtils.concat("WithoutVPN - Error:", "domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage(), "detail"));
        App app = App.appContext;
        if (app != null) {
            FirebaseAnalytics.getInstance(app).logEvent("IntDisAdFailedToLoad8_0", bundle);
            DisConnectingActivity disConnectingActivity = this.activity;
            // The field is cleared before continueDisconnect, so the activity holds no ad when the
            // disconnect resumes after a failed load.
            disConnectingActivity.interstitialAd = null;
            disConnectingActivity.continueDisconnect();
            return;
        }
        Intrinsics.throwUninitializedProperty("appContext");
        throw null;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd2) {
        // checkNotNullParameter throws if the SDK passes null.
        Intrinsics.checkNotNullParameter(interstitialAd2, "interstitialAd");
        Bundle bundle = new Bundle();
        bundle.putString("label", "InterstitialDisconnect");
        bundle.putString("detail", "WithoutVPN");
        App app = App.appContext;
        if (app != null) {
            FirebaseAnalytics.getInstance(app).logEvent("IntDisAdLoaded8_0", bundle);
            DisConnectingActivity disConnectingActivity = this.activity;
            // The ad and its show callback are both in place before continueDisconnect runs, so
            // any show started from there already reports back to the callback.
            disConnectingActivity.interstitialAd = interstitialAd2;
            interstitialAd2.setFullScreenContentCallback(new InterstitialDisconnectCallback(disConnectingActivity));
            this.activity.continueDisconnect();
            return;
        }
        // throwUninitializedProperty throws, so the ad is neither stored nor handed on when
        // App.appContext is null.
        Intrinsics.throwUninitializedProperty("appContext");
        throw null;
    }
}
