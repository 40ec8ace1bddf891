/*
 * Describes a store home page as a three-level menu tree. Data holds the store header figures
 * (service count, star score, logo, name, order rate) and a list of Menu. Each Menu has a title
 * and a list of Category, and each Category names its group and lists the StoreItem entries under
 * it. StoreServiceFragmentResponse has the same tree shape, but its Category.typeId is a String
 * rather than an int, and its items are Commodity. All types are plain holders with no logic, and
 * the getters return the stored references.
 */
package com.telteza.lock.response;

import com.telteza.lock.model.CommonResp;

import java.io.Serializable;
import java.util.List;

public class StoreHomePageResponse extends CommonResp implements Serializable {
	/**
	 * One Data object for the whole page; null until setList is called.
	 */
	private Data	 list;

	public void setList(Data list) {
		this.list = list;
	}


	public Data getList() {
		return list;
	}

	public class Data implements Serializable{
		private int 	serviceNum;
		private double 	businessStar;
		private String 	businessLogo;
		private String 	businessName;
		private double 	orderRate;
		/**
		 * Top level of the tree: a consumer walks itemList, then each Menu's category list, then
		 * each Category's list to reach the items.
		 */
		private List<Menu> itemList;
		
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
		
		public void setItemList(List<Menu> itemList) {
			this.itemList = itemList;
		}
		
		public List<Menu> getItemList() {
			return itemList;
		}
	}
	
	public class Menu implements Serializable{
		private String title;
		/**
		 * Nothing in this class fills this list, so it stays null until setCategory is called.
		 */
		private List<Category> category;
		
		public void setTitle(String title) {
			this.title = title;
		}
		
		public String getTitle() {
			return title;
		}
		
		public void setCategory(List<Category> category) {
			this.category = category;
		}
		
		public List<Category> getCategory() {
			return category;
		}
	}
	
	public class Category implements Serializable{
		/**
		 * An int here, while the matching Category in StoreServiceFragmentResponse stores it as a
		 * String.
		 */
		private int typeId;
		private List<StoreItem> list;
		private String cateName;
		public void setTypeId(int typeId) {
			this.typeId = typeId;
		}
		
		public int getTypeId() {
			return typeId;
		}
		public void setList(List<StoreItem> list) {
			this.list = list;
		}
		
		public List<StoreItem> getList() {
			return list;
		}

		public void setCateName(String cateName) {
			this.cateName = cateName;
		}
		
		public String getCateName() {
			return cateName;
		}

	}

	public class StoreItem implements Serializable{
		private long 	itemId;
		private int 	sale;
		private	double 		itemGoodRate;
		private String 	itemTitle;
		private String 	pic;
		/**
		 * itemMaxPrice and itemMinPrice are stored independently, with no check that the minimum
		 * is at or below the maximum.
		 */
		private	double 		itemMaxPrice;
		private	double 		itemMinPrice;
		public void setItemId(long itemId) {
			this.itemId = itemId;
		}
		
		public long getItemId() {
			return itemId;
		}

		public void setSale(int sale) {
			this.sale = sale;
		}
		
		public int getSale() {
			return sale;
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

		public void setItemMinPrice(double itemMinPrice) {
			this.itemMinPrice = itemMinPrice;
		}
		
		public double getItemMinPrice() {
			return itemMinPrice;
		}
	}
}
