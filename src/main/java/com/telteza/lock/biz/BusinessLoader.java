package com.telteza.lock.biz;

import com.telteza.lock.api.BusinessService;
import com.telteza.lock.response.BusinessListResponse;
import com.telteza.lock.response.StoreEvaluateFragmentResponse;
import com.telteza.lock.response.StoreGoodEvaluateResponse;
import com.telteza.lock.response.StoreInfoFragmentResponse;
import com.telteza.lock.response.StoreInfoResponse;
import com.telteza.lock.response.StoreServiceFragmentResponse;
import com.telteza.lock.utils.RetrofitServiceManager;
import com.telteza.lock.utils.SpUtils;

import io.reactivex.Observable;

import retrofit2.Response;

/**
 * Business list and store detail requests. Only getStoreInfoWithAuth sends the stored token.
 */
public class BusinessLoader extends ObjectLoader {

    private BusinessService service;

    public BusinessLoader() {
        service = RetrofitServiceManager.getInstance().create(BusinessService.class);
    }

    /**
     * 商家列表
     *
     * @return
     */
    public Observable<Response<BusinessListResponse>> getBusinessList(int pageNumber, int sortType, double lon, double lang) {
        // Page size is fixed at 20, and the service receives it before sortType. The coordinates
        // are forwarded as lon then lang.
        return schedule(service.listBusinessesBySortType(pageNumber, 20, sortType, lon, lang));
    }

    /**
     * 获取商家详情
     *
     * @param id
     * @return
     */
    public Observable<Response<StoreInfoResponse>> getStoreInfo(long id) {
        return schedule(service.getStoreInfo(id));
    }

    /**
     * Same call as getStoreInfo, but it also sends the stored "authorization" value for a
     * logged-in user.
     */
    public Observable<Response<StoreInfoResponse>> getStoreInfoWithAuth(long id) {
        return schedule(service.getStoreInfoWithToken(SpUtils.getString("authorization"), id));
    }

    /**
     * 获取商家详情-商家服务项
     *
     * @param id
     * @return
     */
    public Observable<Response<StoreServiceFragmentResponse>> getStoreService(long id) {
        return schedule(service.getStoreServiceItems(id));
    }

    /**
     * 获取商家评价-商家评价列表
     *
     * @param id
     * @return
     */
    public Observable<Response<StoreEvaluateFragmentResponse>> getStoreEvaluate(long id, int pageNumber) {
        // Here pageNumber comes before the page size of 20, the same order as in
        // getBusinessList.
        return schedule(service.getStoreEvaluations(id, pageNumber, 20));
    }

    /**
     * 获取商家好评率和标签
     *
     * @param id
     * @return
     */
    public Observable<Response<StoreGoodEvaluateResponse>> getStoreGoodEvaluate(long id) {
        return schedule(service.getStoreGoodEvaluations(id));
    }

    /**
     * 获取商家详情-商家、商家动态
     *
     * @param id
     * @return
     */
    public Observable<Response<StoreInfoFragmentResponse>> getStoreInfoFragment(long id) {
        return schedule(service.getStoreDetail(id));
    }
}
