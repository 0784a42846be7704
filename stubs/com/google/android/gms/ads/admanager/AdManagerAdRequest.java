// Stand-in for Google Mobile Ads' AdManagerAdRequest and its Builder.
package com.google.android.gms.ads.admanager;

import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AdManagerAdRequest extends AdRequest {
    private AdManagerAdRequest(Map<Class<?>, Bundle> networkExtras) {
        super(networkExtras);
    }

    public static final class Builder {
        private final Map<Class<?>, Bundle> networkExtras = new LinkedHashMap<>();

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        /**
         * Carries only network extras, unlike the SDK's request with its targeting and keywords.
         */
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(new LinkedHashMap<>(networkExtras));
        }
    }
}
