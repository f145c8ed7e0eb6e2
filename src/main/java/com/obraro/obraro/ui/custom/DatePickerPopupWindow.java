/*
 * Shows a date picker in a popup that slides up from the bottom of the activity's window and
 * slides away before it is dismissed. tempDateCalendar starts at the moment of construction and
 * follows each date change the picker reports. On confirm, tempDateCalendar and the START or END
 * type given to show are handed to the listener, then the popup closes. Instances are made only
 * through getInstance, which attaches the listener right after construction.
 */
package com.obraro.obraro.ui.custom;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.DatePicker;
import android.widget.PopupWindow;

import com.obraro.obraro.R;

import java.util.Calendar;

public class DatePickerPopupWindow extends PopupWindow implements View.OnClickListener {
    /**
     * The creation time sets the picker's initial date and its maximum, and the same object is
     * later updated in place and passed to the listener on confirm, not copied.
     */
    private Calendar tempDateCalendar = Calendar.getInstance();
    private OnPopupDatePickerClickListener onPopupDatePickerClickListener;
    private Context context;
    private DatePicker datePicker;
    /**
     * Stored by show so the confirm callback can tell the caller which date field the choice is
     * for.
     */
    private DatePickerType datePickerType;
    private DatePicker.OnDateChangedListener onDateChangedListener = new DatePicker.OnDateChangedListener() {
        @Override
        public void onDateChanged(DatePicker datePicker, int year, int month, int day) {
            tempDateCalendar.set(year, month, day);
        }
    };

    public static DatePickerPopupWindow getInstance(Context context, OnPopupDatePickerClickListener onPopupDatePickerListener) {
        DatePickerPopupWindow datePickerPopupWindow = new DatePickerPopupWindow(context);
        datePickerPopupWindow.setOnPopupDatePickerListener(onPopupDatePickerListener);
        return datePickerPopupWindow;
    }

    /**
     * initiateView must run before initDatePicker, because it is what finds the datePicker that
     * initDatePicker configures.
     */
    private DatePickerPopupWindow(Context context) {
        super(context);
        this.context = context;
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setBackgroundDrawable(null);
        initiateView();
        initDatePicker();
    }

    /**
     * The calendar must not be null. The context must be an Activity, because the popup is
     * anchored to that activity's decor view at the bottom edge.
     */
    public void show(Calendar calendar, DatePickerType datePickerType) {
        if (datePicker == null) {
            return;
        }

        this.datePickerType = datePickerType;

        int y = calendar.get(Calendar.YEAR);
        int m = calendar.get(Calendar.MONTH);
        int d = calendar.get(Calendar.DAY_OF_MONTH);
        datePicker.updateDate(y, m, d);

        this.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        showAnimation(true);
    }

    /**
     * Dismissal is deferred until the slide-out animation ends; see showAnimation.
     */
    private void closeWindow() {
        showAnimation(false);
    }

    @Override
    public void onClick(View v) {
        // Confirm has no break, so after notifying the listener it falls through to close the
        // window. Cancel and any other view, such as the root area outside the container, also
        // close it. Clicks on the container are consumed so taps inside the panel keep it open.
        switch (v.getId()) {
            case R.id.popupWindowConfirmButton:
                if (onPopupDatePickerClickListener != null) {
                    this.onPopupDatePickerClickListener.onDatePickerClick(this.tempDateCalendar, datePickerType);
                }
            case R.id.popupWindowCancelButton:
            default:
                closeWindow();
                break;
            case R.id.popupWindowContainer:
                break;
        }
    }

    private void initiateView() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.customview_datepicker_popup_window, null, false);
        datePicker = rootView.findViewById(R.id.popupWindowDatePicker);
        rootView.findViewById(R.id.popupWindowCancelButton).setOnClickListener(this);
        rootView.findViewById(R.id.popupWindowConfirmButton).setOnClickListener(this);
        rootView.findViewById(R.id.popupWindowContainer).setOnClickListener(this);
        // The root view's listener makes a tap on the area outside the container close the popup
        // through the default branch.
        rootView.setOnClickListener(this);
        this.setContentView(rootView);
    }

    private void showAnimation(boolean isShow) {
        TranslateAnimation translateAnimation;

        if (isShow) {
            // Slides the container up from one full height of itself below its final place to its
            // resting position over 200 ms.
            translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
            translateAnimation.setDuration(200);
            translateAnimation.setInterpolator(new AccelerateInterpolator());
        } else {
            // Slides the container down by its own full height; dismiss only runs from
            // onAnimationEnd, so the popup stays visible until the slide finishes.
            translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
            translateAnimation.setDuration(200);
            translateAnimation.setInterpolator(new AccelerateInterpolator());
            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    dismiss();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }

        // The animation starts only if the container exists; in the closing case, dismiss depends
        // on that animation ending.
        if (this.getContentView().findViewById(R.id.popupWindowContainer) != null) {
            this.getContentView().findViewById(R.id.popupWindowContainer).startAnimation(translateAnimation);
        }
    }

    private void initDatePicker() {
        Calendar calendar = Calendar.getInstance();
        // A fixed minimum date set through Calendar.set, where month 0 is January; the hour,
        // minute and second stay from now.
        calendar.set(2010, 0, 1);
        datePicker.setMinDate(calendar.getTimeInMillis());
        datePicker.setMaxDate(this.tempDateCalendar.getTimeInMillis());
        // Registers the listener that keeps tempDateCalendar in step with the date the picker
        // reports.
        datePicker.init(this.tempDateCalendar.get(Calendar.YEAR), this.tempDateCalendar
                .get(Calendar.MONTH), this.tempDateCalendar.get(Calendar.DAY_OF_MONTH), onDateChangedListener);
    }

    private void setOnPopupDatePickerListener(OnPopupDatePickerClickListener onPopupDatePickerListener) {
        this.onPopupDatePickerClickListener = onPopupDatePickerListener;
    }

    public enum DatePickerType {
        START,
        END
    }

    public interface OnPopupDatePickerClickListener {
        void onDatePickerClick(Calendar calendar, DatePickerType datePickerType);
    }
}
