/*
 * Application subclass whose onCreate sets up shared services once per process: Firebase first,
 * then ads, theme, billing and the HTTP helper, each given the application context.
 */
package ru.telrevik.findcat;

import android.app.Application;

import com.google.firebase.FirebaseApp;

import ru.telrevik.findcat.ads.Ads;
import ru.telrevik.findcat.billing.Billing;
import ru.telrevik.findcat.zlib.network.HttpHelper;
import ru.telrevik.findcat.zlib.theme.Theme;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        FirebaseApp.initializeApp(this);
        Ads.get().init(getApplicationContext());
        Theme.getInstance().init(getApplicationContext());
        Billing.getInstance().setContext(getApplicationContext());
        // onCreate runs on the main thread, which this factory's name asks for.
        HttpHelper.createInstanceFromUiThread(getApplicationContext());
    }
}
