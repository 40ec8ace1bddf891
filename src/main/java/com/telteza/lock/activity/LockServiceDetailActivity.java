/*
 * Shows one lock-service item: the item id from the launching Intent starts a presenter load, and
 * the result comes back through showCommodityDetail to fill the banner, price, rating, fee and
 * latest review. The chosen quantity and door/shop choice are kept in fields. When the user books,
 * they are passed to the order screen together with the loaded item. Booking, and the menu's order
 * and collection entries, first check for a stored "authorization" string and open the login
 * screen when it is null. The three tabs and the scroll view are kept in step both ways: tapping a
 * tab scrolls to its section, and scrolling moves the tab indicator to the section passed. The
 * top-right menu can open a QR scanner, whose result is parsed and sent to the presenter's
 * loadQueryRecord.
 */
package com.telteza.lock.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.telteza.lock.R;
import com.telteza.lock.base.MVPBaseActivity;
import com.telteza.lock.presenter.LockServiceDetailPresenter;
import com.telteza.lock.response.CommodityDetailResponse;
import com.telteza.lock.response.LockSmithResponse;
import com.telteza.lock.utils.CommonUtils;
import com.telteza.lock.utils.GlideImageLoader;
import com.telteza.lock.utils.InputUtils;
import com.telteza.lock.utils.SpUtils;
import com.telteza.lock.utils.StringUtils;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.ILockServiceDetailView;
import com.telteza.lock.widget.MyDialog;
import com.telteza.righttopmenu.MenuItem;
import com.telteza.righttopmenu.RightTopMenu;
import com.youth.banner.Banner;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.util.ArrayList;
import java.util.List;

public class LockServiceDetailActivity extends MVPBaseActivity<ILockServiceDetailView, LockServiceDetailPresenter> implements ILockServiceDetailView {

    @BindView(R.id.commodity_title)
    TextView commodityTitle;

    @BindView(R.id.commodity_price)
    TextView commodityPrice;

    @BindView(R.id.good_rate)
    TextView goodRate;

    @BindView(R.id.sell_count)
    TextView commoditySellCount;

    @BindView(R.id.user_evaluate_layout)
    LinearLayout userEvaluateLayout;

    @BindView(R.id.service_detail_layout)
    LinearLayout serviceDetailLayout;

    @BindView(R.id.single_note_layout)
    LinearLayout singleNoteLayout;

    @BindView(R.id.image_more_btn)
    ImageView moreBtn;

