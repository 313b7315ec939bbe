/*
 * Wires ActivityMain to its menu layout. The constructor looks up seven views by id, stores three
 * of them in the activity's fields, and gives all seven a click listener that calls onViewClicked
 * with the tapped view. Each view is also kept in a field here, so that unbind can remove its
 * listener again.
 */
package ru.telrevik.findcat.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.telrevik.findcat.R;

/**
 * ButterKnife binding for the menu's fields and buttons. The @OnClick list names ivLeaderboard
 * twice (by id and by its number), so it is bound once.
 */
public class ActivityMain_ViewBinding implements Unbinder {
  private ActivityMain target;

  private View viewStartGame;

  private View viewExit;

  private View viewRate;

  private View viewCat;

  private View viewRewards;

  private View viewLeaderboard;

  private View viewRemoveAds;

  public ActivityMain_ViewBinding(ActivityMain target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityMain_ViewBinding(final ActivityMain target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming this field and method, when the id is missing. A layout
    // without any of the seven ids therefore fails here rather than on a later null.
    view = Utils.findRequiredView(source, R.id.fvRemoveAds, "field 'fvRemoveAds' and method 'onViewClicked'");
    // castView fails with a similar message if the view is not a TextView; ivLeaderboard and
    // ivRewards must likewise be ImageViews.
    target.fvRemoveAds = Utils.castView(view, R.id.fvRemoveAds, "field 'fvRemoveAds'", TextView.class);
    viewRemoveAds = view;
    // DebouncingOnClickListener ignores further clicks on any bound view until the main thread has
    // run once after the first click, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLeaderboard, "field 'ivLeaderboard' and method 'onViewClicked'");
    target.ivLeaderboard = Utils.castView(view, R.id.ivLeaderboard, "field 'ivLeaderboard'", ImageView.class);
    viewLeaderboard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRewards, "field 'ivRewards' and method 'onViewClicked'");
    target.ivRewards = Utils.castView(view, R.id.ivRewards, "field 'ivRewards'", ImageView.class);
    viewRewards = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last four ids get only a listener, because ActivityMain has no field for them.
    view = Utils.findRequiredView(source, R.id.fvStartGame, "method 'onViewClicked'");
    viewStartGame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fvExit, "method 'onViewClicked'");
    viewExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fvRate, "method 'onViewClicked'");
    viewRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vCat, "method 'onViewClicked'");
    viewCat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind finds target null and throws, so callers must unbind only once. Clearing the
    // fields and listeners drops the references between the views, this binding and the activity.
    ActivityMain target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fvRemoveAds = null;
    target.ivLeaderboard = null;
    target.ivRewards = null;

    viewRemoveAds.setOnClickListener(null);
    viewRemoveAds = null;
    viewLeaderboard.setOnClickListener(null);
    viewLeaderboard = null;
    viewRewards.setOnClickListener(null);
    viewRewards = null;
    viewStartGame.setOnClickListener(null);
    viewStartGame = null;
    viewExit.setOnClickListener(null);
    viewExit = null;
    viewRate.setOnClickListener(null);
    viewRate = null;
    viewCat.setOnClickListener(null);
    viewCat = null;
  }
}
