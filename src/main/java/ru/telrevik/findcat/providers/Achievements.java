/*
 * Keeps local progress in the Achievements preferences store: a running count of found cats, and
 * for each achievement code the time of its first completion.
 */
package ru.telrevik.findcat.providers;

import android.content.Context;

import ru.telrevik.findcat.zlib.utils.PreferencesHelper;

public class Achievements {

    private PreferencesHelper preferences;

    public Achievements(Context context) {
        preferences = new PreferencesHelper(context,"Achievements");
    }

    public void findCatSuccess(){
        int cnt = preferences.getInt("Success",0);
        // Read-then-write increment: 3 stored becomes 4, and a missing value becomes 1.
        preferences.set("Success",cnt+1);
    }

    public int getFindCatSuccessCnt(){
        return preferences.getInt("Success",0);
    }

    public void compleleAchievement(String achievementCode){
        long val = preferences.getLong("Achievement"+achievementCode,0);
        // Only the first completion is stored; later calls keep the timestamp, and 0 means not
        // completed.
        if(val < 1){
            preferences.set("Achievement"+achievementCode,System.currentTimeMillis());
        }
    }

    public long getCompleleAchievement(String achievementCode){
        return preferences.getLong("Achievement"+achievementCode,0);
    }
}
