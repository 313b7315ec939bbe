/*
 * Binds the toolbar field of ActivityAchievements and clears it again on unbind. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches any given root.
 * A second unbind throws, because the first one clears target.
 */
package ru.telrevik.findcat.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.telrevik.findcat.R;
import ru.telrevik.findcat.zlib.view.Toolbar;

public class ActivityAchievements_ViewBinding implements Unbinder {
  private ActivityAchievements target;

  public ActivityAchievements_ViewBinding(ActivityAchievements target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityAchievements_ViewBinding(ActivityAchievements target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ActivityAchievements target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
