/*
 * Carries a page of evaluations as Data.rows plus a separate total, reusing
 * StoreEvaluateFragmentResponse.Evaluate, one level shallower than that class's Data →
 * EvaluateList chain.
 */
package com.telteza.lock.response;

import com.telteza.lock.model.CommonResp;

import java.io.Serializable;
import java.util.List;

public class StoreGoodEvaluateResponse extends CommonResp implements Serializable {

	private static final long serialVersionUID = 5533148482806300582L;
	private Data list;

	public Data getList() {
		return list;
	}

	public void setList(Data list) {
		this.list = list;
	}

	public class Data implements Serializable{
		/**
		 * The elements are inner instances of StoreEvaluateFragmentResponse, so building one needs
		 * an instance of that class.
		 */
		private List<StoreEvaluateFragmentResponse.Evaluate> rows;
		private int total;

		public void setRows(List<StoreEvaluateFragmentResponse.Evaluate> rows) {
			this.rows = rows;
		}

		public List<StoreEvaluateFragmentResponse.Evaluate> getRows() {
			return rows;
		}

		public void setTotal(int total) {
			this.total = total;
		}

		public int getTotal() {
			return total;
		}
	}
}
