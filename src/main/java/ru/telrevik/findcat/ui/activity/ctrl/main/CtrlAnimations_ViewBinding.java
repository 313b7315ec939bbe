/*
 * Fills CtrlAnimations' single view field from the layout when it is bound, and clears it in
 * unbind.
 */
package ru.telrevik.findcat.ui.activity.ctrl.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.telrevik.findcat.R;
import ru.telrevik.findcat.ui.views.ViewDrawer;

public class CtrlAnimations_ViewBinding implements Unbinder {
  private CtrlAnimations target;

  public CtrlAnimations_ViewBinding(CtrlAnimations target, View source) {
    this.target = target;

    target.vdDrawer = Utils.findRequiredViewAsType(source, R.id.vdDrawer, "field 'vdDrawer'", ViewDrawer.class);
  }

  @Override
  public void unbind() {
    CtrlAnimations target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vdDrawer = null;
  }
}
