/*
 * Compound view that shows either a hint text or a divider line, never both; setText switches to
 * text mode, and setWhiteBackground restyles only the text.
 */
package com.obraro.obraro.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obraro.obraro.R;

public class RegistrationHintText extends LinearLayout {
    private View registrationDivider;
    private TextView registrationHintTextView;

    public RegistrationHintText(Context context) {
        super(context);
        initView(context);
    }

    public RegistrationHintText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }

    public RegistrationHintText(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (layoutInflater == null)
            return;

        // Inflated with no parent and then added, so this LinearLayout holds the inflated root as
        // its only child.
        View observableView = layoutInflater.inflate(R.layout.customview_registration_hint_text, null);

        registrationHintTextView = observableView.findViewById(R.id.registrationHintTextView);
        registrationDivider = observableView.findViewById(R.id.registrationDivider);

        addView(observableView);
    }

    /**
     * Only the text view gets the background, not the divider or this container.
     */
    public void setWhiteBackground() {
        registrationHintTextView.setBackgroundResource(R.drawable.app_bg_bottom_rounded_white_alpha);
    }

    /**
     * The two views are toggled as opposites: true shows only the divider, and false shows only
     * the hint text.
     */
    public void showDivider(boolean show) {
        registrationDivider.setVisibility(show ? VISIBLE : GONE);
        registrationHintTextView.setVisibility(show ? GONE : VISIBLE);
    }

    /**
     * Switching to text mode first means that setting a hint always hides the divider, even after
     * an earlier showDivider(true).
     */
    public void setText(String text) {
        showDivider(false);
        registrationHintTextView.setText(text);
    }
}
