/*
 * Full-screen callback for the home screen's rewarded interstitial ad, with the same shape as the
 * plain interstitial callback but its own label "RewardedInterstitialDisconnect" and event names
 * prefixed "RewInt". Every event is logged to Firebase Analytics. Dismissal and failure to show
 * also clear MainActivity.rewardedInterstitialAd and call activity.onAdClosed(), so both ways the
 * ad can end lead to the same activity method. No reward is handled here.
 */
package com.selrabex.jimbo2023.app.ui.home;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selrabex.jimbo2023.app.App;

import util.BundleBuilder;

public final class HomeRewardedInterstitialCallback extends FullScreenContentCallback {
    public final MainActivity activity;

    public HomeRewardedInterstitialCallback(
            MainActivity activity
    ) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Bundle bundle = BundleBuilder.of("label", "RewardedInterstitialDisconnect", "detail", "ByVPN");
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(App.appContext);
        firebaseAnalytics.logEvent("RewIntDisAdDismissedFullScreenContent8_0", bundle);

        // Cleared before onAdClosed so that call runs with no rewarded ad held; the field is null
        // afterwards whichever way the ad ended.
        activity.rewardedInterstitialAd = null;
        activity.onAdClosed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        // Unlike the interstitial callback, this detail puts " : " after "Error". With domain "d",
        // code 3 and message "m" it reads "ByVPN - Error : domain: d, code: 3, message: m", which
        // matters when filtering both in analytics.
        Bundle bundle = BundleBuilder.of(
                "label",
                "RewardedInterstitialDisconnect",
                "detail",
                "ByVPN - Error : " + "domain: " + adError.getDomain() + ", " + "code: " + adError.getCode() + ", " + "message: " + adError.getMessage());
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(App.appContext);
        firebaseAnalytics.logEvent("RewIntDisAdFailedToShowFullScreenContent8_0", bundle);

        activity.rewardedInterstitialAd = null;
        activity.onAdClosed();
    }

    @Override
    public void onAdImpression() {
        Bundle bundle = BundleBuilder.of("label", "RewardedInterstitialDisconnect", "detail", "ByVPN");
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(App.appContext);
        firebaseAnalytics.logEvent("RewIntDisAdImpression8_0", bundle);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Bundle bundle = BundleBuilder.of("label", "RewardedInterstitialDisconnect", "detail", "ByVPN");
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(App.appContext);
        firebaseAnalytics.logEvent("RewIntDisAdShowedFullScreenContent8_0", bundle);
    }

    @Override
    public void onAdClicked() {
        Bundle bundle = BundleBuilder.of("label", "RewardedInterstitialDisconnect", "detail", "ByVPN");
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(App.appContext);
        firebaseAnalytics.logEvent("RewIntDisAdClicked8_0", bundle);
    }
}
