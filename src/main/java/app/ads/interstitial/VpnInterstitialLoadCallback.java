/*
 * Receives the result of loading an interstitial for the VPN case, logs it with the detail "ByVPN"
 * and passes control back to the ConnectingActivity. A loaded ad is stored on the activity, with a
 * VpnInterstitialContentCallback attached, before showConnectedState runs. A failed load clears
 * the field and calls completeConnectionCheck instead. That failure step is where it differs from
 * the no-VPN load callback.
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

public final class VpnInterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final ConnectingActivity activity;

    public VpnInterstitialLoadCallback(ConnectingActivity connectingActivity) {
        this.activity = connectingActivity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Bundle build = BundleBuilder.build("label", "Interstitial", "detail", StringUtils.join("ByVPN - Error: ", "domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage(), "detail"));
        App app = App.appContext;
        FirebaseAnalytics.getInstance(app).a.zzy("IntConAdFailedToLoad8_0", build);
        // With no ad there is no show step, so the activity goes to completeConnectionCheck rather
        // than showConnectedState. isLeavingAfterConnect is not set on this path.
        this.activity.interstitialAd = null;
        this.activity.completeConnectionCheck();
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Bundle bundle = new Bundle();
        bundle.putString("label", "Interstitial");
        bundle.putString("detail", "ByVPN");
        App app = App.appContext;
        FirebaseAnalytics.getInstance(app).a.zzy("IntConAdLoaded8_0", bundle);
        // The field is set first, so it is non-null by the time showConnectedState is called.
        this.activity.interstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new VpnInterstitialContentCallback(this.activity));
        this.activity.showConnectedState();
    }
}
