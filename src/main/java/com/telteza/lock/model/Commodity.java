/*
 * Flattens a product listing for display. It combines product fields with the merchant name,
 * address, logo and area, plus lists of merchant images, merchant details, product images and
 * merchant addresses. Most String getters return an empty string instead of null. When their field
 * is null, getBusinessAddr and getBusinessPic return a fresh one-element list holding a default
 * object, so callers that read the first element do not hit null. getBiz, getPicList and
 * getCreated still return null. Identity rests on itemId alone through equals and hashCode.
 */
package com.telteza.lock.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: Commodity
 * @Decription: 商品
 **/
public class Commodity implements Serializable{

	/**
	 * Explicit serialVersionUID; changing it stops Commodity data serialized earlier from
	 * deserializing.
	 */
	private static final long serialVersionUID = -8484692383472228596L;
	
	private List<BusinessPic> businessPic;
	
	private List<BusinessDetail> biz;
	
	private String descPic;//商品详情图片 带|分隔符
	private String pic;    //店家头像的缩略图
	/**
	 * Primitive long, so an unset ID is 0, and any two Commodity objects with unset IDs compare
	 * equal to each other.
	 */
	private long itemId;   //商品ID
	private String itemTitle; //商品名称
	private String itemDesc; //商品说明
	private String orderTime; //下单时间
	private double price;   //商品单价
	private float orderRate; //好评率 
	private String brand;    //品牌
	private String grade;    //分数(相当于评分)
	private float star;  //星号的个数
	private String created; //创建时间
	/**
	 * Primitive fields such as distance, sale, star, status and collectStatus default to 0 rather
	 * than null, so a stored 0 cannot be told apart from unset.
	 */
	private int distance; //距离
	private long businessId;//商家id
	private String address;//商家地址
	private String area;   //商家所在地区
	private String businessName;
	private String itemType;
	private int sale;//销量总数
	private int time;//临时
	private byte serviceType;//服务类型
	private String businessLogo;
	
	
	
	private List<ItemPic> picList;//商品图片列表
	private List<BusinessAddress> businessAddr;//商家所有地址
	
	private byte status;//商品状态
	
	private byte collectStatus;//商品收藏状态
	
	public void setCollectStatus(byte collectStatus){
		this.collectStatus=collectStatus;
	}
	
	public byte getCollectStatus(){
		return collectStatus;
	}
	
	public void setStatus(byte status){
		this.status=status;
	}
	
	public byte getStatus(){
		return status;
	}
	

	public void setDescPic(String descPic){
		this.descPic=descPic;
	}
	
	public String getDescPic(){
		return descPic==null?"":descPic;
	}
	
	public void setArea(String area){
		this.area=area;
	}
	
	public String getArea(){
		return area==null?"":area;
	}
	
	public void setBusinessLogo(String businessLogo){
		this.businessLogo=businessLogo;
	}
	
	public String getBusinessLogo(){
		return businessLogo==null?"":businessLogo;
	}
	
	public void setBusinessAddr(List<BusinessAddress> businessAddr){
		this.businessAddr=businessAddr;
	}
	
	public List<BusinessAddress> getBusinessAddr(){
		// The placeholder list is built on each call and not stored. Adding to it changes nothing
		// in this object, and each call returns a new list.
		if(null == businessAddr){
			List<BusinessAddress> businessAddr=new ArrayList<BusinessAddress>();
			businessAddr.add(new BusinessAddress());
			return businessAddr;
		}else{
			return businessAddr;
		}
	}
	
	public void setAddress(String address){
		this.address=address;
	}
	
	public String getAddress(){
		return address==null?"":address;
	}
	
	public void setBrand(String brand){
		this.brand=brand;
	}
	
	public String getBrand(){
		return brand==null?"":brand;
	}
	
	public void setBusinessId(long id){
		this.businessId=id;
	}
	
	public long getBusinessId(){
		return businessId;
	}
	
	public void setBusinessName(String name){
		this.businessName=name;
	}
	
