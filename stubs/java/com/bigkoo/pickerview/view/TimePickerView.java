// Stand-in for the Android-PickerView library (com.bigkoo.pickerview), written for this project:
// a dialog of number wheels for the fields asked for, kept within the range; OK hands the Date on.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Locale;

public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final Calendar start;
    private final Calendar end;
    private final boolean dialog;
    private final Calendar date = Calendar.getInstance();

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type,
                          Calendar startDate, Calendar endDate, boolean dialog) {
        this.context = context;
        this.listener = listener;
        this.type = type;
        this.dialog = dialog;
        start = Calendar.getInstance();
        if (startDate != null) {
            start.setTimeInMillis(startDate.getTimeInMillis());
        } else {
            start.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        end = Calendar.getInstance();
        if (endDate != null) {
            end.setTimeInMillis(endDate.getTimeInMillis());
        } else {
            end.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
    }

    /** The date the wheels start at. */
    public void setDate(Calendar date) {
        this.date.setTimeInMillis(date.getTimeInMillis());
    }

    public void show() {
        Calendar picked = (Calendar) date.clone();
        clampToRange(picked);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        NumberPicker[] wheels = new NumberPicker[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            if (i >= type.length || !type[i]) {
                continue;
            }
            final int field = i;
            NumberPicker wheel = new NumberPicker(context);
            if (i >= 3) {
                wheel.setFormatter(value -> String.format(Locale.US, "%02d", value));
            }
            wheel.setOnValueChangedListener((picker, oldValue, newValue) -> {
                setField(picked, field, newValue);
                clampToRange(picked);
                fitWheels(picked, wheels);
            });
            wheels[i] = wheel;
            row.addView(wheel);
            TextView label = new TextView(context);
            label.setText(LABELS[i]);
            row.addView(label);
        }
        fitWheels(picked, wheels);

        AlertDialog alert = new AlertDialog.Builder(context)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> listener.onTimeSelect(picked.getTime(), row))
                .create();
        alert.show();
        Window window = alert.getWindow();
        if (!dialog && window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** A field's value as its wheel shows it (months 1 to 12). */
    private static int get(Calendar calendar, int field) {
        return calendar.get(FIELDS[field]) + (field == 1 ? 1 : 0);
    }

    /** Sets a field, keeping the day inside the month (31 March to February gives the 28th or 29th). */
    private static void setField(Calendar calendar, int field, int value) {
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(FIELDS[field], value - (field == 1 ? 1 : 0));
        if (field != 2) {
            calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
    }

    private void clampToRange(Calendar calendar) {
        if (calendar.before(start)) {
            calendar.setTimeInMillis(start.getTimeInMillis());
        } else if (calendar.after(end)) {
            calendar.setTimeInMillis(end.getTimeInMillis());
        }
    }

    /** Each wheel's bounds: the field's own, narrowed by the range while the fields before it sit at its ends. */
    private void fitWheels(Calendar picked, NumberPicker[] wheels) {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int value = get(picked, i);
            int min = i == 0 ? get(start, 0) : i <= 2 ? 1 : 0;
            int max = i == 0 ? get(end, 0) : i == 1 ? 12 : i == 2
                    ? picked.getActualMaximum(Calendar.DAY_OF_MONTH) : i == 3 ? 23 : 59;
            if (atStart) {
                min = Math.max(min, get(start, i));
            }
            if (atEnd) {
                max = Math.min(max, get(end, i));
            }
            atStart = atStart && value == get(start, i);
            atEnd = atEnd && value == get(end, i);
            NumberPicker wheel = wheels[i];
            if (wheel != null) {
                if (min > wheel.getMaxValue()) {
                    wheel.setMaxValue(max);
                    wheel.setMinValue(min);
                } else {
                    wheel.setMinValue(min);
                    wheel.setMaxValue(max);
                }
                wheel.setValue(value);
            }
        }
    }
}
