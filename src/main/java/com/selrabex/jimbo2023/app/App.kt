package com.selrabex.jimbo2023.app

import android.app.Activity
import android.app.Application
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import settings.AppSettings
import time.TimeUtils
import java.util.Locale

/**
 * The application. It keeps itself in appContext for the screens and ad callbacks, and holds the
 * one app-open ad: loaded at start, shown over the home screen once loaded.
 */
class App : Application() {
    val appOpenState = AppOpenAdState()

    override fun onCreate() {
        super.onCreate()
        appContext = this
        loadAppOpenAd()
    }

    /** Loads an app-open ad when its unit id is set, unless one is loading or held. */
    fun loadAppOpenAd() {
        val adUnitId = AppSettings.ConfigKeys.APP_OPEN_AD_UNIT.string ?: return
        if (appOpenState.loading || appOpenState.ad != null) return
        appOpenState.loading = true
        AppOpenAd.load(this, adUnitId, AdManagerAdRequest.Builder().build(),
            AppOpenAdLoadListener(appOpenState, this))
    }

    /**
     * Shows the held app-open ad over the activity when none is showing. Its dismissal loads the
     * next one. An ad loaded 4 hours or more ago is dropped and the next one loads instead: then it
     * returns false, and the caller may show the new one on "open-app-loaded".
     */
    fun showAppOpenAd(activity: Activity): Boolean {
        val ad = appOpenState.ad ?: return true
        if (appOpenState.showing) return true
        if (TimeUtils.now() - appOpenState.loadTime >= APP_OPEN_AD_MAX_AGE_MS) {
            appOpenState.ad = null
            loadAppOpenAd()
            return false
        }
        appOpenState.showing = true
        ad.setFullScreenContentCallback(AppOpenAdContentCallback(appOpenState) { loadAppOpenAd() })
        ad.show(activity)
        return true
    }

    class AppOpenAdState {
        @JvmField var ad: AppOpenAd? = null
        @JvmField var showing = false
        @JvmField var loading = false
        @JvmField var loadTime = 0L
    }

    fun interface AdDismissAction {
        fun onDismiss()
    }

    companion object {
        const val APP_OPEN_AD_MAX_AGE_MS = 4 * 60 * 60 * 1000L

        lateinit var appContext: App

        /** The language the screens use: the device's. */
        var appLanguage: String = Locale.getDefault().language
    }
}
