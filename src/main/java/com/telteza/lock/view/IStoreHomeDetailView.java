/*
 * Store home view receiving store info and collection state responses separately, with loading and
 * authorization-error callbacks.
 */
package com.telteza.lock.view;

import com.telteza.lock.response.CollectionResponse;
import com.telteza.lock.response.StoreInfoResponse;

public interface IStoreHomeDetailView extends IBaseView,ILoadingView,IAuthorErrorView {

    void showStoreInfo(StoreInfoResponse storeInfoResponse);

    void showCollectionState(CollectionResponse collectionResponse);
}
