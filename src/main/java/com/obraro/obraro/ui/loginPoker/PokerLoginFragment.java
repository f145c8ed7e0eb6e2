/*
 * Login screen fragment: it fills the username and password fields from the cache, may log in on
 * its own at start, checks that a site has been scanned and that both fields are filled, and then
 * passes the credentials to PokerLoginPresenter. The presenter answers through onLoginSuccess,
 * onLoginFailed and preloadGameResult, and those callbacks lead to the password-change screen or
 * the main screen, sometimes after a biometric enrolment prompt. Below the form it builds rows of
 * sponsorship logos, info and FAQ links, social media links and game category shortcuts. The
 * binding, the preload status and the inherited intent are shared by all these paths.
 * onViewCreated must fill the fields before handleAutoLogin reads them.
 */
package com.obraro.obraro.ui.loginPoker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obraro.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.obraro.asynchttpclient.common.API;
import com.obraro.obraro.baseclass.AbsFragment;
import com.obraro.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.object.ActivityInfo;
import com.obraro.obraro.object.GameLoading;
import com.obraro.obraro.object.KZActivityContainer;
import com.obraro.obraro.object.MainPageInfo;
import com.obraro.obraro.object.SingularUtil;
import com.obraro.obraro.object.SponsorshipList;
import com.obraro.obraro.object.game.KZGameCache;
import com.obraro.obraro.object.game.KZGamePlatform;
import com.obraro.obraro.object.game.KZGamePlatformContainer;
import com.obraro.obraro.object.game.KZGamePlatformType;
import com.obraro.obraro.object.game.KZSerializable;
import com.obraro.obraro.service.KZAppBuildNumber;
import com.obraro.obraro.ui.AboutUs.AboutUsActivity;
import com.obraro.obraro.ui.ChangeLoginPassword.ChangeLoginPasswordActivity;
import com.obraro.obraro.ui.ForgotPassword.PasswordRecoveryActivity;
import com.obraro.obraro.ui.GameList.GameListActivity;
import com.obraro.obraro.ui.Main.MainActivity;
import com.obraro.obraro.ui.PromotionListActivity;
import com.obraro.obraro.ui.QrcodeScannerActivity.QrcodeScannerActivity;
import com.obraro.obraro.ui.custom.LoadingView;
import com.obraro.obraro.ui.faqs.FaqDetailActivity;
import com.obraro.obraro.ui.faqs.FaqsActivity;
import com.obraro.obraro.ui.webviewbased.CSWebViewActivity;
import com.obraro.obraro.ui.webviewbased.GeneralWebViewActivity;
import com.obraro.obraro.util.BiometricUtil;
import com.obraro.obraro.util.PermissionUtil;
import com.obraro.obraro.util.Util;
import com.renvara.entity.gameplatform.GamePlatform;
import com.renvara.entity.gameplatform.Playable;
import com.singular.sdk.Singular;

import java.util.ArrayList;
import java.util.Calendar;

public class PokerLoginFragment extends AbsFragment<PokerLoginPresenter> implements PokerLoginContract.PokerLoginView {

    /**
     * Created in findViewById before onViewCreated runs, so every listener and helper below relies
     * on it being non-null.
     */
    private ViewBinding binding;
    /**
     * Counts taps on the username icon for the hidden build-version toast. It is reset to 0 each
     * time the toast shows.
     */
    private int trackingCount = 0;
    /**
     * Passed to the presenter on every login. preloadGames sets it to IsLoading, and
     * preloadGameResult replaces it with the presenter's answer.
     */
    private GameLoading preloadGameStatus = GameLoading.NeedReload;
    /**
     * Screen density cut down to an int, so a 2.75 density becomes 2. It scales the sponsorship
     * logo margins.
     */
    private int density;

