package ru.telrevik.findcat.zlib.utils;

import java.util.List;

/**
 * android.util.Log under one tag.
 */
public class Log {

    private static final String TAG = "develop";

    public static void d(String message) {
        android.util.Log.d(TAG, message);
    }

    public static void i(String message) {
        android.util.Log.i(TAG, message);
    }

    public static void w(String message) {
        android.util.Log.w(TAG, message);
    }

    /**
     * A null list counts as empty.
     */
    public static int listSize(List list) {
        return list != null ? list.size() : 0;
    }

    /**
     * Writes each element's toString() at debug level.
     */
    public static void listD(List list) {
        if (list != null) {
            for (Object object : list) {
                d(String.valueOf(object));
            }
        }
    }
}
