/*
 * Walks the app under Robolectric from launch through login, registration, the code scanner, the
 * main screen and the screens it opens, checking each control with a real touch through its
 * window. The test method drives the path and hands each screen to visit, look and touch. look
 * checks the listed controls, prints the view tree and writes a PNG. touch sends a down and up
 * pair at a view's centre and watches for a click event. Both idle the main looper so posted
 * layout and click work has run before anything is read.
 */
package com.obraro.obraro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.obraro.obraro.ui.AccountTransferActivity;
import com.obraro.obraro.ui.DepositPayment.DepositPaymentActivity;
import com.obraro.obraro.ui.Main.MainActivity;
import com.obraro.obraro.ui.QrcodeScannerActivity.QrcodeScannerActivity;
import com.obraro.obraro.ui.UserDirectory.UserDirectoryActivity;
import com.obraro.obraro.ui.Withdrawal.WithdrawActivity;
import com.obraro.obraro.ui.login.LoginActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInBackend;

/**
 * The screens on a phone of 360 x 740 dp, walked by touch from the app's start: each control the walk looks at has a
 * size and lies on the screen, and each one it touches takes the touch. Each screen's views (size and place) are
 * printed and its picture is left in target/walk/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenWalkTest {
    /**
     * Made anew before each test; the waits in the walk and closeScreens both read this same
     * instance.
     */
    private StandInBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = StartApp.freshBackend();
    }

    /**
     * Runs after the test even when an assertion fails midway, and is handed the backend setUp
     * made.
     */
    @After
    public void closeScreens() throws InterruptedException {
        StartApp.closeAll(backend);
    }

    @Test
    public void everyWayInFromTheStartTakesItsTouch() throws Exception {
        Activity login = StartApp.follow(StartApp.launch(), LoginActivity.class, 20000);
        look(login, "login", R.id.loginUsernameEdittext, R.id.loginPasswordEdittext, R.id.loginRememberPasswordCheckbox,
                R.id.loginForgotPassword, R.id.loginAsGuessLoginButton, R.id.loginCsButton, R.id.loginScanQrcodeButton,
                R.id.loginLoginButton, R.id.xBtnToMainPage);

        TabLayout tabs = login.findViewById(R.id.loginActivityTabLayout);
        // Tab 1 shows the registration form; the wait holds until the backend has a captcha and
        // the screen reports it is no longer loading, so the look sees the form after its data
        // came in.
        touch(login, tabs.getTabAt(1).view);
        assertTrue(Await.until(() -> backend.getCaptcha() != null && !((LoginActivity) login).isLoading()));
        look(login, "registration", R.id.memberRegUsernameEdittext, R.id.memberRegPasswordEdittext,
                R.id.memberRegPasswordConfirmEdittext, R.id.memberRegEmailEdittext, R.id.memberRegButton);
        // Back to tab 0 so the login fields and scan button are shown for the steps below.
        touch(login, tabs.getTabAt(0).view);

        // The permission is granted before the touch because the next line expects the touch to
        // have started an activity for result, whose intent is read from the shadow and started by
        // hand.
        shadowOf(login.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        touch(login, login.findViewById(R.id.loginScanQrcodeButton));
        Intent scan = shadowOf(login).getNextStartedActivityForResult().intent;
        QrcodeScannerActivity scanner = (QrcodeScannerActivity) StartApp.start(scan);
        look(scanner, "scanner", R.id.qrcodeScannerPageCodeButton, R.id.qrcodeScannerPageFromImageButton);
        touch(scanner, scanner.findViewById(R.id.qrcodeScannerPageCodeButton));
        // The code button opens a dialog whose views live in their own window, so its decor view,
        // not the scanner's, is the root for look and touch.
        Dialog codeDialog = ShadowDialog.getLatestDialog();
        look(codeDialog.getWindow().getDecorView(), "code dialog", R.id.edittext_preview_sms_dialog,
                R.id.button_preview_sms_dialog_yes);
        ((EditText) codeDialog.findViewById(R.id.edittext_preview_sms_dialog)).setText("OBR001");
        touch(codeDialog.getWindow().getDecorView(), codeDialog.findViewById(R.id.button_preview_sms_dialog_yes));
        // The scanner's result goes back to login through returnScan; the wait then holds until
        // the backend log shows a getGameList call.
        AccountJobsTest.returnScan(login, scan, scanner);
        assertTrue(Await.until(() -> backend.getActionLog().contains("getGameList")));

        StartApp.type(login, R.id.loginUsernameEdittext, "demo01");
        StartApp.type(login, R.id.loginPasswordEdittext, "pass1234");
        touch(login, login.findViewById(R.id.loginLoginButton));
        Activity main = StartApp.follow(login, MainActivity.class, 20000);
        StartApp.quiet(backend);
        look(main, "main", R.id.accountBalance, R.id.mainActivityDepositButton, R.id.mainActivityWithdrawButton,
                R.id.mainActivityAccountTransferButton, R.id.mainPageUserDirectory);

        Activity deposit = visit(main, R.id.mainActivityDepositButton, DepositPaymentActivity.class, "deposit");
        // Touching the first payment method row reveals the amount field and submit button looked
        // at next.
        touch(deposit, PaymentJobsTest.row(deposit, R.id.depositPaymentMethodListRv, 0));
        look(deposit, "deposit form", R.id.thirdparty_deposit_amount, R.id.deposit_submit_btn);
        // Each screen opened from main is finished before the next visit touches a main control
        // again.
        deposit.finish();

        Activity withdraw = visit(main, R.id.mainActivityWithdrawButton, WithdrawActivity.class, "withdraw");
        touch(withdraw, PaymentJobsTest.row(withdraw, R.id.withdrawalMethodRv, 0));
        StartApp.quiet(backend);
        look(withdraw, "withdraw form", R.id.withdrawAmountEditText, R.id.withdrawSubmitButton);
        withdraw.finish();

        Activity transfer = visit(main, R.id.mainActivityAccountTransferButton, AccountTransferActivity.class, "transfer");
        touch(transfer, ((TabLayout) transfer.findViewById(R.id.accountTransferTabMenu)).getTabAt(1).view);
        look(transfer, "manual transfer", R.id.btnSubmit);
        transfer.finish();

        Activity directory = visit(main, R.id.mainPageUserDirectory, UserDirectoryActivity.class, "user directory");
        RecyclerView entries = directory.findViewById(R.id.userDirectoryRvPart1);
        // Every row is tried, but rows that are not clickable are skipped, since touch fails on
        // any view that does not take the click.
        for (int i = 0; i < entries.getAdapter().getItemCount(); i++) {
            View entry = PaymentJobsTest.row(directory, R.id.userDirectoryRvPart1, i);
            if (!entry.isClickable()) {
                continue;
            }
            touch(directory, entry);
            // When follow hands back the directory itself, the entry opened no screen and there is
            // nothing to look at or finish; otherwise the screen is named by its class.
            Activity screen = StartApp.follow(directory, Activity.class, 2000);
            if (screen != directory) {
                StartApp.quiet(backend);
                look(screen, screen.getClass().getSimpleName());
                screen.finish();
            }
        }
    }

    /** Touches the control, follows to the screen it opens and looks at it. */
    private Activity visit(Activity from, int control, Class<? extends Activity> to, String name) throws Exception {
        touch(from, from.findViewById(control));
        Activity screen = StartApp.follow(from, to, 20000);
        // The message names the screen actually reached, so a wrong activity shows in the failure.
        assertTrue(name + " opened " + screen, to.isInstance(screen));
        StartApp.quiet(backend);
        look(screen, name);
        return screen;
    }

    private static void look(Activity activity, String name, int... ids) throws Exception {
        look(activity.getWindow().getDecorView(), name, ids);
    }

    /** Prints the window's views and saves its picture; each given control is shown, has a size and lies on the screen. */
    private static void look(View root, String name, int... ids) throws Exception {
        // Idling first lets pending layout and posted work finish, so sizes and places read below
        // are current.
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : ids) {
            View view = root.findViewById(id);
            assertTrue(name + ": " + root.getResources().getResourceEntryName(id) + " is not shown", view.isShown());
            onScreen(root, view);
        }
        System.out.println("[walk] " + name);
        print(root, "  ");
        File dir = new File("target/walk");
        dir.mkdirs();
        // The picture is as large as the root, so a dialog's picture holds only the dialog window.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // Spaces become underscores, so "code dialog" is saved as code_dialog.png; a later look
        // with the same name overwrites it.
        try (FileOutputStream out = new FileOutputStream(new File(dir, name.replace(' ', '_') + ".png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view, String indent) {
        // Invisible and gone views are left out together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // A view without an id prints an empty name.
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        System.out.println(indent + view.getClass().getSimpleName() + " " + id + " " + view.getWidth() + "x"
                + view.getHeight() + " at " + at[0] + "," + at[1]);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    /** Scrolls the view into sight as a person would, then checks that it has a size and lies inside the window and screen. */
    private static int[] onScreen(View root, View view) {
        String name = nameOf(view);
        // With immediate set, scrolling parents are asked to bring the whole view into sight
        // without animation; the idle after lets that scroll settle before the place is read.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        int screenWidth = root.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = root.getResources().getDisplayMetrics().heightPixels;
        assertTrue(name + " has no size: " + view.getWidth() + "x" + view.getHeight(), view.getWidth() > 0 && view.getHeight() > 0);
        // The limit is the smaller of window and display, so a view must fit both: a 200 pixel
        // tall view at y 1400 fails in a window 1480 tall, since 1600 is past 1480.
        assertTrue(name + " is off the screen at " + at[0] + "," + at[1], at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= Math.min(root.getWidth(), screenWidth)
                && at[1] + view.getHeight() <= Math.min(root.getHeight(), screenHeight));
        return at;
    }

    /** The view's id name, or its nearest parent's (a tab has none of its own). */
    private static String nameOf(View view) {
        // A tab view has no id, so the loop climbs to the nearest parent with one, such as the tab
        // layout.
        while (view.getId() <= 0) {
            view = (View) view.getParent();
        }
        return view.getResources().getResourceEntryName(view.getId());
    }

    /** Touches the middle of the view through its window, as a finger does, and checks that the view took the click. */
    private static void touch(Activity activity, View view) {
        touch(activity.getWindow().getDecorView(), view);
    }

    private static void touch(View root, View view) {
        int[] at = onScreen(root, view);
        boolean[] clicked = {false};
        // The view's own delegate is kept so it can be put back once the touch is done.
        View.AccessibilityDelegate own = view.getAccessibilityDelegate();
        view.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void sendAccessibilityEvent(View host, int eventType) {
                // performClick reports the click through sendAccessibilityEvent, which goes to
                // this delegate; events are recorded here, not passed on, while it is set.
                clicked[0] |= eventType == AccessibilityEvent.TYPE_VIEW_CLICKED;
            }
        });
        // Centre in window coordinates: a 200 by 60 view at 40,100 is touched at 140,130, which
        // matches what the decor view expects since it starts at the window's origin.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 50 ms after the down at the same point, a tap well under the long-press
        // timeout.
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The view posts its click on the up event, so the looper must run before the flag can be
        // set.
        shadowOf(Looper.getMainLooper()).idle();
        // The delegate is restored before the assertion, so a failed touch does not leave the
        // recording delegate on the view.
        view.setAccessibilityDelegate(own);
        assertEquals(nameOf(view) + " did not take the touch at " + x + "," + y, true, clicked[0]);
    }
}
