// Stand-in for Chartboost's consent set-up (the ad network is not rebuilt): keeps the data use
// consent it is given, under both names that the callers use.
package adconsent;

import android.content.Context;

import consent.DataUseConsent;

public final class ChartboostConsentSetter {
    public static DataUseConsent consent;

    public static void addConsent(Context context, DataUseConsent dataUseConsent) {
        consent = dataUseConsent;
    }

    public static void addDataUseConsent(Context context, DataUseConsent dataUseConsent) {
        addConsent(context, dataUseConsent);
    }
}
