/*
 * Progress controller built from plain layout views: separate progress and message containers,
 * each with its own TextView, plus the content view. Every show or hide changes only its own view,
 * so several can be visible at once. The priority in State.read then decides the reported state.
 * Hidden views use GONE.
 */
package ru.telrevik.findcat.zlib.progress;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

public class CtrlProgressViews extends CtrlProgress {
    protected View lRoot;
    protected View lProgress;
    protected View lMessage;

    protected TextView tvProgress;
    protected TextView tvMessage;

    /**
     * Each id is resolved through getView, so a missing id leaves its field null. The visible,
     * gone and text helpers then quietly skip that view.
     */
    protected CtrlProgressViews(Activity activity, View vContent, int lRootRes, int lProgressRes, int lMessageRes, int tvProgressRes, int tvMessageRes) {
        super(activity, vContent);

        this.lRoot = getView(lRootRes, View.class);
        this.lProgress = getView(lProgressRes, View.class);
        this.lMessage = getView(lMessageRes, View.class);

        this.tvProgress = getView(tvProgressRes, TextView.class);
        this.tvMessage = getView(tvMessageRes, TextView.class);
    }

    @Override
    public void showProgress(String msg) {
        visible(lProgress);
        // The text is set after the layout is made visible. A null msg keeps the previous progress
        // text.
        text(tvProgress, msg);
        stateProgress = true;
        state = State.read(this);
    }
    @Override
    public void showMessage(String msg) {
        visible(lMessage);
        text(tvMessage, msg);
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
        gone(lProgress);
        stateProgress = false;
        state = State.read(this);
    }
    @Override
    public void hideMessage() {
        gone(lMessage);
        stateMessage = false;
        state = State.read(this);
    }
    @Override
    public void hideContent() {
        gone(vContent);
        stateContent = false;
        state = State.read(this);
    }
}
