/*
 * Response that adds one Item, under the field itemList, to the CommonResp fields; despite the
 * field name, it holds a single object.
 */
package com.telteza.lock.response;

import com.telteza.lock.model.CommonResp;
import com.telteza.lock.model.Item;

import java.io.Serializable;

public class ItemResponse extends CommonResp implements Serializable {
	private static final long serialVersionUID = -227910450357358033L;
	private Item itemList;

	public void setItemList(Item itemList) {
		this.itemList = itemList;
	}

	public Item getItemList() {
		return itemList;
	}
}
