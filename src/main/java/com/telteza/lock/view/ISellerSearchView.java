package com.telteza.lock.view;

import com.telteza.lock.model.Business;

import java.util.List;

/**
 * Extends IAuthorErrorView but not ILoadingView; history and keywords are plain strings.
 */
public interface ISellerSearchView extends IBaseView, IAuthorErrorView {

    void showSearchHistory(List<String> historyList);

    void showSearchKeywords(List<String> searchKeywordList);

    void showSearchResults(List<Business> businessList);

    void onSearchEmpty();
}
