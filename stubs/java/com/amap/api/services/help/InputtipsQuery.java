/*
 * Stand-in for an AMap input-tips query (com.amap.api.services.help), written for this project:
 * the keyword, the city, and whether tips outside the city are left out.
 */
package com.amap.api.services.help;

public class InputtipsQuery {

    final String keyword;
    final String city;
    boolean cityLimit;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }

    public void setCityLimit(boolean cityLimit) {
        this.cityLimit = cityLimit;
    }
}
