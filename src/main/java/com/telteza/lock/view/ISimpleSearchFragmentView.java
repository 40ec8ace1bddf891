/*
 * Search fragment view that adds no methods beyond base messages and loading callbacks.
 */
package com.telteza.lock.view;

public interface ISimpleSearchFragmentView extends IBaseView,ILoadingView{

}
