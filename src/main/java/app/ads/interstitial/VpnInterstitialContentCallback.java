/*
 * Handles full-screen events of an interstitial loaded while the VPN is in use, reporting each to
 * Firebase Analytics with the detail "ByVPN". It uses the same event names as the no-VPN variant,
 * so only the detail parameter tells the two apart. VpnInterstitialLoadCallback attaches it after
 * a successful load. When the ad is dismissed or fails to show, it clears the activity's
 * interstitialAd, broadcasts the change-to-connected action and finishes the activity. On failure
 * that broadcast is sent only while ConnectingActivity is on top.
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

public final class VpnInterstitialContentCallback extends FullScreenContentCallback {
    public final ConnectingActivity activity;

    public VpnInterstitialContentCallback(ConnectingActivity connectingActivity) {
        this.activity = connectingActivity;
    }

    @Override
    public final void onAdClicked() {
        Bundle build = BundleBuilder.build("label", "Interstitial", "detail", "ByVPN");
        App app = App.appContext;
        FirebaseAnalytics.getInstance(app).a.zzy("IntConAdClicked8_0", build);
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Bundle build = BundleBuilder.build("label", "Interstitial", "detail", "ByVPN");
        App app = App.appContext;
        FirebaseAnalytics.getInstance(app).a.zzy("IntConAdDismissedFullScreenContent8_0", build);
        // Dismissal always sends the broadcast, with no top-of-stack check, and leaves
        // isLeavingAfterConnect untouched.
        this.activity.interstitialAd = null;
        ConnectingActivity connectingActivity = this.activity;
        connectingActivity.sendBroadcast(new Intent("blackvpnchangeUiStateToConnectedBroadCastIntentFilter"));
        connectingActivity.finish();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // For an error with code 3 the joined detail carries "domain: <domain>, code: 3, message:
        // <message>" after the "ByVPN - Error: " prefix.
        Bundle build = BundleBuilder.build("label", "Interstitial", "detail", StringUtils.join("ByVPN - Error: ", "domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage(), "detail"));
        App app = App.appContext;
        FirebaseAnalytics.getInstance(app).a.zzy("IntConAdFailedToShowFullScreenContent8_0", build);
        ConnectingActivity connectingActivity = this.activity;
        connectingActivity.interstitialAd = null;
        connectingActivity.isLeavingAfterConnect = true;
        // The broadcast is guarded by isActivityOnTop. When another screen is in front, no state
        // change is announced, yet the activity still finishes on the next step.
        if (connectingActivity.isActivityOnTop(ConnectingActivity.class)) {
            connectingActivity.sendBroadcast(new Intent("blackvpnchangeUiStateToConnectedBroadCastIntentFilter"));
        }
        connectingActivity.finish();
    }

    @Override
    public final void onAdImpression() {
        Bundle build = BundleBuilder.build("label", "Interstitial", "detail", "ByVPN");
        App app = App.appContext;
        FirebaseAnalytics.getInstance(app).a.zzy("IntConAdImpression8_0", build);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Bundle build = BundleBuilder.build("label", "Interstitial", "detail", "ByVPN");
        App app = App.appContext;
        FirebaseAnalytics.getInstance(app).a.zzy("IntConAdShowedFullScreenContent8_0", build);
    }
}
