/*
 * Butter Knife binding for CityPickerActivity. The constructor fills the activity's eight view
 * fields from source. It gives five views debouncing click listeners that all call the activity's
 * click method, which then switches on the view id. Views that are both fields and click targets
 * are found once with findRequiredView and then cast to TextView. The five clickable views are
 * kept so that unbind can clear their listeners. unbind nulls the activity's fields and throws if
 * called a second time.
 */
package com.telteza.lock.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telteza.lock.R;

public class CityPickerActivity_ViewBinding implements Unbinder {
  private CityPickerActivity target;

  private View locationAddressValueView;

  private View addressSearchTextView;

  private View locationBtnView;

  private View backBtnView;

  private View addAddressBtnView;

  @UiThread
  public CityPickerActivity_ViewBinding(final CityPickerActivity target, View source) {
    this.target = target;

    View view;
    // location_adddress_value is both a field and a click target; the description string names
    // both and is used in the error raised if the view is absent.
    view = Utils.findRequiredView(source, R.id.location_adddress_value, "field 'locationAddressValue' and method 'click'");
    target.locationAddressValue = Utils.castView(view, R.id.location_adddress_value, "field 'locationAddressValue'", TextView.class);
    locationAddressValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_search_text, "field 'addressSearchText' and method 'click'");
    target.addressSearchText = Utils.castView(view, R.id.address_search_text, "field 'addressSearchText'", TextView.class);
    addressSearchTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // location_btn is both a field and a click target, and click then starts a new location
    // request.
    view = Utils.findRequiredView(source, R.id.location_btn, "field 'locationBtn' and method 'click'");
    target.locationBtn = Utils.castView(view, R.id.location_btn, "field 'locationBtn'", TextView.class);
    locationBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // These five views have no click handlers, so each is found and cast in one call.
    target.hotCityRV = Utils.findRequiredViewAsType(source, R.id.hot_city_rv, "field 'hotCityRV'", RecyclerView.class);
    target.addressSelectLayout = Utils.findRequiredViewAsType(source, R.id.address_list_select, "field 'addressSelectLayout'", ConstraintLayout.class);
    target.addressListRV = Utils.findRequiredViewAsType(source, R.id.address_list_rv, "field 'addressListRV'", RecyclerView.class);
    target.searchBox = Utils.findRequiredViewAsType(source, R.id.cp_search_box, "field 'searchBox'", AutoCompleteTextView.class);
    target.locationImg = Utils.findRequiredViewAsType(source, R.id.location_img, "field 'locationImg'", ImageView.class);
    // back_btn and add_address_btn have no field; only their View is kept, so that unbind can
    // remove the listener.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_address_btn, "method 'click'");
    addAddressBtnView = view;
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
    CityPickerActivity target = this.target;
    // target is cleared by the first unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationAddressValue = null;
    target.addressSearchText = null;
    target.locationBtn = null;
    target.hotCityRV = null;
    target.addressSelectLayout = null;
    target.addressListRV = null;
    target.searchBox = null;
    target.locationImg = null;

    // Removing the listeners stops later clicks from reaching an activity whose fields are now
    // null.
    locationAddressValueView.setOnClickListener(null);
    locationAddressValueView = null;
    addressSearchTextView.setOnClickListener(null);
    addressSearchTextView = null;
    locationBtnView.setOnClickListener(null);
    locationBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    addAddressBtnView.setOnClickListener(null);
    addAddressBtnView = null;
  }
}
