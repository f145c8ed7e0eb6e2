/*
 * Hosts a step-by-step flow for resetting a password or retrieving a username, swapping step
 * fragments inside one frame layout. Step fragments call the public request methods, which keep
 * the entered values in fields and hand them to PasswordRecoveryPresenter. The presenter answers
 * through the View callbacks, which show the server message and move on to the next step. Values
 * captured by the first request of a flow, such as the login name, email and token, are read again
 * by its later request, so the send-code request must run before the verify request. The activity
 * also keeps the action bar title, back handling, the keyboard cover and submit-button enabling in
 * step with the shown fragment.
 */
package com.obraro.obraro.ui.ForgotPassword;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obraro.obraro.R;
import com.obraro.obraro.baseclass.AbsActivity;
import com.obraro.obraro.baseclass.AbsFragment;
import com.obraro.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.object.RECOVERY_METHOD;
import com.obraro.obraro.ui.custom.CustomGeneralDialogFragment;
import com.obraro.obraro.ui.custom.LoadingView;
import com.renvara.entity.RequestUsernameResult;
import com.renvara.entity.SendEmailResult;
import com.renvara.entity.SendSmsResult;

public class PasswordRecoveryActivity extends AbsActivity<PasswordRecoveryPresenter> implements PasswordRecoveryContract.View {
    /**
     * Assigned only in findViewByID, and every view access below goes through it.
     */
    private ViewBinding binding;

    /**
     * True only while ForgotPasswordStepFour is shown (see setActionBarTitle); it blocks both the
     * system back press and the up arrow.
     */
    private boolean disableBackPress = false;
    /**
     * Picks which requests showConfirmationOtpDialog sends: true after entering password step two,
     * false after entering username step two.
     */
    private boolean forgotPasswordFlow = false;

    //Request Params
    private String loginName, email, phone, token, verifyCodeEmail, verifyCodePhone;
    /**
     * These fields and the ones above are filled by the first request of a flow and read again by
     * its later request; for example, requestUsernameByPhoneRx resends usernamePhone and
     * uPhoneCountry with the code.
     */
    private String usernameEmail, usernamePhone, uPhoneCountry;

    @Override
    public String getActivityTitle() {
        return getString(R.string.forgot_password_step1_title);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs only on first creation, because after recreation the fragment manager restores the
        // current step and its back stack itself, and adding step one again would put a second
        // fragment in the frame.
        if (savedInstanceState == null) {
            //New App flow
            Fragment fragment = new ForgotPasswordStepOne();
            FragmentManager manager = getSupportFragmentManager();
            final FragmentTransaction fragmentTransaction = manager.beginTransaction();
            // binding is assigned only in findViewByID, so this relies on that method having run
            // before this point.
            fragmentTransaction.add(binding.recoverPasswordFrameLayout.getId(), fragment);
            // Step one gets no back-stack entry, so back on step one falls through to the default
            // activity back handling.
            fragmentTransaction.commit();
        }
    }

    @Override
    public PasswordRecoveryPresenter createPresenter() {
        return new PasswordRecoveryPresenter();
    }

    @Override
    protected void findViewByID() {
        // The layout must be set before ViewBinding looks up its views, and binding must exist
        // before handleKeyboardCover uses it.
        setContentView(R.layout.activity_recover_password);
        binding = new ViewBinding(this);
        handleKeyboardCover();
    }

    /**
     * Takes the title from the given fragment and writes it into the custom action bar view's
     * title TextView; ForgotPasswordStepFour disables back and hides the up arrow, and any other
     * fragment turns them back on.
     */
    public void setActionBarTitle(AbsFragment absFragment) {
        final ActionBar supportActionBar = getSupportActionBar();
        // With no action bar, nothing changes, including disableBackPress.
        if (supportActionBar == null) return;
        TextView titleTextView = (TextView) supportActionBar.getCustomView().findViewById(R.id.title);
        titleTextView.setText(absFragment.getTitle());
        disableBackPress = (absFragment instanceof ForgotPasswordStepFour);
        supportActionBar.setDisplayHomeAsUpEnabled(!disableBackPress);
    }

