/*
 * Provides a month wheel for DatePicker that shows the values 1 to 12 as two digits. The values
 * match the 1-based months that DatePicker reports.
 */
package com.obraro.obraro.ui.CustomDatePicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.Locale;

/**
 * Wheel of months, 1 to 12.
 */
public class MonthPicker extends NumberPicker {

    public MonthPicker(Context context) {
        super(context);
        init();
    }

    public MonthPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MonthPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The range starts at 1, not Calendar's 0-based index; DatePicker adds or subtracts 1 when
        // it converts.
        setMinValue(1);
        setMaxValue(12);
        // Pads single digits, so month 3 is shown as "03".
        setFormatter(value -> String.format(Locale.getDefault(), "%02d", value));
        // Keeps the inner text field from taking focus, so the month changes only by scrolling.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    /**
     * @return the selected month, 1 to 12
     */
    public int getSelectedMonth() {
        return getValue();
    }

    public void setSelectedMonth(int month) {
        setValue(month);
    }
}
