/*
 * Fetches a paged knowledge list without authentication, running the Retrofit call through
 * schedule.
 */
package com.telteza.lock.biz;

import com.telteza.lock.api.KnowledgeService;
import com.telteza.lock.response.knowledgeListResponse;
import com.telteza.lock.utils.RetrofitServiceManager;

import io.reactivex.Observable;

import retrofit2.Response;

public class KnowledgeListLoader extends ObjectLoader {

    private KnowledgeService service;

    public KnowledgeListLoader() {
        this.service = RetrofitServiceManager.getInstance().create(KnowledgeService.class);
    }

    /**
     * 知识列表
     *
     * @param page
     * @param pageSize
     * @return
     */
    public Observable<Response<knowledgeListResponse>> getKnowledgeList(int page, int pageSize) {
        // Unlike the other loaders, which fix the size at 20, this one lets the caller choose the
        // page size.
        return schedule(service.listKnowledge(page, pageSize));
    }
}
