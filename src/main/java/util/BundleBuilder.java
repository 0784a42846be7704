package util;

import android.os.Bundle;

/**
 * Builds the label/detail Bundle that every analytics event carries. The callers know it as of,
 * create and build.
 */
public final class BundleBuilder {
    public static Bundle of(String labelKey, String label, String detailKey, String detail) {
        Bundle bundle = new Bundle();
        bundle.putString(labelKey, label);
        bundle.putString(detailKey, detail);
        return bundle;
    }

    public static Bundle create(String labelKey, String label, String detailKey, String detail) {
        return of(labelKey, label, detailKey, detail);
    }

    public static Bundle build(String labelKey, String label, String detailKey, String detail) {
        return of(labelKey, label, detailKey, detail);
    }
}
