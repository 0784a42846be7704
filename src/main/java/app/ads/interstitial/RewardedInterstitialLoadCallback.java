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

/**
 * Receives the rewarded interstitial load result for the flow without VPN and logs it with label
 * "RewardedInterstitialAd" and detail "WithoutVPN".
 */
public final class RewardedInterstitialLoadCallback extends RewardedInterstitialAdLoadCallback {
    public final ConnectingActivity activity;

    public RewardedInterstitialLoadCallback(ConnectingActivity connectingActivity) {
        this.activity = connectingActivity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Bundle build = BundleBuilder.build("label", "RewardedInterstitialAd", "detail", StringUtils.join("WithoutVPN - Error : ", "domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage(), "detail"));
        App app = App.appContext;
        FirebaseAnalytics.getInstance(app).a.zzy("RewIntConAdFailedToLoad8_0", build);
        this.activity.rewardedInterstitialAd = null;
        // As with the plain interstitial, a failed load still leads to the connected state, and the
        // main button then connects without an ad.
        this.activity.isLeavingAfterConnect = true;
        this.activity.showConnectedState();
    }

    @Override
    public final void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
        Bundle bundle = BundleBuilder.build("label", "RewardedInterstitialAd", "detail", "WithoutVPN");
        App app = App.appContext;
        FirebaseAnalytics.getInstance(app).a.zzy("RewIntConAdLoaded8_0", bundle);
        this.activity.rewardedInterstitialAd = rewardedInterstitialAd;
        rewardedInterstitialAd.setFullScreenContentCallback(new NoVpnRewardedInterstitialContentCallback(this.activity));
        this.activity.showConnectedState();
    }
}
