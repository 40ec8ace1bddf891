/*
 * Serves the seller search screen with five requests through one SearchLoader: hot keywords,
 * search history, clearing that history, and a business search by keyword through
 * searchBusinessWithAuth or searchBusiness. Both business searches subscribe with the same
 * searchConsumer, so their results arrive at showSearchResults by the same path. None of these
 * requests shows or hides a loading indicator. Server errors go through BaseConsumer callbacks,
 * and stream throwables go to the shared errorConsumer. Each subscription is added to the
 * CompositeDisposable.
 */
package com.telteza.lock.presenter;

import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.biz.SearchLoader;
import com.telteza.lock.model.CommonResp;
import com.telteza.lock.response.BusinessListResponse;
import com.telteza.lock.response.SearchListResponse;
import com.telteza.lock.utils.BaseConsumer;
import com.telteza.lock.utils.NetUtils;
import com.telteza.lock.utils.ObserverResult;
import com.telteza.lock.utils.StringUtils;
import com.telteza.lock.view.ISellerSearchView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;

public class SellerSearchPresenter extends BasePresenter<ISellerSearchView> {

    /**
     * One loader instance serves every request in this presenter.
     */
    private SearchLoader searchLoader;

    /**
     * Shared by every request here: a failure that never reaches a BaseConsumer, such as an
     * unreachable server, is shown as a message.
     */
    Consumer<Throwable> errorConsumer = t -> view.get().showMessage(t.getMessage());

    public SellerSearchPresenter(ISellerSearchView iSellerSearchView) {
        super();
        this.view = new WeakReference<ISellerSearchView>(iSellerSearchView);
        searchLoader = new SearchLoader();
        disposables = new CompositeDisposable();
    }

    /**
     * 获取热搜关键词列表
     */
    public void loadHotSearchList() {

        // The fully qualified NetUtils is the same class as the import; when offline, a message is
        // shown and nothing is requested.
        if (!com.telteza.lock.utils.NetUtils.isNetworkAvailable(App.appContext)) {
            view.get().showMessage(StringUtils.getString(R.string.network_unvalaible));
            return;
        }

        Disposable hotKeys = searchLoader
                .getSearchRecommend()
                .subscribe(new BaseConsumer(new ObserverResult<SearchListResponse>() {

                    @Override
                    public void onError(int errorCode, String response) {
                        // There is no code 19 branch for hot keywords: 0 is silent, and any other
                        // code shows the server text.
                        switch (errorCode) {
                            case 0:
                                break;
                            default:
                                view.get().showMessage(response);
                                break;
                        }
                    }

                    @Override
                    public void onSuccess(SearchListResponse response) {
                        // The keyword list reaches the view without any check.
                        view.get().showHotKeywords(response.getList());
                    }
                }), errorConsumer);

        disposables.add(hotKeys);
    }

    /**
     * 从网络加载搜索历史（需要登录）
     */
    public void loadSearchHistory() {

        if (!NetUtils.isNetworkAvailable(App.appContext)) {
            view.get().showMessage(StringUtils.getString(R.string.network_unvalaible));
            return;
        }

        Disposable history = searchLoader
                .getSearchHistory()
                .subscribe(new BaseConsumer(new ObserverResult<SearchListResponse>() {

                    @Override
                    public void onError(int errorCode, String response) {
                        // Code 0 is silent, 19 calls onAuthorError, and other codes show the
                        // server text.
                        switch (errorCode) {
                            case 0:
                                break;
                            case 19:
                                view.get().onAuthorError();
                                break;
                            default:
                                view.get().showMessage(response);
                                break;
                        }
                    }

                    @Override
                    public void onSuccess(SearchListResponse response) {
                        view.get().showSearchHistory(response.getList());
                    }
                }), errorConsumer);

        disposables.add(history);
    }

    /**
     * 根据关键词查询商家（需要登录）
     */
    public void searchBusinesses(String keyword) {

        if (!NetUtils.isNetworkAvailable(App.appContext)) {
            view.get().showMessage(StringUtils.getString(R.string.network_unvalaible));
            return;
        }

        // This uses the shared searchConsumer, so the view cannot tell a result of this call from
        // one of queryByKeyword.
        Disposable queryKeywordResults = searchLoader
                .searchBusinessWithAuth(keyword)
                .subscribe(searchConsumer, errorConsumer);

        disposables.add(queryKeywordResults);
    }

    /**
     * This consumer is a field, built during field initialization before the constructor body
     * runs. It reads view only when a result arrives, after the constructor has set it. If both
     * searches are in flight, the view receives each result in the order it arrives.
     */
    BaseConsumer searchConsumer = new BaseConsumer(new ObserverResult<BusinessListResponse>() {

        @Override
        public void onError(int errorCode, String response) {
            // Because one consumer serves both searches, code 19 calls onAuthorError even for
            // queryByKeyword.
            switch (errorCode) {
                case 0:
                    break;
                case 19:
                    view.get().onAuthorError();
                    break;
                default:
                    view.get().showMessage(response);
                    break;
            }
        }

        @Override
        public void onSuccess(BusinessListResponse response) {
            // Only the rows of the response's list reach the view.
            view.get().showSearchResults(response.getList().getRows());
        }
    });

    /**
     * 根据关键词查询商家（不需要登录）
     */
    public void queryByKeyword(String keyword) {

        if (!NetUtils.isNetworkAvailable(App.appContext)) {
            view.get().showMessage(StringUtils.getString(R.string.network_unvalaible));
            return;
        }

        // This subscribes with the same searchConsumer and errorConsumer as searchBusinesses; only
        // the loader call differs.
        Disposable queryKeywordResults = searchLoader
                .searchBusiness(keyword)
                .subscribe(searchConsumer, errorConsumer);

        disposables.add(queryKeywordResults);
    }

    /**
     * 清空搜索历史（需要登录）
     */
    public void clearSearchHistory() {

        // Unlike the other requests here, being offline returns without any message.
        if (!NetUtils.isNetworkAvailable(App.appContext)) {
            return;
        }

        Disposable clear = searchLoader
                .clearSearchHistory()
                .subscribe(new BaseConsumer(new ObserverResult<CommonResp>() {
                    @Override
                    public void onError(int errorCode, String response) {
                        switch (errorCode) {
                            case 0:
                                break;
                            case 19:
                                view.get().onAuthorError();
                                break;
                            default:
                                view.get().showMessage(response);
                                break;
                        }
                    }

                    @Override
                    public void onSuccess(CommonResp response) {
                        // The CommonResp body is ignored; onSearchHistoryCleared is the only
                        // success signal.
                        view.get().onSearchHistoryCleared();
                    }
                }), errorConsumer);

        disposables.add(clear);

    }
}
