/*
 * Connects LockServiceDetailActivity to its layout. The constructor looks up views by id in the
 * source view and stores those the activity declares as fields. It also attaches listeners that
 * forward clicks to select and check changes to onChecked. Each view that gets a listener is also
 * kept in a private field so that unbind can detach it. unbind undoes all of this once: it clears
 * the activity's view fields and the listeners, and a second call throws.
 */
package com.telteza.lock.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.telteza.lock.R;
import com.youth.banner.Banner;

/**
 * The target is held until unbind; a null target marks the bindings as already cleared.
 */
public class LockServiceDetailActivity_ViewBinding implements Unbinder {
  private LockServiceDetailActivity target;

  /**
   * These views are kept only so unbind can remove the listeners set on them.
   */
  private View moreBtnView;

  private View doorServiceView;

  private View shopServiceView;

  private View customServiceTextView;

  private View appointmentView;

  private View serviceTypeLayoutView;

  private View backBtnView;

  private View countMinusView;

  private View countPlusView;

  private View seeAllView;

  /**
   * Meant to run on the UI thread. The required-view lookups throw if an id is not found in
   * source, and the casts check the view type. The string passed with each call names the field or
   * method for the error message.
   */
  @UiThread
  public LockServiceDetailActivity_ViewBinding(final LockServiceDetailActivity target, View source) {
    this.target = target;

    View view;
    target.commodityTitle = Utils.findRequiredViewAsType(source, R.id.commodity_title, "field 'commodityTitle'", TextView.class);
    target.commodityPrice = Utils.findRequiredViewAsType(source, R.id.commodity_price, "field 'commodityPrice'", TextView.class);
    target.goodRate = Utils.findRequiredViewAsType(source, R.id.good_rate, "field 'goodRate'", TextView.class);
    target.commoditySellCount = Utils.findRequiredViewAsType(source, R.id.sell_count, "field 'commoditySellCount'", TextView.class);
    target.userEvaluateLayout = Utils.findRequiredViewAsType(source, R.id.user_evaluate_layout, "field 'userEvaluateLayout'", LinearLayout.class);
    target.serviceDetailLayout = Utils.findRequiredViewAsType(source, R.id.service_detail_layout, "field 'serviceDetailLayout'", LinearLayout.class);
    target.singleNoteLayout = Utils.findRequiredViewAsType(source, R.id.single_note_layout, "field 'singleNoteLayout'", LinearLayout.class);
    // The more button is both a field and a click target, so it is found once, cast for the field,
    // and given the same forwarding listener as the other buttons.
    view = Utils.findRequiredView(source, R.id.image_more_btn, "field 'moreBtn' and method 'select'");
    target.moreBtn = Utils.castView(view, R.id.image_more_btn, "field 'moreBtn'", ImageView.class);
    moreBtnView = view;
    // DebouncingOnClickListener ignores clicks that arrive in rapid succession, so a quick double
    // tap reaches select once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.select(v);
      }
    });
    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs_layout, "field 'xTabLayout'", XTabLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.commodityCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'commodityCount'", TextView.class);
    target.evaluateCount = Utils.findRequiredViewAsType(source, R.id.evaluate_count, "field 'evaluateCount'", TextView.class);
    target.doorServiceFee = Utils.findRequiredViewAsType(source, R.id.door_service_fee, "field 'doorServiceFee'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mainNestScroll, "field 'mScrollView'", ScrollView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", ConstraintLayout.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.username, "field 'userName'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.evaluateContent = Utils.findRequiredViewAsType(source, R.id.evaluate_content, "field 'evaluateContent'", TextView.class);
    target.serviceType = Utils.findRequiredViewAsType(source, R.id.service_type, "field 'serviceType'", TextView.class);
    target.typeFlagText = Utils.findRequiredViewAsType(source, R.id.type_flag_text, "field 'typeFlagText'", TextView.class);
    target.evaluateItemLayout = Utils.findRequiredViewAsType(source, R.id.evaluate_item_layout, "field 'evaluateItemLayout'", ConstraintLayout.class);
    // The two radio buttons are method targets only. castParam checks that the changed button is a
    // RadioButton before onChecked receives it.
    view = Utils.findRequiredView(source, R.id.door_service, "method 'onChecked'");
    doorServiceView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onChecked(Utils.castParam(button, "onCheckedChanged", 0, "onChecked", 0, RadioButton.class), isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_service, "method 'onChecked'");
    shopServiceView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onChecked(Utils.castParam(button, "onCheckedChanged", 0, "onChecked", 0, RadioButton.class), isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_service_text, "method 'select'");
    customServiceTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.select(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.appointment, "method 'select'");
    appointmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.select(v);
      }
    });
    // This view's clicks also reach select, which dispatches on the view id like the other
    // buttons.
    view = Utils.findRequiredView(source, R.id.service_type_layout, "method 'select'");
    serviceTypeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.select(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_back_btn, "method 'select'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.select(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.count_minus, "method 'select'");
    countMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.select(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.count_plus, "method 'select'");
    countPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.select(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_all, "method 'select'");
    seeAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.select(v);
      }
    });
  }

  /**
   * Clears the activity's bound view fields, then detaches every listener set in the constructor
   * and drops the held views.
   */
  @Override
  @CallSuper
  public void unbind() {
    LockServiceDetailActivity target = this.target;
    // Copying target to a local first lets this check catch a second call, which throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commodityTitle = null;
    target.commodityPrice = null;
    target.goodRate = null;
    target.commoditySellCount = null;
    target.userEvaluateLayout = null;
    target.serviceDetailLayout = null;
    target.singleNoteLayout = null;
    target.moreBtn = null;
    target.xTabLayout = null;
    target.banner = null;
    target.commodityCount = null;
    target.evaluateCount = null;
    target.doorServiceFee = null;
    target.mScrollView = null;
    target.bottomLayout = null;
    target.userName = null;
    target.time = null;
    target.evaluateContent = null;
    target.serviceType = null;
    target.typeFlagText = null;
    target.evaluateItemLayout = null;

    // Each listener is removed with a null setter call, so the views no longer hold a path back to
    // the activity through it.
    moreBtnView.setOnClickListener(null);
    moreBtnView = null;
    ((CompoundButton) doorServiceView).setOnCheckedChangeListener(null);
    doorServiceView = null;
    ((CompoundButton) shopServiceView).setOnCheckedChangeListener(null);
    shopServiceView = null;
    customServiceTextView.setOnClickListener(null);
    customServiceTextView = null;
    appointmentView.setOnClickListener(null);
    appointmentView = null;
    serviceTypeLayoutView.setOnClickListener(null);
    serviceTypeLayoutView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    countMinusView.setOnClickListener(null);
    countMinusView = null;
    countPlusView.setOnClickListener(null);
    countPlusView = null;
    seeAllView.setOnClickListener(null);
    seeAllView = null;
  }
}
