/*
 * Connects a level card holder to its views. lRoot and ivImage are looked up and cast. tvName is
 * found once, cast to FontView1 and given a debounced click listener that forwards to
 * onViewClicked. unbind nulls the three fields and removes that listener, and it throws if called
 * a second time.
 */
package ru.telrevik.findcat.ui.views;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import ru.telrevik.findcat.R;

public class RvLevels$ViewHolder_ViewBinding implements Unbinder {
  private RvLevels.ViewHolder target;

  /**
   * Holds the tvName view apart from target so unbind can remove its listener after the field is
   * cleared.
   */
  private View tvNameView;

  public RvLevels$ViewHolder_ViewBinding(final RvLevels.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.lRoot = Utils.findRequiredViewAsType(source, R.id.lRoot, "field 'lRoot'", RelativeLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", RoundedImageView.class);
    // A single lookup serves both the field and the click listener, so both refer to the same
    // view.
    view = Utils.findRequiredView(source, R.id.tvName, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tvName, "field 'tvName'", FontView1.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RvLevels.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lRoot = null;
    target.ivImage = null;
    target.tvName = null;

    tvNameView.setOnClickListener(null);
    tvNameView = null;
  }
}
