/*
 * Integer action codes carried by EventSound; SoundService switches on them, with codes 0 to 5
 * controlling the looping music and fire players and codes 6 to 10 playing one-shot effects.
 */
package ru.telrevik.findcat.sounds;

public class SoundAction {

    public static final int PLAY_MUSIC = 0;
    public static final int PAUSE_MUSIC = 1;
    public static final int STOP_MUSIC = 2;

    public static final int PLAY_FIRE = 3;
    public static final int PAUSE_FIRE = 4;
    public static final int STOP_FIRE = 5;

    public static final int PLAY_PEN = 6;
    public static final int PLAY_CAT1 = 7;
    public static final int PLAY_CAT2 = 8;
    public static final int PLAY_NOTE = 9;
    public static final int PLAY_VINIL = 10;
}
