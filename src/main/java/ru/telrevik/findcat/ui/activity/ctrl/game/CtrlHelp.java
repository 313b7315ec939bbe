/*
 * Drives the hint button on the game screen and shows how many hints are left. Each time a level
 * is set, it converts that level's relative cat position into screen pixels. A tap on the hint
 * icon then asks the drawer to mark that point. A hint is spent only when the drawer reports that
 * it showed, after which the counter is refreshed and the activity is told. With no hints left, or
 * on a tap of the counter icon, the store dialog opens instead. Clicks do nothing until setLevel
 * has run at least once.
 */
package ru.telrevik.findcat.ui.activity.ctrl.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.telrevik.findcat.R;
import ru.telrevik.findcat.billing.Billing;
import ru.telrevik.findcat.levels.Level;
import ru.telrevik.findcat.settings.Helps;
import ru.telrevik.findcat.ui.activity.ActivityGame;
import ru.telrevik.findcat.ui.activity.drawers.game.DrawerHelp;
import ru.telrevik.findcat.ui.dialogues.DialogStore;
import ru.telrevik.findcat.ui.views.ViewDrawer;

public class CtrlHelp {

	private ActivityGame activity;
	private Helps helps;
	private Level level;

	private float scrWidth;
	private float scrHeight;
	/**
	 * Width over height, compared with the base ratio to choose which axis the scaled background
	 * fills.
	 */
	private float scrRatio;
	private float catX;
	private float catY;

	@BindView(R.id.ivHelp)	protected ImageView ivHelp;
	@BindView(R.id.ivHelps)	protected ImageView ivHelps;
	@BindView(R.id.tvHelps) protected TextView tvHelps;
	@BindView(R.id.vdDrawer) protected ViewDrawer vdDrawer;

	private DrawerHelp drawerHelp;

	public CtrlHelp(ActivityGame activity) {
		this.activity = activity;

		// Binding must come first, because the drawer view and the counter text are used right
		// after it.
		ButterKnife.bind(this, activity);

		helps = new Helps(activity);

		scrWidth = activity.getResources().getDisplayMetrics().widthPixels;
		scrHeight = activity.getResources().getDisplayMetrics().heightPixels;
		scrRatio = scrWidth / scrHeight;

		drawerHelp = new DrawerHelp(activity);
		// Clearing first leaves the hint drawer as the only drawer on the view, even if the view
		// already held others.
		vdDrawer.clearDrawers();
		vdDrawer.addDrawer(drawerHelp);

		updateCounter();
	}

	public void updateCounter() {
		tvHelps.setText(helps.getHelps() + "");
	}

	@OnClick({R.id.ivHelp, R.id.ivHelps})
	public void onViewClicked(View view) {
		if (level == null) {
			return;
		}
		switch (view.getId()) {
			case R.id.ivHelp:
				if (helps.getHelps() > 0) {
					// The hint is charged only when show returns true.
					if (drawerHelp.show(catX, catY)) {
						helps.addHelps(-1);
						updateCounter();
						activity.onUsedHelp();
					}
				} else {
					DialogStore.create(activity, Billing.getInstance().getAvailableHelps()).show();
				}
				break;
			case R.id.ivHelps:
				DialogStore.create(activity, Billing.getInstance().getAvailableHelps()).show();
				break;
		}
	}

	public void setLevel(Level level) {
		this.level = level;
		// Any hint still on screen from the previous level is cancelled.
		drawerHelp.cancel();

		// When the screen is wider than the base, the image fills the width and its height h
		// overflows, centred. For example, h = 2000 and scrHeight = 1800 crop 100 px off the top,
		// so level.y = 0.5 maps to 1000 - 100 = 900, the screen centre.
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

	public void addOneHelp() {
		helps.addHelps(1);
	}

}
