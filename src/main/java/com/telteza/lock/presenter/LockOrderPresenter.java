/*
 * Creates a lock service order from a caller-built JSON object. createOrder checks the network,
 * shows loading, posts the serialized object as a UTF-8 JSON body and passes the response to
 * showCreatedOrder. Error code 19 goes to onAuthorError and any other non-zero code to
 * showMessage. The subscription joins the shared CompositeDisposable.
 */
package com.telteza.lock.presenter;

import com.google.gson.JsonObject;
import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.biz.OrderLoader;
import com.telteza.lock.response.CreateOrderResponse;
import com.telteza.lock.utils.BaseConsumer;
import com.telteza.lock.utils.JsonUtils;
import com.telteza.lock.utils.NetUtils;
import com.telteza.lock.utils.ObserverResult;
import com.telteza.lock.utils.StringUtils;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.ILockOrderView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LockOrderPresenter extends BasePresenter<ILockOrderView> {
    private OrderLoader orderLoader;

    public LockOrderPresenter(ILockOrderView view) {
        super();
        this.view = new WeakReference<>(view);
        orderLoader = new OrderLoader();
        disposables = new CompositeDisposable();
    }

    public void createOrder(JsonObject jsonObject) {
	    if (!NetUtils.isNetworkAvailable(App.appContext)) {
		    view.get().showMessage(StringUtils.getString(R.string.network_unvalaible));
		    return;
	    }
	
	    view.get().showLoading();
	    // The object is serialized whole, so every order field must already be in it when
	    // createOrder is called.
	    RequestBody requestBody = RequestBody.create(
			    MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(jsonObject));
	    Disposable disposable = orderLoader.createOrder(requestBody)
			    .subscribe(new BaseConsumer<>(new ObserverResult<CreateOrderResponse>() {
				    @Override
				    public void onError(int errCode, String errorMsg) {
					    // Zero shows nothing, 19 triggers the view's authorization handling, and
					    // anything else is shown as text; loading is hidden in each case.
					    if (errCode != 0) {
						    switch (errCode) {
						    	//未授权
							    case 19 :
								    view.get().onAuthorError();
							    	break;
							
							    default:
								    view.get().showMessage(errorMsg);
							    	break;
						    }
					    }
					    view.get().hideLoading();
				    }
			    
				    @Override
				    public void onSuccess(CreateOrderResponse data) {
					    // The created order response goes straight to the view; loading is not
					    // hidden on this path.
					    view.get().showCreatedOrder(data);
				    }
			    }), throwable -> {
				    // Stream failures are toasted and end the loading state.
				    ToastUtils.showToast(throwable.getMessage());
				    view.get().hideLoading();
			    });
	    disposables.add(disposable);
    }
}
