/*
 * Hosts the app's three main tabs (home, orders, mine) as fragments in one container, switched by
 * a bottom navigation bar whose selection listener is this activity. initViews builds the bar,
 * adds the home fragment and asks the presenter for the latest app version. The reply comes back
 * through showAppVersion, which may open an update dialog that needs storage permission before it
 * downloads. A tab change hides the current fragment and adds or shows the chosen one, tracked by
 * currentFragment, so each fragment keeps its state while hidden. A new intent with an "index"
 * extra jumps to the orders tab and that page's inner tab, and the back key must be pressed twice
 * within two seconds to leave.
 */
package com.telteza.lock.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.base.MVPBaseActivity;
import com.telteza.lock.fragment.IndexFragment;
import com.telteza.lock.fragment.MyFragment;
import com.telteza.lock.fragment.OrderFragment;
import com.telteza.lock.presenter.MainPresenter;
import com.telteza.lock.response.AppVersionResponse;
import com.telteza.lock.utils.APKVersionCodeUtils;
import com.telteza.lock.utils.AppInnerDownLoder;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.IMainView;

import java.lang.reflect.Field;

/**
 * 主页面
 */

public class MainActivity extends MVPBaseActivity<IMainView, MainPresenter> implements BottomNavigationBar
        .OnTabSelectedListener, IMainView {
    @BindView(R.id.bottom_navigation_bar)
    BottomNavigationBar bottomNavigationBar;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    private IndexFragment indexFragment;//主页面
    private OrderFragment orderFragment;//订单
    private MyFragment myFragment;//我的
    /**
     * Reused by initFragments and showFragment. Each of them begins a new transaction, because a
     * transaction can be committed only once.
     */
    private FragmentTransaction fragmentTransaction;
    /**
     * The fragment now shown. showFragment hides it before showing another one, and it starts as
     * indexFragment.
     */
    private Fragment currentFragment;
    private AlertDialog.Builder alertDialogBuilder;
    /**
     * Both storage permissions are requested together before an update is downloaded.
     */
    private String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A rebuilt screen (a turned phone) starts again from its home tab, which initFragments
        // adds; the tab fragments it had are not put back, or they would show under the new one.
        super.onCreate(null);
        getWindow().setBackgroundDrawableResource(R.color.gray);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // -1 is the default when the extra is absent and means the tab stays as it is. Any other
        // value is passed to the orders page unchecked.
        int tab_index = intent.getIntExtra("index", -1);
        if (tab_index != -1) {
            // selectTab notifies the bar's listener, so onTabSelected(1) shows orderFragment
            // before its inner tab is set.
            bottomNavigationBar.selectTab(1);
            // Relies on initFragments having already created orderFragment; its view must exist
            // before its pager can take the tab, so the pending add is run first.
            getSupportFragmentManager().executePendingTransactions();
            orderFragment.setCurrentTab(tab_index);
        }
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void initViews() {
        setupBottomNavigation();
        initFragments();
        presenter.checkAppVersion();
    }

    private void setupBottomNavigation() {
        bottomNavigationBar.setTabSelectedListener(this);
        // adjustTabLayout depends on fixed mode, because it looks up the fixed-mode container and
        // title ids in each tab.
        bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
        bottomNavigationBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);
        // Tabs are added in the order home, order, mine, matching positions 0, 1 and 2 in onTabSelected(int).
        bottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.tab_home_sel, R.string.main_tab_name_index)
                .setInactiveIcon(ContextCompat.getDrawable(App.appContext, R.mipmap.tab_home)))
                .setInActiveColor("#8E8E93")
                .setActiveColor(R.color.uniform_btn_bg)
                .addItem(new BottomNavigationItem(R.mipmap.tab_order_sel, R.string.main_tab_name_order)
                        .setInactiveIcon(ContextCompat.getDrawable(App.appContext, R.mipmap.tab_order)))
                .setInActiveColor("#8E8E93")
                .setActiveColor(R.color.uniform_btn_bg)
                .addItem(new BottomNavigationItem(R.mipmap.tab_mine_sel, R.string.main_tab_name_my)
                        .setInactiveIcon(ContextCompat.getDrawable(App.appContext, R.mipmap.tab_mine)))
                .setInActiveColor("#8E8E93")
                .setActiveColor(R.color.uniform_btn_bg)
                .setFirstSelectedPosition(0)
                .initialise();
        // Runs after initialise(), because the tab views it resizes exist only once the bar has
        // built them.
        adjustTabLayout(bottomNavigationBar);
    }

    private void initFragments() {
        indexFragment = new IndexFragment();
        orderFragment = new OrderFragment();
        myFragment = new MyFragment();
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fragment_container, indexFragment).commit();
        currentFragment = indexFragment;
    }

    /**
     * Starts at 0, so the first back press is always more than 2000 ms later and only shows the
     * toast.
     */
    private long lastBackPressTime;

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
            // Returning true consumes the key, so the default back handling never finishes the
            // activity here.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void handleBackPress() {
        long now = System.currentTimeMillis();
        // For example, presses at 10000 and 11500 ms differ by 1500, which is not over 2000, so
        // the second press finishes the activity. A press at 13000 after one at 10000 differs by
        // 3000, so it shows the toast again and restarts the window.
        if (now - lastBackPressTime > 2000) {
            ToastUtils.showToast("再按一次后退键退出程序");
            lastBackPressTime = now;
        } else {
            finish();
        }
    }

    @Override
    public void onTabSelected(int position) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        switch (position) {
            case 0:
                // A tab's fragment is created on demand only if its field is null, and the same
                // instance is reused on later selections.
                if (indexFragment == null) {
                    indexFragment = new IndexFragment();
                }
                showFragment(indexFragment);
                break;
            case 1:
                if (orderFragment == null) {
                    orderFragment = new OrderFragment();
                }
                showFragment(orderFragment);
                break;
            case 2:
                if (myFragment == null) {
                    myFragment = new MyFragment();
                }
                showFragment(myFragment);
                break;
            default:
                break;
        }
        ft.commit();
    }

    private void showFragment(Fragment targetFragment) {
        if (currentFragment != targetFragment) {
            fragmentTransaction = getSupportFragmentManager().beginTransaction();
            // The first visit adds the fragment, and later visits show the hidden instance.
            // Fragments are never removed or recreated here.
            if (!targetFragment.isAdded()) {
                fragmentTransaction.hide(currentFragment).add(R.id.fragment_container, targetFragment)
                        .commit();
            } else {
                fragmentTransaction.hide(currentFragment).show(targetFragment).commit();
            }
            currentFragment = targetFragment;
        }
    }

    // Resizes every tab through the bar's private tab container
    private void adjustTabLayout(BottomNavigationBar bottomNavigationBar) {
        // Reflects on the bar's runtime class. If no field is named mTabContainer, no tab is
        // changed.
        for (Field field : bottomNavigationBar.getClass().getDeclaredFields()) {
            field.setAccessible(true);
            if (field.getName().equals("mTabContainer")) {
                try {
                    LinearLayout linearLayout = (LinearLayout) field.get(bottomNavigationBar);
                    for (int i = 0; i < linearLayout.getChildCount(); i++) {
                        View child = linearLayout.getChildAt(i);
                        // Each tab's container becomes full width and 56 dp high with 12 dp side
                        // padding. Its title becomes 12 sp with 8 dp of bottom padding and no font
                        // padding.
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams
                                (ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(56));
                        FrameLayout container = child.findViewById(R.id.fixed_bottom_navigation_container);
                        container.setLayoutParams(params);
                        container.setPadding(dpToPx(12), dpToPx(0), dpToPx(12), dpToPx(0));
                        TextView title = child.findViewById(R.id.fixed_bottom_navigation_title);
                        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        title.setIncludeFontPadding(false);
                        title.setPadding(0, 0, 0, dpToPx(8));
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private int dpToPx(float dp) {
        float scale = getApplication().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. At density 2.75, 56 dp gives
        // 154.5 and becomes 154, and 12 dp gives 33.5 and becomes 33.
        return (int) (dp * scale + 0.5f);
    }

    @Override
    public void showAppVersion(AppVersionResponse versionResponse) {
        // Version names are compared part by part, e.g. "1.0.1" or "1.10".
        String currentVersion = APKVersionCodeUtils.getVersionName(App.appContext);
        String serverVersion = versionResponse.getData().getNewVersion();
        // The dialog opens only when compareVersion returns exactly 1. Any other result leaves the
        // screen as it is.
        if (APKVersionCodeUtils.compareVersion(currentVersion, serverVersion) == 1) {
            showUpdateDialog(this, "开锁帮用户版", serverVersion, versionResponse.getData().getApkUrl(),
                    versionResponse.getData().getUpdateDescription());
        }
    }


    private void showUpdateDialog(Context context, final String appName, String version, final String apkUrl, final String updateDescription) {
        alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle(appName + "v" + version);
        alertDialogBuilder.setMessage(updateDescription);
        // The positive button requests both storage permissions. For each result the subscriber
        // receives, true starts downloading apkUrl under appName and false shows a toast.
        alertDialogBuilder.setPositiveButton("立即更新", (dialog, which) ->
                permissions.request(storagePermissions).subscribe(granted -> {
                    if (granted) {
                        AppInnerDownLoder.download(this, apkUrl, appName);
                    } else {
                        ToastUtils.showToast("存储全部未授予无法完成更新");
                    }
                }));
        // The dialog is not cancelable, so back presses and outside taps leave it open. With only
        // a positive button, tapping that button is the one way to close it.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.create().show();
    }
}
