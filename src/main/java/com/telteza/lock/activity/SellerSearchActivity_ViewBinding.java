/*
 * Connects SellerSearchActivity to its layout: the constructor finds each required view in source
 * and stores it in the activity's fields, then routes clicks on the cancel button and the
 * clear-history control to the activity's click method. unbind reverses this and may run only once
 * per binding; a second call throws IllegalStateException.
 */
package com.telteza.lock.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telteza.lock.R;

public class SellerSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a spent binding is recognised.
   */
  private SellerSearchActivity target;

  /**
   * Kept only so unbind can detach the listener from this view.
   */
  private View cancelBtnView;

  private View clearHistoryView;

  @UiThread
  public SellerSearchActivity_ViewBinding(final SellerSearchActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or the view is not an EditText, so a layout mismatch
    // fails at binding time rather than at first use.
    target.sellerSearchInput = Utils.findRequiredViewAsType(source, R.id.seller_search_input, "field 'sellerSearchInput'", EditText.class);
    target.hotSearchRV = Utils.findRequiredViewAsType(source, R.id.hot_search_rv, "field 'hotSearchRV'", RecyclerView.class);
    target.historySearchRV = Utils.findRequiredViewAsType(source, R.id.history_search_rv, "field 'historySearchRV'", RecyclerView.class);
    target.searchResultLayout = Utils.findRequiredViewAsType(source, R.id.search_result_layout, "field 'searchResultLayout'", RelativeLayout.class);
    target.searchResultRV = Utils.findRequiredViewAsType(source, R.id.search_result_rv, "field 'searchResultRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'click'");
    cancelBtnView = view;
    // Both clickable views share target.click, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_history, "method 'click'");
    clearHistoryView = view;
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
    SellerSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sellerSearchInput = null;
    target.hotSearchRV = null;
    target.historySearchRV = null;
    target.searchResultLayout = null;
    target.searchResultRV = null;

    // Listeners are removed so the views no longer reach the activity after unbinding.
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    clearHistoryView.setOnClickListener(null);
    clearHistoryView = null;
  }
}