    /**
     * Every proceed method replaces the frame content and records the transaction on the back
     * stack, so back returns to the previous step.
     */
    public void proceedToStepTwo(RECOVERY_METHOD recoveryMethod) {
        final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        forgotPasswordFlow = true;
        fragmentTransaction
                .addToBackStack(null)
                .replace(binding.recoverPasswordFrameLayout.getId(), ForgotPasswordStepTwo.newInstance(recoveryMethod))
                .commit();
    }

    public void proceedToStepThree(RECOVERY_METHOD recoveryMethod) {
        getSupportFragmentManager().beginTransaction()
                .addToBackStack(null)
                .replace(binding.recoverPasswordFrameLayout.getId(), ForgotPasswordStepThree.newInstance(recoveryMethod))
                .commit();
    }

    public void proceedToStepFour(RECOVERY_METHOD recoveryMethod) {
        getSupportFragmentManager().beginTransaction()
                .addToBackStack(null)
                .replace(binding.recoverPasswordFrameLayout.getId(), ForgotPasswordStepFour.newInstance(recoveryMethod))
                .commit();
    }

    /**
     * Clears forgotPasswordFlow so that later OTP dialogs send the username requests instead of
     * the password checks.
     */
    public void proceedToUsernameStepTwo(RECOVERY_METHOD recoveryMethod) {
        final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        forgotPasswordFlow = false;
        fragmentTransaction
                .addToBackStack(null)
                .replace(binding.recoverPasswordFrameLayout.getId(), ForgotUsernameStepTwo.newInstance(recoveryMethod))
                .commit();
    }

    public void proceedToUsernameStepThree(RECOVERY_METHOD recoveryMethod) {
        getSupportFragmentManager().beginTransaction()
                .addToBackStack(null)
                .replace(binding.recoverPasswordFrameLayout.getId(), ForgotUsernameStepThree.newInstance(recoveryMethod))
                .commit();
    }

    public void proceedToUsernameStepFour(RECOVERY_METHOD recoveryMethod) {
        getSupportFragmentManager().beginTransaction()
                .addToBackStack(null)
                .replace(binding.recoverPasswordFrameLayout.getId(), ForgotUsernameStepFour.newInstance(recoveryMethod))
                .commit();
    }

    /**
     * Keeps loginName and email because verifyEmailCodeRx sends them again with the code.
     */
    public void checkIsAccountEmailMatchRx(String loginName, String email) {
        this.loginName = loginName;
        this.email = email;
        getmPresenter().checkIsAccountEmailMatchRx(this, loginName, email);
    }

    @Override
    public void checkIsAccountEmailMatchRxResponse(SendEmailResult result) {
        // The token is stored for verifyEmailCodeRx, which forwards it to the reset call; the
        // toast shows the server message.
        this.token = result.getToken();
        setToast(result.getMessage(), false);
        proceedToStepThree(RECOVERY_METHOD.EMAIL);
    }

    /**
     * Must follow a successful checkIsAccountEmailMatchRx; otherwise loginName, email and token
     * are still null or left from an earlier attempt.
     */
    public void verifyEmailCodeRx(String validateCode, String password) {
        this.verifyCodeEmail = validateCode;
        getmPresenter().verifyEmailCodeRx(this, loginName, email, validateCode, password, token);
    }

    @Override
    public void verifyEmailCodeRxResponse(boolean result) {
        // The boolean is not read; errors never reach here, because the presenter's error handlers
        // only end loading.
        proceedToStepFour(RECOVERY_METHOD.EMAIL);
    }


    public void checkIsAccountPhoneMatchRx(String loginName, String phone) {
        this.loginName = loginName;
        this.phone = phone;
        getmPresenter().checkIsAccountPhoneMatchRx(this, loginName, phone);
    }

