/*
 * Response for one locksmith's profile. The list field holds a single Data record with name,
 * phone, address, sex, age, identity, specialty, record number and time, head picture, status,
 * business name and total order count. Data only has getters and setters, with no checks.
 */
package com.telteza.lock.response;

import com.telteza.lock.model.CommonResp;

import java.io.Serializable;

/**
* 锁匠信息
*/

public class LockSmithResponse extends CommonResp implements Serializable {
	private static final long serialVersionUID = -8881002956903222576L;
	/**
	 * Holds one Data object, not a collection.
	 */
	private Data list;

	public void setList(Data list) {
		this.list = list;
	}

	public Data getList() {
		return list;
	}

	/**
	 * Inner and not static, so it is serialized along with its enclosing response. It declares no
	 * serialVersionUID, so the computed default applies.
	 */
	public class Data implements Serializable{
		private int age;
		/**
		 * Kept as text exactly as set; no set of allowed values is enforced here.
		 */
		private String status;
		/**
		 * recordNum and recordTime are Strings, so no numeric or date parsing happens in this
		 * class.
		 */
		private String recordNum;
		private String lockerAddr;
		/**
		 * age and totalOrderNum are ints and read 0 when they were never set.
		 */
		private int totalOrderNum;
		private String businessName;
		private String lockerPhone;
		private String lockerName;
		private String sex;
		private String identity;
		private String lockerSpecialty;
		private String recordTime;
		private String headPic;

		public void setHeadPic(String headPic) {
			this.headPic = headPic;
		}

		public String getHeadPic() {
			return headPic;
		}

		public void setRecordTime(String recordTime) {
			this.recordTime = recordTime;
		}

		public String getRecordTime() {
			return recordTime;
		}

		public String getLockerSpecialty() {
			return lockerSpecialty;
		}

		public void setLockerSpecialty(String lockerSpecialty) {
			this.lockerSpecialty = lockerSpecialty;
		}

		public void setIdentity(String identity) {
			this.identity = identity;
		}

		public String getIdentity() {
			return identity;
		}

		public void setSex(String sex) {
			this.sex = sex;
		}

		public String getSex() {
			return sex;
		}

		public void setLockerName(String lockerName) {
			this.lockerName = lockerName;
		}

		public String getLockerName() {
			return lockerName;
		}

		public void setLockerPhone(String lockerPhone) {
			this.lockerPhone = lockerPhone;
		}

		public String getLockerPhone() {
			return lockerPhone;
		}

		public void setBusinessName(String businessName) {
			this.businessName = businessName;
		}

		public String getBusinessName() {
			return businessName;
		}

		public void setTotalOrderNum(int totalOrderNum) {
			this.totalOrderNum = totalOrderNum;
		}

		public int getTotalOrderNum() {
			return totalOrderNum;
		}

		public void setLockerAddr(String lockerAddr) {
			this.lockerAddr = lockerAddr;
		}

		public String getLockerAddr() {
			return lockerAddr;
		}

		public void setRecordNum(String recordNum) {
			this.recordNum = recordNum;
		}

		public String getRecordNum() {
			return recordNum;
		}

		public void setAge(int age) {
			this.age = age;
		}

		public int getAge() {
			return age;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public String getStatus() {
			return status;
		}
	}
}
