// Stand-in for the Google Mobile Ads SDK (not run here): a rewarded ad that loads at once and,
// when shown, grants 1 "hint" and closes.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class RewardedAd {

    private static final RewardItem REWARD = new RewardItem() {
        @Override
        public int getAmount() {
            return 1;
        }

        @Override
        public String getType() {
            return "hint";
        }
    };

    private final String adUnitId;
    private boolean loaded;

    public RewardedAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        loaded = true;
        callback.onRewardedAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity, RewardedAdCallback callback) {
        if (!loaded) {
            return;
        }
        loaded = false; // a rewarded ad shows once
        Log.i("Ads", "RewardedAd: show " + adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onUserEarnedReward(REWARD);
            callback.onRewardedAdClosed();
        });
    }
}
