// Stand-in for Tapjoy's adapter class and its network extras: a Bundle with the debug flag.
package com.google.ads.mediation.tapjoy;

import android.os.Bundle;

public final class TapjoyAdapter {
    public static final class TapjoyExtrasBundleBuilder {
        private boolean debug;

        public TapjoyExtrasBundleBuilder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Bundle build() {
            Bundle extras = new Bundle();
            extras.putBoolean("enable_debug", debug);
            return extras;
        }
    }
}
