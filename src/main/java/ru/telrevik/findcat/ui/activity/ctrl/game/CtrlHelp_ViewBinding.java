/*
 * Assigns CtrlHelp's four view fields from a source view and routes clicks on both icons to
 * onViewClicked. Debouncing listeners drop repeat clicks that arrive in quick succession. unbind
 * reverses all of this.
 */
package ru.telrevik.findcat.ui.activity.ctrl.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.telrevik.findcat.R;
import ru.telrevik.findcat.ui.views.ViewDrawer;

public class CtrlHelp_ViewBinding implements Unbinder {
  private CtrlHelp target;

  private View ivHelpView;

  private View ivHelpsView;

  public CtrlHelp_ViewBinding(final CtrlHelp target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.ivHelp, "field 'ivHelp' and method 'onViewClicked'");
    target.ivHelp = Utils.castView(view, R.id.ivHelp, "field 'ivHelp'", ImageView.class);
    // The raw view is kept so that unbind can remove its listener after the target's fields are
    // nulled.
    ivHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivHelps, "field 'ivHelps' and method 'onViewClicked'");
    target.ivHelps = Utils.castView(view, R.id.ivHelps, "field 'ivHelps'", ImageView.class);
    ivHelpsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvHelps = Utils.findRequiredViewAsType(source, R.id.tvHelps, "field 'tvHelps'", TextView.class);
    target.vdDrawer = Utils.findRequiredViewAsType(source, R.id.vdDrawer, "field 'vdDrawer'", ViewDrawer.class);
  }

  @Override
  public void unbind() {
    CtrlHelp target = this.target;
    // unbind works once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHelp = null;
    target.ivHelps = null;
    target.tvHelps = null;
    target.vdDrawer = null;

    // Removing the listeners stops these views from keeping the target reachable through the
    // anonymous listener classes.
    ivHelpView.setOnClickListener(null);
    ivHelpView = null;
    ivHelpsView.setOnClickListener(null);
    ivHelpsView = null;
  }
}
