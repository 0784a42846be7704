package app.ads.interstitial;

import android.content.Intent;
import android.view.View;

import com.selrabex.jimbo2023.app.ui.ConnectingActivity;

import settings.AppSettings;

/**
 * Click handler of the connecting screen, chosen by mode: 0 the main button, any other the close
 * button.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final ConnectingActivity activity;
    public final int mode;

    public ButtonClickListener(ConnectingActivity connectingActivity, int mode) {
        this.activity = connectingActivity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        ConnectingActivity this$0 = this.activity;
        switch (mode) {
            case 0:
                if (this$0.isCannotConnectUiShown()) {
                    // Back to the server list, so that another server can be picked.
                    this$0.finish();
                } else if (this$0.isConnectedUiShown()) {
                    // Set before the ad covers the screen, so that onPause keeps the connection.
                    this$0.isLeavingAfterConnect = true;
                    if (this$0.rewardedInterstitialAd != null) {
                        this$0.rewardedInterstitialAd.show(this$0, this$0);
                    } else if (this$0.interstitialAd != null) {
                        this$0.interstitialAd.show(this$0);
                    } else if (AppSettings.ConfigKeys.LOAD_ADS_BY_VPN.getBoolean()) {
                        // With no ad held, the check ends as a dismissal would end it.
                        this$0.completeConnectionCheck();
                    } else {
                        this$0.sendBroadcast(new Intent("blackvpnconnectV2rayBroadCastIntentFilter"));
                        this$0.finish();
                    }
                }
                return;
            default:
                // onPause then cancels a connection that is not finished.
                this$0.finish();
        }
    }
}
