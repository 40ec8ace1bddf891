/*
 * Serializable area record with an id, a code, province, city and district names, and a parent
 * string. Each string setter trims its argument and passes null through unchanged, so " 1100 " is
 * stored as "1100".
 */
package com.telteza.lock.model;

import java.io.Serializable;

public class Area implements Serializable {

    /**
     * Fixed, so instances serialized before a compatible class change can still be read back.
     */
    private static final long serialVersionUID = 1L;

    private Integer id;

    private String code;

    private String province;

    private String city;

    private String district;

    private String parent;

    public Integer getId() {
        return id;
    }

    /**
     * id is a wrapper and may be null; it is stored without any check.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code == null ? null : code.trim();
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province == null ? null : province.trim();
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city == null ? null : city.trim();
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district == null ? null : district.trim();
    }

    public String getParent() {
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent == null ? null : parent.trim();
    }
}
