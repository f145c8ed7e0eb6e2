/*
 * Provides a two-digit day wheel for DatePicker whose upper bound can shrink or grow with the
 * month. Requested days above the current bound are clamped rather than rejected.
 */
package com.obraro.obraro.ui.CustomDatePicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.Locale;

/**
 * Wheel of the days of one month; the last day follows the month shown by the other wheels.
 */
public class DayPicker extends NumberPicker {

    public DayPicker(Context context) {
        super(context);
        init();
    }

    public DayPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DayPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setMinValue(1);
        // 31 is only the starting bound, until DatePicker calls setMaxDay for the shown month.
        setMaxValue(31);
        // Pads single digits, so 5 is shown as "05".
        setFormatter(value -> String.format(Locale.getDefault(), "%02d", value));
        // Keeps the wheel's inner text field from taking focus, so values change only by
        // scrolling.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setMaxDay(int maxDay) {
        // The old value is captured and clamped before the bound changes: day 31 with maxDay 30
        // becomes 30, while day 12 stays 12.
        int selected = Math.min(getValue(), maxDay);
        setMaxValue(maxDay);
        setValue(selected);
    }

    public int getSelectedDay() {
        return getValue();
    }

    public void setSelectedDay(int day) {
        // Days beyond the current bound fall back to the last day, e.g. 31 becomes 30 in a 30-day
        // month.
        setValue(Math.min(day, getMaxValue()));
    }
}
