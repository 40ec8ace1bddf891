/*
 * Requests one page of businesses for a sort order and a location, and either replaces or extends
 * the list in the business-list view. loadBusinessList checks the network, shows loading,
 * subscribes through BaseConsumer and picks the view callback by type. Its subscription joins
 * disposables for detach.
 */
package com.telteza.lock.presenter;

import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.biz.BusinessLoader;
import com.telteza.lock.response.BusinessListResponse;
import com.telteza.lock.utils.BaseConsumer;
import com.telteza.lock.utils.NetUtils;
import com.telteza.lock.utils.ObserverResult;
import com.telteza.lock.utils.StringUtils;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.IBusinessListView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public class BusinessListPresenter extends BasePresenter<IBusinessListView> {
    private BusinessLoader businessLoader;

    public BusinessListPresenter(IBusinessListView view) {
        this.view = new WeakReference<>(view);
        businessLoader = new BusinessLoader();
        disposables = new CompositeDisposable();
    }

    /**
     * 获取商家列表
     *
     * @param pn   当前页码
     * @param sortType 排序方式
     * @param type 2:显示更多 其他:刷新
     */
    public void loadBusinessList(int pn, int sortType, final int type, double longitude, double latitude) {
        // Unlike the other presenters' offline paths, this one also calls hideLoading before
        // returning.
        if (!NetUtils.isNetworkAvailable(App.appContext)) {
            view.get().showMessage(StringUtils.getString(R.string.network_unvalaible));
            view.get().hideLoading();
            return;
        }
        view.get().showLoading();
        // pn, sortType and the coordinates are passed through unchanged.
        Disposable disposable = businessLoader.getBusinessList(pn, sortType, longitude, latitude)
                .subscribe(new BaseConsumer(
                        new ObserverResult<BusinessListResponse>() {
                            @Override
                            public void onSuccess(BusinessListResponse data) {
                                // type 2 appends a further page through showMoreBusinesses; any
                                // other value, such as 1, replaces the list through
                                // showBusinessList. Both get the page's rows and the total count.
                                if (type == 2) {
                                    view.get().showMoreBusinesses(data.getList().getRows(),
                                            data.getList().getTotal());
                                } else {
                                    view.get().showBusinessList(data.getList().getRows(),
                                            data.getList().getTotal());
                                }
                            }

                            @Override
                            public void onError(int responseCode, String errorMessage) {
                                // Code 0 gives no message and other codes show errorMessage; the
                                // indicator is hidden either way, while success never hides it
                                // here.
                                if (responseCode != 0)
                                    view.get().showMessage(errorMessage);
                                view.get().hideLoading();
                            }
                        }
                ), throwable -> {
                    // Thrown errors go to a toast, and then the indicator is hidden.
                    ToastUtils.showToast(throwable.getMessage());
                    view.get().hideLoading();
                });
        disposables.add(disposable);
    }
}
