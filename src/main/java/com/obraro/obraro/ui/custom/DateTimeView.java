/*
 * A compound layout that shows a date and a time in two text views by splitting one string on a
 * space. It can also hold a Calendar, which is only stored and returned and never shown.
 */
package com.obraro.obraro.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obraro.obraro.R;

import java.util.Calendar;

public class DateTimeView extends LinearLayout {
    private TextView dateTextview;
    private TextView timeTextview;
    private Calendar mCalendar = null;

    public DateTimeView(Context context) {
        super(context);
        initializeViews(context);
    }

    public DateTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeViews(context);
    }

    public DateTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeViews(context);
    }

    /**
     * Inflates the layout into this view itself, so the two text views are its children and can be
     * found here.
     */
    private void initializeViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.customview_date_time_view, this);
        this.dateTextview = (TextView) findViewById(R.id.dateTextview);
        this.timeTextview = (TextView) findViewById(R.id.timeTextview);
    }

    public Calendar getCalendar() {
        return mCalendar;
    }

    public void setCalendar(Calendar mCalendar) {
        this.mCalendar = mCalendar;
    }

    public void setDateString(String dateString) {
        // The string must not be null. Example: "A B" puts "A" in the date view and "B" in the
        // time view. "A B C", "A" and a string with two spaces in a row do not give exactly two
        // parts, so both views are cleared.
        String [] dateStrings = dateString.split(" ");

        if (dateStrings.length == 2) {
            this.dateTextview.setText(dateStrings[0]);
            this.timeTextview.setText(dateStrings[1]);
        } else {
            this.dateTextview.setText("");
            this.timeTextview.setText("");
        }
    }
}
