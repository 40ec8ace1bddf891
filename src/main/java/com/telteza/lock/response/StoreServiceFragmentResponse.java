/*
 * Turns a service menu tree (Data → ItemList titles → Category → Commodity) into two parallel
 * arrays for a two-pane view. getLeftIndexStr lists each title followed by its category names, and
 * getRightContentList gives one Commodity array per entry of that list, with an empty array for
 * each title row. Both methods walk the tree in the same order, so index i of the left array and
 * index i of the right array always describe the same row. setList must have been called first.
 */
package com.telteza.lock.response;

import com.telteza.lock.model.CommonResp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StoreServiceFragmentResponse extends CommonResp implements Serializable {
	private static final long serialVersionUID = -5591130675998424009L;
	private Data 	list;
	
	public void setList(Data list) {
		this.list = list;
	}

	public Data getList() {
		return list;
	}

	/**
	 * 获取左边菜单
	 */
	public String[] getLeftIndexStr(){
		// Example: title A with categories a1 and a2, then title B with b1, gives [A, a1, a2, B,
		// b1]. A null list, itemList or category list throws NullPointerException.
		List<String> leftIndexStr = new ArrayList<>();

		List<ItemList> itemList = getList().getItemList();
		int itemListNum = itemList.size();
		for(int i=0;i<itemListNum;i++){//分类
			leftIndexStr.add(itemList.get(i).title);
			List<Category> category = itemList.get(i).getCategory();
			int categoryNum = category.size();
			for(int j=0;j<categoryNum;j++){
				leftIndexStr.add(category.get(j).cateName);
			}
		}

		String[] arr = new String[leftIndexStr.size()];
		// The array is already the exact size, so toArray fills it and returns it.
		arr = leftIndexStr.toArray(arr);
		return arr;
	}
	/**
	 * 获取右边的内容
	 */
	public Commodity[][] getRightContentList(){

		List<Commodity[]> rightContentList = new ArrayList<>();

		List<ItemList> itemList = getList().getItemList();
		int itemListNum = itemList.size();
		for(int i=0;i<itemListNum;i++){//分类
			// Placeholder for the title row, which keeps this list aligned with getLeftIndexStr.
			// For the example above the result is [[], a1 items, a2 items, [], b1 items], five
			// rows for the five labels. Removing the placeholder or reordering either loop breaks
			// that alignment.
			rightContentList.add(new Commodity[0]);
			List<Category> category = itemList.get(i).getCategory();
			int categoryNum = category.size();
			for(int j=0;j<categoryNum;j++){
				List<Commodity> list=category.get(j).getList();
				// Each category's commodity list is copied into a new array; a null list throws
				// NullPointerException.
				rightContentList.add(list.toArray(new Commodity[list.size()]));
			}
		}

		Commodity[][] arr = new Commodity[rightContentList.size()][];
		arr = rightContentList.toArray(arr);
		return arr;
	}

	public class Data implements Serializable{
		public List<ItemList> getItemList() {
			return itemList;
		}

		public void setItemList(List<ItemList> itemList) {
			this.itemList = itemList;
		}

		private List<ItemList> 	itemList;
	}

	public class ItemList implements Serializable{
		private String title;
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
		 * A String here, while StoreHomePageResponse.Category stores typeId as an int.
		 */
		private String typeId;
		private List<Commodity> list;
		private String cateName;

		public void setTypeId(String typeId) {
			this.typeId = typeId;
		}
		
		public String getTypeId() {
			return typeId;
		}

		public void setList(List<Commodity> list) {
			this.list = list;
		}
		
		public List<Commodity> getList() {
			return list;
		}

		public void setCateName(String cateName) {
			this.cateName = cateName;
		}
		
		public String getCateName() {
			return cateName;
		}
	}

	public class Commodity implements Serializable{
		private long 	itemId;
		private int 	sale;
		private	double 	itemGoodRate;
		private String 	itemTitle;
		private String 	pic;
		private	double itemMaxPrice;
		private	double itemMinPrice;
		public void setItemId(int itemId) {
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
