/*
 * Connects SettingsActivity to its layout: three text views and the logout button are stored in
 * the activity's fields, the back control calls back(), and the logout button plus seven menu rows
 * call onclick. Each clickable view is also kept here so that unbind, which may run only once, can
 * remove its listener; a second unbind throws IllegalStateException.
 */
package com.telteza.lock.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telteza.lock.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private SettingsActivity target;

  /**
   * One field per clickable view; only unbind reads them.
   */
  private View exitLoginBtnView;

  private View backImgBtnView;

  private View changePhoneNumLayoutView;

  private View changePwdLayoutView;

  private View messageNotifyLayoutView;

  private View inviteFriendLayoutView;

  private View clearCacheLayoutView;

  private View feedbackLayoutView;

  private View aboutUsLayoutView;

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // Throws at binding time if the id is missing or the view is not a TextView.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'titleText'", TextView.class);
    target.currentPhoneNum = Utils.findRequiredViewAsType(source, R.id.current_phone_num, "field 'currentPhoneNum'", TextView.class);
    target.cacheSizeText = Utils.findRequiredViewAsType(source, R.id.cache_size_text, "field 'cacheSizeText'", TextView.class);
    // The logout button is both a bound field and a click source, so it is looked up once and then
    // cast to Button for the field.
    view = Utils.findRequiredView(source, R.id.exit_login_btn, "field 'exitLoginBtn' and method 'onclick'");
    target.exitLoginBtn = Utils.castView(view, R.id.exit_login_btn, "field 'exitLoginBtn'", Button.class);
    exitLoginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // The back control alone is routed to back() rather than onclick.
    view = Utils.findRequiredView(source, R.id.back_img_btn, "method 'back'");
    backImgBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    // These rows share onclick, which branches on view id; an id it does not list falls to its
    // default case and does nothing.
    view = Utils.findRequiredView(source, R.id.change_phone_num_layout, "method 'onclick'");
    changePhoneNumLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_pwd_layout, "method 'onclick'");
    changePwdLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_notify_layout, "method 'onclick'");
    messageNotifyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_friend_layout, "method 'onclick'");
    inviteFriendLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_cache_layout, "method 'onclick'");
    clearCacheLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_layout, "method 'onclick'");
    feedbackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us_layout, "method 'onclick'");
    aboutUsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields and listeners, so the binding counts as spent even if a later step
    // throws.
    this.target = null;

    target.titleText = null;
    target.currentPhoneNum = null;
    target.cacheSizeText = null;
    target.exitLoginBtn = null;

    // Removing the listeners means the views no longer reach the activity after unbinding.
    exitLoginBtnView.setOnClickListener(null);
    exitLoginBtnView = null;
    backImgBtnView.setOnClickListener(null);
    backImgBtnView = null;
    changePhoneNumLayoutView.setOnClickListener(null);
    changePhoneNumLayoutView = null;
    changePwdLayoutView.setOnClickListener(null);
    changePwdLayoutView = null;
    messageNotifyLayoutView.setOnClickListener(null);
    messageNotifyLayoutView = null;
    inviteFriendLayoutView.setOnClickListener(null);
    inviteFriendLayoutView = null;
    clearCacheLayoutView.setOnClickListener(null);
    clearCacheLayoutView = null;
    feedbackLayoutView.setOnClickListener(null);
    feedbackLayoutView = null;
    aboutUsLayoutView.setOnClickListener(null);
    aboutUsLayoutView = null;
  }
}
