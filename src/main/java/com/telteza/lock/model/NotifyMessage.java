/*
 * Immutable value object: the constructor sets all five fields once, and afterwards they are only
 * read. status is an int code and time is a string kept as given.
 */
package com.telteza.lock.model;

/**
 * 推送消息, the row of table notify.
 */
public class NotifyMessage {
    private int status;
    private String msg;
    private String userOrderId;
    private String businessOrderId;
    private String time;

    /**
     * Takes the arguments in field order; both order ids are strings, so an id of any form is kept
     * unchanged.
     */
    public NotifyMessage(int status, String msg, String userOrderId, String businessOrderId, String time) {
        this.status = status;
        this.msg = msg;
        this.userOrderId = userOrderId;
        this.businessOrderId = businessOrderId;
        this.time = time;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getUserOrderId() {
        return userOrderId;
    }

    public String getBusinessOrderId() {
        return businessOrderId;
    }

    public String getTime() {
        return time;
    }
}
