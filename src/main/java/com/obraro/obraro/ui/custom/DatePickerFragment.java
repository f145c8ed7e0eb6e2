/*
 * Shows a date-picking dialog that starts on the date passed in the arguments, or on today when
 * there are none, and that does not allow dates after the moment the dialog is created. The chosen
 * date is passed on to a listener set by the caller, if one is set.
 */
package com.obraro.obraro.ui.custom;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import com.obraro.obraro.R;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    /**
     * Held only in this field and not saved in the arguments, so if none is set the chosen date is
     * dropped.
     */
    private OnDateSetListener onDateSetListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // The month follows Calendar's zero-based numbering. If arguments exist but a key is
        // missing, Bundle.getInt returns 0 for it.
        Bundle bundle = getArguments();

        if (bundle != null) {
            year = bundle.getInt("year");
            month = bundle.getInt("month");
            day = bundle.getInt("day");
        }

        DatePickerDialog dialog = new DatePickerDialog(getContext(), R.style.AppDefault_AlertDialogTheme, this, year, month, day);
        DatePicker datePicker = dialog.getDatePicker();
        // The maximum comes from the creation-time Calendar, not from the arguments, so it is
        // always "now" whatever initial date is passed.
        datePicker.setMaxDate(c.getTimeInMillis());
        return dialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        if (onDateSetListener != null) {
            onDateSetListener.onDateSet(view, year, month, dayOfMonth);
        }
    }

    public void setOnDateSetListener(OnDateSetListener onDateSetListener) {
        this.onDateSetListener = onDateSetListener;
    }

    public interface OnDateSetListener {
        void onDateSet(DatePicker view, int year, int month, int dayOfMonth);
    }
}
