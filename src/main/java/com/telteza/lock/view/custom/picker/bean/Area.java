/*
 * Abstract base that the picker shares across all three levels; it exposes only the name and has
 * no setter.
 */
package com.telteza.lock.view.custom.picker.bean;

/**
 * What the address picker shows of a province, city or county: its name.
 */
public abstract class Area {
    private String areaName;

    public String getAreaName() {
        return areaName;
    }
}
