/*
 * Fetches the evaluation stored for one order and shows it. loadEvaluateResult checks the network,
 * shows loading, asks the order loader by order id and passes the response to showEvaluateResult.
 * On error, code 19 goes to onAuthorError and other non-zero codes to showMessage. Loading is
 * hidden on both error paths.
 */
package com.telteza.lock.presenter;

import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.biz.OrderLoader;
import com.telteza.lock.response.EvaluateResultResponse;
import com.telteza.lock.utils.BaseConsumer;
import com.telteza.lock.utils.NetUtils;
import com.telteza.lock.utils.ObserverResult;
import com.telteza.lock.utils.StringUtils;
import com.telteza.lock.view.IEvaluateResultView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public class EvaluateResultPresenter extends BasePresenter<IEvaluateResultView> {
	private OrderLoader orderLoader;

	public EvaluateResultPresenter(IEvaluateResultView view) {
		super();
		this.view = new WeakReference<>(view);
		orderLoader = new OrderLoader();
		disposables = new CompositeDisposable();
	}
	
	public void loadEvaluateResult(long orderId) {
		if (!NetUtils.isNetworkAvailable(App.appContext)) {
			view.get().showMessage(StringUtils.getString(R.string.network_unvalaible));
			return;
		}
		
		view.get().showLoading();
		Disposable disposable = orderLoader.getEvaluateResult(orderId)
				.subscribe(new BaseConsumer<>(new ObserverResult<EvaluateResultResponse>() {
					@Override
					public void onError(int errCode, String errorMsg) {
						// A zero code skips both branches but still reaches hideLoading below.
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
					public void onSuccess(EvaluateResultResponse data) {
						view.get().showEvaluateResult(data);
					}
				}), throwable -> {
					// This stream failure goes through the view's showMessage rather than a toast.
					view.get().showMessage(throwable.getMessage());
					view.get().hideLoading();
				});
		// Keeping the request in the composite lets disposing it cancel an unfinished load.
		disposables.add(disposable);
	}
}
