/*
 * Single shared holder for the app's palette, resolving each R.color entry to an ARGB int once in
 * init and handing the values out through getters. Callers reach it through getInstance. init must
 * run with a Context before any getter, or every getter returns 0. Calling init again overwrites
 * all values from the given Context's resources.
 */
package ru.telrevik.findcat.zlib.theme;

import android.content.Context;
import android.content.res.Resources;

import androidx.core.content.res.ResourcesCompat;

import ru.telrevik.findcat.R;

public class Theme {
    /**
     * Created eagerly at class load, and the private constructor prevents other instances.
     */
    private static final Theme INSTANCE = new Theme();

    /**
     * All color fields hold resolved color ints, not resource ids.
     */
    private int colorPrimary;
    private int colorPrimaryDark;
    private int colorAccent;
    private int colorAccentDark;

    private int colorTextDark;
    private int colorTextMain;
    private int colorTextLight;

    private int colorTouchDark;
    private int colorTouchLight;
    private int colorTouchPrimary;

    private int colorWindowBackground;

    private int colorWhite;

    private int colorTransparent;
    private int colorTranslucentBlack;
    private int colorTranslucentWhite;
    private int colorTranslucentPrimary;

    private Theme() {}

    /**
     * Each color is resolved once from the Context's resources, so later getter calls need no
     * Context.
     */
    public void init(Context context) {
        final Resources resources = context.getResources();

        // The null theme argument means no theme attributes are applied when each color is
        // resolved.
        colorPrimary = ResourcesCompat.getColor(resources, R.color.colorPrimary, null);
        colorPrimaryDark = ResourcesCompat.getColor(resources, R.color.colorPrimaryDark, null);

        colorAccent = ResourcesCompat.getColor(resources, R.color.colorAccent, null);
        colorAccentDark = ResourcesCompat.getColor(resources, R.color.colorAccentDark, null);

        colorTextDark = ResourcesCompat.getColor(resources, R.color.colorTextDark, null);
        colorTextMain = ResourcesCompat.getColor(resources, R.color.colorTextMain, null);
        colorTextLight = ResourcesCompat.getColor(resources, R.color.colorTextLight, null);

        colorTouchDark = ResourcesCompat.getColor(resources, R.color.colorTouchDark, null);
        colorTouchLight = ResourcesCompat.getColor(resources, R.color.colorTouchLight, null);
        colorTouchPrimary = ResourcesCompat.getColor(resources, R.color.colorTouchPrimary, null);

        colorWindowBackground = ResourcesCompat.getColor(resources, R.color.colorWindowBackground, null);

        colorWhite = ResourcesCompat.getColor(resources, R.color.colorWhite, null);

        colorTransparent = ResourcesCompat.getColor(resources, R.color.colorTransparent, null);
        colorTranslucentBlack = ResourcesCompat.getColor(resources, R.color.colorTranslucentBlack, null);
        colorTranslucentWhite = ResourcesCompat.getColor(resources, R.color.colorTranslucentWhite, null);
        colorTranslucentPrimary = ResourcesCompat.getColor(resources, R.color.colorTranslucentPrimary, null);
    }

    public int getColorPrimary() { return colorPrimary; }
    public int getColorPrimaryDark() { return colorPrimaryDark; }

    public int getColorAccent() { return colorAccent; }
    public int getColorAccentDark() { return colorAccentDark; }

    public int getColorTextDark() { return colorTextDark; }
    public int getColorTextMain() { return colorTextMain; }
    public int getColorTextLight() { return colorTextLight; }

    public int getColorTouchDark() { return colorTouchDark; }
    public int getColorTouchLight() { return colorTouchLight; }
    public int getColorTouchPrimary() { return colorTouchPrimary; }

    public int getColorWindowBackground() { return colorWindowBackground; }

    public int getColorWhite() { return colorWhite; }

    public int getColorTransparent() { return colorTransparent; }
    public int getColorTranslucentBlack() { return colorTranslucentBlack; }
    public int getColorTranslucentWhite() { return colorTranslucentWhite; }
    public int getColorTranslucentPrimary() { return colorTranslucentPrimary; }

    /**
     * Returns the same instance on every call, whether or not init has run yet.
     */
    public static Theme getInstance() { return INSTANCE; }
}
