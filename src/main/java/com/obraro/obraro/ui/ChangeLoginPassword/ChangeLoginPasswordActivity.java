/*
 * Runs the login-password change. findViewByID masks the three password fields and wires the
 * submit button, which validates input through checkData and then asks the presenter for the
 * change. The outcome arrives in getKZSdkChangePasswordApiResponse or
 * getKZSdkChangePasswordApiThrowable, and both end the loading state. The new password that was
 * sent is kept in requestedNewPassword, so a successful response updates any remembered password
 * with exactly that value.
 */
package com.obraro.obraro.ui.ChangeLoginPassword;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;

import androidx.appcompat.widget.AppCompatEditText;

import com.obraro.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.obraro.baseclass.AbsActivity;
import com.obraro.obraro.databinding.ActivityChangeLoginPasswordBinding;
import com.obraro.obraro.object.game.KZGameCache;
import com.obraro.obraro.ui.Main.MainActivity;

import timber.log.Timber;

/**
 * Changes the member's login password. Opened from the profile page, or right after login
 * (extra {@link #EXTRA_FROM_LOGIN}) when the server asks the member to change the password;
 * the main page follows a successful change in that case.
 */
public class ChangeLoginPasswordActivity extends AbsActivity<ChangeLoginPasswordPresenter> implements ChangeLoginPasswordContract.View {

    public static final String EXTRA_FROM_LOGIN = "IntentFromLoginActivity";

    private static final int PASSWORD_MIN_LENGTH = 6;
    private static final int PASSWORD_MAX_LENGTH = 16;

    private ActivityChangeLoginPasswordBinding binding;
    /**
     * Set just before the request from the trimmed field, so later edits to the field do not
     * change what gets stored on success.
     */
    private String requestedNewPassword = "";

    @Override
    public ChangeLoginPasswordPresenter createPresenter() {
        return new ChangeLoginPasswordPresenter();
    }

    @Override
    protected void findViewByID() {
        binding = ActivityChangeLoginPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setLoadingView(binding.getRoot().findViewById(R.id.progressBar));

        for (AppCompatEditText editText : new AppCompatEditText[]{
                binding.currentPasswordEditText, binding.newPasswordEditText, binding.confirmPasswordEditText}) {
            editText.setTypeface(Typeface.DEFAULT);
            editText.setTransformationMethod(new PasswordTransformationMethod());
        }

        binding.memberRegButton.setOnClickListener(v -> {
            // isLoading stops a second tap from sending another request while one is pending.
            if (!isLoading() && checkData()) {
                requestChangePasswordRx();
            }
        });
    }

    @Override
    public String getActivityTitle() {
        return getString(R.string.change_login_password_title).toUpperCase();
    }

    private boolean isFromLogin() {
        // False when the activity was started without extras.
        return getIntent().getExtras() != null && getIntent().getExtras().getBoolean(EXTRA_FROM_LOGIN, false);
    }

    /**
     * Checks run in order and stop at the first failure, showing only that toast: current password
     * present, new password present, 6 to 16 characters, letters and digits only with at least one
     * of each, confirmation present, confirmation equal.
     */
    private boolean checkData() {
        String currentPassword = getText(binding.currentPasswordEditText);
        String newPassword = getText(binding.newPasswordEditText);
        String confirmPassword = getText(binding.confirmPasswordEditText);

        if (TextUtils.isEmpty(currentPassword)) {
            setToast(getString(R.string.login_please_input_password), false);
            return false;
        }
        if (TextUtils.isEmpty(newPassword)) {
            setToast(getString(R.string.forgot_password_pwd_empty), false);
            return false;
        }
        // Bounds are inclusive: 5 characters fail, 6 and 16 pass, 17 fail.
        if (newPassword.length() < PASSWORD_MIN_LENGTH || newPassword.length() > PASSWORD_MAX_LENGTH) {
            setToast(getString(R.string.member_reg_password_length_fail), false);
            return false;
        }
        // The lookaheads need at least one digit and one letter, and the body allows only ASCII
        // letters and digits. Example: "abc123" passes, while "abcdef" and "abc_12" fail.
        if (!newPassword.matches("^(?=.*[0-9])(?=.*[a-zA-Z])([a-zA-Z0-9]+)$")) {
            setToast(getString(R.string.member_reg_password_character_fail), false);
            return false;
        }
        if (TextUtils.isEmpty(confirmPassword)) {
            setToast(getString(R.string.forgot_password_confirm_pwd_empty), false);
            return false;
        }
        if (!newPassword.equals(confirmPassword)) {
            setToast(getString(R.string.forgot_password_pwd_not_match), false);
            return false;
        }
        return true;
    }

    /**
     * The keyboard is hidden and the loading state set before the presenter call, so the isLoading
     * check guards the button while the request runs.
     */
    private void requestChangePasswordRx() {
        hideKeyboard();
        onLoading();
        requestedNewPassword = getText(binding.newPasswordEditText);
        getmPresenter().getKZSdkChangePasswordApi(getApplicationContext(), getText(binding.currentPasswordEditText), requestedNewPassword);
    }

    @Override
    public void getKZSdkChangePasswordApiResponse(boolean result) {
        onFinishLoading();
        // A false result only ends the loading state; nothing is stored and the screen stays open.
        if (!result) {
            return;
        }

        // A remembered password (auto / biometric login) must follow the change
        if (!TextUtils.isEmpty(KZGameCache.User.getStoredPassword(this))) {
            KZGameCache.User.putStoredPassword(this, requestedNewPassword);
        }

        setToast(getString(R.string.util_edit_success), false);
        // After a forced change from login, the back stack is cleared into MainActivity; otherwise
        // the screen simply closes and returns to its caller.
        if (isFromLogin()) {
            intentToNextClassAndFinishAndClear(MainActivity.class);
        } else {
            finish();
        }
    }

    @Override
    public void getKZSdkChangePasswordApiThrowable(String tag, Throwable throwable) {
        // Errors are only logged, and then the loading state ends; no toast is shown here.
        Timber.d(tag + "::" + throwable.getMessage());
        onFinishLoading();
    }

    @Override
    public void onBackPressed() {
        if (isFromLogin()) {
            // The password change is required: leaving it ends the session
            KZApplication.requestLogout(getActivity());
        } else {
            super.onBackPressed();
        }
    }

    private static String getText(AppCompatEditText editText) {
        // Trimmed text, or "" when the field holds no Editable, so surrounding spaces never become
        // part of a password.
        return editText.getText() == null ? "" : editText.getText().toString().trim();
    }
}
