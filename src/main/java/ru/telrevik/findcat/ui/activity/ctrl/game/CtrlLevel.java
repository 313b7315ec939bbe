/*
 * Loads the level at a given position into the main image and reports the change to the activity.
 * nextLevel and prevLevel step one place from the activity's stored position and wrap around at
 * either end.
 */
package ru.telrevik.findcat.ui.activity.ctrl.game;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import ru.telrevik.findcat.R;
import ru.telrevik.findcat.levels.Level;
import ru.telrevik.findcat.levels.Levels;
import ru.telrevik.findcat.ui.activity.ActivityGame;

public class CtrlLevel {

	private ActivityGame activity;
	private Level level;

	@BindView(R.id.ivImage) protected ImageView ivImage;

	public CtrlLevel(ActivityGame activity) {
		this.activity = activity;

		ButterKnife.bind(this, activity);
	}

	/**
	 * Out-of-range positions wrap to the other end, and the corrected index is returned. With 10
	 * levels, p = 10 becomes 0 and any negative p becomes 9.
	 */
	public int setLevel(int p) {
		int c = Levels.getInstance(activity).getTotalLevels();
		if (p < 0) {
			p = c - 1;
		} else if (p >= c) {
			p = 0;
		}
		level = Levels.getInstance(activity).getLevel(p);
		// Picasso loads the asset image named after the level id and scales it to fit the view's
		// size.
		Picasso.with(activity).load("file:///android_asset/levels/" + level.id + ".jpg").fit().into(ivImage);

		activity.onLevelChanged(level, p);

		return p;
	}

	public void nextLevel() {
		int p = ActivityGame.getLevelPosition() + 1;
		setLevel(p);
	}

	public void prevLevel() {
		int p = ActivityGame.getLevelPosition() - 1;
		setLevel(p);
	}

	public Level getLevel() {
		return level;
	}

}
