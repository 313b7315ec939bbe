/*
 * Finds the smoke's start point and cloud size for the current screen. The start point is given as
 * fractions of a 1280 by 720 reference frame. That frame is scaled to cover the screen, and the
 * overflowing side is cropped equally on both ends. The cloud size is a fixed dp value converted
 * to pixels.
 */
package ru.telrevik.findcat.ui.activity.drawers.main;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import ru.telrevik.findcat.zlib.utils.Utils;

public class SmokeMetrics {

    /* Static constants */

    public static final float BASE_WIDTH        = 1280.0f;
    public static final float BASE_HEIGHT       = 720.0f;
    public static final float BASE_RATIO        = BASE_WIDTH / BASE_HEIGHT;

    public static final float BASE_X            = 0.703125f;
    public static final float BASE_Y            = 0.6944444f;

    public static final float CLOUD_GENERATE_TIME_S     = 0.95f * 4.0f;
    public static final float CLOUD_LIFETIME_S          = 5.0f;
    public static final float CLOUD_ALPHA               = 1.0f;
    public static final float CLOUD_SIZE_DP             = 48.0f;

    /* Common */

    public final float bitmapWidth;
    public final float bitmapHeight;

    public final float scrWidth;
    public final float scrHeight;
    public final float scrRatio;

    public final float startX;
    public final float startY;

    public final float cloudWidth;
    public final float cloudHeight;

    public SmokeMetrics(Context context, float bitmapWidth, float bitmapHeight) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();

        this.bitmapWidth = bitmapWidth;
        this.bitmapHeight = bitmapHeight;

        scrWidth    = metrics.widthPixels;
        scrHeight   = metrics.heightPixels;
        scrRatio    = scrWidth / scrHeight;

        // Screen is wider than the reference. The frame is scaled to match the width, and half its
        // extra height is cropped. For 2400 by 1080 the scale is 1.875, the height 1350, and
        // startY = 937.5 - 135 = 802.5.
        if(scrRatio > BASE_RATIO) {
            float scale = scrWidth / BASE_WIDTH;

            float height = scale * BASE_HEIGHT;

            startX = scrWidth * BASE_X;
            startY = height * BASE_Y - (height - scrHeight) * 0.5f;
        } else {
            float scale = scrHeight / BASE_HEIGHT;

            float width = scale * BASE_WIDTH;

            startX = width * BASE_X - (width - scrWidth) * 0.5f;
            startY = scrHeight * BASE_Y;
        }

        cloudWidth = Utils.dpToPx(resources, CLOUD_SIZE_DP);
        cloudHeight = Utils.dpToPx(resources, CLOUD_SIZE_DP);
    }
}
