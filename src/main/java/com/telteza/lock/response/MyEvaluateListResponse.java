/*
 * Response for a paged list of evaluations. The list field holds a Data page with a total and a
 * list of Rows entries. Each entry carries an item title, picture and price range, an order type,
 * the evaluation text, the creation time, the reviewer's nickname and head picture, and scan and
 * good counts.
 */
package com.telteza.lock.response;

import com.telteza.lock.model.CommonResp;

import java.io.Serializable;
import java.util.List;

public class MyEvaluateListResponse extends CommonResp implements Serializable {
	private static final long serialVersionUID = 487220538731873407L;
	/**
	 * One Data page object, not a list itself.
	 */
	private Data list;

	public void setList(Data list) {
		this.list = list;
	}

	public Data getList() {
		return list;
	}
	/**
	 * total is stored on its own; nothing here ties it to rows.size(), which covers only the rows
	 * carried in this response.
	 */
	public class Data implements Serializable{
		private int total;
		private List<Rows> rows;

		public List<Rows> getRows() {
			return rows;
		}

		public void setRows(List<Rows> rows) {
			this.rows = rows;
		}

		public int getTotal() {
			return total;
		}

		public void setTotal(int total) {
			this.total = total;
		}
	}
	/**
	 * Despite the plural name, each Rows instance is one evaluation entry. Like Data, it is inner
	 * and not static, so it needs an enclosing response instance.
	 */
	public class Rows implements Serializable{
		private double itemMaxPrice;
		private double itemMinPrice;
		/**
		 * A byte here, while CommodityDetailResponse.Data uses an int for orderType, so codes
		 * above 127 do not fit this field.
		 */
		private byte orderType;
		private String assess;
		private String itemTitle;
		private String created;
		private String pic;
		private String headPic;
		/**
		 * scanNum and goodNum are plain int counts that read 0 when they were never set.
		 */
		private int scanNum;
		private int goodNum;
		private String nickName;

		public String getNickName() {
			return nickName;
		}

		public void setNickName(String nickName) {
			this.nickName = nickName;
		}

		public double getItemMaxPrice() {
			return itemMaxPrice;
		}

		public void setItemMaxPrice(double itemMaxPrice) {
			this.itemMaxPrice = itemMaxPrice;
		}

		public double getItemMinPrice() {
			return itemMinPrice;
		}

		public void setItemMinPrice(double itemMinPrice) {
			this.itemMinPrice = itemMinPrice;
		}

		public void setOrderType(byte orderType) {
			this.orderType = orderType;
		}

		public byte getOrderType() {
			return orderType;
		}

		public void setAssess(String assess) {
			this.assess = assess;
		}

		public String getAssess() {
			return assess;
		}

		public void setItemTitle(String itemTitle) {
			this.itemTitle = itemTitle;
		}

		public String getItemTitle() {
			return itemTitle;
		}

		public void setCreated(String created) {
			this.created = created;
		}

		public String getCreated() {
			return created;
		}

		public void setPic(String pic) {
			this.pic = pic;
		}

		public String getPic() {
			return pic;
		}

		public void setHeadPic(String headPic) {
			this.headPic = headPic;
		}

		public String getHeadPic() {
			return headPic;
		}

		public void setScanNum(int scanNum) {
			this.scanNum = scanNum;
		}

		public int getScanNum() {
			return scanNum;
		}

		public void setGoodNum(int goodNum) {
			this.goodNum = goodNum;
		}

		public int getGoodNum() {
			return goodNum;
		}
	}
}