	public String getBusinessName(){
		return businessName==null?"":businessName;
	}
	
	public void setCreated(String date){
		this.created=date;
	}
	
	public String getCreated(){
		// Returns null when unset, unlike the neighbouring String getters.
		return created;
	}
	
	public void setDistance(int distance){
		this.distance=distance;
	}
	
	public int getDistance(){
		return distance;
	}
	
	public void setGrade(String grade){
		this.grade=grade;
	}
	
	public String getGrade(){
		return grade==null?"":grade;
	}
	
	public void setItemDesc(String itemDesc){
		this.itemDesc=itemDesc;
	}
	
	public String getItemDesc(){
		return itemDesc==null?"":itemDesc;
	}
	
	public void setItemId(long itemId){
		this.itemId=itemId;
	}
	
	public long getItemId(){
		return itemId;
	}
	
	public void setItemTitle(String itemTitle){
		this.itemTitle=itemTitle;
	}
	
	public String getItemTitle(){
		return itemTitle==null?"":itemTitle;
	}
	
	public void setItemType(String itemType){
		this.itemType=itemType;
	}
	
	public String getItemType(){
		return itemType==null?"":itemType;
	}
	
	public void setOrderRate(float orderRate){
		this.orderRate=orderRate;
	}
	
	public float getOrderRate(){
		return orderRate;
	}
	
	public void setOrderTime(String orderTime){
		this.orderTime=orderTime;
	}
	
	public String getOrderTime(){
		return orderTime==null?"":orderTime;
	}
	
	public void setPic(String pic){
		this.pic=pic;
	}
	
	public String getPic(){
		return pic==null?"":pic;
	}
	
	public void setPrice(double price){
		this.price=price;
	}
	
	public double getPrice(){
		return price;
	}
	
	public void setSale(int sale){
		this.sale=sale;
	}
	
	public int getSale(){
		return sale;
	}
	
	public void setServiceType(byte serviceType){
		this.serviceType=serviceType;
	}
	
	public byte getServiceType(){
		return serviceType;
	}
	
	public void setStar(float star){
		this.star=star;
	}
	
	public float getStar(){
		return star;
	}
	
	public void setTime(int time){
		this.time=time;
	}
	
	public int getTime(){
		return time;
	}
	
	public void setBusinessPic(List<BusinessPic> businessPic){
		this.businessPic=businessPic;
	}
	
	public List<BusinessPic> getBusinessPic(){
		// Same placeholder behaviour as getBusinessAddr: when the field is null, each call returns
		// a new list holding one empty BusinessPic.
		if(null == businessPic){
			List<BusinessPic> businessPic=new ArrayList<BusinessPic>();
			businessPic.add(new BusinessPic());
			return businessPic;
		}else{
			return businessPic;
		}
	}
	
	public void setBiz(List<BusinessDetail> biz){
		this.biz=biz;
	}
	
	public List<BusinessDetail> getBiz(){
		// Returns null when unset; there is no placeholder as there is for businessPic and
		// businessAddr.
		return biz;
	}
	
	public void setPicList(List<ItemPic> itemPics){
		// Keeps the caller's list instance, so later changes to that list show through getPicList.
		picList=itemPics;
	}
	
	public List<ItemPic> getPicList(){
		return picList;
	}
	
	/**
	 * Two commodities are equal when their itemId matches, and every other field is ignored. Items
	 * with the same ID but a different price therefore count as equal. hashCode follows the itemId.
	 */
	@Override
	public boolean equals(Object o) {
        return this == o ||
        (o instanceof Commodity && ((Commodity)o).getItemId() == itemId);
    }

	@Override
	public int hashCode() {
		// Folds the 64-bit ID into 32 bits by XOR-ing its high and low halves, the same formula
		// Long.hashCode uses. For itemId 4294967297 (2^32 + 1) both halves are 1, giving 0.
		return (int) (itemId ^ (itemId >>> 32));
	}
}
