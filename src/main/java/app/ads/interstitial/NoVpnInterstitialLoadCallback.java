/*
 * Receives the outcome of loading an interstitial for the no-VPN case on behalf of a
 * ConnectingActivity and logs it with the detail "WithOutVPN". Either way it then calls
 * showConnectedState, so the screen moves on whether or not an ad is available. On success it
 * stores the ad in the activity and wires a NoVpnInterstitialContentCallback to it, so the later
 * show and dismissal are handled there.
 */
package app.ads.interstitial;

import android.os.Bundle;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selrabex.jimbo2023.app.App;
import com.selrabex.jimbo2023.app.ui.ConnectingActivity;

import util.BundleBuilder;
import strings.StringUtils;

public final class NoVpnInterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final ConnectingActivity activity;

    public NoVpnInterstitialLoadCallback(ConnectingActivity connectingActivity) {
        this.activity = connectingActivity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Bundle build = BundleBuilder.build("label", "Interstitial", "detail", StringUtils.join("WithOutVPN - Error:", "domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage(), "detail"));
        App app = App.appContext;
        FirebaseAnalytics.getInstance(app).a.zzy("IntConAdFailedToLoad8_0", build);
        // With no ad to show, isLeavingAfterConnect is set true before showConnectedState runs.
        // This is the same flag the show-failure path sets.
        this.activity.interstitialAd = null;
        ConnectingActivity connectingActivity = this.activity;
        connectingActivity.isLeavingAfterConnect = true;
        this.activity.showConnectedState();
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Bundle bundle = new Bundle();
        bundle.putString("label", "Interstitial");
        bundle.putString("detail", "WithOutVPN");
        App app = App.appContext;
        FirebaseAnalytics.getInstance(app).a.zzy("IntConAdLoaded8_0", bundle);
        this.activity.interstitialAd = interstitialAd;
        // The callback is attached before showConnectedState runs, so the stored ad already
        // carries it whenever it is later shown.
        interstitialAd.setFullScreenContentCallback(new NoVpnInterstitialContentCallback(this.activity));
        this.activity.showConnectedState();
    }
}
