/*
 * Response that adds one RecordLocker object, under the field recordLocker, to the CommonResp
 * fields, with a plain getter and setter.
 */
package com.telteza.lock.response;

import com.telteza.lock.model.CommonResp;
import com.telteza.lock.model.RecordLocker;

import java.io.Serializable;

public class RecordLockerResponse extends CommonResp implements Serializable {
	private static final long serialVersionUID = -363112666920438870L;
	private RecordLocker recordLocker;

	public void setRecordLocker(RecordLocker recordLocker) {
		this.recordLocker = recordLocker;
	}

	public RecordLocker getRecordLocker() {
		return recordLocker;
	}
}
