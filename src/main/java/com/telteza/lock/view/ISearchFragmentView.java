package com.telteza.lock.view;

/**
 * 搜索
 */

public interface ISearchFragmentView extends IBaseView {
}
