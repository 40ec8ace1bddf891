/*
 * Carries a product with its pricing, rating and merchant context. It holds a single price plus
 * service, product, package, day and night price ranges, a door fee, sales and review counts,
 * good-review rates, type and parent IDs. It also holds lists of product images, image paths,
 * merchant records, merchant images and addresses. Every field uses a wrapper or reference type,
 * so null marks a value never set, and getters return null as is. Ten String setters trim outer
 * whitespace; the time strings, area and logo are stored untrimmed. toString prints every instance
 * field, including the nested lists.
 */
package com.telteza.lock.model;

import java.io.Serializable;
import java.util.List;

public class Item implements Serializable{
    /**
     * Fixed at 1L; changing it breaks deserialization of Item data written earlier.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * 商品被收藏状态
     */
    private Byte collectStatus;
    
    /**
     * 商家服务项目列表
     */
    private List<Business> biz;
    
    /**
     * 商家图片列表
     */
    private List<BusinessPic> businessPic;

    /**
     * 商品ID
     */
    private Long itemId;

    /**
     * 商品名称
     */
    private String itemTitle;

    /**
     * 评分
     */
    private Float itemStar;

    /**
     * 商家地址
     */
    private String address;

    /**
     * 销售数量
     */
    private Integer sale;

    /**
     * 好评率
     */
    private Double orderRate;

    /**
     * 下单时间
     */
    private String orderTime;

    /**
     * 商品单价
     */
    private Double price;

    /**
     * 创建时间
     */
    private String created;

    /**
     * 商品详情里的图片
     */
    private String itemDescPic;

    /**
     * 品牌
     */
    private String brand;

    /**
     * 分数
     */
    private String grade;

    /**
     * 商品类型
     */
    private String itemType;

    /**
     * 距离
     */
    private Double distance;

    /**
     * 服务类型
     */
    private Byte serviceType;

    /**
     * 商家ID
     */
    private Long businessId;

    /**
     * 图片
     */
    private String pic;

    /**
     * 时间
     */
    private Integer time;

    /**
     * 商品更新时间
     */
    private String updated;

    /**
     * 商品详情页描述图片
     */
    private String descPic;

    /**
     * 商品好评率
     */
    private Double itemGoodRate;

    /**
     * 用户评论数目
     */
    private Integer userAssessNum;

    /**
     * 商品说明
     */
    private String itemDesc;
    
    /**
     * 上门费
     */
    private Double doorFee;
    
    /**
     * 服务最低价
     */
    private Double minServicePrice;
    
    /**
     * 服务最高价
     */
    private Double maxServicePrice;
    
    /**
     * 产品均价
     */
    private Double productPrice;
    
    /**
     * 子套餐最低价
     */
    private Double itemMinPrice;
    
    /**
     * 子套餐最高价
     */
    private Double itemMaxPrice;
    
    /**
     * 套餐评论数目
     */
    private Integer itemAssessNum;
    
    /**
     * 商品类型ID
     */
    private Integer typeId;
    
    /**
     * 商品类型
     */
    private String type;
    
    /**
     * 白天最低价
     */
    private Double dayMinPrice;
    
    /**
     * 白天最高价
     */
    private Double dayMaxPrice;
    
    /**
     * 夜晚最低价
     */
    private Double nightMinPrice;
    
    /**
     * 夜晚最高价
     */
    private Double nightMaxPrice;
    
    /**
     * 商品父ID
     */
    private Integer parentId;

    /**
     * 商品图片列表
     */
    private List<ItemPic> picList;
    
    /**
     * 商品图片列表
     */
    private List<String> itemPicList;
    
    /**
     * 商家服务地址
     */
    private List<BusinessAddress> businessAddr;
    
    /**
     * 商家logo
     */
    private String businessLogo;
    
    /**
     * 商家所在地
     */
    private String area;
    
    /**
     * Two image lists coexist: picList holds ItemPic objects and itemPicList holds plain strings.
     * Neither setter derives one from the other, so a caller that fills one leaves the other null.
     */
    public List<ItemPic> getPicList() {
		return picList;
	}

	public void setPicList(List<ItemPic> picList) {
		this.picList = picList;
	}
	
	public List<String> getItemPicList() {
		return itemPicList;
	}

	/**
	 * Stores the caller's list reference, not a copy, so later edits to that list show up here.
	 * The same holds for every list setter in the class.
	 */
	public void setItemPicList(List<String> itemPicList) {
		this.itemPicList = itemPicList;
	}
    
    public void setCollectStatus(Byte collectStatus){
    	this.collectStatus=collectStatus;
    }
    
    /**
     * Byte wrapper, so null means the collection state was never set, distinct from any stored
     * value.
     */
    public Byte getCollectStatus(){
    	return collectStatus;
    }
    
