/*
 * Carries a store's profile for an info page as a single Info object: front picture, area,
 * address, name, license number and working hours, plus counts of services and items and a good
 * rate. It is a plain holder with no logic.
 */
package com.telteza.lock.response;

import com.telteza.lock.model.CommonResp;

import java.io.Serializable;

public class StoreInfoFragmentResponse extends CommonResp implements Serializable {
	private static final long serialVersionUID = -1611663951021885602L;
	/**
	 * Holds one Info, not a collection; null until setList is called.
	 */
	private Info list;
	
	public void setList(Info list) {
		this.list = list;
	}

	public Info getList() {
		return list;
	}
	
	public class Info implements Serializable{
		private String businessFrontPic;
		private String area;
		/**
		 * The counts are int fields and read 0 when never set, just as goodRate reads 0.0.
		 */
		private int 	serviceNum;
		private int 	itemNum;
		private double 	goodRate;
		private String 	address;
		private String 	businessName;
		/**
		 * licenseNum and workTime are kept as strings exactly as set, with no parsing, so any
		 * leading zeros or letters in a license number survive.
		 */
		private String 	licenseNum;
		private String 	workTime;
		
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

		public void setAddress(String address) {
			this.address = address;
		}

		public String getAddress() {
			return address;
		}

		public void setBusinessName(String businessName) {
			this.businessName = businessName;
		}

		public String getBusinessName() {
			return businessName;
		}

		public void setLicenseNum(String licenseNum) {
			this.licenseNum = licenseNum;
		}

		public String getLicenseNum() {
			return licenseNum;
		}

		public void setWorkTime(String workTime) {
			this.workTime = workTime;
		}

		public String getWorkTime() {
			return workTime;
		}

		public void setBusinessFrontPic(String businessFrontPic) {
			this.businessFrontPic = businessFrontPic;
		}

		public String getBusinessFrontPic() {
			return businessFrontPic;
		}
	}



}
