/*
 * Combines three number wheels into one date control that keeps the day valid for the chosen year
 * and month. Any wheel change first recomputes the month's length, which may pull the day down,
 * and only then reports the date. setDate applies year, then month, then the month's length, then
 * the day. That order lets a day such as the 31st survive a move away from a shorter month.
 */
package com.obraro.obraro.ui.CustomDatePicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.obraro.obraro.databinding.LayoutDateBinding;

import java.util.Calendar;

/**
 * Day / month / year wheels (layout_date) that keep the day within the chosen month.
 */
public class DatePicker extends LinearLayout {

    /**
     * Reported after every wheel change, with the day already clamped to the chosen month's
     * length.
     */
    public interface OnDateSelectedListener {
        /**
         * @param month 1 to 12
         */
        void onDateSelected(int year, int month, int day);
    }

    /**
     * Set by init, which every constructor calls, so it is non-null once construction ends.
     */
    private LayoutDateBinding binding;
    private OnDateSelectedListener onDateSelectedListener;

    public DatePicker(Context context) {
        super(context);
        init(context);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DatePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // attachToRoot is true, so the inflated wheels become children of this LinearLayout.
        binding = LayoutDateBinding.inflate(LayoutInflater.from(context), this, true);

        binding.yearPickerLayoutDate.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged());
        binding.monthPickerLayoutDate.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged());
        binding.dayPickerLayoutDate.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged());

        // Starts on today's date; no listener is set yet, so nothing is reported.
        setDate(Calendar.getInstance());
    }

    /**
     * Clamping comes before the callback, so the listener never sees an impossible date: day 31
     * followed by a switch to month 4 is reported as day 30.
     */
    private void onWheelChanged() {
        updateMaxDay();
        if (onDateSelectedListener != null) {
            onDateSelectedListener.onDateSelected(getYear(), getMonth(), getDay());
        }
    }

    private void updateMaxDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Calendar months count from 0, so month 4 here becomes index 3. clear() drops the current
        // time fields, so only year, month and day 1 decide the maximum, e.g. 29 for February in a
        // leap year and 28 otherwise.
        calendar.set(getYear(), getMonth() - 1, 1);
        binding.dayPickerLayoutDate.setMaxDay(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public void setOnDateSelectedListener(OnDateSelectedListener onDateSelectedListener) {
        this.onDateSelectedListener = onDateSelectedListener;
    }

    /**
     * Shows the given date without notifying the listener.
     */
    public void setDate(Calendar date) {
        binding.yearPickerLayoutDate.setSelectedYear(date.get(Calendar.YEAR));
        // Calendar.MONTH is 0-based and the month wheel is 1-based.
        binding.monthPickerLayoutDate.setSelectedMonth(date.get(Calendar.MONTH) + 1);
        // The day wheel's maximum must match the target month before the day is set: if the wheels
        // showed February (maximum 28), setting the 31st of March first would clamp the day to 28.
        updateMaxDay();
        binding.dayPickerLayoutDate.setSelectedDay(date.get(Calendar.DAY_OF_MONTH));
    }

    public int getYear() {
        return binding.yearPickerLayoutDate.getSelectedYear();
    }

    /**
     * @return 1 to 12
     */
    public int getMonth() {
        return binding.monthPickerLayoutDate.getSelectedMonth();
    }

    public int getDay() {
        return binding.dayPickerLayoutDate.getSelectedDay();
    }
}
