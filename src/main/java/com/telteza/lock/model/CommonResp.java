/*
 * Shared base for the response types: each subclass adds its own payload fields and inherits code,
 * msg and Serializable.
 */
package com.telteza.lock.model;

import java.io.Serializable;

/**
 * Base of every response: code 0 means success, otherwise msg tells why.
 */
public class CommonResp implements Serializable {

    private static final long serialVersionUID = 1L;
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
