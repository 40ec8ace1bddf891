/*
 * Response for one commodity's detail. The list field holds a single Data object with the item's
 * id, title, pictures, price fields, door fee, sales and rating figures, the owner's nickname and
 * head picture, and order and service type codes. Data consists only of getters and setters with
 * no checks, so numeric fields read 0 and object fields read null until they are set.
 */
package com.telteza.lock.response;

import com.telteza.lock.model.CommonResp;

import java.io.Serializable;
import java.util.List;

public class CommodityDetailResponse extends CommonResp implements Serializable {
	private static final long serialVersionUID = -1661260098912507138L;
	/**
	 * Despite its name, this holds one Data object, not a collection.
	 */
	private Data list;

	public void setList(Data list) {
		this.list = list;
	}

	public Data getList() {
		return list;
	}

	/**
	 * Inner and not static, so a Data instance carries a reference to its enclosing response and
	 * is serialized together with it.
	 */
	public class Data implements Serializable {
		private double productPrice;

		private long itemId;
		private String itemTitle;
		private String itemDescPic;
		private String created;
		private String assess;
		/**
		 * The min and max bounds are stored separately, exactly as set; nothing here keeps
		 * itemMinPrice at or below itemMaxPrice.
		 */
		private double itemMinPrice;
		private double itemMaxPrice;
		/**
		 * The day and night pair is held apart from the itemMinPrice and itemMaxPrice pair and is
		 * not derived from it.
		 */
		private double dayMinPrice;
		private double nightMaxPrice;
		private int itemAssessNum;
		/**
		 * Stored by reference as given, and getPicList returns that same list, so a caller's later
		 * changes to it show up here.
		 */
		private List<String> picList;
		private String headPic;
		private String nickName;
		private double doorFee;
		private int sale;
		private int orderType;
		private double itemGoodRate;
		/**
		 * Held as a byte, so only codes from -128 to 127 fit; a caller holding an int must cast,
		 * and the cast silently wraps larger values (200 becomes -56).
		 */
		private byte serviceType;
		private String pic;

		public double getDayMinPrice() {
			return dayMinPrice;
		}

		public void setDayMinPrice(double dayMinPrice) {
			this.dayMinPrice = dayMinPrice;
		}

		public double getNightMaxPrice() {
			return nightMaxPrice;
		}

		public void setNightMaxPrice(double nightMaxPrice) {
			this.nightMaxPrice = nightMaxPrice;
		}

		public byte getServiceType() {
			return serviceType;
		}

		public void setServiceType(byte serviceType) {
			this.serviceType = serviceType;
		}

		/**
		 * Its position among the methods has no effect; the value fixes the stream identity of
		 * Data for Java serialization.
		 */
		private static final long serialVersionUID = 8177832222931483123L;

		public void setProductPrice(double productPrice) {
			this.productPrice = productPrice;
		}

		public double getProductPrice() {
			return productPrice;
		}

		public void setItemId(long itemId) {
			this.itemId = itemId;
		}

		public long getItemId() {
			return itemId;
		}

		public void setPicList(List<String> picList) {
			this.picList = picList;
		}

		public List<String> getPicList() {
			return picList;
		}

		public void setOrderType(int orderType) {
			this.orderType = orderType;
		}

		public int getOrderType() {
			return orderType;
		}

		public void setItemGoodRate(double itemGoodRate) {
			this.itemGoodRate = itemGoodRate;
		}

		public double getItemGoodRate() {
			return itemGoodRate;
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

		public String getNickName() {
			return nickName;
		}

		public void setNickName(String nickName) {
			this.nickName = nickName;
		}

		public void setItemMaxPrice(double itemMaxPrice) {
			this.itemMaxPrice = itemMaxPrice;
		}

		public double getItemMaxPrice() {
			return itemMaxPrice;
		}

		public void setHeadPic(String headPic) {
			this.headPic = headPic;
		}

		public String getHeadPic() {
			return headPic;
		}

		public void setDoorFee(double doorFee) {
			this.doorFee = doorFee;
		}

		public double getDoorFee() {
			return doorFee;
		}

		public void setSale(int sale) {
			this.sale = sale;
		}

		public int getSale() {
			return sale;
		}

		public void setAssess(String assess) {
			this.assess = assess;
		}

		public String getAssess() {
			return assess;
		}

		public void setItemAssessNum(int itemAssessNum) {
			this.itemAssessNum = itemAssessNum;
		}

		public int getItemAssessNum() {
			return itemAssessNum;
		}

		public void setItemDescPic(String itemDescPic) {
			this.itemDescPic = itemDescPic;
		}

		public String getItemDescPic() {
			return itemDescPic;
		}

		public void setItemMinPrice(double itemMinPrice) {
			this.itemMinPrice = itemMinPrice;
		}

		public double getItemMinPrice() {
			return itemMinPrice;
		}

		public String getPic() {
			return pic;
		}

		public void setPic(String pic) {
			this.pic = pic;
		}
	}
}
