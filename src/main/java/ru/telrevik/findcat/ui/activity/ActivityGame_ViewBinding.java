/*
 * Wires the exit button of ActivityGame to onViewClicked through a debouncing click listener,
 * without binding any view field on the activity. The button view is kept so unbind can remove its
 * listener. unbind clears target first and throws if it is called again. The one-argument
 * constructor searches the window's decor view.
 */
package ru.telrevik.findcat.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.telrevik.findcat.R;

public class ActivityGame_ViewBinding implements Unbinder {
  private ActivityGame target;

  private View ivExitView;

  public ActivityGame_ViewBinding(ActivityGame target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityGame_ViewBinding(final ActivityGame target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivExit, "method 'onViewClicked'");
    ivExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityGame target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    ivExitView.setOnClickListener(null);
    ivExitView = null;
  }
}
