/*
 * Drives the account API classes directly against a fresh StandInBackend for each test, and checks
 * each refusal message and the backend state that follows. setUp gets a new backend and the
 * application context before each test, and closeScreens passes the same backend to
 * StartApp.closeAll after it. Await turns each call's Observable into its first value or error, so
 * every assertion runs only after the call has finished. The biometric test instead drives the
 * real screens: from a member's home screen through the profile's password dialog, then to logout
 * and an automatic login.
 */
package com.obraro.obraro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.obraro.obraro.asynchttpclient.kzretrofit.SendFcmTokenRx;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkClientInfoApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkIsAccountEmailMatchApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkLoginApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkRegisterAccountApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkRegistrationParamApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkRequestUsernameByEmailSendCode;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkSendSmsApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkSocialRegisterApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkVerifySmsCodeApi;
import com.obraro.obraro.object.game.KZGameCache;
import com.obraro.obraro.ui.Main.MainActivity;
import com.obraro.obraro.ui.custom.EditTextFragment;
import com.obraro.obraro.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInBackend;

/** The rules, branches and error paths the account jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {
    /**
     * Replaced in setUp before each test and handed to StartApp.closeAll afterwards, so each test
     * reads only what its own calls did to the backend.
     */
    private StandInBackend backend;
    private Context context;

    @After
    public void closeScreens() throws InterruptedException {
        StartApp.closeAll(backend);
    }

    @Before
    public void setUp() throws Exception {
        backend = StartApp.freshBackend();
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * Builds a registration with a fixed password and the fields given. Each refusal case below
     * changes exactly one field from the good set, so the message it gets names that field.
     */
    private GetKZSdkRegisterAccountApi registration(String name, String email, String phone, String smsCode, String captcha) {
        GetKZSdkRegisterAccountApi api = new GetKZSdkRegisterAccountApi(context);
        api.setParamLoginName(name);
        api.setParamPassword("abc12345");
        api.setParamEmail(email);
        api.setParamPhone(phone);
        api.setParamSmsCode(smsCode);
        api.setParamVerifycode(captcha);
        return api;
    }

    /**
     * Expects the call to fail and returns only its message. Await.error throws an AssertionError
     * if the call succeeds instead.
     */
    private String refusal(GetKZSdkRegisterAccountApi api) {
        return Await.error(api.execute()).getMessage();
    }

    @Test
    public void registrationFollowsTheRulesItsParametersHandTheApp() {
        // The registration parameters are loaded before the captcha is read from the backend. The
        // social test below does the same before reading its captcha.
        Await.value(new GetKZSdkRegistrationParamApi(context).execute());
        String captcha = backend.getCaptcha();
        GetKZSdkSendSmsApi sms = new GetKZSdkSendSmsApi(context);
        sms.setPhone("9111222333");
        sms.setUsername("rules01");
        Await.value(sms.execute());
        // The SMS code the backend recorded for this phone. Every attempt below reuses it, so only
        // the case that passes an empty code fails on the code.
        String code = backend.getSentCode("9111222333");

        assertEquals("Please enter the phone number", refusal(registration("rules01", "rules01@example.com", "", code, captcha)));
        assertEquals("Please enter the email address", refusal(registration("rules01", "", "9111222333", code, captcha)));
        // demo01 is already a member of a fresh backend, and so are the phone 9876500000 and
        // demo02's email. DEMO02 in capitals is still refused, so the email check ignores case.
        assertEquals("Username already exists", refusal(registration("demo01", "rules01@example.com", "9111222333", code, captcha)));
        assertEquals("This phone number is already registered", refusal(registration("rules01", "rules01@example.com", "9876500000", code, captcha)));
        assertEquals("This email address is already registered", refusal(registration("rules01", "DEMO02@example.com", "9111222333", code, captcha)));
        assertEquals("Invalid verification code", refusal(registration("rules01", "rules01@example.com", "9111222333", "", captcha)));
        assertEquals("Invalid captcha", refusal(registration("rules01", "rules01@example.com", "9111222333", code, "x" + captcha)));
        // Seven refusals in a row leave no member named rules01 behind.
        assertFalse(backend.hasMember("rules01"));

        // The same good fields with nothing changed now succeed, which shows each earlier refusal
        // came from its one altered field.
        Await.value(registration("rules01", "rules01@example.com", "9111222333", code, captcha).execute());
        assertTrue(backend.hasMember("rules01"));
    }

    @Test
    public void socialLoginAndRegistrationNeedTheirSignInToken() {
        // An empty sign-in token is refused even though google-demo01 is a known social id.
        assertEquals("The social sign-in token is missing",
                Await.error(new GetKZSdkLoginApi(context, null, null, "google", "google-demo01", "").execute()).getMessage());
        // With a token present, the same social id resolves to the member demo01.
        assertEquals("demo01", Await.value(new GetKZSdkLoginApi(context, null, null, "google", "google-demo01", "id-token").execute()).getPlayerName());

        Await.value(new GetKZSdkRegistrationParamApi(context).execute());
        GetKZSdkSocialRegisterApi register = new GetKZSdkSocialRegisterApi(context);
        register.setPlatform("google");
        register.setSocialId("google-new");
        register.setParamLoginName("social01");
        register.setParamPassword("abc12345");
        register.setParamEmail("social01@example.com");
        register.setParamPhone("9222333444");
        register.setParamVerifycode(backend.getCaptcha());
        // No SMS code is set yet, so the registration fails on the code even though the token is
        // also missing.
        assertEquals("Invalid verification code", Await.error(register.execute()).getMessage());
        // Unlike the first test, this SMS request sets no username.
        GetKZSdkSendSmsApi sms = new GetKZSdkSendSmsApi(context);
        sms.setPhone("9222333444");
        Await.value(sms.execute());
        register.setParamSmsCode(backend.getSentCode("9222333444"));
        // With a valid code, the refusal moves on to the missing token, so the code is checked
        // before the token.
        assertEquals("The social sign-in token is missing", Await.error(register.execute()).getMessage());
        register.setToken("google-id-token");
        // A successful social registration also leaves the new member logged in on the backend.
        assertTrue(Await.value(register.execute()));
        assertTrue(backend.isLoggedIn("social01"));
    }

    @Test
    public void fcmPostWithoutATokenIsRefused() {
        // Client info is fetched first. With no FCM token stored, the post gets HTTP 400 and the
        // backend records no post.
        Await.value(new GetKZSdkClientInfoApi(context).execute());
        assertEquals(400, Await.value(new SendFcmTokenRx(context).execute()).code());
        assertTrue(backend.getFcmPosts().isEmpty());

        // Once a token is stored in KZGameCache, the same call sends it and gets 200.
        KZGameCache.User.setUserFcmToken(context, "fcm-token-1");
        assertEquals(200, Await.value(new SendFcmTokenRx(context).execute()).code());
        assertEquals("fcm-token-1", backend.getFcmToken());
    }

    @Test
    public void recoveryRefusesAMismatchedAccountOrAWrongCode() {
        // demo01 does not use demo02's email address, so the match check refuses.
        assertEquals("The email does not match this account", Await.error(new GetKZSdkIsAccountEmailMatchApi(context)
                .setLoginName("demo01").setEmail("demo02@example.com").execute()).getMessage());
        // A code that was never requested for this phone is refused.
        assertEquals("Invalid verification code", Await.error(new GetKZSdkVerifySmsCodeApi(context)
                .setLoginName("demo01").setPhone("9876543210").setValidateCode("000000").execute()).getMessage());
        assertEquals("No account uses this email", Await.error(new GetKZSdkRequestUsernameByEmailSendCode(context)
                .setEmail("nobody@example.com").setValidateOnly(true).execute()).getMessage());
        assertEquals(null, backend.getSentCode("nobody@example.com"));
    }

    @Test
    public void biometricWithoutARememberedPasswordChecksItAndTurnsOnAutoLogin() throws Exception {
        // Opens the user directory from demo01's home screen. Its first item starts the profile
        // screen, whose clicked item then asks for the password.
        Activity directory = AccountJobsTest.openDirectory(StartJobsTest.memberMain(backend, "demo01", "pass1234"));
        AccountJobsTest.clickItem(directory.findViewById(R.id.userDirectoryRvPart1), 0);
        FragmentActivity profile = (FragmentActivity) StartApp.start(shadowOf(directory).getNextStartedActivity());
        AccountJobsTest.clickItem(profile.findViewById(R.id.accountDetailRecyclerView), -1);
        // The password prompt is an EditTextFragment under the tag dialog. The same instance is
        // reused for the retry below.
        assertTrue(Await.until(() -> profile.getSupportFragmentManager().findFragmentByTag("dialog") instanceof EditTextFragment));
        DialogFragment ask = (DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("dialog");
        ((EditText) ask.getDialog().findViewById(R.id.dialogContent)).setText("wrong-password");
        // A wrong password shows the Wrong password toast and leaves the dialog open for another
        // try.
        ask.getDialog().findViewById(R.id.dialogConfirmBtn).performClick();
        assertTrue(Await.until(() -> "Wrong password".equals(ShadowToast.getTextOfLatestToast())));

        ((EditText) ask.getDialog().findViewById(R.id.dialogContent)).setText("pass1234");
        // After the right password, answering the biometric prompt turns on both biometric use and
        // auto login, and stores the password.
        ask.getDialog().findViewById(R.id.dialogConfirmBtn).performClick();
        AccountJobsTest.answerBiometric(profile);
        assertTrue(KZGameCache.AppPreference.useBiometric(profile));
        assertTrue(KZGameCache.AppPreference.isAutoLogin(profile));
        assertEquals("pass1234", KZGameCache.User.getStoredPassword(profile));

        // After logout the login screen signs demo01 back in by itself within 20 s, using the
        // stored password.
        directory.findViewById(R.id.userDirectoryLogoutButton).performClick();
        Activity login = StartApp.follow(directory, LoginActivity.class, 20000);
        assertTrue(login instanceof LoginActivity);
        assertTrue(StartApp.follow(login, MainActivity.class, 20000) instanceof MainActivity);
        assertTrue(backend.isLoggedIn("demo01"));
    }
}
