/*
 * Mutable holder for app release data: package size, download URL, checksum text, minimum and new
 * version strings, a description, an id and three int flags. Every field has a plain getter and
 * setter with no checks or trimming, so ints read 0 and strings read null until set.
 */
package com.telteza.lock.model;

public class AppVersion {
	
	private String 	apkSize;
	private String 	apkUrl;
	private int 	appStyle;
	/**
	 * None of the three int flags has a meaning in this class; each is stored exactly as given.
	 */
	private int 	forceUpdate;
	private int 	isUpdate;
	private String 	md5;
	private String 	minVersion;
	/**
	 * Versions are kept as strings, and nothing here compares or parses them.
	 */
	private String 	newVersion;
	private String 	updateDescription;
	private int 	updateId;	
	public void setApkSize(String apkSize) {
		this.apkSize = apkSize;
	}
	public String getApkSize() {
		return apkSize;
	}
	
	public void setApkUrl(String apkUrl) {
		this.apkUrl = apkUrl;
	}
	public String getApkUrl() {
		return apkUrl;
	}
	
	public void setAppStyle(int appStyle) {
		this.appStyle = appStyle;
	}
	public int getAppStyle() {
		return appStyle;
	}
	public void setForceUpdate(int forceUpdate) {
		this.forceUpdate = forceUpdate;
	}
	public int getForceUpdate() {
		return forceUpdate;
	}
	
	public void setIsUpdate(int isUpdate) {
		this.isUpdate = isUpdate;
	}
	public int getIsUpdate() {
		return isUpdate;
	}
	
	public void setMd5(String md5) {
		this.md5 = md5;
	}
	public String getMd5() {
		return md5;
	}
	
	public void setMinVersion(String minVersion) {
		this.minVersion = minVersion;
	}
	public String getMinVersion() {
		return minVersion;
	}
	
	public void setNewVersion(String newVersion) {
		this.newVersion = newVersion;
	}
	public String getNewVersion() {
		return newVersion;
	}
	
	public void setUpdateDescription(String updateDescription) {
		this.updateDescription = updateDescription;
	}
	public String getUpdateDescription() {
		return updateDescription;
	}
	
	public void setUpdateId(int updateId) {
		this.updateId = updateId;
	}
	public int getUpdateId() {
		return updateId;
	}
	
	
}
