/*
 * Keeps a start and end day for a query range, shows both as yyyy-MM-dd in two tappable toggles,
 * and passes them to a CustomCollapsibleDatePicker attached after construction. Tapping a toggle
 * records in datePickerType which end is being edited and opens the picker. The picker's selection
 * callback checks the three-month limit against the other end, stores the new day, pulls the other
 * end along if the pair would cross, and refreshes the labels. attachWithCollapsibleLayout must
 * run before the toggles respond or setStartEndDateCalendar is called.
 */
package com.obraro.obraro.ui.custom;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obraro.obraro.R;
import com.obraro.obraro.ui.CustomDatePicker.CustomCollapsibleDatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 *  Start / end date selector that drives a collapsible date picker.
 *  The selected range is limited to three months.
 */
public class CollapsibleDatePickerSelector extends RelativeLayout {

    /**
     * Receives each date the picker reports and which end was being edited; it is called before
     * the range check, so it also hears picks that are then rejected.
     */
    public interface TraceOnDateSelectedListener {
        void onDateSelected(Calendar calendar, DatePickerType datePickerType);
    }

    public enum DatePickerType {
        START_DATE, END_DATE
    }

    /**
     * Snapshot of the time the view was built; only its year, month and day are used, to seed the
     * initial range.
     */
    private Calendar tempDateCalendar = Calendar.getInstance();
    /**
     * Range start, first set to today at 00:00:00; accepted picks replace it with the calendar the
     * picker's setter returns.
     */
    private Calendar startDateCalendar = Calendar.getInstance();
    /**
     * Range end, first set to today at 23:59:59 and replaced the same way as the start.
     */
    private Calendar endDateCalendar = Calendar.getInstance();

    private LinearLayout startDateToggle;
    private LinearLayout endDateToggle;

    private TextView startDateTextView;
    private TextView endDateTextView;

    private CustomCollapsibleDatePicker customCollapsibleDatePicker;
    private TraceOnDateSelectedListener traceOnDateSelectedListener;
    /**
     * Which end the open picker edits; the toggle click handlers set it before expanding the
     * picker.
     */
    private DatePickerType datePickerType;

    public CollapsibleDatePickerSelector(Context context) {
        super(context);
        onCreate(context);
    }

