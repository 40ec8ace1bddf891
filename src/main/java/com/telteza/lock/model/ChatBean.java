/*
 * Holds one row of a merchant chat list: store icon, store name, last message and its time.
 */
package com.telteza.lock.model;

/**
 * 商家聊天Bean
 */
public class ChatBean {
	private String storeIconUrl;
	private String storeName;
	private String storeMessage;
	private String messageTime;
	
	/**
	 * The icon URL is not a constructor argument, so getStoreIconUrl returns an empty string until
	 * setStoreIconUrl is given a non-null value.
	 */
	public ChatBean(String storeName,String storeMessage,String messageTime){
		this.storeName=storeName;
		this.storeMessage=storeMessage;
		this.messageTime=messageTime;
	}


	public String getStoreIconUrl() {
		return storeIconUrl==null?"":storeIconUrl;
	}


	public void setStoreIconUrl(String storeIconUrl) {
		this.storeIconUrl = storeIconUrl;
	}


	public String getStoreName() {
		return storeName==null?"":storeName;
	}


	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}


	public String getStoreMessage() {
		return storeMessage==null?"":storeMessage;
	}


	public void setStoreMessage(String storeMessage) {
		this.storeMessage = storeMessage;
	}


	/**
	 * Unlike the other getters, this one returns null when messageTime is null.
	 */
	public String getMessageTime() {
		return messageTime;
	}


	public void setMessageTime(String messageTime) {
		this.messageTime = messageTime;
	}
	

}
