/*
 * Draws a hint circle at a point that shrinks and then disappears. show stores the point and
 * starts a 5-second animator running from 1 to 0. On each frame, the update listener sets the
 * drawn radius to the base radius times the animated value and clears active once the value
 * reaches 0.5, which also stops the animator. onDraw draws the circle only while active is set,
 * and cancel hides it at once.
 */
package ru.telrevik.findcat.ui.activity.drawers.game;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.daasuu.ei.Ease;
import com.daasuu.ei.EasingInterpolator;

import ru.telrevik.findcat.ui.views.Drawer;
import ru.telrevik.findcat.zlib.utils.Utils;

public class DrawerHelp implements Drawer {

    private static final int RADIUS_DP = 64;
    private static final int STROKE_WIDTH_DP = 8;

    private Paint paint;
    private float radius;
    private float strokeWidth;
    private boolean active = false;
    private float x;
    private float y;
    private float progressRadius;
    private float progress;
    private ValueAnimator animator;

    public DrawerHelp(Context context) {
        // The dp sizes are converted to pixels once, here, for this context's display.
        radius = Utils.dpToPx(context.getResources(), RADIUS_DP);
        strokeWidth = Utils.dpToPx(context.getResources(), STROKE_WIDTH_DP);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#212121"));
        // An alpha of 160 out of 255 makes the dark outline partly see-through.
        paint.setAlpha(160);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);

        animator = ValueAnimator.ofFloat(1F, 0F).setDuration(5000);
        // With back easing the value first rises slightly above 1 before falling, so the circle
        // swells a little before shrinking.
        animator.setInterpolator(new EasingInterpolator(Ease.BACK_IN_OUT));
        animator.addUpdateListener(animation -> {
            float f = (float) animation.getAnimatedValue();
            // The hint is hidden once the circle has shrunk to half its radius
            active = f > 0.5F;
            if (!active) {
                animation.cancel();
            }

            progress = f;
            // For example, with a 64 dp radius an animated value of 0.75 draws a 48 dp circle.
            progressRadius = radius * f;
        });
    }

    @Override
    public void onDraw(Canvas canvas, float delta, int width, int height) {
        if (active) {
            canvas.drawCircle(x, y, progressRadius, paint);
        }
    }

    /**
     * While a hint is showing, the new point is ignored and false is returned.
     */
    public boolean show(float x, float y) {
        if (!active) {
            this.x = x;
            this.y = y;
            animator.start();
            return true;
        }
        return false;
    }

    /**
     * Hides the circle right away, without waiting for the half-radius threshold.
     */
    public void cancel() {
        active = false;
        animator.cancel();
    }

}
