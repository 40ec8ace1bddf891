/*
 * Carries one order's details for a user view as a single OrderUser holder. It covers the
 * business, the item with its price range, contact and address data, timestamps kept as strings,
 * and several price parts. Every value is stored exactly as set and none is derived from another,
 * so totalPrice is not recomputed here from productPrice, doorFee, the service prices or
 * addPriceList. The status-like fields are raw bytes whose codes this class does not define.
 */
package com.telteza.lock.response;

import com.telteza.lock.model.CommonResp;

import java.util.List;

public class UserOrderDetailResponse extends  CommonResp {
	private static final long serialVersionUID = 397587318323294172L;
	/**
	 * Holds one OrderUser, not a collection; null until setList is called.
	 */
	private OrderUser 	list;
	
	public void setList(OrderUser list) {
		this.list = list;
	}

	public OrderUser getList() {
		return list;
	}

	public class OrderUser{
		private long 	businessId;
		private String 	address;
		private String 	nickName;
		private String 	pic;
		private int 	itemNum;
		/**
		 * Set independently of the price parts below; if they are to stay consistent, a caller
		 * that changes one of them must set this too.
		 */
		private double 	totalPrice;
		
		/**
		 * orderType, status, cancelReason and serviceType are bytes, so each holds -128 to 127 and
		 * reads 0 when never set.
		 */
		private byte 	orderType;
		
		private String 	itemTitle;
		/**
		 * itemMaxPrice and itemMinPrice form a price range kept as two separate fields; no check
		 * keeps the minimum at or below the maximum.
		 */
		private	double	itemMaxPrice;
		/**
		 * created, openTime and payTime are plain strings, with no parsing or format check in this
		 * class.
		 */
		private	String 	created;
		/**
		 * Kept as a String, so formatting such as a leading plus sign or zeros stays as set.
		 */
		private String 	mobile;
		private String	businessName;
		//商品总价
		private	double 	productPrice;
		//上门费
		private	double 	doorFee;
		private	String orderCode;
		private	String openTime;
		
		private	byte status;
		private	byte cancelReason;
		private	double itemMinPrice;
		//商品已包含服务费
		private	double certainServicePrice;
		/**
		 * Stored beside certainServicePrice, with no relation enforced between the two.
		 */
		private	double totalServicePrice;
		//支付成功时间
		private	String payTime;
		//总商品价格
		private	double totalProductPrice;
		private	byte serviceType;
		/**
		 * Holds boxed Double values, so an element can be null, and unboxing it into a double
		 * would throw NullPointerException.
		 */
		private List<Double> addPriceList;

		public byte getCancelReason() {
			return cancelReason;
		}

		public void setCancelReason(byte cancelReason) {
			this.cancelReason = cancelReason;
		}

		public byte getServiceType() {
			return serviceType;
		}

		public void setServiceType(byte serviceType) {
			this.serviceType = serviceType;
		}

		public double getTotalServicePrice() {
			return totalServicePrice;
		}

		public void setTotalServicePrice(double totalServicePrice) {
			this.totalServicePrice = totalServicePrice;
		}

		public String getPayTime() {
			return payTime;
		}

		public void setPayTime(String payTime) {
			this.payTime = payTime;
		}

		public double getTotalProductPrice() {
			return totalProductPrice;
		}

		public void setTotalProductPrice(double totalProductPrice) {
			this.totalProductPrice = totalProductPrice;
		}

		public void setBusinessId(long businessId) {
			this.businessId = businessId;
		}
		
		public long getBusinessId() {
			return businessId;
		}
		public void setOrderType(byte orderType) {
			this.orderType = orderType;
		}
		
		public byte getOrderType() {
			return orderType;
		}
		public void setAddress(String address) {
			this.address = address;
		}
		
		public String getAddress() {
			return address;
		}

		public void setItemTitle(String itemTitle) {
			this.itemTitle = itemTitle;
		}
		
		public String getItemTitle() {
			return itemTitle;
		}

		public void setTotalPrice(double totalPrice) {
			this.totalPrice = totalPrice;
		}
		
		public double getTotalPrice() {
			return totalPrice;
		}

		public void setNickName(String nickName) {
			this.nickName = nickName;
		}
		
		public String getNickName() {
			return nickName;
		}

		public void setCreated(String created) {
			this.created = created;
		}
		
		public String getCreated() {
			return created;
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}
		
		public String getMobile() {
			return mobile;
		}

		public void setBusinessName(String businessName) {
			this.businessName = businessName;
		}
		
		public String getBusinessName() {
			return businessName;
		}

		public void setAddPriceList(List<Double> addPriceList) {
			this.addPriceList = addPriceList;
		}
		
		/**
		 * Returns the stored list itself, not a copy, so changes made by a caller are seen by this
		 * object.
		 */
		public List<Double> getAddPriceList() {
			return addPriceList;
		}

		public void setPic(String pic) {
			this.pic = pic;
		}
		
		public String getPic() {
			return pic;
		}

		public void setItemMaxPrice(double itemMaxPrice) {
			this.itemMaxPrice = itemMaxPrice;
		}
		
		public double getItemMaxPrice() {
			return itemMaxPrice;
		}

		public void setItemNum(int itemNum) {
			this.itemNum = itemNum;
		}
		
		public int getItemNum() {
			return itemNum;
		}

		public void setDoorFee(double doorFee) {
			this.doorFee = doorFee;
		}

		public double getDoorFee() {
			return doorFee;
		}

		public void setCertainServicePrice(double certainServicePrice) {
			this.certainServicePrice = certainServicePrice;
		}

		public double getCertainServicePrice() {
			return certainServicePrice;
		}

		public void setOrderCode(String orderCode) {
			this.orderCode = orderCode;
		}
		
		public String getOrderCode() {
			return orderCode;
		}

		public void setOpenTime(String openTime) {
			this.openTime = openTime;
		}
		
		public String getOpenTime() {
			return openTime;
		}

		public void setProductPrice(double productPrice) {
			this.productPrice = productPrice;
		}
		
		public double getProductPrice() {
			return productPrice;
		}

		public void setStatus(byte status) {
			this.status = status;
		}
		
		public byte getStatus() {
			return status;
		}

		public void setItemMinPrice(double itemMinPrice) {
			this.itemMinPrice = itemMinPrice;
		}
		
		public double getItemMinPrice() {
			return itemMinPrice;
		}
	}
}
