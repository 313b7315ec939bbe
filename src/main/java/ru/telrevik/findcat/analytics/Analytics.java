/*
 * Logs named Firebase Analytics events, each with at most one string parameter taken from an
 * analytics enum's toString. One shared instance keeps a weak reference to the context from the
 * latest getInstance call; each event method checks that this context still exists and otherwise
 * drops the event.
 */
package ru.telrevik.findcat.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.ref.WeakReference;

public class Analytics {

    private static final Analytics INSTANCE = new Analytics();
    /**
     * Weak, so a passed activity can still be garbage collected; once it is, events are skipped
     * until getInstance is called again.
     */
    private WeakReference<Context> context;

    private Analytics() {
    }

    public void eventRateGame() {

        if (isContext()) {
            Bundle bundle = new Bundle();

            // Logged with an empty bundle, so this event carries no parameters.
            FirebaseAnalytics.getInstance(getContext()).logEvent("RateGame", bundle);
        }
    }

    public void eventSocial(AnalyticsSocial social) {

        if (isContext()) {
            Bundle bundle = new Bundle();
            bundle.putString("Network", social.toString());

            FirebaseAnalytics.getInstance(getContext()).logEvent("Social", bundle);
        }
    }

    public void eventSearch(AnalyticsSearch section) {

        if (isContext()) {
            Bundle bundle = new Bundle();
            bundle.putString("Section", section.toString());

            FirebaseAnalytics.getInstance(getContext()).logEvent("Search", bundle);
        }
    }

    public void eventPurchase(AnalyticsPurchases buy) {

        if (isContext()) {
            Bundle bundle = new Bundle();
            bundle.putString("Buy", buy.toString());

            FirebaseAnalytics.getInstance(getContext()).logEvent("Purchase", bundle);
        }
    }

    public void eventStartGame(AnalyticsStartGame complexity) {

        if (isContext()) {
            Bundle bundle = new Bundle();
            bundle.putString("Complexity", complexity.toString());

            FirebaseAnalytics.getInstance(getContext()).logEvent("StartGame", bundle);
        }
    }

    private Context getContext() {
        // Called only after isContext returned true.
        return context.get();
    }

    private boolean isContext() {
        // The field is null before the first getInstance call, and the referent may be cleared
        // later.
        return context != null && context.get() != null;
    }

    public static Analytics getInstance(Context context) {
        // Each call replaces the stored context, so use it in a chain such as
        // Analytics.getInstance(ctx).eventSearch(section) with a context that is still alive.
        INSTANCE.context = new WeakReference<>(context);

        return INSTANCE;
    }
}
