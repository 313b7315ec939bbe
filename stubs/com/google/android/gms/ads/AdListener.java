// Stand-in for the Google Mobile Ads SDK (not run here): ad event callbacks.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdClosed() {
    }
}
