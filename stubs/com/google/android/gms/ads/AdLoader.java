// Stand-in for Google Mobile Ads' AdLoader: loads one native ad by StandInFullScreenAd's rule,
// headed with its unit id, hands it to forNativeAd and reports loaded and impression, or reports
// the failure.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public final class AdLoader {
    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * Ignores the request and reports an impression at once, unlike the real AdLoader, which uses
     * the request and reports impressions only when shown.
     */
    public void loadAd(AdRequest request) {
        StandInFullScreenAd.answerLoad(builder.adUnitId, () -> {
            builder.onLoaded.onNativeAdLoaded(new NativeAd("Ad " + builder.adUnitId));
            builder.listener.onAdLoaded();
            builder.listener.onAdImpression();
        }, builder.listener::onAdFailedToLoad);
    }

    public static final class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener onLoaded;
        private AdListener listener;
        public NativeAdOptions options;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onLoaded) {
            this.onLoaded = onLoaded;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            this.options = options;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
