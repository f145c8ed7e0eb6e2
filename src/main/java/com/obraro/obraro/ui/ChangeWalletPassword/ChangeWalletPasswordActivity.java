/*
 * Runs the wallet-password change. findViewByID decides once, from the main page info, whether a
 * wallet password already exists. It then shows either the current-wallet-password field or the
 * login-password field to match, masks all four fields and wires the submit button. checkData
 * validates against that same flag, and requestChangeWalletPasswordRx sends only the matching old
 * credential, leaving the other empty.
 */
package com.obraro.obraro.ui.ChangeWalletPassword;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.obraro.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.obraro.baseclass.AbsActivity;
import com.obraro.obraro.databinding.ActivityAccountWalletPasswordBinding;

import timber.log.Timber;

/**
 * Changes the wallet (withdraw) password. A member without one yet sets it by confirming the
 * login password instead of the current wallet password.
 */
public class ChangeWalletPasswordActivity extends AbsActivity<ChangeWalletPasswordPresenter> implements ChangeWalletPasswordContract.View {

    private static final int PASSWORD_MIN_LENGTH = 6;
    private static final int PASSWORD_MAX_LENGTH = 16;

    private ActivityAccountWalletPasswordBinding binding;
    /**
     * False when there is no main page info, so the login-password path is used in that case.
     */
    private boolean hasWalletPassword;

    @Override
    public ChangeWalletPasswordPresenter createPresenter() {
        return new ChangeWalletPasswordPresenter();
    }

    @Override
    protected void findViewByID() {
        binding = ActivityAccountWalletPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setLoadingView(binding.getRoot().findViewById(R.id.progressBar));

        hasWalletPassword = KZApplication.getMainPageInfo() != null && KZApplication.getMainPageInfo().hasWdPassword();
        binding.currentWalletPassword.setVisibility(hasWalletPassword ? View.VISIBLE : View.GONE);
        binding.changeWalletPasswordLoginPassword.setVisibility(hasWalletPassword ? View.GONE : View.VISIBLE);

        for (AppCompatEditText editText : new AppCompatEditText[]{
                binding.accountWalletCurrentPasswordEditText,
                binding.changeWalletPasswordLoginPasswordEditText,
                binding.accountWalletNewPasswordEditText,
                binding.accountWalletConfirmPasswordEditText}) {
            editText.setTypeface(Typeface.DEFAULT);
            editText.setTransformationMethod(new PasswordTransformationMethod());
        }

        // isLoading stops repeat taps from sending a second request while one is pending.
        binding.accountWalletSubmitBtn.setOnClickListener(v -> {
            if (!isLoading() && checkData()) {
                requestChangeWalletPasswordRx();
            }
        });
    }

    @Override
    public String getActivityTitle() {
        return getString(R.string.change_wallet_password_title).toUpperCase();
    }

    /**
     * Checks stop at the first failure, showing its toast. Only the credential field that is shown
     * is required. After that, the new password must be 6 to 16 characters, mix letters and
     * digits, and match its confirmation.
     */
    private boolean checkData() {
        String newPassword = getText(binding.accountWalletNewPasswordEditText);
        String confirmPassword = getText(binding.accountWalletConfirmPasswordEditText);

        if (hasWalletPassword && TextUtils.isEmpty(getText(binding.accountWalletCurrentPasswordEditText))) {
            setToast(getString(R.string.withdraw_account_input_password), false);
            return false;
        }
        if (!hasWalletPassword && TextUtils.isEmpty(getText(binding.changeWalletPasswordLoginPasswordEditText))) {
            setToast(getString(R.string.login_please_input_password), false);
            return false;
        }
        if (TextUtils.isEmpty(newPassword)) {
            setToast(getString(R.string.member_reg_withdraw_password_fail), false);
            return false;
        }
        // Inclusive bounds on the trimmed text: 5 characters fail, 6 and 16 pass, 17 fail.
        if (newPassword.length() < PASSWORD_MIN_LENGTH || newPassword.length() > PASSWORD_MAX_LENGTH) {
            setToast(getString(R.string.member_reg_withdraw_password_length_fail), false);
            return false;
        }
        // matches needs the whole string to fit one side: letters then a digit, or digits then a
        // letter, followed by any letters or digits. Example: "abcd12" and "1234ab" pass, while
        // "abcdef", "123456" and "ab-123" fail.
        if (!newPassword.matches("^([a-zA-Z]+[0-9][a-zA-Z0-9]*)|([0-9]+[a-zA-Z][a-zA-Z0-9]*)$")) {
            setToast(getString(R.string.member_reg_withdraw_password_character_fail), false);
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
     * The current wallet password is sent when one exists, otherwise the login password; the
     * unused one is sent as "".
     */
    private void requestChangeWalletPasswordRx() {
        hideKeyboard();
        onLoading();
        getmPresenter().getKZSdkChangeWalletPasswordApi(getApplicationContext(),
                hasWalletPassword ? getText(binding.accountWalletCurrentPasswordEditText) : "",
                hasWalletPassword ? "" : getText(binding.changeWalletPasswordLoginPasswordEditText),
                getText(binding.accountWalletNewPasswordEditText));
    }

    @Override
    public void getKZSdkChangeWalletPasswordApiResponse(boolean result) {
        onFinishLoading();
        // A false result just ends the loading state and keeps the screen open.
        if (!result) {
            return;
        }
        setToast(getString(R.string.util_edit_success), false);
        finish();
    }

    @Override
    public void getKZSdkChangeWalletPasswordApiThrowable(String tag, Throwable throwable) {
        // Errors are only logged before the loading state ends; no toast is shown here.
        Timber.d(tag + "::" + throwable.getMessage());
        onFinishLoading();
    }

    private static String getText(AppCompatEditText editText) {
        // Trimmed text, or "" when the field holds no Editable.
        return editText.getText() == null ? "" : editText.getText().toString().trim();
    }
}
