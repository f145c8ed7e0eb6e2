/*
 * Provides a year wheel whose default range ends at the current year, taken once when the wheel is
 * built. A year set from code outside that range widens the range instead of being clamped.
 */
package com.obraro.obraro.ui.CustomDatePicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Wheel of years, from ten years back up to the current year.
 */
public class YearPicker extends NumberPicker {

    /**
     * With the current year Y, the default range is Y-10 to Y, eleven values.
     */
    private static final int YEARS_BACK = 10;

    public YearPicker(Context context) {
        super(context);
        init();
    }

    public YearPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public YearPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        setMinValue(currentYear - YEARS_BACK);
        setMaxValue(currentYear);
        setValue(currentYear);
        // Without wrapping, scrolling past the current year stops there instead of jumping to the
        // oldest year.
        setWrapSelectorWheel(false);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public int getSelectedYear() {
        return getValue();
    }

    public void setSelectedYear(int year) {
        // The range is widened before setValue so the value fits: a year fifteen back lowers the
        // minimum to that year, and one ahead raises the maximum.
        if (year < getMinValue()) {
            setMinValue(year);
        } else if (year > getMaxValue()) {
            setMaxValue(year);
        }
        setValue(year);
    }
}
