/*
 * Assigns CtrlLevel's image field from the source view, throwing if the view is missing or of the
 * wrong type. unbind nulls the field and may run only once.
 */
package ru.telrevik.findcat.ui.activity.ctrl.game;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.telrevik.findcat.R;

public class CtrlLevel_ViewBinding implements Unbinder {
  private CtrlLevel target;

  public CtrlLevel_ViewBinding(CtrlLevel target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    CtrlLevel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
  }
}
