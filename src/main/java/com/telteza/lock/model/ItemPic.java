/*
 * Declares no fields, only a fixed serialVersionUID, so instances carry no data.
 */
package com.telteza.lock.model;

import java.io.Serializable;

/**
 * 商品图片
 */
public class ItemPic implements Serializable {

    private static final long serialVersionUID = 1L;
}
