/*
 * Declares a service detail view receiving commodity detail and lock smith responses through
 * separate callbacks.
 */
package com.telteza.lock.view;

import com.telteza.lock.response.CommodityDetailResponse;
import com.telteza.lock.response.LockSmithResponse;

public interface ILockServiceDetailView extends IBaseView,ILoadingView,IAuthorErrorView {

    void showCommodityDetail(CommodityDetailResponse commodityDetailResponse);

    /**
     * LockSmithResponse is also the type that IQueryRecordView receives.
     */
    void showLockSmithDetail(LockSmithResponse lockSmithResponse);
}
