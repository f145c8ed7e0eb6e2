/*
 * Middle password-reset step: collects a username plus either a phone number or an email address,
 * depending on the recovery method, and hands them to PasswordRecoveryActivity to open the OTP
 * confirmation dialog. newInstance stores the method in a field and in the arguments under
 * ARG_RECOVER_METHOD; onCreate restores it after recreation and picks the title. onViewCreated
 * attaches the submit listener, reshapes the shared input and labels for SMS or email, then builds
 * the customer-service hint. checkData must pass before the host is called, and the one method
 * value drives the hints, input type, toasts and call.
 */
package com.obraro.obraro.ui.ForgotPassword;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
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

public class ForgotPasswordStepTwo extends AbsFragment {
    /**
     * Shared by newInstance and onCreate; step three stores its method under a different key, so
     * the two steps' bundles are not interchangeable.
     */
    private static final String ARG_RECOVER_METHOD = "recover_method";
    private RECOVERY_METHOD recoverMethod;
    private ViewBinding binding;

    public static ForgotPasswordStepTwo newInstance(RECOVERY_METHOD method) {
        Bundle args = new Bundle();

        ForgotPasswordStepTwo fragment = new ForgotPasswordStepTwo();
        fragment.setRecoverMethod(method);
        args.putSerializable(ARG_RECOVER_METHOD, method);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View findViewById(LayoutInflater inflater, ViewGroup container) {
        binding = new ViewBinding(this, container, R.layout.fragment_forgot_password_step_two);
        return binding.getRootView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The value set by newInstance wins; the arguments are read only when the field is null,
        // as on a fragment the system has recreated.
        if (recoverMethod == null && getArguments() != null) {
            recoverMethod = (RECOVERY_METHOD) getArguments().getSerializable(ARG_RECOVER_METHOD);
        }

        // Only SMS gets the SMS title; any other method gets the email title.
        setTitle(getString((recoverMethod.equals(RECOVERY_METHOD.SMS) ?
                R.string.forgot_password_step2_sms_title :
                R.string.forgot_password_step2_email_title)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the title set in onCreate is shown again whenever this step
        // comes back to the front.
        getHostActivity().setActionBarTitle(this);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The listener reads the fields only when clicked, so attaching it before
        // updateRecoverMethod reconfigures them has no effect on what gets sent.
        setupListener();
        updateRecoverMethod();
        setupForgotPasswordHintCs();
    }

    private void updateRecoverMethod() {
        // With no method, the layout keeps its own hints, input type and labels.
        if (recoverMethod == null) return;

        SpannableString phoneNumberSpanText = new SpannableString(getResources().getString(R.string.forgot_password_phone_number_label));
        SpannableString emailSpanText = new SpannableString(getResources().getString(R.string.forgot_password_email_label));
        SpannableString usernameSpanText = new SpannableString(getResources().getString(R.string.forgot_password_username_label));
        // Colours each label's last character red; the label strings must be non-empty, or the
        // span start would be -1.
        phoneNumberSpanText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), phoneNumberSpanText.length() - 1, phoneNumberSpanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        emailSpanText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), emailSpanText.length() - 1, emailSpanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        usernameSpanText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), usernameSpanText.length() - 1, usernameSpanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Applied for both methods; the method-specific label goes into recoverPwdMethodTextView
        // below.
        binding.forgotPwdStepTwoUsername.setText(usernameSpanText);

        // SMS makes the shared input numeric with the phone hint and shows the country code; EMAIL
        // makes it plain text with the email hint and sets the country code to GONE so it takes no
        // space. Any other value leaves the layout untouched. Clearing the text first drops
        // anything typed under the previous mode.
        switch (recoverMethod) {
            case SMS:
                binding.recoverPwdVerifyMethodEditText.setText("");
                binding.recoverPwdVerifyMethodEditText.setHint(getString(R.string.forgot_password_phone_number_hint));
                binding.recoverPwdVerifyMethodEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                binding.recoverPwdMethodTextView.setText(phoneNumberSpanText);
                binding.recoverPwdSubmitText.setText(getString(R.string.forgot_password_submit_sms_text));
                binding.recoverPwdMethodCountryCode.setVisibility(View.VISIBLE);
                break;
            case EMAIL:
                binding.recoverPwdVerifyMethodEditText.setText("");
                binding.recoverPwdVerifyMethodEditText.setHint(getString(R.string.forgot_password_email_hint));
                binding.recoverPwdVerifyMethodEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                binding.recoverPwdMethodTextView.setText(emailSpanText);
                binding.recoverPwdSubmitText.setText(getString(R.string.forgot_password_submit_email_text));
                binding.recoverPwdMethodCountryCode.setVisibility(View.GONE);
                break;
        }
    }

