/*
 * Submits a report against a business as a prebuilt request body, authenticated with the stored
 * "authorization" token.
 */
package com.telteza.lock.biz;

import com.telteza.lock.api.ReportService;
import com.telteza.lock.model.CommonResp;
import com.telteza.lock.utils.RetrofitServiceManager;
import com.telteza.lock.utils.SpUtils;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Response;

public class ReportLoader extends ObjectLoader {
    private ReportService service;

    public ReportLoader() {
        service = RetrofitServiceManager.getInstance().create(ReportService.class);
    }

    /**
     * 提交举报
     *
     * @param body
     * @return
     */
    public Observable<Response<CommonResp>> submitReport(RequestBody body) {
        // The caller builds the whole body, and this method only adds the token header argument
        // and scheduling.
        return schedule(service.reportBusiness(SpUtils.getString("authorization"), body));
    }
}
