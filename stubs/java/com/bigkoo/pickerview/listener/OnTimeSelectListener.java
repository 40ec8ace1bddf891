// Stand-in for the Android-PickerView library (com.bigkoo.pickerview), written for this project:
// told the Date picked in a TimePickerView.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
