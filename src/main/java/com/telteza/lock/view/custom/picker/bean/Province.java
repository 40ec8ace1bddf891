/*
 * An Area holding its City list, read-only here; null until filled.
 */
package com.telteza.lock.view.custom.picker.bean;

import java.util.List;

/**
 * 省份 with its cities.
 */
public class Province extends Area {
    private List<City> cities;

    public List<City> getCities() {
        return cities;
    }
}
