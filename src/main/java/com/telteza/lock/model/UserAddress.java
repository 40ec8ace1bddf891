/*
 * Read-only address record with getters only; its fields are filled from outside.
 */
package com.telteza.lock.model;

import java.io.Serializable;

/**
 * 用户服务地址; status 1 = default address.
 */
public class UserAddress implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Stays 0 when no id was supplied.
     */
    private long userAddressId;
    private String realname;
    private String mobile;
    private String area;
    private String address;
    /**
     * A boxed Byte, unlike the primitive fields, can be null when no status was given, so compare
     * with equals or check for null before unboxing.
     */
    private Byte status;

    public long getUserAddressId() {
        return userAddressId;
    }

    public String getRealname() {
        return realname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public Byte getStatus() {
        return status;
    }
}
