/*
 * Declares a business-list view with loading callbacks.
 */
package com.telteza.lock.view;

import com.telteza.lock.model.Business;

import java.util.List;

public interface IBusinessListView extends IBaseView, ILoadingView {

    /**
     * Both list callbacks also carry the total page count as an int.
     */
    void showBusinessList(List<Business> businessList, int totalPage);

    void showMoreBusinesses(List<Business> businessList, int totalPage);
}
