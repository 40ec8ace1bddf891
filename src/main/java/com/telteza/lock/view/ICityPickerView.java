package com.telteza.lock.view;

import com.amap.api.services.help.Tip;

import java.util.List;

/**
 * Tip is the AMap services type; onTipSearchFailed is separate from both lists.
 */
public interface ICityPickerView extends IBaseView{

    void showTipList(List<Tip> tipList);

    void showCityList(List<String> cityList);

    void onTipSearchFailed();
}
