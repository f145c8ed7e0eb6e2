/*
 * Robolectric tests that run the app's account flows through real screens: login, guest entry,
 * logout, biometric login, site choice by QR or typed code, registration, password and username
 * recovery, and the poker screens. Each test gets a new backend from StartApp.freshBackend, whose
 * state is checked after the screens have acted. That state covers who is logged in, stored
 * passwords, member JSON, sent codes and texts, the captcha and an action log. Package-visible
 * static helpers hold the shared steps, such as answering alerts and biometric prompts, scanning a
 * site, filling registration and opening recovery.
 */
package com.obraro.obraro;

import static com.obraro.obraro.StartApp.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.CheckBox;

import androidx.biometric.BiometricPrompt;
import androidx.biometric.BiometricViewModel;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.obraro.obraro.object.game.KZGameCache;
import com.obraro.obraro.ui.QrcodeScannerActivity.QrcodeScannerActivity;
import com.obraro.obraro.ui.ThankYouNewPlayer.PokerThankYouNewPlayerActivity;
import com.obraro.obraro.ui.custom.CustomGeneralDialogFragment;
import com.obraro.obraro.ui.custom.EditTextDialog;
import com.obraro.obraro.ui.faqs.FaqDetailActivity;
import com.obraro.obraro.ui.loginPoker.LoginPokerActivity;
import com.obraro.obraro.ui.Main.MainActivity;
import com.obraro.obraro.ui.UserDirectory.UserDirectoryActivity;
import com.obraro.obraro.ui.ThankYouNewPlayer.ThankYouNewPlayerActivity;
import com.obraro.obraro.ui.login.LoginActivity;
import com.renvara.core.RenvaRa;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import standin.StandInBackend;

