package com.telteza.lock.view;

/**
 * 技术支持
 */

public interface ISupportView extends IBaseView {
}
