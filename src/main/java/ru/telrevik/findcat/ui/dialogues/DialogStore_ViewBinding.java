/*
 * Connects a DialogStore to its layout by finding each required view, casting it where the field
 * has a specific type, and storing it in the dialog's fields. Clicks on the close icon and the
 * root layout both go to the dialog's onViewClicked. Those two views are kept here so unbind can
 * detach their listeners. unbind clears every field and listener and may run only once.
 */
package ru.telrevik.findcat.ui.dialogues;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.telrevik.findcat.R;
import ru.telrevik.findcat.ui.views.FontView1;
import ru.telrevik.findcat.ui.views.RvProducts;

public class DialogStore_ViewBinding implements Unbinder {
  private DialogStore target;

  private View ivCloseView;

  private View lRootView;

  public DialogStore_ViewBinding(DialogStore target) {
    // Looks up views from the window's decor view, so the dialog's content view must already be
    // set, as DialogStore's constructor does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public DialogStore_ViewBinding(final DialogStore target, View source) {
    this.target = target;

    View view;
    target.rvProducts = Utils.findRequiredViewAsType(source, R.id.rvProducts, "field 'rvProducts'", RvProducts.class);
    // The divider fields are plain Views, so no cast is needed.
    target.vDividerTop = Utils.findRequiredView(source, R.id.vDividerTop, "field 'vDividerTop'");
    target.vDividerBottom = Utils.findRequiredView(source, R.id.vDividerBottom, "field 'vDividerBottom'");
    target.lContent = Utils.findRequiredViewAsType(source, R.id.lContent, "field 'lContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", FontView1.class);
    view = Utils.findRequiredView(source, R.id.lRoot, "field 'lRoot' and method 'onViewClicked'");
    target.lRoot = Utils.castView(view, R.id.lRoot, "field 'lRoot'", RelativeLayout.class);
    lRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DialogStore target = this.target;
    // Calling unbind twice throws instead of running the clean-up again on null references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProducts = null;
    target.vDividerTop = null;
    target.vDividerBottom = null;
    target.lContent = null;
    target.ivClose = null;
    target.tvTitle = null;
    target.lRoot = null;

    // Listeners are removed through the stored references, since the dialog's fields were nulled
    // just above.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    lRootView.setOnClickListener(null);
    lRootView = null;
  }
}
