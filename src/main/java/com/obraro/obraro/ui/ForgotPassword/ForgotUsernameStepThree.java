/*
 * Shows the last step of username recovery: a masked code field, a label whose last character is
 * red, and a hint where one fixed character range opens the customer service web page. The
 * recovery method comes from newInstance and is kept in both a field and the arguments bundle.
 * When the field is empty, onCreate reloads the method from the bundle and uses it to pick the
 * title. onViewCreated wires the submit button, which rejects an empty code and otherwise hands
 * the trimmed code to the host activity's email or phone request. It also ties the field to the
 * host's text watcher.
 */
package com.obraro.obraro.ui.ForgotPassword;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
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

public class ForgotUsernameStepThree extends AbsFragment {
    private ViewBinding binding;
    private RECOVERY_METHOD recoverMethod;

    /**
     * The view lookups are field initializers, and Java runs those only after the AbsViewBindings
     * constructor returns, so they see what the superclass built from the layout id passed to
     * super.
     */
    private class ViewBinding extends AbsViewBindings<PasswordRecoveryActivity> {
        private AppCompatEditText recoverUsernameOtpEditTextStepThree = (AppCompatEditText) findViewById(R.id.recoverUsernameOtpEditTextStepThree);
        private LinearLayout recoverUsernameSubmitButtonStepThree = (LinearLayout) findViewById(R.id.recoverUsernameSubmitButtonStepThree);
        private TextView forgotUsernameStepThreeCs = (TextView) findViewById(R.id.forgotUsernameStepThreeCs);
        private TextView recoverUsernameLabelOtp = (TextView) findViewById(R.id.recoverUsernameLabelOtp);

        public ViewBinding(Fragment host, ViewGroup vg, int layout) {
            super(host, vg, layout);

        }
    }

    /**
     * The field gives immediate use, while the bundle entry under "recoverMethod" survives when
     * the system recreates the fragment, which resets the field.
     */
    public static ForgotUsernameStepThree newInstance(RECOVERY_METHOD recoverMethod) {
        Bundle args = new Bundle();
        ForgotUsernameStepThree fragment = new ForgotUsernameStepThree();
        fragment.setRecoverMethod(recoverMethod);
        args.putSerializable("recoverMethod", recoverMethod);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View findViewById(LayoutInflater inflater, ViewGroup container) {
        binding = new ViewBinding(this, container, R.layout.fragment_forgot_username_step_three);
        return binding.getRootView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the field is null, so the method is read back from the same key that
        // newInstance wrote.
        if (recoverMethod == null && getArguments() != null) {
            recoverMethod = (RECOVERY_METHOD) getArguments().getSerializable("recoverMethod");
        }
        // SMS selects the SMS title, and any other method selects the email title.
        this.setTitle(getString(recoverMethod.equals(RECOVERY_METHOD.SMS) ? R.string.forgot_username_step3_sms_title : R.string.forgot_username_step3_email_title));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pushes the title set in onCreate to the host's action bar each time the fragment comes
        // back to the foreground.
        this.getHostActivity().setActionBarTitle(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupHintText();
        binding.recoverUsernameSubmitButtonStepThree.setOnClickListener(v -> {
            // The trimmed code is sent as is; checkOTP reads and trims the field again only to
            // reject an empty value.
            String OTP = binding.recoverUsernameOtpEditTextStepThree.getText().toString().trim();

            if (checkOTP()) {
                // Only EMAIL goes to the email request; every other method, SMS included, goes to
                // the phone request.
                if (recoverMethod.equals(RECOVERY_METHOD.EMAIL)) {
                    getHostActivity().requestUsernameByEmailRx(OTP);
                } else {
                    getHostActivity().requestUsernameByPhoneRx(OTP);
                }
            }
        });
        this.setupForgotPasswordHintCs();
        // A text watcher only reacts to later edits, so the following call sets the button state
        // once for whatever the field holds now.
        binding.recoverUsernameOtpEditTextStepThree.addTextChangedListener(getHostActivity().setTextWatcher(binding.recoverUsernameOtpEditTextStepThree, binding.recoverUsernameSubmitButtonStepThree));
        getHostActivity().updateSubmitButtonState(binding.recoverUsernameOtpEditTextStepThree, binding.recoverUsernameSubmitButtonStepThree);
    }

    private boolean checkOTP() {
        String OTP = binding.recoverUsernameOtpEditTextStepThree.getText().toString().trim();
        // Input made only of spaces trims to empty, which shows a toast and blocks the request.
        if (TextUtils.isEmpty(OTP)) {
            this.setToast(getString(R.string.forgot_password_otp_empty), false);
            return false;
        }
        return true;
    }

    private void setRecoverMethod(RECOVERY_METHOD method) {
        this.recoverMethod = method;
    }

    /**
     * The cast is unchecked: it yields null once the fragment is detached and throws if a
     * different activity hosts it.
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
                // Turns off the default link underline so the span is marked only by its colour.
                ds.setUnderlineText(false);
            }
        };
        // The offsets are fixed indexes into the resource text, so that string must be at least
        // 112 characters long or setSpan throws; the click span and the colour span cover the same
        // range, 96 to 112.
        spannableString.setSpan(clickableSpan, 96, 112, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), 10, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.primary_color)), 96, 112, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.forgotUsernameStepThreeCs.setText(spannableString);
        // LinkMovementMethod is what routes taps to the clickable span; the transparent highlight
        // hides the shading it would draw over the tapped range.
        binding.forgotUsernameStepThreeCs.setMovementMethod(LinkMovementMethod.getInstance());
        binding.forgotUsernameStepThreeCs.setHighlightColor(Color.TRANSPARENT);
    }

    private void setupHintText() {
        binding.recoverUsernameOtpEditTextStepThree.setTypeface(Typeface.DEFAULT);
        // Masks the entered code as dots; the typeface is set to the default just before this.
        binding.recoverUsernameOtpEditTextStepThree.setTransformationMethod(new PasswordTransformationMethod());

        SpannableString spannableString = new SpannableString(getResources().getString(R.string.forgot_username_otp_label));
        // Colours only the final character red, so the label string must not be empty.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), spannableString.length()-1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.recoverUsernameLabelOtp.setText(spannableString);
        ViewGroup.LayoutParams lp = binding.forgotUsernameStepThreeCs.getLayoutParams();
        // Multiplying before dividing keeps precision in integer arithmetic: a 1080 px screen at
        // density 3 gives 1080*8/10 - 3 = 861 px.
        lp.width = Util.getScreenWidth(getContext()) * 8/10 - (int) (getResources().getDisplayMetrics().density * 1);
        binding.forgotUsernameStepThreeCs.setLayoutParams(lp);
    }
}