    @BindView(R.id.tabs_layout)
    XTabLayout xTabLayout;

    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.count)
    TextView commodityCount;

    @BindView(R.id.evaluate_count)
    TextView evaluateCount;

    @BindView(R.id.door_service_fee)
    TextView doorServiceFee;

    @BindView(R.id.mainNestScroll)
    ScrollView mScrollView;

    @BindView(R.id.bottom_layout)
    ConstraintLayout bottomLayout;

    @BindView(R.id.username)
    TextView userName;

    @BindView(R.id.time)
    TextView time;

    @BindView(R.id.evaluate_content)
    TextView evaluateContent;

    @BindView(R.id.service_type)
    TextView serviceType;

    @BindView(R.id.type_flag_text)
    TextView typeFlagText;

    @BindView(R.id.evaluate_item_layout)
    ConstraintLayout evaluateItemLayout;

    /**
     * Read from the launching Intent in initViews; it stays -1 when the extra is missing, and then
     * no load is started. It is also forwarded to the all-reviews screen.
     */
    private long itemId;

    /**
     * Built on the first menu click and reused after that, so menuItems must already be filled by
     * initViews by then.
     */
    private RightTopMenu rightTopMenu;

    // tab
    private boolean isScrolling;

    // tab
    private boolean tabScrollPending = false;

    // tab
    private int currentTab = 0;

    //数量
    private int count = 1;

    /**
     * Stays -1 until a detail response arrives; it then holds the response's service type, which
     * picks the fee label and is passed to the order screen.
     */
    private int serviceTypeValue = -1;

    private int menuTextColor = Color.parseColor("#000000");

    /**
     * Filled with three entries in initViews; their order must match the indices 0, 1 and 2
     * handled by the menu click listener.
     */
    private List<MenuItem> menuItems = new ArrayList<>();

    //默认是上门服务
    private byte orderType = -1;

    /**
     * Set in showCommodityDetail and passed as the "item" extra when booking.
     */
    private CommodityDetailResponse commodity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lock_service_detail;
    }

    @Override
    protected LockServiceDetailPresenter createPresenter() {
        return new LockServiceDetailPresenter(this);
    }

    /**
     * Both radio buttons call this; only the button being checked writes orderType, so the uncheck
     * event from the other button leaves it alone. Door service maps to -1 and shop service to 1,
     * the same encoding the review line reads when it prints the service mode.
     */
    @OnCheckedChanged({R.id.door_service, R.id.shop_service})
    public void onChecked(RadioButton radioButton, boolean isChecked) {
        switch (radioButton.getId()) {
            case R.id.door_service:
                if (isChecked) {
                    orderType = -1;
                }
                break;
            case R.id.shop_service:
                if (isChecked) {
                    orderType = 1;
                }
                break;
            default:
                break;
        }
    }

    /**
     * One click handler for all bound buttons, dispatching on view id. The quantity never drops
     * below 1: minus at 1 shows a toast and returns. Otherwise the pre-decrement changes count
     * before it is shown, e.g. 3 becomes 2 and the text shows 2.
     */
    @OnClick({R.id.appointment, R.id.custom_service_text, R.id.service_type_layout, R.id.image_back_btn, R.id.count_plus, R.id.count_minus, R.id.see_all, R.id.image_more_btn})
    public void select(View view) {
        switch (view.getId()) {
            case R.id.appointment:
                // The logged-in test used here and in the menu: a non-null stored authorization
                // string.
                if (SpUtils.getString("authorization") != null) {
                    Intent intent = new Intent(this, LockOrderActivity.class);
                    intent.putExtra("item", commodity);
                    intent.putExtra("count", count);
                    intent.putExtra("serviceType", serviceTypeValue);
                    intent.putExtra("orderType", orderType);
                    startActivity(intent);
                }else {
                    ToastUtils.showToast("未登录");
                    Intent intent = new Intent(this, EasyLoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.custom_service_text:
                String servicePhone = StringUtils.getString(R.string.service_phone);
                callPhone(servicePhone);
                break;
            case R.id.image_back_btn:
                finish();
                break;
            case R.id.count_minus:
                if (count <= 1) {
                    ToastUtils.showToast("不能再少了，亲");
                    return;
                } else {
                    commodityCount.setText(String.valueOf(--count));
                }
                break;
            case R.id.count_plus:
                commodityCount.setText(String.valueOf(++count));
                break;
            case R.id.see_all:
                Intent intent = new Intent(this, AllEvaluateActivity.class);
                intent.putExtra("itemId", itemId);
                startActivity(intent);
                break;
            case R.id.image_more_btn:
                showRightTopMenu();
                break;
        }
    }


    /**
     * Below Android 6.0 the CALL_PHONE permission is granted at install, so the call is placed
     * directly. From 6.0 on it is requested at runtime, and a refusal shows a dialog whose confirm
     * opens the app's settings.
     */
    private void callPhone(final String servicePhone) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            CommonUtils.callPhone(LockServiceDetailActivity.this, servicePhone);
        } else {
            permissions.request(Manifest.permission.CALL_PHONE)
                    .subscribe(granted -> {
                        if (granted) {
                            CommonUtils.callPhone(this, servicePhone);
                        } else {
                            new MyDialog(this, R.style.dialog, StringUtils.getString(R.string.call_phone_permission_forbide), (dialog, confirm) -> {
                                if (confirm) {
                                    dialog.dismiss();
                                    CommonUtils.openAppSettings(LockServiceDetailActivity.this);
                                }
                            }).setTitleText(StringUtils.getString(R.string.tips)).show();
                        }
                    });
        }
    }


    /**
     * 展示右上角菜单
     */
    private void showRightTopMenu() {
        // Menu indices follow the order of menuItems: 0 opens the scanner, 1 the orders and 2 the
        // collection. Entries 1 and 2 need login, like booking.
        if (rightTopMenu == null) {
            rightTopMenu = new RightTopMenu.Builder(this)
                    .dimBackground(true)
                    .needAnimationStyle(true)
                    .setAnimationStyle(R.style.RTM_ANIM_STYLE)
                    .setMenuItems(menuItems)
                    .setOnMenuItemClickListener(at -> {
                        switch (at) {
                            case 0:
                                requestCameraPermission();
                                break;
                            case 1:
                                if (SpUtils.getString("authorization") != null) {
                                    openActivity(OrderActivity.class);
                                } else {
                                    Intent intent = new Intent(this, EasyLoginActivity.class);
                                    startActivity(intent);
                                }
                                break;
                            case 2:
                                if (SpUtils.getString("authorization") != null) {
                                    openActivity(CollectionActivity.class);
                                } else {
                                    Intent intent = new Intent(this, EasyLoginActivity.class);
                                    startActivity(intent);
                                }
                                break;
                        }
                    })
                    .build();
        }
        // Anchored under the more button on every call, reusing the one menu instance.
        rightTopMenu.showAsDropDown(moreBtn);
    }

    /**
     * Camera permission is requested each time before scanning; a refusal gets the same settings
     * dialog as the phone call.
     */
    private void requestCameraPermission() {
        permissions.request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        startScanner();
                    } else {
                        new MyDialog(this, R.style.dialog, StringUtils.getString(R.string.camera_permission_forbide), (dialog, confirm) -> {
                            if (confirm) {
                                dialog.dismiss();
                                CommonUtils.openAppSettings(this);
                            }
                        }).setTitleText(StringUtils.getString(R.string.tips)).show();
                    }
                });
    }


    private void openActivity(Class<?> activityClass) {
        Intent intent = new Intent(this, activityClass);
        startActivity(intent);
    }

    /**
     * Starts the detail load, then sets up the banner, menu entries, tabs and scroll sync.
     * Logged-in users load through loadCommodityDetail, others through loadCommodityInfo, both
     * keyed by itemId.
     */
    @Override
    protected void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            itemId = intent.getLongExtra("itemId", -1);

            if (itemId != -1) {
                if (SpUtils.getString("authorization") != null) {
                    // 已登录传itemId给后台
                    presenter.loadCommodityDetail(itemId);
                } else {
                    // 未登录传itemId给后台
                    presenter.loadCommodityInfo(itemId);
                }
            }
        }
        //图片轮播开始
        banner.setImageLoader(new GlideImageLoader());
        //设置banner样式
        banner.setBannerStyle(2);
        //设置不能自动轮播
        banner.isAutoPlay(false);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(7);
        //图片轮播结束

        menuItems.add(new MenuItem(R.mipmap.icon_black_scan, "扫一扫", menuTextColor));
        menuItems.add(new MenuItem(R.mipmap.icon_order, "我的订单", menuTextColor));
        menuItems.add(new MenuItem(R.mipmap.icon_keep, "我的收藏", menuTextColor));

        // 初始化tab
        xTabLayout.addTab(xTabLayout.newTab().setText("须知"), true);
        xTabLayout.addTab(xTabLayout.newTab().setText("评价"), false);
        xTabLayout.addTab(xTabLayout.newTab().setText("详情"), false);

        // Selecting a tab smooth-scrolls to the top of its section; positions 0, 1 and 2 match the
        // order in which the tabs were added just above.
        xTabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // tab切换回调
                int i = tab.getPosition();
                isScrolling = false;
                switch (i) {
                    case 0:
                        mScrollView.smoothScrollTo(0, singleNoteLayout.getTop());
                        break;
                    case 1:
                        mScrollView.smoothScrollTo(0, userEvaluateLayout.getTop());
                        break;
                    case 2:
                        mScrollView.smoothScrollTo(0, serviceDetailLayout.getTop());
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
                // tab取消选中
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
                // tab被重新选中
            }
        });

        // On each scroll change, this picks the section whose top the scroll offset has passed,
        // checking from the bottom section up. E.g. with section tops 0, 800 and 1600, y = 900
        // selects tab 1 and y = 1700 selects tab 2. Any y at or below the first top falls back to
        // tab 0.
        mScrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            isScrolling = true;
            int y = mScrollView.getScrollY();
            if (y > serviceDetailLayout.getTop()) {
                selectTab(2);
            } else if (y > userEvaluateLayout.getTop()) {
                selectTab(1);
            } else if (y > singleNoteLayout.getTop()) {
                selectTab(0);
            } else {
                selectTab(0);
            }
        });
    }


    /**
     * Moves the tab indicator once per change of section. The pending flag is reset only when the
     * target differs from currentTab, then set after the first attempt, so repeated scroll events
     * inside one section do nothing. E.g. from tab 0, a first event for tab 1 moves the indicator
     * and the next events for tab 1 are skipped. If isScrolling is false at that first event, the
     * flag is still set, and the indicator is not moved for that section.
     */
    private void selectTab(int tab) {
        if (currentTab != tab) {
            tabScrollPending = false;
        }
        if (!tabScrollPending) {
            tabScrollPending = true;
            if (isScrolling) {
                xTabLayout.setScrollPosition(tab, 0, true);
            }
        }
        currentTab = tab;
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        dismissProgress();
    }

    /**
     * Fills the page from the response's list object. Service types 1 and 2 pick the fee label, -1
     * gets the default label, and other values leave the label's text as it was. The price shows
     * as "¥min-max".
     */
    @Override
    public void showCommodityDetail(CommodityDetailResponse response) {
        serviceTypeValue = response.getList().getServiceType();
        if (serviceTypeValue != -1) {
            switch (serviceTypeValue) {
                case 1:
                    typeFlagText.setText("上门费+服务费+产品费");
                    break;
                case 2:
                    typeFlagText.setText("上门费+服务费");
                    break;
                default:
                    break;
            }
        } else {
            // 未设置服务类型，使用默认值
            typeFlagText.setText("上门费+服务费");
        }
        // Kept so the booking button can pass the loaded item on.
        commodity = response;
        banner.setImages(response.getList().getPicList()).start();
        commodityPrice.setText("¥" + commodity.getList().getItemMinPrice() + "-" + commodity.getList().getItemMaxPrice());
        commodityTitle.setText(response.getList().getItemTitle());
        doorServiceFee.setText("上门费：" + response.getList().getDoorFee() + "元");
        // Scaled to percent and truncated by the cast: a rate of 0.956 gives 95.6, which shows as
        // 95%.
        int good_rate = (int) (response.getList().getItemGoodRate() * 100);
        goodRate.setText("好评率" + good_rate + "%");
        commoditySellCount.setText("已售" + commodity.getList().getSale());
        evaluateCount.setText("（" + String.valueOf(commodity.getList().getItemAssessNum()) + "）");
        // With no reviewer nickname the review block is hidden. Otherwise one review is shown, and
        // order type -1 reads as door service while any other value reads as shop service.
        if (TextUtils.isEmpty(response.getList().getNickName())) {
            evaluateItemLayout.setVisibility(View.GONE);
        } else {
            userName.setText(response.getList().getNickName());
            time.setText(response.getList().getCreated());
            serviceType.setText("服务方式：" + ((response.getList().getOrderType() == -1) ? "上门服务" : "到店服务"));
            evaluateContent.setText(response.getList().getAssess());
        }
    }

    /**
     * Part of the view interface; it delegates to forceLogout from the base activity.
     */
    @Override
    public void onAuthorError() {
        forceLogout();
    }


    /**
     * Sets the scanner up for QR codes only (bar codes off), full screen, beep without vibration,
     * with a flashlight toggle. Request code 3 identifies its result in onActivityResult.
     */
    private void startScanner() {
        Intent intent = new Intent(this, CaptureActivity.class);
        ZxingConfig config = new ZxingConfig();
        config.setPlayBeep(true);
        config.setShake(false);
        config.setDecodeBarCode(false);
        config.setShowFlashLight(true);
        config.setFullScreenScan(true);
        intent.putExtra("zxingConfig", config);
        startActivityForResult(intent, 3);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 3 is handled; other results fall through
        // untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == 3) {
                //处理扫描结果
                Bundle bundle = data.getExtras();
                String content = bundle.getString("codedContent");
                // Keeps the text after the last '=', e.g. content ending in "?id=123" gives "123".
                // Content with no '=' is kept whole, because lastIndexOf returns -1 and the
                // substring then starts at 0.
                String code = content.substring(content.lastIndexOf("=") + 1, content.length());
                // A code that fails isValidOrderId stops here with a toast; a valid one is sent to
                // the presenter's loadQueryRecord.
                if (!InputUtils.isValidOrderId(code)) {
                    ToastUtils.showToast("二维码格式错误");
                    return;
                } else {
                    presenter.loadQueryRecord(code);
                }
            }
        }
    }

    /**
     * Opens the locksmith info screen with the received response as the "locker" extra.
     */
    @Override
    public void showLockSmithDetail(LockSmithResponse lockSmith) {
        Intent intent = new Intent(this, LockSmithInfoActivity.class);
        intent.putExtra("locker", lockSmith);
        startActivity(intent);
    }
}
