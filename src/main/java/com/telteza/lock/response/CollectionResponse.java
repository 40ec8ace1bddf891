/*
 * Adds one byte status to code and msg; it stays 0 when absent, which is neither of the two
 * documented states.
 */
package com.telteza.lock.response;

import com.telteza.lock.model.CommonResp;

/**
 * The store's new collect state: 1 = collected, -1 = not.
 */
public class CollectionResponse extends CommonResp {

	private static final long serialVersionUID = 1L;
	private byte status;

	public byte getStatus() {
		return status;
	}
}
