// Stand-in for Google Mobile Ads' NativeAd: a loaded native ad with its headline, released by
// destroy().
package com.google.android.gms.ads.nativead;

public class NativeAd {
    private final String headline;
    public boolean destroyed;

    public NativeAd(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }

    public void destroy() {
        destroyed = true;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
