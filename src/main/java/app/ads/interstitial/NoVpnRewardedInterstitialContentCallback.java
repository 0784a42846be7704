/*
 * Logs each full-screen event of the rewarded interstitial that RewardedInterstitialLoadCallback
 * attaches on the connecting screen, under its own event name. Dismissal and failure to show then
 * end the screen through one shared step. That step drops the ad, asks for the V2Ray connection by
 * broadcast and finishes the activity. Analytics always go through the app context held by App.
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

/**
 * The rewarded twin of NoVpnInterstitialContentCallback: it logs "RewInt" events with label
 * "RewardedInterstitialAd" and detail "WithoutVPN", clears rewardedInterstitialAd, and its
 * dismissal and failure paths send the V2Ray connect broadcast and close the screen.
 */
public final class NoVpnRewardedInterstitialContentCallback extends FullScreenContentCallback {
    /**
     * The screen whose ad fields, flag and broadcast this callback acts on.
     */
    public final ConnectingActivity activity;

    public NoVpnRewardedInterstitialContentCallback(ConnectingActivity connectingActivity) {
        this.activity = connectingActivity;
    }

    @Override
    public final void onAdClicked() {
        logEvent("RewIntConAdClicked8_0", "WithoutVPN");
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        logEvent("RewIntConAdDismissedFullScreenContent8_0", "WithoutVPN");
        connectAndFinish();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // For domain d, code 3 and message m, the detail reads "WithoutVPN - Error : domain: d,
        // code: 3, message: m".
        logEvent("RewIntConAdFailedToShowFullScreenContent8_0", StringUtils.join("WithoutVPN - Error : ", "domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage(), "detail"));
        // Sets the flag that the main button also sets before showing, so it holds even when the
        // show fails.
        this.activity.isLeavingAfterConnect = true;
        connectAndFinish();
    }

    @Override
    public final void onAdImpression() {
        logEvent("RewIntConAdImpression8_0", "WithoutVPN");
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        logEvent("RewIntConAdShowedFullScreenContent8_0", "WithoutVPN");
    }

    /**
     * Every event of this class shares the label "RewardedInterstitialAd", and only the name and
     * detail differ.
     */
    private void logEvent(String name, String detail) {
        Bundle build = BundleBuilder.build("label", "RewardedInterstitialAd", "detail", detail);
        FirebaseAnalytics.getInstance(App.appContext).a.zzy(name, build);
    }

    private void connectAndFinish() {
        ConnectingActivity connectingActivity = this.activity;
        // The field is cleared first, so the main button, which tries the rewarded ad before any
        // other, cannot reach this spent ad again.
        connectingActivity.rewardedInterstitialAd = null;
        connectingActivity.sendBroadcast(new Intent("blackvpnconnectV2rayBroadCastIntentFilter"));
        connectingActivity.finish();
    }
}
