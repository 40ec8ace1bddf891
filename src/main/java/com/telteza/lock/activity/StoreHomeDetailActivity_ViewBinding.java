/*
 * Wires StoreHomeDetailActivity's annotated fields and click handler to views under a given root,
 * and undoes that on unbind. The constructor looks up each required view by id, casts it to the
 * field's type, and routes taps on the heart icon and the back arrow to target.click through
 * debouncing listeners. The two clickable views are kept in fields so unbind can detach their
 * listeners after nulling the activity's view fields.
 */
package com.telteza.lock.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.telteza.lock.R;

public class StoreHomeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the binding as cleared.
   */
  private StoreHomeDetailActivity target;

  private View likeView;

  private View titleBackView;

  @UiThread
  public StoreHomeDetailActivity_ViewBinding(final StoreHomeDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.store_tabs_layout, "field 'mTabLayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.shopLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'shopLogo'", AppCompatImageView.class);
    // The heart view is looked up once and used both as the collectionImg field and as a click
    // source, so its description names both.
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'collectionImg' and method 'click'");
    target.collectionImg = Utils.castView(view, R.id.iv_like, "field 'collectionImg'", ImageView.class);
    likeView = view;
    // DebouncingOnClickListener ignores further taps until the main thread posts again, so a
    // double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", AppCompatTextView.class);
    target.storePoint = Utils.findRequiredViewAsType(source, R.id.store_point, "field 'storePoint'", TextView.class);
    target.hasSellCount = Utils.findRequiredViewAsType(source, R.id.hasSellCount, "field 'hasSellCount'", TextView.class);
    target.orderRate = Utils.findRequiredViewAsType(source, R.id.order_rate, "field 'orderRate'", TextView.class);
    // The back arrow has no field on the activity; it is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'click'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    StoreHomeDetailActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.viewPager = null;
    target.shopLogo = null;
    target.collectionImg = null;
    target.storeName = null;
    target.storePoint = null;
    target.hasSellCount = null;
    target.orderRate = null;

    likeView.setOnClickListener(null);
    likeView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
