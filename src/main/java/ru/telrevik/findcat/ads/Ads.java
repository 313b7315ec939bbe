/*
 * Holds one process-wide instance that starts the Mobile Ads SDK, creates the banner, rewarded and
 * interstitial helpers, and hands them out through static getters.
 */
package ru.telrevik.findcat.ads;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

public class Ads {

    private static final Ads INSTANCE = new Ads();

    private Interstitial interstitial;
    private Rewarded rewarded;
    private Banner banner;

    /**
     * Must run before the getters or setEnabled are used, because until then all three helper
     * fields are null.
     */
    public void init(Context context) {

        MobileAds.initialize(context.getApplicationContext());
        banner = new Banner();
        rewarded = new Rewarded(context);
        interstitial = new Interstitial(context);
    }

    /**
     * Only banner and interstitial follow this switch; the rewarded helper is left as it is.
     */
    public void setEnabled(boolean isEnabled) {
        banner.setEnabled(isEnabled);
        interstitial.setEnabled(isEnabled);
    }

    public static Interstitial getInterstitial() {
        return INSTANCE.interstitial;
    }

    public static Rewarded getRewarded() {
        return INSTANCE.rewarded;
    }

    public static Banner getBanner() {
        return INSTANCE.banner;
    }

    public static Ads get() {
        return INSTANCE;
    }
}
