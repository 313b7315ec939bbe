/*
 * Computes fixed layout data for the fire animation from the screen size and the sprite-sheet
 * bitmap. The sheet is split into a 12 by 6 grid. Source bounds for all 72 frames are stored row
 * by row in four parallel arrays indexed by frame number. The constructor also converts the flame
 * size from dp to pixels and places two anchor points as fractions of the screen. FireFlame reads
 * these fields on every draw.
 */
package ru.telrevik.findcat.ui.activity.drawers.main;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import ru.telrevik.findcat.zlib.utils.Utils;

public class FireMetrics {

    /* Static constants */

    public static final float BASE_POINT1_X     = 0.585f;
    public static final float BASE_POINT1_Y     = 0.325f;

    public static final float BASE_POINT2_X     = 0.535f;
    public static final float BASE_POINT2_Y     = 0.332f;

    /**
     * Seconds each frame is shown, about 30 frames per second.
     */
    public static final float FLAME_FRAME_S     = 0.033f;
    public static final float FLAME_ALPHA       = 0.7f;

    public static final float FLAME_WIDTH_DP    = 96.0f;
    public static final float FLAME_HEIGHT_DP   = 80.0f;

    public static final int FRAMES_X            = 12;
    public static final int FRAMES_Y            = 6;

    /* Common */

    public final float scrWidth;
    public final float scrHeight;
    public final float scrRatio;

    public final float bitmapWidth;
    public final float bitmapHeight;

    public final float frameWidth;
    public final float frameHeight;

    public final int   frames;
    public final int[] framesTop;
    public final int[] framesLeft;
    public final int[] framesRight;
    public final int[] framesBottom;

    public final float flameWidth;
    public final float flameHeight;

    public final float point1X;
    public final float point1Y;

    public final float point2X;
    public final float point2Y;

    public FireMetrics(Context context, Bitmap bitmap) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();

        scrWidth    = metrics.widthPixels;
        scrHeight   = metrics.heightPixels;
        scrRatio    = scrWidth / scrHeight;

        bitmapWidth     = bitmap.getWidth();
        bitmapHeight    = bitmap.getHeight();

        // Frame size stays a float and each cell edge is truncated from it, so cells line up. For
        // a 1000 px wide sheet frameWidth is 83.33, column 1 spans 83 to 166 and column 2 spans
        // 166 to 249.
        frameWidth  = bitmapWidth / FRAMES_X;
        frameHeight = bitmapHeight / FRAMES_Y;

        frames          = FRAMES_X * FRAMES_Y;
        framesTop       = new int[frames];
        framesLeft      = new int[frames];
        framesRight     = new int[frames];
        framesBottom    = new int[frames];

        int frame = 0;

        for(int y = 0; y < FRAMES_Y; y++) {
            int top     = (int)(y * frameHeight);
            int bottom  = (int)(top + frameHeight);

            // Keeps the bottom edge within the bitmap height.
            bottom = Math.min(bottom, bitmap.getHeight());

            for(int x = 0; x < FRAMES_X; x++) {
                int left    = (int)(x * frameWidth);
                int right   = (int)(left + frameWidth);

                right = Math.min(right, bitmap.getWidth());

                // Frame index equals y * FRAMES_X + x, so frame 13 is row 1, column 1.
                framesTop[frame]    = top;
                framesLeft[frame]   = left;
                framesRight[frame]  = right;
                framesBottom[frame] = bottom;

                frame++;
            }
        }

        flameWidth  = Utils.dpToPx(resources, FLAME_WIDTH_DP);
        flameHeight = Utils.dpToPx(resources, FLAME_HEIGHT_DP);

        // Anchors are fractions of the full screen width and height, so they move with the aspect
        // ratio.
        point1X = scrWidth * BASE_POINT1_X;
        point1Y = scrHeight * BASE_POINT1_Y;

        point2X = scrWidth * BASE_POINT2_X;
        point2Y = scrHeight * BASE_POINT2_Y;
    }
}
