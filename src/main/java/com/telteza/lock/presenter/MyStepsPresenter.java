/*
 * Lists and deletes the user's history steps through UserHistoryLoader. loadSteps fetches one page
 * and passes its rows and total to the view. deleteSteps and deleteStep both send a delete request
 * for an array of history ids; deleteSteps then tells the view to show the empty state, while
 * deleteStep removes one row at the position the caller gives. Each method checks the network
 * before showing loading, routes coded errors in the same way, toasts failures of the stream
 * itself, and adds its subscription to one shared CompositeDisposable.
 */
package com.telteza.lock.presenter;

import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.biz.UserHistoryLoader;
import com.telteza.lock.model.CommonResp;
import com.telteza.lock.response.MyStepListResponse;
import com.telteza.lock.utils.BaseConsumer;
import com.telteza.lock.utils.NetUtils;
import com.telteza.lock.utils.ObserverResult;
import com.telteza.lock.utils.StringUtils;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.IMyStepsView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public class MyStepsPresenter extends BasePresenter<IMyStepsView>{

    private UserHistoryLoader userHistoryLoader;

    public MyStepsPresenter(IMyStepsView myStepsView) {
        this.view = new WeakReference<>(myStepsView);
        this.userHistoryLoader = new UserHistoryLoader();
        this.disposables = new CompositeDisposable();
    }

    /**
     * page is passed unchanged to getMyStepList. Any paging rules are up to the loader and the
     * server.
     */
    public void loadSteps(int page) {
        if (!NetUtils.isNetworkAvailable(App.appContext)) {
            view.get().showMessage(StringUtils.getString(R.string.network_unvalaible));

            return;
        }

        view.get().showLoading();

        Disposable subscribe = userHistoryLoader.getMyStepList(page).subscribe(new BaseConsumer(new ObserverResult<MyStepListResponse>() {
            @Override
            public void onError(int code, String msg) {
                // 0: nothing to show; 19: authorization error
                if (code != 0) {
                    if (code != 19) {
                        view.get().showMessage(msg);
                    } else {
                        view.get().onAuthorError();
                    }
                }
                view.get().hideLoading();
            }

            @Override
            public void onSuccess(MyStepListResponse response) {
                // Both the rows and the total are read from the list object in the response, and
                // the view receives them as two separate arguments.
                view.get().showSteps(response.getList().getRows(), response.getList().getTotal());
            }
        }), e -> {
            ToastUtils.showToast(e.getMessage());
            view.get().hideLoading();
        });

        disposables.add(subscribe);
    }

    /**
     * All of historyIds goes out in a single request. On success the view is always told to show
     * the empty state, however many ids were sent.
     */
    public void deleteSteps(long[] historyIds) {

        if (!NetUtils.isNetworkAvailable(App.appContext)) {
            view.get().showMessage(StringUtils.getString(R.string.network_unvalaible));

            return;
        }

        view.get().showLoading();

        Disposable subscribe = userHistoryLoader.deleteHistory(historyIds).subscribe(new BaseConsumer(new ObserverResult<CommonResp>() {
            @Override
            public void onError(int code, String msg) {
                // 0: nothing to show; 19: authorization error
                if (code != 0) {
                    if (code != 19) {
                        view.get().showMessage(msg);
                    } else {
                        view.get().onAuthorError();
                    }
                }
                view.get().hideLoading();
            }

            @Override
            public void onSuccess(CommonResp response) {
                // The list is not reloaded after deletion; the view is simply switched to the
                // empty state.
                view.get().showEmptySteps();
            }
        }), e -> {
            ToastUtils.showToast(e.getMessage());
            view.get().hideLoading();
        });

        disposables.add(subscribe);
    }

    /**
     * Sends the same delete request as deleteSteps, but on success it passes position to the
     * view instead of clearing the list. The position comes from the caller and is not taken from
     * the server reply.
     */
    public void deleteStep(long[] historyIds, int position) {
        // Apart from the success callback, this method follows the same path as deleteSteps:
        // network check, loading, one delete request.
        if (!NetUtils.isNetworkAvailable(App.appContext)) {
            view.get().showMessage(StringUtils.getString(R.string.network_unvalaible));

            return;
        }

        view.get().showLoading();

        Disposable subscribe = userHistoryLoader.deleteHistory(historyIds).subscribe(new BaseConsumer(new ObserverResult<CommonResp>() {
            @Override
            public void onError(int code, String msg) {
                // 0: nothing to show; 19: authorization error
                if (code != 0) {
                    if (code != 19) {
                        view.get().showMessage(msg);
                    } else {
                        view.get().onAuthorError();
                    }
                }
                view.get().hideLoading();
            }

            @Override
            public void onSuccess(CommonResp response) {
                // position refers to the row in the view's list, not to an index in historyIds, so
                // the caller must keep the two in step.
                view.get().removeStep(position);
            }
        }), e -> {
            ToastUtils.showToast(e.getMessage());
            view.get().hideLoading();
        });

        disposables.add(subscribe);
    }
}
