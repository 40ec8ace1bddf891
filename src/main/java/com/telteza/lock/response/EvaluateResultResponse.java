/*
 * Response for one business's evaluation results. The list field holds an EvaluateResult with
 * area, service and item counts, good rate, logo and name, plus a list of ItemList entries. Each
 * entry carries an item title, a picture and a user order id. Both nested types only hold
 * serializable values.
 */
package com.telteza.lock.response;

import com.telteza.lock.model.CommonResp;

import java.io.Serializable;
import java.util.List;

public class EvaluateResultResponse extends CommonResp implements Serializable {
	private static final long serialVersionUID = -2822026010362494375L;
	private EvaluateResult list;

	public void setList(EvaluateResult list) {
		this.list = list;
	}

	public EvaluateResult getList() {
		return list;
	}

	/**
	 * Inner and not static, so it keeps a reference to the enclosing response. It declares no
	 * serialVersionUID, so the computed default applies.
	 */
	public class EvaluateResult implements Serializable {
		private String area;
		private int serviceNum;
		private int itemNum;
		private double goodRate;
		private String businessLogo;
		private String businessName;
		private List<ItemList> itemList;

		public void setArea(String area) {
			this.area = area;
		}

		public String getArea() {
			return area;
		}

		public void setServiceNum(int serviceNum) {
			this.serviceNum = serviceNum;
		}

		public int getServiceNum() {
			return serviceNum;
		}

		public void setItemNum(int itemNum) {
			this.itemNum = itemNum;
		}

		public int getItemNum() {
			return itemNum;
		}

		public void setGoodRate(double goodRate) {
			this.goodRate = goodRate;
		}

		public double getGoodRate() {
			return goodRate;
		}

		public void setBusinessLogo(String businessLogo) {
			this.businessLogo = businessLogo;
		}

		public String getBusinessLogo() {
			return businessLogo;
		}

		public void setBusinessName(String businessName) {
			this.businessName = businessName;
		}

		public String getBusinessName() {
			return businessName;
		}

		public void setItemList(List<ItemList> itemList) {
			this.itemList = itemList;
		}

		public List<ItemList> getItemList() {
			return itemList;
		}
	}

	/**
	 * A sibling inner class rather than one nested inside EvaluateResult; it too needs an
	 * enclosing response instance before it can be constructed.
	 */
	public class ItemList implements Serializable {
		private String itemTitle;
		private String pic;
		/**
		 * Held as a long, so order ids beyond the int range keep their full value.
		 */
		private long userOrderId;

		public void setItemTitle(String itemTitle) {
			this.itemTitle = itemTitle;
		}

		public String getItemTitle() {
			return itemTitle;
		}

		public void setPic(String pic) {
			this.pic = pic;
		}

		public String getPic() {
			return pic;
		}

		public void setUserOrderId(long userOrderId) {
			this.userOrderId = userOrderId;
		}

		public long getUserOrderId() {
			return userOrderId;
		}
	}
}
