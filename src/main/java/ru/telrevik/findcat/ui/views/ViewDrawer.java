/*
 * Runs a continuous drawing loop. Each onDraw measures the seconds elapsed since the previous
 * frame and passes them, with the canvas and the view's size, to each registered Drawer in the
 * order they were added. It then invalidates the view, which schedules the next frame. Drawers are
 * added or removed only through methods that lock the list.
 */
package ru.telrevik.findcat.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import ru.telrevik.findcat.utils.FpsLogger;

public class ViewDrawer extends View {
    private List<Drawer> drawers;
    private long prevTime;
    private FpsLogger fpsLogger = new FpsLogger();

    public ViewDrawer(Context context) {
        super(context);
        init(context, null);
    }

    public ViewDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ViewDrawer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public ViewDrawer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        drawers = new ArrayList<>();

        // Seeds the clock so the first frame's time step is measured from construction; that step
        // is still capped in onDraw.
        prevTime = System.currentTimeMillis();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        long currentTime = System.currentTimeMillis();
        // Elapsed time is capped at 50 ms before conversion, so a stall never yields a large step:
        // 16 ms gives 0.016 and 200 ms gives 0.05.
        float dt = Math.min(currentTime - prevTime, 50) / 1000.0f;
        prevTime = currentTime;

        int width = getWidth();
        int height = getHeight();

        for(Drawer drawer: drawers) {
            drawer.onDraw(canvas, dt, width, height);
        }
        // Requesting a redraw from inside onDraw keeps frames coming for as long as the view is
        // drawn.
        invalidate();
    }

    public void clearDrawers() {
        // Locks on the list object itself, the same lock addDrawer takes.
        synchronized (drawers) {
            drawers.clear();
        }
    }

    public void addDrawer(Drawer drawer) {
        synchronized (drawers) {
            drawers.add(drawer);
        }
    }
}
