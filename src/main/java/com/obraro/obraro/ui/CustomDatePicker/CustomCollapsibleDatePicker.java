package com.obraro.obraro.ui.CustomDatePicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.obraro.obraro.databinding.CustomviewCustomCollapsibleDatepickerBinding;

import java.util.Calendar;

/**
 * Date wheels shown over the page to pick the start or the end of a date range.
 * Every turn of a wheel reports the date; tapping the dimmed overlay closes the picker.
 */
public class CustomCollapsibleDatePicker extends RelativeLayout {

    public interface OnDateSelectedListener {
        void onDateSelected(Calendar selectedDate);
    }

    private CustomviewCustomCollapsibleDatepickerBinding binding;
    private final Calendar startDateCalendar = Calendar.getInstance();
    private final Calendar endDateCalendar = Calendar.getInstance();
    private boolean pickingStartDate = true;
    private OnDateSelectedListener onDateSelectedListener;

    public CustomCollapsibleDatePicker(Context context) {
        super(context);
        init(context);
    }

    public CustomCollapsibleDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomCollapsibleDatePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        binding = CustomviewCustomCollapsibleDatepickerBinding.inflate(LayoutInflater.from(context), this, true);

        setStartOfDay(startDateCalendar);
        setEndOfDay(endDateCalendar);

        binding.collapsibleLayoutOverlay.setOnClickListener(v -> collapse());
        binding.customDatePickerSelectorFrame.setOnClickListener(v -> {
        });
        binding.customDatePicker.setOnDateSelectedListener(this::onWheelDateSelected);

        setVisibility(GONE);
    }

    private void onWheelDateSelected(int year, int month, int day) {
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.clear();
        selectedDate.set(year, month - 1, day);
        if (pickingStartDate) {
            setStartOfDay(selectedDate);
        } else {
            setEndOfDay(selectedDate);
        }
        if (onDateSelectedListener != null) {
            onDateSelectedListener.onDateSelected(selectedDate);
        }
    }

    /**
     * Opens the picker on the start date (true) or on the end date (false);
     * asking again for the date already shown closes it.
     */
    public void expand(boolean isStartDate) {
        if (getVisibility() == VISIBLE && pickingStartDate == isStartDate) {
            collapse();
            return;
        }
        pickingStartDate = isStartDate;
        binding.customDatePicker.setDate(isStartDate ? startDateCalendar : endDateCalendar);
        setVisibility(VISIBLE);
        bringToFront();
    }

    public void collapse() {
        setVisibility(GONE);
    }


    public void setOnDateSelectedListener(OnDateSelectedListener onDateSelectedListener) {
        this.onDateSelectedListener = onDateSelectedListener;
    }

    /**
     * Keeps the given day as the start of the range (00:00:00) and returns it.
     */
    public Calendar setStartDateCalendar(Calendar calendar) {
        startDateCalendar.setTimeInMillis(calendar.getTimeInMillis());
        setStartOfDay(startDateCalendar);
        return getStartDateCalendar();
    }

    /**
     * Keeps the given day as the end of the range (23:59:59) and returns it.
     */
    public Calendar setEndDateCalendar(Calendar calendar) {
        endDateCalendar.setTimeInMillis(calendar.getTimeInMillis());
        setEndOfDay(endDateCalendar);
        return getEndDateCalendar();
    }

    public Calendar getStartDateCalendar() {
        return (Calendar) startDateCalendar.clone();
    }

    public Calendar getEndDateCalendar() {
        return (Calendar) endDateCalendar.clone();
    }

    private static void setStartOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    private static void setEndOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 0);
    }
}
