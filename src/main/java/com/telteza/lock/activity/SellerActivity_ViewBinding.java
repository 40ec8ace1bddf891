/*
 * Connects a SellerActivity to its layout. It assigns the title and list fields by id, and gives
 * the back view a debounced listener that calls the activity's click method. unbind clears those
 * fields and the listener, and throws if it is called again.
 */
package com.telteza.lock.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telteza.lock.R;

public class SellerActivity_ViewBinding implements Unbinder {

  private SellerActivity target;

  private View backBtn;

  @UiThread
  public SellerActivity_ViewBinding(SellerActivity target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source,R.id.header_title, "field 'titleText'", TextView.class);
    // The lookup throws if business_rv is missing or is not a RecyclerView.
    target.businessRV = Utils.findRequiredViewAsType(source,R.id.business_rv, "field 'businessRV'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source,R.id.back_img_btn, "method 'click'");
    backBtn = view;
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
    SellerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above.
    this.target = null;

    target.titleText = null;
    target.businessRV = null;

    // Removing the listener releases the anonymous object that refers back to the activity.
    backBtn.setOnClickListener(null);
    backBtn = null;
  }
}
