/*
 * Runs the login screen's Google, Facebook and Telegram sign-in paths against a fresh backend, all
 * inside the test process. The test returns Google's result to the login activity with
 * Robolectric's receiveResult. Facebook's LoginManager and GraphRequest are replaced by the two
 * shadow classes here, whose static fields the test sets before clicking. Telegram's return is an
 * ACTION_VIEW intent on the app's own scheme, resolved through the package manager. The first test
 * logs an existing member in three ways; the second registers new members from Google on the
 * register tab and from an unknown Telegram user.
 */
package com.obraro.obraro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestAsyncTask;
import com.facebook.GraphResponse;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.material.tabs.TabLayout;
import com.obraro.obraro.ui.Main.MainActivity;
import com.obraro.obraro.ui.ThankYouNewPlayer.ThankYouNewPlayerActivity;
import com.obraro.obraro.ui.custom.SocialMediaListDialog;
import com.obraro.obraro.ui.login.LoginActivity;
import com.obraro.obraro.util.Util;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.Collection;
import java.util.Collections;

import standin.StandInBackend;

/** Social sign-in: the test hands the app the sign-in result its own callbacks read. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AccountSocialTest.FacebookLogin.class, AccountSocialTest.FacebookGraph.class}, instrumentedPackages = "com.facebook")
public class AccountSocialTest {
    // Replaced in setUp for each test and passed to StartApp.closeAll afterwards.
    private StandInBackend backend;

    /** Facebook's login screen: opened as the SDK opens it; its result is the signed-in account the test sets. */
    @Implements(LoginManager.class)
    public static class FacebookLogin {
        /**
         * Static because Robolectric creates the shadow instances itself, so the test sets these
         * before it clicks the Facebook button.
         */
        static String userId;
        static String token;

        @Implementation
        protected void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
            // Starts FacebookActivity for a result under the SDK's login request code, so the test
            // can find it with getNextStartedActivityForResult and answer it.
            fragment.startActivityForResult(new Intent(fragment.getContext(), FacebookActivity.class),
                    CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode());
        }

        @Implementation
        protected boolean onActivityResult(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
            // Ignores the result code and the data, so any answer reaches the callback as a
            // success with a token built from token and userId.
            AccessToken accessToken = new AccessToken(token, "obraro", userId, Collections.singleton("email"),
                    null, null, null, null, null, null);
            // Only the email permission is granted, and none are declined.
            callback.onSuccess(new LoginResult(accessToken, Collections.singleton("email"), Collections.emptySet()));
            return true;
        }
    }

    /** Facebook's graph "me" request, answered with the signed-in account's profile instead of going out. */
    @Implements(GraphRequest.class)
    public static class FacebookGraph {
        /**
         * While this is null the request's callback is never called, so the app gets no profile.
         */
        static JSONObject me;
        @RealObject
        private GraphRequest request;

        @Implementation
        protected GraphRequestAsyncTask executeAsync() {
            if (me != null) {
                request.getCallback().onCompleted(new GraphResponse(request, null, me.toString(), me));
            }
            // Returns no task, because the callback has already run synchronously above.
            return null;
        }
    }

    @After
    public void closeScreens() throws InterruptedException {
        StartApp.closeAll(backend);
    }

    @Before
    public void setUp() throws Exception {
        backend = StartApp.freshBackend();
    }

    static Activity scannedLogin(StandInBackend backend) throws Exception {
        // Launches the app, follows it to the login screen within 20 s, and scans the site code
        // OBR001 before any sign-in.
        Activity login = StartApp.follow(StartApp.launch(), LoginActivity.class, 20000);
        AccountJobsTest.scanSite(backend, login, "OBR001");
        return login;
    }

    static Activity newLogin() {
        // Starts a login screen directly, without launching or scanning again. Tests use it after
        // the first login screen has moved on.
        return StartApp.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    /** Chooses Telegram in the login screen's social list; Telegram's page is handed to the system. */
    static Uri openTelegram(FragmentActivity login) {
        login.findViewById(R.id.socialMediaExtraBtn).performClick();
        // The list dialog is found by its class's simple name. Its first item is Telegram.
        assertTrue(Await.until(() -> login.getSupportFragmentManager().findFragmentByTag(SocialMediaListDialog.class.getSimpleName()) != null));
        DialogFragment list = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag(SocialMediaListDialog.class.getSimpleName());
        AccountJobsTest.clickItem(list.getDialog().findViewById(R.id.socialMediaPlatformListRv), 0);
        Intent telegram = shadowOf(login).getNextStartedActivity();
        // The test requires an ACTION_VIEW intent and returns its URI so the caller can check the
        // host and the bot id.
        assertEquals(Intent.ACTION_VIEW, telegram.getAction());
        return telegram.getData();
    }

    /** Telegram sends the signed-in user back through the app's scheme; the system starts the activity that takes it. */
    static Activity returnFromTelegram(String query) {
        Application app = RuntimeEnvironment.getApplication();
        // The scheme includes Util.getAppFlavor, so it matches the flavor under test.
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse("kzapptglogin" + Util.getAppFlavor() + "://telegram?" + query));
        // resolveActivity finds which activity takes this scheme, and the intent is then aimed at
        // that class explicitly so StartApp.start can build it.
        ResolveInfo target = app.getPackageManager().resolveActivity(back, 0);
        return StartApp.start(back.setClassName(app, target.activityInfo.name));
    }

    @Test
    public void logInWithGoogleFacebookAndTelegram() throws Exception {
        // Google: the activity started for a result is answered with the account for the social id
        // google-demo01, which the backend maps to demo01.
        Activity login = scannedLogin(backend);
        login.findViewById(R.id.socialMediaGoogleBtn).performClick();
        Intent google = shadowOf(login).getNextStartedActivityForResult().intent;
        shadowOf(login).receiveResult(google, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zaa(
                "{\"id\":\"google-demo01\",\"tokenId\":\"google-id-token\",\"expirationTime\":\"4102444800\",\"obfuscatedIdentifier\":\"x\",\"grantedScopes\":[]}")));
        assertTrue(StartApp.follow(login, MainActivity.class, 20000) instanceof MainActivity);
        assertTrue(backend.isLoggedIn("demo01"));

        // Facebook: a new login screen is needed because the first one has moved on to
        // MainActivity. The shadows supply the account and a profile with demo01's email.
        login = newLogin();
        FacebookLogin.userId = "fb-demo01";
        FacebookLogin.token = "fb-access-token";
        FacebookGraph.me = new JSONObject("{\"id\":\"fb-demo01\",\"email\":\"demo01@example.com\",\"first_name\":\"Demo\",\"last_name\":\"One\"}");
        login.findViewById(R.id.socialMediaFacebookBtn).performClick();
        Intent facebook = shadowOf(login).getNextStartedActivityForResult().intent;
        // An empty result intent is enough, because the FacebookLogin shadow ignores the data it
        // gets.
        shadowOf(login).receiveResult(facebook, Activity.RESULT_OK, new Intent());
        assertTrue(StartApp.follow(login, MainActivity.class, 20000) instanceof MainActivity);

        // Telegram: the page that opens must be Telegram's OAuth host, carrying this build's bot
        // id.
        Uri telegram = openTelegram((FragmentActivity) newLogin());
        assertEquals("oauth.telegram.org", telegram.getHost());
        assertEquals(login.getString(R.string.telegram_bot_id), telegram.getQueryParameter("bot_id"));
        // Telegram id 70001 leads straight to MainActivity, unlike 70999 in the next test, which
        // ends in registration.
        Activity back = returnFromTelegram("id=70001&first_name=Demo&last_name=One&hash=telegram-hash");
        assertTrue(back instanceof LoginActivity);
        assertTrue(StartApp.follow(back, MainActivity.class, 20000) instanceof MainActivity);
        // One sign-in per platform, so the log holds exactly three login actions.
        assertEquals(3, Collections.frequency(backend.getActionLog(), "login"));
    }

    @Test
    public void registerWithGoogleFromTheRegisterTabAndWithTelegramAfterAFailedLogin() throws Exception {
        // Tab 1 is the register tab. The wait covers the captcha that the tab leads the backend to
        // hold, and the end of the screen's loading.
        LoginActivity login = (LoginActivity) scannedLogin(backend);
        ((TabLayout) login.findViewById(R.id.loginActivityTabLayout)).getTabAt(1).select();
        assertTrue(Await.until(() -> backend.getCaptcha() != null && !login.isLoading()));
        // The Google button inside the registration fragment, not the one on the login page.
        login.getRegistrationFragment().getView().findViewById(R.id.socialMediaGoogleBtn).performClick();
        Intent google = shadowOf(login).getNextStartedActivityForResult().intent;
        shadowOf(login).receiveResult(google, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zaa(
                "{\"id\":\"google-new\",\"tokenId\":\"google-id-token\",\"email\":\"gnew@example.com\",\"givenName\":\"Gee\","
                        + "\"familyName\":\"New\",\"expirationTime\":\"4102444800\",\"obfuscatedIdentifier\":\"x\",\"grantedScopes\":[]}")));
        // A login attempt is logged before registration goes on, and the form is prefilled with
        // the Google email.
        assertTrue(Await.until(() -> backend.getActionLog().contains("login") && !login.isLoading()));
        assertEquals("gnew@example.com", ((EditText) login.findViewById(R.id.memberRegEmailEdittext)).getText().toString());
        // AccountJobsTest fills the remaining fields with the new username, email and phone before
        // the register button is pressed.
        AccountJobsTest.fillRegistration(backend, login, "google01", "gnew@example.com", "9555000222");
        login.findViewById(R.id.memberRegButton).performClick();
        // A new member lands on ThankYouNewPlayerActivity rather than MainActivity, and is already
        // logged in.
        assertTrue(StartApp.follow(login, ThankYouNewPlayerActivity.class, 20000) instanceof ThankYouNewPlayerActivity);
        assertTrue(backend.isLoggedIn("google01"));

        openTelegram((FragmentActivity) newLogin());
        Activity back = returnFromTelegram("id=70999&first_name=Tele&last_name=Gram&hash=telegram-hash");
        // Telegram id 70999 ends back on a login screen. After the captcha arrives, its
        // registration form holds Telegram's first name.
        assertTrue(Await.until(() -> backend.getCaptcha() != null && !((LoginActivity) back).isLoading()));
        assertEquals("Tele", ((EditText) back.findViewById(R.id.memberRegFirstNameEdittext)).getText().toString());
        AccountJobsTest.fillRegistration(backend, back, "telegram01", "tele@example.com", "9555000111");
        back.findViewById(R.id.memberRegButton).performClick();
        assertTrue(StartApp.follow(back, ThankYouNewPlayerActivity.class, 20000) instanceof ThankYouNewPlayerActivity);
        assertTrue(backend.isLoggedIn("telegram01"));
        // The app's main page info now names the newly registered member.
        assertEquals("telegram01", KZApplication.getMainPageInfo().getPlayerName());
    }
}
