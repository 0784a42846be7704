// Stand-in for Google Mobile Ads' RewardItem: the reward a rewarded ad hands its listener.
package com.google.android.gms.ads.rewarded;

public final class RewardItem {
}
