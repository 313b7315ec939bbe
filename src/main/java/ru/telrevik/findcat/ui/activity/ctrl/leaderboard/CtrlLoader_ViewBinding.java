/*
 * Fills CtrlLoader's three bound view fields from the activity's layout when ButterKnife.bind
 * runs, and clears them again in unbind.
 */
package ru.telrevik.findcat.ui.activity.ctrl.leaderboard;

import android.view.View;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.telrevik.findcat.R;
import ru.telrevik.findcat.ui.views.RvLeaderboard;

public class CtrlLoader_ViewBinding implements Unbinder {
  private CtrlLoader target;

  public CtrlLoader_ViewBinding(CtrlLoader target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the layout or the view has
    // another type.
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    target.rvLeaderboard = Utils.findRequiredViewAsType(source, R.id.rvLeaderboard, "field 'rvLeaderboard'", RvLeaderboard.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.svContent, "field 'svContent'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    CtrlLoader target = this.target;
    // Only one unbind is allowed: target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbLoading = null;
    target.rvLeaderboard = null;
    target.svContent = null;
  }
}
