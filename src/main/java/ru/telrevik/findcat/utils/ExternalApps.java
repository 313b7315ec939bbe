package ru.telrevik.findcat.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import ru.telrevik.findcat.BuildConfig;

public class ExternalApps {

    /**
     * Opens the game's page in the store app, or in the browser where no store app is installed.
     */
    public static void showGooglePlay(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + BuildConfig.APPLICATION_ID)));
        } catch (ActivityNotFoundException e) {
            startBrowser(context, "https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID);
        }
    }

    public static void startBrowser(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
