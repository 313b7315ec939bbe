/*
 * Assigns CtrlSearch's image and cat-count text fields from the source view, throwing if either
 * view is missing or of the wrong type. unbind nulls both fields and clears the target, so calling
 * unbind a second time throws an IllegalStateException.
 */
package ru.telrevik.findcat.ui.activity.ctrl.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.telrevik.findcat.R;

public class CtrlSearch_ViewBinding implements Unbinder {
  private CtrlSearch target;

  public CtrlSearch_ViewBinding(CtrlSearch target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvCats = Utils.findRequiredViewAsType(source, R.id.tvCats, "field 'tvCats'", TextView.class);
  }

  @Override
  public void unbind() {
    CtrlSearch target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvCats = null;
  }
}
