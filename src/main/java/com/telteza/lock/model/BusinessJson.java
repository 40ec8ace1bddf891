/*
 * Serializable wrapper that groups a Business, a BusinessPic and a BusinessAddress, each set and
 * read on its own. Business also carries its own businessPic field, and nothing here keeps the two
 * references in step.
 */
package com.telteza.lock.model;

import java.io.Serializable;

public class BusinessJson implements Serializable{
	
	private static final long serialVersionUID = 1L;
	private Business business;
	private BusinessPic businessPic;
	private BusinessAddress businessAddress;
	
	public Business getBusiness() {
		return business;
	}
	public void setBusiness(Business business) {
		this.business = business;
	}
	public BusinessPic getBusinessPic() {
		return businessPic;
	}
	public void setBusinessPic(BusinessPic businessPic) {
		this.businessPic = businessPic;
	}
	public BusinessAddress getBusinessAddress() {
		return businessAddress;
	}
	public void setBusinessAddress(BusinessAddress businessAddress) {
		this.businessAddress = businessAddress;
	}

}
