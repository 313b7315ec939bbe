/*
 * Drives the main menu activity under Robolectric through Host, which resets process state before
 * each test, starts the activity, runs the main looper after each click and creates the services
 * the app starts. Most tests store the privacy confirmation first so the menu opens without its
 * privacy dialog. They then click a menu view and check the resulting intent, dialog, analytics
 * log line, sound player state or view visibility. Private sound players are read by reflection
 * through the field helper, and analytics events are read back from the log that ShadowLog
 * captures.
 */
package ru.telrevik.findcat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowLog;

import ru.telrevik.findcat.privacy.PrivacyDialog;
import ru.telrevik.findcat.privacy.PrivacySettings;
import ru.telrevik.findcat.providers.Account;
import ru.telrevik.findcat.sounds.SoundService;
import ru.telrevik.findcat.ui.activity.ActivityMain;
import ru.telrevik.findcat.ui.activity.drawers.main.FireMetrics;
import ru.telrevik.findcat.ui.dialogues.DialogStartGame;

/**
 * The menu, started from the launcher: jobs J1 to J3, J10 unpaid, J13 to J16.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Before
    public void boot() throws Exception {
        // Runs before every test so that services, activity controllers, the default event bus and
        // the click debouncer state from an earlier test do not leak into this one.
        Host.boot();
    }

    private ActivityMain startConfirmed() {
        // The confirmation must be stored before the activity starts. Without it the privacy
        // dialog opens over the menu, as privacyConfirmIsStoredAndNotAskedAgain shows.
        new PrivacySettings(RuntimeEnvironment.getApplication()).setConfirmed(true);
        return Host.start(ActivityMain.class);
    }

    static Object field(Object object, String name) throws Exception {
        // getDeclaredField looks only at the object's own runtime class, so a field declared in a
        // superclass throws NoSuchFieldException. setAccessible lets private fields be read.
        java.lang.reflect.Field field = object.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(object);
    }

    /**
     * Native graphics mode makes drawing produce real pixels, which the colour check on the
     * screenshot needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void startShowsMenuFireAndMusic() throws Exception {
        ActivityMain activity = startConfirmed();

        for (int id : new int[]{R.id.fvStartGame, R.id.fvRate, R.id.fvRemoveAds, R.id.fvExit, R.id.ivRewards, R.id.ivLeaderboard}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.avBanner).getVisibility());

        // the fire is drawn from the sprite sheet at its anchor point
        Bitmap screen = Host.screen(activity);
        // FireMetrics is built for a 384 by 192 bitmap. The sampled point is the centre of the
        // flame rectangle: its anchor point plus half the flame width and half the flame height.
        FireMetrics metrics = new FireMetrics(activity, Bitmap.createBitmap(384, 192, Bitmap.Config.ARGB_8888));
        int fire = screen.getPixel((int) (metrics.point2X + metrics.flameWidth / 2), (int) (metrics.point2Y + metrics.flameHeight / 2));
        // A fire pixel must have its red channel more than 60 above its blue. For example, red 200
        // with blue 100 passes, while red 150 with blue 100 fails.
        assertTrue("fire colour " + Integer.toHexString(fire), Color.red(fire) > Color.blue(fire) + 60);

        // Host.idle during the start created the SoundService the menu started, so it is found
        // here. Its players are private fields read by name.
        SoundService service = Host.service(SoundService.class);
        assertNotNull(service);
        assertTrue(((MediaPlayer) field(service, "music")).isPlaying());
        assertTrue(((MediaPlayer) field(service, "fire")).isPlaying());
    }

    @Test
    public void privacyConfirmIsStoredAndNotAskedAgain() {
        ActivityMain activity = Host.start(ActivityMain.class);
        // No confirmation was stored, so the latest dialog should be the privacy dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog);
        assertTrue(dialog.isShowing());

        // Host.click also idles the looper, so the dismissal and the stored confirmation are
        // visible to the asserts that follow.
        Host.click(((MaterialDialog) dialog).getActionButton(DialogAction.POSITIVE));
        assertFalse(dialog.isShowing());
        assertTrue(new PrivacySettings(activity).isConfirmed());

        // The reset forgets the earlier dialog, so the check after the second start sees only
        // dialogs shown by that start.
        ShadowDialog.reset();
        Host.start(ActivityMain.class);
        assertFalse(ShadowDialog.getLatestDialog() instanceof PrivacyDialog);
    }

    @Test
    public void signedOutPlayerIsSignedInAtStart() {
        // Signing out first means the start has to sign in. The system properties give the account
        // that sign-in uses.
        FirebaseAuth.getInstance().signOut();
        System.setProperty("findcat.signin.email", "ann@example.org");
        System.setProperty("findcat.signin.name", "Ann");
        try {
            startConfirmed();
        } finally {
            System.clearProperty("findcat.signin.email");
            System.clearProperty("findcat.signin.name");
        }
        assertTrue(Account.getInstance().isAuth());
        assertEquals("ann@example.org", Account.getInstance().getEmail());
        assertEquals("Ann", Account.getInstance().getName());
        // The test does not set the id, so only its presence is checked.
        assertFalse(Account.getInstance().getId().isEmpty());
    }

    private static List<String> analyticsEvents() {
        List<String> events = new ArrayList<>();
        // ShadowLog keeps the log calls made during the test. Each message logged under this tag
        // becomes one entry, in logging order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            events.add(item.msg);
        }
        return events;
    }

    @Test
    public void rateOpensTheStorePageAndLogsIt() {
        ActivityMain activity = startConfirmed();
        Host.click(activity.findViewById(R.id.fvRate));

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=" + BuildConfig.APPLICATION_ID, intent.getDataString());
        // Index 0 is the first analytics message of the test, so the rate event must be logged
        // before any other under that tag.
        assertTrue(analyticsEvents().toString(), analyticsEvents().get(0).startsWith("logEvent: RateGame"));
    }

    @Test
    public void socialIconsOpenTheirPagesAndLogThem() {
        ActivityMain activity = startConfirmed();
        // The three arrays are parallel: entry i of each belongs to the same icon.
        int[] icons = {R.id.ivSocialVkontakte, R.id.ivSocialFacebook, R.id.ivSocialGoogle, R.id.ivSocialTwitter};
        String[] hosts = {"m.vk.com", "www.facebook.com", "plus.google.com", "twitter.com"};
        String[] networks = {"VKONTAKTE", "FACEBOOK", "GOOGLE", "TWITTER"};
        for (int i = 0; i < icons.length; i++) {
            Host.click(activity.findViewById(icons[i]));
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(hosts[i], intent.getData().getHost());
            // Log entry i is expected to come from the i-th click, with one event per click and
            // nothing else logged under the tag first.
            assertTrue(analyticsEvents().get(i), analyticsEvents().get(i).contains("Network=" + networks[i]));
        }
    }

    @Test
    public void exitFinishesTheMenu() {
        ActivityMain activity = startConfirmed();
        Host.click(activity.findViewById(R.id.fvExit));
        // isFinishing becomes true once finish is called, even though the activity is not
        // destroyed here.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void soundsFollowTheScreensAndEffectsPlay() throws Exception {
        ActivityMain activity = startConfirmed();
        SoundService service = Host.service(SoundService.class);
        MediaPlayer fire = (MediaPlayer) field(service, "fire");
        MediaPlayer music = (MediaPlayer) field(service, "music");
        assertTrue(fire.isPlaying());

        // Opening the start-game dialog plays the note effect through the service's SoundPool. The
        // shadow's record of played resources is used to check it.
        Host.click(activity.findViewById(R.id.fvStartGame));
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogStartGame);
        assertTrue(shadowOf((SoundPool) field(service, "sounds")).wasResourcePlayed(R.raw.note));

        // another screen in front: the menu stops, its fire and music pause
        Host.controller(activity).pause().stop();
        // The looper is idled after the lifecycle calls so that anything posted by pause and stop
        // runs before the players are checked.
        Host.idle();
        assertFalse(fire.isPlaying());
        assertFalse(music.isPlaying());

        // stopped sounds play again; like a device, the players refuse a start in the wrong state
        shadowOf(fire).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        shadowOf(music).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        // Stopping first means playFire and playMusic start from the stopped state, where a plain
        // start is refused under EMULATE. The asserts below pass only if these methods bring each
        // player back to a state that can start.
        SoundService.stopFire();
        SoundService.stopMusic(activity);
        SoundService.playFire();
        SoundService.playMusic(activity);
        assertTrue(fire.isPlaying());
        assertTrue(music.isPlaying());
    }

    @Test
    public void removeAdsUnpaidKeepsTheButtonAndTheAds() {
        ActivityMain activity = startConfirmed();
        // No payment is set up, so this click leaves the remove-ads button shown.
        Host.click(activity.findViewById(R.id.fvRemoveAds));

        assertEquals(View.VISIBLE, activity.findViewById(R.id.fvRemoveAds).getVisibility());
        // The menu is paused, resumed and idled, so the banner is checked after the menu comes
        // back to the front.
        Host.controller(activity).pause().resume();
        Host.idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.avBanner).getVisibility());
    }
}
