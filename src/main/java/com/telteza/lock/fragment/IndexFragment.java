/*
 * Shows the app's first screen. Its clickable areas open the city picker, the seller search and
 * three service screens, and a district label shows the device's position. initViews puts
 * placeholder text in the label and checks whether location is on. If it is on,
 * AMapLocationManager is asked for a fix; the coordinates go into App's static longitude and
 * latitude, and the POI name fills the label. If it is off, the system location settings open and
 * onActivityResult tries again. Between onStart and onDestroy the fragment is registered with
 * EventBus, so LocationChangeEvent posts also set the label.
 */
package com.telteza.lock.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.activity.BusinessListActivity;
import com.telteza.lock.activity.CityPickerActivity;
import com.telteza.lock.activity.QueryRecordActivity;
import com.telteza.lock.activity.SecureKnowledgeActivity;
import com.telteza.lock.activity.SellerSearchActivity;
import com.telteza.lock.base.MVPBaseFragment;
import com.telteza.lock.event.LocationChangeEvent;
import com.telteza.lock.presenter.BasePresenter;
import com.telteza.lock.presenter.IndexFragmentPresenter;
import com.telteza.lock.utils.AMapLocationManager;
import com.telteza.lock.utils.NetUtils;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.IIndexFragmentView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * 首页 Fragment
 *
 */
public class IndexFragment extends MVPBaseFragment implements IIndexFragmentView {

    /**
     * Assigned by IndexFragment_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.district_selector)
    TextView districtSelector;

    /**
     * Request code for the location settings screen. onActivityResult matches it to locate if
     * location is now on.
     */
    private int requestCode = 10;

    @Override
    public BasePresenter createPresenter() {
        // Delegates to buildPresenter, which passes this fragment to the presenter as its view.
        return buildPresenter();
    }

    /**
     * IndexFragment_ViewBinding attaches these handlers to the views the ids name.
     */
    @OnClick(R.id.district_selector)
    public void selectDistrict() {
        openActivity(CityPickerActivity.class);
    }

    @OnClick(R.id.lock_search_intput)
    public void searchInputClicked() {
        openActivity(SellerSearchActivity.class);
    }

    @OnClick({R.id.open_change_lock_rv, R.id.query_record_rv, R.id.knowledge_rv})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.open_change_lock_rv: // 开锁换锁
                openActivity(BusinessListActivity.class);
                break;
            case R.id.query_record_rv: // 查询记录
                openActivity(QueryRecordActivity.class);
                break;
            case R.id.knowledge_rv: // 安全防范
                openActivity(SecureKnowledgeActivity.class);
                break;
        }
    }

    public IndexFragmentPresenter buildPresenter() {
        return new IndexFragmentPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_index;
    }

    @Override
    public void initViews(Bundle savedInstanceState, View rootView) {
        // Stays until a location result or a LocationChangeEvent replaces it.
        districtSelector.setText("定位中....");
        checkLocationPermission();
    }

    private void startLocation() {
        // The lambda runs when AMapLocationManager delivers a result. It writes the coordinates
        // into App's shared static fields before updating the label.
        AMapLocationManager.getInstance().requestLocation((AMapLocation aMapLocation) -> {
            String detailAddress = aMapLocation.getPoiName();
            App.longitude = aMapLocation.getLongitude();
            App.latitude = aMapLocation.getLatitude();
            // A POI name longer than four characters shows only its last four. For a six-character
            // name, substring(2) keeps characters 2 to 5; a name of four or fewer characters is
            // shown whole.
            districtSelector.setText(detailAddress.length() > 4
                    ? detailAddress.substring(detailAddress.length() - 4) : detailAddress); // 显示区名
        });
    }

    private void checkLocationPermission() {
        // While location is off, the settings screen opens once. A return from it locates only if
        // location was enabled there; it does not open the settings again.
        if (NetUtils.isLocationEnabled(App.appContext)) {
            startLocation();
        } else {
            ToastUtils.showToast("打开位置权限才能更好的为您服务");
            // The result returns to onActivityResult under this request code, 10.
            startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode);
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * Starts the screen with a plain intent that carries no extras; getActivity() supplies the
     * context.
     */
    public void openActivity(Class<?> pClass) {
        startActivity(new Intent(getActivity(), pClass));
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so the TextView can be set directly
     * even if the post came from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChange(LocationChangeEvent event) {
        String substring = event.getLocation().length() > 4
                ? event.getLocation().substring(event.getLocation().length() - 4) : event.getLocation();
        districtSelector.setText(substring);
        districtSelector.setText(event.getLocation());
    }

    @Override
    public void onStart() {
        super.onStart();
        // The guard lets onStart run again without a second register call, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregistered only here, so events still arrive while the fragment is stopped but not yet
        // destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the user comes back with location still off, nothing happens and the placeholder text
        // stays.
        if (requestCode == this.requestCode && NetUtils.isLocationEnabled(App.appContext)) {
            startLocation();
        }
    }
}
