/*
 * Robolectric tests that play the game through its screens. Each test opens the menu, taps start,
 * picks a mode and a level in the dialog's gallery, then taps, waits and reads the screen's texts.
 * Helpers turn a level's fractional cat position into screen pixels, send single touches, and
 * advance the main looper's clock a second at a time so the game's timer runs.
 */
package ru.telrevik.findcat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import ru.telrevik.findcat.ads.Interstitial;
import ru.telrevik.findcat.levels.Level;
import ru.telrevik.findcat.levels.Levels;
import ru.telrevik.findcat.privacy.PrivacySettings;
import ru.telrevik.findcat.settings.Helps;
import ru.telrevik.findcat.ui.activity.ActivityConstructor;
import ru.telrevik.findcat.ui.activity.ActivityGame;
import ru.telrevik.findcat.ui.activity.ActivityMain;
import ru.telrevik.findcat.ui.dialogues.DialogGameOver;
import ru.telrevik.findcat.ui.dialogues.DialogStartGame;
import ru.telrevik.findcat.ui.dialogues.DialogStore;

/**
 * The game, started from the menu's start dialog: jobs J4 to J8, J15 and J17, and the rules that
 * they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

    @Before
    public void boot() throws Exception {
        Host.boot();
    }

    /**
     * Privacy is marked confirmed before the menu is created, as
     * constructorRecordsPointsAndPrintsThem also does. The dialog is then taken as the latest one
     * shown after the start tap.
     */
    static DialogStartGame openStartDialog() {
        new PrivacySettings(RuntimeEnvironment.getApplication()).setConfirmed(true);
        ActivityMain menu = Host.start(ActivityMain.class);
        Host.click(menu.findViewById(R.id.fvStartGame));
        return (DialogStartGame) ShadowDialog.getLatestDialog();
    }

    /**
     * Chooses a mode and taps a level's name in the gallery, as a player does.
     */
    static ActivityGame startGame(int modeButton, int level) {
        DialogStartGame dialog = openStartDialog();
        Host.click(dialog.findViewById(modeButton));
        RecyclerView levels = dialog.findViewById(R.id.rvLevels);
        // The gallery holds view holders only for laid-out positions, so it scrolls to the level
        // and idles for a layout before asking for the holder. Without that,
        // findViewHolderForAdapterPosition can return null.
        levels.scrollToPosition(level);
        Host.idle();
        Host.click(levels.findViewHolderForAdapterPosition(level).itemView.findViewById(R.id.tvName));
        assertFalse(dialog.isShowing());
        return Host.startNext(ActivityGame.class);
    }

    /**
     * Where the cat of the shown level is on the screen: the 1280x720 picture covers the screen.
     */
    static float[] catPoint(ActivityGame game) {
        Level level = Levels.getInstance(game).getLevel(ActivityGame.getLevelPosition());
        DisplayMetrics metrics = game.getResources().getDisplayMetrics();
        float width = metrics.widthPixels;
        float height = metrics.heightPixels;
        // Centre-crop: the larger ratio makes the picture cover both sides, and the overflow is
        // split evenly. For a 1080x1920 screen, scale = max(0.844, 2.667) = 2.667 and the picture
        // is 3413 px wide. 1167 px hang off each side, so a cat at x 0.5 lands at 1707 - 1167 =
        // 540, mid-screen.
        float scale = Math.max(width / 1280, height / 720);
        return new float[]{level.x * 1280 * scale - (1280 * scale - width) / 2, level.y * 720 * scale - (720 * scale - height) / 2};
    }

    static boolean tap(ActivityGame game, float x, float y) {
        // Only an ACTION_DOWN is sent. The image view's return value tells whether the game took
        // it as a hit, and the tests check that both ways.
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0);
        boolean hit = game.findViewById(R.id.ivImage).dispatchTouchEvent(event);
        Host.idle();
        return hit;
    }

    static void findCat(ActivityGame game) {
        float[] cat = catPoint(game);
        assertTrue(tap(game, cat[0], cat[1]));
    }

    /**
     * Steps one second at a time so that each tick of a per-second timer runs in turn, then calls
     * Host.idle.
     */
    static void waitSeconds(int seconds) {
        for (int i = 0; i < seconds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        Host.idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void startDialogListsLevelsSetsModesAndStartsTheChosenLevel() {
        DialogStartGame dialog = openStartDialog();
        RecyclerView levels = dialog.findViewById(R.id.rvLevels);
        assertEquals(Levels.getInstance(dialog.getContext()).getTotalLevels(), levels.getAdapter().getItemCount());
        // At least three levels are needed, since the checks below centre level 2 and look at its
        // neighbour, level 1.
        assertTrue(levels.getAdapter().getItemCount() >= 3);

        int[] buttons = {R.id.ivModeEasy, R.id.ivModeMedium, R.id.ivModeHard};
        int[] checked = {R.drawable.di_selector_easy_checked, R.drawable.di_selector_medium_checked, R.drawable.di_selector_hard_checked};
        // Per mode, {seconds per level, misses allowed}: easy 15 and 7, medium 10 and 5, hard 5
        // and 3. The values are read back from ActivityGame's static time and misses.
        int[][] limits = {{15, 7}, {10, 5}, {5, 3}};
        for (int mode = 2; mode >= 0; mode--) {
            Host.click(dialog.findViewById(buttons[mode]));
            assertEquals(limits[mode][0], ActivityGame.time);
            assertEquals(limits[mode][1], ActivityGame.misses);
            for (int other = 0; other < 3; other++) {
                int shown = shadowOf(((ImageView) dialog.findViewById(buttons[other])).getDrawable()).getCreatedFromResId();
                // Exactly one button, the one for the mode just chosen, shows its checked
                // drawable, and the others must not.
                assertEquals(other == mode, shown == checked[other]);
            }
        }

        // the gallery centres the chosen level at full size, its neighbours smaller
        levels.scrollToPosition(2);
        Host.idle();
        assertEquals(1f, levels.findViewHolderForAdapterPosition(2).itemView.getScaleX(), 0.01f);
        assertEquals(0.8f, levels.findViewHolderForAdapterPosition(1).itemView.getScaleX(), 0.01f);

        Host.click(dialog.findViewById(R.id.ivClose));
        assertFalse(dialog.isShowing());

        ActivityGame game = startGame(R.id.ivModeMedium, 2);
        assertEquals(2, ActivityGame.getLevelPosition());
        assertEquals("0/5", text(game.getWindow().getDecorView(), R.id.tvErrors));
        assertEquals("10", text(game.getWindow().getDecorView(), R.id.tvTimer));
    }

    @Test
    public void tapOnTheCatScoresAndGoesToTheNextLevel() {
        ActivityGame game = startGame(R.id.ivModeEasy, 0);
        View screen = game.getWindow().getDecorView();
        waitSeconds(3);
        // The first second still shows the full time, so after 3 seconds the count reads 15 - 3 +
        // 1 = 13.
        assertEquals("13", text(screen, R.id.tvTimer));

        findCat(game);
        assertEquals("1", text(screen, R.id.tvCats));
        assertEquals(1, ActivityGame.getLevelPosition());
        // the timer starts again from the mode's time
        assertEquals("15", text(screen, R.id.tvTimer));
    }

    @Test
    public void hitBoxIsA64dpSquareAroundTheCat() {
        ActivityGame game = startGame(R.id.ivModeEasy, 0);
        // Half the side of the 64 dp hit square, in pixels: at density 2 that is 64 px.
        float half = 32 * game.getResources().getDisplayMetrics().density;
        float[] cat = catPoint(game);
        // A tap one pixel beyond the right edge, or one above the top, misses and leaves the level
        // unchanged.
        assertFalse(tap(game, cat[0] + half + 1, cat[1]));
        assertFalse(tap(game, cat[0], cat[1] - half - 1));
        assertEquals(0, ActivityGame.getLevelPosition());
        // A corner point one pixel inside on both axes is a hit. That rules out a circle of radius
        // half, which would miss this point.
        assertTrue(tap(game, cat[0] + half - 1, cat[1] - half + 1));
        assertEquals(1, ActivityGame.getLevelPosition());
    }

    @Test
    public void levelsWrapPastTheLastOne() {
        int last = Levels.getInstance(RuntimeEnvironment.getApplication()).getTotalLevels() - 1;
        ActivityGame game = startGame(R.id.ivModeEasy, last);
        findCat(game);
        assertEquals(0, ActivityGame.getLevelPosition());
    }

    @Test
    public void timeoutIsAMissAndMovesOn() {
        ActivityGame game = startGame(R.id.ivModeHard, 0);
        View screen = game.getWindow().getDecorView();
        // hard: 5 s; the count shows 5, 5, 4 .. 1, and the sixth second, showing 0, runs out
        waitSeconds(5);
        assertEquals("1", text(screen, R.id.tvTimer));
        assertEquals("0/3", text(screen, R.id.tvErrors));
        waitSeconds(1);
        assertEquals("0", text(screen, R.id.tvTimer));
        assertEquals("1/3", text(screen, R.id.tvErrors));
        assertEquals(1, ActivityGame.getLevelPosition());
        // and it counts down again from the full time
        waitSeconds(1);
        assertEquals("5", text(screen, R.id.tvTimer));
    }

    @Test
    public void modeMaximumOfMissesEndsTheGameThenRestartOrMenu() {
        ActivityGame game = startGame(R.id.ivModeHard, 1);
        View screen = game.getWindow().getDecorView();
        // Finding one cat first moves to level 2 and makes the cat count non-zero, so the restart
        // below has something to reset.
        findCat(game);
        // Hard allows 3 misses and each timeout takes 6 seconds, so 18 seconds of timeouts reach
        // 3/3 and bring up the game-over dialog.
        waitSeconds(18);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogGameOver);
        assertTrue(dialog.isShowing());
        assertEquals("3/3", text(screen, R.id.tvErrors));

        // the timer stands while the dialog shows
        waitSeconds(10);
        assertEquals("3/3", text(screen, R.id.tvErrors));

        Host.click(dialog.findViewById(R.id.ivRefresh));
        assertFalse(dialog.isShowing());
        assertEquals("0/3", text(screen, R.id.tvErrors));
        assertEquals("0", text(screen, R.id.tvCats));
        // Restart clears misses and cats and returns to level 1, where this game began rather than
        // where it ended.
        assertEquals(1, ActivityGame.getLevelPosition());

        waitSeconds(18);
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again instanceof DialogGameOver);
        Host.click(again.findViewById(R.id.ivMenu));
        assertTrue(game.isFinishing());
    }

    @Test
    public void hintSpendsOneAndWithNoneLeftOpensTheStore() {
        ActivityGame game = startGame(R.id.ivModeEasy, 0);
        View screen = game.getWindow().getDecorView();
        assertEquals("5", text(screen, R.id.tvHelps));

        // frames come with the clock only, so the circle stays while nothing advances it
        ShadowChoreographer.setPaused(true);
        Host.click(game.findViewById(R.id.ivHelp));
        assertEquals("4", text(screen, R.id.tvHelps));
        // The spent hint is saved at once: a new Helps on the same context already reads 4.
        assertEquals(4, new Helps(game).getHelps());
        // while the circle shows, another tap spends nothing
        Host.click(game.findViewById(R.id.ivHelp));
        assertEquals("4", text(screen, R.id.tvHelps));

        // With the store emptied, six seconds of clock let the paused frames run the circle out,
        // well within easy's 15 seconds. The next tap is then taken and, finding no hints, opens
        // the store.
        new Helps(game).setHelps(0);
        waitSeconds(6);
        Host.click(game.findViewById(R.id.ivHelp));
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogStore);
        assertEquals(0, new Helps(game).getHelps());
    }

    private static long interstitialShows() {
        return ShadowLog.getLogsForTag("Ads").stream().filter(item -> item.msg.startsWith("InterstitialAd: show")).count();
    }

    @Test
    public void levelChangeShowsAnInterstitialAtMostEveryTwoMinutes() throws Exception {
        Field lastShow = Interstitial.class.getDeclaredField("lastShow");
        lastShow.setAccessible(true);
        // lastShow is a private static, so its value outlives a single test. Setting it to 0 puts
        // the last show long in the past, so starting the first level may show an ad.
        lastShow.set(null, 0L);
        ActivityGame game = startGame(R.id.ivModeEasy, 0);
        assertEquals(1, interstitialShows());
        findCat(game);
        // The level change right after comes within two minutes of that show, so no second ad
        // appears.
        assertEquals(1, interstitialShows());
    }

    @Test
    public void exitIconLeavesTheGame() {
        ActivityGame game = startGame(R.id.ivModeEasy, 0);
        Host.click(game.findViewById(R.id.ivExit));
        assertTrue(game.isFinishing());
    }

    @Test
    public void constructorRecordsPointsAndPrintsThem() {
        new PrivacySettings(RuntimeEnvironment.getApplication()).setConfirmed(true);
        ActivityConstructor.start(Host.start(ActivityMain.class), 0);
        ActivityConstructor constructor = Host.startNext(ActivityConstructor.class);
        View image = constructor.findViewById(R.id.ivImage);
        // One point is recorded per tap. The expected output shows 320,180 as 0.25,0.25 and
        // 640,360 as 0.5,0.5, i.e. fractions of a 1280 by 720 frame.
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 320, 180, 0));
        // From the first level, ivPrev wraps to the last one, so the second point belongs to that
        // level's id.
        Host.click(constructor.findViewById(R.id.ivPrev));
        int lastId = Levels.getInstance(constructor).getLevel(Levels.getInstance(constructor).getTotalLevels() - 1).id;
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 640, 360, 0));
        Host.click(constructor.findViewById(R.id.ivPrint));

        int firstId = Levels.getInstance(constructor).getLevel(0).id;
        String printed = null;
        // The printed points form one develop-tagged log line that begins with a newline; the last
        // such line is kept.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("develop")) {
            if (item.msg.startsWith("\n")) {
                printed = item.msg;
            }
        }
        // One line per recorded level, first level first, each a JSON object of id, x and y
        // followed by a comma.
        assertEquals("\n{\"id\":" + firstId + ",\"x\":0.25,\"y\":0.25},\n{\"id\":" + lastId + ",\"x\":0.5,\"y\":0.5},", printed);
    }
}