    @Override
    public View findViewById(LayoutInflater inflater, ViewGroup container) {
        // The ViewBinding constructor inflates fragment_login_poker and resolves every view field
        // in one step.
        binding = new ViewBinding(this, container, R.layout.fragment_login_poker);
        return binding.getRootView();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Stored as a whole number, so the 5 * density margins later are exact multiples of it,
        // for example 10px at density 2.
        density = (int) getResources().getDisplayMetrics().density;

        // The checkbox and the fields must hold their cached values before handleAutoLogin tests
        // the field lengths and the checkbox state.
        setupCheckboxes();
        setupEditTexts();

        enhanceLoginExperience();

        // May call doMemberLogin right away, before the rest of the listeners below are attached.
        handleAutoLogin();

        // Hidden version toast. Tap 1 moves the count from 0 to 1, and tap 6 moves it from 5 to 6.
        // Tap 7 finds 6, shows the toast and resets to 0, then the increment makes it 1. So the
        // first toast comes on the seventh tap and each later one every sixth tap.
        binding.loginPokerUsernameIcon.setOnClickListener(v -> {
            if (trackingCount == 6) {
                setToast(KZAppBuildNumber.buildVersion(getContext()), true);
                trackingCount = 0;
            }

            trackingCount++;
        });

        binding.loginPokerForgotPassword.setOnClickListener(v -> intentToNextClass(PasswordRecoveryActivity.class));

        // Checks run left to right and stop early: a missing scan shows the scan dialog, empty
        // fields show a toast, and an ongoing load makes the tap do nothing.
        binding.loginPokerLoginButton.setOnClickListener(v -> {
            if (checkScannedSite() && checkLoginData() && !isLoading()) {
                doMemberLogin();
            }
        });

        binding.loginPokerCsButton.setOnClickListener(v -> {
            if (isLoading()) {
                return;
            }

            intentToNextClass(CSWebViewActivity.class);
        });

        // doGuestLogin runs its own scan and loading checks, but it does not check that the fields
        // are filled.
        binding.loginPokerAsGuessLoginButton.setOnClickListener(v -> doGuestLogin());

        // The scan button is shown only when Util.isObraroApp() is true. clickToScanner makes the
        // same check, so the scanner can only open for that build.
        binding.loginPokerScanQrcodeButton.setVisibility(Util.isObraroApp() ? View.VISIBLE : View.GONE);
        binding.loginPokerScanQrcodeButton.setOnClickListener(v -> {
            if (isLoading()) {
                return;
            }

            clickToScanner();
        });

        binding.loginPokerUsernameEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // Setting the lowercased text fires afterTextChanged again, but by then the text
                // equals its lowercase, so the loop stops after one pass. Moving the selection to
                // the end keeps the cursor from jumping to the start after the replacement.
                if (!text.equals(text.toLowerCase())) {
                    binding.loginPokerUsernameEdittext.setText(text.toLowerCase());
                    binding.loginPokerUsernameEdittext.setSelection(binding.loginPokerUsernameEdittext.getText().length());
                }
            }
        });

        loadSponsorshipLogo();

        setupNavigation();

        setupGameNavigation();

        setupOthersNavigation();
    }

    @Override
    public PokerLoginPresenter createPresenter() {
        return new PokerLoginPresenter();
    }

    /**
     * Loading UI is owned by the host activity. In any other activity this does nothing.
     */
    @Override
    public void onLoading() {
        if (getActivity() instanceof LoginPokerActivity) {
            ((LoginPokerActivity) getActivity()).onLoading();
        }
    }

    @Override
    public void onFinishLoading() {
        if (getActivity() instanceof LoginPokerActivity) {
            ((LoginPokerActivity) getActivity()).onFinishLoading();
        }
    }

    private void enhanceLoginExperience() {
        // Gives the password field the default typeface and masks its characters with the standard
        // password transformation.
        binding.loginPokerPasswordEdittext.setTypeface(Typeface.DEFAULT);
        binding.loginPokerPasswordEdittext.setTransformationMethod(new PasswordTransformationMethod());

        binding.loginPokerPasswordEdittext.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // The keyboard's Done action runs the same three checks as the login button. It returns
        // true only when a login has started, so in every other case the action goes on to default
        // handling.
        binding.loginPokerPasswordEdittext.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (checkScannedSite() && checkLoginData() && !isLoading()) {
                    doMemberLogin();
                    handled = true;
                }
            }

            return handled;
        });

        // Covers hardware or soft keyboards that send Enter as a key event rather than an editor
        // action. Only ACTION_DOWN counts, so one press does not log in twice on the matching key
        // up.
        binding.loginPokerPasswordEdittext.setOnKeyListener((v, keyCode, event) -> {
            if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                    (keyCode == KeyEvent.KEYCODE_ENTER)) {
                if (checkScannedSite() && checkLoginData() && !isLoading()) {
                    doMemberLogin();
                    return true;
                }

            }
            return false;
        });
    }

    /**
     * Both values come from KZGameCache.User. The password only stays on screen when
     * processToMainPage left remember-password checked.
     */
    private void setupEditTexts() {
        binding.loginPokerUsernameEdittext.setText(KZGameCache.User.getStoredUsername(getContext()));
        binding.loginPokerPasswordEdittext.setText(KZGameCache.User.getStoredPassword(getContext()));
    }

    private void setupCheckboxes() {
        boolean isRememberPassword = KZGameCache.AppPreference.isRememberPassword(getContext());
        KZGameCache.AppPreference.isAutoLogin(getContext());

        binding.loginPokerRememberPasswordCheckbox.setChecked(isRememberPassword);
        // The preference is written the moment the box is toggled, not when login succeeds.
        binding.loginPokerRememberPasswordCheckbox.setOnCheckedChangeListener((buttonView, isChecked) ->
                KZGameCache.AppPreference.setRememberPassword(getContext(), isChecked));

    }

    private void handleAutoLogin() {
        boolean isAutoLogin = KZGameCache.AppPreference.isAutoLogin(getContext());
        // A field counts as valid for auto-login only when it has at least 4 characters, so "abc"
        // is not enough but "abcd" is.
        boolean usernameValid = binding.loginPokerUsernameEdittext.getText().toString().length() >= 4;
        boolean passwordValid = binding.loginPokerPasswordEdittext.getText().toString().length() >= 4;

        if (isAutoLogin) {
            if (usernameValid && passwordValid) {
                doMemberLogin();
            } else {
                // When auto-login is on but the stored fields are too short, cached client and
                // user data are wiped only if the site check fails or there is no site info.
                // Otherwise the fields are left as they are.
                if (!checkScannedSite() || KZApplication.getSiteInfo() == null) {
                    // Clear the cache data
                    KZGameCache.Client.clearCache(getContext());
                    KZGameCache.User.clearCache(getContext());

                    // Clear the username & password
                    binding.loginPokerUsernameEdittext.setText("");
                    binding.loginPokerPasswordEdittext.setText("");
                }
            }
        }
    }


    /**
     * Called from outside with credentials. It skips the scan and field checks, marks first-time
     * launch and starts a member login with the given values.
     */
    public void autoMemberLogin(String loginName, String loginPass) {
        binding.loginPokerUsernameEdittext.setText(loginName);
        binding.loginPokerPasswordEdittext.setText(loginPass);
        KZGameCache.AppPreference.setFirstTimeLaunch(getContext(), true);
        doMemberLogin();
    }

    /**
     * The scan check comes before the loading check, so a missing scan still shows its dialog
     * while a load is running.
     */
    public void doGuestLogin() {
        if (!checkScannedSite()) {
            return;
        }

        if (isLoading()) {
            return;
        }

        // Need to clear the MainPageInfo first since will exist data in guest mode, otherwise this info will be wrong.
        KZApplication.setMainPageInfo(MainPageInfo.newInstance());

        // false marks a guest login. The field text is still read and sent to the presenter.
        doLoginProcess(false);
    }

    private void doMemberLogin() {
        doLoginProcess(true);
    }

    /**
     * Both member and guest logins come here. Clearing focus first closes editing on both fields
     * before their text is read.
     */
    private void doLoginProcess(boolean isMemberLogin) {
        binding.loginPokerUsernameEdittext.clearFocus();
        binding.loginPokerPasswordEdittext.clearFocus();

        String loginName = binding.loginPokerUsernameEdittext.getText().toString();
        String loginPass = binding.loginPokerPasswordEdittext.getText().toString();
        boolean rememberPwd = binding.loginPokerRememberPasswordCheckbox.isChecked();

        // The isLoading guard keeps onLoading from running a second time when a load is already
        // shown, such as an auto-login during an earlier request.
        if (!isLoading())
            onLoading();

        // preloadGameStatus tells the presenter whether games still need loading. The game
        // platform container list is passed as well, together with three nulls and false for the
        // other parameters.
        getmPresenter().doLoginProcess(
                getContext(),
                preloadGameStatus,
                isMemberLogin,
                loginName,
                loginPass,
                rememberPwd,
                loadGamePlatformContainerList(),
                null,
                null,
                null,
                false);
    }

    @Override
    public void onLoginSuccess(boolean isMemberLogin) {
        onFinishLoading();
        // Tags the Singular session with the logged-in name from MainPageInfo and records a login
        // event with the host activity's device id. onLoginFailed removes the custom id.
        Singular.setCustomUserId(KZApplication.getMainPageInfo().getName());
        SingularUtil.trackLoginEvent(getHostActivity().getDeviceId_2());

        // A forced password change goes before everything else. The flag is put on the inherited
        // intent and this screen is finished, so processToMainPage and the biometric offer are
        // skipped.
        if (KZApplication.getMainPageInfo().isForceChangePw()) {
            bundle.putBoolean("IntentFromLoginActivity", true);
            intent.putExtras(bundle);
            intentToNextClassAndFinish(ChangeLoginPasswordActivity.class);
        } else {
            processToMainPage(isMemberLogin);
        }
    }

    @Override
    public void onLoginFailed(Throwable throwable) {
        // Only hides loading and clears the tracking id. The field values stay, so the user can
        // fix them and retry.
        onFinishLoading();
        Singular.unsetCustomUserId();
    }

    /**
     * showBiometric is the isMemberLogin flag, so guest logins never store a last-login timestamp.
     */
    private void processToMainPage(boolean showBiometric) {
        // If remember-password is unchecked, the password field is cleared so it is not shown on
        // the screen again.
        if (binding.loginPokerPasswordEdittext != null || binding.loginPokerRememberPasswordCheckbox != null) {
            boolean isRememberPwdChecked = binding.loginPokerRememberPasswordCheckbox.isChecked();
            if (!isRememberPwdChecked) {
                binding.loginPokerPasswordEdittext.setText("");
            }
        }

        if (showBiometric) {
            KZGameCache.User.putLastLoginTimestamp(getContext(), Calendar.getInstance().getTimeInMillis());
        }

        // The biometric offer shows only when all four hold: the checkbox exists and is checked,
        // the device can use biometrics, and this is the first login. Otherwise the app goes
        // straight to MainActivity and clears the back stack.
        if (binding.loginPokerRememberPasswordCheckbox != null
                && binding.loginPokerRememberPasswordCheckbox.isChecked()
                && BiometricUtil.canUseBiometric(getActivity())
                && KZGameCache.AppPreference.isFirstTimeLogin(getActivity())) {
            // The first-time flag is cleared before the dialog opens, so the offer appears once
            // whether the user confirms or cancels.
            KZGameCache.AppPreference.setFirstTimeLogin(getActivity(), false);
            setAlertDialog(getString(R.string.biometric_login_title),
                    getString(R.string.biometric_first_time_intro),
                    getString(R.string.util_confirm),
                    (dialog, which) -> showFirstTimeBiometricPrompt(),
                    getString(R.string.util_cancel),
                    (dialog, which) -> setAlertDialog(getString(R.string.util_hint),
                            getString(R.string.biometric_you_can_set_on_profile_page),
                            getString(R.string.util_confirm),
                            (dialog1, which1) -> intentToNextClassAndFinishAndClear(MainActivity.class)));
        } else {
            intentToNextClassAndFinishAndClear(MainActivity.class);
        }
    }

    /**
     * Both outcomes lead to MainActivity. Only the stored use-biometric preference differs.
     */
    private void showFirstTimeBiometricPrompt() {
        BiometricUtil.showBiometricPrompt(getActivity(),
                getString(R.string.biometric_login_title),
                getString(R.string.biometric_ask_enable),
                getString(R.string.util_cancel), new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                        super.onAuthenticationError(errorCode, errString);

                        // BiometricPrompt also reports the cancel button as an error, so
                        // cancelling turns biometric login off too.
                        KZGameCache.AppPreference.setUseBiometric(getActivity(), false);

                        intentToNextClassAndFinishAndClear(MainActivity.class);
                    }

                    @Override
                    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                        super.onAuthenticationSucceeded(result);
                        KZGameCache.AppPreference.setUseBiometric(getActivity(), true);
                        intentToNextClassAndFinishAndClear(MainActivity.class);
                    }

                    // One unrecognised biometric attempt keeps the prompt open, so nothing is done
                    // here.
                    @Override
                    public void onAuthenticationFailed() {
                        super.onAuthenticationFailed();
                    }
                });
    }

    /**
     * Public entry point for unlocking the stored credentials with biometrics. It takes the
     * FragmentActivity as a parameter so it can run against the given host.
     */
    public void showReLoginBiometricPrompt(FragmentActivity context) {
        BiometricUtil.showBiometricPrompt(context,
                context.getString(R.string.biometric_login_title),
                context.getString(R.string.biometric_verify_to_auto_login),
                context.getString(R.string.util_cancel), new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                        super.onAuthenticationError(errorCode, errString);

                        // On error or cancel, biometric login is turned off and the prefilled
                        // password is cleared, so no login can happen with it.
                        KZGameCache.AppPreference.setUseBiometric(context, false);
                        binding.loginPokerPasswordEdittext.setText("");
                    }

                    @Override
                    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                        super.onAuthenticationSucceeded(result);
                        KZGameCache.AppPreference.setUseBiometric(context, true);
                        // A successful match logs in with whatever the fields already hold,
                        // skipping checkScannedSite and checkLoginData.
                        doMemberLogin();
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        super.onAuthenticationFailed();
                    }
                });
    }

    /**
     * Hides the keyboard first, so any dialog it shows is not covered by the keyboard.
     */
    private boolean checkScannedSite() {
        hideKeyboard();

        // Builds where Util.isObraroApp() is false need no scan and always pass.
        if (!Util.isObraroApp()) {
            return true;
        }

        // Both the AID code and the stored site info are needed. Having only one of them still
        // fails and opens the scan dialog.
        boolean isAgentCodeExist = !TextUtils.isEmpty(KZGameCache.Client.getAIDCode(getContext()));
        boolean isSiteInfoExist = KZGameCache.Client.getStoredSiteInfo(getContext()) != null;

        if (isAgentCodeExist && isSiteInfoExist) {
            return true;
        }

        // The scan button opens the scanner, and the later button has no listener and only closes
        // the dialog.
        setAlertDialog(getString(R.string.util_hint),
                getString(R.string.login_not_scan_qrcode_yet),
                getString(R.string.login_scan),
                (dialog, which) -> clickToScanner(),
                getString(R.string.util_later), null);
        return false;
    }

    /**
     * The username is checked before the password, so when both are empty only the username toast
     * shows and the username field gets focus.
     */
    private boolean checkLoginData() {
        hideKeyboard();
        if (TextUtils.isEmpty(binding.loginPokerUsernameEdittext.getText().toString())) {
            binding.loginPokerUsernameEdittext.requestFocus();
            Boolean isError = false;
            setToast(getString(R.string.login_please_input_username), isError);
            return false;
        } else if (TextUtils.isEmpty(binding.loginPokerPasswordEdittext.getText().toString())) {
            binding.loginPokerPasswordEdittext.requestFocus();
            Boolean isError = false;
            setToast(getString(R.string.login_please_input_password), isError);
            return false;
        }
        return true;
    }

    /**
     * Does nothing unless Util.isObraroApp() is true and PermissionUtil.checkCameraPermission
     * allows it. Request code 1 links the result to onActivityResult.
     */
    private void clickToScanner() {
        hideKeyboard();

        if (Util.isObraroApp()
                && PermissionUtil.checkCameraPermission(getActivity())) {
            intentToNextClassForResult(QrcodeScannerActivity.class, 1);
        }
    }

    /**
     * Guards against starting a second preload while one is running. The presenter reports back
     * through preloadGameResult.
     */
    private void preloadGames() {
        if (preloadGameStatus.equals(GameLoading.IsLoading)) {
            return;
        }

        preloadGameStatus = GameLoading.IsLoading;
        getmPresenter().preloadGameViaSdk(getContext());
    }

    /**
     * Stores whatever status the presenter reports, so the next login sends it.
     */
    @Override
    public void preloadGameResult(GameLoading result) {
        preloadGameStatus = result;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 0 is treated as the camera request. If permission was granted the scanner
        // reopens. If not, a dialog lets the user try again through clickToScanner.
        if (requestCode == 0) {
            if (PermissionUtil.hasCameraPermission(getActivity())) {
                clickToScanner();
            } else {
                setAlertDialog(getString(R.string.util_alert), getString(R.string.login_no_camera_permission),
                        getString(R.string.login_give_permission), (dialog, which) -> clickToScanner(),
                        getString(R.string.util_cancel), null);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (requestCode == 1) {
                // Result code 1 comes from the QR scanner. Its AGENT_CODE extra becomes the agent
                // code used for registration, or an empty string when there are no extras, and the
                // game preload starts.
                String agentCode = bundle != null ? bundle.getString("AGENT_CODE") : "";
                KZGameCache.Client.setAgentCodeForReg(getContext(), agentCode);
                preloadGames();
            }
            // Result code 2 supplies a LOGINNAME to put in the username field. The password is
            // cleared so a stale one is not sent with the new name.
            if (requestCode == 2) {
                String loginName = bundle != null ? bundle.getString("LOGINNAME") : "";
                binding.loginPokerUsernameEdittext.setText(loginName);
                binding.loginPokerPasswordEdittext.setText("");
            }
        }
    }

    /**
     * Unchecked cast. It assumes the fragment is hosted by LoginPokerActivity.
     */
    private LoginPokerActivity getHostActivity() {
        return (LoginPokerActivity) getActivity();
    }

    /**
     * Views are removed first so a repeated call does not stack old logos.
     */
    private void loadSponsorshipLogo() {
        binding.sponsorshipLogo.removeAllViews();

        ArrayList<SponsorshipList.Sponsorship> list = SponsorshipList.newInstance().getSponsorshipList();
        // For 10 logos, ceil(10 / 4) gives 3.
        int ln = (int) Math.ceil((double) list.size() / 4);   //how many layout to be display
        ArrayList<SponsorShipLayout> parentLayoutArray = new ArrayList<>();
        int count = 1;
        int nextRowStart = 5;
        int rowIndex = 0;

        // need to setup layout for ever 4 imageView since it will be display in horizontal
        for (int x = 0; x <= ln; x++) {
            // The loop runs from 0 to ln inclusive, so ln + 1 rows are made. With 10 logos that is
            // 4 rows: 1-4, 5-8, 9-10 and an empty one. Every row is added to the view.
            parentLayoutArray.add(new SponsorShipLayout(getHostActivity()));
        }

        for (SponsorshipList.Sponsorship sponsorship : list) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Each logo gets a 5 * density pixel margin on all four sides, for example 10px at
            // density 2.
            layoutParams.setMargins(5 * density, 5 * density, 5 * density, 5 * density);
            View view = getLayoutInflater().inflate(R.layout.viewholder_main_bottom_sponsor, null, true);
            ImageView imageView = view.findViewById(R.id.img);
            imageView.setImageResource(sponsorship.getDrawable());
            imageView.setLayoutParams(layoutParams);
            // count never passes nextRowStart, since both rise together, so every logo is placed.
            // When count reaches 5, 9, 13 and so on, nextRowStart moves up by 4 and rowIndex moves
            // to the next row before that logo is added. This puts four logos in each row.
            if (count <= nextRowStart) {
                if (count == nextRowStart) {
                    nextRowStart = nextRowStart + 4;
                    rowIndex++;
                    parentLayoutArray.get(rowIndex).addView(imageView);
                } else {
                    parentLayoutArray.get(rowIndex).addView(imageView);
                }
            }
            count++;
        }
        rowIndex = 0; // reset back to 0 to starting to loop layout from row 0

        // The rows are added in order, so the logos keep the list order from top to bottom.
        while (rowIndex < parentLayoutArray.size()) {
            binding.sponsorshipLogo.addView(parentLayoutArray.get(rowIndex));
            rowIndex++;
        }
    }

    // Add/change page navigation here
    private void setupNavigation() {
        // Page links below the form. Web links go through redirectToWebView, and FAQ entries go
        // through navigateToFAQ, which reuses the inherited intent.
        binding.aboutFun88.setOnClickListener(v -> intentToNextClass(AboutUsActivity.class));
        // The affiliate path from API is turned into a full address by redirectToWebView. The
        // title is uppercased.
        binding.affiliateInfo.setOnClickListener(view -> {
            String affiliateUrl = API.AFFILIATE.getUrl();
            String mTitle = getString(R.string.mainpage_bottom_affiliate_title).toUpperCase();
            redirectToWebView(affiliateUrl, mTitle);
        });
        binding.contactUs.setOnClickListener(v -> navigateToFAQ(FaqsActivity.FAQs.CONTACT_US, getString(R.string.faq_contact_us)));
        binding.ruleAndRegulation.setOnClickListener(v -> navigateToFAQ(FaqsActivity.FAQs.TNC, getString(R.string.mainpage_bottom_rr_title)));
        // An empty expand title is passed where the FAQ detail screen needs no section title.
        binding.responsibleGaming.setOnClickListener(v -> navigateToFAQ(FaqsActivity.FAQs.RESPONSIBLE_GAMING, ""));
        binding.privacyNPolicies.setOnClickListener(v -> navigateToFAQ(FaqsActivity.FAQs.PRIVACY_POLICY, ""));
        binding.tncInfo.setOnClickListener(v -> navigateToFAQ(FaqsActivity.FAQs.TNC, ""));
        binding.sponsorShips.setOnClickListener(v -> {
            String sponsorshipUrl = API.SPONSORSHIP.getUrl();
            String sponsorshipTitle = getString(R.string.maintab_sponsorship).toUpperCase();
            redirectToWebView(sponsorshipUrl, sponsorshipTitle);
        });
        binding.faqInfo.setOnClickListener(v -> intentToNextClass(FaqsActivity.class));

        // The text views v1 to v6 and the social media icons share one handler, and
        // navigateToSocialMedia picks the service from the clicked view's id.
        binding.v1.setOnClickListener(v -> navigateToSocialMedia(v));
        binding.v2.setOnClickListener(v -> navigateToSocialMedia(v));
        binding.v3.setOnClickListener(v -> navigateToSocialMedia(v));
        binding.v4.setOnClickListener(v -> navigateToSocialMedia(v));
        binding.v5.setOnClickListener(v -> navigateToSocialMedia(v));
        binding.v6.setOnClickListener(v -> navigateToSocialMedia(v));

        binding.socialMediaTelegram.setOnClickListener(v -> navigateToSocialMedia(v));
        binding.socialMediaWhatsapp.setOnClickListener(v -> navigateToSocialMedia(v));
        binding.socialMediaFacebook.setOnClickListener(v -> navigateToSocialMedia(v));
        binding.socialMediaInstagram.setOnClickListener(v -> navigateToSocialMedia(v));
        binding.socialMediaTwitter.setOnClickListener(v -> navigateToSocialMedia(v));

    }

    private void navigateToSocialMedia(View view) {

        // With no site info there are no account values to build an address, so the tap is
        // ignored.
        if (KZApplication.getSiteInfo() == null) {
            return;
        }

        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        int id = view.getId();

        // Each icon and its matching text view build the same address: a service's base address
        // followed by a site info value.
        switch (id) {
            case R.id.socialMediaTelegram:
            case R.id.v1:
                String telegramURL = "https://t.me/" + KZApplication.getSiteInfo().getWc308();
                browserIntent.setData(Uri.parse(telegramURL));
                break;
            case R.id.socialMediaWhatsapp:
            case R.id.v2:
                String whatsappURL = "https://wa.me/" + KZApplication.getSiteInfo().getWc309();
                browserIntent.setData(Uri.parse(whatsappURL));
                break;
            case R.id.socialMediaFacebook:
            case R.id.v3:
                String facebookURL = "https://www.facebook.com/" + KZApplication.getSiteInfo().getWc311();
                browserIntent.setData(Uri.parse(facebookURL));
                break;
            // v4 has no icon counterpart and opens a YouTube channel.
            case R.id.v4:
                String obraroURL = "https://www.youtube.com/channel/" + KZApplication.getSiteInfo().getWc312();
                browserIntent.setData(Uri.parse(obraroURL));
                break;
            case R.id.socialMediaInstagram:
            case R.id.v5:
                String instagramURL = "https://www.instagram.com/" + KZApplication.getSiteInfo().getWc313();
                browserIntent.setData(Uri.parse(instagramURL));
                break;
            case R.id.socialMediaTwitter:
            case R.id.v6:
                String twitterURL = "https://twitter.com/" + KZApplication.getSiteInfo().getWc314();
                browserIntent.setData(Uri.parse(twitterURL));
                break;

        }


        // A chooser is always shown, so the user picks which app opens the link.
        startActivity(Intent.createChooser(browserIntent, "Open with"));
    }

    /**
     * Binds the game category shortcuts to the containers from loadGamePlatformContainerList,
     * matched by platform type id.
     */
    private void setupGameNavigation() {
        ArrayList<KZGamePlatformContainer> gPContainerList = loadGamePlatformContainerList();
        ArrayList<KZSerializable> finalList = new ArrayList<>(getGamePlatformList(gPContainerList));

        for (int i = 0; i < finalList.size(); ++i) {
            if (finalList.get(i) instanceof KZGamePlatformContainer) {
                KZGamePlatformContainer item = (KZGamePlatformContainer) finalList.get(i);
                // The instanceof check skips entries that are not KZGamePlatformContainer. For the
                // types that are matched, the container sets that shortcut's click target, and a
                // later container of the same type replaces the earlier listener.
                if (item.getGpType().getId() == KZGamePlatformType.LIVE.getId()) {
                    binding.gameLiveCasino.setOnClickListener(v ->
                            showViewMoreGPContainer(item));
                } else if (item.getGpType().getId() == KZGamePlatformType.GAME.getId()) {
                    binding.gameSlots.setOnClickListener(v ->
                            showViewMoreGPContainer(item));
                } else if (item.getGpType().getId() == KZGamePlatformType.CHESS.getId()) {
                    binding.gamePoker.setOnClickListener(v ->
                            showViewMoreGPContainer(item));
                } else if (item.getGpType().getId() == KZGamePlatformType.SPORT.getId()) {
                    // Both sport shortcuts open the same SPORT container.
                    binding.gameBetfairSport.setOnClickListener(v ->
                            showViewMoreGPContainer(item));
                    binding.gameFun88Sport.setOnClickListener(v ->
                            showViewMoreGPContainer(item));
                }
            }
        }
        // These sections are always made visible, whether or not a matching container was found.
        binding.gameLiveCasino.setVisibility(View.VISIBLE);
        binding.gameSlots.setVisibility(View.VISIBLE);
        binding.gameBetfairSport.setVisibility(View.VISIBLE);
        binding.gameFun88Sport.setVisibility(View.VISIBLE);
        binding.aboutUsAppIntroText.setVisibility(View.VISIBLE);
        binding.sponsorShips.setVisibility(View.VISIBLE);
        binding.navigateContainerDivider.setVisibility(View.VISIBLE);
        binding.responsibilityContainer.setVisibility(View.VISIBLE);
        binding.navigateContainer.setVisibility(View.VISIBLE);
        // The poker policy container is hidden here, yet it still gets a click listener that opens
        // a fixed privacy policy page in GeneralWebViewActivity.
        binding.pokerPolicyContainer.setVisibility(View.GONE);
        binding.pokerPolicyContainer.setOnClickListener(v ->{
            Bundle bundle = new Bundle();
            bundle.putString("title", getString(R.string.faq_privacy_policy));
            bundle.putString("url", "http://help.example/help/RPrivacyPolicy.php");
            this.intent.putExtras(bundle);
            intentToNextClass(GeneralWebViewActivity.class);
        });

    }
    private void setupOthersNavigation(){
        binding.footerPromotions.setOnClickListener(v -> intentToNextClass(PromotionListActivity.class));
        binding.downloadIn1App.setOnClickListener(view -> redirectToDownloadAppPage());
    }

    /**
     * Opens a fixed download page through a chooser, the same way navigateToSocialMedia does.
     */
    private void redirectToDownloadAppPage(){
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse("https://download.example/"));
        startActivity(Intent.createChooser(browserIntent, "Open with"));
    }

    /**
     * Builds the list used by setupGameNavigation: every platform container except fishing ones,
     * then one activity container at the end.
     */
    private ArrayList<KZSerializable> getGamePlatformList(ArrayList<KZGamePlatformContainer>gPContainerList) {
        ArrayList<KZSerializable> finalList = new ArrayList<>();

        for (KZGamePlatformContainer container : gPContainerList) {
            // The two parts of the check reduce to the second one, so any FISHING container is
            // skipped whether it is empty or not.
            if ((container.getGpType().getId() == KZGamePlatformType.FISHING.getId()
                    && container.getGamePlatformList().isEmpty())
                    || container.getGpType().getId() == KZGamePlatformType.FISHING.getId()) {
                continue;
            }

            finalList.add(container);
        }

        // The stored activities are wrapped in a KZActivityContainer whose name comes from a
        // string resource. It is always added last.
        ArrayList<ActivityInfo> activityList = new ArrayList<>(ActivityInfo
                .asList(KZGameCache.Client.getStoredActivities(getHostActivity())));
        KZActivityContainer activityContainer = new KZActivityContainer(activityList);
        activityContainer.setActivityName(getString(R.string.activity_container_name));
        finalList.add(activityContainer);

        return finalList;
    }

    /**
     * Guests get the login-request dialog and go no further.
     */
    public void showViewMoreGPContainer(KZGamePlatformContainer gpContainer) {
        if (KZApplication.inGuestMode()) {
            Util.showRequestLoginDialog(getActivity());
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("game_type_id", gpContainer.getGpType().getId());
        // A GAME container with at least one platform opens its first platform directly through
        // toGameActivity. In that case the bundle built above is not used.
        if (gpContainer.getGpType().getId() == KZGamePlatformType.GAME.getId() && !gpContainer.getGamePlatformList().isEmpty()) {
            toGameActivity(gpContainer.getGamePlatformList().get(0));
        } else {
            //go to GameListActivity
            bundle.putString("game_direction_id", "view_more_game");
            // Other types open GameListActivity in view_more_game mode, with the type's id and
            // name.
            bundle.putString("gameplatform_type_name", gpContainer.getGpType().getName());
            intent.putExtras(bundle);
            intentToNextClass(GameListActivity.class);
        }
    }

    /**
     * Only a GamePlatform fills the bundle. Any other Playable opens GameListActivity with no game
     * extras. The empty game_direction_id separates a direct game launch from view_more_game.
     */
    public void toGameActivity(Playable playable) {
        Bundle bundle = new Bundle();
        if (playable instanceof GamePlatform) {
            GamePlatform gp = (GamePlatform) playable;
            KZGamePlatform kzGP = new KZGamePlatform(gp);
            bundle.putString("game_id", kzGP.getGpid());
            bundle.putString("game_direction_id", "");
            bundle.putString("gameplatform_type_name", kzGP.getGamePlatformType().getName());
            bundle.putInt("game_type_id", kzGP.getGamePlatformType().getId());
        }
        intent.putExtras(bundle);
        intentToNextClass(GameListActivity.class);
    }

    /**
     * The field initialisers run after the super constructor returns, which is when the layout is
     * in place, so each findViewById finds its view. The constructor body runs after all of them.
     */
    private class ViewBinding extends AbsViewBindings<LoginPokerActivity> {

        /**
         * Hidden in the constructor below.
         */
        LinearLayout invisibleSpace = findViewById(R.id.invisibleSpace);
        protected final AppCompatEditText loginPokerUsernameEdittext = findViewById(R.id.loginPokerUsernameEdittext);
        protected final AppCompatEditText loginPokerPasswordEdittext = findViewById(R.id.loginPokerPasswordEdittext);
        protected final CheckBox loginPokerRememberPasswordCheckbox = findViewById(R.id.loginPokerRememberPasswordCheckbox);
        protected final TextView loginPokerForgotPassword = findViewById(R.id.loginPokerForgotPassword);
        protected final View loginPokerScanQrcodeButton = findViewById(R.id.loginPokerScanQrcodeButton);
        protected final View loginPokerLoginButton = findViewById(R.id.loginPokerLoginButton);
        protected final View loginPokerAsGuessLoginButton = findViewById(R.id.loginPokerAsGuessLoginButton);
        protected final View loginPokerCsButton = findViewById(R.id.loginPokerCsButton);
        protected final ImageView loginPokerUsernameIcon = findViewById(R.id.loginPokerUsernameIcon);
        protected final View keyboardCover = findViewById(R.id.keyboardCover);

        TextView v1 = findViewById(R.id.v1);
        TextView v2 = findViewById(R.id.v2);
        TextView v3 = findViewById(R.id.v3);
        TextView v4 = findViewById(R.id.v4);
        TextView v5 = findViewById(R.id.v5);
        TextView v6 = findViewById(R.id.v6);

        //Linear layout need to dynamic add sponsorship image
        LinearLayout sponsorshipLogo =  findViewById(R.id.sponsorshipLogo);

        TextView aboutFun88 = findViewById(R.id.aboutFun88);
        TextView sponsorShips = findViewById(R.id.sponsorShips);

        TextView affiliateInfo = findViewById(R.id.affiliateInfo);
        LinearLayout ruleAndRegulation = findViewById(R.id.ruleAndRegulation);
        TextView responsibleGaming = findViewById(R.id.responsibleGaming);
        TextView privacyNPolicies = findViewById(R.id.privacyNPolicies);
        TextView tncInfo = findViewById(R.id.tncInfo);
        View navigateContainerDivider = findViewById(R.id.navigateContainerDivider);
        LinearLayout responsibilityContainer = findViewById(R.id.responsibilityContainer);
        LinearLayout navigateContainer = findViewById(R.id.navigateContainer);
        LinearLayout pokerPolicyContainer = findViewById(R.id.pokerPolicyContainer);


        TextView gameLiveCasino = findViewById(R.id.gameLiveCasino);
        TextView gameSlots = findViewById(R.id.gameSlots);
        TextView gamePoker = findViewById(R.id.gamePoker);

        TextView footerPromotions = findViewById(R.id.footerPromotions);

        TextView downloadIn1App = findViewById(R.id.downloadIn1App);
        TextView contactUs = findViewById(R.id.contactUs);
        TextView faqInfo = findViewById(R.id.faqInfo);

        LinearLayout gameFun88Sport = findViewById(R.id.gameFun88Sport);
        LinearLayout gameBetfairSport = findViewById(R.id.gameBetfairSport);
        TextView aboutUsAppIntroText = findViewById(R.id.aboutUsAppIntroText);
        //social media
        ImageView socialMediaTelegram = findViewById(R.id.socialMediaTelegram);
        ImageView socialMediaWhatsapp = findViewById(R.id.socialMediaWhatsapp);
        ImageView socialMediaFacebook = findViewById(R.id.socialMediaFacebook);
        ImageView socialMediaInstagram = findViewById(R.id.socialMediaInstagram);
        ImageView socialMediaTwitter = findViewById(R.id.socialMediaTwitter);


        public ViewBinding(Fragment fragment, ViewGroup container, int contentRes) {
            super(fragment, container, contentRes);

            // The progressBar view is registered as the loading view that the base binding
            // controls.
            invisibleSpace.setVisibility(View.GONE);
            setLoadingView((LoadingView) findViewById(R.id.progressBar));
        }
    }

    /**
     * One horizontal row of sponsorship logos. It fills the parent's width, wraps its height and
     * centres its children.
     */
    class SponsorShipLayout extends LinearLayout {
        SponsorShipLayout(Context context) {
            super(context);
            getLayout();
        }

        private void getLayout() {
            setOrientation(LinearLayout.HORIZONTAL);
            setLayoutParams(getLayoutParam());
            setGravity(Gravity.CENTER);
        }

        private LinearLayout.LayoutParams getLayoutParam() {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return layoutParams;
        }
    }

    /**
     * Reuses the inherited intent, switching its target class to FaqDetailActivity. The title
     * comes from the FAQ's string resource and the content from its web config.
     */
    private void navigateToFAQ(FaqsActivity.FAQs faq, String expandTitle){
        intent.setClass(getContext(), FaqDetailActivity.class);
        intent.putExtra("EXTRA_TITLE", faq.getStringRes());
        intent.putExtra("EXTRA_CONTENT", faq.getWebConfig());
        intent.putExtra("EXTRA_EXPAND_TITLE", expandTitle);
        startActivity(intent);
    }

    private void redirectToWebView(String url, String title) {
        String completeUrl;
        String domain;

        // The "ni1" flavour uses the DOMAIN_NI1 base and every other flavour uses DOMAIN_IN1. The
        // relative address is added after the base with no separator.
        API api = Util.getAppFlavor().equals("ni1") ? API.DOMAIN_NI1 : API.DOMAIN_IN1;
        domain = api.getUrl();

        completeUrl = domain + url;

        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", completeUrl);

        intent.putExtras(bundle);
        intentToNextClass(GeneralWebViewActivity.class);
    }
}
