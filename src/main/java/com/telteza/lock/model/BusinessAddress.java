/*
 * Declares no fields, only a fixed serialVersionUID, so instances carry no data.
 */
package com.telteza.lock.model;

import java.io.Serializable;

/**
 * 商家地址
 */
public class BusinessAddress implements Serializable {

    private static final long serialVersionUID = 1L;
}
