/*
 * Plays a looping sprite-sheet flame in a fixed screen rectangle. The destination is set once from
 * the position and the flame size. Each onDraw takes the current frame's source bounds from the
 * metrics arrays, draws, and then advances by elapsed time.
 */
package ru.telrevik.findcat.ui.activity.drawers.main;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.Random;

public class FireFlame {

    private FireMetrics metrics;

    private Rect rectSrc;
    private RectF rectDst;

    private Paint paint;

    private float timer;

    private int frame;

    public FireFlame(FireMetrics metrics, float x, float y) {
        this.metrics = metrics;

        rectSrc = new Rect();
        rectDst = new RectF();

        rectDst.top     = y;
        rectDst.left    = x;
        rectDst.right   = x + metrics.flameWidth;
        rectDst.bottom  = y + metrics.flameHeight;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // FLAME_ALPHA 0.7 times 255 is 178.5, which truncates to alpha 178.
        paint.setAlpha((int)(FireMetrics.FLAME_ALPHA * 255.0f));

        timer = 0.0f;

        Random random = new Random();
        frame = random.nextInt(metrics.frames);
    }

    public void onDraw(Canvas canvas, float dT, Bitmap bitmap) {
        rectSrc.top     = metrics.framesTop[frame];
        rectSrc.left    = metrics.framesLeft[frame];
        rectSrc.right   = metrics.framesRight[frame];
        rectSrc.bottom  = metrics.framesBottom[frame];

        canvas.drawBitmap(bitmap, rectSrc, rectDst, paint);

        timer += dT;

        // Advances at most one frame per call and drops leftover time, so a long dT still moves
        // only one frame. The frame wraps to 0 after the last one.
        if(timer >= FireMetrics.FLAME_FRAME_S) {
            frame++;
            timer = 0.0f;

            if(frame >= metrics.frames) {
                frame = 0;
            }
        }
    }
}
