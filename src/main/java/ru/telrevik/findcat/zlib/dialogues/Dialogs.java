/*
 * Keeps at most one dialog on screen for its owner. show dismisses the previous dialog unless it
 * is a progress dialog that has not been cancelled. timer arms an optional time limit, which the
 * next show starts if it comes within 3000 ms. When the limit passes, the dialog is dismissed and
 * the cancel callback runs once. hide and onBackPressed stop the timer, and back on a progress
 * dialog also runs that callback if the timer had not yet fired.
 */
package ru.telrevik.findcat.zlib.dialogues;

import android.os.CountDownTimer;

import com.afollestad.materialdialogs.MaterialDialog;

public class Dialogs {

    /**
     * Default time limit in milliseconds, 30 seconds.
     */
    private static final long SHOW_TIME = 30000;

    private MaterialDialog dialog;
    private CountDownTimer timer;
    private boolean timerFinished;

    private Runnable onCancelListener;
    private long timeShow;
    private long timeStartTimer;

    /**
     * Returns true only when a progress dialog was showing and has now been closed; returns false
     * for no dialog or for any other kind.
     */
    public boolean onBackPressed() {
        if (dialog == null) {
            return false;
        } else if (dialog instanceof DialogProgress) {
            boolean timerStarted = timer != null;
            cancelTimer();

            if (dialog != null) {
                // The callback runs here only if a timer was running and had not fired; otherwise
                // onFinish has already run it.
                if (timerStarted && !timerFinished) {
                    timerFinished = true;
                    if (onCancelListener != null) {
                        onCancelListener.run();
                        onCancelListener = null;
                    }
                }
                dismiss();
                dialog = null;
            }
            return true;
        } else {
            return false;
        }
    }

    public void show(MaterialDialog dialog) {
        if (this.dialog != null) {
            // a running progress dialog is not replaced
            if (this.dialog instanceof DialogProgress && !this.dialog.isCancelled()) {
                return;
            }

            dismiss();
            this.dialog = null;
        }

        this.dialog = dialog;
        this.dialog.show();

        // timer must be called no more than 3000 ms before show, and setting -1 makes one call
        // good for only one show. E.g. timer() at t followed by show at t+2000 starts a 30000 ms
        // countdown, while show at t+4000 starts none.
        if (timeStartTimer > 0 && (System.currentTimeMillis() - timeStartTimer) < 3000) {
            timeStartTimer = -1;
            startTimer();
        }
    }

    public void hide() {
        cancelTimer();

        if (dialog != null) {
            dismiss();
            dialog = null;
        }
    }

    public Dialogs timer(long timeShow, Runnable onCancelListener) {
        timerFinished = false;
        this.timeShow = timeShow;
        this.onCancelListener = onCancelListener;
        timeStartTimer = System.currentTimeMillis();
        return this;
    }

    public Dialogs timer(Runnable onCancelListener) {
        return timer(SHOW_TIME, onCancelListener);
    }

    public Dialogs timer() {
        return timer(SHOW_TIME, null);
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void startTimer() {
        cancelTimer();
        // The tick interval equals the full length and onTick is empty, so only onFinish, after
        // timeShow ms, does any work.
        timer = new CountDownTimer(timeShow, timeShow) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // Setting timerFinished and clearing the listener keep the callback from running a
                // second time.
                dismiss();
                timerFinished = true;
                if (onCancelListener != null) {
                    onCancelListener.run();
                    onCancelListener = null;
                }
            }
        }.start();
    }

    /**
     * Any exception from dismiss is printed and swallowed, so callers still go on to clear the
     * dialog field.
     */
    private void dismiss() {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
