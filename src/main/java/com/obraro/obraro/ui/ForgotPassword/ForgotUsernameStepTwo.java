/*
 * Collects the phone number or email address for username recovery and passes it to the host's
 * confirmation dialog. As in the next step, the recovery method is kept in both a field and the
 * arguments bundle; onCreate restores it when needed and picks the title from it. onViewCreated
 * sets the click listener and adapts the input field, label, submit text and country code view to
 * the method, which also attaches the host's watcher. It then builds the customer service hint
 * link and last asks the host to set the submit button state. Submitting rejects empty input with
 * a toast chosen by the method.
 */
package com.obraro.obraro.ui.ForgotPassword;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import com.obraro.obraro.R;
import com.obraro.obraro.baseclass.AbsFragment;
import com.obraro.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.object.RECOVERY_METHOD;
import com.obraro.obraro.ui.webviewbased.CSWebViewActivity;
import com.obraro.obraro.util.Util;

public class ForgotUsernameStepTwo extends AbsFragment {
    private ViewBinding binding;
    private RECOVERY_METHOD recoverMethod;

    /**
     * The finder calls are field initializers, so they run after super has handled the layout id;
     * each reference is final and fixed for the life of the binding.
     */
    private class ViewBinding extends AbsViewBindings<PasswordRecoveryActivity> {
        private final AppCompatEditText recoverUsernameMethodEditText = (AppCompatEditText) findViewById(R.id.recoverUsernameMethodEditText);
        private final TextView forgotUsernameStepTwoCs = (TextView) findViewById(R.id.forgotUsernameStepTwoCs);
        private final TextView forgotUsernameStepTwoMethod = (TextView) findViewById(R.id.forgotUsernameStepTwoMethod);
        private final TextView recoverUsernameMethodCountryCode = (TextView) findViewById(R.id.recoverUsernameMethodCountryCode);
        private final TextView recoverUsernameSubmitText = (TextView) findViewById(R.id.recoverUsernameSubmitText);
        private final LinearLayout recoverUsernameStepTwoSubmitButton = (LinearLayout) findViewById(R.id.recoverUsernameStepTwoSubmitButton);

        public ViewBinding(Fragment host, ViewGroup vg, int layout) {
            super(host, vg, layout);
        }
    }

