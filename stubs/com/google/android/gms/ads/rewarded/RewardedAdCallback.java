// Stand-in for the Google Mobile Ads SDK (not run here): rewarded ad show callbacks.
package com.google.android.gms.ads.rewarded;

import androidx.annotation.NonNull;

public abstract class RewardedAdCallback {

    public void onRewardedAdClosed() {
    }

    public abstract void onUserEarnedReward(@NonNull RewardItem reward);
}
