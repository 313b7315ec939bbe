/*
 * Shows or hides the avBanner view of a given activity, depending on a flag that Ads sets.
 */
package ru.telrevik.findcat.ads;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import ru.telrevik.findcat.R;

public class Banner {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void show(Activity activity) {
        AdView adView = activity.findViewById(R.id.avBanner);

        // Activities without that view are skipped.
        if (adView != null) {

            // While enabled, every show call makes a fresh ad request.
            if (enabled) {
                adView.setVisibility(View.VISIBLE);
                adView.loadAd(new AdRequest.Builder().build());
            } else {
                adView.setVisibility(View.GONE);
            }
        }
    }
}
