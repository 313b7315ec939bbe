/*
 * Caches Typeface objects by asset path, so each font file is loaded from assets once. The first
 * call for a path creates the typeface, and later calls return the stored one whatever Context
 * they pass.
 */
package ru.telrevik.findcat.zlib.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Fonts from the app's assets, each created once per process.
 */
public class Typefaces {

    private static final Map<String, Typeface> CACHE = new HashMap<>();

    public static Typeface get(Context context, String assetPath) {
        Typeface typeface = CACHE.get(assetPath);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
            CACHE.put(assetPath, typeface);
        }
        return typeface;
    }
}
