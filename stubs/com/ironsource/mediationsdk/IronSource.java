// Stand-in for IronSource (the ad network is not rebuilt): keeps the consent, the meta data and
// whether the app is paused.
package com.ironsource.mediationsdk;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public final class IronSource {
    public static boolean consent;
    public static final Map<String, String> metaData = new HashMap<>();
    public static boolean paused;

    public static void setConsent(boolean value) {
        consent = value;
    }

    public static void setMetaData(String key, String value) {
        metaData.put(key, value);
    }

    public static void onPause(Activity activity) {
        paused = true;
    }

    public static void onResume(Activity activity) {
        paused = false;
    }
}
