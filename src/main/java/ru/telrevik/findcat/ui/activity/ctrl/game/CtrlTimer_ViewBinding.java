/*
 * Assigns CtrlTimer's countdown text field from the source view, failing if it is missing or not a
 * TextView. unbind nulls the field, and a second call throws.
 */
package ru.telrevik.findcat.ui.activity.ctrl.game;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.telrevik.findcat.R;

public class CtrlTimer_ViewBinding implements Unbinder {
  private CtrlTimer target;

  public CtrlTimer_ViewBinding(CtrlTimer target, View source) {
    this.target = target;

    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tvTimer, "field 'tvTimer'", TextView.class);
  }

  @Override
  public void unbind() {
    CtrlTimer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimer = null;
  }
}
