/*
 * An Area holding its County list, read-only here; null until something fills it.
 */
package com.telteza.lock.view.custom.picker.bean;

import java.util.List;

/**
 * 城市 with its counties (districts).
 */
public class City extends Area {
    private List<County> counties;

    public List<County> getCounties() {
        return counties;
    }
}
