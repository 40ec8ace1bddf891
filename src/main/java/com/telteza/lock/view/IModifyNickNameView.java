/*
 * Declares a nickname view with one save-success callback, plus loading and authorization-error
 * callbacks.
 */
package com.telteza.lock.view;

public interface IModifyNickNameView extends IBaseView,ILoadingView,IAuthorErrorView {

    void onNickNameSaved();
}
