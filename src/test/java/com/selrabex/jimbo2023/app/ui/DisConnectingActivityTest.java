/*
 * Checks DisConnectingActivity: setup sends STOP at once, and after a 2-second wait the screen
 * shows the disconnect ad if one is set and loads. It finishes once the ad is dismissed, or after
 * the same wait when there is none. The tests advance the main looper by exact amounts and read
 * the outcome from analytics events and the activity's ad fields.
 */
package com.selrabex.jimbo2023.app.ui;

import static com.selrabex.jimbo2023.app.Host.broadcasts;
import static com.selrabex.jimbo2023.app.Host.idle;
import static com.selrabex.jimbo2023.app.Host.logged;
import static com.selrabex.jimbo2023.app.Host.set;
import static com.selrabex.jimbo2023.app.Host.AD_UNIT;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import settings.AppSettings.ConfigKeys;

@RunWith(RobolectricTestRunner.class)
public class DisConnectingActivityTest {
    @Test
    public void stopsTheVpnShowsTheAdAfter2SecondsAndClosesOnDismissal() {
        set(ConfigKeys.INT_DIS_ACTIVE, true);
        set(ConfigKeys.INTERSTITIAL_DISCONNECT_AD_UNIT, AD_UNIT);
        DisConnectingActivity activity = Robolectric.buildActivity(DisConnectingActivity.class).setup().get();
        assertTrue(broadcasts().contains("blackvpnStopV2rayServiceAndDisconnectIntentFilter"));
        // Setting the screen up takes the host's clock a few frames on.
        idle(1900);
        // At 1900 ms plus the setup frames the 2 seconds have not passed, so not even the load
        // request is logged; 100 ms more crosses the mark, and within that step the ad is shown,
        // dismissed and cleared.
        assertFalse(logged("IntDisReqload8_0"));
        idle(100);
        assertTrue(logged("IntDisAdShowedFullScreenContent8_0"));
        assertTrue(logged("IntDisAdDismissedFullScreenContent8_0"));
        assertNull(activity.interstitialAd);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rewardedAdComesBeforeThePlainOne() {
        set(ConfigKeys.REW_INT_DIS_ACTIVE, true);
        set(ConfigKeys.REWARD_INTERSTITIAL_DIS_CONNECT_AD_UNIT, AD_UNIT);
        set(ConfigKeys.INT_DIS_ACTIVE, true);
        set(ConfigKeys.INTERSTITIAL_DISCONNECT_AD_UNIT, AD_UNIT);
        DisConnectingActivity activity = Robolectric.buildActivity(DisConnectingActivity.class).setup().get();
        idle(2000);
        assertTrue(logged("RewIntDisAdShowedFullScreenContent8_0"));
        // When the rewarded ad is taken, the plain interstitial is never requested at all.
        assertFalse(logged("IntDisReqload8_0"));
        assertNull(activity.rewardedInterstitialAd);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closesWithoutAnAdWhenNoneLoadsOrNoneIsSet() {
        set(ConfigKeys.INT_DIS_ACTIVE, true);
        set(ConfigKeys.INTERSTITIAL_DISCONNECT_AD_UNIT, "malformed");
        DisConnectingActivity failed = Robolectric.buildActivity(DisConnectingActivity.class).setup().get();
        idle(2000);
        assertTrue(logged("IntDisAdFailedToLoad8_0"));
        assertTrue(failed.isFinishing());

        set(ConfigKeys.INT_DIS_ACTIVE, false);
        DisConnectingActivity none = Robolectric.buildActivity(DisConnectingActivity.class).setup().get();
        idle(2000);
        assertTrue(none.isFinishing());
    }
}
