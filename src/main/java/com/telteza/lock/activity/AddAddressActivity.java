/*
 * Form for creating or editing a service address. The intent's type extra chooses the mode: modify
 * prefills the fields from a UserAddress in the data extra, and add leaves them blank. Saving
 * validates the fields, builds a JSON body and sends it to the presenter's addAddress or
 * editAddress. The onAddressSaved and onAddressUpdated callbacks both open AddressManageActivty
 * and close this screen. The district text is set by the area picker or by the prefill.
 */
package com.telteza.lock.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.telteza.lock.R;
import com.telteza.lock.base.MVPBaseActivity;
import com.telteza.lock.model.UserAddress;
import com.telteza.lock.presenter.AddAddressPresenter;
import com.telteza.lock.presenter.BasePresenter;
import com.telteza.lock.utils.CommonUtils;
import com.telteza.lock.utils.InputUtils;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.IAddAddressView;
import com.telteza.lock.view.custom.picker.AddressPickTask;
import com.telteza.lock.view.custom.picker.bean.City;
import com.telteza.lock.view.custom.picker.bean.County;
import com.telteza.lock.view.custom.picker.bean.Province;

public class AddAddressActivity extends MVPBaseActivity<IAddAddressView, AddAddressPresenter>
        implements IAddAddressView {

    @BindView(R.id.header_title)
    TextView titleText;
    @BindView(R.id.phone_edit)
    EditText phoneText;
    @BindView(R.id.name_edit)
    EditText nameText;
    @BindView(R.id.address_edit)
    EditText addressText;
    @BindView(R.id.district_text)
    TextView districtText;
    @BindView(R.id.set_default_address_check)
    CheckBox addressCheckBox;

    /**
     * Set only in modify mode, where submitAddress reads its id, so modify mode needs the data
     * extra.
     */
    private UserAddress userAddress;
    /**
     * Holds the type extra: modify, add or null. Any other value leaves the title unchanged and
     * makes save send nothing.
     */
    private String addressType;

    @Override
    protected AddAddressPresenter createPresenter() {
        return newPresenter();
    }

    @OnClick(R.id.back_img_btn)
    public void back(View view){
        finish();
    }

    @OnClick({R.id.district_layout,R.id.save})
    public void click(View view){
        switch (view.getId()){
            case R.id.district_layout:
                showDistrictPicker();
                break;
            case R.id.save:
                submitAddress();
                break;
        }
    }

    private void submitAddress() {
        // replace removes only ASCII spaces, inner ones too, from name, phone and address.
        // District keeps its spaces because the picker separates its parts with them.
        String name = nameText.getText().toString().replace(" ","");
        String phone = phoneText.getText().toString().replace(" ","");
        String district = districtText.getText().toString();
        String address = addressText.getText().toString().replace(" ","");

        // Checks run in order and only the first failure is toasted. Example: a name of " Li "
        // becomes "Li", length 2, and passes; an address of "No.1" has length 4 and fails the
        // 5-character minimum.
        if (CommonUtils.isEmpty(name)||name.length()<2){
            ToastUtils.showToast(getString(R.string.name_invalid));
        }else if (!InputUtils.isMobile(phone)){
            ToastUtils.showToast(getString(R.string.phone_invalid));
        }else if (CommonUtils.isEmpty(district.replace(" ",""))){
            ToastUtils.showToast(getString(R.string.district_not_allowed_empty));
        }else if (CommonUtils.isEmpty(address)||address.length()<5){
            ToastUtils.showToast(getString(R.string.address_not_allowed_empty));
        }else {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("realname",name);
            jsonObject.addProperty("mobile",phone);
            jsonObject.addProperty("address",address);
            jsonObject.addProperty("area",district);
            // status is sent as a number: 1 when the default-address box is checked, else 0.
            // initViews reads the same 1 back to set the box.
            if (addressCheckBox.isChecked()){
                jsonObject.addProperty("status",Byte.valueOf("1"));
            }else {
                jsonObject.addProperty("status",Byte.valueOf("0"));
            }

            // Only the modify path adds userAddressId to the body.
            if (addressType!=null && addressType.equals("modify")){
                jsonObject.addProperty("userAddressId",userAddress.getUserAddressId());
                presenter.editAddress(jsonObject);
            }else if (addressType!=null && addressType.equals("add")){
                presenter.addAddress(jsonObject);
            }
        }
    }

    public void showDistrictPicker() {
        AddressPickTask task = new AddressPickTask(this);
        task.setHideProvince(false);
        task.setHideCounty(false);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onInitFailed() {
                ToastUtils.showToast(getString(R.string.data_init_fail));
            }

            @Override
            public void onPicked(Province province, City city, County county) {
                // The three area names are joined with single spaces, the same shape submitAddress
                // sends as area.
                districtText.setText(province.getAreaName()+" "+city.getAreaName()+" "
                        +county.getAreaName());
            }
        });
        // The task runs with three fixed area names as its arguments; its result arrives through
        // the callback above.
        task.execute("湖北","武汉","新洲");
    }

    @Override
    protected void initViews() {

        Intent intent = getIntent();
        if (intent!=null) {
            addressType = intent.getStringExtra("type");
            if (addressType != null && addressType.equals("modify")) {
                titleText.setText(R.string.modify_address);
                userAddress = (UserAddress) intent.getSerializableExtra("data");
                nameText.setText(userAddress.getRealname());
                phoneText.setText(userAddress.getMobile());
                districtText.setText(userAddress.getArea());
                addressText.setText(userAddress.getAddress());
                // Only a status of 1 checks the box; the data extra must carry a non-null status.
                addressCheckBox.setChecked(userAddress.getStatus().byteValue()==1);

            } else if (addressType != null && addressType.equals("add")) {
                titleText.setText(R.string.add_address);
            }
        }

    }

    protected AddAddressPresenter newPresenter() {
        return new AddAddressPresenter(this);
    }

    /**
     * Both save callbacks open the address list and finish this form, so back does not return to
     * it.
     */
    @Override
    public void onAddressSaved() {
        startActivity(new Intent(this,AddressManageActivty.class));
        finish();
    }

    @Override
    public void onAddressUpdated() {
        startActivity(new Intent(this,AddressManageActivty.class));
        finish();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * An authorization failure ends the session through the inherited forceLogout.
     */
    @Override
    public void onAuthorError() {
        forceLogout();
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        dismissProgress();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address;
    }
}
