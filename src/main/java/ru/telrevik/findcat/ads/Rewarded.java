/*
 * Loads a rewarded video ad and reports its outcome on the default EventBus: earning a reward
 * posts EventRewardedVideoSuccess, and closing posts EventRewardedVideoClosed and starts loading a
 * fresh ad. The class passes itself as the display callback.
 */
package ru.telrevik.findcat.ads;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import org.greenrobot.eventbus.EventBus;

import ru.telrevik.findcat.events.EventRewardedVideoClosed;
import ru.telrevik.findcat.events.EventRewardedVideoSuccess;

public class Rewarded extends RewardedAdCallback {

    private static final String ID = "ca-app-pub-3940256099942544/5224354917";
    private RewardedAd ad;
    /**
     * Application context, so the helper keeps no activity alive.
     */
    private Context context;

    public Rewarded(Context context) {
        this.context = context.getApplicationContext();
        refresh();
    }

    @Override
    public void onRewardedAdClosed() {
        EventBus.getDefault().post(new EventRewardedVideoClosed());
        // Each close replaces the ad with a newly loading one, so a later show has fresh content
        // once it loads.
        refresh();
    }

    @Override
    public void onUserEarnedReward(@NonNull RewardItem reward) {
        EventBus.getDefault().post(new EventRewardedVideoSuccess());
    }

    /**
     * Does nothing while the ad is still loading; callers can check isLoaded first.
     */
    public void show(Activity activity) {
        if (ad.isLoaded()) {
            ad.show(activity, this);
        }
    }

    public void refresh() {
        ad = new RewardedAd(context, ID);
        ad.loadAd(new AdRequest.Builder().build(), new RewardedAdLoadCallback());
    }

    public boolean isLoaded() {
        return ad.isLoaded();
    }

}
