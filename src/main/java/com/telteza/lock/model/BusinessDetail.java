/*
 * Declares no fields, only a fixed serialVersionUID, so instances carry no data.
 */
package com.telteza.lock.model;

import java.io.Serializable;

/**
 * 商家详情
 */
public class BusinessDetail implements Serializable {

    private static final long serialVersionUID = 1L;
}
