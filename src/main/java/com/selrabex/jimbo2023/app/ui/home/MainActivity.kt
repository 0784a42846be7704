package com.selrabex.jimbo2023.app.ui.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ads.interstitial.BaseActivity
import com.bird.vpn.birdvpn2023.R
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.selrabex.jimbo2023.app.App
import com.selrabex.jimbo2023.app.ui.ConnectingActivity
import com.selrabex.jimbo2023.app.ui.DisConnectingActivity
import com.selrabex.jimbo2023.app.ui.cv.ButtonRegular
import settings.AppSettings

/**
 * The home screen: shows whether the VPN is connected, and connects or disconnects. In VPN-ads
 * mode it loads the home disconnect ad while connected and shows it on disconnect; in direct mode
 * the disconnecting screen shows its own.
 */
class MainActivity : BaseActivity() {
    @JvmField var interstitialAd: InterstitialAd? = null
    @JvmField var rewardedInterstitialAd: RewardedInterstitialAd? = null

    private lateinit var statusText: TextView
    private lateinit var connectButton: ButtonRegular
    private var appOpenAdShown = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "blackvpnchangeUiStateToConnectedBroadCastIntentFilter" -> {
                    AppSettings.ConfigKeys.CONNECTION_STATUS.setBoolean(true)
                    showConnectionStatus()
                    loadHomeAd()
                }
                "blackvpnStopV2rayServiceAndDisconnectIntentFilter" -> {
                    AppSettings.ConfigKeys.CONNECTION_STATUS.setBoolean(false)
                    showConnectionStatus()
                }
                "perform_action" -> if (intent.getStringExtra("action") == "open-app-loaded") showAppOpenAd()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        statusText = findViewById<TextView>(R.id.txt_connection_status)!!
        connectButton = findViewById<ButtonRegular>(R.id.btn_connect)!!
        connectButton.setOnClickListener {
            if (AppSettings.ConfigKeys.CONNECTION_STATUS.boolean) disconnect()
            else startActivity(Intent(this, ConnectingActivity::class.java))
        }
        val intentFilter = IntentFilter("blackvpnchangeUiStateToConnectedBroadCastIntentFilter")
        intentFilter.addAction("blackvpnStopV2rayServiceAndDisconnectIntentFilter")
        intentFilter.addAction("perform_action")
        ContextCompat.registerReceiver(this, receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
        showConnectionStatus()
        loadHomeAd()
        if ((application as App).appOpenState.ad != null) showAppOpenAd()
    }

    /**
     * Shows at most one app-open ad over this home screen: the one held when it opens, or else the
     * one that loads while it waits, also when App replaced a held ad that was too old. Ads loaded
     * after that are held for the next home screen.
     */
    private fun showAppOpenAd() {
        if (appOpenAdShown) return
        appOpenAdShown = (application as App).showAppOpenAd(this)
    }

    override fun onDestroy() {
        unregisterReceiver(receiver)
        super.onDestroy()
    }

    private fun disconnect() {
        if (!AppSettings.ConfigKeys.LOAD_ADS_BY_VPN.boolean) {
            startActivity(Intent(this, DisConnectingActivity::class.java))
            return
        }
        val rewardedAd = rewardedInterstitialAd
        val ad = interstitialAd
        if (rewardedAd != null) {
            rewardedAd.show(this) {}
        } else if (ad != null) {
            ad.show(this)
        } else {
            onAdClosed()
        }
    }

    /** Goes on with the disconnect once the home ad is closed or could not be shown. */
    fun onAdClosed() {
        sendBroadcast(Intent("blackvpnStopV2rayServiceAndDisconnectIntentFilter"))
    }

    /** While connected in VPN-ads mode, loads the home disconnect ad, rewarded first. */
    private fun loadHomeAd() {
        if (!AppSettings.ConfigKeys.LOAD_ADS_BY_VPN.boolean || !AppSettings.ConfigKeys.CONNECTION_STATUS.boolean) return
        val rewardedAdUnit = AppSettings.ConfigKeys.REWARD_INTERSTITIAL_DIS_CONNECT_AD_UNIT.string
        val adUnit = AppSettings.ConfigKeys.INTERSTITIAL_DISCONNECT_AD_UNIT.string
        if (AppSettings.ConfigKeys.REW_INT_DIS_ACTIVE.boolean && rewardedAdUnit != null) {
            RewardedInterstitialAd.load(this, rewardedAdUnit, AdManagerAdRequest.Builder().build(),
                object : RewardedInterstitialAdLoadCallback() {
                    override fun onAdLoaded(ad: RewardedInterstitialAd) {
                        rewardedInterstitialAd = ad
                        ad.setFullScreenContentCallback(HomeRewardedInterstitialCallback(this@MainActivity))
                    }
                })
        } else if (AppSettings.ConfigKeys.INT_DIS_ACTIVE.boolean && adUnit != null) {
            InterstitialAd.load(this, adUnit, AdManagerAdRequest.Builder().build(),
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(ad: InterstitialAd) {
                        interstitialAd = ad
                        ad.setFullScreenContentCallback(HomeInterstitialCallback(this@MainActivity))
                    }
                })
        }
    }

    private fun showConnectionStatus() {
        val connected = AppSettings.ConfigKeys.CONNECTION_STATUS.boolean
        statusText.setText(if (connected) R.string.txt_connected_connection else R.string.txt_disconnected)
        connectButton.setText(if (connected) R.string.btn_disconnect else R.string.btn_connect)
    }
}
