package com.telteza.lock.view;

/**
 * 验证手机号
 */

public interface IVerifyPhoneView extends IBaseView {
}
