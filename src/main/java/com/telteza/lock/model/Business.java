/*
 * Serializable merchant record holding account details, business hours and address, counters and
 * rates, and a nested item list, picture record and locker list. Most text setters trim their
 * argument and pass null through, but openTime, closeTime, created, updated and businessLogo are
 * stored untouched. Numeric fields use wrapper types, so each reads null until it is set. Nothing
 * here computes or validates a value. Getters return the stored objects themselves rather than
 * copies.
 */
package com.telteza.lock.model;

import java.io.Serializable;
import java.util.List;

/**
 * 商户
 */
public class Business implements Serializable{
    /**
     * Fixed, so serialized Business objects stay readable after compatible changes to the class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 商户id
     */
    private Long    businessId;

    /**
     * 商户手机号码
     */
    private String  mobile;

    /**
     * 密码
     */
    private String  password;

    /**
     * 商户名称
     */
    private String  businessName;

    /**
     * 管理员昵称
     */
    private String  name;

    /**
     * 营业开始时间
     */
    private String  openTime;

    /**
     * 营业结束时间
     */
    private String  closeTime;

    /**
     * 营业地址
     */
    private String  businessAddr;
    
    /**
     * 服务类型
     */
    private String licenseType;

    /**
     * 真实姓名
     */
    private String  realName;

    /**
     * 经营者身份证号码
     */
    private String  cardNum;

    /**
     * 密码盐
     */
    private String  salt;

    /**
     * 创建时间
     */
    private String  created;

    /**
     * 修改时间
     */
    private String  updated;

    /**
     * 是否删除
     */
    private Byte    isDelete;

    /**
     * 头像
     */
    private String  headPic;

    /**
     * 当天订单数
     */
    private Integer todayOrderNum;

    /**
     * 月收入
     */
    private Double  monthIncome;

    /**
     * 商品数
     */
    private Integer itemNum;

    /**
     * 服务数 
     */
    private Integer serviceNum;

    /**
     * 商户描述
     */
    private String  businessDesc;

    /**
     * 类型
     */
    private String  type;

    /**
     * 商户星级
     */
    private Float   businessStar;

    /**
     * 好评率
     */
    private Double  goodRate;

    /**
     * 月开锁数
     */
    private Integer monthOpenlockNum;

    /**
     * 月改锁数
     */
    private Integer monthChangelockNum;

    /**
     * 所在市区
     */
    private String  area;

    /**
     * 邮箱
     */
    private String  email;

    /**
     * 接单率
     */
    private Double  orderRate;

    /**
     * 总评价数
     */
    private Integer totalAssessNum;

    /**
     * 好评数
     */
    private Integer goodAssessNum;

    /**
     * 商户距离
     */
    private Double  distance;

    /**
     * Nullable Byte flag; the class never reads or interprets its value.
     */
    private Byte    isAuthen;

    /**
     * Stored as given with no range check; nothing here relates it to orderRate or goodRate.
     */
    private Double  drawRate;
    private String  workTime;

    private Byte    isShopPass;
    
    /**
     * Stored as given; its setter, unlike most text setters here, does not trim.
     */
    private String businessLogo;
    
    private Integer totalOrderNum;
    /**
     * itemList, businessPic and lockerList are held by reference, so a caller who changes them
     * changes this object.
     */
    private List<Item>  itemList;
    private BusinessPic businessPic;
    private List<RecordLocker> lockerList;
    /**
     * Held apart from distance; no code here keeps the two in step.
     */
    private Double virtualDistance;
    
    /**
     * Returns the stored list itself, not a copy.
     */
    public List<Item> getItemList() {
		return itemList;
	}

	public void setItemList(List<Item> itemList) {
		this.itemList = itemList;
	}

	public BusinessPic getBusinessPic() {
		return businessPic;
	}

	public void setBusinessPic(BusinessPic businessPic) {
		this.businessPic = businessPic;
	}

	public List<RecordLocker> getLockerList() {
		return lockerList;
	}

