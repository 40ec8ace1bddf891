/*
 * Pages nest two levels deep: list holds a Row, whose total and rows give a count and this page's
 * orders. Order is a flat, read-only record of one order's id, prices, byte codes and display
 * text.
 */
package com.telteza.lock.response;

import com.telteza.lock.model.CommonResp;

import java.util.List;

/**
 * One page of the user's orders, filtered by the list type.
 */
public class UserOrderListResponse extends CommonResp {

	private static final long serialVersionUID = 1L;
	private Row list;

	public Row getList() {
		return list;
	}

	public static class Row {
		/**
		 * total is kept apart from rows, so the number of orders on this page comes from
		 * rows.size(), not from total.
		 */
		private int total;
		private List<Order> rows;

		public int getTotal() {
			return total;
		}

		public List<Order> getRows() {
			return rows;
		}
	}

	/**
	 * One order row; the fields match those of the order detail.
	 */
	public static class Order {
		private long userOrderId;
		private double totalPrice;
		/**
		 * status, orderType and serviceType are byte codes read as given; these classes attach no
		 * meaning to them.
		 */
		private byte status;
		private byte orderType;
		private byte serviceType;
		private String businessName;
		/**
		 * The item's price range, held beside totalPrice; both bounds default to 0.0 when absent.
		 */
		private double itemMinPrice;
		private double itemMaxPrice;
		private String address;
		private String openTime;
		private String pic;
		private String itemTitle;
		private int itemNum;
		/**
		 * Boxed Doubles, one per added fee; the list is null when absent.
		 */
		private List<Double> addPriceList;

		public long getUserOrderId() {
			return userOrderId;
		}

		public double getTotalPrice() {
			return totalPrice;
		}

		public byte getStatus() {
			return status;
		}

		public byte getOrderType() {
			return orderType;
		}

		public byte getServiceType() {
			return serviceType;
		}

		public String getBusinessName() {
			return businessName;
		}

		public double getItemMinPrice() {
			return itemMinPrice;
		}

		public double getItemMaxPrice() {
			return itemMaxPrice;
		}

		public String getAddress() {
			return address;
		}

		public String getOpenTime() {
			return openTime;
		}

		public String getPic() {
			return pic;
		}

		public String getItemTitle() {
			return itemTitle;
		}

		public int getItemNum() {
			return itemNum;
		}

		public List<Double> getAddPriceList() {
			return addPriceList;
		}
	}
}
