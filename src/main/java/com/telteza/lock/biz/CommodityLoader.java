/*
 * Loads commodity details, evaluations and rating tags, each as a scheduled Retrofit call. The
 * detail request has two forms: one anonymous and one carrying the stored "authorization" token.
 */
package com.telteza.lock.biz;

import com.telteza.lock.api.CommodityService;
import com.telteza.lock.response.CommodityDetailResponse;
import com.telteza.lock.response.StoreEvaluateFragmentResponse;
import com.telteza.lock.response.StoreGoodEvaluateResponse;
import com.telteza.lock.utils.RetrofitServiceManager;
import com.telteza.lock.utils.SpUtils;

import io.reactivex.Observable;

import retrofit2.Response;

public class CommodityLoader extends ObjectLoader {
    private CommodityService service;

    public CommodityLoader() {
        service = RetrofitServiceManager.getInstance().create(CommodityService.class);
    }

    /**
     * 商品详情
     *
     * @return
     */
    public Observable<Response<CommodityDetailResponse>> getCommodityDetail(long id) {
        // Sends no token, which suits a visitor who has not logged in.
        return schedule(service.getCommodityDetail(id));
    }

    public Observable<Response<CommodityDetailResponse>> getCommodityDetailWithAuth(long id) {
        // Passes the saved token so the server can return user-specific fields. If no token is
        // stored, it sends whatever SpUtils returns for a missing key.
        return schedule(service.getCommodityDetailWithToken(SpUtils.getString("authorization"), id));
    }

    /**
     * 获取商品评价
     *
     * @param id
     * @return
     */
    public Observable<Response<StoreEvaluateFragmentResponse>> getCommodityEvaluate(long id) {
        // Unlike the store evaluation list, this request takes no page number, so the server
        // decides how many evaluations come back.
        return schedule(service.getCommodityEvaluations(id));
    }

    /**
     * 获取商品好评率和标签
     *
     * @param id
     * @return
     */
    public Observable<Response<StoreGoodEvaluateResponse>> getCommodityGoodEvaluate(long id) {
        return schedule(service.getCommodityGoodEvaluations(id));
    }
}
