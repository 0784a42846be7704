package com.selrabex.jimbo2023.app.ui

import strings.StringUtils

import android.os.Bundle

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.firebase.analytics.FirebaseAnalytics
import com.selrabex.jimbo2023.app.App

/**
 * Reports each native banner ad event to Firebase Analytics, all with label "NativeBanner". Only
 * the event name differs, apart from the failure detail.
 */
class NativeAdListener : AdListener() {

        /**
     * Called when an ad is clicked.
     */
    override fun onAdClicked() {
        val bundle = Bundle()
        bundle.putString("label", "NativeBanner")
        bundle.putString("detail", "")
        FirebaseAnalytics.getInstance(App.appContext).a.zzy("NatConAdClicked8_0", bundle)
    }

    /**
     * Called when a fullscreen view has been closed.
     */
    override fun onAdClosed() {
        val bundle = Bundle()
        bundle.putString("label", "NativeBanner")
        bundle.putString("detail", "")
        FirebaseAnalytics.getInstance(App.appContext).a.zzy("NatConAdClosed8_0", bundle)
    }

    /**
     * Called when an ad request failed.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        val bundle = Bundle()
        bundle.putString("label", "NativeBanner")
        // The detail carries the error's domain, code and message so failed loads can be told
        // apart in analytics.
        bundle.putString(
            "detail", StringUtils.concat(
                "",
                "domain: ${loadAdError.domain}, code: ${loadAdError.code}, " +
                        "message: ${loadAdError.message}", "detail"
            )
        )
        FirebaseAnalytics.getInstance(App.appContext).a.zzy("NatConAdFailedToLoad8_0", bundle)
    }

    /**
     * Called when an impression is recorded for an ad.
     */
    override fun onAdImpression() {
        val bundle = Bundle()
        bundle.putString("label", "NativeBanner")
        bundle.putString("detail", "")
        FirebaseAnalytics.getInstance(App.appContext).a.zzy("NatConAdImpression8_0", bundle)
    }

    /**
     * Called when an ad opens an overlay that covers the screen.
     */
    override fun onAdOpened() {
        val bundle = Bundle()
        bundle.putString("label", "NativeBanner")
        bundle.putString("detail", "")
        FirebaseAnalytics.getInstance(App.appContext).a.zzy("NatConAdOpened8_0", bundle)
    }

    /**
     * Called when an ad swipe gesture is clicked.
     */
    override fun onAdSwipeGestureClicked() {
        val bundle = Bundle()
        bundle.putString("label", "NativeBanner")
        bundle.putString("detail", "")
        FirebaseAnalytics.getInstance(App.appContext).a.zzy("NatConAdSwipeGestureClicked8_0", bundle)
    }

    /**
     * This method is called when an ad is successfully loaded.
     */
    override fun onAdLoaded() {
        val bundle = Bundle()
        bundle.putString("label", "NativeBanner")
        bundle.putString("detail", "")
        FirebaseAnalytics.getInstance(App.appContext).a.zzy("NatConAdLoaded8_0", bundle)
    }

}
