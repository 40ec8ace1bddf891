/*
 * Response that adds a list of UserAddress entries to the CommonResp fields, exposed through a
 * plain getter and setter.
 */
package com.telteza.lock.response;

import com.telteza.lock.model.CommonResp;
import com.telteza.lock.model.UserAddress;

import java.io.Serializable;
import java.util.List;

public class AddressListResponse extends CommonResp implements Serializable {
	private static final long serialVersionUID = 1293534091482891121L;
	private List<UserAddress> list;

	public void setList(List<UserAddress> list) {
		this.list = list;
	}

	public List<UserAddress> getList() {
		return list;
	}

}
