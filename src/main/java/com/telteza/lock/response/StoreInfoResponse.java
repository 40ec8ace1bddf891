/*
 * Carries a store header: service count, star score, logo, name and order rate, the same fields as
 * StoreHomePageResponse.Data without the menu tree, plus a collect flag.
 */
package com.telteza.lock.response;

import com.telteza.lock.model.CommonResp;

public class StoreInfoResponse extends CommonResp {
	private static final long 	serialVersionUID = -2509959486553193124L;
	/**
	 * Holds one StoreInfo, not a collection; null until setList is called.
	 */
	private StoreInfo			list;

	public void setList(StoreInfo list) {
		this.list = list;
	}

	public StoreInfo getList() {
		return list;
	}

	public class StoreInfo{
		private int 	serviceNum;
		private double 	businessStar;
		private String 	businessLogo;
		private String 	businessName;
		private double 	orderRate;
		//商家是否已收藏
		private byte collectStatus;

		/**
		 * Returned as a raw byte whose values this class does not define; it reads 0 if never set.
		 */
		public byte getCollectStatus() {
			return collectStatus;
		}

		public void setCollectStatus(byte collectStatus) {
			this.collectStatus = collectStatus;
		}

		public void setServiceNum(int serviceNum) {
			this.serviceNum = serviceNum;
		}
		
		public int getServiceNum() {
			return serviceNum;
		}

		public void setBusinessStar(double businessStar) {
			this.businessStar = businessStar;
		}
		
		public double getBusinessStar() {
			return businessStar;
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
		
		public void setOrderRate(double orderRate) {
			this.orderRate = orderRate;
		}
		
		public double getOrderRate() {
			return orderRate;
		}
	}
}
