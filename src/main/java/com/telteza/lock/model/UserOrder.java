/*
 * Declares no fields, only a fixed serialVersionUID, so instances carry no data.
 */
package com.telteza.lock.model;

import java.io.Serializable;

/**
 * 用户订单
 */
public class UserOrder implements Serializable {

    private static final long serialVersionUID = 1L;
}
