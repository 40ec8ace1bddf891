/*
 * Holds one review record for an order. It keeps the review text, the merchant reply, a star
 * score, the item name with review and positive-review counts, and creation and update times.
 * assess and assessReply read back as empty strings when null, while item, created and updated are
 * returned as stored.
 */
package com.telteza.lock.model;

import java.io.Serializable;

/**
 * @ClassName: Evaluate 
 * @Decription: 评论
 **/
public class Evaluate implements Serializable{
    
    /**
     * Explicit serialVersionUID; changing it makes Evaluate data serialized earlier unreadable.
     */
    private static final long serialVersionUID = 7477610518606057319L;
    
    /**
     * orderId:订单id
     * isAssess:是否评论(0 代表未评论)
     * assessId:评论id
     * assess:评论内容
     * assessReply:评论回复
     * star:评论星星数
     *  */
    /**
     * item:商品名称
     * scanNum:评论数目
     * goodNum:好评数目
     */
    
    private int orderId;
    
    /**
     * Plain int flag, and its setter applies no range check.
     */
    private int isAssess;
    
    private int assessId;
    
    private String assess;
    
    private String assessReply;
    
    /**
     * A double with no clamp, so a setter call with 7.5 or -1 is kept as is.
     */
    private double star;
    
    private String item;
    
    /**
     * scanNum and goodNum are set separately, and nothing checks that goodNum stays at or below
     * scanNum.
     */
    private int scanNum;
    
    private int goodNum;
    
    private String created;
    
    private String updated;
 
    
    public void setAssess(String assess){
    	this.assess=assess;
    }
    
    public String getAssess(){
    	return assess==null?"":assess;
    }
    
    public void setAssessId(int assessId){
    	this.assessId=assessId;
    }
    
    public int getAssessId(){
    	return assessId;
    }
    
    public void setAssessReply(String assessreply){
    	this.assessReply=assessreply;
    }
    
    public String getAssessReply(){
    	return assessReply==null?"":assessReply; 
    }
    
    public void setCreated(String created){
    	this.created=created;
    }
    
    public String getCreated(){
    	return created;
    }
    
    public void setGoodNum(int goodNum){
        this.goodNum=goodNum;
    }
    
    public int getGoodNum(){
      return goodNum;
    }
    
    public void setIsAssess(int isAssess){
    	this.isAssess=isAssess;
    }
    
    public int getIsAssess(){
    	return isAssess;
    }
    
    public void setItem(String item){
    	this.item=item;
    }
    
    public String getItem(){
    	return item;
    }
    
    public void setOrderId(int orderId){
    	this.orderId=orderId;
    }
    
    public int getOrderId(){
    	return orderId;
    }
    
    public void setScanNum(int scanNum){
    	this.scanNum=scanNum;
    }
    
    public int getScanNum(){
    	return scanNum;
    }
    
    public void setStar(double star){
    	this.star=star;
    }
    
    public double getStar(){
    	return star;
    }
    
    public void setUpdated(String updated){
    	this.updated=updated;
    }
    
    public String getUpdated(){
    	return updated;
    }
   
    
}
