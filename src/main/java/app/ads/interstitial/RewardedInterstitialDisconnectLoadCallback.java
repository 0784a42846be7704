/*
 * Receives the result of the rewarded interstitial load started by DisconnectAdTask, logs it to
 * Firebase Analytics, and calls continueDisconnect after either outcome. On success it stores the
 * ad in activity.rewardedInterstitialAd and attaches a RewardedInterstitialDisconnectCallback
 * first. On failure it sets that field to null.
 */
package app.ads.interstitial;

import android.os.Bundle;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selrabex.jimbo2023.app.App;
import com.selrabex.jimbo2023.app.ui.DisConnectingActivity;

import util.BundleBuilder;
import kotlin.jvm.internal.Intrinsics;
import strings.StringUtils;

/**
 * Keeps the activity so both outcomes can write its rewardedInterstitialAd field and resume the
 * disconnect.
 */
public final class RewardedInterstitialDisconnectLoadCallback extends RewardedInterstitialAdLoadCallback {
    public final DisConnectingActivity activity;

    public RewardedInterstitialDisconnectLoadCallback(DisConnectingActivity disConnectingActivity) {
        this.activity = disConnectingActivity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        // The error's domain, code and message are joined into the detail, as in the other
        // callbacks.
        Bundle bundle = BundleBuilder.create("label", "RewardedInterstitialDisconnect", "detail", StringUtils.concat("WithoutVPN - Error: ", "domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage(), "detail"));
        App app = App.appContext;
        if (app != null) {
            FirebaseAnalytics.getInstance(app).logEvent("RewIntDisAdFailedToLoad8_0", bundle);
            DisConnectingActivity disConnectingActivity = this.activity;
            // The field is set to null before continueDisconnect, so a failed load leaves no ad
            // behind when the disconnect resumes.
            disConnectingActivity.rewardedInterstitialAd = null;
            disConnectingActivity.continueDisconnect();
            return;
        }
        Intrinsics.throwUninitializedProperty("appContext");
        throw null;
    }

    @Override
    public final void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
        // checkNotNullParameter throws if the SDK passes a null ad.
        Intrinsics.checkNotNullParameter(rewardedInterstitialAd, "rewardInterstitialAd");
        Bundle bundle = new Bundle();
        bundle.putString("label", "RewardedInterstitialDisconnect");
        bundle.putString("detail", "WithoutVPN");
        App app = App.appContext;
        if (app != null) {
            FirebaseAnalytics.getInstance(app).logEvent("RewIntDisAdLoaded8_0", bundle);
            DisConnectingActivity disConnectingActivity = this.activity;
            // The ad and its show callback are set before continueDisconnect, so any show started
            // from there already reports dismissal and failures.
            disConnectingActivity.rewardedInterstitialAd = rewardedInterstitialAd;
            rewardedInterstitialAd.setFullScreenContentCallback(new RewardedInterstitialDisconnectCallback(disConnectingActivity));
            this.activity.continueDisconnect();
            return;
        }
        // When App.appContext is null, throwUninitializedProperty throws, and the ad is neither
        // stored nor handed on.
        Intrinsics.throwUninitializedProperty("appContext");
        throw null;
    }
}
