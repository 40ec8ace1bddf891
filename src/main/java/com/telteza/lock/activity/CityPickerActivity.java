/*
 * Lets the user choose a location in one of three ways: the device location, a hot-city grid, or
 * address tips searched as they type. A chosen place first updates App.longitude and App.latitude
 * when coordinates are known. It is then posted as a LocationChangeEvent on the default EventBus,
 * and the screen finishes. CityPickerPresenter loads the city list and runs the tip searches,
 * answering through showCityList, showTipList and onTipSearchFailed. currentCity scopes each
 * search and is set by a grid pick, a location result or setSearchAddress. The searching flag
 * tracks whether a tip search is outstanding.
 */
package com.telteza.lock.activity;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.help.Tip;
import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.adapter.AddressAdapter;
import com.telteza.lock.adapter.GridAdapter;
import com.telteza.lock.base.MVPBaseActivity;
import com.telteza.lock.event.LocationChangeEvent;
import com.telteza.lock.listener.OnItemClickListener;
import com.telteza.lock.presenter.BasePresenter;
import com.telteza.lock.presenter.CityPickerPresenter;
import com.telteza.lock.utils.AMapLocationManager;
import com.telteza.lock.utils.SpUtils;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.ICityPickerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CityPickerActivity extends MVPBaseActivity implements OnItemClickListener, ICityPickerView {

    @BindView(R.id.location_adddress_value)
    TextView locationAddressValue;

    @BindView(R.id.address_search_text)
    TextView addressSearchText;

    @BindView(R.id.location_btn)
    TextView locationBtn;

    @BindView(R.id.hot_city_rv)
    RecyclerView hotCityRV;

    @BindView(R.id.address_list_select)
    ConstraintLayout addressSelectLayout;

    @BindView(R.id.address_list_rv)
    RecyclerView addressListRV;

    @BindView(R.id.cp_search_box)
    AutoCompleteTextView searchBox;

    @BindView(R.id.location_img)
    ImageView locationImg;

    private GridAdapter gridAdapter;

    private AddressAdapter addressAdapter;

    /**
     * Set when a search is sent, and cleared by showTipList or onTipSearchFailed.
     */
    private boolean searching = false;

    /**
     * Used as the search city until a location result or a grid pick replaces it.
     */
    private String currentCity = "武汉";

    /**
     * Last location result; it stays null until the first location callback arrives.
     */
    private AMapLocation currentLocation;

    private ScaleAnimation locationAnimation;

    @Override
    public void onItemClick(Object item) {
        // Grid items come from showCityList as Strings, which is why this cast matches them.
        String city = (String) item;
        setSearchAddress(city);
    }

    @Override
    protected BasePresenter createPresenter() {
        return createCityPickerPresenter();
    }

    @OnClick({R.id.address_search_text, R.id.back_btn, R.id.location_btn, R.id.location_adddress_value, R.id.add_address_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.location_adddress_value:
                // Coordinates change only once a location result has arrived; the event is posted
                // with the label text either way.
                if (currentLocation != null) {
                    App.longitude = currentLocation.getLongitude();
                    App.latitude = currentLocation.getLatitude();
                }
                EventBus.getDefault().post(new LocationChangeEvent(locationAddressValue.getText().toString()));
                finish();
                break;
            case R.id.address_search_text:
                // Hides the previous search results and reveals the search panel.
                addressListRV.setVisibility(View.GONE);
                addressSelectLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.back_btn:
                finish();
                break;
            case R.id.location_btn:
                startLocation();
                break;
            case R.id.add_address_btn:
                // A stored authorization string decides between the add-address form, opened in
                // "add" mode, and the login screen.
                if (SpUtils.getString("authorization") != null) {
                    Intent intent = new Intent(this, AddAddressActivity.class);
                    intent.putExtra("type", "add");
                    startActivity(intent);
                } else {
                    startActivity(new Intent(this, EasyLoginActivity.class));
                }
                break;
            default:
                break;
        }
    }

    private void startLocation() {
        // The label and the scale animation mark the pending request; the callback stores the
        // result, replaces currentCity and cancels the animation.
        locationBtn.setText("正在定位");
        locationImg.setAnimation(locationAnimation);
        locationAnimation.start();
        AMapLocationManager.getInstance().requestLocation(aMapLocation -> {
            currentLocation = aMapLocation;
            String city = aMapLocation.getCity();
            String address = aMapLocation.getPoiName();
            currentCity = aMapLocation.getCity();
            locationBtn.setText("重新定位");
            locationAnimation.cancel();
            // Drops the last character of the city name, e.g. "武汉市" is shown as "武汉", while
            // currentCity keeps the full name; the city needs at least one character.
            addressSearchText.setText(city.substring(0, city.length() - 1));
            locationAddressValue.setText(address);
        });
    }

    @Override
    protected void initViews() {
        // 热门城市列表
        gridAdapter = new GridAdapter();
        gridAdapter.setListener(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        hotCityRV.setLayoutManager(gridLayoutManager);
        hotCityRV.setAdapter(gridAdapter);
        // 搜索结果列表
        addressAdapter = new AddressAdapter();
        // A picked tip supplies its point for the coordinates and its name for the event.
        addressAdapter.setListener(tip -> {
            App.longitude = tip.getPoint().getLongitude();
            App.latitude = tip.getPoint().getLatitude();
            EventBus.getDefault().post(new LocationChangeEvent(tip.getName()));
            finish();
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        addressListRV.setLayoutManager(linearLayoutManager);
        addressListRV.setAdapter(addressAdapter);
        addressListRV.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // 地址搜索
        searchBox.addTextChangedListener(searchWatcher);

        ((CityPickerPresenter) presenter).loadCities();

        // Scales the location icon from 1x to 1.4x around its centre over 2000 ms. It must be
        // created before the startLocation call below, which attaches and starts it.
        locationAnimation = new ScaleAnimation(1f, 1.4f, 1f, 1.4f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        locationAnimation.setDuration(2000);

        // 开始定位
        startLocation();
    }

    protected CityPickerPresenter createCityPickerPresenter() {
        return new CityPickerPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_picker;
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void showTipList(List<Tip> tips) {
        // A non-empty tip list replaces the adapter contents and is shown; a null or empty list
        // gets a not-found toast, and the list is cleared and hidden.
        if (tips != null && tips.size() > 0) {
            addressAdapter.replaceTips(tips);
            addressListRV.setVisibility(View.VISIBLE);
        } else {
            ToastUtils.showToast("无法查询到该地址");
            addressAdapter.clearTips();
            addressListRV.setVisibility(View.GONE);
        }
        // Clearing the flag lets the next empty keyword trigger a search again.
        searching = false;
    }

    @Override
    public void onTipSearchFailed() {
        ToastUtils.showToast("无法查询到该地址");
        addressAdapter.clearTips();
        addressListRV.setVisibility(View.GONE);
        searching = false;
    }

    @Override
    public void showCityList(List<String> cityList) {
        gridAdapter.addItems(cityList);
    }

    public void setSearchAddress(String text) {
        addressSearchText.setText(text);
        currentCity = text;
    }

    /**
     * Only afterTextChanged acts; the other two callbacks are required by TextWatcher and do
     * nothing.
     */
    private TextWatcher searchWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String keyword = s.toString();
            // A search is sent when none is pending, or whenever the keyword is non-empty; an
            // empty keyword is skipped only while a search is pending.
            if (!searching || !TextUtils.isEmpty(keyword)) {
                searching = true;
                ((CityPickerPresenter) presenter).searchTips(keyword, currentCity);
            }
        }
    };
}
