/*
 * Binds ActivityLeaderBoard's toolbar field to the view with id toolbar and nulls it on unbind.
 * The lookup starts from the window's decor view unless a root is given. A second unbind throws
 * IllegalStateException, because the first one clears target.
 */
package ru.telrevik.findcat.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.telrevik.findcat.R;
import ru.telrevik.findcat.zlib.view.Toolbar;

public class ActivityLeaderBoard_ViewBinding implements Unbinder {
  private ActivityLeaderBoard target;

  public ActivityLeaderBoard_ViewBinding(ActivityLeaderBoard target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityLeaderBoard_ViewBinding(ActivityLeaderBoard target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ActivityLeaderBoard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
