/*
 * Declares a collection view with loading callbacks; both list methods take Business items.
 */
package com.telteza.lock.view;

import com.telteza.lock.model.Business;

import java.util.List;

public interface ICollectionView extends IBaseView, ILoadingView {

    /**
     * Each list call pairs its Business items with a total page count.
     */
    void showCollectionList(List<Business> businessList, int totalPage);

    void showMoreCollections(List<Business> businessList, int totalPage);
}