/** The account jobs, each from the screen the app reaches it by. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Replaced before every test, so login state, sent codes and the action log never carry over
     * between tests.
     */
    private StandInBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = StartApp.freshBackend();
    }

    /**
     * Lets this test's background work reach its screens, then takes the screens off the window manager, so work that
     * finishes later lays out no screen of this test while the next test's application is not yet there.
     */
    @After
    public void closeScreens() throws InterruptedException {
        StartApp.closeAll(backend);
    }

    /** Waits for the alert that shows {@code message} and presses its button {@code which}. */
    static void answer(String message, int which) {
        // The text must match as well as the dialog being shown, so an older alert that is still
        // the latest keeps the wait going; the message doubles as the assertion's failure text.
        assertTrue(message, Await.until(() -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            return dialog != null && dialog.isShowing() && message.equals(shadowOf(dialog).getMessage().toString());
        }));
        // which is one of the AlertDialog.BUTTON_ constants.
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        // Runs the work the click posted to the main looper, so the caller sees its effect as soon
        // as this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the biometric prompt the activity shows with a recognised fingerprint, as the system's prompt calls back. */
    static void answerBiometric(FragmentActivity activity) throws Exception {
        // A provider scoped to the activity returns the same BiometricViewModel instance the
        // prompt uses; its callback field is private, so it is read through reflection.
        BiometricViewModel model = new ViewModelProvider(activity).get(BiometricViewModel.class);
        java.lang.reflect.Field field = BiometricViewModel.class.getDeclaredField("mClientCallback");
        field.setAccessible(true);
        // The callback is set only once the activity has started authenticating, so waiting for it
        // waits for the prompt to be shown.
        assertTrue(Await.until(() -> {
            try {
                return field.get(model) != null;
            } catch (IllegalAccessException e) {
                // The lambda cannot throw the checked exception, so it is wrapped.
                throw new IllegalStateException(e);
            }
        }));
        BiometricPrompt.AuthenticationCallback callback = (BiometricPrompt.AuthenticationCallback) field.get(model);
        // Clearing the field means a later call on the same activity waits for a new
        // authentication request instead of reusing this one.
        field.set(model, null);
        // The result passed is null, so the activity's callback receives no result object.
        callback.onAuthenticationSucceeded(null);
    }

    /** Clicks the list item at {@code position}, scrolled into view. */
    static void clickItem(RecyclerView list, int position) {
        // A negative position counts from the end, for example -1 with 5 items gives index 4.
        int index = position < 0 ? list.getAdapter().getItemCount() + position : position;
        // findViewHolderForAdapterPosition is null for rows not laid out, so the row is scrolled
        // in and then waited for.
        list.scrollToPosition(index);
        assertTrue(Await.until(() -> list.findViewHolderForAdapterPosition(index) != null));
        list.findViewHolderForAdapterPosition(index).itemView.performClick();
    }

    /**
     * Opens the user directory from the main screen's action bar and starts the intent Robolectric
     * recorded for it, which the click alone does not launch.
     */
    static Activity openDirectory(MainActivity main) {
        main.getSupportActionBar().getCustomView().findViewById(R.id.mainPageUserDirectory).performClick();
        return StartApp.start(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void loginRefusesAWrongPasswordThenKeepsTheRememberedOne() throws Exception {
        Activity login = StartApp.follow(StartApp.launch(), LoginActivity.class, 20000);
        // A wrong password must be refused with a toast and leave the member logged out.
        StartJobsTest.memberLogin(backend, login, "demo01", "wrong-password");
        assertTrue(Await.until(() -> "Wrong password".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(backend.isLoggedIn("demo01"));

        ((CheckBox) login.findViewById(R.id.loginRememberPasswordCheckbox)).setChecked(true);
        type(login, R.id.loginPasswordEdittext, "pass1234");
        login.findViewById(R.id.loginLoginButton).performClick();
        // The first successful login asks about biometric login; declining brings a second notice,
        // and both must be answered before the main screen opens.
        answer(login.getString(R.string.biometric_first_time_intro), AlertDialog.BUTTON_NEGATIVE);
        answer(login.getString(R.string.biometric_you_can_set_on_profile_page), AlertDialog.BUTTON_POSITIVE);
        assertTrue(StartApp.follow(login, MainActivity.class, 20000) instanceof MainActivity);

        assertTrue(backend.isLoggedIn("demo01"));
        assertTrue(KZGameCache.AppPreference.isRememberPassword(login));
        // A new login screen must be pre-filled from the stored credentials.
        Activity again = StartApp.start(new Intent(login, LoginActivity.class));
        assertEquals("demo01", ((EditText) again.findViewById(R.id.loginUsernameEdittext)).getText().toString());
        assertEquals("pass1234", ((EditText) again.findViewById(R.id.loginPasswordEdittext)).getText().toString());
    }

    @Test
    public void guestPlaysAfterAnEmptyLoginFormIsRefused() throws Exception {
        Activity login = StartApp.follow(StartApp.launch(), LoginActivity.class, 20000);
        // The toast is read without waiting, so the empty form must be refused before memberLogin
        // returns.
        StartJobsTest.memberLogin(backend, login, "", "");
        assertEquals(login.getString(R.string.login_please_input_username), ShadowToast.getTextOfLatestToast());

        login.findViewById(R.id.loginAsGuessLoginButton).performClick();
        MainActivity main = (MainActivity) StartApp.follow(login, MainActivity.class, 20000);

        assertTrue(KZApplication.inGuestMode());
        assertEquals(android.view.View.VISIBLE, main.getSupportActionBar().getCustomView().findViewById(R.id.mainPageGuest).getVisibility());
        // Guest entry must not send any login action to the backend.
        assertFalse(backend.getActionLog().contains("login"));
    }

    @Test
    public void logoutEndsTheSessionAndReturnsToLogin() throws Exception {
        Activity directory = openDirectory(StartJobsTest.memberMain(backend, "demo01", "pass1234"));
        directory.findViewById(R.id.userDirectoryLogoutButton).performClick();

        assertTrue(StartApp.follow(directory, LoginActivity.class, 20000) instanceof LoginActivity);
        assertFalse(backend.isLoggedIn("demo01"));
        // Logout must clear the client's token as well as the server session.
        assertFalse(RenvaRa.getInstance().hasToken());
        assertTrue(KZApplication.inGuestMode());
    }

    @Test
    public void biometricLoginOfferedAfterTheFirstLoginLogsBackInAndTurnsOffInTheProfile() throws Exception {
        Activity login = StartApp.follow(StartApp.launch(), LoginActivity.class, 20000);
        ((CheckBox) login.findViewById(R.id.loginRememberPasswordCheckbox)).setChecked(true);
        StartJobsTest.memberLogin(backend, login, "demo01", "pass1234");
        // Accepting the offer leads to a biometric prompt, which is answered to enrol before the
        // main screen opens.
        answer(login.getString(R.string.biometric_first_time_intro), AlertDialog.BUTTON_POSITIVE);
        answerBiometric((FragmentActivity) login);
        MainActivity main = (MainActivity) StartApp.follow(login, MainActivity.class, 20000);
        assertTrue(KZGameCache.AppPreference.useBiometric(main));

        Activity directory = openDirectory(main);
        directory.findViewById(R.id.userDirectoryLogoutButton).performClick();
        Activity again = StartApp.follow(directory, LoginActivity.class, 20000);
        assertFalse(backend.isLoggedIn("demo01"));
        // After logout, the login screen prompts for biometrics by itself, and answering it logs
        // the member back in without typing.
        answerBiometric((FragmentActivity) again);
        main = (MainActivity) StartApp.follow(again, MainActivity.class, 20000);
        assertTrue(backend.isLoggedIn("demo01"));

        Activity profile = ProfileJobsTest.profile((UserDirectoryActivity) openDirectory(main));
        // The last row of the profile list is the one that turns biometric login off, and it asks
        // for one more biometric answer.
        clickItem(profile.findViewById(R.id.accountDetailRecyclerView), -1);
        answerBiometric((FragmentActivity) profile);
        assertFalse(KZGameCache.AppPreference.useBiometric(profile));
        assertEquals(profile.getString(R.string.biometric_success_deactivate), ShadowToast.getTextOfLatestToast());
    }

    /** Opens the scanner from the login form, as its scan button does. */
    static Intent openScanner(Activity login) {
        return openScanner(login, R.id.loginScanQrcodeButton);
    }

    static Intent openScanner(Activity login, int button) {
        // Camera permission is granted before the click. The returned intent is the one started
        // for a result, which returnScan needs to send the scanner's answer back.
        shadowOf(login.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        login.findViewById(button).performClick();
        return shadowOf(login).getNextStartedActivityForResult().intent;
    }

    /** Types a client code into the scanner's code dialog and confirms it. */
    static void typeClientCode(QrcodeScannerActivity scanner, String code) {
        scanner.findViewById(R.id.qrcodeScannerPageCodeButton).performClick();
        // Waits for an EditTextDialog in particular, because another dialog may be the latest one
        // when the button is pressed.
        assertTrue(Await.until(() -> ShadowDialog.getLatestDialog() instanceof EditTextDialog && ShadowDialog.getLatestDialog().isShowing()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edittext_preview_sms_dialog)).setText(code);
        dialog.findViewById(R.id.button_preview_sms_dialog_yes).performClick();
    }

    /** Hands the scanner's result back to the login form. */
    static void returnScan(Activity login, Intent scan, QrcodeScannerActivity scanner) {
        // The result is handed over only once the scanner has set it and is finishing;
        // receiveResult pairs it with the original request intent.
        assertTrue(Await.until(scanner::isFinishing));
        shadowOf(login).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    static File qrImage(String text) throws Exception {
        // Each set bit of the 240 by 240 matrix becomes a black pixel and every other pixel white;
        // x is the column and y the row for both the matrix and the image.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        File file = File.createTempFile("qrcode", ".png");
        // The PNG is written to a temp file that is deleted when the JVM exits.
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        return file;
    }

    @Test
    public void siteIsChosenByGalleryQrImageOrTypedCodeAndAnUnknownCodeIsRefused() throws Exception {
        Activity login = StartApp.follow(StartApp.launch(), LoginActivity.class, 20000);
        Intent scan = openScanner(login);
        // Built with a controller rather than StartApp.start so the scanner's lifecycle can be
        // paused and resumed around the gallery pick.
        ActivityController<QrcodeScannerActivity> controller = Robolectric.buildActivity(QrcodeScannerActivity.class, scan).setup();
        QrcodeScannerActivity scanner = controller.get();
        typeClientCode(scanner, "NOPE01");
        answer(scanner.getString(R.string.qrcode_scanner_invalid_client_msg), AlertDialog.BUTTON_POSITIVE);
        // An unknown code is refused with an alert and leaves the stored AID code empty.
        assertEquals("", KZGameCache.Client.getAIDCode(login));

        scanner.findViewById(R.id.qrcodeScannerPageFromImageButton).performClick();
        Intent pick = shadowOf(scanner).getNextStartedActivityForResult().intent;
        // The scanner is stopped while the picker is in front and resumed after the result, as
        // happens on a device.
        controller.pause().stop();
        // The image holds a URL whose aid and code parameters choose the site and the referral
        // code for registration.
        File image = qrImage("https://site.example/app?aid=OBR002&code=AG77");
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        controller.start().resume();
        returnScan(login, scan, scanner);
        assertEquals("in2", KZGameCache.Client.getAIDCode(login));
        assertEquals("Obraro Partner", KZApplication.getSiteInfo().getSiteName());
        assertEquals("AG77", KZGameCache.Client.getAgentCodeForReg(login));

        scan = openScanner(login);
        // A typed valid code must replace the site chosen earlier from the image.
        scanner = (QrcodeScannerActivity) StartApp.start(scan);
        typeClientCode(scanner, "OBR001");
        returnScan(login, scan, scanner);
        assertEquals("in1", KZGameCache.Client.getAIDCode(login));
    }

    /** Scans the site's QR code with the camera, as StartJobsTest.memberLogin does, and waits for its games. */
    static void scanSite(StandInBackend backend, Activity login, String aid) throws Exception {
        scanSite(backend, login, aid, R.id.loginScanQrcodeButton);
    }

    static void scanSite(StandInBackend backend, Activity login, String aid, int button) throws Exception {
        Intent scan = openScanner(login, button);
        QrcodeScannerActivity scanner = (QrcodeScannerActivity) StartApp.start(scan);
        // Feeds a decoded ZXing Result straight to the scanner instead of using the camera; the
        // raw bytes and points are null.
        scanner.handleResult(new Result("https://site.example/app?aid=" + aid, null, null, BarcodeFormat.QR_CODE));
        returnScan(login, scan, scanner);
        // Choosing a site makes the app ask for the game list, so the wait ends once that action
        // is logged.
        assertTrue(Await.until(() -> backend.getActionLog().contains("getGameList")));
        StartApp.follow(login, null, 500);
    }

    /** Scans the site's code with a referral code, then opens the login screen's registration tab, which asks the stand-in for its rules. */
    static Activity registrationTab(StandInBackend backend) throws Exception {
        Activity login = StartApp.follow(StartApp.launch(), LoginActivity.class, 20000);
        // The aid text carries "&code=BARAG1", which adds a referral code parameter to the scanned
        // URL.
        scanSite(backend, login, "OBR001&code=BARAG1");
        ((TabLayout) login.findViewById(R.id.loginActivityTabLayout)).getTabAt(1).select();
        // Waits until a captcha has been issued and the screen has stopped loading, so the form is
        // ready.
        assertTrue(Await.until(() -> backend.getCaptcha() != null && !((LoginActivity) login).isLoading()));
        return login;
    }

    /** Fills the registration form the stand-in's rules show; the SMS code is asked for by the form's button. */
    static void fillRegistration(StandInBackend backend, Activity login, String username, String email, String phone) {
        type(login, R.id.memberRegUsernameEdittext, username);
        type(login, R.id.memberRegPasswordEdittext, "abc12345");
        type(login, R.id.memberRegPasswordConfirmEdittext, "abc12345");
        type(login, R.id.memberRegFirstNameEdittext, "New");
        type(login, R.id.memberRegLastNameEdittext, "Player");
        type(login, R.id.memberRegEmailEdittext, email);
        type(login, R.id.memberRegPhoneEdittext, phone);
        login.findViewById(R.id.sendVerifyCodeBtn).performClick();
        // The SMS code is read back from the backend once it has been sent and the screen has
        // stopped loading.
        assertTrue(Await.until(() -> backend.getSentCode(phone) != null && !((LoginActivity) login).isLoading()));
        type(login, R.id.memberRegPhoneVerifyCodeEdittext, backend.getSentCode(phone));
        type(login, R.id.memberRegCodeEdittext, backend.getCaptcha());
    }

    @Test
    public void registerWithSmsCodeAndCaptchaLogsInAndWelcomesTheNewPlayer() throws Exception {
        Activity login = registrationTab(backend);
        fillRegistration(backend, login, "newbie01", "newbie01@example.com", "9123456780");
        // A mismatched confirmation must be caught on the form: a hint is shown and no regAccount
        // action reaches the backend.
        type(login, R.id.memberRegPasswordConfirmEdittext, "abc12346");
        login.findViewById(R.id.memberRegButton).performClick();
        assertEquals(login.getString(R.string.member_reg_password_not_match),
                ((android.widget.TextView) login.findViewById(R.id.memberRegConfirmPasswordHint)).getText().toString());
        assertFalse(backend.getActionLog().contains("regAccount"));

        type(login, R.id.memberRegPasswordConfirmEdittext, "abc12345");
        login.findViewById(R.id.memberRegButton).performClick();
        assertTrue(StartApp.follow(login, ThankYouNewPlayerActivity.class, 20000) instanceof ThankYouNewPlayerActivity);

        assertTrue(backend.checkPassword("newbie01", "abc12345"));
        assertEquals("9123456780", backend.getMemberJson("newbie01").optString("phone"));
        // The agent code comes from the referral code in the scanned URL.
        assertEquals("BARAG1", backend.getMemberJson("newbie01").optString("agentCode"));
        assertTrue(backend.isLoggedIn("newbie01"));
        assertEquals("newbie01", KZApplication.getMainPageInfo().getPlayerName());
    }

    /** Presses a button of the general dialog the activity shows (e.g. the recovery's code confirmation). */
    static void pressGeneralDialog(FragmentActivity activity, int buttonId) {
        // Accepts the dialog either under its simple class name as tag or as any
        // CustomGeneralDialogFragment already added.
        assertTrue(Await.until(() -> activity.getSupportFragmentManager().findFragmentByTag(CustomGeneralDialogFragment.class.getSimpleName()) != null
                || activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CustomGeneralDialogFragment)));
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CustomGeneralDialogFragment).findFirst().get();
        // The button is looked up in the dialog's own view, not the activity's.
        dialog.getDialog().findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The login screen's "forgot password" link opens the recovery screen, whose first step offers the four ways. */
    static FragmentActivity recovery(int way) throws Exception {
        Activity login = StartApp.follow(StartApp.launch(), LoginActivity.class, 20000);
        login.findViewById(R.id.loginForgotPassword).performClick();
        FragmentActivity recovery = (FragmentActivity) StartApp.start(shadowOf(login).getNextStartedActivity());
        // way is the id of one of the recovery screen's option buttons.
        recovery.findViewById(way).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return recovery;
    }

    @Test
    public void passwordIsResetByEmailCode() throws Exception {
        FragmentActivity recovery = recovery(R.id.forgotPwdReceiveViaEmail);
        type(recovery, R.id.recoverPwdUsernameEditText, "demo01");
        type(recovery, R.id.recoverPwdVerifyMethodEditText, "demo01@example.com");
        recovery.findViewById(R.id.recoverPwdSubmitButton).performClick();
        // The neutral button closes the confirmation, after which the next step shows its code
        // field.
        pressGeneralDialog(recovery, R.id.generalDialogFragmentNeutralButton);
        assertTrue(Await.until(() -> recovery.findViewById(R.id.recoverPwdOTPCode) != null));

        type(recovery, R.id.recoverPwdNewPassword, "newpass99");
        type(recovery, R.id.recoverPwdConfirmPassword, "newpass98");
        type(recovery, R.id.recoverPwdOTPCode, backend.getSentCode("demo01@example.com"));
        recovery.findViewById(R.id.recoverPwdSubmitButton).performClick();
        // The mismatch is refused by the screen and its toast is read at once, before the
        // confirmation is corrected.
        assertEquals(recovery.getString(R.string.forgot_password_pwd_not_match), ShadowToast.getTextOfLatestToast());
        type(recovery, R.id.recoverPwdConfirmPassword, "newpass99");
        recovery.findViewById(R.id.recoverPwdSubmitButton).performClick();
        assertTrue(Await.until(() -> recovery.findViewById(R.id.resetPwdLoginButton) != null));

        assertTrue(backend.checkPassword("demo01", "newpass99"));
        recovery.findViewById(R.id.resetPwdLoginButton).performClick();
        // Only the started intent's class is checked; the login screen itself is not launched.
        assertEquals(LoginActivity.class.getName(), shadowOf(recovery).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void passwordIsResetBySmsCode() throws Exception {
        FragmentActivity recovery = recovery(R.id.forgotPwdReceiveViaSms);
        type(recovery, R.id.recoverPwdUsernameEditText, "demo02");
        type(recovery, R.id.recoverPwdVerifyMethodEditText, "9876500000");
        recovery.findViewById(R.id.recoverPwdSubmitButton).performClick();
        pressGeneralDialog(recovery, R.id.generalDialogFragmentNeutralButton);
        assertTrue(Await.until(() -> recovery.findViewById(R.id.recoverPwdOTPCode) != null));

        type(recovery, R.id.recoverPwdNewPassword, "smspass77");
        type(recovery, R.id.recoverPwdConfirmPassword, "smspass77");
        type(recovery, R.id.recoverPwdOTPCode, backend.getSentCode("9876500000"));
        recovery.findViewById(R.id.recoverPwdSubmitButton).performClick();
        assertTrue(Await.until(() -> recovery.findViewById(R.id.resetPwdLoginButton) != null));
        assertTrue(backend.checkPassword("demo02", "smspass77"));
    }

    @Test
    public void usernameIsSentByEmailAndBySms() throws Exception {
        // Each row pairs a contact with the username expected to be sent to it, and buttons holds
        // the matching option; the loop covers both.
        String[][] ways = {{"demo01@example.com", "demo01"}, {"9876500000", "demo02"}};
        int[] buttons = {R.id.forgotUsernameReceiveViaEmail, R.id.forgotUsernameReceiveViaSms};
        for (int i = 0; i < 2; i++) {
            String contact = ways[i][0];
            FragmentActivity recovery = recovery(buttons[i]);
            type(recovery, R.id.recoverUsernameMethodEditText, contact);
            recovery.findViewById(R.id.recoverUsernameStepTwoSubmitButton).performClick();
            pressGeneralDialog(recovery, R.id.generalDialogFragmentNeutralButton);
            assertTrue(Await.until(() -> recovery.findViewById(R.id.recoverUsernameOtpEditTextStepThree) != null));

            type(recovery, R.id.recoverUsernameOtpEditTextStepThree, backend.getSentCode(contact));
            recovery.findViewById(R.id.recoverUsernameSubmitButtonStepThree).performClick();
            assertTrue(Await.until(() -> recovery.findViewById(R.id.retrieveUsernameLoginButton) != null));
            // getSentText returns the text the backend sent to that contact.
            assertEquals("Your username is " + ways[i][1], backend.getSentText(contact));
        }
    }

    @Test
    public void pokerScreensLogInRegisterAndWelcomeWhenStartedByTheirIntents() throws Exception {
        // The launched login screen is finished so that the poker screen runs on its own, started
        // by its intent.
        StartApp.follow(StartApp.launch(), LoginActivity.class, 20000).finish();
        Activity poker = StartApp.start(new Intent(RuntimeEnvironment.getApplication(), LoginPokerActivity.class));
        // The poker screen uses its own scan button id.
        scanSite(backend, poker, "OBR001&code=AG77", R.id.loginPokerScanQrcodeButton);

        type(poker, R.id.loginPokerUsernameEdittext, "demo01");
        type(poker, R.id.loginPokerPasswordEdittext, "pass1234");
        poker.findViewById(R.id.loginPokerLoginButton).performClick();
        assertTrue(StartApp.follow(poker, MainActivity.class, 20000) instanceof MainActivity);
        assertTrue(backend.isLoggedIn("demo01"));

        Activity join = StartApp.start(new Intent(RuntimeEnvironment.getApplication(), LoginPokerActivity.class));
        ((AppCompatActivity) join).getSupportActionBar().getCustomView().findViewById(R.id.loginPokerPageSwitchBtn).performClick();
        assertTrue(Await.until(() -> backend.getCaptcha() != null && !((LoginPokerActivity) join).isLoading()));
        type(join, R.id.pokerRegistrationUsernameEditText, "poker01");
        type(join, R.id.pokerRegistrationPasswordEditText, "abc12345");
        type(join, R.id.pokerRegistrationPasswordConfirmEditText, "abc12345");
        type(join, R.id.pokerRegistrationFirstNameEditText, "Poker");
        type(join, R.id.pokerRegistrationLastNameEditText, "Player");
        type(join, R.id.pokerRegistrationEmailEditText, "poker01@example.com");
        type(join, R.id.pokerRegistrationPhoneEditText, "9000000001");
        join.findViewById(R.id.sendVerifyCodeBtn).performClick();
        assertTrue(Await.until(() -> backend.getSentCode("9000000001") != null && !((LoginPokerActivity) join).isLoading()));
        type(join, R.id.pokerRegistrationPhoneVerifyCodeEditText, backend.getSentCode("9000000001"));
        type(join, R.id.pokerRegistrationCodeEditText, backend.getCaptcha());
        join.findViewById(R.id.pokerRegistrationButton).performClick();
        assertTrue(StartApp.follow(join, ThankYouNewPlayerActivity.class, 20000) instanceof ThankYouNewPlayerActivity);
        // The agent code comes from the code in this test's own scan.
        assertEquals("AG77", backend.getMemberJson("poker01").optString("agentCode"));

        Activity welcome = StartApp.start(new Intent(RuntimeEnvironment.getApplication(), PokerThankYouNewPlayerActivity.class));
        welcome.findViewById(R.id.contactUs).performClick();
        // Contact Us must start FaqDetailActivity; only the recorded intent's class is checked.
        assertEquals(FaqDetailActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }
}
