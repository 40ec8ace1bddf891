/*
 * Binds MyFragment's views with ButterKnife: the constructor finds three display views and writes
 * them into the fragment's fields, then finds fourteen clickable views, keeps each in a field of
 * this binder and sends its clicks to the fragment's single click(View) method. unbind undoes this
 * by nulling the fragment fields and clearing each listener, and it may be called only once per
 * binder. Every listener passes the same call, so the fragment must tell the tapped view apart by
 * itself.
 */
package com.telteza.lock.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telteza.lock.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private MyFragment target;

  /**
   * Each View field below keeps one clickable view so that unbind can remove its listener without
   * looking it up again.
   */
  private View iconConfirmLayoutView;

  private View iconServiceLayoutView;

  private View iconPaymentLayoutView;

  private View iconEvaluateLayoutView;

  private View supportBtnView;

  private View myMessageImageBtnView;

  private View mySettingsImageBtnView;

  private View myOrderRelativeLayoutView;

  private View collectionRelativeLayoutView;

  private View couponRelativeLayoutView;

  private View addressManageLayoutView;

  private View loginLayoutView;

  private View historyRelativeLayoutView;

  private View myEvaluateLayoutView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // One variable reused for each clickable view; its value is copied into that view's own field
    // before the next lookup replaces it.
    View view;
    target.userName = Utils.findRequiredViewAsType(source, R.id.username, "field 'userName'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.iconPerson = Utils.findRequiredViewAsType(source, R.id.icon_person, "field 'iconPerson'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.icon_confirm_layout, "method 'click'");
    iconConfirmLayoutView = view;
    // ButterKnife's DebouncingOnClickListener forwards to doClick but drops a click that arrives
    // before the re-enable, posted on the main thread after the previous click, has run. A quick
    // double tap therefore calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All fourteen listeners call this same method with the tapped view, so click has to
        // branch on the view's id.
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_service_layout, "method 'click'");
    iconServiceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_payment_layout, "method 'click'");
    iconPaymentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_evaluate_layout, "method 'click'");
    iconEvaluateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.support_btn, "method 'click'");
    supportBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_message_image_btn, "method 'click'");
    myMessageImageBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_settings_image_btn, "method 'click'");
    mySettingsImageBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_order_relative_layout, "method 'click'");
    myOrderRelativeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collection_relativelayout, "method 'click'");
    collectionRelativeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_relativelayout, "method 'click'");
    couponRelativeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_manage_layout, "method 'click'");
    addressManageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_layout, "method 'click'");
    loginLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.history_relativelayout, "method 'click'");
    historyRelativeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_evaluate_layout, "method 'click'");
    myEvaluateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before clearing the field, so the fragment fields can still
    // be nulled below.
    MyFragment target = this.target;
    // A second call finds target null and throws here rather than failing later on the already
    // nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the old views be collected while the fragment itself stays
    // alive.
    target.userName = null;
    target.city = null;
    target.iconPerson = null;

    // Each listener is removed before its field is cleared. The anonymous listeners hold the
    // fragment, so leaving them set would keep the fragment reachable from the views.
    iconConfirmLayoutView.setOnClickListener(null);
    iconConfirmLayoutView = null;
    iconServiceLayoutView.setOnClickListener(null);
    iconServiceLayoutView = null;
    iconPaymentLayoutView.setOnClickListener(null);
    iconPaymentLayoutView = null;
    iconEvaluateLayoutView.setOnClickListener(null);
    iconEvaluateLayoutView = null;
    supportBtnView.setOnClickListener(null);
    supportBtnView = null;
    myMessageImageBtnView.setOnClickListener(null);
    myMessageImageBtnView = null;
    mySettingsImageBtnView.setOnClickListener(null);
    mySettingsImageBtnView = null;
    myOrderRelativeLayoutView.setOnClickListener(null);
    myOrderRelativeLayoutView = null;
    collectionRelativeLayoutView.setOnClickListener(null);
    collectionRelativeLayoutView = null;
    couponRelativeLayoutView.setOnClickListener(null);
    couponRelativeLayoutView = null;
    addressManageLayoutView.setOnClickListener(null);
    addressManageLayoutView = null;
    loginLayoutView.setOnClickListener(null);
    loginLayoutView = null;
    historyRelativeLayoutView.setOnClickListener(null);
    historyRelativeLayoutView = null;
    myEvaluateLayoutView.setOnClickListener(null);
    myEvaluateLayoutView = null;
  }
}
