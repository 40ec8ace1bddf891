/*
 * Fetches locksmith records for a record number and hands the whole response to the view.
 * queryRecord checks the network first, then shows the loading indicator. It subscribes to
 * QueryRecordLoader's request through a BaseConsumer, which splits the result into server error
 * codes and success. It adds the subscription to the CompositeDisposable.
 */
package com.telteza.lock.presenter;

import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.biz.QueryRecordLoader;
import com.telteza.lock.response.LockSmithResponse;
import com.telteza.lock.utils.BaseConsumer;
import com.telteza.lock.utils.NetUtils;
import com.telteza.lock.utils.ObserverResult;
import com.telteza.lock.utils.StringUtils;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.IQueryRecordView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

/**
 * Looks up locksmith records by record number for IQueryRecordView.
 */
public class QueryRecordPresenter extends BasePresenter<IQueryRecordView> {

    private QueryRecordLoader queryLoader;

    public QueryRecordPresenter(IQueryRecordView iQueryRecordView) {
        super();
        this.view = new WeakReference<IQueryRecordView>(iQueryRecordView);
        queryLoader = new QueryRecordLoader();
        disposables = new CompositeDisposable();
    }

    /**
     * recordNum is passed to queryLockSmith as given. No format or empty check is made here.
     */
    public void queryRecord(String recordNum) {

        // Returns early when offline, so no request is sent and no indicator is shown.
        if (!NetUtils.isNetworkAvailable(App.appContext)) {
            view.get().showMessage(StringUtils.getString(R.string.network_unvalaible));
            return;
        }

        view.get().showLoading();

        Disposable disposable = queryLoader.queryLockSmith(recordNum)
                .subscribe(new BaseConsumer(new ObserverResult<LockSmithResponse>() {
                    @Override
                    public void onError(int errorCode, String response) {
                        // Only code 0 is silent; there is no code 19 branch here, so that code
                        // also shows the server text, and the indicator is then hidden.
                        switch (errorCode) {
                            case 0:
                                break;
                                default:
                                    view.get().showMessage(response);
                                    break;
                        }
                        view.get().hideLoading();
                    }

                    @Override
                    public void onSuccess(LockSmithResponse response) {
                        // The full response object goes to showQueryRecords; no field is picked
                        // out here.
                        view.get().showQueryRecords(response);
                    }
                }), throwable -> {
                    // Throwables raised by the stream come here instead of onError; they show a
                    // toast and hide the indicator.
                    ToastUtils.showToast(throwable.getMessage());
                    view.get().hideLoading();
                });

        disposables.add(disposable);
    }
}
