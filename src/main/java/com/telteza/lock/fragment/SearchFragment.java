/*
 * Shows an AMap 2D map centred on the device's position, plus a top-right popup menu for scan,
 * messages, orders and favourites. initViews must run first: it passes onCreate to the MapView,
 * moves the camera, registers this fragment as the map's LocationSource and builds the menu.
 * Enabling my-location makes the map call activate, which creates and starts one
 * AMapLocationClient. Its fixes come back through onLocationChanged and are relayed to the map's
 * listener, and deactivate stops and discards that client. The other lifecycle callbacks are
 * passed on to the MapView so the map follows the fragment.
 */
package com.telteza.lock.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.telteza.lock.R;
import com.telteza.lock.activity.CollectionActivity;
import com.telteza.lock.activity.MessageActivity;
import com.telteza.lock.activity.OrderActivity;
import com.telteza.lock.base.MVPBaseFragment;
import com.telteza.lock.presenter.BasePresenter;
import com.telteza.lock.presenter.SearchFragmentPresenter;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.ISearchFragmentView;
import com.telteza.righttopmenu.MenuItem;
import com.telteza.righttopmenu.RightTopMenu;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends MVPBaseFragment
        implements AdapterView.OnItemSelectedListener, AMapLocationListener,
        LocationSource, ISearchFragmentView, RightTopMenu.OnMenuItemClickListener {

    @BindView(R.id.map)
    MapView mMapView;

    @BindView(R.id.more_btn)
    ImageView moreBtn;

    private AMap aMap;


    private LocationSource.OnLocationChangedListener locationChangedListener;
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;

    /**
     * Returning false leaves the marker click unconsumed, so the map's default handling still
     * runs.
     */
    private AMap.OnMarkerClickListener markerClickListener = marker -> false;
    private MarkerOptions markerOptions;
    /**
     * Zoom level for the camera move in initViews, which starts at a fixed coordinate before any
     * location fix arrives.
     */
    private float zoomLevel = 15;

    private RightTopMenu menu;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    public BasePresenter createPresenter() {
        return createSearchPresenter();
    }


    public SearchFragmentPresenter createSearchPresenter() {
        return new SearchFragmentPresenter(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState, View rootView) {
        // MapView lifecycle calls must be passed on by hand, starting with onCreate before getMap
        // is used. The matching resume, pause, save and destroy calls follow below.
        mMapView.onCreate(savedInstanceState);

        markerOptions = new MarkerOptions().draggable(true);

        //初始化地图控制器对象
        aMap = mMapView.getMap();

        //设置缩放级别
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(30.4522391623, 114.4317162037), zoomLevel));

        //初始化地图
        initMap();

        // Insertion order fixes each item's position, 0 to 3, and onMenuItemClick switches on
        // those positions. Adding or reordering items means changing both places.
        List<MenuItem> menuItems = new ArrayList<>();

        int textColor = Color.parseColor("#262626");

        menuItems.add(new MenuItem(R.mipmap.icon_black_scan, "扫一扫", textColor));
        menuItems.add(new MenuItem(R.mipmap.icon_messages, "消息", textColor));
        menuItems.add(new MenuItem(R.mipmap.icon_order, "我的订单", textColor));
        menuItems.add(new MenuItem(R.mipmap.icon_keep, "我的收藏", textColor));

        //Menu
        if (null == menu)
            menu = new RightTopMenu.Builder(getActivity()).backgroundResource(R.drawable.popup_window_white_bg)
                    .dimBackground(true).needAnimationStyle(false)
                    .setMenuItems(menuItems)
                    .setOnMenuItemClickListener(SearchFragment.this)
                    .build();
    }

    /**
     * setLocationSource(this) has to come before setMyLocationEnabled(true) so the map has a
     * source to activate. The map's own zoom and my-location buttons are turned off, and
     * location_btn in the layout asks for fixes instead.
     */
    private void initMap() {

        aMap.setOnMarkerClickListener(markerClickListener);

        MyLocationStyle locationStyle = new MyLocationStyle();

        aMap.setMyLocationStyle(locationStyle);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setLocationSource(this);
        aMap.setMyLocationEnabled(true);
    }


    @Override
    public void onResume() {
        super.onResume();

        // Each forwarding call is skipped when the MapView field is null.
        if (null != mMapView)
            mMapView.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();

        if (null != mMapView)
            mMapView.onPause();
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }


    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    private void startTargetActivity(Class activity) {
        Intent intent = new Intent(getActivity(), activity);
        startActivity(intent);
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle bundle) {
        super.onSaveInstanceState(bundle);

        if (null != mMapView)
            mMapView.onSaveInstanceState(bundle);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        if (null != mMapView)
            mMapView.onDestroy();
    }


    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A fix is dropped once deactivate has cleared the listener, or when it is null. Error
        // code 0 means success; any other code is only logged together with its error text.
        if (null != locationChangedListener && null != aMapLocation) {
            if (0 == aMapLocation.getErrorCode()) {
                locationChangedListener.onLocationChanged(aMapLocation);

            } else {
                Log.e("AmapErr", "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo());
            }
        }
    }

    /**
     * The map calls this after my-location is enabled. The client is created only while none
     * exists, so a repeated activate just replaces the listener. The client uses high-accuracy
     * mode and a 10000 ms interval, and it reports to this fragment's onLocationChanged.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        this.locationChangedListener = onLocationChangedListener;

        if (null == locationClient) {
            locationClient = new AMapLocationClient(getActivity());
            locationOption = new AMapLocationClientOption();

            locationClient.setLocationListener(this);
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationOption.setInterval(10000);
            locationOption.setOnceLocationLatest(true);
            locationClient.setLocationOption(locationOption);

            locationClient.startLocation();
        }
    }


    /**
     * Stops, destroys and drops the client, so the next activate builds a fresh one. Clearing the
     * listener first makes onLocationChanged ignore any late fix.
     */
    @Override
    public void deactivate() {
        locationChangedListener = null;

        if (null != locationClient) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }

        locationClient = null;
    }


    /**
     * 返回结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 is handled, and a missing intent or extras bundle returns early.
        if (requestCode == 2) {
            if (null != data) {
                Bundle bundle = data.getExtras();

                if (null == bundle) {
                    return;
                }

                bundle.getString("codedContent");
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @OnClick(R.id.refresh_btn)
    public void refresh() {
    }

    /**
     * Uses the menu built in initViews, so initViews must already have run.
     */
    @OnClick(R.id.more_btn)
    public void more() {
        menu.showAsDropDown(moreBtn);
    }


    @OnClick(R.id.around_lock_btn)
    public void aroundLock() {

        ToastUtils.showToast("周边开锁");
    }

    /**
     * Asks the existing client for a new fix, which needs activate to have created locationClient.
     */
    @OnClick(R.id.location_btn)
    public void Location() {
        locationClient.startLocation();
    }

    /**
     * Positions match the menuItems order in initViews. Any position outside 0 to 3 does nothing.
     */
    @Override
    public void onMenuItemClick(int position) {

        switch (position) {
            case 0:
                scan();
                break;

            case 1:
                startTargetActivity(MessageActivity.class);
                break;

            case 2:
                startTargetActivity(OrderActivity.class);
                break;

            case 3:
                startTargetActivity(CollectionActivity.class);
                break;
        }
    }

    private void scan() {
    }
}