	public void setLockerList(List<RecordLocker> lockerList) {
		this.lockerList = lockerList;
	}

	public Double getVirtualDistance() {
		return virtualDistance;
	}

	public void setVirtualDistance(Double virtualDistance) {
		this.virtualDistance = virtualDistance;
	}

	public Long getBusinessId() {
        return businessId;
    }

    /**
     * Long wrapper, so an unset id reads back as null rather than 0.
     */
    public void setBusinessId(Long businessId) {
        this.businessId = businessId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        // trim strips leading and trailing characters up to U+0020, so " 138 " becomes "138"; a
        // null argument is stored as null without calling trim.
        this.mobile = mobile == null ? null : mobile.trim();
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        // Trimmed like the other text fields, so spaces at either end of a password are not kept:
        // " ab " is stored as "ab".
        this.password = password == null ? null : password.trim();
    }
    
    public void setBusinessLogo(String businessLogo) {
		this.businessLogo = businessLogo;
	}
    
    public String getBusinessLogo() {
		return businessLogo;
	}

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName == null ? null : businessName.trim();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name == null ? null : name.trim();
    }

    public String getOpenTime() {
        return openTime;
    }

    /**
     * Stored untrimmed and unparsed; nothing checks that openTime comes before closeTime.
     */
    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public String getBusinessAddr() {
        return businessAddr;
    }

    public void setBusinessAddr(String businessAddr) {
        this.businessAddr = businessAddr == null ? null : businessAddr.trim();
    }
    
    public String getLicenseType() {
		return licenseType;
	}

	public void setLicenseType(String licenseType) {
		// Same null-safe trim as the other text setters.
		this.licenseType = licenseType == null ? null :  licenseType.trim();
		
	}

	public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName == null ? null : realName.trim();
    }

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        // Trimmed only; no format or length check is made.
        this.cardNum = cardNum == null ? null : cardNum.trim();
    }

    public String getSalt() {
        return salt;
    }

    public void setSalt(String salt) {
        // Trimmed in the same way as the password.
        this.salt = salt == null ? null : salt.trim();
    }

    public String getCreated() {
        return created;
    }

    /**
     * Kept as given; created and updated are strings and are never parsed as dates here.
     */
    public void setCreated(String created) {
        this.created = created;
    }

    
    public String getUpdated() {
		return updated;
	}

	public void setUpdated(String updated) {
		this.updated = updated;
	}

	public Byte getIsDelete() {
        return isDelete;
    }

    /**
     * Nullable Byte; the class gives its values no meaning.
     */
    public void setIsDelete(Byte isDelete) {
        this.isDelete = isDelete;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic == null ? null : headPic.trim();
    }

    public Integer getTodayOrderNum() {
        return todayOrderNum;
    }

    public void setTodayOrderNum(Integer todayOrderNum) {
        this.todayOrderNum = todayOrderNum;
    }

    public Double getMonthIncome() {
        return monthIncome;
    }

    /**
     * Set directly; none of the counters or income figures is derived from other fields here.
     */
    public void setMonthIncome(Double monthIncome) {
        this.monthIncome = monthIncome;
    }

    public Integer getItemNum() {
        return itemNum;
    }

    public void setItemNum(Integer itemNum) {
        this.itemNum = itemNum;
    }

    public Integer getServiceNum() {
        return serviceNum;
    }

    public void setServiceNum(Integer serviceNum) {
        this.serviceNum = serviceNum;
    }

    public String getBusinessDesc() {
        return businessDesc;
    }

    public void setBusinessDesc(String businessDesc) {
        this.businessDesc = businessDesc == null ? null : businessDesc.trim();
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type == null ? null : type.trim();
    }

    public Float getBusinessStar() {
        return businessStar;
    }

    public void setBusinessStar(Float businessStar) {
        // Float with no range check; any value, including null, is accepted.
        this.businessStar = businessStar;
    }

    public Double getGoodRate() {
        return goodRate;
    }

    public void setGoodRate(Double goodRate) {
        // Set directly; nothing derives it from goodAssessNum and totalAssessNum, so the three
        // values can disagree.
        this.goodRate = goodRate;
    }

    public Integer getMonthOpenlockNum() {
        return monthOpenlockNum;
    }

    public void setMonthOpenlockNum(Integer monthOpenlockNum) {
        this.monthOpenlockNum = monthOpenlockNum;
    }

    public Integer getMonthChangelockNum() {
        return monthChangelockNum;
    }

    public void setMonthChangelockNum(Integer monthChangelockNum) {
        this.monthChangelockNum = monthChangelockNum;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area == null ? null : area.trim();
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email == null ? null : email.trim();
    }

    public Double getOrderRate() {
        return orderRate;
    }

    public void setOrderRate(Double orderRate) {
        this.orderRate = orderRate;
    }

    public Integer getTotalAssessNum() {
        return totalAssessNum;
    }

    public void setTotalAssessNum(Integer totalAssessNum) {
        this.totalAssessNum = totalAssessNum;
    }

    public Integer getGoodAssessNum() {
        return goodAssessNum;
    }

    public void setGoodAssessNum(Integer goodAssessNum) {
        this.goodAssessNum = goodAssessNum;
    }

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        // Stored as given, with no unit conversion or rounding.
        this.distance = distance;
    }

    public Byte getIsAuthen() {
        return isAuthen;
    }

    public void setIsAuthen(Byte isAuthen) {
        this.isAuthen = isAuthen;
    }

    public Double getDrawRate() {
        return drawRate;
    }

    public void setDrawRate(Double drawRate) {
        this.drawRate = drawRate;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        // Trimmed, unlike openTime and closeTime, which are stored as given.
        this.workTime = workTime == null ? null : workTime.trim();
    }

    public Byte getIsShopPass() {
        return isShopPass;
    }

    public void setIsShopPass(Byte isShopPass) {
        this.isShopPass = isShopPass;
    }

	public Integer getTotalOrderNum() {
		return totalOrderNum;
	}

	public void setTotalOrderNum(Integer totalOrderNum) {
		this.totalOrderNum = totalOrderNum;
	}

	/**
	 * Null fields print as "null"; password, salt and cardNum are left out, so logs show none of them.
	 * The nested lists and businessPic print through their own toString, so the output grows with
	 * the list sizes.
	 */
	@Override
	public String toString() {
		return "Business [businessId=" + businessId + ", mobile=" + mobile
				+ ", businessName=" + businessName + ", name=" + name + ", openTime=" + openTime + ", closeTime="
				+ closeTime + ", businessAddr=" + businessAddr + ", licenseType=" + licenseType + ", realName="
				+ realName + ", created=" + created + ", updated=" + updated
				+ ", isDelete=" + isDelete + ", headPic=" + headPic + ", todayOrderNum=" + todayOrderNum
				+ ", monthIncome=" + monthIncome + ", itemNum=" + itemNum + ", serviceNum=" + serviceNum
				+ ", businessDesc=" + businessDesc + ", type=" + type + ", businessStar=" + businessStar + ", goodRate="
				+ goodRate + ", monthOpenlockNum=" + monthOpenlockNum + ", monthChangelockNum=" + monthChangelockNum
				+ ", area=" + area + ", email=" + email + ", orderRate=" + orderRate + ", totalAssessNum="
				+ totalAssessNum + ", goodAssessNum=" + goodAssessNum + ", distance=" + distance + ", isAuthen="
				+ isAuthen + ", drawRate=" + drawRate + ", workTime=" + workTime + ", isShopPass=" + isShopPass
				+ ", totalOrderNum=" + totalOrderNum + ", itemList=" + itemList + ", businessPic=" + businessPic
				+ ", lockerList=" + lockerList + ", virtualDistance=" + virtualDistance + "]";
	}	
    
}
