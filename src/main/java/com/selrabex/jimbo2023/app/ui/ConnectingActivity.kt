/*
 * Runs the screen shown while a connection is being tested and decides which connect-time ads to
 * request. onCreate applies the app locale, inflates the layout and registers mMsgReceiver, then
 * branches on LOAD_ADS_BY_VPN. When it is false, onCreate checks the device network and requests a
 * rewarded interstitial, a plain interstitial, or shows the connected state at once. When it is
 * true, onCreate sends a key 6 broadcast and leaves ad loading to the key 61 branch of
 * mMsgReceiver, which stores realConfigPing and calls loadConnectAds or showCannotConnectState.
 * realConfigPing and connectionText are shared state read later by completeConnectionCheck and the
 * two state methods, so the receiver has to set them first. onPause cancels the connection and
 * closes the screen unless isLeavingAfterConnect was set beforehand.
 */
package com.selrabex.jimbo2023.app.ui

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.ads.interstitial.BaseActivity
import app.ads.interstitial.ButtonClickListener
import app.ads.interstitial.NoVpnInterstitialLoadCallback
import app.ads.interstitial.RewardedInterstitialLoadCallback
import app.ads.interstitial.VpnInterstitialLoadCallback
import app.ads.interstitial.VpnRewardedInterstitialLoadCallback

import logging.AdLogger

import tasks.DelayedActionRunnable

import adconsent.ChartboostConsentSetter

import com.applovin.mediation.AppLovinExtras
import com.applovin.mediation.ApplovinAdapter
import com.applovin.sdk.AppLovinPrivacySettings
import com.bird.vpn.birdvpn2023.R
import com.fyber.inneractive.sdk.external.InneractiveAdManager
import com.google.ads.mediation.adcolony.AdColonyMediationAdapter
import com.google.ads.mediation.fyber.FyberMediationAdapter
import com.google.ads.mediation.inmobi.InMobiAdapter
import com.google.ads.mediation.inmobi.InMobiConsent
import com.google.ads.mediation.tapjoy.TapjoyAdapter
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.material.datepicker.b_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.inmobi.sdk.InMobiSdk
import com.ironsource.mediationsdk.IronSource
import com.selrabex.jimbo2023.app.App
import com.jirbo.adcolony.AdColonyAdapter
import com.unity3d.ads.metadata.MetaData
import com.vungle.warren.Vungle

import consent.DataUseConsent

import java.io.Serializable
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

import settings.AppSettings

import mediation.AdNetworkConfig

/**
 * Acts as the owner handed to ButtonClickListener, DelayedActionRunnable and each ad load
 * callback, so those objects reach back into its public fields and methods.
 */
class ConnectingActivity : BaseActivity(), OnUserEarnedRewardListener {
    /**
     * Used as the tag for AdLogger.logError in most catch blocks, including those in the companion
     * through activity.logTag; mMsgReceiver and showCannotConnectState pass a literal instead.
     */
    val logTag : String = "ConnectingActivity"
    /**
     * Nullable so onDestroy can drop the inflated views. Most uses go through !!, so they throw
     * once it is null, while the native ad callback uses safe calls.
     */
    var binding: b_2? = null

    @JvmField var isLeavingAfterConnect = false

    /**
     * Kept only so that onDestroy can call destroy() on the last native ad delivered to the
     * callback in loadNativeAd.
     */
    var nativeAd: NativeAd? = null
    @JvmField var interstitialAd: InterstitialAd? = null
    @JvmField var rewardedInterstitialAd: RewardedInterstitialAd? = null

    /**
     * showConnectedState sets this on every call, even when no transport is found and the views
     * stay as they were.
     */
    var isConnectedUiShown = false
    /**
     * lateinit: only the key 61 branch of mMsgReceiver or showCannotConnectState assigns it, so
     * showConnectedState checks isInitialized before reading it.
     */
    lateinit var connectionText: String

    /**
     * showCannotConnectState sets this only after all of its view updates have run without
     * throwing.
     */
    var isCannotConnectUiShown = false

    /**
     * Starts at 0 and is replaced by the content of a key 61 broadcast. mMsgReceiver and
     * completeConnectionCheck both treat -1 or any value from 6000 up as failure, so the initial 0
     * passes.
     */
    var realConfigPing = 0L //real ping of config

    /**
     * A broadcast receiver that handles the measurement delay result.
     *
     */
    val mMsgReceiver = object : BroadcastReceiver() {
        // Runs on the main thread for broadcasts sent to the action registered in onCreate. A null
        // intent makes the when subject null, so no branch runs. Only key 61 has a body.
        override fun onReceive(context: Context?, intent: Intent?) {
            /**
             * This method is called when the BroadcastReceiver is receiving an Intent broadcast.
             *
             * @param context The Context in which the receiver is running.
             * @param intent  The Intent being received.
             */
            when (intent?.getIntExtra("key", 0)) {
                // Keys 11, 12, 31, 32 and 41 match branches with empty bodies, so they have no
                // effect.
                11 -> {
                }
                12 -> {
                }
                31 -> {
                }
                32 -> {
                }
                41 -> {
                }
                61 -> {
                    // Every failure in this branch ends in the catch below. A missing content
                    // extra makes !! throw, and text such as "abc" makes toLong throw
                    // NumberFormatException. In both cases realConfigPing keeps its previous value
                    // and the screen does not change.
                    try {
                        Log.e("mMsgReceiver","ConnectingActivity MSG_MEASURE_DELAY_SUCCESS : ${intent?.getStringExtra("content")}")
                        realConfigPing = intent?.getStringExtra("content")!!.toLong()

                        // Example: content "250" gives 250, which is neither -1 nor 6000 or more,
                        // so connectionText is formatted and ads load. "6000" or "-1" goes to
                        // showCannotConnectState instead.
                        if (realConfigPing != -1L && realConfigPing < 6000) {
                            // This is set before loadConnectAds so that a later showConnectedState
                            // finds it initialized and can display it.
                            connectionText = getString(
                                R.string.connection_test_available,
                                realConfigPing
                            )
                            // The qualified this is needed because a bare this here would be the
                            // BroadcastReceiver object, not the activity.
                            loadConnectAds(this@ConnectingActivity)
                        } else {
                            // This also sends the disconnect broadcast, and the activity stays
                            // open showing the failure.
                            showCannotConnectState()
                        }
                    } catch (e: Exception) {
                        AdLogger.logError("ConnectingActivity", "mMsgReceiver", e, "")
                    }
                }
            }
        }
    }

//region overridden methods

