/*
 * Background audio service that owns a SoundPool for short effects and two looping MediaPlayers,
 * one for music and one for fire. Activities call the static helpers, which record the wanted
 * playing state in static flags and post an EventSound on the default EventBus. The service
 * instance subscribes through Utils.eventBusRegister, and its onEvent drives the players from each
 * action code. Because the flags are static, an instance created after playFire or playMusic was
 * called starts those loops at the end of onCreate. onDestroy releases every player and clears
 * both flags.
 */
package ru.telrevik.findcat.sounds;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.text.TextUtils;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ru.telrevik.findcat.AppService;
import ru.telrevik.findcat.R;
import ru.telrevik.findcat.events.EventSound;
import ru.telrevik.findcat.zlib.activity.BasicActivity;
import ru.telrevik.findcat.zlib.utils.Utils;

public class SoundService extends AppService {

    /**
     * Holds the five effects; load returns sample ids, which are kept in the int fields below and
     * passed to play.
     */
    private SoundPool sounds;

    private int pen;
    private int cat1;
    private int cat2;
    private int note;
    private int vinil;

    /**
     * Static so the helpers can set the wanted state without an instance, even before onCreate
     * runs; onCreate reads these flags to restart the loops.
     */
    private static boolean playingFire;
    private static boolean playingMusic;
    /**
     * Class name of the activity that last called playMusic. pauseMusic only acts when this is
     * empty or matches its caller.
     */
    private static String mainActivity;
    private MediaPlayer music;
    private MediaPlayer fire;

    @Override
    public void onCreate() {
        // Before API 21 the constructor is used: 10 streams, the music stream type and a quality
        // value of 1. Newer versions use the Builder with the same stream limit.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            sounds = new SoundPool(10, AudioManager.STREAM_MUSIC, 1);
        } else {
            SoundPool.Builder soundsBuilder = new SoundPool.Builder();
            soundsBuilder.setMaxStreams(10);
            sounds = soundsBuilder.build();
        }

        // load is asynchronous and returns the sample id at once; every effect is loaded with
        // priority 1.
        pen = sounds.load(this, R.raw.pen, 1);

        cat1 = sounds.load(this, R.raw.cat1, 1);
        cat2 = sounds.load(this, R.raw.cat2, 1);
        note = sounds.load(this, R.raw.note, 1);
        vinil = sounds.load(this, R.raw.vinil, 1);

        // Each loop is created once per service instance. Music plays at 0.4 volume and fire at
        // 0.3, and each repeats until it is paused or stopped.
        music = MediaPlayer.create(this, R.raw.music);
        music.setVolume(0.4f, 0.4f);
        music.setLooping(true);

        fire = MediaPlayer.create(this, R.raw.fire);
        fire.setVolume(0.3f, 0.3f);
        fire.setLooping(true);

        // Registration comes after both players exist, so an incoming event never finds a null
        // player. The flags then resume any loop that was requested before this instance existed.
        Utils.eventBusRegister(this);
        if (playingMusic) {
            music.start();
        }
        if (playingFire) {
            fire.start();
        }
    }

    @Subscribe
    public void onEvent(EventSound event) {
        // Codes outside 0 to 10 match no case and are ignored. Effects play at volume 0.4 on both
        // channels, priority 1, with no loop and normal rate 1.
        switch (event.action) {
            case SoundAction.PLAY_MUSIC:
                music.start();
                break;
            case SoundAction.PAUSE_MUSIC:
                music.pause();
                break;
            case SoundAction.STOP_MUSIC:
                stop(music);
                break;
            case SoundAction.PLAY_FIRE:
                fire.start();
                break;
            case SoundAction.PAUSE_FIRE:
                fire.pause();
                break;
            case SoundAction.STOP_FIRE:
                stop(fire);
                break;
            case SoundAction.PLAY_PEN:
                sounds.play(pen, 0.4F, 0.4F, 1, 0, 1);
                break;
            case SoundAction.PLAY_CAT1:
                sounds.play(cat1, 0.4F, 0.4F, 1, 0, 1);
                break;
            case SoundAction.PLAY_CAT2:
                sounds.play(cat2, 0.4F, 0.4F, 1, 0, 1);
                break;
            case SoundAction.PLAY_NOTE:
                sounds.play(note, 0.4F, 0.4F, 1, 0, 1);
                break;
            case SoundAction.PLAY_VINIL:
                sounds.play(vinil, 0.4F, 0.4F, 1, 0, 1);
                break;
        }
    }

    /**
     * A stopped player has to be prepared again before the next start.
     */
    private void stop(MediaPlayer player) {
        player.stop();
        try {
            // Synchronous prepare of the same resource; a failure is only printed as a stack
            // trace.
            player.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering first keeps events from reaching players that are about to be released.
        // Resetting the flags stops a later instance from restarting the loops.
        Utils.eventBusUnregister(this);
        fire.stop();
        music.stop();
        fire.release();
        music.release();
        sounds.release();
        playingFire = false;
        playingMusic = false;
    }

    /**
     * The flag is set before posting, so it holds the wanted state even when no service instance
     * is alive to receive the event.
     */
    public static void playFire() {
        playingFire = true;
        EventBus.getDefault().post(new EventSound(SoundAction.PLAY_FIRE));
    }

    public static void pauseFire() {
        playingFire = false;
        EventBus.getDefault().post(new EventSound(SoundAction.PAUSE_FIRE));
    }

    public static void stopFire() {
        playingFire = false;
        EventBus.getDefault().post(new EventSound(SoundAction.STOP_FIRE));
    }

    /**
     * Records the caller as the owner of the music before asking the service to start it.
     */
    public static void playMusic(BasicActivity activity) {
        playingMusic = true;
        mainActivity = activity.getClass().getName();
        EventBus.getDefault().post(new EventSound(SoundAction.PLAY_MUSIC));
    }

    /**
     * Example: ActivityMain owns the music, then ActivityGame resumes and becomes the owner. When
     * ActivityMain's onStop calls this method, the names differ and nothing is paused.
     */
    public static void pauseMusic(BasicActivity activity) {
        String activityName = activity.getClass().getName();
        if (TextUtils.isEmpty(mainActivity) || TextUtils.equals(mainActivity, activityName)) {
            mainActivity = "";
            playingMusic = false;
            EventBus.getDefault().post(new EventSound(SoundAction.PAUSE_MUSIC));
        }
    }

    /**
     * Stops the music whichever activity owns it and leaves mainActivity as it is.
     */
    public static void stopMusic(BasicActivity activity) {
        playingMusic = false;
        EventBus.getDefault().post(new EventSound(SoundAction.STOP_MUSIC));
    }

    /**
     * The one-shot effect helpers keep no state; each one only posts its code.
     */
    public static void playPen() {
        EventBus.getDefault().post(new EventSound(SoundAction.PLAY_PEN));
    }

    public static void playCat1() {
        EventBus.getDefault().post(new EventSound(SoundAction.PLAY_CAT1));
    }

    public static void playCat2() {
        EventBus.getDefault().post(new EventSound(SoundAction.PLAY_CAT2));
    }

    public static void playNote() {
        EventBus.getDefault().post(new EventSound(SoundAction.PLAY_NOTE));
    }

    public static void playVinil() {
        EventBus.getDefault().post(new EventSound(SoundAction.PLAY_VINIL));
    }
}
