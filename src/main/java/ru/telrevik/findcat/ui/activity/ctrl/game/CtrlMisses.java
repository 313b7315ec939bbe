/*
 * Counts wrong taps against a fixed maximum, shows them as misses over max, and ends the game
 * through the activity once the count reaches the maximum.
 */
package ru.telrevik.findcat.ui.activity.ctrl.game;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.telrevik.findcat.R;
import ru.telrevik.findcat.ui.activity.ActivityGame;

public class CtrlMisses {

	private ActivityGame activity;
	private int max;
	private int misses;

	@BindView(R.id.tvErrors) protected TextView tvErrors;

	public CtrlMisses(ActivityGame activity, int max) {
		this.max = max;
		this.activity = activity;

		ButterKnife.bind(this, activity);

		restart();
	}

	public void restart() {
		misses = 0;
		updateUi();
	}

	public void updateUi() {
		tvErrors.setText(misses + "/" + max);
	}

	public void miss() {
		misses = misses + 1;
		updateUi();
		// The check is >=, so every miss past the limit calls gameOver again, and with max 0 the
		// first miss ends the game.
		if (misses >= max) {
			activity.gameOver();
		}
	}

}
