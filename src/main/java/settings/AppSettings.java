package settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.selrabex.jimbo2023.app.App;

/**
 * The app's settings, kept in its SharedPreferences under each key's name, where the remote
 * settings write them. Each key's default stands beside it: ads off, ad units unset, numbers 0.
 */
public final class AppSettings {
    public static final String PREFERENCES = "app_settings";

    public enum ConfigKeys {
        LOAD_ADS_BY_VPN(false),
        CONNECTION_STATUS(false),
        IS_CONNECTING_ACTIVITY_NOT_SEEN(false),
        IS_IRANIAN_USER(false),
        // Seconds after which the connecting screen ends its wait; 0 or less never.
        CONNECT_DELAY(0),
        REW_INT_CON_ACTIVE(false),
        REWARD_INTERSTITIAL_CONNECT_AD_UNIT(null),
        INT_CON_ACTIVE(false),
        INTERSTITIAL_CONNECT_AD_UNIT(null),
        REW_INT_DIS_ACTIVE(false),
        REWARD_INTERSTITIAL_DIS_CONNECT_AD_UNIT(null),
        INT_DIS_ACTIVE(false),
        INTERSTITIAL_DISCONNECT_AD_UNIT(null),
        BANNER_NATIVE_ACTIVE_3(false),
        BANNER_NATIVE_AD_UNIT_3(null),
        BANNER_NATIVE3_IN_IRAN(false),
        APP_OPEN_AD_UNIT(null);

        private final Object defaultValue;

        ConfigKeys(Object defaultValue) {
            this.defaultValue = defaultValue;
        }

        public boolean getBoolean() {
            return preferences().getBoolean(name(), (Boolean) defaultValue);
        }

        public String getString() {
            return preferences().getString(name(), (String) defaultValue);
        }

        public int getInt() {
            return preferences().getInt(name(), (Integer) defaultValue);
        }

        public void setBoolean(boolean value) {
            preferences().edit().putBoolean(name(), value).apply();
        }
    }

    private static SharedPreferences preferences() {
        return App.appContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
