// Stand-in for the Google Mobile Ads SDK (not run here): rewarded ad load callback.
package com.google.android.gms.ads.rewarded;

public class RewardedAdLoadCallback {

    public void onRewardedAdLoaded() {
    }
}
