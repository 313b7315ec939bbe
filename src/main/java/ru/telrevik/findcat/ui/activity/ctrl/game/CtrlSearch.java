/*
 * Decides whether the player touched the cat. setLevel converts the level's relative cat position
 * into screen pixels, and onTouch tests each ACTION_DOWN on the image against a square around that
 * point. A hit increments the displayed count and notifies the activity. Misses are not reported
 * from here.
 */
package ru.telrevik.findcat.ui.activity.ctrl.game;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.telrevik.findcat.R;
import ru.telrevik.findcat.levels.Level;
import ru.telrevik.findcat.ui.activity.ActivityGame;
import ru.telrevik.findcat.zlib.utils.Utils;

public class CtrlSearch implements View.OnTouchListener {

	/**
	 * Static, so the count is shared by all instances and outlives a recreated controller until
	 * restart sets it to zero.
	 */
	private static int cats = 0;
	private static final float TOUCH_SIZE_DP = 64f;

	private ActivityGame activity;
	private Level level;

	private float scrWidth;
	private float scrHeight;
	private float scrRatio;
	private float catX;
	private float catY;
	private float touchHalfSize;

	@BindView(R.id.ivImage) protected ImageView ivImage;
	@BindView(R.id.tvCats) protected TextView tvCats;

	public CtrlSearch(ActivityGame activity) {
		this.activity = activity;

		ButterKnife.bind(this, activity);

		scrWidth = activity.getResources().getDisplayMetrics().widthPixels;
		scrHeight = activity.getResources().getDisplayMetrics().heightPixels;
		scrRatio = scrWidth / scrHeight;
		// Half the side of a 64 dp square, so the hit box scales with screen density.
		touchHalfSize = Utils.dpToPx(activity.getResources(), TOUCH_SIZE_DP) * 0.5f;

		ivImage.setOnTouchListener(this);
		tvCats.setText(cats + "");
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean ret = false;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			float cx = event.getX();
			float cy = event.getY();

			// The bounds are strict. For example, catX = 500 with touchHalfSize = 96 accepts x
			// only strictly between 404 and 596.
			if (cx > (catX - touchHalfSize) && cx < (catX + touchHalfSize) &&
				cy > (catY - touchHalfSize) && cy < (catY + touchHalfSize)) {
				cats++;
				tvCats.setText(cats + "");
				activity.onCatSearchSuccess();
				ret = true;
			}
		}
		// Non-hits return false, leaving the event to the view's own handling.
		return ret;
	}

	public void setLevel(Level level) {
		this.level = level;

		// This mapping matches CtrlHelp.setLevel, so both must change together to keep the hint
		// marker on the touch target.
		if (scrRatio > ActivityGame.BASE_RATIO) {
			float h = (scrWidth / ActivityGame.BASE_WIDTH) * ActivityGame.BASE_HEIGHT;
			catX = level.x * scrWidth;
			catY = level.y * h - (h - scrHeight) * 0.5f;
		} else {
			float w = (scrHeight / ActivityGame.BASE_HEIGHT) * ActivityGame.BASE_WIDTH;
			catX = level.x * w - (w - scrWidth) * 0.5f;
			catY = level.y * scrHeight;
		}
	}

	public void restart() {
		cats = 0;
		tvCats.setText(cats + "");
	}

}
