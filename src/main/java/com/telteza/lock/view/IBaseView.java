/*
 * Root contract that most view interfaces here extend, giving one text-message callback.
 */
package com.telteza.lock.view;

public interface IBaseView {

    void showMessage(String msg);
}
