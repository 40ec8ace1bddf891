/*
 * Mixin of two no-argument callbacks to show and hide the loading state.
 */
package com.telteza.lock.view;

public interface ILoadingView {

    void showLoading();

    void hideLoading();
}
