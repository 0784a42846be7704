/*
 * Walks MainActivity through a connect and a disconnect in each mode. Pressing btn_connect only
 * records a started intent under Robolectric, so each test builds the next screen from
 * getNextStartedActivity and drives it, then checks that the main screen's status text follows.
 * The home disconnect ad decides how a disconnect goes: in ads-by-VPN mode the main screen shows
 * it and disconnects itself, while in direct mode it hands over to DisConnectingActivity.
 */
package com.selrabex.jimbo2023.app.ui.home;

import static com.selrabex.jimbo2023.app.Host.await;
import static com.selrabex.jimbo2023.app.Host.broadcasts;
import static com.selrabex.jimbo2023.app.Host.idle;
import static com.selrabex.jimbo2023.app.Host.logged;
import static com.selrabex.jimbo2023.app.Host.set;
import static com.selrabex.jimbo2023.app.Host.AD_UNIT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.bird.vpn.birdvpn2023.R;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.selrabex.jimbo2023.app.Host;
import com.selrabex.jimbo2023.app.ui.ConnectingActivity;
import com.selrabex.jimbo2023.app.ui.DisConnectingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.Collections;

import settings.AppSettings.ConfigKeys;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String STOP = "blackvpnStopV2rayServiceAndDisconnectIntentFilter";

    /**
     * Reads the status line by id; the tests compare it with "Connected" and "Disconnected".
     */
    private static String status(MainActivity main) {
        return ((TextView) main.findViewById(R.id.txt_connection_status)).getText().toString();
    }

    private static void press(MainActivity main) {
        ((Button) main.findViewById(R.id.btn_connect)).performClick();
    }

    @Test
    public void connectsThenDisconnectsWithTheHomeAdInVpnAdsMode() throws Exception {
        set(ConfigKeys.LOAD_ADS_BY_VPN, true);
        set(ConfigKeys.INT_CON_ACTIVE, true);
        set(ConfigKeys.INTERSTITIAL_CONNECT_AD_UNIT, AD_UNIT);
        set(ConfigKeys.INT_DIS_ACTIVE, true);
        set(ConfigKeys.INTERSTITIAL_DISCONNECT_AD_UNIT, AD_UNIT);
        try (ServerSocket server = Host.vpnServer(false)) {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertEquals("Disconnected", status(main));
            press(main);
            // The started intent is passed to the new screen, so any extras MainActivity puts on
            // it reach ConnectingActivity as they would in a real launch.
            Intent started = shadowOf(main).getNextStartedActivity();
            ConnectingActivity connecting = Robolectric.buildActivity(ConnectingActivity.class, started).setup().get();
            await(connecting::isConnectedUiShown);
            connecting.getBinding().d.performClick();
            idle(0);
            assertTrue(connecting.isFinishing());
            // Once the connecting screen has closed, the main screen is expected to read Connected
            // and to hold a loaded disconnect interstitial for the next press.
            assertEquals("Connected", status(main));
            assertNotNull(main.interstitialAd);

            // The second press disconnects in place: within one looper pass the ad is shown and
            // dismissed and the status goes back to Disconnected.
            press(main);
            idle(0);
            assertTrue(logged("IntDisAdDismissedFullScreenContent8_0"));
            assertEquals("Disconnected", status(main));
        }
    }

    @Test
    public void connectsThenDisconnectsThroughTheDisconnectingScreenInDirectMode() {
        // No settings are written here, so this test stays in direct mode with no ads.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        press(main);
        ConnectingActivity connecting = Robolectric.buildActivity(ConnectingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // With no connect ad set, the main button connects at once: the tunnel stand-in comes up.
        connecting.getBinding().d.performClick();
        idle(0);
        assertEquals("Connected", status(main));
        press(main);
        Intent started = shadowOf(main).getNextStartedActivity();
        // In direct mode the second press opens DisConnectingActivity instead; setting it up is
        // enough to flip the status, since it sends STOP during setup.
        assertEquals(DisConnectingActivity.class.getName(), started.getComponent().getClassName());
        Robolectric.buildActivity(DisConnectingActivity.class, started).setup();
        assertEquals("Disconnected", status(main));
    }

    @Test
    public void aHomeAdThatFailsToShowStillDisconnects() {
        set(ConfigKeys.LOAD_ADS_BY_VPN, true);
        set(ConfigKeys.CONNECTION_STATUS, true);
        set(ConfigKeys.INT_DIS_ACTIVE, true);
        set(ConfigKeys.INTERSTITIAL_DISCONNECT_AD_UNIT, AD_UNIT);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(0);
        InterstitialAd shownBefore = main.interstitialAd;
        // The ad is shown and dismissed once, and then the same object is put back in the field,
        // so the press meets an ad that fails to show.
        shownBefore.show(main);
        idle(0);
        set(ConfigKeys.CONNECTION_STATUS, true);
        main.interstitialAd = shownBefore;
        // STOP is counted before the press, so broadcasts sent earlier in the test don't hide
        // whether the failure path still sends exactly one of its own.
        int stops = Collections.frequency(broadcasts(), STOP);
        press(main);
        // Only the start of the logged detail is matched: the ByVPN error prefix followed by the
        // error's domain.
        assertTrue(logged("IntDisAdFailedToShowFullScreenContent8_0 Bundle[{detail=ByVPN - Error:domain:"));
        assertNull(main.interstitialAd);
        assertEquals(stops + 1, Collections.frequency(broadcasts(), STOP));
    }
}
