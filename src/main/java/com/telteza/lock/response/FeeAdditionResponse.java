/*
 * Adds a single long order id to code and msg; it is 0 when the response omits it.
 */
package com.telteza.lock.response;

import com.telteza.lock.model.CommonResp;

/**
 * The order whose added fee is to be paid.
 */
public class FeeAdditionResponse extends CommonResp {

	private static final long serialVersionUID = 1L;
	private long userOrderId;

	public long getUserOrderId() {
		return userOrderId;
	}
}
