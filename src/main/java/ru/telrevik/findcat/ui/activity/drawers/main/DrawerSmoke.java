/*
 * Spawns and draws rising smoke clouds that share one bitmap. Each onDraw draws every live
 * SmokeCloud and then adds dT to a spawn timer. Clouds report their end through onCloudComplete,
 * which removes them from the list.
 */
package ru.telrevik.findcat.ui.activity.drawers.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import ru.telrevik.findcat.ui.views.Drawer;
import ru.telrevik.findcat.utils.BitmapUtils;

public class DrawerSmoke implements Drawer, SmokeCloud.Listener {

    /**
     * Static, so ids keep growing across all DrawerSmoke instances; the pre-increment makes the
     * first id 1.
     */
    private static long id;

    private Random random = new Random();

    private Bitmap bitmap;

    private SmokeMetrics metrics;

    private float timer;

    private List<SmokeCloud> clouds;

    public DrawerSmoke(Context context) {
        bitmap = BitmapUtils.getBitmapFromAsset(context, "images/smoke.png");
        metrics = new SmokeMetrics(context, bitmap.getWidth(), bitmap.getHeight());

        timer = 0.0f;

        clouds = new ArrayList<>();
    }

    @Override
    public void onDraw(Canvas canvas, float dT, int width, int height) {
        // Goes backwards because a cloud's onDraw can call onCloudComplete and remove itself
        // during this loop.
        for(int i = clouds.size() - 1; i >= 0; i--) {
            clouds.get(i).onDraw(canvas, dT, bitmap);
        }

        timer += dT;
        if(timer > SmokeMetrics.CLOUD_GENERATE_TIME_S) {
            clouds.add(new SmokeCloud(++id, metrics, this));

            // Resets to a random value from 1.9 up to 3.8 s, so the next cloud comes after at most
            // 1.9 s.
            timer = 0.5f * (1.0f + random.nextFloat()) * SmokeMetrics.CLOUD_GENERATE_TIME_S;
        }
    }

    @Override
    public void onCloudComplete(long cloudId) {
        for(int i = clouds.size() - 1; i >= 0; i--) {
            if(clouds.get(i).id == cloudId) {
                clouds.remove(i);
                break;
            }
        }
    }
}
