/*
 * Load callback for an app-open ad that writes the outcome into the shared App.AppOpenAdState,
 * schedules a "perform_action" broadcast half a second later and logs the outcome to Firebase
 * Analytics. Both outcomes clear the loading flag; only success stores the ad and its load time.
 */
package com.selrabex.jimbo2023.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import broadcast.DelayedBroadcastTask;

import time.TimeUtils;

import util.BundleBuilder;

public final class AppOpenAdLoadListener extends AppOpenAd.AppOpenAdLoadCallback {
    public final App.AppOpenAdState appOpenState;
    public final Context context;

    public AppOpenAdLoadListener(
            App.AppOpenAdState appOpenState,
            Context context
    ) {
        this.appOpenState = appOpenState;
        this.context = context;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // Handle the error.
        Intent intent = new Intent("perform_action");
        intent.putExtra("action", "admob-init");
        // new Handler() uses the calling thread's looper; DelayedBroadcastTask sends the
        // "admob-init" broadcast 500 ms later.
        new Handler().postDelayed(new DelayedBroadcastTask(context, intent, 0), 500);
        appOpenState.loading = false;

        Bundle bundle = BundleBuilder.of("label", "AppOpen", "detail", "");
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(App.appContext);
        firebaseAnalytics.logEvent("AppOpenAdFailedToLoad8_0", bundle);
    }

    @Override
    public void onAdLoaded(@NonNull AppOpenAd ad) {
        Intent intent = new Intent("perform_action");
        intent.putExtra("action", "open-app-loaded");
        // On success the broadcast carries action "open-app-loaded" instead, with the same 500 ms
        // delay.
        new Handler().postDelayed(new DelayedBroadcastTask(context, intent, 1), 500);
        appOpenState.ad = ad;
        appOpenState.loading = false;
        // The load time is recorded with the ad each time one arrives.
        appOpenState.loadTime = TimeUtils.now();

        Bundle bundle = BundleBuilder.of("label", "AppOpen", "detail", "");
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(App.appContext);
        firebaseAnalytics.logEvent("AppOpenAdLoaded8_0", bundle);

    }
}
