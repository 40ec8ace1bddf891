/*
 * Groups the search screen's requests: hot cities, recommended searches, the user's history,
 * clearing that history, and business search. Searches send the current App.longitude and
 * App.latitude. The history calls and one search form also send the stored "authorization" token,
 * and every call passes through schedule.
 */
package com.telteza.lock.biz;

import com.telteza.lock.App;
import com.telteza.lock.api.SearchService;
import com.telteza.lock.model.CommonResp;
import com.telteza.lock.response.BusinessListResponse;
import com.telteza.lock.response.SearchListResponse;
import com.telteza.lock.utils.RetrofitServiceManager;
import com.telteza.lock.utils.SpUtils;

import io.reactivex.Observable;

import retrofit2.Response;

public class SearchLoader extends ObjectLoader {

    private SearchService service;

    public SearchLoader() {
        this.service = RetrofitServiceManager.getInstance().create(SearchService.class);
    }

    /**
     * 请求城市列表
     *
     * @return
     */
    public Observable<Response<SearchListResponse>> getHotCities() {
        // City list and recommendations need no token, so they load before login.
        return schedule(service.listCities());
    }

    /**
     * 推荐搜索
     *
     * @return
     */
    public Observable<Response<SearchListResponse>> getSearchRecommend() {
        return schedule(service.listHotSearches());
    }

    /**
     * 搜索历史
     *
     * @return
     */
    public Observable<Response<SearchListResponse>> getSearchHistory() {
        // History belongs to the user behind the stored token, and clearSearchHistory empties the
        // same list.
        return schedule(service.listSearchHistory(SpUtils.getString("authorization")));
    }


    /**
     * 清空搜索历史
     *
     * @return
     */
    public Observable<Response<CommonResp>> clearSearchHistory() {
        return schedule(service.clearSearchHistory(SpUtils.getString("authorization")));
    }

    /**
     * 搜索商户
     *
     * @param keyword
     * @return
     */
    public Observable<Response<BusinessListResponse>> searchBusiness(String keyword) {
        // The anonymous search: coordinates are read at call time, and the keyword is sent
        // unmodified.
        return schedule(service.searchBusinesses(keyword, App.longitude, App.latitude));
    }

    public Observable<Response<BusinessListResponse>> searchBusinessWithAuth(String keyword) {
        // Same as searchBusiness plus the token, so the server can tie the search to the user.
        return schedule(service.searchBusinessesWithToken(SpUtils.getString("authorization"), keyword, App.longitude, App.latitude));
    }
}