    public CollapsibleDatePickerSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        onCreate(context);
    }

    public CollapsibleDatePickerSelector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onCreate(context);
    }

    public CollapsibleDatePickerSelector(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setTraceOnDateSelectedListener(TraceOnDateSelectedListener traceOnDateSelectedListener) {
        this.traceOnDateSelectedListener = traceOnDateSelectedListener;
    }

    public void setDatePickerType(DatePickerType datePickerType) {
        this.datePickerType = datePickerType;
    }

    public DatePickerType getDatePickerType() {
        return datePickerType;
    }

    /**
     * Inflates the layout into this view and binds the toggles and labels; if no inflater is
     * returned, nothing is bound and the method stops early. The context is cast to Activity, so
     * it must be one.
     */
    private void onCreate(Context context) {
        LayoutInflater vi = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (vi == null) {
            return;
        }

        vi.inflate(R.layout.customview_collapsible_date_picker_selector, this);
        startDateToggle = findViewById(R.id.startDateToggle);
        endDateToggle = findViewById(R.id.endDateToggle);

        startDateTextView = findViewById(R.id.startDateTextView);
        endDateTextView = findViewById(R.id.endDateTextView);

        String activityTitle = ((Activity) context).getTitle().toString();

        if (activityTitle.equals("我的投注")) {

        } else if (activityTitle.equals("交易记录")) {

        }

        // Order matters: the calendars must hold today's bounds before updateToggle formats them
        // into the text views bound above.
        setupStartEndDates();
        setupDatePickerSelector();
        updateToggle();
    }

    /**
     * Makes the initial range one whole day, today from 00:00:00 to 23:59:59, so a view built at
     * 14:30 still covers the full day.
     */
    private void setupStartEndDates() {
        startDateCalendar.set(
                tempDateCalendar.get(Calendar.YEAR),
                tempDateCalendar.get(Calendar.MONTH),
                tempDateCalendar.get(Calendar.DAY_OF_MONTH),
                0,
                0,
                0);

        endDateCalendar.set(
                tempDateCalendar.get(Calendar.YEAR),
                tempDateCalendar.get(Calendar.MONTH),
                tempDateCalendar.get(Calendar.DAY_OF_MONTH),
                23,
                59,
                59);
    }

    /**
     * Rewrites both labels from the current calendars; runs after setup, after each accepted pick
     * and after setStartEndDateCalendar.
     */
    private void updateToggle() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        startDateTextView.setText(dateFormat.format(startDateCalendar.getTime()));
        endDateTextView.setText(dateFormat.format(endDateCalendar.getTime()));
    }

    /**
     * Gives the picker the current range and installs the selection callback; a null picker is
     * ignored, leaving the toggles inert because their handlers check the same field.
     */
    public void attachWithCollapsibleLayout(Context context,
                                            CustomCollapsibleDatePicker customCollapsibleDatePicker) {

        if (customCollapsibleDatePicker != null) {
            this.customCollapsibleDatePicker = customCollapsibleDatePicker;

            this.customCollapsibleDatePicker.setStartDateCalendar(startDateCalendar);
            this.customCollapsibleDatePicker.setEndDateCalendar(endDateCalendar);

            this.customCollapsibleDatePicker.setOnDateSelectedListener(selectedDate -> {

                traceOnDateSelectedListener.onDateSelected(selectedDate, datePickerType);

                if (datePickerType.equals(DatePickerType.START_DATE)) {
                    // True means the pick falls more than three months before the current end, so
                    // it is dropped with a toast and neither field nor label changes.
                    if (isStartDateValid(selectedDate)) {
                        Toast.makeText(getContext(), "查询范围超过三月!", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        startDateCalendar = this.customCollapsibleDatePicker.setStartDateCalendar(selectedDate);

                        // Keeps start no later than end: a start picked after the current end
                        // moves the end onto that start, giving a one-day range.
                        if (startDateCalendar.getTimeInMillis() > this.customCollapsibleDatePicker.getEndDateCalendar().getTimeInMillis()) {
                            endDateCalendar = this.customCollapsibleDatePicker.setEndDateCalendar(startDateCalendar);
                        } else {
                            endDateCalendar = this.customCollapsibleDatePicker.getEndDateCalendar();
                        }
                    }
                } else {
                    // Mirror of the start branch: true means the end lies more than three months
                    // after the current start.
                    if (isEndDateValid(selectedDate)) {
                        Toast.makeText(getContext(), "查询范围超过三月!", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        endDateCalendar = this.customCollapsibleDatePicker.setEndDateCalendar(selectedDate);

                        // An end picked before the current start pulls the start onto it, so the
                        // range never inverts.
                        if (endDateCalendar.getTimeInMillis() < this.customCollapsibleDatePicker.getStartDateCalendar().getTimeInMillis()) {
                            startDateCalendar = this.customCollapsibleDatePicker.setStartDateCalendar(endDateCalendar);
                        } else {
                            startDateCalendar = this.customCollapsibleDatePicker.getStartDateCalendar();
                        }
                    }
                }

                // Only accepted picks reach this point; rejected ones returned before touching the
                // fields.
                updateToggle();
            });
        }
    }

    /**
     * Builds the earliest allowed start from the end's day at 00:00:00 minus three calendar
     * months; for example, an end on the 15th of month 6 gives a limit on the 15th of month 3.
     * Calendar.add clamps the day, so a day 31 end whose third-earlier month is shorter gives a
     * limit on that month's last day.
     */
    private boolean isStartDateValid(Calendar startDate) {
        // True when the date lies more than three months before the end date
        Calendar validStartCalendar = Calendar.getInstance();

        validStartCalendar.set(
                endDateCalendar.get(Calendar.YEAR),
                endDateCalendar.get(Calendar.MONTH),
                endDateCalendar.get(Calendar.DAY_OF_MONTH),
                0,
                0,
                0);

        validStartCalendar.add(Calendar.MONTH, -3);

        return startDate.before(validStartCalendar);
    }

    /**
     * Builds the latest allowed end from the start's day at 23:59:59 plus three months, so a start
     * on the 10th of month 2 still allows any time on the 10th of month 5.
     */
    private boolean isEndDateValid(Calendar endDate) {
        // True when the date lies more than three months after the start date
        Calendar validEndCalendar = Calendar.getInstance();

        validEndCalendar.set(
                startDateCalendar.get(Calendar.YEAR),
                startDateCalendar.get(Calendar.MONTH),
                startDateCalendar.get(Calendar.DAY_OF_MONTH),
                23,
                59,
                59);

        validEndCalendar.add(Calendar.MONTH, +3);

        return endDate.after(validEndCalendar);
    }

    /**
     * The start toggle opens the picker with true and the end toggle with false; taps do nothing
     * until a picker is attached.
     */
    private void setupDatePickerSelector() {
        startDateToggle.setOnClickListener(v -> {
            if (customCollapsibleDatePicker != null) {
                datePickerType = DatePickerType.START_DATE;
                setDatePickerType(datePickerType);
                customCollapsibleDatePicker.expand(true);
            }
        });

        endDateToggle.setOnClickListener(v -> {
            if (customCollapsibleDatePicker != null) {
                datePickerType = DatePickerType.END_DATE;
                setDatePickerType(datePickerType);
                customCollapsibleDatePicker.expand(false);
            }
        });
    }

    /**
     * Copies only year, month and day into the existing field calendars, keeping their time of
     * day, while the picker gets the caller's own instances. The values are taken as given, and
     * the picker must already be attached, since it is used without a check.
     */
    public void setStartEndDateCalendar(Calendar startDateCalendar, Calendar endDateCalendar) {
        this.startDateCalendar.set(startDateCalendar.get(Calendar.YEAR), startDateCalendar.get(Calendar.MONTH), startDateCalendar.get(Calendar.DAY_OF_MONTH));
        this.endDateCalendar.set(endDateCalendar.get(Calendar.YEAR), endDateCalendar.get(Calendar.MONTH), endDateCalendar.get(Calendar.DAY_OF_MONTH));
        customCollapsibleDatePicker.setStartDateCalendar(startDateCalendar);
        customCollapsibleDatePicker.setEndDateCalendar(endDateCalendar);
        updateToggle();
    }

    /**
     * Returns the live field, not a copy, so changing it alters this view's range without
     * refreshing the labels.
     */
    public Calendar getStartDateCalendar() {
        return startDateCalendar;
    }

    public Calendar getEndDateCalendar() {
        return endDateCalendar;
    }

}
