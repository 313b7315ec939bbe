/*
 * Wraps one private SharedPreferences file picked by name. Getters return defValue when the key is
 * absent, and each set writes one key with apply, which updates memory at once and writes to disk
 * later.
 */
package ru.telrevik.findcat.zlib.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One named SharedPreferences file.
 */
public class PreferencesHelper {

    private SharedPreferences preferences;

    public PreferencesHelper(Context context, String name) {
        // Opening the same name gives the same file, so two helpers created with one name share
        // their values.
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void set(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void set(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void set(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
