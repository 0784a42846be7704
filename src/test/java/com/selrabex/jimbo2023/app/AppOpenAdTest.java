/*
 * Drives App and MainActivity together under Robolectric to check when app-open ads load, show and
 * are held. The settings are written with Host.set, and the time is moved with Host.idle. Shows
 * are counted from the logged show events. One app-open ad is shown at most per home screen. A
 * later ad waits for the next home screen. An ad that is 4 hours old is replaced.
 */
package com.selrabex.jimbo2023.app;

import static com.selrabex.jimbo2023.app.Host.broadcasts;
import static com.selrabex.jimbo2023.app.Host.idle;
import static com.selrabex.jimbo2023.app.Host.logged;
import static com.selrabex.jimbo2023.app.Host.set;
import static com.selrabex.jimbo2023.app.Host.AD_UNIT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.selrabex.jimbo2023.app.ui.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import settings.AppSettings.ConfigKeys;
import time.TimeUtils;

@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {
    private final App app = (App) RuntimeEnvironment.getApplication();

    @Test
    public void loadsAtStartAndShowsOverTheHomeScreen() {
        set(ConfigKeys.APP_OPEN_AD_UNIT, AD_UNIT);
        // The host made App before the test could set the unit id: start it again.
        app.onCreate();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Right after setup, the ad is held but not yet shown, and the show count moves only after
        // idle.
        AppOpenAd first = app.getAppOpenState().ad;
        assertNotNull(first);
        assertTrue(logged("AppOpenAdLoaded8_0"));
        assertEquals(0, shows());
        idle(500);
        assertEquals(1, shows());
        assertTrue(logged("AppOpenAdDismissedFullScreenContent8_0"));
        assertFalse(app.getAppOpenState().showing);
        // The next ad loads after the dismissal and is held, not shown over the same home screen.
        AppOpenAd next = app.getAppOpenState().ad;
        assertNotSame(first, next);
        // This home screen has already set appOpenAdShown, so it ignores later "open-app-loaded"
        // broadcasts and the next ad stays held.
        idle(1000);
        assertEquals(1, shows());
        assertSame(next, app.getAppOpenState().ad);
        // Opening the home screen again shows the held one at once.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(2, shows());
        idle(1000);
        assertEquals(2, shows());
    }

    private static long shows() {
        // The trailing space matches the exact event name, so each show is counted once.
        return Host.events().stream().filter(msg -> msg.startsWith("AppOpenAdShowedFullScreenContent8_0 ")).count();
    }

    @Test
    public void aMalformedUnitIdShowsNothing() {
        set(ConfigKeys.APP_OPEN_AD_UNIT, "malformed");
        app.onCreate();
        Robolectric.buildActivity(MainActivity.class).setup();
        idle(1000);
        // A failed load still sends perform_action, and loading is cleared, so a later load can
        // start.
        assertTrue(broadcasts().contains("perform_action"));
        assertTrue(logged("AppOpenAdFailedToLoad8_0"));
        assertNull(app.getAppOpenState().ad);
        assertFalse(app.getAppOpenState().loading);
        assertFalse(logged("AppOpenAdShowedFullScreenContent8_0"));
    }

    @Test
    public void noShowWhileOneIsShowingAndA4HoursOldAdIsReplaced() {
        set(ConfigKeys.APP_OPEN_AD_UNIT, AD_UNIT);
        // Loads directly, without running onCreate again.
        app.loadAppOpenAd();
        idle(1000);
        App.AppOpenAdState state = app.getAppOpenState();
        AppOpenAd stale = state.ad;
        // While showing is true, App.showAppOpenAd returns true without showing anything. This
        // screen therefore marks itself done and never shows an ad.
        state.showing = true;
        Robolectric.buildActivity(MainActivity.class).setup();
        state.showing = false;
        // A home screen that opens holding a 4-hour-old ad drops it and shows the one loaded instead.
        state.loadTime = TimeUtils.now() - App.APP_OPEN_AD_MAX_AGE_MS;
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(0, shows());
        assertNotSame(stale, state.ad);
        idle(500);
        assertEquals(1, shows());
        idle(1000);
        assertEquals(1, shows());
        // At 14,340,000 ms old, the ad is under the limit, so the next home screen shows it at
        // once.
        state.loadTime = TimeUtils.now() - App.APP_OPEN_AD_MAX_AGE_MS + 60_000;
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(2, shows());
    }
}
