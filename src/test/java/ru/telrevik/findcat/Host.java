package ru.telrevik.findcat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The part that a device plays around the app: it knows the sounds' media (there is no audio
 * device), creates the services that the app starts, opens the activities that it starts, runs
 * the main looper and takes screenshots.
 */
public class Host {

    private static final Map<String, Service> services = new HashMap<>();
    private static final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    /**
     * A new process: no services yet, a fresh event bus (Robolectric keeps static state between
     * tests, a device does not).
     */
    public static void boot() throws Exception {
        // each sound is known as a long clip, so looping ones do not wrap while a test runs
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        services.clear();
        controllers.clear();
        ShadowChoreographer.setPaused(false);
        Field clicksEnabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicksEnabled.setAccessible(true);
        clicksEnabled.set(null, true);
        Field defaultInstance = EventBus.class.getDeclaredField("defaultInstance");
        defaultInstance.setAccessible(true);
        defaultInstance.set(null, null);
    }

    /**
     * Opens an activity as its launcher or an intent would, then lets the looper run.
     */
    public static <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
        controllers.put(controller.get(), controller);
        idle();
        return controller.get();
    }

    public static <T extends Activity> T start(Class<T> activityClass) {
        return start(activityClass, new Intent(RuntimeEnvironment.getApplication(), activityClass));
    }

    /**
     * Opens the activity that the app asked for last.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startNext(Class<T> activityClass) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !activityClass.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("not started: " + activityClass.getName() + ", but " + intent);
        }
        return start(activityClass, intent);
    }

    /**
     * Runs the main looper, creating each service that the app has started meanwhile.
     */
    public static void idle() {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent;
        while ((intent = shadowOf(application).getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            if (!services.containsKey(name)) {
                try {
                    Class<? extends Service> serviceClass = Class.forName(name).asSubclass(Service.class);
                    services.put(name, Robolectric.buildService(serviceClass, intent).create().get());
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Drives an opened activity's lifecycle, e.g. controller(activity).pause().stop().
     */
    public static ActivityController<?> controller(Activity activity) {
        return controllers.get(activity);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Service> T service(Class<T> serviceClass) {
        return (T) services.get(serviceClass.getName());
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * The screen as a user sees it: the activity's window, with the dialog that shows on top.
     */
    public static Bitmap screen(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View dialogDecor = dialog.getWindow().getDecorView();
            canvas.save();
            canvas.translate((decor.getWidth() - dialogDecor.getWidth()) / 2f, (decor.getHeight() - dialogDecor.getHeight()) / 2f);
            dialogDecor.draw(canvas);
            canvas.restore();
        }
        return bitmap;
    }

    public static void writePng(Bitmap bitmap, File file) throws Exception {
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
