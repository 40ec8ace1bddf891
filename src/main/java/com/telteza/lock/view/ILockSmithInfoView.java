package com.telteza.lock.view;

/**
 * 锁匠信息
 */

public interface ILockSmithInfoView extends IBaseView {
}
