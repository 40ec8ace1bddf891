/*
 * Lists the user's saved addresses and serves as both an address book and a picker. Setup wires
 * AddressManageAdapter, with this activity as item listener and an empty view, then asks the
 * presenter for addresses. showAddressList replaces the adapter's items. A tap on an item returns
 * the address to the caller when the intent carried a biz extra, and otherwise opens
 * AddAddressActivity in modify mode. The add button opens that screen in add mode.
 */
package com.telteza.lock.activity;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telteza.lock.R;
import com.telteza.lock.adapter.AddressManageAdapter;
import com.telteza.lock.base.MVPBaseActivity;
import com.telteza.lock.listener.OnItemClickListener;
import com.telteza.lock.model.UserAddress;
import com.telteza.lock.presenter.AddressManagePresenter;
import com.telteza.lock.presenter.BasePresenter;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.IAddressManageView;
import com.telteza.lock.widget.EmptyRecyclerView;

import java.util.List;

public class AddressManageActivty extends MVPBaseActivity<IAddressManageView, AddressManagePresenter>
        implements OnItemClickListener<UserAddress>, IAddressManageView {

    private static final String TAG = "AddressManageActivty";

    @BindView(R.id.header_title)
    TextView titleText;
    @BindView(R.id.address_empty_rv)
    EmptyRecyclerView emptyRecyclerView;
    @BindView(R.id.id_empty_view)
    View mEmptyView;

    private AddressManageAdapter addressAdapter;

    /**
     * Set once in initViews from the presence of the biz extra; its value is not read.
     */
    private boolean fromBizFlow = false;

    @Override
    protected AddressManagePresenter createPresenter() {
        return newPresenter();
    }

    @OnClick({R.id.add_service_address,R.id.back_img_btn})
    public void click(View view){
        switch (view.getId()){
            case R.id.add_service_address:
                Intent intent = new Intent(this,AddAddressActivity.class);
                intent.putExtra("type","add");
                startActivity(intent);
                break;
            case R.id.back_img_btn:
                finish();
                break;
        }
    }

    @Override
    protected void initViews() {

        addressAdapter = new AddressManageAdapter();
        addressAdapter.setListener(this);
        emptyRecyclerView.setAdapter(addressAdapter);
        emptyRecyclerView.setEmptyView(mEmptyView);

        // Any non-null biz value switches to picker mode; only its absence keeps edit mode.
        if (getIntent().getStringExtra("biz") != null) {
            fromBizFlow = true;
        }
        titleText.setText(R.string.my_address);
        emptyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        emptyRecyclerView.addItemDecoration(new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL));

        // onNewIntent repeats this load whenever the platform delivers a new intent to this
        // instance instead of creating another one.
        presenter.loadAddresses();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        presenter.loadAddresses();
    }

    protected AddressManagePresenter newPresenter() {
        return new AddressManagePresenter(this);
    }

    @Override
    public void onItemClick(UserAddress address) {
        if (fromBizFlow) {
            // return the picked address to the caller
            Intent intent = new Intent();
            intent.putExtra("address", address);
            // Uses result code 64, with the address under the key address, so the calling screen
            // must check for that code.
            setResult(64, intent);
            finish();
        }else {
            //编辑地址
            Intent intent = new Intent(this,AddAddressActivity.class);
            intent.putExtra("type","modify");
            intent.putExtra("data",address);
            startActivity(intent);
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void showAddressList(List<UserAddress> addressList) {
        // A null list leaves the current items in place; any non-null list, empty included,
        // replaces them.
        if (addressList!=null){
            addressAdapter.replaceAddresses(addressList);
        }
    }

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
        return R.layout.activity_address_manage;
    }
}
