/*
 * Loads the user's address list from the server and hands its entries to the address-management
 * view. loadAddresses checks the network, shows loading and subscribes through BaseConsumer. The
 * result goes to showAddressList or to the error handling, and the subscription joins disposables
 * so detach can cancel it.
 */
package com.telteza.lock.presenter;

import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.biz.UserAddressLoader;
import com.telteza.lock.response.AddressListResponse;
import com.telteza.lock.utils.BaseConsumer;
import com.telteza.lock.utils.NetUtils;
import com.telteza.lock.utils.ObserverResult;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.IAddressManageView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public class AddressManagePresenter extends BasePresenter<IAddressManageView> {
    /**
     * Source of the address list request.
     */
    private UserAddressLoader userAddressLoader;

    public AddressManagePresenter(IAddressManageView view) {
        this.view = new WeakReference<>(view);
        userAddressLoader = new UserAddressLoader();
        disposables = new CompositeDisposable();
    }

    /**
     * 获取用户地址列表
     */
    public void loadAddresses() {
        if (!NetUtils.isNetworkAvailable(App.appContext)) {
            view.get().showMessage(App.appContext.getString(R.string.network_unvalaible));
            return;
        }
        // Shown only after the network check passes.
        view.get().showLoading();
        Disposable disposable = userAddressLoader.getAddressList()
                .subscribe(new BaseConsumer(
                        new ObserverResult<AddressListResponse>() {
                            @Override
                            public void onSuccess(AddressListResponse data) {
                                // Passes data.getList() straight to the view; hideLoading is not
                                // called on this path.
                                view.get().showAddressList(data.getList());
                            }

                            @Override
                            public void onError(int responseCode, String errorMessage) {
                                // Code 0 is silent, 19 goes to onAuthorError, and anything else
                                // shows errorMessage; the indicator is hidden afterwards in every
                                // case.
                                switch (responseCode) {
                                    case 0:
                                        break;
                                    case 19:
                                        view.get().onAuthorError();
                                        break;
                                    default:
                                        view.get().showMessage(errorMessage);
                                        break;
                                }
                                view.get().hideLoading();
                            }
                        }
                ), throwable -> {
                    // Thrown errors go to a toast rather than the view's showMessage.
                    ToastUtils.showToast(throwable.getMessage());
                    view.get().hideLoading();
                });
        disposables.add(disposable);
    }
}
