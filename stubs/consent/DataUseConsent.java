// Stand-in for Chartboost's data use consent value.
package consent;

public final class DataUseConsent {
    public final ConsentType type;

    public DataUseConsent(ConsentType type) {
        this.type = type;
    }

    public enum ConsentType {
        NON_BEHAVIORAL
    }
}
