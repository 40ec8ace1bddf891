/*
 * Response that adds the fileUrl string of an uploaded picture to the CommonResp fields.
 */
package com.telteza.lock.response;

import com.telteza.lock.model.CommonResp;

import java.io.Serializable;

public class PicUploadResponse extends CommonResp implements Serializable {

	private static final long serialVersionUID = -140497544813086666L;
	private String fileUrl;

	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}

	public String getFileUrl() {
		return fileUrl;
	}
}
