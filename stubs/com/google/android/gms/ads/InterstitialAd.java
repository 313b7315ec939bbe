// Stand-in for the Google Mobile Ads SDK (not run here): an interstitial that loads at once
// and closes as soon as it is shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {

    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        Log.i("Ads", "InterstitialAd: show " + adUnitId);
        loaded = false;
        AdListener current = listener;
        if (current != null) {
            new Handler(Looper.getMainLooper()).post(current::onAdClosed);
        }
    }
}
