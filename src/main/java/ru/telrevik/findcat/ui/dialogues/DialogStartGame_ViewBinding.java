/*
 * Connects a DialogStartGame to its layout by looking up each required view under a root, casting
 * it and storing it in the dialog's fields. Clicks on the root, the three mode icons and the close
 * icon are all sent to the dialog's single onViewClicked, which tells them apart by view id. The
 * views that carry listeners are also kept here, so unbind can detach the listeners after the
 * dialog's fields are cleared. unbind may run only once.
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
import ru.telrevik.findcat.ui.views.RvLevels;

public class DialogStartGame_ViewBinding implements Unbinder {
  private DialogStartGame target;

  /**
   * Held only so unbind can remove this view's listener, because by then the dialog's own lRoot
   * field is already null.
   */
  private View lRootView;

  private View ivModeEasyView;

  private View ivModeMediumView;

  private View ivModeHardView;

  private View ivCloseView;

  public DialogStartGame_ViewBinding(DialogStartGame target) {
    // Searches the whole window hierarchy, so the dialog's content view must be set before this
    // runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public DialogStartGame_ViewBinding(final DialogStartGame target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source; the message text names the field
    // and method that needed it.
    view = Utils.findRequiredView(source, R.id.lRoot, "field 'lRoot' and method 'onViewClicked'");
    target.lRoot = Utils.castView(view, R.id.lRoot, "field 'lRoot'", RelativeLayout.class);
    lRootView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first one has
    // been handled, so one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvLevels = Utils.findRequiredViewAsType(source, R.id.rvLevels, "field 'rvLevels'", RvLevels.class);
    view = Utils.findRequiredView(source, R.id.ivModeEasy, "field 'ivModeEasy' and method 'onViewClicked'");
    target.ivModeEasy = Utils.castView(view, R.id.ivModeEasy, "field 'ivModeEasy'", ImageView.class);
    ivModeEasyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivModeMedium, "field 'ivModeMedium' and method 'onViewClicked'");
    target.ivModeMedium = Utils.castView(view, R.id.ivModeMedium, "field 'ivModeMedium'", ImageView.class);
    ivModeMediumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivModeHard, "field 'ivModeHard' and method 'onViewClicked'");
    target.ivModeHard = Utils.castView(view, R.id.ivModeHard, "field 'ivModeHard'", ImageView.class);
    ivModeHardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lContent = Utils.findRequiredViewAsType(source, R.id.lContent, "field 'lContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", FontView1.class);
  }

  @Override
  public void unbind() {
    DialogStartGame target = this.target;
    // A second unbind throws instead of running the clean-up again on null references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lRoot = null;
    target.rvLevels = null;
    target.ivModeEasy = null;
    target.ivModeMedium = null;
    target.ivModeHard = null;
    target.lContent = null;
    target.ivClose = null;
    target.tvTitle = null;

    // Listeners are removed through the private references rather than the dialog's fields, which
    // were nulled above.
    lRootView.setOnClickListener(null);
    lRootView = null;
    ivModeEasyView.setOnClickListener(null);
    ivModeEasyView = null;
    ivModeMediumView.setOnClickListener(null);
    ivModeMediumView = null;
    ivModeHardView.setOnClickListener(null);
    ivModeHardView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