    override fun attachBaseContext(newBase: Context?) {
        // Runs before onCreate, so the layout inflated there resolves its strings in
        // App.appLanguage. For example, a value of "en" gives Locale("en").
        val lang = App.appLanguage
        val locale = Locale(lang)
        // This changes the JVM-wide default locale, which affects later locale-dependent
        // formatting anywhere in the process, not just in this activity.
        Locale.setDefault(locale)

        var context = newBase

        val configuration: Configuration? = context?.resources?.configuration
        if (configuration != null) {
            configuration.setLocale(locale)
            // createConfigurationContext returns a new context with the locale applied; if the
            // result is null, the incoming context is kept.
            context = context?.createConfigurationContext(configuration) ?: context
        }
        // super must receive the wrapped context for this activity's resources to use the chosen
        // locale.
        super.attachBaseContext(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Since Android 9, processes of one app may not share a WebView data directory. A process
        // whose name differs from the package name therefore gets a directory suffixed with that
        // name. This must happen before any WebView is created in that process.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
            // Finds this process among the running ones by pid. If none matches, prName is null
            // and no suffix is set.
            val prName = manager.runningAppProcesses.firstOrNull {
                it.pid == android.os.Process.myPid()
            }?.processName
            if (packageName != prName && prName != null) {
                WebView.setDataDirectorySuffix(prName);
            }
        }

        try {
            binding = b_2.a(layoutInflater)
            setContentView(binding!!.a)

            //lock screen to portrait mode
            try {
                // Only API 26 is left unspecified; every other level is locked to portrait. A
                // failure here is logged and does not stop the rest of onCreate.
                requestedOrientation = if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.O)
                    ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

            } catch (e: Exception) {
                AdLogger.logError(logTag, "OnCreate", e, "")
            }

            //Register Activity for communicate with background service
            val intentFilter = IntentFilter("com.bird.vpn.birdvpn2023.action.activity")
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app. onDestroy calls
            // unregisterReceiver, so this registration and that call must stay paired.
            ContextCompat.registerReceiver(
                this,
                mMsgReceiver,
                intentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )

            // onResume writes this again, so it is true whenever this screen has been created or
            // resumed.
            AppSettings.ConfigKeys.IS_CONNECTING_ACTIVITY_NOT_SEEN.setBoolean(true)

            if (intent.hasExtra("Config"))
                intent.getStringExtra("Config")!!
            binding!!.h.text = resources.getString(R.string.txt_checking_connection)

        } catch (e: Exception) {
            AdLogger.logError(logTag, "onCreate", e, "")
        }
        // Each listener receives this activity plus a distinct index, 0 or 1.
        binding!!.d.setOnClickListener(ButtonClickListener(this, 0))
        binding!!.c.setOnClickListener(ButtonClickListener(this, 1))
        // When LOAD_ADS_BY_VPN is false, ads are requested here over the device network without
        // waiting for any ping. When it is true, the else branch below sends a broadcast and ad
        // loading waits for mMsgReceiver.
        if (!AppSettings.ConfigKeys.LOAD_ADS_BY_VPN.boolean) {
            val connectivityManager =
                getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // isConnected becomes true only when the active network reports cellular, Wi-Fi or
            // Ethernet transport. No active network, null capabilities (which make !! throw into
            // the ignored catch) or any other transport leave it false. showConnectedState and
            // loadConnectAds repeat the same check.
            var isConnected = false
            val network = connectivityManager.activeNetwork
            if (network != null) {
                try {
                    val networkCapabilities = connectivityManager.getNetworkCapabilities(network)!!
                    isConnected = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                } catch (ignored: Exception) {
                }
            }
            // With no such transport, no interstitial is requested and the screen keeps its
            // checking text; only the native ad decision below still runs.
            if (isConnected) {
                // The rewarded interstitial wins when both formats are active. The plain
                // interstitial is tried only if the rewarded one is off or has no ad unit, and
                // showConnectedState runs only when neither applies.
                if (AppSettings.ConfigKeys.REW_INT_CON_ACTIVE.boolean &&
                    AppSettings.ConfigKeys.REWARD_INTERSTITIAL_CONNECT_AD_UNIT.string != null
                ) {
                    try {
                        // Each SDK's privacy call sits in its own try. An SDK that throws is
                        // logged, and the others are still configured before the load.
                        try {
                            val appOptions = AdColonyMediationAdapter.getAppOptions()
                            appOptions.f("GDPR", true)
                            appOptions.e("GDPR")
                            appOptions.f("CCPA", true)
                            appOptions.e("CCPA")
                        } catch (e: Exception) {
                            AdLogger.logError(
                                logTag, "loadRewardInterstitialConnectByVPN", e,
                                "AdColony settings"
                            )
                        }
                        // run only groups these blocks; this inside it still refers to the
                        // activity.
                        run {
                            try {
                                // True is passed for consent, age restriction and do-not-sell
                                // alike; no user choice is read here.
                                AppLovinPrivacySettings.setHasUserConsent(true, this)
                                AppLovinPrivacySettings.setIsAgeRestrictedUser(true, this)
                                AppLovinPrivacySettings.setDoNotSell(true, this)
                            } catch (e: Exception) {
                                AdLogger.logError(logTag, "loadRewardInterstitialConnectByVPN", e,
                                    "AppLovin settings")
                            }
                            try {
                                // Chartboost: non-behavioral data use consent
                                ChartboostConsentSetter.addDataUseConsent(
                                    this,
                                    DataUseConsent(DataUseConsent.ConsentType.NON_BEHAVIORAL)
                                )
                            } catch (e: Exception) {
                                AdLogger.logError(logTag, "loadRewardInterstitialConnectByVPN", e,
                                    "Chartboost settings")
                            }
                            try {

                                // IronSource receives consent true and a do_not_sell metadata
                                // value given as the string "true".
                                IronSource.setConsent(true)
                                IronSource.setMetaData("do_not_sell", "true")
                            } catch (e: java.lang.Exception) {
                                AdLogger.logError(logTag, "loadRewardInterstitialConnectByVPN", e,
                                    "IronSource settings")
                            }
                            try {
                                // If a put throws, the error is logged and updateGDPRConsent is
                                // still called with whatever the object holds by then.
                                var consentObject: JSONObject = JSONObject() // Create a JSONObject instance
                                try {

                                    consentObject.put(InMobiSdk.IM_GDPR_CONSENT_AVAILABLE, true) // GDPR consent is available
                                    consentObject.put("gdpr", "1") // GDPR applies

                                } catch (e: JSONException) {
                                    AdLogger.logError(logTag, "loadRewardInterstitialConnectByVPN", e,
                                        "InMobi settings JSONException ")
                                }

                                InMobiConsent.updateGDPRConsent(consentObject)
                            } catch (e: java.lang.Exception) {
                                AdLogger.logError(logTag, "loadRewardInterstitialConnectByVPN", e,
                                    "InMobi settings")
                            }

                             try {
                                // Two separate MetaData objects are built and each is committed
                                // with its single key.
                                MetaData(this).apply { set("gdpr.consent", true); commit() }
                                MetaData(this).apply { set("privacy.consent", true); commit() }
                            } catch (e: java.lang.Exception) {
                                 AdLogger.logError(logTag, "loadRewardInterstitialConnectByVPN", e,
                                     "unity settings")
                            }
                            try {

                                /**
                                 * gdprConsent = true: consent is given, false: consent isn't given
                                 */
                                InneractiveAdManager.setGdprConsent(true)
                                InneractiveAdManager.setGdprConsentString("myGdprConsentString")
                                InneractiveAdManager.setUSPrivacyString("myUSPrivacyString")

                            } catch (e: java.lang.Exception) {
                                AdLogger.logError(logTag, "loadRewardInterstitialConnectByVPN", e,
                                    "Fyber settings")
                            }
                            try {
                                // Vungle is set to opted in for both its consent status and CCPA.
                                Vungle.updateConsentStatus(Vungle.Consent.OPTED_IN, "1.0.0")
                                Vungle.updateCCPAStatus(Vungle.Consent.OPTED_IN)
                            } catch (e: java.lang.Exception) {
                                AdLogger.logError(logTag, "loadRewardInterstitialConnectByVPN", e,
                                    "Vungle settings")
                            }
                            try {

                                // The third call fetches the Tapjoy policy object from AdLogger
                                // again instead of reusing tm.
                                val tm= AdLogger.getTapjoyPrivacyPolicy()
                                tm.applyGdprConsent()
                                tm.applyUserConsent()
                                AdLogger.getTapjoyPrivacyPolicy().applyUsPrivacy()

                            } catch (e: java.lang.Exception) {
                                AdLogger.logError(logTag, "loadRewardInterstitialConnectByVPN", e,
                                    "Tapjoy settings")
                            }
                        }
                        // The ad unit is read again here. The !! at the load relies on the null
                        // check in the enclosing if seeing the same stored value.
                        val adUnitId = AppSettings.ConfigKeys.REWARD_INTERSTITIAL_CONNECT_AD_UNIT.string
                        val adRequest = AdManagerAdRequest.Builder()

                        // Both flags are written just before adColonyExtras() is called, so any
                        // read of them inside that call sees false.
                        AdNetworkConfig.isChild = false
                        AdNetworkConfig.hasConsent = false

                        val adColonyBundleBuilder: Bundle =
                            AdNetworkConfig.adColonyExtras()

                        val appLovinExtras = AppLovinExtras.Builder()
                            .setMuteAudio(false)
                            .build()

                        // An empty Bundle is registered for InMobiAdapter.
                        val inMobiConsentObject = Bundle()

                        val fyberExtra = Bundle()
                        // Fyber extras carry only an age of 18, and Tapjoy extras are built with
                        // debug enabled.
                        fyberExtra.putInt("age", 18)

                        val tapjoyExtras =
                            TapjoyAdapter.TapjoyExtrasBundleBuilder().setDebug(true).build()

                        // Each extras bundle is keyed by its adapter class, so the mediation layer
                        // hands it only to that adapter.
                        adRequest.addNetworkExtrasBundle(AdColonyAdapter::class.java, adColonyBundleBuilder)
                        adRequest.addNetworkExtrasBundle(ApplovinAdapter::class.java, appLovinExtras)
                        adRequest.addNetworkExtrasBundle(InMobiAdapter::class.java, inMobiConsentObject)
                        adRequest.addNetworkExtrasBundle(FyberMediationAdapter::class.java, fyberExtra)
                        adRequest.addNetworkExtrasBundle(TapjoyAdapter::class.java, tapjoyExtras)

                        // This no-VPN path uses RewardedInterstitialLoadCallback, while
                        // loadConnectAds uses VpnRewardedInterstitialLoadCallback for the same ad
                        // unit. What happens after the load is decided in the callback.
                        RewardedInterstitialAd.load(this, adUnitId!!, adRequest.build(),
                            RewardedInterstitialLoadCallback(this))
                        // loadConnectAds sends the same event name. Only detail, WithoutVPN here
                        // and ByVPN there, tells the two paths apart.
                        val bundle = Bundle()
                        bundle.putString("label", "RewardedInterstitialAd")
                        bundle.putString("detail", "WithoutVPN")
                        FirebaseAnalytics.getInstance(App.appContext).a.zzy("RewIntConReqload8_0", bundle)
                    } catch (e: Exception) {
                        // One catch covers the privacy setup, the request build and the load. A
                        // throw anywhere skips the load and the event, and the screen then stays
                        // in its checking state.
                        AdLogger.logError(logTag, "loadRewardInterstitialConnectWithoutVPN", e, "")
                    }
                } else if (AppSettings.ConfigKeys.INT_CON_ACTIVE.boolean &&
                    AppSettings.ConfigKeys.INTERSTITIAL_CONNECT_AD_UNIT.string != null
                ) {

                    // This uses the same privacy setup and extras as the rewarded branch above. It
                    // differs in the ad unit, InterstitialAd.load, NoVpnInterstitialLoadCallback,
                    // the event name and the log tags.
                    try {
                        try {
                            val appOptions = AdColonyMediationAdapter.getAppOptions()
                            appOptions.f("GDPR", true)
                            appOptions.e("GDPR")
                            appOptions.f("CCPA", true)
                            appOptions.e("CCPA")
                        } catch (e: Exception) {
                            AdLogger.logError(logTag, "loadInterstitialConnectByVPN", e,
                                "AdColony settings")
                        }
                        run {
                            try {
                                AppLovinPrivacySettings.setHasUserConsent(true, this)
                                AppLovinPrivacySettings.setIsAgeRestrictedUser(true, this)
                                AppLovinPrivacySettings.setDoNotSell(true, this)
                            } catch (e: Exception) {
                                AdLogger.logError(logTag, "loadInterstitialConnectByVPN", e,
                                    "AppLovin settings")
                            }
                            try {
                                // Chartboost: non-behavioral data use consent
                                ChartboostConsentSetter.addDataUseConsent(
                                    this,
                                    DataUseConsent(DataUseConsent.ConsentType.NON_BEHAVIORAL)
                                )
                            } catch (e: Exception) {
                                AdLogger.logError(logTag, "loadInterstitialConnectByVPN", e,
                                    "Chartboost settings")
                            }
                            try {

                                IronSource.setConsent(true)
                                IronSource.setMetaData("do_not_sell", "true")
                            } catch (e: java.lang.Exception) {
                                AdLogger.logError(logTag, "loadInterstitialConnectByVPN", e,
                                    "IronSource settings")
                            }
                            try {
                                var consentObject: JSONObject = JSONObject() // Create a JSONObject instance
                                try {

                                    consentObject.put(InMobiSdk.IM_GDPR_CONSENT_AVAILABLE, true) // GDPR consent is available
                                    consentObject.put("gdpr", "1") // GDPR applies

                                } catch (e: JSONException) {
                                    AdLogger.logError(logTag, "loadInterstitialConnectByVPN", e,
                                        "InMobi settings JSONException ")
                                }

                                InMobiConsent.updateGDPRConsent(consentObject)
                            } catch (e: java.lang.Exception) {
                                AdLogger.logError(logTag, "loadInterstitialConnectByVPN", e,
                                    "InMobi settings")
                            }

                             try {
                                MetaData(this).apply { set("gdpr.consent", true); commit() }
                                MetaData(this).apply { set("privacy.consent", true); commit() }
                            } catch (e: java.lang.Exception) {
                                 AdLogger.logError(logTag, "loadInterstitialConnectByVPN", e,
                                     "unity settings")
                            }
                            try {

                                /**
                                 * gdprConsent = true: consent is given, false: consent isn't given
                                 */
                                InneractiveAdManager.setGdprConsent(true)
                                InneractiveAdManager.setGdprConsentString("myGdprConsentString")
                                InneractiveAdManager.setUSPrivacyString("myUSPrivacyString")

                            } catch (e: java.lang.Exception) {
                                AdLogger.logError(logTag, "loadInterstitialConnectByVPN", e,
                                    "Fyber settings")
                            }
                            try {
                                Vungle.updateConsentStatus(Vungle.Consent.OPTED_IN, "1.0.0")
                                Vungle.updateCCPAStatus(Vungle.Consent.OPTED_IN)
                            } catch (e: java.lang.Exception) {
                                AdLogger.logError(logTag, "loadInterstitialConnectByVPN", e,
                                    "Vungle settings")
                            }
                            try {

                                val tm= AdLogger.getTapjoyPrivacyPolicy()
                                tm.applyGdprConsent()
                                tm.applyUserConsent()
                                AdLogger.getTapjoyPrivacyPolicy().applyUsPrivacy()

                            } catch (e: java.lang.Exception) {
                                AdLogger.logError(logTag, "loadInterstitialConnectByVPN", e, "Tapjoy settings")
                            }
                        }
                        val adUnitId = AppSettings.ConfigKeys.INTERSTITIAL_CONNECT_AD_UNIT.string
                        val adRequest = AdManagerAdRequest.Builder()

                        AdNetworkConfig.isChild = false
                        AdNetworkConfig.hasConsent = false

                        val adColonyBundleBuilder: Bundle =
                            AdNetworkConfig.adColonyExtras()

                        val appLovinExtras = AppLovinExtras.Builder()
                            .setMuteAudio(false)
                            .build()

                        val inMobiConsentObject = Bundle()

                        val fyberExtra = Bundle()
                        fyberExtra.putInt("age", 18)

                        val tapjoyExtras =
                            TapjoyAdapter.TapjoyExtrasBundleBuilder().setDebug(true).build()

                        adRequest.addNetworkExtrasBundle(AdColonyAdapter::class.java, adColonyBundleBuilder)
                        adRequest.addNetworkExtrasBundle(ApplovinAdapter::class.java, appLovinExtras)
                        adRequest.addNetworkExtrasBundle(InMobiAdapter::class.java, inMobiConsentObject)
                        adRequest.addNetworkExtrasBundle(FyberMediationAdapter::class.java, fyberExtra)
                        adRequest.addNetworkExtrasBundle(TapjoyAdapter::class.java, tapjoyExtras)

                        // NoVpnInterstitialLoadCallback is the counterpart of
                        // VpnInterstitialLoadCallback in loadConnectAds.
                        InterstitialAd.load(this, adUnitId!!, adRequest.build(),
                            NoVpnInterstitialLoadCallback(this))
                        val bundle = Bundle()
                        bundle.putString("label", "Interstitial")
                        bundle.putString("detail", "WithOutVPN")
                        FirebaseAnalytics.getInstance(App.appContext).a.zzy("IntConReqLoad8_0", bundle)
                    } catch (e: Exception) {
                        AdLogger.logError(logTag, "loadInterstitialConnectWithoutVPN", e, "")
                    }
                } else {
                    // Neither connect ad is configured, so the connected state is shown at once,
                    // before any ping has been received.
                    showConnectedState()
                }
            }

            // This runs whether or not a transport was found. shouldShowNativeAd returns false
            // early only when LOAD_ADS_BY_VPN and CONNECTION_STATUS are both true, which cannot
            // hold in this branch.
            if (shouldShowNativeAd()){
                loadNativeAd()
            }else{
                binding!!.b.visibility = View.GONE
            }
        } else{
            try {
                // A package-scoped broadcast with key 6 and empty content goes to the
                // .action.service action. Nothing here waits for an answer, and ads in this mode
                // start only from the key 61 branch of mMsgReceiver.
                val intent = Intent()
                intent.action = "com.bird.vpn.birdvpn2023.action.service"
                intent.setPackage("com.bird.vpn.birdvpn2023")
                intent.putExtra("key", 6)
                // The cast selects the putExtra overload that takes a Serializable rather than the
                // String one.
                intent.putExtra("content", "" as Serializable)
                sendBroadcast(intent)
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
        // CONNECT_DELAY is in seconds: 5 gives a 5000 ms delay before DelayedActionRunnable runs
        // with this activity and 23, and 0 or less schedules nothing. The product is computed as
        // an Int and only then widened to Long.
        if (AppSettings.ConfigKeys.CONNECT_DELAY.int > 0)  {
            Handler(Looper.getMainLooper()).postDelayed(DelayedActionRunnable(this, 23),
                (AppSettings.ConfigKeys.CONNECT_DELAY.int * 1000).toLong()
            )
        }
    }

    /**
     * Releases the native ad and drops the references. unregisterReceiver here matches the
     * registration made in onCreate.
     */
    override fun onDestroy() {
        nativeAd?.destroy()
        binding = null
        interstitialAd = null
        rewardedInterstitialAd = null
        unregisterReceiver(mMsgReceiver)
        super.onDestroy()
    }

    /**
     * Any pause while isLeavingAfterConnect is false sends the disconnect broadcast and closes
     * this screen, including the app going to the background or another activity coming on top.
     * completeConnectionCheck sets the flag before finish() so that its own exit does not cancel
     * the connection.
     */
    override fun onPause() {
        super.onPause()
        // The host activity's pause and resume are forwarded to IronSource here and in onResume.
        IronSource.onPause(this);
        if (!isLeavingAfterConnect) {
            //cancel connection
            sendBroadcast(Intent("blackvpnStopV2rayServiceAndDisconnectIntentFilter"))
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(this);
        AppSettings.ConfigKeys.IS_CONNECTING_ACTIVITY_NOT_SEEN.setBoolean(true)
    }

    /**
     * There is no super call, so the back key neither finishes this activity nor cancels the
     * connection; leaving goes through onPause or finish.
     */
    override fun onBackPressed() {
        //do nothing
    }
//endregion

//region methods

    fun showConnectedState() {
        // The flag is set first, then the same transport check as in onCreate runs. The views
        // change only when a transport is found; otherwise the screen keeps what it already
        // showed.
        isConnectedUiShown = true
        val connectivityManager =
            getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var isConnected = false
        val network = connectivityManager.activeNetwork
        if (network != null) {
            try {
                val nc = connectivityManager.getNetworkCapabilities(network)!!
                isConnected = nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            } catch (ignored: Exception) {
            }
        }

        if (isConnected) {
            binding!!.h.text = resources.getString(R.string.txt_connected_connection)
            binding!!.f.visibility = View.GONE
            binding!!.d.visibility = View.VISIBLE
            binding!!.d.setTextColor(Color.GREEN)

            // connectionText is still unset when this is reached from onCreate before any key 61
            // broadcast. The check avoids UninitializedPropertyAccessException, and no ping text
            // is written in that case.
            if (this::connectionText.isInitialized) {
                binding!!.g.visibility = View.VISIBLE
                binding!!.g.text = connectionText
            }
        }


    }

    /**
     * Callers include mMsgReceiver and completeConnectionCheck. This method sends the disconnect
     * broadcast but does not finish, so the select_new_server prompt stays on screen.
     */
    fun showCannotConnectState() {
        try {
            // Example: a realConfigPing of 7200 is passed as the text "7200" into
            // connection_test_error, and a failed measure shows "-1".
            connectionText = getString(R.string.connection_test_error, realConfigPing.toString())
            binding!!.d.text = getString(R.string.select_new_server)
            binding!!.d.visibility = View.VISIBLE
            binding!!.d.setTextColor(Color.RED)
            binding!!.h.text = getString(R.string.try_other_server)
            binding!!.e.visibility = View.VISIBLE
            binding!!.f.visibility = View.GONE
            // If binding is null, the first !! above throws. This flag then stays false, the
            // disconnect broadcast below is not sent, and the exception is only logged.
            isCannotConnectUiShown = true
            binding!!.g.visibility = View.VISIBLE
            binding!!.g.text = connectionText

            // The disconnect is sent last, after the failure UI is in place.
            this.sendBroadcast(Intent("blackvpnStopV2rayServiceAndDisconnectIntentFilter"))
        } catch (e: java.lang.Exception) {
            AdLogger.logError("ConnectingActivity", "changeUIstateToCannotConnect", e, "")
        }
    }

    /**
     * Uses the same limit as mMsgReceiver: not -1 and below 6000. With no ping received,
     * realConfigPing is still 0 and this path finishes as connected.
     */
    fun completeConnectionCheck() {
        if (realConfigPing != -1L && realConfigPing < 6000) {
            // This is set before finish() so that the onPause triggered by finishing does not send
            // the disconnect broadcast.
            isLeavingAfterConnect = true
            // The connected-state broadcast is sent only when this activity is at the top of the
            // first running task; finish() runs either way.
            if (isActivityOnTop(ConnectingActivity::class.java)) {
                val intent = Intent("blackvpnchangeUiStateToConnectedBroadCastIntentFilter")
                sendBroadcast(intent)
            }
            finish()
        } else {
            showCannotConnectState()
        }
    }
//endregion

//region ads


    fun loadNativeAd() {
        // The !! relies on callers checking shouldShowNativeAd first, which rejects a null or
        // empty unit. Calling this directly with no unit configured throws NullPointerException.
        val nativeAdId = AppSettings.ConfigKeys.BANNER_NATIVE_AD_UNIT_3.string!!

        val builder = AdLoader.Builder(this, nativeAdId)

        // The loaded ad is stored so onDestroy can release it, and shown with its headline in
        // binding.b.
        builder.forNativeAd { unifiedNativeAd ->
            nativeAd = unifiedNativeAd
            // Only a headline TextView is registered with the NativeAdView; no other asset of the
            // ad is bound.
            val adView = NativeAdView(this)
            val headlineView = TextView(this)
            headlineView.text = unifiedNativeAd.headline
            adView.addView(headlineView)
            adView.setHeadlineView(headlineView)
            adView.setNativeAd(unifiedNativeAd)
            // Safe calls are used because the ad may arrive after onDestroy has set binding to
            // null. Previous children are removed so that only one ad view remains.
            binding?.b?.removeAllViews()
            binding?.b?.addView(adView)
        }

        // Video assets in the native ad start muted.
        val videoOptions = VideoOptions.Builder()
            .setStartMuted(true)
            .build()

        val nativeAdOptions = NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .build()

        builder.withNativeAdOptions(nativeAdOptions)

        // NativeAdListener only builds label and detail bundles for FirebaseAnalytics and never
        // touches the views.
        val adLoader = builder.withAdListener(NativeAdListener()).build()

        // This is a plain request without the network extras attached to the interstitial
        // requests.
        adLoader.loadAd(AdManagerAdRequest.Builder().build())

        val bundle = Bundle()
        bundle.putString("label", "NativeBanner")
        bundle.putString("detail", "")
        FirebaseAnalytics.getInstance(App.appContext).a.zzy("NatConReqloadAd8_0", bundle)
    }

    /**
     * Required by OnUserEarnedRewardListener; the reward item is ignored.
     */
    override fun onUserEarnedReward(rewardItem: RewardItem) {
    }
//endregion

    fun isActivityOnTop(activityClass: Class<*>): Boolean {
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Only the first returned task is checked. An empty list gives false, and a null
        // topActivity also gives false because null never equals the class name.
        val runningTasks = activityManager.getRunningTasks(1)
        if (runningTasks.isNotEmpty()) {
            val topActivity = runningTasks[0].topActivity
            return topActivity?.className == activityClass.name
        }
        return false
    }

    /**
     * Example: with LOAD_ADS_BY_VPN and CONNECTION_STATUS both true, this returns false at once.
     * Otherwise it needs BANNER_NATIVE_ACTIVE_3 and a non-empty unit. If IS_IRANIAN_USER is false,
     * that is enough; if it is true, BANNER_NATIVE3_IN_IRAN must also be true.
     */
    fun shouldShowNativeAd(): Boolean {
        if (AppSettings.ConfigKeys.LOAD_ADS_BY_VPN.boolean && AppSettings.ConfigKeys.CONNECTION_STATUS.boolean)
            return false
        return AppSettings.ConfigKeys.BANNER_NATIVE_ACTIVE_3.boolean &&
                !AppSettings.ConfigKeys.BANNER_NATIVE_AD_UNIT_3.string.isNullOrEmpty() &&
                (!AppSettings.ConfigKeys.IS_IRANIAN_USER.boolean || AppSettings.ConfigKeys.BANNER_NATIVE3_IN_IRAN.boolean)
    }




    /**
     * Members of the companion reach the activity only through the parameter passed in, never
     * through an implicit this.
     */
    companion object {

        // this function loads the connect ads in both modes
        fun loadConnectAds(activity: ConnectingActivity) {

            // The native ad is decided first and independently of the network check below, so it
            // can load even when no interstitial is requested.
            if (activity.shouldShowNativeAd()){
                activity.loadNativeAd()
            }else{
                activity.binding!!.b.visibility = View.GONE
            }

            val connectivityManager =
                activity.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            var isConnected = false
            val network = connectivityManager.activeNetwork
            if (network != null) {
                try {
                    val nc = connectivityManager.getNetworkCapabilities(network)!!
                    isConnected = nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                } catch (ignored: Exception) {
                }
            }

            // Interstitials are requested only with a cellular, Wi-Fi or Ethernet transport and
            // CONNECTION_STATUS false. Otherwise the method ends without calling
            // completeConnectionCheck and leaves the screen as it was.
            if (isConnected && !AppSettings.ConfigKeys.CONNECTION_STATUS.boolean) {

                // The order is the same as in onCreate: rewarded first, then plain, then
                // completeConnectionCheck when neither is configured. The privacy setup and extras
                // match the onCreate blocks, with activity in place of this.
                if (AppSettings.ConfigKeys.REW_INT_CON_ACTIVE.boolean &&
                    AppSettings.ConfigKeys.REWARD_INTERSTITIAL_CONNECT_AD_UNIT.string != null
                ) {
                    try {
                        try {
                            val appOptions = AdColonyMediationAdapter.getAppOptions()
                            appOptions.f("GDPR", true)
                            appOptions.e("GDPR")
                            appOptions.f("CCPA", true)
                            appOptions.e("CCPA")
                        } catch (e: Exception) {
                            AdLogger.logError(activity.logTag, "loadRewardInterstitialConnectByVPN", e,
                                "AdColony settings")
                        }
                        run {
                            try {
                                AppLovinPrivacySettings.setHasUserConsent(true, activity)
                                AppLovinPrivacySettings.setIsAgeRestrictedUser(true, activity)
                                AppLovinPrivacySettings.setDoNotSell(true, activity)
                            } catch (e: Exception) {
                                AdLogger.logError(activity.logTag, "loadRewardInterstitialConnectByVPN", e,
                                    "AppLovin settings")
                            }
                            try {
                                // Chartboost: non-behavioral data use consent
                                ChartboostConsentSetter.addDataUseConsent(
                                    activity,
                                    DataUseConsent(DataUseConsent.ConsentType.NON_BEHAVIORAL)
                                )
                            } catch (e: Exception) {
                                AdLogger.logError(activity.logTag, "loadRewardInterstitialConnectByVPN", e,
                                    "Chartboost settings")
                            }
                            try {

                                IronSource.setConsent(true)
                                IronSource.setMetaData("do_not_sell", "true")
                            } catch (e: java.lang.Exception) {
                                AdLogger.logError(activity.logTag, "loadRewardInterstitialConnectByVPN", e,
                                    "IronSource settings")
                            }
                            try {
                                var consentObject: JSONObject = JSONObject() // Create a JSONObject instance
                                try {

                                    consentObject.put(InMobiSdk.IM_GDPR_CONSENT_AVAILABLE, true) // GDPR consent is available
                                    consentObject.put("gdpr", "1") // GDPR applies

                                } catch (e: JSONException) {
                                    AdLogger.logError(activity.logTag, "loadRewardInterstitialConnectByVPN", e,
                                        "InMobi settings JSONException ")
                                }

                                InMobiConsent.updateGDPRConsent(consentObject)
                            } catch (e: java.lang.Exception) {
                                AdLogger.logError(activity.logTag, "loadRewardInterstitialConnectByVPN", e,
                                    "InMobi settings")
                            }

                            try {
                                MetaData(activity).apply { set("gdpr.consent", true); commit() }
                                MetaData(activity).apply { set("privacy.consent", true); commit() }
                            } catch (e: java.lang.Exception) {
                                AdLogger.logError(activity.logTag, "loadRewardInterstitialConnectByVPN", e,
                                    "unity settings")
                            }
                            try {

                                /**
                                 * gdprConsent = true: consent is given, false: consent isn't given
                                 */
                                InneractiveAdManager.setGdprConsent(true)
                                InneractiveAdManager.setGdprConsentString("myGdprConsentString")
                                InneractiveAdManager.setUSPrivacyString("myUSPrivacyString")

                            } catch (e: java.lang.Exception) {
                                AdLogger.logError(activity.logTag, "loadRewardInterstitialConnectByVPN", e,
                                    "Fyber settings")
                            }
                            try {
                                Vungle.updateConsentStatus(Vungle.Consent.OPTED_IN, "1.0.0")
                                Vungle.updateCCPAStatus(Vungle.Consent.OPTED_IN)
                            } catch (e: java.lang.Exception) {
                                AdLogger.logError(activity.logTag, "loadRewardInterstitialConnectByVPN", e,
                                    "Vungle settings")
                            }
                            try {

                                val tm= AdLogger.getTapjoyPrivacyPolicy()
                                tm.applyGdprConsent()
                                tm.applyUserConsent()
                                AdLogger.getTapjoyPrivacyPolicy().applyUsPrivacy()

                            } catch (e: java.lang.Exception) {
                                AdLogger.logError(activity.logTag, "loadRewardInterstitialConnectByVPN", e,
                                    "Tapjoy settings")
                            }
                        }
                        val adUnitId = AppSettings.ConfigKeys.REWARD_INTERSTITIAL_CONNECT_AD_UNIT.string
                        val adRequest = AdManagerAdRequest.Builder()

                        AdNetworkConfig.isChild = false
                        AdNetworkConfig.hasConsent = false

                        val adColonyBundleBuilder: Bundle =
                            AdNetworkConfig.adColonyExtras()

                        val appLovinExtras = AppLovinExtras.Builder()
                            .setMuteAudio(false)
                            .build()

                        val inMobiConsentObject = Bundle()

                        val fyberExtra = Bundle()
                        fyberExtra.putInt("age", 18)

                        val tapjoyExtras =
                            TapjoyAdapter.TapjoyExtrasBundleBuilder().setDebug(true).build()

                        adRequest.addNetworkExtrasBundle(AdColonyAdapter::class.java, adColonyBundleBuilder)
                        adRequest.addNetworkExtrasBundle(ApplovinAdapter::class.java, appLovinExtras)
                        adRequest.addNetworkExtrasBundle(InMobiAdapter::class.java, inMobiConsentObject)
                        adRequest.addNetworkExtrasBundle(FyberMediationAdapter::class.java, fyberExtra)
                        adRequest.addNetworkExtrasBundle(TapjoyAdapter::class.java, tapjoyExtras)

                        // The Vpn callback variants are used here, where onCreate uses
                        // RewardedInterstitialLoadCallback and NoVpnInterstitialLoadCallback.
                        RewardedInterstitialAd.load(activity, adUnitId!!, adRequest.build(),
                            VpnRewardedInterstitialLoadCallback(activity)
                        )
                        val bundle = Bundle()
                        bundle.putString("label", "RewardedInterstitialAd")
                        bundle.putString("detail", "ByVPN")
                        // This uses the same event name as the onCreate path, told apart only by
                        // the detail ByVPN.
                        FirebaseAnalytics.getInstance(App.appContext).a.zzy("RewIntConReqload8_0", bundle)
                    } catch (e: Exception) {
                        // One outer catch skips both the load and the event on any throw, and
                        // completeConnectionCheck is not called in that case.
                        AdLogger.logError(activity.logTag, "loadRewardInterstitialConnectByVPN", e, "")
                    }
                } else if (AppSettings.ConfigKeys.INT_CON_ACTIVE.boolean &&
                    AppSettings.ConfigKeys.INTERSTITIAL_CONNECT_AD_UNIT.string != null
                ) {

                    try {
                        try {
                            val appOptions = AdColonyMediationAdapter.getAppOptions()
                            appOptions.f("GDPR", true)
                            appOptions.e("GDPR")
                            appOptions.f("CCPA", true)
                            appOptions.e("CCPA")
                        } catch (e: Exception) {
                            AdLogger.logError(activity.logTag, "loadInterstitialConnectByVPN", e,
                                "AdColony settings")
                        }
                        run {
                            try {
                                AppLovinPrivacySettings.setHasUserConsent(true, activity)
                                AppLovinPrivacySettings.setIsAgeRestrictedUser(true, activity)
                                AppLovinPrivacySettings.setDoNotSell(true, activity)
                            } catch (e: Exception) {
                                AdLogger.logError(activity.logTag, "loadInterstitialConnectByVPN", e,
                                    "AppLovin settings")
                            }
                            try {
                                // Chartboost: non-behavioral data use consent
                                ChartboostConsentSetter.addDataUseConsent(
                                    activity,
                                    DataUseConsent(DataUseConsent.ConsentType.NON_BEHAVIORAL)
                                )
                            } catch (e: Exception) {
                                AdLogger.logError(activity.logTag, "loadInterstitialConnectByVPN", e,
                                    "Chartboost settings")
                            }
                            try {

                                IronSource.setConsent(true)
                                IronSource.setMetaData("do_not_sell", "true")
                            } catch (e: java.lang.Exception) {
                                AdLogger.logError(activity.logTag, "loadInterstitialConnectByVPN", e,
                                    "IronSource settings")
                            }
                            try {
                                var consentObject: JSONObject = JSONObject() // Create a JSONObject instance
                                try {

                                    consentObject.put(InMobiSdk.IM_GDPR_CONSENT_AVAILABLE, true) // GDPR consent is available
                                    consentObject.put("gdpr", "1") // GDPR applies

                                } catch (e: JSONException) {
                                    AdLogger.logError(activity.logTag, "loadInterstitialConnectByVPN", e,
                                        "InMobi settings JSONException ")
                                }

                                InMobiConsent.updateGDPRConsent(consentObject)
                            } catch (e: java.lang.Exception) {
                                AdLogger.logError(activity.logTag, "loadInterstitialConnectByVPN", e,
                                    "InMobi settings")
                            }

                            try {
                                MetaData(activity).apply { set("gdpr.consent", true); commit() }
                                MetaData(activity).apply { set("privacy.consent", true); commit() }
                            } catch (e: java.lang.Exception) {
                                AdLogger.logError(activity.logTag, "loadInterstitialConnectByVPN", e,
                                    "unity settings")
                            }
                            try {

                                /**
                                 * gdprConsent = true: consent is given, false: consent isn't given
                                 */
                                InneractiveAdManager.setGdprConsent(true)
                                InneractiveAdManager.setGdprConsentString("myGdprConsentString")
                                InneractiveAdManager.setUSPrivacyString("myUSPrivacyString")

                            } catch (e: java.lang.Exception) {
                                AdLogger.logError(activity.logTag, "loadInterstitialConnectByVPN", e,
                                    "Fyber settings")
                            }
                            try {
                                Vungle.updateConsentStatus(Vungle.Consent.OPTED_IN, "1.0.0")
                                Vungle.updateCCPAStatus(Vungle.Consent.OPTED_IN)
                            } catch (e: java.lang.Exception) {
                                AdLogger.logError(activity.logTag, "loadInterstitialConnectByVPN", e,
                                    "Vungle settings")
                            }
                            try {

                                val tm= AdLogger.getTapjoyPrivacyPolicy()
                                tm.applyGdprConsent()
                                tm.applyUserConsent()
                                AdLogger.getTapjoyPrivacyPolicy().applyUsPrivacy()

                            } catch (e: java.lang.Exception) {
                                AdLogger.logError(activity.logTag, "loadInterstitialConnectByVPN", e,
                                    "Tapjoy settings")
                            }
                        }
                        val adUnitId = AppSettings.ConfigKeys.INTERSTITIAL_CONNECT_AD_UNIT.string
                        val adRequest = AdManagerAdRequest.Builder()

                        AdNetworkConfig.isChild = false
                        AdNetworkConfig.hasConsent = false

                        val adColonyBundleBuilder: Bundle =
                            AdNetworkConfig.adColonyExtras()

                        val appLovinExtras = AppLovinExtras.Builder()
                            .setMuteAudio(false)
                            .build()

                        val inMobiConsentObject = Bundle()

                        val fyberExtra = Bundle()
                        fyberExtra.putInt("age", 18)

                        val tapjoyExtras =
                            TapjoyAdapter.TapjoyExtrasBundleBuilder().setDebug(true).build()

                        adRequest.addNetworkExtrasBundle(AdColonyAdapter::class.java, adColonyBundleBuilder)
                        adRequest.addNetworkExtrasBundle(ApplovinAdapter::class.java, appLovinExtras)
                        adRequest.addNetworkExtrasBundle(InMobiAdapter::class.java, inMobiConsentObject)
                        adRequest.addNetworkExtrasBundle(FyberMediationAdapter::class.java, fyberExtra)
                        adRequest.addNetworkExtrasBundle(TapjoyAdapter::class.java, tapjoyExtras)

                        InterstitialAd.load(activity, adUnitId!!, adRequest.build(),
                            VpnInterstitialLoadCallback(activity))

                        val bundle = Bundle()
                        bundle.putString("label", "Interstitial")
                        bundle.putString("detail", "ByVPN")
                        FirebaseAnalytics.getInstance(App.appContext).a.zzy("IntConReqLoad8_0", bundle)
                    } catch (e: Exception) {
                        AdLogger.logError(activity.logTag, "loadInterstitialConnectByVPN", e, "")
                    }
                }else{
                    //else  User doesn't have any ADs!
                    activity.completeConnectionCheck()
                }
            }

        }
    }
}
