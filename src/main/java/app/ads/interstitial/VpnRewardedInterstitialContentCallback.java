/*
 * Tracks the full-screen lifecycle of a rewarded interstitial shown while the VPN is in use. Each
 * event is logged to Firebase Analytics under "RewInt"-prefixed names, with the label
 * "RewardedInterstitialAd" and the detail "ByVPN". It mirrors VpnInterstitialContentCallback but
 * works on the activity's rewardedInterstitialAd field and leaves interstitialAd alone.
 * VpnRewardedInterstitialLoadCallback attaches it once the ad loads. Dismissal and failure to show
 * both clear that field, broadcast the change-to-connected action and finish the activity. Failure
 * also sets isLeavingAfterConnect, and it broadcasts only when ConnectingActivity is on top.
 */
package app.ads.interstitial;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selrabex.jimbo2023.app.App;
import com.selrabex.jimbo2023.app.ui.ConnectingActivity;

import util.BundleBuilder;
import strings.StringUtils;

public final class VpnRewardedInterstitialContentCallback extends FullScreenContentCallback {
    public final ConnectingActivity activity;

    public VpnRewardedInterstitialContentCallback(ConnectingActivity connectingActivity) {
        this.activity = connectingActivity;
    }

    @Override
    public final void onAdClicked() {
        Bundle build = BundleBuilder.build("label", "RewardedInterstitialAd", "detail", "ByVPN");
        App app = App.appContext;
        FirebaseAnalytics.getInstance(app).a.zzy("RewIntConAdClicked8_0", build);
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Bundle build = BundleBuilder.build("label", "RewardedInterstitialAd", "detail", "ByVPN");
        App app = App.appContext;
        FirebaseAnalytics.getInstance(app).a.zzy("RewIntConAdDismissedFullScreenContent8_0", build);
        // Only the rewarded field is cleared; an interstitialAd held by the same activity is not
        // affected.
        this.activity.rewardedInterstitialAd = null;
        ConnectingActivity connectingActivity = this.activity;
        connectingActivity.sendBroadcast(new Intent("blackvpnchangeUiStateToConnectedBroadCastIntentFilter"));
        connectingActivity.finish();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // For an error with code 3 the detail reads "domain: <domain>, code: 3, message:
        // <message>" after the "ByVPN - Error: " prefix.
        Bundle build = BundleBuilder.build("label", "RewardedInterstitialAd", "detail", StringUtils.join("ByVPN - Error: ", "domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage(), "detail"));
        App app = App.appContext;
        FirebaseAnalytics.getInstance(app).a.zzy("RewIntConAdFailedToShowFullScreenContent8_0", build);
        ConnectingActivity connectingActivity = this.activity;
        connectingActivity.rewardedInterstitialAd = null;
        connectingActivity.isLeavingAfterConnect = true;
        // If another screen is on top, the connected-state broadcast is skipped, but finish()
        // below still runs.
        if (connectingActivity.isActivityOnTop(ConnectingActivity.class)) {
            connectingActivity.sendBroadcast(new Intent("blackvpnchangeUiStateToConnectedBroadCastIntentFilter"));
        }
        this.activity.finish();
    }

    @Override
    public final void onAdImpression() {
        Bundle build = BundleBuilder.build("label", "RewardedInterstitialAd", "detail", "ByVPN");
        App app = App.appContext;
        FirebaseAnalytics.getInstance(app).a.zzy("RewIntConAdImpression8_0", build);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Bundle build = BundleBuilder.build("label", "RewardedInterstitialAd", "detail", "ByVPN");
        App app = App.appContext;
        FirebaseAnalytics.getInstance(app).a.zzy("RewIntConAdShowedFullScreenContent8_0", build);
    }
}
