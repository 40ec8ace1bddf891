package com.telteza.lock.view;

/**
 * 我的模块的View
 */

public interface IMyFragmentView extends IBaseView {

}
