/*
 * Screen shell for the leaderboard: it only sets and binds its layout, then passes itself to a
 * CtrlLoader, so all loading work lives in that controller. The static start opens it from any
 * Context.
 */
package ru.telrevik.findcat.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.telrevik.findcat.R;
import ru.telrevik.findcat.ui.activity.ctrl.leaderboard.CtrlLoader;
import ru.telrevik.findcat.zlib.activity.BasicActivity;
import ru.telrevik.findcat.zlib.view.Toolbar;

/**
 * The top scores; CtrlLoader reads and shows them.
 */
public class ActivityLeaderBoard extends BasicActivity {

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    private CtrlLoader ctrlLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leaderboard);
        ButterKnife.bind(this);
        // Created after binding, so the layout is already in place when the controller receives
        // the activity.
        ctrlLoader = new CtrlLoader(this);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ActivityLeaderBoard.class));
    }
}
