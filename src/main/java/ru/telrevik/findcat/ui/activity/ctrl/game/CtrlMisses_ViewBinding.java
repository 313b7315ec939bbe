/*
 * Assigns CtrlMisses' error-count text field from the source view, failing if the view is missing
 * or not a TextView. unbind nulls the field and clears the target, so a second unbind call throws.
 */
package ru.telrevik.findcat.ui.activity.ctrl.game;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.telrevik.findcat.R;

public class CtrlMisses_ViewBinding implements Unbinder {
  private CtrlMisses target;

  public CtrlMisses_ViewBinding(CtrlMisses target, View source) {
    this.target = target;

    target.tvErrors = Utils.findRequiredViewAsType(source, R.id.tvErrors, "field 'tvErrors'", TextView.class);
  }

  @Override
  public void unbind() {
    CtrlMisses target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvErrors = null;
  }
}
