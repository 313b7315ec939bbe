/*
 * Small helpers for layout units, EventBus registration, the network state and inflating layouts.
 */
package ru.telrevik.findcat.zlib.utils;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;

public class Utils {

    public static float dpToPx(Resources resources, float dp) {
        // Scales by the display density: at density 2.0, 16 dp gives 32 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    /**
     * Registering an object that is already registered does nothing.
     */
    public static void eventBusRegister(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    /**
     * Unregistering an object that is not registered does nothing, so register and unregister
     * calls need not be paired.
     */
    public static void eventBusUnregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /**
     * True only when an active network reports itself connected. A missing ConnectivityManager or
     * no active network gives false.
     */
    public static boolean isConnection(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    /**
     * With attach false, parent only supplies layout parameters, and the inflated root is returned
     * unattached.
     */
    public static View viewCreate(Context context, int layoutRes, ViewGroup parent, boolean attach) {
        return LayoutInflater.from(context).inflate(layoutRes, parent, attach);
    }
}
