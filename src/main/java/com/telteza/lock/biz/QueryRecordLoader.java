/*
 * Looks up lock-change records by a search string, with no token attached.
 */
package com.telteza.lock.biz;

import com.telteza.lock.api.QueryRecordService;
import com.telteza.lock.response.LockSmithResponse;
import com.telteza.lock.utils.RetrofitServiceManager;

import io.reactivex.Observable;

import retrofit2.Response;

public class QueryRecordLoader extends ObjectLoader {
    private QueryRecordService service;

    public QueryRecordLoader() {
        service = RetrofitServiceManager.getInstance().create(QueryRecordService.class);
    }

    /**
     * 查询换锁记录
     *
     * @param search
     * @return
     */
    public Observable<Response<LockSmithResponse>> queryLockSmith(String search) {
        // The search text is sent as given, and an empty string is not filtered out here.
        return schedule(service.queryRecord(search));
    }
}
