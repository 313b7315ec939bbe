/*
 * One smoke puff that rises, grows and fades over CLOUD_LIFETIME_S seconds. onDraw calls calc to
 * rebuild the destination rectangle and alpha from the elapsed lifetime, draws the whole bitmap,
 * then adds dT. On each draw after the lifetime passes the limit, it notifies the listener.
 */
package ru.telrevik.findcat.ui.activity.drawers.main;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public class SmokeCloud {

    public final long id;

    private SmokeMetrics metrics;

    private Listener listener;

    private Rect rectSrc;
    private RectF rectDst;

    private Paint paint;

    private float scale;
    private float lifetime;

    public SmokeCloud(long id, SmokeMetrics metrics, Listener listener) {
        this.id = id;

        this.metrics = metrics;

        this.listener = listener;

        // The source is the full bitmap. The half-size destination here is replaced by calc before
        // the first draw.
        rectSrc = new Rect();
        rectSrc.top     = 0;
        rectSrc.left    = 0;
        rectSrc.right   = (int)metrics.bitmapWidth;
        rectSrc.bottom  = (int)metrics.bitmapHeight;

        rectDst = new RectF();
        rectDst.top     = 0.0f;
        rectDst.left    = 0.0f;
        rectDst.right   = metrics.bitmapWidth * 0.5f;
        rectDst.bottom  = metrics.bitmapHeight * 0.5f;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAlpha(128);

        lifetime = 0.0f;
    }

    public void calc(float dT) {
        // Progress runs from 0 to 1 and is clamped, so a draw after the limit holds the final
        // state.
        scale = Math.min(lifetime / SmokeMetrics.CLOUD_LIFETIME_S, 1.0f);

        // Size follows the square root of progress: at 25% of the lifetime the cloud is already
        // half its full size.
        float width = (float)(metrics.cloudWidth * Math.sqrt(scale));
        float height = (float)(metrics.cloudHeight * Math.sqrt(scale));

        // The cloud is centred on startX, and its bottom edge starts at startY. It rises in a
        // straight line by as much as the gap between startY and the bottom of the screen.
        float delta = scale * Math.abs(metrics.scrHeight - metrics.startY);

        float x = metrics.startX - 0.5f * width;
        float y = metrics.startY - delta - 1.0f * height;

        rectDst.top     = y;
        rectDst.left    = x;
        rectDst.right   = x + width;
        rectDst.bottom  = y + height;

        // Alpha starts at 256, clamped to 255, and falls to 0. At scale 0.25 it is (1 - 0.5) * 256
        // = 128.
        int a = (int)((1.0 - Math.sqrt(scale)) * 256);

        a = Math.min(a, 255);
        a = Math.max(a, 0);

        paint.setAlpha(a);
    }

    public void onDraw(Canvas canvas, float dT, Bitmap bitmap) {
        calc(dT);

        canvas.drawBitmap(bitmap, rectSrc, rectDst, paint);

        lifetime += dT;

        if(listener != null) {
            if(lifetime > SmokeMetrics.CLOUD_LIFETIME_S) {
                listener.onCloudComplete(id);
            }
        }
    }

    public interface Listener {
        void onCloudComplete(long id);
    }
}
