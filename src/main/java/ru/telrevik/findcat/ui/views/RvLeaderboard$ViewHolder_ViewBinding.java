/*
 * Wires a leaderboard row holder to its layout. The constructor looks up each required view by id
 * under the row's root, casts it to the field's type and assigns it. It also puts a debounced
 * click listener on the click overlay that forwards to the holder's onViewClicked. unbind reverses
 * this by nulling the fields and detaching that listener, and it works once only: the target is
 * cleared on the first call, so a second call throws.
 */
package ru.telrevik.findcat.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import ru.telrevik.findcat.R;

public class RvLeaderboard$ViewHolder_ViewBinding implements Unbinder {
  private RvLeaderboard.ViewHolder target;

  /**
   * Kept apart from target.vClick so unbind can still reach the view and remove its listener after
   * the holder's fields have been nulled.
   */
  private View vClickView;

  public RvLeaderboard$ViewHolder_ViewBinding(final RvLeaderboard.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", RoundedImageView.class);
    target.ivLaurel = Utils.findRequiredViewAsType(source, R.id.ivLaurel, "field 'ivLaurel'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.vDivider = Utils.findRequiredView(source, R.id.vDivider, "field 'vDivider'");
    // One lookup serves both the field and the click binding, so the listener is attached to the
    // same view the holder stores.
    view = Utils.findRequiredView(source, R.id.vClick, "field 'vClick' and method 'onViewClicked'");
    target.vClick = view;
    vClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.lRoot = Utils.findRequiredViewAsType(source, R.id.lRoot, "field 'lRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RvLeaderboard.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPosition = null;
    target.ivIcon = null;
    target.ivLaurel = null;
    target.tvText = null;
    target.vDivider = null;
    target.vClick = null;
    target.lRoot = null;

    // Goes through the retained reference because target.vClick was already set to null above.
    vClickView.setOnClickListener(null);
    vClickView = null;
  }
}
