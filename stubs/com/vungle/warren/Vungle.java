// Stand-in for Vungle (the ad network is not rebuilt): keeps the consent it is given.
package com.vungle.warren;

public final class Vungle {
    public static Consent consentStatus;
    public static String consentMessageVersion;
    public static Consent ccpaStatus;

    public static void updateConsentStatus(Consent consent, String messageVersion) {
        consentStatus = consent;
        consentMessageVersion = messageVersion;
    }

    public static void updateCCPAStatus(Consent consent) {
        ccpaStatus = consent;
    }

    public enum Consent {
        OPTED_IN
    }
}
