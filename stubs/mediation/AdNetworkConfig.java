// Stand-in for AdColony's network extras (the ad network is not rebuilt): four static flags, handed
// to an ad request in a Bundle.
package mediation;

import android.os.Bundle;

public final class AdNetworkConfig {
    public static boolean showPrePopup;
    public static boolean showPostPopup;
    public static boolean isChild;
    public static boolean hasConsent;

    public static Bundle buildAdColonyExtras() {
        Bundle extras = new Bundle();
        extras.putBoolean("show_pre_popup", showPrePopup);
        extras.putBoolean("show_post_popup", showPostPopup);
        extras.putBoolean("is_child", isChild);
        extras.putBoolean("has_consent", hasConsent);
        return extras;
    }

    public static Bundle adColonyExtras() {
        return buildAdColonyExtras();
    }
}
