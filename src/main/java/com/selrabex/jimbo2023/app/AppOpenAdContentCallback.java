/*
 * Full-screen callback for an app-open ad that keeps the shared App.AppOpenAdState in step with
 * the ad's lifecycle and reports each lifecycle event to Firebase Analytics. The two ending
 * events, dismissal and failure to show, clear the stored ad and the showing flag and then run the
 * supplied dismiss action. The showing, impression and click events only log. Every event carries
 * the same label bundle, so the event name alone tells them apart.
 */
package com.selrabex.jimbo2023.app;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import util.BundleBuilder;

public final class AppOpenAdContentCallback extends FullScreenContentCallback {
    public final App.AppOpenAdState appOpenState;
    public final App.AdDismissAction dismissAction;

    public AppOpenAdContentCallback(
            App.AppOpenAdState appOpenState,
            App.AdDismissAction dismissAction
    ) {
        this.appOpenState = appOpenState;
        this.dismissAction = dismissAction;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The ad reference and showing flag are reset before the dismiss action runs, so code
        // triggered by onDismiss sees no ad held and nothing showing.
        appOpenState.ad = null;
        appOpenState.showing = false;

        Bundle bundle = BundleBuilder.of("label", "AppOpen", "detail", "");
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(App.appContext);
        firebaseAnalytics.logEvent("AppOpenAdDismissedFullScreenContent8_0", bundle);
        // Runs last, after the state is reset and the event is logged.
        dismissAction.onDismiss();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        // Failure to show ends the ad the same way as dismissal: the state is reset and the
        // dismiss action still runs, so the caller continues either way.
        appOpenState.ad = null;
        appOpenState.showing = false;

        Bundle bundle = BundleBuilder.of("label", "AppOpen", "detail", "");
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(App.appContext);
        firebaseAnalytics.logEvent("AppOpenAdFailedToShowFullScreenContent8_0", bundle);
        dismissAction.onDismiss();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Bundle bundle = BundleBuilder.of("label", "AppOpen", "detail", "");
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(App.appContext);
        firebaseAnalytics.logEvent("AppOpenAdShowedFullScreenContent8_0", bundle);
    }

    @Override
    public void onAdImpression() {
        Bundle bundle = BundleBuilder.of("label", "AppOpen", "detail", "");
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(App.appContext);
        firebaseAnalytics.logEvent("AppOpenAdImpression8_0", bundle);
    }

    @Override
    public void onAdClicked() {
        Bundle bundle = BundleBuilder.of("label", "AppOpen", "detail", "");
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(App.appContext);
        firebaseAnalytics.logEvent("AppOpenAdClicked8_0", bundle);
    }
}
