/*
 * Response whose list field is a Row page that holds a total and the Business rows for that page.
 */
package com.telteza.lock.response;

import com.telteza.lock.model.Business;
import com.telteza.lock.model.CommonResp;

import java.io.Serializable;
import java.util.List;

public class BusinessListResponse extends CommonResp implements Serializable {

	private static final long serialVersionUID = 6468801328408688509L;
	private Row list;

	public void setList(Row list) {
		this.list = list;
	}

	public Row getList() {
		return list;
	}

	/**
	 * Inner and not static, so each Row keeps a reference to its enclosing response, and that
	 * response is serialized along with it.
	 */
	public class Row implements Serializable {

		private static final long serialVersionUID = -1321412646279798038L;
		private int total;
		private List<Business> rows;

		public void setTotal(int total) {
			this.total = total;
		}

		public int getTotal() {
			return total;
		}

		public void setRows(List<Business> rows) {
			this.rows = rows;
		}

		public List<Business> getRows() {
			return rows;
		}
	}
}
