/*
 * Adds one list of strings to code and msg; the field is null when absent, so check for null
 * before use.
 */
package com.telteza.lock.response;

import com.telteza.lock.model.CommonResp;

import java.util.List;

/**
 * Plain word lists: hot cities, hot searches, search history.
 */
public class SearchListResponse extends CommonResp {

	private static final long serialVersionUID = 1L;
	private List<String> list;

	public List<String> getList() {
		return list;
	}
}
