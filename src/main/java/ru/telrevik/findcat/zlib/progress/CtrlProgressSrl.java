/*
 * Progress controller that uses a SwipeRefreshLayout spinner as the progress indicator and a
 * TextView for messages. The caller's refresh listener is attached in the constructor, so a user
 * pull-to-refresh reaches the caller. showProgress and hideProgress only switch the spinner and
 * update the flags.
 */
package ru.telrevik.findcat.zlib.progress;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class CtrlProgressSrl extends CtrlProgress {
    private SwipeRefreshLayout srlPvRefresh;
    private TextView tvPvMessage;

    public CtrlProgressSrl(Activity activity, View vContent, int srlPvRefreshRes, int tvPvMessage, SwipeRefreshLayout.OnRefreshListener listener) {
        super(activity, vContent);

        this.srlPvRefresh = getView(srlPvRefreshRes, SwipeRefreshLayout.class);
        this.tvPvMessage = getView(tvPvMessage, TextView.class);
        this.srlPvRefresh.setOnRefreshListener(listener);
    }

    @Override
    public void showProgress(String msg) {
        // The message argument is ignored, because the spinner has no text.
        srlPvRefresh.setRefreshing(true);
        stateProgress = true;
        state = State.read(this);
    }
    @Override
    public void showMessage(String msg) {
        visible(tvPvMessage);
        text(tvPvMessage, msg);
        stateMessage = true;
        state = State.read(this);
    }
    @Override
    public void showContent() {
        visible(vContent);

        stateContent = true;
        state = State.read(this);
    }

    @Override
    public void hideProgress() {
        srlPvRefresh.setRefreshing(false);
        stateProgress = false;
        state = State.read(this);
    }
    @Override
    public void hideMessage() {
        gone(tvPvMessage);
        stateMessage = false;
        state = State.read(this);
    }
    @Override
    public void hideContent() {
        // INVISIBLE rather than GONE keeps the content's space in the layout while it is hidden.
        invisible(vContent);
        stateContent = false;
        state = State.read(this);
    }
}
