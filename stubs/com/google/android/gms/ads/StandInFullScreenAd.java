// Part of the stand-in for Google Mobile Ads (the ad service is not rebuilt): how its ads load and show.
// A unit id of the form ca-app-pub-<digits>/<digits> loads an ad, any other fails with code 1; the
// answer comes later on the main looper. The first show reports showed and impression, then posts
// the dismissal as if the user closed the ad at once; a second show of the same ad fails to show.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public abstract class StandInFullScreenAd {
    private static final String DOMAIN = "com.google.android.gms.ads";

    private FullScreenContentCallback callback;
    private boolean shown;

    public static void answerLoad(String adUnitId, Runnable onLoaded, Consumer<LoadAdError> onFailed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId != null && adUnitId.matches("ca-app-pub-\\d+/\\d+")) {
                onLoaded.run();
            } else {
                onFailed.accept(new LoadAdError(1, "Invalid ad unit ID", DOMAIN));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    protected final void present(Runnable onReward) {
        if (shown) {
            callback.onAdFailedToShowFullScreenContent(new AdError(0, "The ad has already been shown.", DOMAIN));
            return;
        }
        shown = true;
        callback.onAdShowedFullScreenContent();
        callback.onAdImpression();
        onReward.run();
        new Handler(Looper.getMainLooper()).post(callback::onAdDismissedFullScreenContent);
    }
}
