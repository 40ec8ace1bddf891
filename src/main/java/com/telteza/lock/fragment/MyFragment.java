/*
 * Shows the user's account area. When a token is stored, the header shows the current user's
 * nickname, a fixed city and the avatar; otherwise it shows a login prompt. There are fourteen
 * clickable areas. Eleven of them check the stored authorization token first and send users
 * without one to EasyLoginActivity; coupons, settings and support open either way. Order entries
 * start OrderActivity with an "index" extra. ExitEvent, LoginEvent, NickNameEvent and UserPicEvent
 * posts refresh the header while the fragment is registered with EventBus, from onStart to
 * onDestroy.
 */
package com.telteza.lock.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.activity.AddressManageActivty;
import com.telteza.lock.activity.CollectionActivity;
import com.telteza.lock.activity.CouponActivity;
import com.telteza.lock.activity.EasyLoginActivity;
import com.telteza.lock.activity.MyEvaluateActivity;
import com.telteza.lock.activity.MyStepsActivity;
import com.telteza.lock.activity.NotifyActivity;
import com.telteza.lock.activity.OrderActivity;
import com.telteza.lock.activity.SettingsActivity;
import com.telteza.lock.activity.SupportActivity;
import com.telteza.lock.activity.UserInfoActivity;
import com.telteza.lock.base.MVPBaseFragment;
import com.telteza.lock.event.ExitEvent;
import com.telteza.lock.event.LoginEvent;
import com.telteza.lock.event.NickNameEvent;
import com.telteza.lock.event.UserPicEvent;
import com.telteza.lock.presenter.BasePresenter;
import com.telteza.lock.presenter.MyFragmentPresenter;
import com.telteza.lock.utils.SpUtils;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.IMyFragmentView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * 我的 Fragment
 *
 */
public class MyFragment extends MVPBaseFragment implements IMyFragmentView {

