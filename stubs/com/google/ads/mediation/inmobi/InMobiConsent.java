// Stand-in for the InMobi mediation adapter's consent (the ad network is not rebuilt): keeps the
// consent object it is given.
package com.google.ads.mediation.inmobi;

import org.json.JSONObject;

public final class InMobiConsent {
    public static JSONObject consent;

    public static void updateGDPRConsent(JSONObject consentObject) {
        consent = consentObject;
    }
}
