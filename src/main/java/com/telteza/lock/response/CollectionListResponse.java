/*
 * Response whose list field is a Data page of Business rows plus a total count.
 */
package com.telteza.lock.response;

import com.telteza.lock.model.Business;
import com.telteza.lock.model.CommonResp;

import java.io.Serializable;
import java.util.List;

public class CollectionListResponse extends CommonResp implements Serializable {

	private static final long serialVersionUID = -1733130411766045477L;
	private Data list;

	public Data getList() {
		return list;
	}

	public void setList(Data list) {
		this.list = list;
	}

	/**
	 * Declares no serialVersionUID, so the computed default applies and changes whenever the class
	 * shape changes; because it is an inner class, it serializes together with its enclosing
	 * response.
	 */
	public class Data implements Serializable {

		private List<Business> rows;
		private int total;

		public List<Business> getRows() {
			return rows;
		}

		public void setRows(List<Business> rows) {
			this.rows = rows;
		}

		public int getTotal() {
			return total;
		}

		public void setTotal(int total) {
			this.total = total;
		}
	}
}
