/*
 * Game screen that hands the timer, hints, level switching, misses, score and cat search to
 * controller objects and coordinates them through callbacks. A found cat adds score, resets the
 * timer and advances the level. An expired timer records a failure, advances the level and counts
 * a miss. onLevelChanged then pushes the new level into the score, hint and search controllers and
 * shows an interstitial ad. Static fields carry the difficulty values and the chosen level
 * position from start into onCreate. The timer is paused whenever the screen stops, a rewarded
 * video is requested or the game ends.
 */
package ru.telrevik.findcat.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import org.greenrobot.eventbus.Subscribe;

import ru.telrevik.findcat.R;
import ru.telrevik.findcat.ads.Ads;
import ru.telrevik.findcat.events.EventBuyHelps;
import ru.telrevik.findcat.events.EventRewardedVideoClosed;
import ru.telrevik.findcat.events.EventRewardedVideoNeedShow;
import ru.telrevik.findcat.events.EventRewardedVideoSuccess;
import ru.telrevik.findcat.levels.Level;
import ru.telrevik.findcat.sounds.SoundService;
import ru.telrevik.findcat.ui.activity.ctrl.game.CtrlHelp;
import ru.telrevik.findcat.ui.activity.ctrl.game.CtrlLevel;
import ru.telrevik.findcat.ui.activity.ctrl.game.CtrlMisses;
import ru.telrevik.findcat.ui.activity.ctrl.game.CtrlScore;
import ru.telrevik.findcat.ui.activity.ctrl.game.CtrlSearch;
import ru.telrevik.findcat.ui.activity.ctrl.game.CtrlTimer;
import ru.telrevik.findcat.ui.dialogues.DialogGameOver;

public class ActivityGame extends AppActivity {

    /**
     * Reference resolution that level coordinates are scaled against; ActivityConstructor divides
     * touch positions by these values.
     */
    public static final float BASE_WIDTH = 1280;
    public static final float BASE_HEIGHT = 720;
    public static final float BASE_RATIO = BASE_WIDTH / BASE_HEIGHT;
    /**
     * Limits for each difficulty. The public time and misses fields start at the easy values and
     * can be reassigned, since they are not final.
     */
    public static final int TIME_EASY = 15;
    public static final int TIME_MEDIUM = 10;
    public static final int TIME_HARD = 5;
    public static final int MISSES_MAX_EASY = 7;
    public static final int MISSES_MAX_MEDIUM = 5;
    public static final int MISSES_MAX_HARD = 3;

    public static int time = TIME_EASY;
    public static int misses = MISSES_MAX_EASY;
    /**
     * levelPosition follows the level being played and is updated in onLevelChanged. startPosition
     * copies it in onCreate, so starOver replays from where this screen began.
     */
    private static int levelPosition;
    private static int startPosition;

    private CtrlTimer ctrlTimer;
    private CtrlHelp ctrlHelp;
    private CtrlLevel ctrlLevel;
    private CtrlMisses ctrlMisses;
    private CtrlScore ctrlScore;
    private CtrlSearch ctrlSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        ButterKnife.bind(this);
        // Controllers are built before starOver, which calls the score, timer, search, misses and
        // level controllers. CtrlMisses receives the current misses limit when it is constructed.
        ctrlHelp = new CtrlHelp(this);
        ctrlLevel = new CtrlLevel(this);
        ctrlTimer = new CtrlTimer(this);
        ctrlScore = new CtrlScore(this);
        ctrlSearch = new CtrlSearch(this);
        ctrlMisses = new CtrlMisses(this, misses);
        startPosition = levelPosition;
        starOver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen resumes the timer, refreshes the hint count, requests the
        // music and shows the banner.
        ctrlTimer.onActivityResume();
        ctrlHelp.updateCounter();
        SoundService.playMusic(this);
        Ads.getBanner().show(this);
    }

    @Override
    protected void onStop() {
        // The timer is paused before the music is handed back, mirroring onResume.
        ctrlTimer.onActivityStop();
        SoundService.pauseMusic(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Score is finalized here, so it runs when the activity is destroyed, however the screen
        // was closed.
        ctrlScore.onFinishGame();
        super.onDestroy();
    }

    @OnClick(R.id.ivExit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivExit:
                finish();
                break;
        }
    }

    @Subscribe
    public void onEvent(EventBuyHelps event) {
        ctrlHelp.updateCounter();
    }

    @Subscribe
    public void onEvent(EventRewardedVideoNeedShow show) {
        // The timer stays stopped while the rewarded video plays; the closed event restarts it.
        ctrlTimer.onActivityStop();
        Ads.getRewarded().show(this);
    }

    @Subscribe
    public void onEvent(EventRewardedVideoSuccess success) {
        // A completed video grants one hint and refreshes the counter shown.
        ctrlHelp.addOneHelp();
        ctrlHelp.updateCounter();
    }

    @Subscribe
    public void onEvent(EventRewardedVideoClosed closed) {
        ctrlTimer.onActivityResume();
        ctrlHelp.updateCounter();
    }

    public void onCatSearchSuccess() {
        ctrlScore.onLevelSuccess();
        ctrlTimer.reset();
        ctrlLevel.nextLevel();
    }

    public void onUsedHelp() {
        ctrlScore.onUsedHelp();
    }

    /**
     * On failure the order is score penalty, then next level, then the miss counter.
     */
    public void onTimerComplete() {
        ctrlScore.onLevelFailed();
        ctrlLevel.nextLevel();
        ctrlMisses.miss();
    }

    public void gameOver() {
        ctrlTimer.onActivityStop();
        DialogGameOver.create(this).show();
    }

    /**
     * Reset, stop and resume restart the timer from zero even if it was running. The level goes
     * back to startPosition, the position recorded in onCreate.
     */
    public void starOver() {
        ctrlScore.reset();
        ctrlTimer.reset();
        ctrlTimer.onActivityStop();
        ctrlTimer.onActivityResume();
        ctrlSearch.restart();
        ctrlMisses.restart();
        ctrlLevel.setLevel(startPosition);
    }

    public void onLevelChanged(Level level, int pos) {
        // Stored statically, so getLevelPosition can report the current level without an instance.
        levelPosition = pos;
        ctrlScore.onNewLevel();
        ctrlHelp.setLevel(level);
        ctrlSearch.setLevel(level);
        Ads.getInterstitial().show();
    }

    public static int getLevelPosition() {
        return levelPosition;
    }

    /**
     * The position is set before the intent is sent, so onCreate reads it as the starting level.
     */
    public static void start(Context context, int levelPosition) {
        ActivityGame.levelPosition = levelPosition;
        Intent intent = new Intent(context, ActivityGame.class);
        context.startActivity(intent);
    }
}
