/*
 * Lists the user's lock-change history in pages and deletes entries by id, both sent with the
 * stored "authorization" token.
 */
package com.telteza.lock.biz;

import com.telteza.lock.api.UserHistoryService;
import com.telteza.lock.model.CommonResp;
import com.telteza.lock.response.MyStepListResponse;
import com.telteza.lock.utils.RetrofitServiceManager;
import com.telteza.lock.utils.SpUtils;

import io.reactivex.Observable;

import retrofit2.Response;

public class UserHistoryLoader extends ObjectLoader {
    private UserHistoryService service;

    public UserHistoryLoader() {
        service = RetrofitServiceManager.getInstance().create(UserHistoryService.class);
    }

    /**
     * 查询我的换锁记录
     *
     * @param page
     * @return
     */
    public Observable<Response<MyStepListResponse>> getMyStepList(int page) {
        // Page size is fixed at 20, matching the other paged loaders.
        return schedule(service.listUserHistory(SpUtils.getString("authorization"), page, 20));
    }

    /**
     * 删除历史
     *
     * @param ids
     * @return
     */
    public Observable<Response<CommonResp>> deleteHistory(long[] ids) {
        // The ids array is forwarded as given, and an empty array is not checked here.
        return schedule(service.clearUserHistory(SpUtils.getString("authorization"), ids));
    }
}
