package com.telteza.lock.view;

public interface IUserInfoView extends IBaseView,ILoadingView,IAuthorErrorView {

    /**
     * Error and avatar upload results arrive as text; saving has its own callback.
     */
    void showUserInfoError(String msg);

    void showAvatarUploaded(String msg);

    void onUserInfoSaved();
}
