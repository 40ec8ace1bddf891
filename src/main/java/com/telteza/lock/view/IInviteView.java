package com.telteza.lock.view;

/**
 * 邀请
 */

public interface IInviteView extends IBaseView {
}
