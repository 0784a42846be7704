package com.selrabex.jimbo2023.app.ui

import android.os.Bundle
import app.ads.interstitial.BaseActivity
import app.ads.interstitial.DisconnectAdTask
import com.bird.vpn.birdvpn2023.R
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd

/**
 * Screen shown while the VPN is stopped in direct mode. DisconnectAdTask sends the stop broadcast
 * and loads the disconnect ad; the ad's callbacks close the screen. The reward does nothing here.
 */
class DisConnectingActivity : BaseActivity(), OnUserEarnedRewardListener {
    @JvmField val tag: String = "DisConnectingActivity"
    @JvmField var interstitialAd: InterstitialAd? = null
    @JvmField var rewardedInterstitialAd: RewardedInterstitialAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_disconnecting)
        DisconnectAdTask(this, 0).run()
    }

    /** Shows the held disconnect ad, rewarded first; with none held, the screen closes. */
    fun continueDisconnect() {
        val rewardedAd = rewardedInterstitialAd
        val ad = interstitialAd
        if (rewardedAd != null) {
            rewardedAd.show(this, this)
        } else if (ad != null) {
            ad.show(this)
        } else {
            finish()
        }
    }

    override fun onUserEarnedReward(rewardItem: RewardItem) {
    }
}
