/*
 * Drives the login screen: it fills the form from cached credentials, validates input and starts
 * password, guest, Google, Facebook and Telegram logins through the presenter. Every path ends in
 * the presenter's doLoginProcess, which reports back via onLoginSuccess or onLoginFailed and
 * toggles the host activity's loading view. Success may first offer biometric login and then opens
 * the main screen. Failure after a social login sends the user to registration. Game preloading
 * runs separately, and its GameLoading state is handed to each login request. Results from the QR
 * scanner (request 1), request 2 and Google sign-in (request 7) come back through
 * onActivityResult.
 */
package com.obraro.obraro.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.obraro.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.obraro.baseclass.AbsFragment;
import com.obraro.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.object.MainPageInfo;
import com.obraro.obraro.object.SingularUtil;
import com.obraro.obraro.object.TelegramLoginUtil;
import com.obraro.obraro.object.game.KZGameCache;
import com.obraro.obraro.service.KZAppBuildNumber;
import com.obraro.obraro.ui.ChangeLoginPassword.ChangeLoginPasswordActivity;
import com.obraro.obraro.ui.ForgotPassword.PasswordRecoveryActivity;
import com.obraro.obraro.ui.Main.MainActivity;
import com.obraro.obraro.ui.QrcodeScannerActivity.QrcodeScannerActivity;
import com.obraro.obraro.ui.custom.LoadingView;
import com.obraro.obraro.ui.webviewbased.CSWebViewActivity;
import com.obraro.obraro.util.BiometricUtil;
import com.obraro.obraro.util.GoogleLoginUtil;
import com.obraro.obraro.util.PermissionUtil;
import com.obraro.obraro.util.SharePrefUtil;
import com.obraro.obraro.util.Util;
import com.renvara.entity.SocialRegisterPlatform;
import com.singular.sdk.Singular;

import java.util.Arrays;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import timber.log.Timber;

public class LoginFragment extends AbsFragment<LoginFragmentPresenter> implements LoginContract.LoginFragmentView {
    /**
     * Holds every view of fragment_login; it is created in findViewById, so no view access is
     * valid before that runs.
     */
    private ViewBinding binding;
    /**
     * Starts as NeedReload, becomes IsLoading in preloadGames, and is replaced by whatever the
     * presenter reports through preloadGameResult; every login call passes the current value on.
     */
    private GameLoading preloadGameStatus = GameLoading.NeedReload;
    /**
     * Counts taps on the username icon for the hidden build-version toast.
     */
    private int trackingCount = 0;
    /**
     * Receives the Facebook SDK's activity results and routes them to the callback registered with
     * LoginManager in onViewCreated.
     */
    private CallbackManager loginCallbackManager;

