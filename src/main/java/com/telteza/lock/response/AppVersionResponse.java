/*
 * Response that adds a single AppVersion, under the field data, to the CommonResp fields.
 */
package com.telteza.lock.response;

import com.telteza.lock.model.AppVersion;
import com.telteza.lock.model.CommonResp;

public class AppVersionResponse extends CommonResp{
    private AppVersion data;

    public void setData(AppVersion data) {
        this.data = data;
    }

    public AppVersion getData() {
        return data;
    }
}
