package com.telteza.lock.model;

import java.io.Serializable;

/**
 * 开锁师傅备案记录
 */
public class RecordLocker implements Serializable {

    private static final long serialVersionUID = 1L;
}
