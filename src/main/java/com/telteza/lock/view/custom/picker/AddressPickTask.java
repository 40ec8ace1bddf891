/*
 * Runs in two phases. doInBackground, on a worker thread, stores the preselect names and parses
 * the asset into a province list. onPostExecute, on the main thread, builds three NumberPickers
 * side by side and fills each one from the level above. Value-change listeners refill the lower
 * pickers, so the city and county lists always belong to the current province and city. The
 * confirm button maps the three indexes back to objects, and an execute with no names selects the
 * first entries.
 */
package com.telteza.lock.view.custom.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.telteza.lock.view.custom.picker.bean.Area;
import com.telteza.lock.view.custom.picker.bean.City;
import com.telteza.lock.view.custom.picker.bean.County;
import com.telteza.lock.view.custom.picker.bean.Province;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;

/**
 * Loads the area data (asset address.json) in the background, then shows a province / city /
 * county picker preselected at the names given to execute(province, city, county). The picked
 * areas go to Callback.onPicked (county null when hidden); onInitFailed when the data can't load.
 */
public class AddressPickTask extends AsyncTask<String, Void, List<Province>> {
    private Activity activity;
    private boolean hideProvince;
    private boolean hideCounty;
    private Callback callback;
    /**
     * Starts as an empty array so selectedName works even before doInBackground stores the names.
     */
    private String[] selectedNames = new String[0];

    public AddressPickTask(Activity activity) {
        this.activity = activity;
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected List<Province> doInBackground(String... names) {
        // Stored here because execute passes its arguments only to doInBackground; the array is
        // read later on the main thread.
        selectedNames = names;
        // try-with-resources closes the reader and the asset stream even when parsing throws.
        try (Reader reader = new InputStreamReader(activity.getAssets().open("address.json"), "UTF-8")) {
            return new Gson().fromJson(reader, new TypeToken<List<Province>>() {
            }.getType());
        } catch (IOException | JsonParseException e) {
            // A null result sends onPostExecute to onInitFailed, as does an empty or null parse.
            return null;
        }
    }

    @Override
    protected void onPostExecute(List<Province> provinces) {
        if (provinces == null || provinces.isEmpty()) {
            if (callback != null) {
                callback.onInitFailed();
            }
            return;
        }
        NumberPicker provincePicker = new NumberPicker(activity);
        NumberPicker cityPicker = new NumberPicker(activity);
        NumberPicker countyPicker = new NumberPicker(activity);
        LinearLayout layout = new LinearLayout(activity);
        // Width 0 with weight 1 gives each visible picker an equal share of the row; a GONE picker
        // takes no share.
        for (NumberPicker picker : new NumberPicker[]{provincePicker, cityPicker, countyPicker}) {
            // Blocking descendant focus keeps the pickers' inner text field from being focused for
            // typing.
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            layout.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        provincePicker.setVisibility(hideProvince ? View.GONE : View.VISIBLE);
        countyPicker.setVisibility(hideCounty ? View.GONE : View.VISIBLE);

        fill(provincePicker, provinces, selectedName(0));
        // Reads the province value that fill has just set, so the city list matches the
        // preselected province.
        fill(cityPicker, provinces.get(provincePicker.getValue()).getCities(), selectedName(1));
        fill(countyPicker, selectedCity(provinces, provincePicker, cityPicker).getCounties(), selectedName(2));
        // Another province or city starts its lists again at their first entry.
        provincePicker.setOnValueChangedListener((picker, oldValue, newValue) -> {
            // Uses newValue directly; the county line then reads the city picker's value, which
            // fill has just reset to its first entry.
            fill(cityPicker, provinces.get(newValue).getCities(), null);
            fill(countyPicker, selectedCity(provinces, provincePicker, cityPicker).getCounties(), null);
        });
        cityPicker.setOnValueChangedListener((picker, oldValue, newValue) ->
                fill(countyPicker, selectedCity(provinces, provincePicker, cityPicker).getCounties(), null));

        new AlertDialog.Builder(activity)
                .setTitle("选择地区")
                .setView(layout)
                .setPositiveButton("确定", (dialog, which) -> {
                    City city = selectedCity(provinces, provincePicker, cityPicker);
                    County county = hideCounty ? null : city.getCounties().get(countyPicker.getValue());
                    if (callback != null) {
                        callback.onPicked(provinces.get(provincePicker.getValue()), city, county);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private String selectedName(int index) {
        // When fewer names than levels are given, or none, the missing levels get null and so
        // select their first entry.
        return index < selectedNames.length ? selectedNames[index] : null;
    }

    private static City selectedCity(List<Province> provinces, NumberPicker provincePicker, NumberPicker cityPicker) {
        // Both indexes come straight from the pickers, and fill keeps them within the lists shown.
        return provinces.get(provincePicker.getValue()).getCities().get(cityPicker.getValue());
    }

    /**
     * Shows the names of areas and selects the first one that starts with name ("湖北" selects
     * "湖北省"), else the first entry.
     */
    private static void fill(NumberPicker picker, List<? extends Area> areas, String name) {
        String[] names = new String[areas.size()];
        int selected = 0;
        // Going backwards means the lowest matching index is assigned last, so the first match
        // wins: for "ab" with "abc" at 3 and "abd" at 5, index 5 is set first, then 3.
        for (int i = names.length - 1; i >= 0; i--) {
            names[i] = areas.get(i).getAreaName();
            if (name != null && names[i].startsWith(name)) {
                selected = i;
            }
        }
        // Clearing the old names first lets min and max change without being checked against an
        // array of the previous length.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        // Needs at least one entry: for 5 names the range is 0 to 4.
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        // setValue does not fire the value-change listener, so filling one picker never cascades
        // into refilling the others.
        picker.setValue(selected);
    }

    public interface Callback {
        void onInitFailed();

        void onPicked(Province province, City city, County county);
    }
}
