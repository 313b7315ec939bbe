/*
 * Draws one looping flame from the fire sprite sheet: the constructor loads the sheet, builds
 * FireMetrics from it and places a FireFlame at the second anchor point.
 */
package ru.telrevik.findcat.ui.activity.drawers.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import ru.telrevik.findcat.ui.views.Drawer;
import ru.telrevik.findcat.utils.BitmapUtils;

public class DrawerFire implements Drawer {

    private FireMetrics metrics;

    private FireFlame fireFlame2;

    private Bitmap bitmap;

    public DrawerFire(Context context) {
        bitmap = BitmapUtils.getBitmapFromAsset(context, "images/fire.png");

        metrics = new FireMetrics(context, bitmap);

        fireFlame2 = new FireFlame(metrics, metrics.point2X, metrics.point2Y);
    }

    @Override
    public void onDraw(Canvas canvas, float timer, int width, int height) {
        // The timer argument is passed on as the flame's per-call time step, which the flame adds
        // up to advance frames.
        fireFlame2.onDraw(canvas, timer, bitmap);
    }
}
