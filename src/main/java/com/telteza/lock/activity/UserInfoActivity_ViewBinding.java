/*
 * Connects UserInfoActivity's annotated fields and its onclick handler to the views under a layout
 * root. The constructor looks up five display views by id and attaches click listeners to five
 * clickable views, each forwarding to target.onclick. It also loads the authority string from the
 * root view's resources. unbind reverses this once: it clears the activity's view fields and
 * detaches every listener.
 */
package com.telteza.lock.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telteza.lock.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * Clickable views are kept so that unbind can remove their listeners.
   */
  private View backImgBtnView;

  private View birthLayoutView;

  private View moreBtnView;

  private View userPicLayoutView;

  private View nicknameLayoutView;

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error raised when a view is missing or has the
    // wrong type.
    target.nickNameText = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickNameText'", TextView.class);
    target.userPhoneNumText = Utils.findRequiredViewAsType(source, R.id.user_phone_num, "field 'userPhoneNumText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'titleText'", TextView.class);
    target.userBirthText = Utils.findRequiredViewAsType(source, R.id.user_birth, "field 'userBirthText'", TextView.class);
    target.userHeadPic = Utils.findRequiredViewAsType(source, R.id.user_head_pic, "field 'userHeadPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back_img_btn, "method 'onclick'");
    backImgBtnView = view;
    // The debouncing listener drops rapid repeat taps before forwarding the click, with the view,
    // to onclick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_btn, "method 'onclick'");
    moreBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_pic_layout, "method 'onclick'");
    userPicLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.nickname_layout, "method 'onclick'");
    nicknameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.birth_layout, "method 'onclick'");
    birthLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // Fills the @BindString field from the same resources as the layout.
    target.authority = res.getString(R.string.authority);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // target is cleared first, so a second call throws instead of touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickNameText = null;
    target.userPhoneNumText = null;
    target.titleText = null;
    target.userBirthText = null;
    target.userHeadPic = null;

    // Removing the listeners stops the views calling back into an activity that has been torn
    // down.
    backImgBtnView.setOnClickListener(null);
    backImgBtnView = null;
    moreBtnView.setOnClickListener(null);
    moreBtnView = null;
    userPicLayoutView.setOnClickListener(null);
    userPicLayoutView = null;
    nicknameLayoutView.setOnClickListener(null);
    nicknameLayoutView = null;
    birthLayoutView.setOnClickListener(null);
    birthLayoutView = null;
  }
}
