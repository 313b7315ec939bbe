/*
 * Loads an image from the app's assets into a Bitmap, returning null when the asset cannot be
 * opened or read.
 */
package ru.telrevik.findcat.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {

    public static Bitmap getBitmapFromAsset(Context context, String strName) {
        AssetManager assetManager = context.getAssets();

        InputStream istr = null;
        Bitmap bitmap = null;
        try {
            istr = assetManager.open(strName);
            // decodeStream gives null for data it cannot decode, and an IOException from open
            // leaves bitmap at null.
            bitmap = BitmapFactory.decodeStream(istr);
            istr.close();
        } catch (IOException e) {
        }

        return bitmap;
    }

}
