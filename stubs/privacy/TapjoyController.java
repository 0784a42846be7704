// Stand-in for Tapjoy's privacy policy (the ad network is not rebuilt): keeps which consents were
// applied.
package privacy;

public final class TapjoyController {
    public boolean gdprConsent;
    public boolean userConsent;
    public boolean usPrivacy;

    public void applyGdprConsent() {
        gdprConsent = true;
    }

    public void applyUserConsent() {
        userConsent = true;
    }

    public void applyUsPrivacy() {
        usPrivacy = true;
    }
}
