// Stand-in for Firebase Analytics (not run here): events are written to the log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {

    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        if (params != null) {
            params.keySet(); // unparcels, so toString shows the contents
        }
        Log.i("FirebaseAnalytics", "logEvent: " + name + " " + params);
    }
}
