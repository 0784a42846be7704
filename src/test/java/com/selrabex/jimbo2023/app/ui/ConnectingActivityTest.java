/*
 * Drives ConnectingActivity through its two connection paths and checks what each leaves behind.
 * On the ads-by-VPN path a measured ping decides between the connected and cannot-connect screens.
 * On the direct path only the connect ad decides when the connect broadcast goes out. Each test
 * writes remote settings through Host.set, opens the screen, advances the main looper with idle or
 * await, and reads the outcome from the binding's views, Host.broadcasts and Host.logged.
 */
package com.selrabex.jimbo2023.app.ui;

import static com.selrabex.jimbo2023.app.Host.AD_UNIT;
import static com.selrabex.jimbo2023.app.Host.await;
import static com.selrabex.jimbo2023.app.Host.broadcasts;
import static com.selrabex.jimbo2023.app.Host.idle;
import static com.selrabex.jimbo2023.app.Host.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.selrabex.jimbo2023.app.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.ServerSocket;

import settings.AppSettings.ConfigKeys;

@RunWith(RobolectricTestRunner.class)
public class ConnectingActivityTest {
    /**
     * Broadcast actions the tests look for: CONNECTED confirms the connected state, CONNECT is
     * what the direct path sends to start the tunnel, and STOP tells the VPN to shut down.
     */
    private static final String CONNECTED = "blackvpnchangeUiStateToConnectedBroadCastIntentFilter";
    private static final String CONNECT = "blackvpnconnectV2rayBroadCastIntentFilter";
    private static final String STOP = "blackvpnStopV2rayServiceAndDisconnectIntentFilter";

    /**
     * Runs the screen through setup, then records it as the top task so that code which checks the
     * running tasks finds this screen in front.
     */
    private static ConnectingActivity open() {
        ConnectingActivity activity = Robolectric.buildActivity(ConnectingActivity.class).setup().get();
        Host.onTop(ConnectingActivity.class);
        return activity;
    }

    /**
     * Calls the screen's receiver directly instead of going through a broadcast, so the result
     * lands at once. Key 61 marks a ping answer and content carries the milliseconds as text,
     * which lets a test pick exact values such as 6000 and 5999.
     */
    private static void ping(ConnectingActivity activity, String ms) {
        activity.getMMsgReceiver().onReceive(activity,
                new Intent("com.bird.vpn.birdvpn2023.action.activity").putExtra("key", 61).putExtra("content", ms));
    }

    /**
     * The ping answer comes from another thread, so await keeps turning the looper until the
     * connected screen shows; by then the interstitial has loaded, and one idle after the click
     * lets it run so CONNECTED is sent and the screen finishes.
     */
    @Test
    public void vpnAdsPathFromPingToConnectedBroadcast() throws Exception {
        set(ConfigKeys.LOAD_ADS_BY_VPN, true);
        set(ConfigKeys.INT_CON_ACTIVE, true);
        set(ConfigKeys.INTERSTITIAL_CONNECT_AD_UNIT, AD_UNIT);
        // Try-with-resources closes the listening socket even when an assertion fails.
        try (ServerSocket server = Host.vpnServer(false)) {
            ConnectingActivity activity = open();
            // The VPN stand-in answers key 6 with key 61 and the measured ping.
            await(activity::isConnectedUiShown);
            assertNotNull(activity.interstitialAd);
            assertEquals(View.VISIBLE, activity.getBinding().g.getVisibility());
            activity.getBinding().d.performClick();
            idle(0);
            assertTrue(broadcasts().contains(CONNECTED));
            assertTrue(activity.isFinishing());
        }
    }

    /**
     * Direct path: no service broadcast goes out for a ping, and CONNECT is missing right after
     * the click but present after one looper pass, which pins the ad to run between the click and
     * the connect.
     */
    @Test
    public void directPathConnectsAfterTheAd() {
        set(ConfigKeys.INT_CON_ACTIVE, true);
        set(ConfigKeys.INTERSTITIAL_CONNECT_AD_UNIT, AD_UNIT);
        ConnectingActivity activity = open();
        assertFalse(broadcasts().contains("com.bird.vpn.birdvpn2023.action.service"));
        idle(0);
        assertTrue(activity.isConnectedUiShown());
        activity.getBinding().d.performClick();
        assertFalse(broadcasts().contains(CONNECT));
        idle(0);
        assertTrue(broadcasts().contains(CONNECT));
        assertTrue(activity.isFinishing());
    }

    /**
     * An ad unit that cannot load makes the load fail and logs the failure; with no ad to wait
     * for, the click sends CONNECT without another idle.
     */
    @Test
    public void directPathConnectsWhenTheAdFailsToLoad() {
        set(ConfigKeys.REW_INT_CON_ACTIVE, true);
        set(ConfigKeys.REWARD_INTERSTITIAL_CONNECT_AD_UNIT, "not-an-ad-unit");
        ConnectingActivity activity = open();
        idle(0);
        assertTrue(Host.logged("RewIntConAdFailedToLoad8_0"));
        assertTrue(activity.isConnectedUiShown());
        activity.getBinding().d.performClick();
        assertTrue(broadcasts().contains(CONNECT));
        assertTrue(activity.isFinishing());
    }