    @Override
    public View findViewById(LayoutInflater inflater, ViewGroup container) {
        binding = new ViewBinding(this, container, R.layout.fragment_login);
        return binding.getRootView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Checkboxes and fields are filled from the cache before handleAutoLogin runs, because
        // auto-login reads the restored username and password straight from the fields.
        setupCheckboxes();
        setupEditTexts();
        enhanceLoginExperience();
        handleAutoLogin();

        binding.loginUsernameIcon.setOnClickListener(v -> {
            // The check runs before the increment, so the first toast appears on the seventh tap
            // (count is 6). Afterwards the count resets to 0 and is then raised to 1, so each
            // later toast needs six more taps.
            if (trackingCount == 6) {
                setToast(KZAppBuildNumber.buildVersion(getContext()), true);
                trackingCount = 0;
            }
            trackingCount++;
        });

        binding.loginForgotPassword.setOnClickListener(
                v -> intentToNextClass(PasswordRecoveryActivity.class)
        );

        binding.loginLoginButton.setOnClickListener(v -> {
            // Short-circuit order matters: the site check shows its scan dialog before any field
            // check runs, and a login already in progress blocks a second one.
            if (checkScannedSite() && checkLoginData() && !isLoading()) {
                doMemberLogin();
            }
        });

        binding.loginCsButton.setOnClickListener(v -> {
            if (isLoading()) return;
            intentToNextClass(CSWebViewActivity.class);
        });

        binding.loginAsGuessLoginButton.setOnClickListener(v -> doGuestLogin());

        // The QR scanner is only offered in Obraro app builds, matching checkScannedSite and
        // clickToScanner, which also act only there.
        binding.loginScanQrcodeButton.setVisibility(Util.isObraroApp() ? View.VISIBLE : View.GONE);
        binding.loginScanQrcodeButton.setOnClickListener(v -> {
            if (isLoading()) return;
            clickToScanner();
        });

        binding.loginUsernameEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                String inputStr = s.toString();
                String lowerInputStr = inputStr.toLowerCase();

                // setText fires this watcher again, but the second pass finds the text already
                // lowercase and stops, so there is no endless loop. The cursor is moved to the end
                // because setText resets the selection.
                if (!inputStr.equals(lowerInputStr)) {
                    binding.loginUsernameEdittext.setText(lowerInputStr);
                    binding.loginUsernameEdittext.setSelection(binding.loginUsernameEdittext.getText().length());
                }
            }
        });

        // Listeners are attached only to social buttons the layout leaves visible; hidden
        // platforms get no handlers and, for Facebook, no callback manager.
        if (binding.socialMediaExtraBtn.getVisibility() == View.VISIBLE) {
            binding.socialMediaExtraBtn.setOnClickListener(v -> {
                getHostActivity().getSocialMediaListDialog().show(getFragmentManager());
            });
        }

        if (binding.socialMediaGoogleBtn.getVisibility() == View.VISIBLE) {
            binding.socialMediaGoogleBtn.setOnClickListener(v -> {
                getHostActivity().setSelectedPlatform(SocialRegisterPlatform.google.name());
                getHostActivity().setSocialMediaLogin(true);

                Intent signInIntent = GoogleLoginUtil.getGoogleSignInClient().getSignInIntent();
                // Request code 7 is the one onActivityResult matches to hand the result to
                // handleGoogleSignInResult.
                startActivityForResult(signInIntent, 7);
            });

            //**** 已登錄取得 Google 帳戶資訊 ****
            if (GoogleLoginUtil.getGoogleSignInAccount() != null) {
                // An account that is already signed in to Google triggers a social login as soon
                // as the view is created, with no button press.
                doSocialLoginProcess(
                        true,
                        SocialRegisterPlatform.google.name(),
                        GoogleLoginUtil.getGoogleSignInAccount().getId(),
                        GoogleLoginUtil.getGoogleSignInAccount().getIdToken(),
                        false
                );
            }
        }

        if (binding.socialMediaFacebookBtn.getVisibility() == View.VISIBLE) {

            loginCallbackManager = CallbackManager.Factory.create();

            LoginManager.getInstance().registerCallback(loginCallbackManager,
                    new FacebookCallback<LoginResult>() {
                        @Override
                        public void onSuccess(LoginResult loginResult) {
                            getHostActivity().setFacebookLoginResult(loginResult);

                            GraphRequest request = GraphRequest.newMeRequest(
                                    loginResult.getAccessToken(),
                                    new GraphRequest.GraphJSONObjectCallback() {
                                        @Override
                                        public void onCompleted(JSONObject object, GraphResponse response) {
                                            try {
                                                // Email sits in its own try because it may be
                                                // missing from the response. A missing email is
                                                // ignored, while missing names abort the login
                                                // below.
                                                getHostActivity().getFacebookDataInfo().setEmail(object.getString("email"));
                                            } catch (JSONException ignored) { }

                                            try {
                                                getHostActivity().getFacebookDataInfo().setFirstName(object.getString("first_name"));
                                                getHostActivity().getFacebookDataInfo().setLastName(object.getString("last_name"));

                                                // The social login starts only after the Graph
                                                // response arrives, so the host activity already
                                                // holds the Facebook name and email when
                                                // registration might need them.
                                                LoginFragment.this.doSocialLoginProcess(
                                                        true,
                                                        SocialRegisterPlatform.facebook.name(),
                                                        loginResult.getAccessToken().getUserId(),
                                                        loginResult.getAccessToken().getToken(),
                                                        false
                                                );
                                            } catch (JSONException e) {
                                                // Reached when first_name or last_name is absent; no
                                                // login request is sent in that case.
                                                LoginFragment.this.setToast("Facebook Error :: " + e.getMessage(), false);
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                            );

                            //指定資料範圍
                            Bundle parameters = new Bundle();
                            // Limits the Graph "me" request to these four fields; email needs the
                            // "email" read permission requested in the button handler.
                            parameters.putString("fields", "id,email,first_name,last_name");
                            request.setParameters(parameters);
                            request.executeAsync();
                        }

                        @Override
                        public void onCancel() {
                            Timber.d("Facebook-onCancel::user cancel facebook login process");
                        }

                        @Override
                        public void onError(FacebookException exception) {
                            Timber.d("Facebook-onError::" + exception.getMessage());

                            LoginFragment.this.setToast("Facebook Error => " + exception.getMessage(), false);
                            exception.printStackTrace();
                        }
                    });

            binding.socialMediaFacebookBtn.setOnClickListener(v -> {
                getHostActivity().setSelectedPlatform(SocialRegisterPlatform.facebook.name());
                getHostActivity().setSocialMediaLogin(true);
                // Passing the fragment makes the SDK deliver its result to this fragment's
                // onActivityResult, which forwards it to loginCallbackManager.
                LoginManager.getInstance().logInWithReadPermissions(LoginFragment.this, Arrays.asList("email"));
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        Uri data = getIntent().getData();
        // Only acts when the Telegram platform was chosen in the social media dialog and the
        // activity was reopened through the app's Telegram deep link scheme, which is built from
        // the app flavor.
        if (getHostActivity().getSocialMediaListDialog().getSelectedPlatform().equals(SocialRegisterPlatform.telegram.name())
                && data != null
                && data.getScheme().equals("kzapptglogin" + Util.getAppFlavor())) {
            SharePrefUtil.deleteKey(
                    getActivity(),
                    "EXTRA_SOCIAL_MEDIA_LIST_DIALOG_SELECTED_PLATFORM",
                    "selectedPlatform");
            // The platform is copied to the host before the dialog's selection is cleared below;
            // swapping these lines would store an empty platform. Clearing it also stops the next
            // onResume from reprocessing the same intent.
            getHostActivity().setSelectedPlatform(getHostActivity().getSocialMediaListDialog().getSelectedPlatform());
            getHostActivity().setSocialMediaLogin(true);
            getHostActivity().getSocialMediaListDialog().setSelectedPlatform("");
            getHostActivity().setTelegramDataInfo(TelegramLoginUtil.getLatestTelegramDataInfo(data));
            doSocialLoginProcess(
                    true,
                    SocialRegisterPlatform.telegram.name(),
                    getHostActivity().getTelegramDataInfo().getId(),
                    getHostActivity().getTelegramDataInfo().getTelegramHash(),
                    false);
        }
    }

    @Override
    public LoginFragmentPresenter createPresenter() {
        return new LoginFragmentPresenter();
    }

    @Override
    public void onLoading() {
        // Loading state belongs to the host activity; when the fragment sits in any other activity
        // these calls do nothing.
        if (getActivity() instanceof LoginActivity) ((LoginActivity) getActivity()).onLoading();
    }

    @Override
    public void onFinishLoading() {
        if (getActivity() instanceof LoginActivity) ((LoginActivity) getActivity()).onFinishLoading();
    }

    private void enhanceLoginExperience() {
        // The default typeface is set explicitly so the masked password field uses the same font
        // as the username field.
        binding.loginPasswordEdittext.setTypeface(Typeface.DEFAULT);
        binding.loginPasswordEdittext.setTransformationMethod(new PasswordTransformationMethod());
        binding.loginPasswordEdittext.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Soft keyboards send IME_ACTION_DONE and hardware keyboards send ENTER through the key
        // listener below. Both return true only when a login actually started, so rejected input
        // leaves the event unconsumed.
        binding.loginPasswordEdittext.setOnEditorActionListener((v, actionId, event) -> {
            boolean isActionDone = false;
            if (actionId == EditorInfo.IME_ACTION_DONE && checkScannedSite() && checkLoginData() && !isLoading()) {
                doMemberLogin();
                isActionDone = true;
            }
            return isActionDone;
        });

        binding.loginPasswordEdittext.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (checkScannedSite() && checkLoginData() && !isLoading()) {
                        doMemberLogin();
                        return true;
                    }
                }
            }
            return false;
        });
    }

    private void setupEditTexts() {
        binding.loginUsernameEdittext.setText(KZGameCache.User.getStoredUsername(getContext()));
        binding.loginPasswordEdittext.setText(KZGameCache.User.getStoredPassword(getContext()));
    }

    private void setupCheckboxes() {
        // Restores the remember-password choice; later toggles are written back to preferences at
        // once rather than at login time.
        boolean isActiveRememberPassword = KZGameCache.AppPreference.isRememberPassword(getContext());
        KZGameCache.AppPreference.isAutoLogin(getContext());

        binding.loginRememberPasswordCheckbox.setChecked(isActiveRememberPassword);
        binding.loginRememberPasswordCheckbox.setOnCheckedChangeListener((buttonView, isChecked) ->
                KZGameCache.AppPreference.setRememberPassword(getContext(), isChecked));
    }

    private void handleAutoLogin() {
        boolean isActiveAutoLogin = KZGameCache.AppPreference.isAutoLogin(getContext());
        // Both fields need at least 4 characters to auto-login. For example, a stored username of
        // "abc" gives length 3, so no login is attempted.
        boolean isValidUsername = binding.loginUsernameEdittext.getText().toString().length() >= 4;
        boolean isValidPassword = binding.loginPasswordEdittext.getText().toString().length() >= 4;

        if (isActiveAutoLogin) {
            if (isValidUsername && isValidPassword) {
                doMemberLogin();
            } else if (!checkScannedSite() || KZApplication.getSiteInfo() == null) {
                KZGameCache.Client.clearCache(getContext());
                KZGameCache.User.clearCache(getContext());

                binding.loginUsernameEdittext.setText("");
                binding.loginPasswordEdittext.setText("");
            }
        }
    }

    /**
     * Public entry that fills both fields and logs in directly, without the site and empty-field
     * checks the login button performs. It also sets the first-time-launch flag first.
     */
    public void autoMemberLogin(String username, String password) {
        binding.loginUsernameEdittext.setText(username);
        binding.loginPasswordEdittext.setText(password);
        KZGameCache.AppPreference.setFirstTimeLaunch(getContext(), true);

        doMemberLogin();
    }

    /**
     * Social counterpart of autoMemberLogin: it sets the same first-time-launch flag and sends the
     * social credentials as a member login.
     */
    public void autoMemberLoginBySocialMedia(String platform, String uid, String token) {
        KZGameCache.AppPreference.setFirstTimeLaunch(getContext(), true);

        doSocialLoginProcess(true, platform, uid, token, false);
    }

    public void doGuestLogin() {
        if (checkScannedSite() && !isLoading()) {
            // A fresh MainPageInfo replaces the current one before the guest request, so no
            // previous member's page data carries into guest mode.
            KZApplication.setMainPageInfo(MainPageInfo.newInstance());
            doLoginProcess(false);
        }
    }

    private void doMemberLogin() {
        // Clearing the platform and social flag makes onLoginFailed treat a failed password login
        // as plain, not as a social login to redirect to registration.
        getHostActivity().setSelectedPlatform(null);
        getHostActivity().setSocialMediaLogin(false);
        doLoginProcess(true);
    }

    private void doLoginProcess(boolean isMemberLogin) {
        // Focus is cleared before the field values are read.
        binding.loginUsernameEdittext.clearFocus();
        binding.loginPasswordEdittext.clearFocus();

        String username = binding.loginUsernameEdittext.getText().toString();
        String password = binding.loginPasswordEdittext.getText().toString();
        boolean isRememberPassword = binding.loginRememberPasswordCheckbox.isChecked();

        // onLoading is skipped when a loading view is already showing, so repeated entries do not
        // stack loading calls.
        if (!isLoading()) {
            onLoading();
        }

        // Password logins send null for platform, uid and token, and false for the social flag;
        // doSocialLoginProcess does the reverse with username and password.
        getmPresenter().doLoginProcess(
                getContext(),
                preloadGameStatus,
                isMemberLogin,
                username,
                password,
                isRememberPassword,
                loadGamePlatformContainerList(),
                null,
                null,
                null,
                false);
    }

    @Override
    public void onLoginSuccess(boolean isMemberLogin) {
        onFinishLoading();

        // The Singular user id is set from the main page name on success and unset again in
        // onLoginFailed.
        Singular.setCustomUserId(KZApplication.getMainPageInfo().getName());
        SingularUtil.trackLoginEvent(getHostActivity().getDeviceId_2());

        // A forced password change takes priority: the flag tells ChangeLoginPasswordActivity it
        // was opened from login, and the main page, FCM token and biometric offer are all skipped.
        if (KZApplication.getMainPageInfo().isForceChangePw()) {
            bundle.putBoolean("IntentFromLoginActivity", true);
            intent.putExtras(bundle);
            intentToNextClassAndFinish(ChangeLoginPasswordActivity.class);
        } else {
            processToMainPage(isMemberLogin);
        }
    }

    @Override
    public void onLoginFailed(Throwable e) {
        onFinishLoading();
        Singular.unsetCustomUserId();

        // The from-register flag only suppresses one redirect and is then reset. Otherwise only a
        // failed social login leads to the register fragment; failed password or guest logins just
        // stop loading.
        if (!getHostActivity().isFromRegister()) {
            if (getHostActivity().isSocialMediaLogin()) {
                getHostActivity().goToRegisterFragment();
            }
        } else {
            getHostActivity().setFromRegister(false);
        }
    }

    private void processToMainPage(boolean isMemberLogin) {
        // The FCM token is sent only for non-guest sessions; both presenter responses are ignored.
        if (!KZApplication.inGuestMode()) {
            getmPresenter().sendFcmTokenRx(context);
        }

        if (binding.loginPasswordEdittext != null || binding.loginRememberPasswordCheckbox != null) {
            // The password stays in the field only when remember-password is checked; otherwise it
            // is wiped before leaving the screen.
            if (!binding.loginRememberPasswordCheckbox.isChecked()) binding.loginPasswordEdittext.setText("");
        }

        if (isMemberLogin) {
            // 記錄登入 Timestamp
            KZGameCache.User.putLastLoginTimestamp(getContext(), Calendar.getInstance().getTimeInMillis());
        }

        // The biometric offer needs all of these: remember-password checked, usable biometrics and
        // the first-time flag. The flag is cleared before the dialog shows, so the offer appears
        // at most once even if the user cancels.
        if (binding.loginRememberPasswordCheckbox != null
                && binding.loginRememberPasswordCheckbox.isChecked()
                && BiometricUtil.canUseBiometric(getActivity())
                && KZGameCache.AppPreference.isFirstTimeLogin(getActivity())) {
            KZGameCache.AppPreference.setFirstTimeLogin(getActivity(), false);
            setAlertDialog(
                    getString(R.string.biometric_login_title),
                    getString(R.string.biometric_first_time_intro),
                    getString(R.string.util_confirm),
                    (dialog, which) -> showFirstTimeBiometricPrompt(),
                    getString(R.string.util_cancel),
                    (dialog, which) -> {
                        // On cancel, a second dialog points to the profile page, and only its
                        // confirm button moves on to MainActivity.
                        setAlertDialog(
                                getString(R.string.util_hint),
                                getString(R.string.biometric_you_can_set_on_profile_page),
                                getString(R.string.util_confirm),
                                (dialog1, which1) -> {
                                    bundle.putString(MainActivity.DYNAMIC_LINK_MODULE, getHostActivity().getModuleNameByDynamicLink());
                                    intent.putExtras(bundle);
                                    intentToNextClassAndFinishAndClear(MainActivity.class);
                                }
                        );
                    }
            );
        } else {
            // Every path to MainActivity passes the module name from the dynamic link and clears
            // the task so the login screen cannot be reached with Back.
            bundle.putString(MainActivity.DYNAMIC_LINK_MODULE, getHostActivity().getModuleNameByDynamicLink());
            intent.putExtras(bundle);
            intentToNextClassAndFinishAndClear(MainActivity.class);
        }
    }

    private void showFirstTimeBiometricPrompt() {
        BiometricUtil.showBiometricPrompt(
                getActivity(),
                getString(R.string.biometric_login_title),
                getString(R.string.biometric_ask_enable),
                getString(R.string.util_cancel),
                new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                        super.onAuthenticationError(errorCode, errString);
                        // An error, including the user pressing the cancel button, still proceeds
                        // to the main page, just with biometric use turned off.
                        KZGameCache.AppPreference.setUseBiometric(getActivity(), false);

                        bundle.putString(MainActivity.DYNAMIC_LINK_MODULE, getHostActivity().getModuleNameByDynamicLink());
                        intent.putExtras(bundle);
                        intentToNextClassAndFinishAndClear(MainActivity.class);
                    }

                    @Override
                    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                        super.onAuthenticationSucceeded(result);
                        KZGameCache.AppPreference.setUseBiometric(getActivity(), true);

                        bundle.putString(MainActivity.DYNAMIC_LINK_MODULE, getHostActivity().getModuleNameByDynamicLink());
                        intent.putExtras(bundle);
                        intentToNextClassAndFinishAndClear(MainActivity.class);
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        // A single failed match keeps the prompt open for another try, so neither
                        // the preference nor the navigation changes here.
                        super.onAuthenticationFailed();
                        // 每次驗證失敗會進到這裡
                    }
                }
        );
    }

    /**
     * Runs with the credentials already in the fields. Success logs in with them, while an error
     * disables biometrics and empties the password so it must be typed again.
     */
    public void showReLoginBiometricPrompt(FragmentActivity activity) {
        BiometricUtil.showBiometricPrompt(
                activity,
                activity.getString(R.string.biometric_login_title),
                activity.getString(R.string.biometric_verify_to_auto_login),
                activity.getString(R.string.util_cancel),
                new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                        super.onAuthenticationError(errorCode, errString);
                        KZGameCache.AppPreference.setUseBiometric(activity, false);
                        binding.loginPasswordEdittext.setText("");
                    }

                    @Override
                    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                        super.onAuthenticationSucceeded(result);
                        KZGameCache.AppPreference.setUseBiometric(activity, true);
                        doMemberLogin();
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        super.onAuthenticationFailed();
                        // 每次驗證失敗會進到這裡
                    }
                }
        );
    }

    private boolean checkScannedSite() {
        // Every validation first hides the keyboard, so the dialogs and toasts below are not
        // covered by it.
        hideKeyboard();
        if (!Util.isObraroApp()) return true;

        String agentCode = KZGameCache.Client.getAIDCode(getContext());

        // In Obraro builds a login needs both a stored agent code and stored site info; without
        // them the user is offered the scanner and the login is blocked.
        if (TextUtils.isEmpty(agentCode) || KZGameCache.Client.getStoredSiteInfo(getContext()) == null) {
            setAlertDialog(
                    getString(R.string.util_hint),
                    getString(R.string.login_not_scan_qrcode_yet),
                    getString(R.string.login_scan),
                    (dialog, which) -> clickToScanner(), getString(R.string.util_later),
                    null
            );
            return false;
        }
        return true;
    }

    private boolean checkLoginData() {
        hideKeyboard();

        boolean isValid = false;
        // Fields are checked in order: an empty username is reported before the password, and
        // focus moves to the first empty field.
        if (TextUtils.isEmpty(binding.loginUsernameEdittext.getText().toString())) {
            binding.loginUsernameEdittext.requestFocus();
            setToast(getString(R.string.login_please_input_username), false);
        } else if (TextUtils.isEmpty(binding.loginPasswordEdittext.getText().toString())) {
            binding.loginPasswordEdittext.requestFocus();
            setToast(getString(R.string.login_please_input_password), false);
        } else {
            isValid = true;
        }
        return isValid;
    }

    private void clickToScanner() {
        hideKeyboard();
        // The scanner opens with request code 1 only when the camera permission check passes; that
        // result is handled in onActivityResult.
        if (Util.isObraroApp() && PermissionUtil.checkCameraPermission(getActivity())) {
            intentToNextClassForResult(QrcodeScannerActivity.class, 1);
        }
    }

    private void preloadGames() {
        // Skips a second request while one is running; the presenter's answer arrives through
        // preloadGameResult.
        if (preloadGameStatus.equals(GameLoading.IsLoading)) return;

        preloadGameStatus = GameLoading.IsLoading;
        getmPresenter().preloadGameViaSdk(getContext());
    }

    @Override
    public void preloadGameResult(GameLoading status) {
        preloadGameStatus = status;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 0 is handled as the camera permission result. When the permission is still
        // missing, the dialog's button runs clickToScanner again.
        if (requestCode == 0) {
            if (PermissionUtil.hasCameraPermission(getActivity())) {
                clickToScanner();
            } else {
                setAlertDialog(
                        getString(R.string.util_alert),
                        getString(R.string.login_no_camera_permission),
                        getString(R.string.login_give_permission),
                        (dialog, which) -> clickToScanner(),
                        getString(R.string.util_cancel),
                        null
                );
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only created when the Facebook button is shown
        if (loginCallbackManager != null) {
            // Every result is forwarded to the Facebook callback manager first, whatever its
            // request code or result, because the SDK filters its own requests.
            loginCallbackManager.onActivityResult(requestCode, resultCode, data);
        }

        if (resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();

            if (requestCode == 1) {
                // Missing extras give an empty agent code. A successful scan stores the code for
                // registration and starts preloading games for the scanned site.
                String agentCode = bundle != null ? bundle.getString("AGENT_CODE") : "";

                KZGameCache.Client.setAgentCodeForReg(getContext(), agentCode);
                preloadGames();
            }

            if (requestCode == 2) {
                // Result code 2 puts the returned login name in the username field and empties the
                // password, so the old password is never sent with the new name.
                String latestLoginName = bundle != null ? bundle.getString("LOGINNAME") : "";

                binding.loginUsernameEdittext.setText(latestLoginName);
                binding.loginPasswordEdittext.setText("");
            }

            if (requestCode == 7) {
                // The Task returned from this call is always completed, no need to attach a listener.
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);

                // Google 登入成功
                if (task.isSuccessful()) {
                    handleGoogleSignInResult(task);
                } else {
                    // A failed Google task signs out and disconnects the account, so the next
                    // onViewCreated does not log in silently with a broken account.
                    GoogleLoginUtil.signOutAndDisconnectGoogleAccount(getHostActivity());
                }
            }
        }
    }

    private void handleGoogleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // The task is already complete here, so getResult returns the account at once or
            // throws the ApiException caught below.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);

            // The account is stored on the host activity before the login request, so registration
            // can use it if the login fails.
            getHostActivity().setSuccessLoginGoogleSignInAccount(account);
            doSocialLoginProcess(true, SocialRegisterPlatform.google.name(), account.getId(), account.getIdToken(), false);
        } catch (ApiException e) {
            e.printStackTrace();
        }
    }

    /**
     * Casts without checking; callers rely on the fragment living in LoginActivity.
     */
    private LoginActivity getHostActivity() {
        return (LoginActivity) getActivity();
    }

    public void doSocialLoginProcess(boolean isMemberLogin, String platform, String uid, String token, boolean isSocialLogin) {

        // Social logins always set isMemberLogin true from their callers and send the
        // remember-password flag as false, so these logins never save a password.
        if (!isLoading()) {
            onLoading();
        }

        getmPresenter().doLoginProcess(
                getContext(),
                preloadGameStatus,
                isMemberLogin,
                null,
                null,
                false,
                loadGamePlatformContainerList(),
                platform,
                uid,
                token,
                isSocialLogin);
    }

    @Override
    public void getFcmTokenResponse(Response<String> response) {
        //Do nothing
    }

    @Override
    public void getFcmTokenThrowable(Throwable throwable) {
        //Do nothing
    }

    /**
     * Tracks game preloading: NeedReload before any request, IsLoading while one runs, and
     * LoadCompleted or another value reported by the presenter.
     */
    public enum GameLoading {NeedReload, IsLoading, LoadCompleted}

    private class ViewBinding extends AbsViewBindings<LoginActivity> {
        protected final AppCompatEditText loginUsernameEdittext;
        protected final AppCompatEditText loginPasswordEdittext;
        protected final CheckBox loginRememberPasswordCheckbox;
        protected final TextView loginForgotPassword;
        protected final View loginScanQrcodeButton;
        protected final View loginLoginButton;
        protected final View loginAsGuessLoginButton;
        protected final View loginCsButton;
        protected final ImageView loginUsernameIcon;
        protected final View keyboardCover;

        protected final LinearLayout socialMediaContainer;
        protected final LinearLayout socialMediaGoogleBtn;
        protected final LinearLayout socialMediaFacebookBtn;
        protected final LinearLayout socialMediaExtraBtn;

        public ViewBinding(Fragment fragment, ViewGroup container, @LayoutRes int binding) {
            super(fragment, container, binding);
            this.loginUsernameEdittext = (AppCompatEditText) findViewById(R.id.loginUsernameEdittext);
            this.loginPasswordEdittext = (AppCompatEditText) findViewById(R.id.loginPasswordEdittext);
            this.loginRememberPasswordCheckbox = (CheckBox) findViewById(R.id.loginRememberPasswordCheckbox);
            this.loginForgotPassword = (TextView) findViewById(R.id.loginForgotPassword);
            this.loginScanQrcodeButton = findViewById(R.id.loginScanQrcodeButton);
            this.loginLoginButton = findViewById(R.id.loginLoginButton);
            this.loginAsGuessLoginButton = findViewById(R.id.loginAsGuessLoginButton);
            this.loginCsButton = findViewById(R.id.loginCsButton);
            this.loginUsernameIcon = (ImageView) findViewById(R.id.loginUsernameIcon);
            this.keyboardCover = findViewById(R.id.keyboardCover);

            this.socialMediaContainer = (LinearLayout) findViewById(R.id.socialMediaContainer);
            this.socialMediaGoogleBtn = (LinearLayout) findViewById(R.id.socialMediaGoogleBtn);
            this.socialMediaFacebookBtn = (LinearLayout) findViewById(R.id.socialMediaFacebookBtn);
            this.socialMediaExtraBtn = (LinearLayout) findViewById(R.id.socialMediaExtraBtn);
            // The progress bar is registered as the fragment's loading view here, so it is in
            // place before any login can show loading.
            LoginFragment.this.setLoadingView((LoadingView) findViewById(R.id.progressBar));
        }
    }
}