    /**
     * The field is set for immediate use, and the same value goes into the arguments bundle
     * because a fragment rebuilt by the system keeps its arguments but not this field.
     */
    public static ForgotUsernameStepTwo newInstance(RECOVERY_METHOD recoverMethod) {
        Bundle args = new Bundle();
        ForgotUsernameStepTwo fragment = new ForgotUsernameStepTwo();
        fragment.setRecoverMethod(recoverMethod);
        args.putSerializable("recoverMethod", recoverMethod);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View findViewById(LayoutInflater inflater, ViewGroup container) {
        binding = new ViewBinding(this, container, R.layout.fragment_forgot_username_step_two);
        return binding.getRootView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to the bundle key written by newInstance when the field was reset by
        // recreation.
        if (recoverMethod == null && getArguments() != null) {
            recoverMethod = (RECOVERY_METHOD) getArguments().getSerializable("recoverMethod");
        }
        // SMS picks the SMS step title, and any other method picks the email one.
        this.setTitle(getString(recoverMethod.equals(RECOVERY_METHOD.SMS) ? R.string.forgot_password_step2_sms_title : R.string.forgot_password_step2_email_title));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the title to the host's action bar on every resume.
        this.getHostActivity().setActionBarTitle(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The button state is set last, after updateRecoverMethod has cleared the field and
        // attached the watcher, so it reflects the emptied field.
        this.setupListener();
        updateRecoverMethod();
        this.setupForgotPasswordHintCs();
        getHostActivity().updateSubmitButtonState(binding.recoverUsernameMethodEditText, binding.recoverUsernameStepTwoSubmitButton);
    }

    private void updateRecoverMethod() {
        // With no method, nothing is configured and no watcher is attached, so the layout's own
        // defaults stay in place.
        if (this.recoverMethod == null) {
            return;
        }

        SpannableString phoneLabel = new SpannableString(getResources().getString(R.string.forgot_username_phone_label));
        SpannableString emailLabel = new SpannableString(getResources().getString(R.string.forgot_username_email_label));
        // Only the last character of each label is coloured red, so neither label string may be
        // empty.
        phoneLabel.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), phoneLabel.length()-1, phoneLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        emailLabel.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), emailLabel.length()-1, emailLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        switch (recoverMethod) {
            case SMS:
                // The field is cleared before the watcher is attached below, so the clear fires no
                // watcher callback.
                binding.recoverUsernameMethodEditText.setText("");
                binding.recoverUsernameMethodEditText.setHint(getString(R.string.forgot_username_phone_hint));
                // A number-only keyboard is used for the phone number; the country code view is
                // shown only in this branch.
                binding.recoverUsernameMethodEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                binding.forgotUsernameStepTwoMethod.setText(phoneLabel);
                binding.recoverUsernameSubmitText.setText(getString(R.string.forgot_username_submit_sms_text));
                binding.recoverUsernameMethodCountryCode.setVisibility(View.VISIBLE);
                break;
            case EMAIL:
                binding.recoverUsernameMethodEditText.setText("");
                binding.recoverUsernameMethodEditText.setHint(getString(R.string.forgot_username_email_hint));
                binding.recoverUsernameMethodEditText.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                binding.forgotUsernameStepTwoMethod.setText(emailLabel);
                binding.recoverUsernameSubmitText.setText(getString(R.string.forgot_password_submit_email_text));
                // Email addresses carry no country code, so the view is removed from the layout
                // rather than just hidden.
                binding.recoverUsernameMethodCountryCode.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // Each call adds one more watcher; onViewCreated makes one call per view creation.
        binding.recoverUsernameMethodEditText.addTextChangedListener(getHostActivity().setTextWatcher(binding.recoverUsernameMethodEditText,binding.recoverUsernameStepTwoSubmitButton));
    }

    private void setupListener() {
        binding.recoverUsernameStepTwoSubmitButton.setOnClickListener(v -> {
            // Ignores taps that arrive after the fragment has left its activity, when
            // getHostActivity would return null.
            if (getActivity() == null) return;

            if (this.checkData()) {
                // Both branches pass the trimmed input and an empty third argument; a method other
                // than EMAIL or SMS does nothing on submit.
                if (recoverMethod.equals(RECOVERY_METHOD.EMAIL)) {
                    String emailStr = binding.recoverUsernameMethodEditText.getText().toString().trim();
                    getHostActivity().showConfirmationOtpDialog(recoverMethod, emailStr, "");
                } else if (recoverMethod.equals(RECOVERY_METHOD.SMS)) {
                    String phoneNumber = binding.recoverUsernameMethodEditText.getText().toString().trim();
                    getHostActivity().showConfirmationOtpDialog(recoverMethod, phoneNumber, "");
                }
            }
        });
    }

    private boolean checkData() {
        String previous = binding.recoverUsernameMethodEditText.getText().toString().trim();

        if (TextUtils.isEmpty(previous)) {
            // For example, an SMS flow with a blank field shows the phone-empty message, while any
            // other method shows the email-empty message.
            this.setToast(getString(this.recoverMethod.equals(RECOVERY_METHOD.SMS) ? R.string.forgot_password_phone_empty : R.string.forgot_password_email_empty), false);
            return false;
        }
        return true;
    }

    private void setRecoverMethod(RECOVERY_METHOD method) {
        this.recoverMethod = method;
    }

    /**
     * The cast is unchecked: it returns null when the fragment is detached and throws if another
     * activity hosts it.
     */
    private PasswordRecoveryActivity getHostActivity() {
        return (PasswordRecoveryActivity) getActivity();
    }

    private void setupForgotPasswordHintCs() {
        SpannableString spannableString = new SpannableString(getResources().getString(R.string.forgot_password_hint));
        // The customer service part of the hint opens the CS page
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                intentToNextClass(CSWebViewActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Removes the link underline so the range is shown only by its colour span.
                ds.setUnderlineText(false);
            }
        };
        // These fixed indexes require the hint resource to be at least 112 characters long, or
        // setSpan throws; the click and primary colour spans share the range 96 to 112.
        spannableString.setSpan(clickableSpan, 96, 112, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), 10, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.primary_color)), 96, 112, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.forgotUsernameStepTwoCs.setText(spannableString);
        binding.forgotUsernameStepTwoCs.setMovementMethod(LinkMovementMethod.getInstance());
        // The movement method makes the span clickable, and the transparent highlight stops a tap
        // from shading the text.
        binding.forgotUsernameStepTwoCs.setHighlightColor(Color.TRANSPARENT);

        ViewGroup.LayoutParams lp = binding.forgotUsernameStepTwoCs.getLayoutParams();
        // The screen width is multiplied before the division so integers keep precision: a 1080 px
        // screen at density 3 gives 1080*8/10 - 3 = 861 px.
        lp.width = Util.getScreenWidth(getContext()) * 8/10 - (int) (getResources().getDisplayMetrics().density * 1);
        binding.forgotUsernameStepTwoCs.setLayoutParams(lp);
    }
}
