/*
 * Changes and lists a user's favorite businesses. Both calls read the token from the
 * "authorization" preference at call time and pass through schedule.
 */
package com.telteza.lock.biz;

import com.telteza.lock.App;
import com.telteza.lock.api.CollectionService;
import com.telteza.lock.response.CollectionListResponse;
import com.telteza.lock.response.CollectionResponse;
import com.telteza.lock.utils.RetrofitServiceManager;
import com.telteza.lock.utils.SpUtils;

import io.reactivex.Observable;

import retrofit2.Response;

public class CollectionLoader extends ObjectLoader {

    private CollectionService service;

    public CollectionLoader() {
        this.service = RetrofitServiceManager.getInstance().create(CollectionService.class);
    }

    /**
     * 更改商户收藏状态
     *
     * @param id
     * @param status
     * @return
     */
    public Observable<Response<CollectionResponse>> updateCollection(long id, byte status) {
        // The status byte is forwarded unchanged, and its meaning is decided by the service.
        return schedule(service.collectBusiness(SpUtils.getString("authorization"), id, status));
    }

    /**
     * 获取收藏列表
     *
     * @param page
     * @return
     */
    public Observable<Response<CollectionListResponse>> getCollectionList(int page) {
        // Page size is fixed at 20. The coordinates are read from App.longitude and App.latitude
        // at call time, so stale values give stale distances.
        return schedule(service.listCollectedBusinesses(SpUtils.getString("authorization"), page, 20, App.longitude, App.latitude));
    }
}
