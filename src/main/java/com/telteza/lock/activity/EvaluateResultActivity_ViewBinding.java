/*
 * Connects EvaluateResultActivity to its layout: eight required views are looked up by id into the
 * activity's fields, and the complete, scan_my_evaluate and collect_store views all route clicks
 * to the activity's single click method. unbind undoes the fields and listeners and may only be
 * called once.
 */
package com.telteza.lock.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telteza.lock.R;

public class EvaluateResultActivity_ViewBinding implements Unbinder {
  private EvaluateResultActivity target;

  /**
   * The three clicked views are kept only so unbind can detach their listeners.
   */
  private View completeView;

  private View scanMyEvaluateView;

  private View collectStoreView;

  @UiThread
  public EvaluateResultActivity_ViewBinding(final EvaluateResultActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the inflated layout or the view has a different
    // type, so the layout must contain all eight.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'titleText'", TextView.class);
    target.lockStoreRV = Utils.findRequiredViewAsType(source, R.id.lock_store_rv, "field 'lockStoreRV'", RecyclerView.class);
    target.topLockName = Utils.findRequiredViewAsType(source, R.id.top_lock_name, "field 'topLockName'", TextView.class);
    target.allServiceNum = Utils.findRequiredViewAsType(source, R.id.all_service_num, "field 'allServiceNum'", TextView.class);
    target.serviceCount = Utils.findRequiredViewAsType(source, R.id.service_count, "field 'serviceCount'", TextView.class);
    target.ratingPercent = Utils.findRequiredViewAsType(source, R.id.rating_percent, "field 'ratingPercent'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.topLockStoreImg = Utils.findRequiredViewAsType(source, R.id.top_lock_store_img, "field 'topLockStoreImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.complete, "method 'click'");
    completeView = view;
    // Debounced listeners drop a click that arrives while another debounced click is pending, so a
    // double tap on complete calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_my_evaluate, "method 'click'");
    scanMyEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_store, "method 'click'");
    collectStoreView = view;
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
    EvaluateResultActivity target = this.target;
    // A repeated unbind fails here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no views once unbound.
    target.titleText = null;
    target.lockStoreRV = null;
    target.topLockName = null;
    target.allServiceNum = null;
    target.serviceCount = null;
    target.ratingPercent = null;
    target.city = null;
    target.topLockStoreImg = null;

    // Listeners are removed before the references are dropped so the views no longer call back
    // into the activity.
    completeView.setOnClickListener(null);
    completeView = null;
    scanMyEvaluateView.setOnClickListener(null);
    scanMyEvaluateView = null;
    collectStoreView.setOnClickListener(null);
    collectStoreView = null;
  }
}
