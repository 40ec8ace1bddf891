package com.telteza.lock.view;

import com.telteza.lock.model.Business;

import java.util.List;

/**
 * Extends IAuthorErrorView but not ILoadingView; hot keywords and history are plain strings.
 */
public interface ISellerSearchView extends IBaseView, IAuthorErrorView {

    void showHotKeywords(List<String> hotKeywordList);

    void showSearchHistory(List<String> historyList);

    void showSearchResults(List<Business> businessList);

    void onSearchHistoryCleared();
}
