/*
 * Connects an RvAchievements row holder to its item layout. It looks up the icon, the three text
 * views, a click area and the root, and stores each in the holder's fields. Clicks on the click
 * area call the holder's onViewClicked, which takes no arguments. The click view is kept here so
 * unbind can detach its listener. unbind clears every field and may run only once.
 */
package ru.telrevik.findcat.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.telrevik.findcat.R;

public class RvAchievements$ViewHolder_ViewBinding implements Unbinder {
  private RvAchievements.ViewHolder target;

  private View vClickView;

  public RvAchievements$ViewHolder_ViewBinding(final RvAchievements.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvExp = Utils.findRequiredViewAsType(source, R.id.tvExp, "field 'tvExp'", TextView.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tvComplete, "field 'tvComplete'", TextView.class);
    // vClick is stored uncast, because the holder's field is a plain View.
    view = Utils.findRequiredView(source, R.id.vClick, "field 'vClick' and method 'onViewClicked'");
    target.vClick = view;
    vClickView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.lRoot = Utils.findRequiredViewAsType(source, R.id.lRoot, "field 'lRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RvAchievements.ViewHolder target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvExp = null;
    target.tvComplete = null;
    target.vClick = null;
    target.lRoot = null;

    // The listener is removed through the stored reference, because target.vClick is already null.
    vClickView.setOnClickListener(null);
    vClickView = null;
  }
}
