/*
 * Checks that ConfigKeys reads typed values from the app's preferences. Keys that were never set
 * give false, null and 0. Values written through a key's own setter, or through Host.set straight
 * into the preferences, come back as the same type.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.selrabex.jimbo2023.app.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import settings.AppSettings.ConfigKeys;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {
    @Test
    public void keepsEachTypeAndGivesTheDefaults() {
        assertFalse(ConfigKeys.INT_CON_ACTIVE.getBoolean());
        assertNull(ConfigKeys.INTERSTITIAL_CONNECT_AD_UNIT.getString());
        assertEquals(0, ConfigKeys.CONNECT_DELAY.getInt());

        ConfigKeys.CONNECTION_STATUS.setBoolean(true);
        Host.set(ConfigKeys.INTERSTITIAL_CONNECT_AD_UNIT, "unit");
        Host.set(ConfigKeys.CONNECT_DELAY, 7);
        assertTrue(ConfigKeys.CONNECTION_STATUS.getBoolean());
        // Setting one boolean key leaves the other boolean keys at their default of false.
        assertFalse(ConfigKeys.LOAD_ADS_BY_VPN.getBoolean());
        assertEquals("unit", ConfigKeys.INTERSTITIAL_CONNECT_AD_UNIT.getString());
        assertEquals(7, ConfigKeys.CONNECT_DELAY.getInt());
    }
}
