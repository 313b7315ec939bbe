/*
 * Sets a view's background, either from a Drawable or from a drawable resource loaded through
 * ResourcesCompat.
 */
package ru.telrevik.findcat.zlib.utils;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

public class DrawableUtils {

    public static void setViewBackgroundDrawable(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    public static void setViewBackgroundDrawable(View view, Resources resources, int drawableRes) {
        // The null theme means theme attributes inside the drawable are not resolved.
        setViewBackgroundDrawable(view, ResourcesCompat.getDrawable(resources, drawableRes, null));
    }
}
