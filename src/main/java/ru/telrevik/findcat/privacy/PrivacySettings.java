/*
 * Stores acceptance of the privacy policy as a boolean in the PrivacySettings preferences store;
 * an unset flag reads as not confirmed.
 */
package ru.telrevik.findcat.privacy;

import android.content.Context;

import ru.telrevik.findcat.zlib.utils.PreferencesHelper;

public class PrivacySettings {

    private PreferencesHelper preferences;

    public PrivacySettings(Context context) {
        preferences = new PreferencesHelper(context,"PrivacySettings");
    }

    public boolean isConfirmed(){
        return preferences.getBoolean("Confirmed",false);
    }

    public void setConfirmed(boolean confirm){
        preferences.set("Confirmed",confirm);
    }
}
