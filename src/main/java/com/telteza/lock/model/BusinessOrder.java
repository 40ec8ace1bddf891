/*
 * Holds one merchant-side order record as a serializable bean. It links a user order and a
 * merchant by ID and keeps creation and update times as strings, a status byte, a price and an
 * optional nested UserOrder. Every accessor stores or returns its field unchanged, with no
 * trimming, defaults or checks, so nulls pass straight through.
 */
package com.telteza.lock.model;

import java.io.Serializable;

public class BusinessOrder implements Serializable {
    /**
     * Fixed at 1L; changing it makes BusinessOrder data serialized earlier fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 店家订单ID
     */
    private Long businessOrderId;

    /**
     * 用户订单ID
     */
    private Long userOrderId;

    /**
     * 店家ID
     */
    private Long businessId;

    /**
     * 订单创建时间
     */
    private String created;

    /**
     * 订单的当前状态
     */
    private Byte userOrderStatus;
    
    /**
     * 订单更新时间
     */
    private String updated;
    
    /**
     * 订单金额
     */
    private Double price;
    
    /**
     * 用户订单
     */
    private UserOrder userOrder;
    
    public UserOrder getUserOrder() {
		return userOrder;
	}

	/**
	 * userOrder and userOrderId are set separately, and neither setter updates the other, so the
	 * nested object's ID can differ from userOrderId.
	 */
	public void setUserOrder(UserOrder userOrder) {
		this.userOrder = userOrder;
	}
    
    public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}
	  public Long getBusinessOrderId() {
        return businessOrderId;
    }

    public void setBusinessOrderId(Long businessOrderId) {
        this.businessOrderId = businessOrderId;
    }

    public Long getUserOrderId() {
        return userOrderId;
    }

    public void setUserOrderId(Long userOrderId) {
        this.userOrderId = userOrderId;
    }

	public String getCreated() {
		return created;
	}

	public void setCreated(String created) {
		this.created = created;
	}

	public Byte getUserOrderStatus() {
		return userOrderStatus;
	}

	public void setUserOrderStatus(Byte userOrderStatus) {
		this.userOrderStatus = userOrderStatus;
	}

	public Long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(Long businessId) {
        this.businessId = businessId;
    }

    
    public String getUpdated() {
		return updated;
	}

	public void setUpdated(String updated) {
		this.updated = updated;
	}


	@Override
	public String toString() {
		// Prints six of the eight instance fields; price and userOrder are left out of the text,
		// so log lines built from it show neither.
		return "BusinessOrder [businessOrderId=" + businessOrderId
				+ ", userOrderId=" + userOrderId + ", created=" + created
				+ ", userOrderStatus=" + userOrderStatus + ", businessId="
				+ businessId + ", updated=" + updated + "]";
				
	}
	
	
	
}
