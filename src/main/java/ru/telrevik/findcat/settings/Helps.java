/*
 * Tracks the help count in the Helps preferences store, starting at 5 when nothing is saved, and
 * flags purchase identifiers already credited.
 */
package ru.telrevik.findcat.settings;

import android.content.Context;

import ru.telrevik.findcat.zlib.utils.PreferencesHelper;

public class Helps {

    private static final int DEFAULT_HELPS = 5;

    private PreferencesHelper preferences;

    public Helps(Context context) {
        preferences = new PreferencesHelper(context,"Helps");
    }

    public int getHelps(){
        return preferences.getInt("Helps",DEFAULT_HELPS);
    }

    public void setHelps(int count){
        preferences.set("Helps",count);
    }

    public void addHelps(int count){
        setHelps(getHelps()+count);
    }

    public void addHelps(int count,String purchase){
        setHelps(getHelps()+count);
        // The flag Helps+purchase lets isAddedPurchase detect a credited purchase; for example, a
        // fresh store plus 10 gives 15.
        preferences.set("Helps"+purchase,true);
    }

    public boolean isAddedPurchase(String purchase){
        return preferences.getBoolean("Helps"+purchase,false);
    }
}
