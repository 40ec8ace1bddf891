/*
 * Adds one string payload, data, to the inherited code and msg fields.
 */
package com.telteza.lock.response;

import com.telteza.lock.model.CommonResp;

/**
 * The signed Alipay order string handed to PayTask.
 */
public class AliPayResponse extends CommonResp {

	private static final long serialVersionUID = 1L;
	private String data;

	public String getData() {
		return data;
	}
}
