package ru.telrevik.findcat;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import ru.telrevik.findcat.ui.activity.ActivityMain;

/**
 * The start: runs the app from its launcher as a device would, lets it run for two seconds and
 * writes the screen to target/start.png (README: the start command).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Host.boot();
        ActivityMain activity = Host.start(ActivityMain.class);
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Host.idle();
            Thread.sleep(10);
        }
        File file = new File("target/start.png");
        Host.writePng(Host.screen(activity), file);
        System.out.println("The menu is open; its screen is in " + file.getPath());
    }
}
