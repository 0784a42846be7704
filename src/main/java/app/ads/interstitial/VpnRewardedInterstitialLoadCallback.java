/*
 * Receives the result of loading a rewarded interstitial for the VPN case and reports it to
 * Firebase Analytics with the label "RewardedInterstitialAd" and the detail "ByVPN". On success
 * the ad goes into the activity's rewardedInterstitialAd field with a
 * VpnRewardedInterstitialContentCallback attached, and then showConnectedState is called. On
 * failure the field is cleared and completeConnectionCheck is called instead, matching the VPN
 * interstitial load path.
 */
package app.ads.interstitial;

import android.os.Bundle;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selrabex.jimbo2023.app.App;
import com.selrabex.jimbo2023.app.ui.ConnectingActivity;

import util.BundleBuilder;
import strings.StringUtils;

public final class VpnRewardedInterstitialLoadCallback extends RewardedInterstitialAdLoadCallback {
    public final ConnectingActivity activity;

    public VpnRewardedInterstitialLoadCallback(ConnectingActivity connectingActivity) {
        this.activity = connectingActivity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // This prefix is "ByVPN - Error : ", with a space before the colon, so its detail text
        // differs from the interstitial callbacks' prefix.
        Bundle build = BundleBuilder.build("label", "RewardedInterstitialAd", "detail", StringUtils.join("ByVPN - Error : ", "domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage(), "detail"));
        App app = App.appContext;
        FirebaseAnalytics.getInstance(app).a.zzy("RewIntConAdFailedToLoad8_0", build);
        this.activity.rewardedInterstitialAd = null;
        this.activity.completeConnectionCheck();
    }

    @Override
    public final void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
        Bundle bundle = new Bundle();
        bundle.putString("label", "RewardedInterstitialAd");
        bundle.putString("detail", "ByVPN");
        App app = App.appContext;
        FirebaseAnalytics.getInstance(app).a.zzy("RewIntConAdLoaded8_0", bundle);
        this.activity.rewardedInterstitialAd = rewardedInterstitialAd;
        // Every ad loaded here gets its content callback before showConnectedState, so a later
        // show reports to VpnRewardedInterstitialContentCallback.
        rewardedInterstitialAd.setFullScreenContentCallback(new VpnRewardedInterstitialContentCallback(this.activity));
        this.activity.showConnectedState();
    }
}
