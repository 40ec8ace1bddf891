/*
 * Adds one string payload, mobile, to the inherited code and msg fields.
 */
package com.telteza.lock.response;

import com.telteza.lock.model.CommonResp;

/**
 * The phone number of the order's business.
 */
public class BusinessMobileResponse extends CommonResp {

	private static final long serialVersionUID = 1L;
	private String mobile;

	public String getMobile() {
		return mobile;
	}
}
