/*
 * Runs the app from its launcher through the start-up path: the IP block check, the login form,
 * and a saved session resuming on home. memberMain and memberLogin are the shared way the other
 * job tests reach home as a member, scanning the site code before filling and submitting the login
 * form. Each test gets its own backend in setUp, and closeScreens shuts the screens and backend
 * after it.
 */
package com.obraro.obraro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.obraro.obraro.ui.BlockIp.BlockIpActivity;
import com.obraro.obraro.ui.Main.MainActivity;
import com.obraro.obraro.ui.SplashLoading.SplashLoadingActivity;
import com.obraro.obraro.ui.login.LoginActivity;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInBackend;

/** The start jobs, each from the app's launcher against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    private StandInBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = StartApp.freshBackend();
    }

    @After
    public void closeScreens() throws InterruptedException {
        StartApp.closeAll(backend);
    }

    @Test
    public void firstStartWithoutSessionChecksAndGoesToLogin() throws Exception {
        Activity screen = StartApp.follow(StartApp.launch(), LoginActivity.class, 20000);

        assertTrue(screen instanceof LoginActivity);
        // getIpBlockSetting in the action log shows the block check ran before the login screen
        // appeared.
        assertTrue(backend.getActionLog().contains("getIpBlockSetting"));
    }

    @Test
    public void startWhileIpIsBlockedShowsTheBlockScreen() throws Exception {
        // The location text passed here must appear on the block screen.
        backend.setIpBlock(true, "Elsewhere", "127.0.0.1");

        Activity screen = StartApp.follow(StartApp.launch(), BlockIpActivity.class, 20000);

        assertTrue(screen instanceof BlockIpActivity);
        assertTrue(StartApp.texts(screen.getWindow().getDecorView()).toString().contains("Elsewhere"));
    }

    @Test
    public void memberLoginSendsTheFcmTokenAndARecentSessionResumesOnMain() throws Exception {
        Activity splash = StartApp.launch();
        ((SplashLoadingActivity) splash).getToken("fcm-token-of-this-device");
        Activity login = StartApp.follow(splash, LoginActivity.class, 20000);

        memberLogin(backend, login, "demo01", "pass1234");
        Activity main = StartApp.follow(login, MainActivity.class, 20000);
        assertTrue(main instanceof MainActivity);
        // The token is sent after login finishes, hence the wait.
        assertTrue(Await.until(() -> "fcm-token-of-this-device".equals(backend.getFcmToken())));

        // Finishing home and launching again checks the stored session: the app goes straight to
        // MainActivity showing demo01's balance of 1250.00, and the action log still holds a
        // single login, so no second one was sent.
        main.finish();
        Activity resumed = StartApp.follow(StartApp.launch(), MainActivity.class, 20000);
        String texts = StartApp.texts(resumed.getWindow().getDecorView()).toString();
        assertTrue(texts, texts.contains("Balance: 1250.00"));
        assertEquals("demo01", KZApplication.getMainPageInfo().getName());
        assertEquals(1, Collections.frequency(backend.getActionLog(), "login"));
    }

    /** From the launcher to the home screen, logged in as a member through the app's own login form. */
    static MainActivity memberMain(StandInBackend backend, String username, String password) throws Exception {
        Activity login = StartApp.follow(StartApp.launch(), LoginActivity.class, 20000);
        memberLogin(backend, login, username, password);
        return (MainActivity) StartApp.follow(login, MainActivity.class, 20000);
    }

    /** Scans the site's code (the scanner hands the app the code it read) and logs in with the form. */
    static void memberLogin(StandInBackend backend, Activity login, String username, String password) throws Exception {
        AccountJobsTest.scanSite(backend, login, "OBR001"); // the site's games load first, as a person waits for them
        ((android.widget.EditText) login.findViewById(R.id.loginUsernameEdittext)).setText(username);
        ((android.widget.EditText) login.findViewById(R.id.loginPasswordEdittext)).setText(password);
        // The click only submits; memberMain follows to MainActivity itself, and the welcome test
        // calls this with empty fields just for the scan.
        login.findViewById(R.id.loginLoginButton).performClick();
    }
}
