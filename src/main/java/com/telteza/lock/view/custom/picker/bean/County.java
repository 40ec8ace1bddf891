package com.telteza.lock.view.custom.picker.bean;

/**
 * 区县
 */
public class County extends Area {
}
