package com.telteza.lock.view;

/**
 * 首页
 */

public interface IIndexFragmentView extends IBaseView {
}
