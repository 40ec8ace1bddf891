package com.telteza.lock.fragment;

/**
 * 支付超时
 */

public class PayTimeOutEvent {


}
