/*
 * Abstract base for a screen-state controller that shows or hides a content view, a message and a
 * progress indicator, and can run a one-shot timeout timer. The three states are tracked as
 * independent boolean flags, and each subclass decides how a state is drawn. Every show or hide
 * override updates its flag and then recomputes the combined state through State.read. The timer
 * is started with timerStart and cancelled before any restart.
 */
package ru.telrevik.findcat.zlib.progress;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import ru.telrevik.findcat.zlib.utils.StringUtils;

public abstract class CtrlProgress {
    public enum State { NULL, CONTENT, MESSAGE, PROGRESS;
        /**
         * Collapses the three flags into one state using a fixed priority: progress, then message,
         * then content. For example, with progress and content both true the result is PROGRESS,
         * and with no flag set it is NULL.
         */
        public static State read(CtrlProgress progress) {
            return ( progress.stateProgress ? PROGRESS : ( progress.stateMessage ? MESSAGE :
                ( progress.stateContent ? CONTENT : NULL ) ) );
        }
    }

    protected Activity activity;
    protected View vContent;

    protected boolean stateContent;
    protected boolean stateMessage;
    protected boolean stateProgress;

    /**
     * Cached result of State.read, so it is only current if every flag change is followed by a
     * recompute.
     */
    protected State state;

    protected CountDownTimer timer;
    protected long timerTime;
    protected Runnable timerTimeoutListener;
    protected Runnable timerTimeoutListenerInternal;

    public static final long STD_TIME = 30000;

    /**
     * All flags start false, so a new controller reports State.NULL until something is shown.
     */
    protected CtrlProgress(Activity activity, View vContent) {
        this.vContent = vContent;
        this.activity = activity;

        this.stateContent = false;
        this.stateMessage = false;
        this.stateProgress = false;
        this.state = State.read(this);
    }

    public void showProgress(int msgRes) { showProgress(activity.getString(msgRes)); }
    public abstract void showProgress(String msg);
    public void showMessage(int msgRes) { showMessage(activity.getString(msgRes)); }
    public abstract void showMessage(String msg);
    public abstract void showContent();

    public abstract void hideProgress();
    public abstract void hideMessage();
    public abstract void hideContent();

    public void timerStart(Runnable timerTimeoutListener) { timerStart(STD_TIME, timerTimeoutListener); }
    /**
     * Any running timer is cancelled first, so at most one timeout is pending. The listener is
     * stored even when time is 0 or less, so timerTimeoutListenerExecute can still fire it by hand
     * although no timer starts.
     */
    public void timerStart(long time, Runnable timerTimeoutListener) {
        timerCancel();

        this.timerTime = time;
        this.timerTimeoutListener = timerTimeoutListener;

        if (time > 0) {
            // Using the full time as the tick interval, with an empty onTick, leaves onFinish as
            // the only callback that matters.
            this.timer = new CountDownTimer(time, time) {
                @Override
                public void onTick(long millisUntilFinished) {}
                @Override public void onFinish() {
                    // Cleared first, so a listener that starts a new timer keeps it. The internal
                    // listener always runs before the caller's listener.
                    CtrlProgress.this.timer = null;
                    if (timerTimeoutListenerInternal != null) timerTimeoutListenerInternal.run();
                    if (CtrlProgress.this.timerTimeoutListener != null) CtrlProgress.this.timerTimeoutListener.run();
                }
            }.start();
        } else {
            timerCancel();
        }
    }
    protected void timerCancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Runs the stored timeout listener immediately without touching the timer, so a still-running
     * timer will call it again when it finishes.
     */
    public void timerTimeoutListenerExecute() {
        if (timerTimeoutListener != null) timerTimeoutListener.run();
    }

    protected void visible(View v) { if (v != null) v.setVisibility(View.VISIBLE); }
    protected void invisible(View v) { if (v != null) v.setVisibility(View.INVISIBLE); }
    protected void gone(View v) { if (v != null) v.setVisibility(View.GONE); }
    /**
     * A null view or null text is skipped, and the string goes through StringUtils.fromHtml before
     * it is set.
     */
    protected void text(TextView tv, String txt) { if(tv != null && txt != null) tv.setText(StringUtils.fromHtml(txt)); }
    /**
     * Only resource ids above 0 are resolved, so 0 works as "no text".
     */
    protected void text(TextView tv, int txt) { if(tv != null && txt > 0) tv.setText(StringUtils.fromHtml(activity.getString(txt))); }

    /**
     * Returns null both when the id is not found and when the view is not of the requested class.
     */
    protected <T extends View> T getView(int id, Class<T> cls) {
        View v = activity.findViewById(id);
        if (v != null) { try { return cls.cast(v); } catch (Exception ignored) {} }
        return null;
    }

    public State getState() { return state; }
    public boolean isStateContent() { return stateContent; }
    public boolean isStateMessage() { return stateMessage; }
    public boolean isStateProgress() { return stateProgress; }
}
