/*
 * Reports the lifecycle of a shown disconnect rewarded interstitial to Firebase Analytics and
 * closes the DisConnectingActivity once it is gone. RewardedInterstitialDisconnectLoadCallback
 * attaches it to a loaded ad. Dismissal and a failed show clear activity.rewardedInterstitialAd
 * and call finish, while click, impression and shown events only log. Each handler throws when
 * App.appContext is null.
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
 * Holds the activity whose rewardedInterstitialAd field it clears and which it finishes.
 */
public final class RewardedInterstitialDisconnectCallback extends FullScreenContentCallback {
    public final DisConnectingActivity activity;

    public RewardedInterstitialDisconnectCallback(DisConnectingActivity disConnectingActivity) {
        this.activity = disConnectingActivity;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdClicked() {
        // A click is only logged; the if/else form here ends the same way as the return form in
        // the other handlers.
        Bundle bundle = BundleBuilder.create("label", "RewardedInterstitialDisconnect", "detail", "WithoutVPN");
        App app = App.appContext;
        if (app != null) {
            FirebaseAnalytics.getInstance(app).logEvent("RewIntDisAdClicked8_0", bundle);
        } else {
            // throwUninitializedProperty throws, so the statement after it is not reached and the
            // event is lost.
            Intrinsics.throwUninitializedProperty("appContext");
            throw null;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        Bundle bundle = BundleBuilder.create("label", "RewardedInterstitialDisconnect", "detail", "WithoutVPN");
        App app = App.appContext;
        if (app != null) {
            FirebaseAnalytics.getInstance(app).logEvent("RewIntDisAdDismissedFullScreenContent8_0", bundle);
            DisConnectingActivity disConnectingActivity = this.activity;
            // Drops the reference to the ad that was shown, then closes the activity.
            disConnectingActivity.rewardedInterstitialAd = null;
            disConnectingActivity.finish();
            return;
        }
        Intrinsics.throwUninitializedProperty("appContext");
        throw null;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        // For domain d, code 3 and message m, the error text is "domain: d, code: 3, message: m",
        // which is passed to StringUtils.concat with the prefix.
        Bundle bundle = BundleBuilder.create("label", "RewardedInterstitialDisconnect", "detail", StringUtils.concat("WithoutVPN - Error: ", "domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage(), "detail"));
        App app = App.appContext;
        if (app != null) {
            FirebaseAnalytics.getInstance(app).logEvent("RewIntDisAdFailedToShowFullScreenContent8_0", bundle);
            DisConnectingActivity disConnectingActivity = this.activity;
            // A failed show clears the same field and finishes, just as a dismissal does.
            disConnectingActivity.rewardedInterstitialAd = null;
            disConnectingActivity.finish();
            return;
        }
        Intrinsics.throwUninitializedProperty("appContext");
        throw null;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdImpression() {
        // The impression is only logged; no activity state changes.
        Bundle bundle = BundleBuilder.create("label", "RewardedInterstitialDisconnect", "detail", "WithoutVPN");
        App app = App.appContext;
        if (app != null) {
            FirebaseAnalytics.getInstance(app).logEvent("RewIntDisAdImpression8_0", bundle);
        } else {
            Intrinsics.throwUninitializedProperty("appContext");
            throw null;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        // Showing is logged here; the activity is finished only on dismissal or a failed show.
        Bundle bundle = BundleBuilder.create("label", "RewardedInterstitialDisconnect", "detail", "WithoutVPN");
        App app = App.appContext;
        if (app != null) {
            FirebaseAnalytics.getInstance(app).logEvent("RewIntDisAdShowedFullScreenContent8_0", bundle);
        } else {
            Intrinsics.throwUninitializedProperty("appContext");
            throw null;
        }
    }
}
