/*
 * Counts seconds down with a Handler that reposts itself every second while active.
 * onActivityResume starts it and onActivityStop halts it. When the count drops below zero, the
 * activity is notified and the count refills from ActivityGame.time.
 */
package ru.telrevik.findcat.ui.activity.ctrl.game;

import android.os.Handler;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.telrevik.findcat.R;
import ru.telrevik.findcat.ui.activity.ActivityGame;

public class CtrlTimer {

	private ActivityGame activity;
	private Handler handler;

	private int seconds;
	private boolean active;

	@BindView(R.id.tvTimer) protected TextView tvTimer;

	public CtrlTimer(ActivityGame activity) {
		this.activity = activity;

		ButterKnife.bind(this, activity);

		active = false;
		seconds = ActivityGame.time;
		// A Handler created without a Looper posts to the looper of the constructing thread.
		handler = new Handler();
		tvTimer.setText(seconds + "");
	}

	public void onActivityResume() {
		// Pending callbacks are cleared first so that repeated resumes cannot start two ticking
		// chains.
		handler.removeCallbacksAndMessages(null);
		handler.removeCallbacks(null);
		active = true;
		tick();
	}

	public void onActivityStop() {
		active = false;
		handler.removeCallbacksAndMessages(null);
		handler.removeCallbacks(null);
	}

	private void tick() {
		handler.postDelayed(() -> {
			if (active) {
				onStep();
				tick();
			}
		}, 1000);
	}

	public void onStep() {
		tvTimer.setText(seconds + "");
		// The label updates before the decrement. With time = 3 it shows 3, 2, 1, 0, and the next
		// step completes the timer.
		if (--seconds < 0) {
			activity.onTimerComplete();
			seconds = ActivityGame.time;
		}
	}

	public void reset() {
		seconds = ActivityGame.time;
		tvTimer.setText(seconds + "");
	}

}
