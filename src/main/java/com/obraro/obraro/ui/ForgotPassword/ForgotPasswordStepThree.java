/*
 * Final password-reset step: shows masked fields for a new password, its confirmation and a
 * one-time code, checks them locally, and passes the code and password to
 * PasswordRecoveryActivity. The recovery method comes in through newInstance and is kept both in a
 * field and in the arguments. In onCreate it picks the title, and on submit it picks which verify
 * call the host gets. findViewById builds the ViewBinding that onViewCreated and every helper
 * read, so binding is null until it has run. onViewCreated styles the labels and the
 * customer-service hint, then wires the submit button.
 */
package com.obraro.obraro.ui.ForgotPassword;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import com.obraro.obraro.R;
import com.obraro.obraro.baseclass.AbsFragment;
import com.obraro.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.object.RECOVERY_METHOD;
import com.obraro.obraro.ui.webviewbased.CSWebViewActivity;
import com.obraro.obraro.util.Util;

public class ForgotPasswordStepThree extends AbsFragment {
    /**
     * Set directly by newInstance; when the system recreates the fragment this field starts out
     * null and onCreate restores it from the "recoverMethod" argument.
     */
    private RECOVERY_METHOD recoverMethod;
    private ViewBinding binding;

    public static ForgotPasswordStepThree newInstance(RECOVERY_METHOD method){
        Bundle args = new Bundle();
        // onCreate reads this exact key back, so the two strings must stay identical.
        args.putSerializable("recoverMethod", method);

        ForgotPasswordStepThree fragment = new ForgotPasswordStepThree();
        fragment.setRecoverMethod(method);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View findViewById(LayoutInflater inflater, ViewGroup container) {
        binding = new ViewBinding(this, container, R.layout.fragment_forgot_password_step_three);
        return binding.getRootView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are only a fallback for a null field, so a fragment built by newInstance keeps
        // the value it was given.
        if (recoverMethod == null && getArguments() != null) {
            recoverMethod = (RECOVERY_METHOD) getArguments().getSerializable("recoverMethod");
        }

        // SMS selects the SMS title and every other method selects the email title; the title is
        // only stored here and reaches the action bar in onResume.
        setTitle(getString(recoverMethod.equals(RECOVERY_METHOD.SMS) ? R.string.forgot_password_step2_sms_title : R.string.forgot_password_step2_email_title));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied again on every resume, so returning to this step from another screen puts its
        // title back in the host's action bar.
        getHostActivity().setActionBarTitle(this);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Masks the three inputs and colours the labels before the submit listener is attached.
        setupHintText();
        binding.recoverPwdSubmitButton.setOnClickListener(clickedView -> {
            // Both values are read and trimmed at click time, so leading or trailing spaces in the
            // password are dropped before it is sent.
            String pwd = binding.recoverPwdNewPassword.getText().toString().trim();
            String otp_code = binding.recoverPwdOTPCode.getText().toString().trim();

            // Because of short-circuit evaluation the password checks run first, and the OTP check
            // with its own toast runs only when they pass, so at most one toast appears per click.
            if (checkIsPasswordMatched() && checkOTP()) {
                // EMAIL goes to the email verification call and every other method, SMS included,
                // goes to the SMS call; both take the code first and the password second.
                if(recoverMethod.equals(RECOVERY_METHOD.EMAIL)) {
                    this.getHostActivity().verifyEmailCodeRx(otp_code, pwd);
                }else {
                    this.getHostActivity().verifySmsCodeRx(otp_code, pwd);
                }
            }
        });

        setupForgotPasswordHintCs();
    }

    /**
     * Fails with a toast only when the trimmed code is empty; any non-empty code passes, with no
     * length or digit check here.
     */
    private boolean checkOTP() {
        String otpCode = binding.recoverPwdOTPCode.getText().toString().trim();

        if (TextUtils.isEmpty(otpCode)) {
            setToast(getString(R.string.forgot_password_otp_empty), false);
            return false;
        }

        return true;
    }

    /**
     * Checks in a fixed order: empty new password, empty confirmation, then mismatch, each with
     * its own toast, returning false at the first failure. Both sides are trimmed before
     * comparing, so "abc" and "abc " count as matching.
     */
    private boolean checkIsPasswordMatched() {
        String password = binding.recoverPwdNewPassword.getText().toString().trim();
        String confirmPassword = binding.recoverPwdConfirmPassword.getText().toString().trim();

        if (TextUtils.isEmpty(password)) {
            setToast(getString(R.string.forgot_password_pwd_empty), false);
            return false;
        } else if (TextUtils.isEmpty(confirmPassword)) {
            setToast(getString(R.string.forgot_password_confirm_pwd_empty), false);
            return false;
        } else if (!password.equals(confirmPassword)) {
            setToast(getString(R.string.forgot_password_pwd_not_match), false);
            return false;
        }

        return true;
    }

    private void setRecoverMethod(RECOVERY_METHOD recoverMethod) {
        this.recoverMethod = recoverMethod;
    }

    /**
     * Casts the hosting activity, which throws ClassCastException under any other activity and
     * yields null while the fragment is detached.
     */
    private PasswordRecoveryActivity getHostActivity() {
        return ((PasswordRecoveryActivity) getActivity());
    }

    /**
     * Turns a fixed range of the hint text into a link that opens CSWebViewActivity through
     * AbsFragment's intentToNextClass.
     */
    private void setupForgotPasswordHintCs(){
        SpannableString spanText = new SpannableString(getResources().getString(R.string.forgot_password_hint));
        CharacterStyle cs = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                intentToNextClass(CSWebViewActivity.class);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the span's link colour but removes the underline that ClickableSpan draws
                // by default.
                ds.setUnderlineText(false);
            }
        };
        // Offsets are fixed character positions in the forgot_password_hint string. The link and
        // its colour cover characters 96 to 111, and character 10 is coloured red. Every value of
        // that string resource must be at least 112 characters long, or setSpan throws
        // IndexOutOfBoundsException.
        spanText.setSpan(cs, 96, 112, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), 10, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.primary_color)), 96, 112, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.forgotPwdStepThreeCs.setText(spanText);
        // Without LinkMovementMethod the ClickableSpan receives no taps; the transparent highlight
        // hides the default pressed background.
        binding.forgotPwdStepThreeCs.setMovementMethod(LinkMovementMethod.getInstance());
        binding.forgotPwdStepThreeCs.setHighlightColor(Color.TRANSPARENT);
    }

    private void setupHintText(){
        binding.recoverPwdNewPassword.setTypeface(Typeface.DEFAULT);
        // Each field gets its own PasswordTransformationMethod, so the one-time code is shown as
        // dots just like the passwords.
        binding.recoverPwdNewPassword.setTransformationMethod(new PasswordTransformationMethod());

        binding.recoverPwdConfirmPassword.setTypeface(Typeface.DEFAULT);
        binding.recoverPwdConfirmPassword.setTransformationMethod(new PasswordTransformationMethod());

        binding.recoverPwdOTPCode.setTypeface(Typeface.DEFAULT);
        binding.recoverPwdOTPCode.setTransformationMethod(new PasswordTransformationMethod());

        SpannableString newPasswordSpanText = new SpannableString(getResources().getString(R.string.forgot_password_new_pwd_label));
        SpannableString confirmPasswordSpanText = new SpannableString(getResources().getString(R.string.forgot_password_confirm_pwd_label));
        SpannableString otpCodeSpanText = new SpannableString(getResources().getString(R.string.forgot_password_otp_label));

        // Colours the last character of each label red; each label string must be non-empty,
        // otherwise the span start would be -1.
        newPasswordSpanText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), newPasswordSpanText.length() - 1, newPasswordSpanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        confirmPasswordSpanText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), confirmPasswordSpanText.length() - 1, confirmPasswordSpanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        otpCodeSpanText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), otpCodeSpanText.length() - 1, otpCodeSpanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.recoverPwdLabelPass.setText(newPasswordSpanText);
        binding.recoverPwdLabelConfirmPass.setText(confirmPasswordSpanText);
        binding.recoverPwdLabelOtpCode.setText(otpCodeSpanText);

        ViewGroup.LayoutParams params = binding.forgotPwdStepThreeCs.getLayoutParams();
        // Width is 80% of the screen minus the density truncated to an int. For example, 1080 px
        // at density 2.75 gives 1080*8/10 = 864, minus (int)2.75 = 2, so 862 px.
        params.width = Util.getScreenWidth(getContext())*8/10- (int)getResources().getDisplayMetrics().density*1;
        binding.forgotPwdStepThreeCs.setLayoutParams(params);
    }

    /**
     * Field initialisers run after the AbsViewBindings constructor returns, so each lookup happens
     * once against whatever view that constructor set up.
     */
    private class ViewBinding extends AbsViewBindings<PasswordRecoveryActivity> {
        private AppCompatEditText recoverPwdNewPassword = findViewById(R.id.recoverPwdNewPassword);
        private AppCompatEditText recoverPwdConfirmPassword = findViewById(R.id.recoverPwdConfirmPassword);
        private AppCompatEditText recoverPwdOTPCode = findViewById(R.id.recoverPwdOTPCode);
        private LinearLayout recoverPwdSubmitButton = findViewById(R.id.recoverPwdSubmitButton);
        private TextView forgotPwdStepThreeCs = findViewById(R.id.forgotPwdStepThreeCs);
        private TextView recoverPwdLabelPass = findViewById(R.id.recoverPwdLabelPass);
        private TextView recoverPwdLabelConfirmPass = findViewById(R.id.recoverPwdLabelConfirmPass);
        private TextView recoverPwdLabelOtpCode = findViewById(R.id.recoverPwdLabelOtpCode);

        public ViewBinding(Fragment fragment, ViewGroup container, @LayoutRes int layoutResId) {
            super(fragment, container, layoutResId);
        }
    }
}
