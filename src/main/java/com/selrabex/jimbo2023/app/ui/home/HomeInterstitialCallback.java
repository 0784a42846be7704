/*
 * Full-screen callback for the home screen's interstitial ad that logs each lifecycle event to
 * Firebase Analytics under the label "InterstitialDisconnect" with detail "ByVPN". Dismissal and
 * failure to show both end the ad. Each logs, then clears MainActivity.interstitialAd and calls
 * activity.onAdClosed(), so the activity resumes the same way whether or not the ad was seen.
 * Impression, showing and click events only log.
 */
package com.selrabex.jimbo2023.app.ui.home;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selrabex.jimbo2023.app.App;

import util.BundleBuilder;

public final class HomeInterstitialCallback extends FullScreenContentCallback {
    /**
     * Activity whose interstitialAd field this callback clears; held for the callback's lifetime.
     */
    public final MainActivity activity;

    public HomeInterstitialCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Bundle bundle = BundleBuilder.of("label", "InterstitialDisconnect", "detail", "ByVPN");
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(App.appContext);
        firebaseAnalytics.logEvent("IntDisAdDismissedFullScreenContent8_0", bundle);

        activity.interstitialAd = null;
        activity.onAdClosed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        // The failure detail appends the error's domain, code and message; for domain "d", code 3
        // and message "m" it reads "ByVPN - Error:domain: d, code: 3, message: m".
        Bundle bundle = BundleBuilder.of(
                "label",
                "InterstitialDisconnect",
                "detail",
                "ByVPN - Error:" + "domain: " + adError.getDomain() + ", " + "code: " + adError.getCode() + ", " + "message: " + adError.getMessage());
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(App.appContext);
        firebaseAnalytics.logEvent("IntDisAdFailedToShowFullScreenContent8_0", bundle);

        // The ad is cleared before onAdClosed, so that call runs with no interstitial held.
        activity.interstitialAd = null;
        activity.onAdClosed();
    }

    @Override
    public void onAdImpression() {
        Bundle bundle = BundleBuilder.of("label", "InterstitialDisconnect", "detail", "ByVPN");
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(App.appContext);
        firebaseAnalytics.logEvent("IntDisAdImpression8_0", bundle);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Bundle bundle = BundleBuilder.of("label", "InterstitialDisconnect", "detail", "ByVPN");
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(App.appContext);
        firebaseAnalytics.logEvent("IntDisAdShowedFullScreenContent8_0", bundle);
    }

    @Override
    public void onAdClicked() {
        Bundle bundle = BundleBuilder.of("label", "InterstitialDisconnect", "detail", "ByVPN");
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(App.appContext);
        firebaseAnalytics.logEvent("IntDisAdClicked8_0", bundle);
    }
}
