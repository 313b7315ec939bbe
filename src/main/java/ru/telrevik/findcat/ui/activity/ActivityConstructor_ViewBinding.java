/*
 * Connects ActivityConstructor to its layout. It fills the image, prev and next fields and routes
 * clicks on prev, next and print to onViewClicked through debouncing listeners. The clicked views
 * are kept in fields, so unbind can detach their listeners after nulling the activity fields.
 * unbind throws if it is called a second time.
 */
package ru.telrevik.findcat.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.telrevik.findcat.R;

public class ActivityConstructor_ViewBinding implements Unbinder {
  private ActivityConstructor target;

  /**
   * Click-source views are kept only so unbind can remove their listeners.
   */
  private View ivPrevView;

  private View ivNextView;

  /**
   * The print button has a listener but no field in the activity, so this is its only reference
   * here.
   */
  private View ivPrintView;

  public ActivityConstructor_ViewBinding(ActivityConstructor target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityConstructor_ViewBinding(final ActivityConstructor target, View source) {
    this.target = target;

    View view;
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    // The same looked-up view is assigned to the field and also given the click listener.
    view = Utils.findRequiredView(source, R.id.ivPrev, "field 'ivPrev' and method 'onViewClicked'");
    target.ivPrev = Utils.castView(view, R.id.ivPrev, "field 'ivPrev'", ImageView.class);
    ivPrevView = view;
    // A debouncing listener ignores further debounced clicks until the main thread runs a posted
    // re-enable, so near-simultaneous taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivNext, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(view, R.id.ivNext, "field 'ivNext'", ImageView.class);
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPrint, "method 'onViewClicked'");
    ivPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityConstructor target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind fail the null check.
    this.target = null;

    target.ivImage = null;
    target.ivPrev = null;
    target.ivNext = null;

    ivPrevView.setOnClickListener(null);
    ivPrevView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
    ivPrintView.setOnClickListener(null);
    ivPrintView = null;
  }
}
