/*
 * Reports the lifecycle of a shown disconnect interstitial to Firebase Analytics and closes the
 * DisConnectingActivity once the ad is gone. InterstitialLoadCallback attaches it to a loaded ad.
 * Dismissal and a failed show both clear activity.interstitialAd and call finish, while click,
 * impression and shown events only log. Each handler needs App.appContext to be set and throws
 * when it is null.
 */
package app.ads.interstitial;

import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selrabex.jimbo2023.app.App;
import com.selrabex.jimbo2023.app.ui.DisConnectingActivity;

import util.BundleBuilder;
import kotlin.jvm.internal.Intrinsics;
import strings.StringUtils;

/**
 * Holds the activity whose interstitialAd field it clears and which it finishes.
 */
public final class InterstitialDisconnectCallback extends FullScreenContentCallback {
    public final DisConnectingActivity activity;

    public InterstitialDisconnectCallback(DisConnectingActivity disConnectingActivity) {
        this.activity = disConnectingActivity;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdClicked() {
        // A click is only logged; the activity stays open until the ad is dismissed.
        Bundle bundle = BundleBuilder.create("label", "InterstitialDisconnect", "detail", "WithoutVPN");
        App app = App.appContext;
        if (app != null) {
            FirebaseAnalytics.getInstance(app).logEvent("IntDisAdClicked8_0", bundle);
            return;
        }
        // throwUninitializedProperty throws, so the following statement is not reached and nothing
        // is logged.
        Intrinsics.throwUninitializedProperty("appContext");
        throw null;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        Bundle bundle = BundleBuilder.create("label", "InterstitialDisconnect", "detail", "WithoutVPN");
        App app = App.appContext;
        if (app != null) {
            FirebaseAnalytics.getInstance(app).logEvent("IntDisAdDismissedFullScreenContent8_0", bundle);
            DisConnectingActivity disConnectingActivity = this.activity;
            // The reference to the ad that was just shown is dropped before the activity finishes.
            disConnectingActivity.interstitialAd = null;
            disConnectingActivity.finish();
            return;
        }
        Intrinsics.throwUninitializedProperty("appContext");
        throw null;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        // The detail is built from the error's parts; for example, domain d, code 3 and message m
        // give "domain: d, code: 3, message: m", which is passed to StringUtils.concat with the
        // prefix.
        Bundle bundle = BundleBuilder.create("label", "InterstitialDisconnect", "detail", StringUtils.concat("WithoutVPN - Error: ", "domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage(), "detail"));
        App app = App.appContext;
        if (app != null) {
            FirebaseAnalytics.getInstance(app).logEvent("IntDisAdFailedToShowFullScreenContent8_0", bundle);
            DisConnectingActivity disConnectingActivity = this.activity;
            // A failed show ends the activity the same way a dismissal does, so the screen closes
            // after either outcome.
            disConnectingActivity.interstitialAd = null;
            disConnectingActivity.finish();
            return;
        }
        Intrinsics.throwUninitializedProperty("appContext");
        throw null;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdImpression() {
        // Impressions are only logged, with the same label and detail as clicks.
        Bundle bundle = BundleBuilder.create("label", "InterstitialDisconnect", "detail", "WithoutVPN");
        App app = App.appContext;
        if (app != null) {
            FirebaseAnalytics.getInstance(app).logEvent("IntDisAdImpression8_0", bundle);
            return;
        }
        Intrinsics.throwUninitializedProperty("appContext");
        throw null;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        // Showing is logged here; the activity is finished only on dismissal or a failed show.
        Bundle bundle = BundleBuilder.create("label", "InterstitialDisconnect", "detail", "WithoutVPN");
        App app = App.appContext;
        if (app != null) {
            FirebaseAnalytics.getInstance(app).logEvent("IntDisAdShowedFullScreenContent8_0", bundle);
            return;
        }
        Intrinsics.throwUninitializedProperty("appContext");
        throw null;
    }
}