    @Override
    public void checkIsAccountPhoneMatchRxResponse(SendSmsResult result) {
        // The SMS path has no token to keep, so only the message is shown.
        setToast(result.getMessage(), false);
        proceedToStepThree(RECOVERY_METHOD.SMS);
    }

    public void verifySmsCodeRx(String validateCode, String password) {
        this.verifyCodePhone = validateCode;
        // Reuses the loginName and phone saved by checkIsAccountPhoneMatchRx.
        getmPresenter().verifySmsCodeRx(this, loginName, phone, validateCode, password);
    }

    @Override
    public void verifySmsCodeRxResponse(boolean result) {
        proceedToStepFour(RECOVERY_METHOD.SMS);
    }

    /**
     * Returns the value saved by the last check request, or null before one has run.
     */
    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * The cover is visible only while the keyboard is up; a tap on it moves focus to the root
     * view, so the input gives up focus, and then closes the keyboard.
     */
    private void handleKeyboardCover() {
        binding.keyboardCover.setOnClickListener(v -> {
            if (binding != null && binding.keyboardCover != null) {
                if (binding.keyboardCover.getVisibility() == View.VISIBLE) {
                    binding.rootView.requestFocus();
                    hideKeyboard();
                }
            }
        });
    }

    @Override
    protected void onKeyboardDismiss() {
        super.onKeyboardDismiss();
        if (binding != null && binding.keyboardCover != null) {
            binding.keyboardCover.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onKeyboardShow() {
        super.onKeyboardShow();
        if (binding != null && binding.keyboardCover != null) {
            binding.keyboardCover.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Ignored on the final password step so the user cannot go back into a completed reset.
        if (disableBackPress) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * isValidateOnly only affects the presenter's first call, which is always followed by a second
     * call that really sends the code.
     */
    public void requestUsernameByEmailSendCodeRx(String email, boolean isValidateOnly) {
        this.usernameEmail = email;
        getmPresenter().requestUsernameByEmailSendCodeRx(this, email, isValidateOnly);
    }

    @Override
    public void requestUsernameByEmailSendCodeRxResponse(RequestUsernameResult result) {
        setToast(result.getMessage(), false);
        proceedToUsernameStepThree(RECOVERY_METHOD.EMAIL);
    }

    public void requestUsernameByEmailRx(String validateCode) {
        // Uses usernameEmail saved by requestUsernameByEmailSendCodeRx, not the email field of the
        // password flow.
        getmPresenter().requestUsernameByEmailRx(this, usernameEmail, validateCode);
    }

    @Override
    public void requestUsernameByEmailRxResponse(RequestUsernameResult result) {
        proceedToUsernameStepFour(RECOVERY_METHOD.EMAIL);
    }

    public void requestUsernameByPhoneSendCodeRx(String phone, String phoneCountry, boolean isValidateOnly) {
        usernamePhone = phone;
        uPhoneCountry = phoneCountry;
        getmPresenter().requestUsernameByPhoneSendCodeRx(this, phone, phoneCountry, isValidateOnly);
    }

    @Override
    public void requestUsernameByPhoneSendCodeRxResponse(RequestUsernameResult result) {
        setToast(result.getMessage(), false);
        proceedToUsernameStepThree(RECOVERY_METHOD.SMS);
    }

    public void requestUsernameByPhoneRx(String validateCode) {
        // Sends the phone and country saved by requestUsernameByPhoneSendCodeRx.
        getmPresenter().requestUsernameByPhoneRx(this, usernamePhone, uPhoneCountry, validateCode);
    }

    @Override
    public void requestUsernameByPhoneRxResponse(RequestUsernameResult result) {
        proceedToUsernameStepFour(RECOVERY_METHOD.SMS);
    }


    /**
     * Looks up the frame that holds the step fragments, the keyboard cover and the root view once,
     * when findViewByID runs.
     */
    class ViewBinding extends AbsViewBindings<PasswordRecoveryActivity> {
        private FrameLayout recoverPasswordFrameLayout;
        private View keyboardCover;
        private View rootView;

        public ViewBinding(PasswordRecoveryActivity activity) {
            super(activity);
            recoverPasswordFrameLayout = (FrameLayout) findViewById(R.id.recoverPasswordFrameLayout);
            keyboardCover = findViewById(R.id.keyboardCover);
            rootView = findViewById(R.id.rootView);
            // Hands the progress bar to the base activity as its loading view.
            PasswordRecoveryActivity.this.setLoadingView((LoadingView) findViewById(R.id.progressBar));
        }
    }

    /**
     * The returned watcher is not attached here; once added to eText, it re-evaluates nextButton
     * after every edit.
     */
    public CustomTextWatcher setTextWatcher(EditText eText, LinearLayout nextButton) {
        return new CustomTextWatcher(eText, nextButton);
    }

    public class CustomTextWatcher implements TextWatcher {
        EditText editText;
        LinearLayout submitButton;

        CustomTextWatcher(EditText editText, LinearLayout submitButton) {
            this.editText = editText;
            this.submitButton = submitButton;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only this callback acts, so the button state is checked once per finished edit.
            updateSubmitButtonState(editText, submitButton);
        }
    }

    public void updateSubmitButtonState(EditText editText, LinearLayout submitButton) {
        // Trimmed before the check, so "  " counts as empty (gray, disabled) while " a " gives a
        // blue, enabled button.
        boolean hasEmptyInput = TextUtils.isEmpty(editText.getText().toString().trim());
        submitButton.setBackgroundResource(hasEmptyInput ? R.drawable.app_clickable_bg_rounded_default_gray : R.drawable.app_clickable_bg_rounded_default_blue);
        submitButton.setEnabled(!hasEmptyInput);
    }

    /**
     * Asks the user to confirm before a code is sent: the neutral Confirm button fires the
     * request, and the positive Cancel button carries no action.
     */
    public void showConfirmationOtpDialog(RECOVERY_METHOD method, String username, String phoneEmail) {
        if (forgotPasswordFlow) {
            if (method == RECOVERY_METHOD.EMAIL) {
                // In the password flow, username is the login name and phoneEmail is the address
                // or number checked against it.
                CustomGeneralDialogFragment.getInstance()
                        .setDialogMessage(getString(R.string.forgot_password_otp_via_email))
                        .setNeutralButton(getString(R.string.util_confirm), () -> checkIsAccountEmailMatchRx(username, phoneEmail))
                        .setPositiveButton(getString(R.string.util_cancel), null)
                        .show(getActivity().getSupportFragmentManager());
            } else {
                CustomGeneralDialogFragment.getInstance()
                        .setDialogMessage(getString(R.string.forgot_password_otp_via_sms))
                        .setNeutralButton(getString(R.string.util_confirm), () -> checkIsAccountPhoneMatchRx(username, phoneEmail))
                        .setPositiveButton(getString(R.string.util_cancel), null)
                        .show(getActivity().getSupportFragmentManager());
            }
        } else {
            // In the username flow, the username argument is what gets sent as the email or phone,
            // with isValidateOnly set to true.
            if (method == RECOVERY_METHOD.EMAIL) {
                CustomGeneralDialogFragment.getInstance()
                        .setDialogMessage(getString(R.string.forgot_password_otp_via_email))
                        .setNeutralButton(getString(R.string.util_confirm), () -> requestUsernameByEmailSendCodeRx(username, true))
                        .setPositiveButton(getString(R.string.util_cancel), null)
                        .show(getActivity().getSupportFragmentManager());
            } else {
                CustomGeneralDialogFragment.getInstance()
                        .setDialogMessage(getString(R.string.forgot_password_otp_via_sms))
                        .setNeutralButton(getString(R.string.util_confirm), () -> requestUsernameByPhoneSendCodeRx(username, "in", true))
                        .setPositiveButton(getString(R.string.util_cancel), null)
                        .show(getActivity().getSupportFragmentManager());
            }
        }
    }
}
