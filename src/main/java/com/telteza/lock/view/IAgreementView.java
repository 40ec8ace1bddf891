package com.telteza.lock.view;

/**
 * 用户协议
 */

public interface IAgreementView extends IBaseView {
}