    @BindView(R.id.username)
    TextView userName;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.icon_person)
    ImageView iconPerson;

    @Override
    public BasePresenter createPresenter() {
        // Delegates to buildPresenter, which hands this fragment to the presenter as its view.
        return buildPresenter();
    }

    @OnClick({R.id.icon_confirm_layout, R.id.icon_service_layout, R.id.icon_payment_layout, R.id.icon_evaluate_layout,
            R.id.support_btn, R.id.my_message_image_btn, R.id.my_settings_image_btn, R.id.my_order_relative_layout,
            R.id.collection_relativelayout, R.id.coupon_relativelayout, R.id.address_manage_layout, R.id.login_layout,
            R.id.history_relativelayout, R.id.my_evaluate_layout})
    public void click(View view) {

        switch (view.getId()) {
            case R.id.login_layout: // 用户登录
                // Here only a null token counts as logged out. The -1 passed to openActivity means
                // no index extra is sent.
                if (SpUtils.getString("authorization") == null) {
                    openActivity(EasyLoginActivity.class, -1);
                } else {
                    openActivity(UserInfoActivity.class, -1);
                }
                break;
            case R.id.coupon_relativelayout: // 优惠券
                openActivity(CouponActivity.class, -1);
                break;
            case R.id.address_manage_layout: // 地址管理
                if (SpUtils.getString("authorization") == null) {
                    openActivity(EasyLoginActivity.class, -1);
                } else {
                    openActivity(AddressManageActivty.class, -1);
                }
                break;
            case R.id.my_message_image_btn: // 通知
                if (SpUtils.getString("authorization") == null) {
                    openActivity(EasyLoginActivity.class, -1);
                } else {
                    openActivity(NotifyActivity.class, -1);
                }
                break;
            case R.id.my_settings_image_btn: // 设置
                openActivity(SettingsActivity.class, -1);
                break;
            case R.id.support_btn: // 客服
                openActivity(SupportActivity.class, -1);
                break;
            case R.id.collection_relativelayout: // 收藏
                if (SpUtils.getString("authorization") == null) {
                    openActivity(EasyLoginActivity.class, -1);
                } else {
                    openActivity(CollectionActivity.class, -1);
                }
                break;
            case R.id.my_order_relative_layout: // 我的订单
                if (SpUtils.getString("authorization") == null) {
                    openActivity(EasyLoginActivity.class, -1);
                } else {
                    // Each order entry sends its own number: 4 from this entry, 0 from pending
                    // payment, 2 from awaiting confirmation, 1 from awaiting service and 3 from
                    // evaluation.
                    openActivity(OrderActivity.class, 4);
                }
                break;
            case R.id.my_evaluate_layout: // 我的评价
                if (SpUtils.getString("authorization") == null) {
                    openActivity(EasyLoginActivity.class, -1);
                } else {
                    openActivity(MyEvaluateActivity.class, -1);
                }
                break;
            case R.id.history_relativelayout: // 浏览足迹
                if (SpUtils.getString("authorization") == null) {
                    openActivity(EasyLoginActivity.class, -1);
                } else {
                    openActivity(MyStepsActivity.class, -1);
                }
                break;
            case R.id.icon_payment_layout: // 待付款
                if (SpUtils.getString("authorization") == null) {
                    openActivity(EasyLoginActivity.class, -1);
                } else {
                    openActivity(OrderActivity.class, 0);
                }
                break;
            case R.id.icon_confirm_layout: // 待确认
                if (SpUtils.getString("authorization") == null) {
                    openActivity(EasyLoginActivity.class, -1);
                } else {
                    openActivity(OrderActivity.class, 2);
                }
                break;
            case R.id.icon_service_layout: // 待服务
                if (SpUtils.getString("authorization") == null) {
                    openActivity(EasyLoginActivity.class, -1);
                } else {
                    openActivity(OrderActivity.class, 1);
                }
                break;
            case R.id.icon_evaluate_layout: // 评价
                if (SpUtils.getString("authorization") == null) {
                    openActivity(EasyLoginActivity.class, -1);
                } else {
                    openActivity(OrderActivity.class, 3);
                }
                break;
        }
    }

    public void openActivity(Class<?> pClass, int index) {
        Intent intent = new Intent(getActivity(), pClass);
        // -1 is the no-extra marker, so the started screen gets no "index" at all rather than the
        // value -1; no order entry may use -1 as its index.
        if (index == -1) {
            startActivity(intent);
        } else {
            intent.putExtra("index", index);
            startActivity(intent);
        }
    }

    public MyFragmentPresenter buildPresenter() {
        return new MyFragmentPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void initViews(Bundle savedInstanceState, View rootView) {
        // Fills the header once when views are created; later changes arrive through the event
        // handlers below.
        refreshUserInfo();
    }

    private void refreshUserInfo() {
        // TextUtils.isEmpty counts both a null and an empty token as logged out.
        if (!TextUtils.isEmpty(SpUtils.getString("authorization"))) { // 用户已登陆
            // App.currentUser is dereferenced here, so it must be non-null whenever a token is
            // stored, or this line throws.
            userName.setText(App.currentUser.getNickName());
            city.setText("武汉");
            // The bundled head image is the placeholder while the user's picture loads.
            Glide.with(this)
                    .load(App.currentUser.getHeadPic())
                    .apply(App.requestOptions.placeholder(R.mipmap.head))
                    .into(iconPerson);
        } else {                                                                    // 用户未登陆
            userName.setText("点击登录");
            city.setText("登录体验更多服务");
            // Loads the bundled image directly, replacing any user avatar still shown.
            Glide.with(this)
                    .load(R.mipmap.head)
                    .into(iconPerson);
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * Each of the four handlers acts only when its flag is true; an event carrying false changes
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitEvent(ExitEvent exitEvent) {
        // Puts back the same texts and image as the logged-out branch of refreshUserInfo.
        if (exitEvent.exit) {
            userName.setText("点击登录");
            city.setText("登录体验更多服务");
            Glide.with(this)
                    .load(R.mipmap.head)
                    .into(iconPerson);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserPicEvent(UserPicEvent userPicEvent) {
        // Only the avatar is reloaded; name and city stay as they are.
        if (userPicEvent.picChanged) {
            Glide.with(this)
                    .load(App.currentUser.getHeadPic())
                    .apply(App.requestOptions.placeholder(R.mipmap.head))
                    .into(iconPerson);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNickNameEvent(NickNameEvent nickNameEvent) {
        if (nickNameEvent.nickNameChanged) {
            // The city is reset to the same fixed text used at login.
            userName.setText(App.currentUser.getNickName());
            city.setText("武汉");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent) {
        // Makes the same updates as the logged-in branch of refreshUserInfo.
        if (loginEvent.loggedIn) {
            userName.setText(App.currentUser.getNickName());
            city.setText("武汉");
            Glide.with(this)
                    .load(App.currentUser.getHeadPic())
                    .apply(App.requestOptions.placeholder(R.mipmap.head))
                    .into(iconPerson);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Calling register twice throws in EventBus, so this check keeps repeated onStart calls
        // harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Registration lasts until destruction, so events reach the fragment even while it is
        // stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
