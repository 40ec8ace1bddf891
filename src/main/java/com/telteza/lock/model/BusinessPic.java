/*
 * Carries a merchant's verification record. It holds image references for the licence, logo and
 * identity documents, plus company name, credit code, registered address, licence type and term,
 * and creation and update times, tied to a merchant through businessId. Setters for the image and
 * company text fields trim surrounding whitespace and keep null as null. The time strings,
 * validateTime and the numeric fields are stored as given. Commodity and Item both hold lists of
 * these records.
 */
package com.telteza.lock.model;

import java.io.Serializable;

public class BusinessPic implements Serializable{
	/**
	 * Fixed at 1L, so serialized records stay readable while the field layout stays compatible;
	 * changing it makes older streams fail to load.
	 */
	private static final long serialVersionUID = 1L;
	/**
	  * 商家证书ID
	  */
	    private Long businessPicId;

	    /**
	     * 营业执照
	     */
	    private String businessPic;

	    /**
	     * 商家logo
	     */
	    private String businessLogo;

	    /**
	     * 身份证
	     */
	    private String identityPic;

	    /**
	     * 营业证号
	     */
	    private String licenseNumPic;
	    
	    /**
	     * 营业执照 
	     */
	    private String businessFrontPic;

	    /**
	     * 身份证正面
	     */
	    
	    private String frontPic;

	    /**
	     * 身份证反面
	     */
	    private String backPic;

	    /**
	     * 手持身份证
	     */

	    private String headPic;

	    /**
	     * 创建时间
	     */
	    private String created;

	    /**
	     * 更新时间
	     */
	    private String updated;

	    /**
	     * 商家id
	     */
	    private Long businessId;
	    
	    /**
	     * 公司名称
	     */
	    private String companyName;
	    
	    /**
	     * 统一信用代码
	     */
	    private String code;
	    
	    /**
	     * 注册地址
	     */
	    private String registeAddress;
	    
	    /**
	     * 营业执照类型
	     */
	    private Byte validateType;

		 /**
	     * 营业执照期限
	     */
	    private String validateTime;

	    public Long getBusinessPicId() {
	        return businessPicId;
	    }

	    public void setBusinessPicId(Long businessPicId) {
	        this.businessPicId = businessPicId;
	    }

	    public String getBusinessPic() {
	        return businessPic;
	    }

	    public void setBusinessPic(String businessPic) {
	        // Uses String.trim, which drops leading and trailing characters up to U+0020; for
	        // example " lic/001.jpg " is stored as "lic/001.jpg". A null argument is kept as null
	        // rather than turned into an empty string.
	        this.businessPic = businessPic == null ? null : businessPic.trim();
	    }

	    public String getBusinessLogo() {
	        return businessLogo;
	    }

	    public void setBusinessLogo(String businessLogo) {
	        this.businessLogo = businessLogo == null ? null : businessLogo.trim();
	    }

	    public String getIdentityPic() {
	        return identityPic;
	    }

	    public void setIdentityPic(String identityPic) {
	        this.identityPic = identityPic == null ? null : identityPic.trim();
	    }

	    public String getLicenseNumPic() {
	        return licenseNumPic;
	    }

	    public void setLicenseNumPic(String licenseNumPic) {
	        this.licenseNumPic = licenseNumPic == null ? null : licenseNumPic.trim();
	    }

	    public String getBusinessFrontPic() {
			return businessFrontPic;
		}

		public void setBusinessFrontPic(String businessFrontPic) {
			// Follows the same trimming rule as the other image setters, so a value set through
			// here reads back without outer whitespace.
			this.businessFrontPic = businessFrontPic == null ? null :businessFrontPic.trim();
		}

		public String getFrontPic() {
	        return frontPic;
	    }

	    public void setFrontPic(String frontPic) {
	        this.frontPic = frontPic == null ? null : frontPic.trim();
	    }

	    public String getBackPic() {
	        return backPic;
	    }

	    public void setBackPic(String backPic) {
	        this.backPic = backPic == null ? null : backPic.trim();
	    }

	    public String getHeadPic() {
	        return headPic;
	    }

	    public void setHeadPic(String headPic) {
	        this.headPic = headPic == null ? null : headPic.trim();
	    }

	  
	    public Long getBusinessId() {
	        return businessId;
	    }

	    public void setBusinessId(Long businessId) {
	        this.businessId = businessId;
	    }

	    public String getCreated() {
	        return created;
	    }

	    /**
	     * created and updated are stored untrimmed, unlike the image and company fields, and no
	     * format is enforced because nothing parses them.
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

	    public String getCompanyName() {
			return companyName;
		}

		public void setCompanyName(String companyName) {
			this.companyName = companyName == null ? null : companyName.trim();
		}

		public String getCode() {
			return code;
		}

		public void setCode(String code) {
			// " 91ABC " is stored as "91ABC", so it matches the same value entered without
			// padding.
			this.code = code == null ? null : code.trim();
		}

		public String getRegisteAddress() {
			return registeAddress;
		}

		public void setRegisteAddress(String registeAddress) {
			this.registeAddress = registeAddress == null ? null : registeAddress.trim();
		}

		public Byte getValidateType() {
			return validateType;
		}

		/**
		 * validateType is a Byte, so null means unset; the setter checks no range of values.
		 */
		public void setValidateType(Byte validateType) {
			this.validateType = validateType;
		}

		public String getValidateTime() {
			return validateTime;
		}

		/**
		 * Unlike the other text setters, validateTime is stored without trimming.
		 */
		public void setValidateTime(String validateTime) {
			this.validateTime = validateTime;
		}

		@Override
		public String toString() {
			// Includes all seventeen instance fields, the identity-document references and code
			// among them, with businessId placed after headPic rather than after updated.
			return "BusinessPic [businessPicId=" + businessPicId
					+ ", businessPic=" + businessPic + ", businessLogo="
					+ businessLogo + ", identityPic=" + identityPic
					+ ", licenseNumPic=" + licenseNumPic
					+ ", businessFrontPic=" + businessFrontPic + ", frontPic="
					+ frontPic + ", backPic=" + backPic + ", headPic="
					+ headPic + ", businessId=" + businessId + ", created="
					+ created + ", updated=" + updated + ", companyName="
					+ companyName + ", code=" + code + ", registeAddress="
					+ registeAddress + ", validateType=" + validateType
					+ ", validateTime=" + validateTime + "]";
		}
	
	
}
