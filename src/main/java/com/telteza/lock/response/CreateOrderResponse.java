/*
 * The payload sits in a nested object under the field named list, although it holds a single
 * order.
 */
package com.telteza.lock.response;

import com.telteza.lock.model.CommonResp;

/**
 * The created order's id and the total the cashier charges.
 */
public class CreateOrderResponse extends CommonResp {

	private static final long serialVersionUID = 1L;
	private CreatedOrder list;

	public CreatedOrder getList() {
		return list;
	}

	/**
	 * Static nested, so it exists without an outer response instance.
	 */
	public static class CreatedOrder {
		private long userOrderId;
		private double totalPrice;

		public long getUserOrderId() {
			return userOrderId;
		}

		public double getTotalPrice() {
			return totalPrice;
		}
	}
}
