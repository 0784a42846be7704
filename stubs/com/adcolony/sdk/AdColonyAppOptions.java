// Stand-in for AdColony's app options (the ad network is not rebuilt): keeps each privacy
// framework's flag given to f and each framework named to e.
package com.adcolony.sdk;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class AdColonyAppOptions {
    public final Map<String, Boolean> frameworkFlags = new HashMap<>();
    public final Set<String> consentedFrameworks = new LinkedHashSet<>();

    public AdColonyAppOptions f(String framework, boolean flag) {
        frameworkFlags.put(framework, flag);
        return this;
    }

    public AdColonyAppOptions e(String framework) {
        consentedFrameworks.add(framework);
        return this;
    }
}
