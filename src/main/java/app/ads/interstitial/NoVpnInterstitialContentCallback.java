/*
 * Reacts to the full-screen lifecycle of an interstitial shown while no VPN is in use, reporting
 * each event to Firebase Analytics with the detail "WithOutVPN". NoVpnInterstitialLoadCallback
 * attaches it to a freshly loaded ad, so these methods run only after that load succeeded. Once
 * the ad closes or cannot be shown, control goes back to the ConnectingActivity it was built with.
 * Both of those paths clear the activity's interstitialAd, send the connect broadcast and finish
 * the activity.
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

public final class NoVpnInterstitialContentCallback extends FullScreenContentCallback {

    /**
     * Activity whose ad field, flag and lifecycle the closing callbacks change; it is held for the
     * whole life of this callback.
     */
    public final ConnectingActivity activity;

    public NoVpnInterstitialContentCallback(ConnectingActivity connectingActivity) {
        this.activity = connectingActivity;
    }

    @Override
    public final void onAdClicked() {
        Bundle build = BundleBuilder.build("label", "Interstitial", "detail", "WithOutVPN");
        App app = App.appContext;
        FirebaseAnalytics.getInstance(app).a.zzy("IntConAdClicked8_0", build);
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Bundle build = BundleBuilder.build("label", "Interstitial", "detail", "WithOutVPN");
        App app = App.appContext;
        FirebaseAnalytics.getInstance(app).a.zzy("IntConAdDismissedFullScreenContent8_0", build);
        // The ad is single-use, so the field is dropped once it closes. The broadcast goes out
        // before finish(), leaving the next step to whatever receives that action.
        this.activity.interstitialAd = null;
        ConnectingActivity connectingActivity = this.activity;
        connectingActivity.sendBroadcast(new Intent("blackvpnconnectV2rayBroadCastIntentFilter"));
        connectingActivity.finish();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // The detail joins the error's domain, code and message; for an error with code 3 the
        // middle argument reads "domain: <domain>, code: 3, message: <message>".
        Bundle build = BundleBuilder.build("label", "Interstitial", "detail", StringUtils.join("WithOutVPN - Error:", "domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage(), "detail"));
        App app = App.appContext;
        FirebaseAnalytics.getInstance(app).a.zzy("IntConAdFailedToShowFullScreenContent8_0", build);
        ConnectingActivity connectingActivity = this.activity;
        connectingActivity.interstitialAd = null;
        // Unlike the dismissal path, a failed show also sets isLeavingAfterConnect before the same
        // broadcast and finish. Here the broadcast is not checked against isActivityOnTop.
        connectingActivity.isLeavingAfterConnect = true;
        connectingActivity.sendBroadcast(new Intent("blackvpnconnectV2rayBroadCastIntentFilter"));
        connectingActivity.finish();
    }

    @Override
    public final void onAdImpression() {
        Bundle build = BundleBuilder.build("label", "Interstitial", "detail", "WithOutVPN");
        App app = App.appContext;
        FirebaseAnalytics.getInstance(app).a.zzy("IntConAdImpression8_0", build);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Bundle build = BundleBuilder.build("label", "Interstitial", "detail", "WithOutVPN");
        App app = App.appContext;
        FirebaseAnalytics.getInstance(app).a.zzy("IntConAdShowedFullScreenContent8_0", build);
    }
}
