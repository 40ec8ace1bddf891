/*
 * Butter Knife binding for CollectionActivity. It fills titleText, collectionRV and emptyView from
 * source and sends debounced back_img_btn clicks to back. unbind nulls those fields and clears the
 * back listener. It throws IllegalStateException if the bindings were already cleared.
 */
package com.telteza.lock.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telteza.lock.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CollectionActivity_ViewBinding implements Unbinder {
  private CollectionActivity target;

  private View backImgBtnView;

  @UiThread
  public CollectionActivity_ViewBinding(final CollectionActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'titleText'", TextView.class);
    target.collectionRV = Utils.findRequiredViewAsType(source, R.id.collection_list, "field 'collectionRV'", XRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.id_empty_view, "field 'emptyView'", TextView.class);
    // back_img_btn has no field; its View is kept only so that unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.back_img_btn, "method 'back'");
    backImgBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionActivity target = this.target;
    // target is nulled on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.collectionRV = null;
    target.emptyView = null;

    backImgBtnView.setOnClickListener(null);
    backImgBtnView = null;
  }
}
