/*
 * Loads pages of the collection list and either replaces or extends the list in the collection
 * view. loadCollections checks the network, shows loading, subscribes through BaseConsumer and
 * chooses the view callback by type. The subscription joins disposables so detach can cancel it.
 */
package com.telteza.lock.presenter;

import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.biz.CollectionLoader;
import com.telteza.lock.response.CollectionListResponse;
import com.telteza.lock.utils.BaseConsumer;
import com.telteza.lock.utils.NetUtils;
import com.telteza.lock.utils.ObserverResult;
import com.telteza.lock.utils.StringUtils;
import com.telteza.lock.view.ICollectionView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public class CollectionPresenter extends BasePresenter<ICollectionView> {
    private CollectionLoader collectionLoader;

    public CollectionPresenter(ICollectionView view) {
        this.view = new WeakReference<>(view);
        collectionLoader = new CollectionLoader();
        disposables = new CompositeDisposable();
    }

    /**
     * 获取收藏列表数据
     *
     * @param pn   页码
     * @param type 2:显示更多 其他:刷新
     */
    public void loadCollections(int pn, final int type) {
        // Offline, only a message is shown; no request runs and the indicator is left unchanged.
        if (!NetUtils.isNetworkAvailable(App.appContext)) {
            view.get().showMessage(StringUtils.getString(R.string.network_unvalaible));
            return;
        }
        view.get().showLoading();
        Disposable disposable = collectionLoader.getCollectionList(pn)
                .subscribe(new BaseConsumer(
                        new ObserverResult<CollectionListResponse>() {
                            @Override
                            public void onSuccess(CollectionListResponse data) {
                                // type 2 appends page pn through showMoreCollections; any other
                                // value, such as 1, replaces the list through showCollectionList.
                                // Each gets the page rows and the total count.
                                if (type == 2) {
                                    view.get().showMoreCollections(data.getList().getRows(),
                                            data.getList().getTotal());
                                } else {
                                    view.get().showCollectionList(data.getList().getRows(),
                                            data.getList().getTotal());
                                }
                            }

                            @Override
                            public void onError(int responseCode, String errorMessage) {
                                // Code 0 is silent and other codes show errorMessage; the
                                // indicator is hidden after any error but not after success.
                                if (responseCode != 0)
                                    view.get().showMessage(errorMessage);
                                view.get().hideLoading();
                            }
                        }
                ), throwable -> {
                    // Thrown errors go to the view's showMessage, not a toast, and then the
                    // indicator is hidden.
                    view.get().showMessage(throwable.getMessage());
                    view.get().hideLoading();
                });
        disposables.add(disposable);
    }
}
