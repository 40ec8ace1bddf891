/*
 * Adds, updates and lists the logged-in user's addresses, all using the stored "authorization"
 * token.
 */
package com.telteza.lock.biz;

import com.telteza.lock.api.UserAddressService;
import com.telteza.lock.model.CommonResp;
import com.telteza.lock.response.AddressListResponse;
import com.telteza.lock.utils.RetrofitServiceManager;
import com.telteza.lock.utils.SpUtils;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Response;

public class UserAddressLoader extends ObjectLoader {
    private UserAddressService service;

    public UserAddressLoader() {
        this.service = RetrofitServiceManager.getInstance().create(UserAddressService.class);
    }

    /**
     * 添加用户地址
     *
     * @param body
     * @return
     */
    public Observable<Response<CommonResp>> addAddress(RequestBody body) {
        // Both add and update take a prebuilt body, so the caller is responsible for its fields,
        // including any address id needed to update.
        return schedule(service.saveUserAddress(SpUtils.getString("authorization"), body));
    }

    /**
     * 修改用户地址
     *
     * @param body
     * @return
     */
    public Observable<Response<CommonResp>> updateAddress(RequestBody body) {
        return schedule(service.updateUserAddress(SpUtils.getString("authorization"), body));
    }

    /**
     * 查询收货地址
     *
     * @return
     */
    public Observable<Response<AddressListResponse>> getAddressList() {
        // Returns every address at once, with no paging.
        return schedule(service.listUserAddresses(SpUtils.getString("authorization")));
    }
}