    /**
     * A closed port makes the measured ping -1, which leads to the cannot-connect screen with the
     * value in text g, the button relabelled, view e shown and STOP already sent; a click then
     * only closes the screen.
     */
    @Test
    public void pingOfMinusOneOr6000CannotConnect() throws Exception {
        set(ConfigKeys.LOAD_ADS_BY_VPN, true);
        try (ServerSocket closed = Host.vpnServer(true)) {
            ConnectingActivity failed = open();
            // Nothing listens at the server, so the stand-in measures -1.
            await(failed::isCannotConnectUiShown);
            assertEquals("Server not reachable: -1 ms", failed.getBinding().g.getText().toString());
            assertEquals("Select new server", failed.getBinding().d.getText().toString());
            assertEquals(View.VISIBLE, failed.getBinding().e.getVisibility());
            assertTrue(broadcasts().contains(STOP));
            failed.getBinding().d.performClick();
            assertTrue(failed.isFinishing());
        }
        // The stand-in now answers each new screen with a ping that passes.
        try (ServerSocket server = Host.vpnServer(false)) {
            ConnectingActivity slow = open();
            // 6000 is still treated as unreachable while 5999 passes, so the cut-off lies between
            // the two.
            ping(slow, "6000");
            assertTrue(slow.isCannotConnectUiShown());
            ConnectingActivity fast = open();
            ping(fast, "5999");
            assertFalse(fast.isCannotConnectUiShown());
            assertEquals("Server available: 5999 ms", fast.getConnectionText());
        }
    }

    /**
     * With both rewarded and plain connect ads on, only the rewarded one loads; the click shows
     * it, its dismissal clears the field to null, and only then does CONNECT go out.
     */
    @Test
    public void rewardedAdComesBeforeThePlainOne() {
        set(ConfigKeys.REW_INT_CON_ACTIVE, true);
        set(ConfigKeys.REWARD_INTERSTITIAL_CONNECT_AD_UNIT, AD_UNIT);
        set(ConfigKeys.INT_CON_ACTIVE, true);
        set(ConfigKeys.INTERSTITIAL_CONNECT_AD_UNIT, AD_UNIT);
        ConnectingActivity activity = open();
        idle(0);
        assertNotNull(activity.rewardedInterstitialAd);
        assertNull(activity.interstitialAd);
        activity.getBinding().d.performClick();
        idle(0);
        assertTrue(Host.logged("RewIntConAdDismissedFullScreenContent8_0"));
        assertNull(activity.rewardedInterstitialAd);
        assertTrue(broadcasts().contains(CONNECT));
        assertTrue(activity.isFinishing());
    }

    /**
     * The gate checks build on one another: an Iranian user blocks the native ad,
     * BANNER_NATIVE3_IN_IRAN lifts that block, and ads-by-VPN while CONNECTION_STATUS is true
     * blocks it again. The same screen is asked each time, so the gate is expected to read the
     * settings at every call.
     */
    @Test
    public void nativeAdLoadsOnlyWhenItsGatePasses() {
        set(ConfigKeys.BANNER_NATIVE_ACTIVE_3, true);
        set(ConfigKeys.BANNER_NATIVE_AD_UNIT_3, AD_UNIT);
        ConnectingActivity activity = open();
        idle(0);
        assertNotNull(activity.getNativeAd());
        // The ad shows its headline in the container.
        NativeAdView adView = (NativeAdView) activity.getBinding().b.getChildAt(0);
        assertEquals("Ad " + AD_UNIT, ((TextView) adView.getChildAt(0)).getText().toString());

        set(ConfigKeys.IS_IRANIAN_USER, true);
        assertFalse(activity.shouldShowNativeAd());
        set(ConfigKeys.BANNER_NATIVE3_IN_IRAN, true);
        assertTrue(activity.shouldShowNativeAd());
        set(ConfigKeys.LOAD_ADS_BY_VPN, true);
        set(ConfigKeys.CONNECTION_STATUS, true);
        assertFalse(activity.shouldShowNativeAd());

        set(ConfigKeys.BANNER_NATIVE_ACTIVE_3, false);
        set(ConfigKeys.LOAD_ADS_BY_VPN, false);
        // With the slot off and ads-by-VPN off, a fresh screen hides container b entirely.
        ConnectingActivity without = open();
        assertEquals(View.GONE, without.getBinding().b.getVisibility());
    }

    /**
     * Back alone does not close the screen while the check is running, but pausing it closes it
     * and sends STOP on the way out.
     */
    @Test
    public void leavingBeforeTheCheckEndsStopsTheVpn() throws Exception {
        set(ConfigKeys.LOAD_ADS_BY_VPN, true);
        set(ConfigKeys.CONNECT_DELAY, 5);
        try (ServerSocket closed = Host.vpnServer(true)) {
            ActivityController<ConnectingActivity> controller = Robolectric.buildActivity(ConnectingActivity.class).setup();
            controller.get().onBackPressed();
            assertFalse(controller.get().isFinishing());
            controller.pause();
            assertTrue(broadcasts().contains(STOP));
            assertTrue(controller.get().isFinishing());

            // After a ping of -1, CONNECT_DELAY leaves the cannot-connect state standing.
            ConnectingActivity failed = open();
            await(failed::isCannotConnectUiShown);
            // 5000 ms covers a CONNECT_DELAY of 5 read as seconds, yet the failed screen neither
            // closes nor reports itself connected.
            idle(5000);
            assertFalse(failed.isFinishing());
            assertFalse(broadcasts().contains(CONNECTED));
        }
        // CONNECT_DELAY ends a wait that no ping answers: direct mode with no network asks for
        // neither a ping nor an ad.
        set(ConfigKeys.LOAD_ADS_BY_VPN, false);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setDefaultNetworkActive(false);
        ConnectingActivity waiting = open();
        // Worked timing for the 5-second delay: at 4000 ms the screen is still open, and 1000 ms
        // more reaches the delay, so the screen closes by the connected route with the flag set
        // and CONNECTED sent.
        idle(4000);
        assertFalse(waiting.isFinishing());
        idle(1000);
        assertTrue(waiting.isFinishing());
        assertTrue(waiting.isLeavingAfterConnect);
        assertTrue(broadcasts().contains(CONNECTED));
    }
}
