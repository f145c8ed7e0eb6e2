package com.obraro.obraro.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

public class CustomSpinner extends Spinner {
    public CustomSpinner(Context context) {
        super(context);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setSelection(int position, boolean animate) {
        boolean sameSelected = position == this.getSelectedItemPosition();
        super.setSelection(position, animate);
        if (sameSelected && this.getOnItemSelectedListener() != null) {
            // Spinner does not call the OnItemSelectedListener if the same item is selected, so do it manually now
            this.getOnItemSelectedListener().onItemSelected(this, this.getSelectedView(), position, this.getSelectedItemId());
        }
    }

    @Override
    public void setSelection(int position) {
        boolean sameSelected = position == this.getSelectedItemPosition();
        super.setSelection(position);
        if (sameSelected && this.getOnItemSelectedListener() != null) {
            // Spinner does not call the OnItemSelectedListener if the same item is selected, so do it manually now
            this.getOnItemSelectedListener().onItemSelected(this, this.getSelectedView(), position, this.getSelectedItemId());
        }
    }
}
