package com.telteza.lock.view;

public interface IUserInfoView extends IBaseView,ILoadingView,IAuthorErrorView {

    /**
     * The uploaded avatar's URL and the saved one arrive as text; saving other fields has its own
     * callback.
     */
    void onAvatarUploaded(String url);

    void onAvatarSaved(String headPic);

    void onUserInfoSaved();
}