    public List<Business> getBiz() {
		return biz;
	}

	/**
	 * biz holds Business objects, whereas Commodity.biz holds BusinessDetail, so the two lists
	 * cannot be assigned to each other directly.
	 */
	public void setBiz(List<Business> biz) {
		this.biz = biz;
	}
    
	public List<BusinessPic> getBusinessPic() {
		return businessPic;
	}

	public void setBusinessPic(List<BusinessPic> businessPic) {
		this.businessPic = businessPic;
	}

	/**
	 * Returns null when unset. Commodity's getter of the same name returns a one-element
	 * placeholder list instead, so code moving between the two must handle null here.
	 */
	public List<BusinessAddress> getBusinessAddr() {
		return businessAddr;
	}

	public void setBusinessAddr(List<BusinessAddress> businessAddr) {
		this.businessAddr = businessAddr;
	}
	
	public String getBusinessLogo(){
		return businessLogo;
	}
	
	/**
	 * businessLogo and area are stored and returned without trimming or null defaults.
	 */
	public void setBusinessLogo(String businessLogo){
		this.businessLogo=businessLogo;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area=area;
	}

	/**
	 * Long wrapper, so an unset ID is null rather than 0, and unboxing it into a long throws
	 * NullPointerException.
	 */
	public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        // Trims outer whitespace and keeps null: "  Door lock  " is stored as "Door lock".
        this.itemTitle = itemTitle == null ? null : itemTitle.trim();
    }

    /**
     * Float here, while the good-review rates are Double; no conversion or range check is done.
     */
    public Float getItemStar() {
        return itemStar;
    }

    public void setItemStar(Float itemStar) {
        this.itemStar = itemStar;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        // Trimmed like setItemTitle, so an address padded with spaces is stored without them.
        this.address = address == null ? null : address.trim();
    }

    public Integer getSale() {
        return sale;
    }

    public void setSale(Integer sale) {
        this.sale = sale;
    }

    public Double getOrderRate() {
        return orderRate;
    }

    public void setOrderRate(Double orderRate) {
        this.orderRate = orderRate;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        // orderTime, created and updated are stored as given, untrimmed and unparsed.
        this.orderTime = orderTime;
    }

    public Double getPrice() {
        return price;
    }

    /**
     * A single price kept beside the min and max ranges below. No setter keeps them consistent, so
     * a price outside minServicePrice to maxServicePrice is accepted.
     */
    public void setPrice(Double price) {
        this.price = price;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getItemDescPic() {
        return itemDescPic;
    }

    public void setItemDescPic(String itemDescPic) {
        // itemDescPic and descPic are separate trimmed fields that are set independently.
        this.itemDescPic = itemDescPic == null ? null : itemDescPic.trim();
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand == null ? null : brand.trim();
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade == null ? null :grade.trim();
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType == null ? null : itemType.trim();
    }

    public Double getDistance() {
        return distance;
    }

    /**
     * Double, so fractional distances such as 1.5 are kept, unlike Commodity's int distance.
     */
    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public Byte getServiceType() {
        return serviceType;
    }

    public void setServiceType(Byte serviceType) {
        this.serviceType = serviceType;
    }

    public Long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(Long businessId) {
        this.businessId = businessId;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic == null ? null : pic.trim();
    }

    public Integer getTime() {
        return time;
    }

    /**
     * Stored as given; the setter applies and checks no unit.
     */
    public void setTime(Integer time) {
        this.time = time;
    }

    public String getUpdated() {
        return updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public String getDescPic() {
        return descPic;
    }

    public void setDescPic(String descPic) {
        this.descPic = descPic == null ? null : descPic.trim();
    }

    public Double getItemGoodRate() {
        return itemGoodRate;
    }

    public void setItemGoodRate(Double itemGoodRate) {
        // itemGoodRate and orderRate are separate Double fields with no range check, so 0.95 and
        // 95.0 are both accepted as given.
        this.itemGoodRate = itemGoodRate;
    }

    public Integer getUserAssessNum() {
        return userAssessNum;
    }

    /**
     * userAssessNum and itemAssessNum are independent counts, and neither setter updates the
     * other.
     */
    public void setUserAssessNum(Integer userAssessNum) {
        this.userAssessNum = userAssessNum;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc == null ? null : itemDesc.trim();
    }

	public Double getDoorFee() {
		return doorFee;
	}

	public void setDoorFee(Double doorFee) {
		// Stored as given; nothing adds the door fee into price or the range fields.
		this.doorFee = doorFee;
	}

	public Double getMinServicePrice() {
		return minServicePrice;
	}

	/**
	 * No check that minServicePrice is at or below maxServicePrice. Setting min to 200.0 and then
	 * max to 100.0 keeps the inverted pair.
	 */
	public void setMinServicePrice(Double minServicePrice) {
		this.minServicePrice = minServicePrice;
	}

	public Double getMaxServicePrice() {
		return maxServicePrice;
	}

	public void setMaxServicePrice(Double maxServicePrice) {
		this.maxServicePrice = maxServicePrice;
	}

	public Double getProductPrice() {
		return productPrice;
	}

	public void setProductPrice(Double productPrice) {
		this.productPrice = productPrice;
	}

	public Double getItemMinPrice() {
		return itemMinPrice;
	}

	public void setItemMinPrice(Double itemMinPrice) {
		// The package range fields follow the same rule: min and max are stored independently with
		// no ordering check.
		this.itemMinPrice = itemMinPrice;
	}

	public Double getItemMaxPrice() {
		return itemMaxPrice;
	}

	public void setItemMaxPrice(Double itemMaxPrice) {
		this.itemMaxPrice = itemMaxPrice;
	}

	public Integer getItemAssessNum() {
		return itemAssessNum;
	}

	public void setItemAssessNum(Integer itemAssessNum) {
		this.itemAssessNum = itemAssessNum;
	}

	public Integer getTypeId() {
		return typeId;
	}

	/**
	 * typeId and type are set separately, so the name is not looked up from the ID, nor the ID
	 * from the name.
	 */
	public void setTypeId(Integer typeId) {
		this.typeId = typeId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		// Trims like the other text setters; itemType is a separate field with the same trimming.
		this.type = type == null ? null : type.trim();
	}

	public Double getDayMinPrice() {
		return dayMinPrice;
	}

	public void setDayMinPrice(Double dayMinPrice) {
		// The day and night ranges are four independent fields; a pair left null reads back as
		// null, not 0.
		this.dayMinPrice = dayMinPrice;
	}

	public Double getDayMaxPrice() {
		return dayMaxPrice;
	}

	public void setDayMaxPrice(Double dayMaxPrice) {
		this.dayMaxPrice = dayMaxPrice;
	}

	public Double getNightMinPrice() {
		return nightMinPrice;
	}

	public void setNightMinPrice(Double nightMinPrice) {
		this.nightMinPrice = nightMinPrice;
	}

	public Double getNightMaxPrice() {
		return nightMaxPrice;
	}

	public void setNightMaxPrice(Double nightMaxPrice) {
		this.nightMaxPrice = nightMaxPrice;
	}

	public Integer getParentId() {
		return parentId;
	}

	/**
	 * parentId is an Integer while itemId is a Long, so Long.equals on the two boxes returns false
	 * even when they hold the same number.
	 */
	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}

	@Override
	public String toString() {
		// Concatenation calls toString on each list and its elements, so the output grows with
		// list size and includes each nested BusinessPic's full field dump.
		return "Item [itemId=" + itemId + ", itemTitle=" + itemTitle
				+ ", itemStar=" + itemStar + ", address=" + address + ", sale="
				+ sale + ", orderRate=" + orderRate + ", orderTime="
				+ orderTime + ", price=" + price + ", created=" + created
				+ ", itemDescPic=" + itemDescPic + ", brand=" + brand
				+ ", grade=" + grade + ", itemType=" + itemType + ", distance="
				+ distance + ", serviceType=" + serviceType + ", businessId="
				+ businessId + ", pic=" + pic + ", time=" + time + ", updated="
				+ updated + ", descPic=" + descPic + ", itemGoodRate="
				+ itemGoodRate + ", userAssessNum=" + userAssessNum
				+ ", itemDesc=" + itemDesc + ", doorFee=" + doorFee
				+ ", minServicePrice=" + minServicePrice + ", maxServicePrice="
				+ maxServicePrice + ", productPrice=" + productPrice
				+ ", itemMinPrice=" + itemMinPrice + ", itemMaxPrice="
				+ itemMaxPrice + ", itemAssessNum=" + itemAssessNum
				+ ", typeId=" + typeId + ", type=" + type + ", dayMinPrice="
				+ dayMinPrice + ", dayMaxPrice=" + dayMaxPrice
				+ ", nightMinPrice=" + nightMinPrice + ", nightMaxPrice="
				+ nightMaxPrice + ", parentId=" + parentId + ", picList="
				+ picList + ", itemPicList=" + itemPicList + ", collectStatus=" + collectStatus
				+ ", biz=" + biz + ", businessPic=" + businessPic
				+ ", businessAddr=" + businessAddr + ", businessLogo="
				+ businessLogo +", area=" + area + "]";
	}
	
	
    
}
