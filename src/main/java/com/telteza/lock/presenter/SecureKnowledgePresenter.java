/*
 * Loads one page of knowledge list entries and hands the rows to the view. loadKnowledgeList
 * checks connectivity and shows the loading indicator. It then subscribes to KnowledgeListLoader
 * with the page index and size, routing results through a BaseConsumer and adding the subscription
 * to the CompositeDisposable.
 */
package com.telteza.lock.presenter;

import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.biz.KnowledgeListLoader;
import com.telteza.lock.response.knowledgeListResponse;
import com.telteza.lock.utils.BaseConsumer;
import com.telteza.lock.utils.NetUtils;
import com.telteza.lock.utils.ObserverResult;
import com.telteza.lock.utils.StringUtils;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.ISecureKnowledgeView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public class SecureKnowledgePresenter extends BasePresenter<ISecureKnowledgeView> {

    private KnowledgeListLoader knowledgeLoader;

    public SecureKnowledgePresenter(ISecureKnowledgeView iSecureKnowledgeView) {
        super();
        this.view = new WeakReference<ISecureKnowledgeView>(iSecureKnowledgeView);
        disposables = new CompositeDisposable();
        knowledgeLoader = new KnowledgeListLoader();
    }

    /**
     * pageIndex and pageSize are forwarded as given, without any range check.
     */
    public void loadKnowledgeList(int pageIndex, int pageSize) {

        if (!NetUtils.isNetworkAvailable(App.appContext)) {
            view.get().showMessage(StringUtils.getString(R.string.network_unvalaible));
            return;
        }

        view.get().showLoading();

        Disposable disposable = knowledgeLoader
                .getKnowledgeList(pageIndex, pageSize)
                .subscribe(new BaseConsumer(new ObserverResult<knowledgeListResponse>() {
                    @Override
                    public void onError(int errorCode, String response) {
                        // Every error code, 19 included, only hides the indicator; no message is
                        // shown and no error callback reaches the view.
                        view.get().hideLoading();
                    }

                    @Override
                    public void onSuccess(knowledgeListResponse response) {
                        // Only the rows nested in the response's list are passed on; nothing else
                        // from the response reaches the view.
                        view.get().showKnowledgeList(response.getList().getRows());
                    }
                }), throwable -> {
                    // Stream throwables show a toast and hide the indicator.
                    ToastUtils.showToast(throwable.getMessage());
                    view.get().hideLoading();
                });

        disposables.add(disposable);
    }
}
