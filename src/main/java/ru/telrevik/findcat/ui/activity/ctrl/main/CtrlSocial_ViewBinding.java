/*
 * Wires CtrlSocial to the layout. For each of the four icons, the constructor finds the view,
 * stores it as an ImageView in the matching target field and attaches a debouncing click listener
 * that forwards to onViewClicked. It also keeps its own reference to each clicked view so that
 * unbind can remove the listeners after the target's fields have been cleared.
 */
package ru.telrevik.findcat.ui.activity.ctrl.main;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.telrevik.findcat.R;

public class CtrlSocial_ViewBinding implements Unbinder {
  private CtrlSocial target;

  /**
   * The click fields hold the same views as the target's fields, so listeners can still be
   * detached once those are nulled.
   */
  private View clickVkontakte;

  private View clickFacebook;

  private View clickGoogle;

  private View clickTwitter;

  public CtrlSocial_ViewBinding(CtrlSocial target, View source) {
    this.target = target;

    // The view is looked up once and then cast, because the same view serves as both the field and
    // the click source.
    View view = Utils.findRequiredView(source, R.id.ivSocialVkontakte, "field 'ivSocialVkontakte' and method 'onViewClicked'");
    target.ivSocialVkontakte = Utils.castView(view, R.id.ivSocialVkontakte, "field 'ivSocialVkontakte'", ImageView.class);
    clickVkontakte = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its re-enable
    // step, so a quick double tap opens the browser only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSocialFacebook, "field 'ivSocialFacebook' and method 'onViewClicked'");
    target.ivSocialFacebook = Utils.castView(view, R.id.ivSocialFacebook, "field 'ivSocialFacebook'", ImageView.class);
    clickFacebook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSocialGoogle, "field 'ivSocialGoogle' and method 'onViewClicked'");
    target.ivSocialGoogle = Utils.castView(view, R.id.ivSocialGoogle, "field 'ivSocialGoogle'", ImageView.class);
    clickGoogle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSocialTwitter, "field 'ivSocialTwitter' and method 'onViewClicked'");
    target.ivSocialTwitter = Utils.castView(view, R.id.ivSocialTwitter, "field 'ivSocialTwitter'", ImageView.class);
    clickTwitter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CtrlSocial target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind fails at the check above.
    this.target = null;

    target.ivSocialVkontakte = null;
    target.ivSocialFacebook = null;
    target.ivSocialGoogle = null;
    target.ivSocialTwitter = null;

    // Removing each listener drops the anonymous listener and, with it, the reference it holds to
    // the target.
    clickVkontakte.setOnClickListener(null);
    clickVkontakte = null;
    clickFacebook.setOnClickListener(null);
    clickFacebook = null;
    clickGoogle.setOnClickListener(null);
    clickGoogle = null;
    clickTwitter.setOnClickListener(null);
    clickTwitter = null;
  }
}