    private void setupListener() {
        binding.recoverPwdSubmitButton.setOnClickListener(view -> {
            // A click after the fragment has left its activity is ignored, since the host call
            // below needs that activity.
            if (getActivity() == null) return;

            // checkData has already shown its toast on failure, so the click just stops here.
            if (!checkData()) return;

            // Both branches pass the method, the trimmed username and the trimmed second field; in
            // SMS mode that second value is the phone number typed under the phone hint. A method
            // other than EMAIL or SMS passes validation but triggers no call.
            if (recoverMethod.equals(RECOVERY_METHOD.EMAIL)) {
                String user_name = binding.recoverPwdUsernameEditText.getText().toString().trim();
                String emailId = binding.recoverPwdVerifyMethodEditText.getText().toString().trim();

                this.getHostActivity().showConfirmationOtpDialog(recoverMethod,user_name, emailId);
            } else if (recoverMethod.equals(RECOVERY_METHOD.SMS)) {
                String user_name = binding.recoverPwdUsernameEditText.getText().toString().trim();
                String verifyCode = binding.recoverPwdVerifyMethodEditText.getText().toString().trim();

                this.getHostActivity().showConfirmationOtpDialog(recoverMethod,user_name, verifyCode);
            }
        });
    }

    /**
     * Username is checked before the second field, and the toast for an empty second field names
     * the phone number for SMS and the email otherwise. Only emptiness after trimming is tested,
     * not the format of the number or address.
     */
    private boolean checkData() {
        String username = binding.recoverPwdUsernameEditText.getText().toString().trim();
        String verifyMethod = binding.recoverPwdVerifyMethodEditText.getText().toString().trim();

        if (TextUtils.isEmpty(username)) {
            setToast(getString(R.string.forgot_password_username_empty), false);
            return false;
        } else if (TextUtils.isEmpty(verifyMethod)) {
            setToast(getString(recoverMethod.equals(RECOVERY_METHOD.SMS) ? R.string.forgot_password_phone_empty :
                    R.string.forgot_password_email_empty), false);
            return false;
        }

        return true;
    }

    private void setRecoverMethod(RECOVERY_METHOD recoverMethod) {
        this.recoverMethod = recoverMethod;
    }

    /**
     * Casts the hosting activity; this throws ClassCastException under any other activity and
     * returns null once the fragment is detached.
     */
    private PasswordRecoveryActivity getHostActivity() {
        return ((PasswordRecoveryActivity) getActivity());
    }

    /**
     * Builds the same linked hint as step three, and also sizes the hint view here.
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
                ds.setUnderlineText(false);
            }
        };
        // Fixed offsets into forgot_password_hint: characters 96 to 111 become the link and
        // character 10 turns red. Every value of that string must reach 112 characters, or setSpan
        // throws IndexOutOfBoundsException.
        spanText.setSpan(cs, 96, 112, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), 10, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.primary_color)), 96, 112, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.forgotPwdStepTwoCs.setText(spanText);
        binding.forgotPwdStepTwoCs.setMovementMethod(LinkMovementMethod.getInstance());
        binding.forgotPwdStepTwoCs.setHighlightColor(Color.TRANSPARENT);

        ViewGroup.LayoutParams params = binding.forgotPwdStepTwoCs.getLayoutParams();
        // For example, a 720 px screen at density 2.0 gives 720*8/10 = 576, minus (int)2.0 = 2, so
        // 574 px; the cast applies to density before the multiplication.
        params.width = Util.getScreenWidth(getContext())*8/10- (int)getResources().getDisplayMetrics().density*1;
        binding.forgotPwdStepTwoCs.setLayoutParams(params);
    }

    /**
     * The final fields are filled by initialisers that run after the AbsViewBindings constructor
     * returns, each looked up once and never reassigned.
     */
    private class ViewBinding extends AbsViewBindings<PasswordRecoveryActivity> {
        private final AppCompatEditText recoverPwdUsernameEditText = findViewById(R.id.recoverPwdUsernameEditText);
        private final AppCompatEditText recoverPwdVerifyMethodEditText = findViewById(R.id.recoverPwdVerifyMethodEditText);
        private final TextView recoverPwdMethodTextView = findViewById(R.id.recoverPwdMethodTextView);
        private final TextView forgotPwdStepTwoUsername = findViewById(R.id.forgotPwdStepTwoUsername);
        private final TextView recoverPwdSubmitText = findViewById(R.id.recoverPwdSubmitText);
        private final LinearLayout recoverPwdSubmitButton = findViewById(R.id.recoverPwdSubmitButton);
        private final TextView forgotPwdStepTwoCs = findViewById(R.id.forgotPwdStepTwoCs);
        private final TextView recoverPwdMethodCountryCode = findViewById(R.id.recoverPwdMethodCountryCode);


        public ViewBinding(Fragment fragment, ViewGroup container, @LayoutRes int layoutResId) {
            super(fragment, container, layoutResId);
        }
    }
}
