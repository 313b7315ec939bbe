/*
 * Wraps one full-screen ad that loads when constructed and reloads each time it is closed, and
 * shows it at most once per two-minute pause.
 */
package ru.telrevik.findcat.ads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Interstitial {

    private static final String ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    /**
     * Two minutes in milliseconds: 2 * 60 * 1000 = 120000.
     */
    private static final long PAUSE = 2 * 60 * 1000;

    /**
     * Static, so the pause is shared by every instance; starting at 0 lets the first check pass,
     * since the current time minus 0 far exceeds the pause.
     */
    private static long lastShow;

    private InterstitialAd ad;
    private boolean enabled = true;

    public Interstitial(Context context) {

        ad = new InterstitialAd(context.getApplicationContext());
        ad.setAdUnitId(ID);
        ad.loadAd(new AdRequest.Builder().build());

        ad.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                ad.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    public void show() {

        // The ad shows, and lastShow changes, only when all three conditions hold.
        if (enabled && isReadyTime() && ad.isLoaded()) {
            // The time is recorded before showing, so a call 60000 ms later fails isReadyTime.
            lastShow = System.currentTimeMillis();
            ad.show();
        }
    }

    public boolean isReadyTime() {
        return System.currentTimeMillis() - lastShow >= PAUSE;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
