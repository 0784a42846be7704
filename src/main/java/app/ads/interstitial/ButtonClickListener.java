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
        switch (mode) {
            case 0:
                if (activity.isCannotConnectUiShown()) {
                    // Back to the server list, so that another server can be picked.
                    activity.finish();
                } else if (activity.isConnectedUiShown()) {
                    // Set before the ad covers the screen, so that onPause keeps the connection.
                    activity.isLeavingAfterConnect = true;
                    if (activity.rewardedInterstitialAd != null) {
                        activity.rewardedInterstitialAd.show(activity, activity);
                    } else if (activity.interstitialAd != null) {
                        activity.interstitialAd.show(activity);
                    } else if (AppSettings.ConfigKeys.LOAD_ADS_BY_VPN.getBoolean()) {
                        // With no ad held, the check ends as a dismissal would end it.
                        activity.completeConnectionCheck();
                    } else {
                        activity.sendBroadcast(new Intent("blackvpnconnectV2rayBroadCastIntentFilter"));
                        activity.finish();
                    }
                }
                return;
            default:
                // onPause then cancels a connection that is not finished.
                activity.finish();
        }
    }
}
