/*
 * Loads details for the lock service screen through several loaders. loadQueryRecord looks up a
 * locksmith by record number and shows the result with showLockSmithDetail. loadCommodityDetail
 * and loadCommodityInfo both fetch one commodity by id and show it with showCommodityDetail: the
 * first through getCommodityDetailWithAuth, the second through getCommodityDetail. Each method
 * checks the network, shows loading and hides it on error. Each subscription joins the shared
 * CompositeDisposable.
 */
package com.telteza.lock.presenter;

import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.biz.CollectionLoader;
import com.telteza.lock.biz.CommodityLoader;
import com.telteza.lock.biz.OrderLoader;
import com.telteza.lock.biz.QueryRecordLoader;
import com.telteza.lock.biz.UserHistoryLoader;
import com.telteza.lock.response.CommodityDetailResponse;
import com.telteza.lock.response.LockSmithResponse;
import com.telteza.lock.utils.BaseConsumer;
import com.telteza.lock.utils.NetUtils;
import com.telteza.lock.utils.ObserverResult;
import com.telteza.lock.utils.StringUtils;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.ILockServiceDetailView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public class LockServiceDetailPresenter extends BasePresenter<ILockServiceDetailView> {
    private CommodityLoader commodityLoader;
    private CollectionLoader collectionLoader;
    private OrderLoader orderLoader;
    private UserHistoryLoader userHistoryLoader;
    private QueryRecordLoader queryRecordLoader;

    public LockServiceDetailPresenter(ILockServiceDetailView view) {
        super();
        this.view = new WeakReference<>(view);
        commodityLoader = new CommodityLoader();
        collectionLoader = new CollectionLoader();
        orderLoader = new OrderLoader();
        userHistoryLoader = new UserHistoryLoader();
        queryRecordLoader = new QueryRecordLoader();
        // One composite holds the requests of every load method, so disposing it cancels all that
        // are still running.
        disposables = new CompositeDisposable();
    }
	
	/**
	 * Looks up a locksmith by record number. Unlike the commodity calls, code 19 is not special
	 * here: every non-zero code is shown as a message.
	 */
	public void loadQueryRecord(String recordNum) {
		if (!NetUtils.isNetworkAvailable(App.appContext)) {
			view.get().showMessage(StringUtils.getString(R.string.network_unvalaible));
			return;
		}
		
		view.get().showLoading();
		Disposable disposable = queryRecordLoader.queryLockSmith(recordNum)
				.subscribe(new BaseConsumer<>(new ObserverResult<LockSmithResponse>() {
					@Override
					public void onError(int errCode, String errorMsg) {
						// Zero shows nothing; any other code, 19 included, is shown as text, and
						// loading is hidden.
						if (errCode != 0) {
							view.get().showMessage(errorMsg);
						}
						view.get().hideLoading();
					}
					
					@Override
					public void onSuccess(LockSmithResponse data) {
						view.get().showLockSmithDetail(data);
					}
				}), throwable -> {
					// Stream failures are toasted and the loading indicator is hidden.
					ToastUtils.showToast(throwable.getMessage());
					view.get().hideLoading();
				});
		disposables.add(disposable);
	}
	
	/**
	 * Uses the authorized detail request; on error, code 19 sends the view to its authorization
	 * handling rather than showing the message.
	 */
	public void loadCommodityDetail(long commodityId) {
		if (!NetUtils.isNetworkAvailable(App.appContext)) {
			view.get().showMessage(App.appContext.getString(R.string.network_unvalaible));
			return;
		}
		
		view.get().showLoading();
		Disposable disposable = commodityLoader.getCommodityDetailWithAuth(commodityId)
				.subscribe(new BaseConsumer<>(new ObserverResult<CommodityDetailResponse>() {
					@Override
					public void onError(int errCode, String errorMsg) {
						// Zero shows nothing, 19 calls onAuthorError, any other code is shown, and
						// loading is hidden afterwards.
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
					public void onSuccess(CommodityDetailResponse data) {
						// Both commodity loads end in the same showCommodityDetail call, so the
						// view cannot tell which request produced the data.
						view.get().showCommodityDetail(data);
					}
				}), throwable -> {
					ToastUtils.showToast(throwable.getMessage());
					view.get().hideLoading();
				});
		disposables.add(disposable);
	}

    /**
     * Same flow as loadCommodityDetail but through getCommodityDetail, with the same error routing
     * for code 19.
     */
    public void loadCommodityInfo(long commodityId) {
	    if (!NetUtils.isNetworkAvailable(App.appContext)) {
			view.get().showMessage(App.appContext.getString(R.string.network_unvalaible));
		    return;
	    }
	
	    view.get().showLoading();
	    Disposable disposable = commodityLoader.getCommodityDetail(commodityId)
			    .subscribe(new BaseConsumer<>(new ObserverResult<CommodityDetailResponse>() {
				    @Override
				    public void onError(int errCode, String errorMsg) {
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
				    public void onSuccess(CommodityDetailResponse data) {
					    view.get().showCommodityDetail(data);
				    }
			    }), throwable -> {
				    ToastUtils.showToast(throwable.getMessage());
				    view.get().hideLoading();
			    });
	    disposables.add(disposable);
    }
}
