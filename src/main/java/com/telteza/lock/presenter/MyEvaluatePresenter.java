/*
 * Loads one page of the user's evaluations and passes it to a view. loadEvaluateList checks the
 * network, shows loading and requests the page from OrderLoader. The caller's type argument picks
 * which view method receives the response. Coded errors go to a message or an authorization error,
 * and failures of the stream itself show their message in the view.
 */
package com.telteza.lock.presenter;

import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.biz.OrderLoader;
import com.telteza.lock.response.MyEvaluateListResponse;
import com.telteza.lock.utils.BaseConsumer;
import com.telteza.lock.utils.NetUtils;
import com.telteza.lock.utils.ObserverResult;
import com.telteza.lock.utils.StringUtils;
import com.telteza.lock.view.IMyEvaluateView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public class MyEvaluatePresenter extends BasePresenter<IMyEvaluateView> {

    private OrderLoader orderLoader;
    
    public MyEvaluatePresenter(IMyEvaluateView myEvaluateView) {
        this.view = new WeakReference<>(myEvaluateView);
        this.orderLoader = new OrderLoader();
        this.disposables = new CompositeDisposable();
    }


    /**
     * Only page is sent to the server. type is used only after success, to choose the view
     * callback.
     */
    public void loadEvaluateList(int page, int type) {

        if (!NetUtils.isNetworkAvailable(App.appContext)) {
            view.get().showMessage(StringUtils.getString(R.string.network_unvalaible));

            return;
        }

        view.get().showLoading();

        Disposable subscribe = orderLoader.getMyEvaluateList(page).subscribe(new BaseConsumer(new ObserverResult<MyEvaluateListResponse>() {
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
            public void onSuccess(MyEvaluateListResponse response) {
                // type 2 sends the response to showMoreEvaluates. Any other value, such as 1 or 0,
                // sends it to showMyEvaluates.
                if (type == 2){
                    view.get().showMoreEvaluates(response);
                }else {
                    view.get().showMyEvaluates(response);
                }
            }
        }), throwable -> {
            // On this path the message is shown in the view rather than as a toast, and loading is
            // then cleared.
            view.get().showMessage(throwable.getMessage());
            view.get().hideLoading();
        });

        disposables.add(subscribe);
    }
}
