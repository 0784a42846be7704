package logging;

import android.util.Log;

import privacy.TapjoyController;

/**
 * Logs the errors that the ad set-up catches, and hands out the one Tapjoy privacy controller.
 */
public final class AdLogger {
    private static final TapjoyController TAPJOY_CONTROLLER = new TapjoyController();

    public static void logError(String tag, String method, Exception e, String detail) {
        Log.e(tag, method + ": " + detail, e);
    }

    public static void logException(String tag, String method, Exception e, String detail) {
        logError(tag, method, e, detail);
    }

    public static TapjoyController getTapjoyController() {
        return TAPJOY_CONTROLLER;
    }

    public static TapjoyController getTapjoyPrivacyPolicy() {
        return TAPJOY_CONTROLLER;
    }
}
