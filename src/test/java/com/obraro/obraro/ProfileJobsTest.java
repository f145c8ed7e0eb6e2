/*
 * Drives the app under Robolectric from launch through a member login into the member hub, then
 * through the profile, contact verification, PAN, password, KYC, language and settings screens,
 * checking both what each screen shows and what the backend recorded. Each test gets a new backend
 * in setUp, and settle closes it after the test, so member data and the action log do not carry
 * over between tests. Navigation follows one pattern: click a view, take the intent the activity
 * started with next, and open it with StartApp.start. Waits poll with Await.until rather than
 * sleeping. ProfileRulesTest imports the static helpers, so changing their signatures affects both
 * classes.
 */
package com.obraro.obraro;

import static com.obraro.obraro.PromotionJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.obraro.obraro.object.ImageLoaderOptions;
import com.obraro.obraro.object.LocalListItemInfo;
import com.obraro.obraro.object.SettingInfo;
import com.obraro.obraro.ui.ChangeLoginPassword.ChangeLoginPasswordActivity;
import com.obraro.obraro.ui.Main.MainActivity;
import com.obraro.obraro.ui.SettingActivity;
import com.obraro.obraro.ui.UserDirectory.UserDirectoryActivity;
import com.obraro.obraro.ui.UserProfile.UserProfileActivity;
import com.obraro.obraro.ui.login.LoginActivity;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInBackend;

/** The profile and settings jobs, each from the app's start after a member login through its own login form. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    /**
     * Holds the member records, action log, sent codes and password checks that the assertions
     * read; setUp replaces it before each test.
     */
    private StandInBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = StartApp.freshBackend();
    }

    @After
    public void settle() throws InterruptedException {
        // Runs after failed tests as well, so every test finishes by closing what the backend and
        // app left open.
        StartApp.closeAll(backend);
    }

    /** From the launcher, logged in, to the member hub through the home screen's action bar. */
    static UserDirectoryActivity hub(StandInBackend backend, String username) throws Exception {
        // Each member here logs in with the same password, and setWalletPassword relies on that
        // value to tell a login password from a wallet password.
        MainActivity main = StartJobsTest.memberMain(backend, username, "pass1234");
        // The hub is opened from a view inside the action bar's custom view, so the click has to
        // go to that view.
        main.getSupportActionBar().getCustomView().findViewById(R.id.mainPageUserDirectory).performClick();
        // next waits until the click has produced an intent, and StartApp.start turns that intent
        // into a running activity, cast here to the hub.
        return (UserDirectoryActivity) StartApp.start(next(main));
    }

    /** The hub's "edit profile", once the profile has loaded its member info and KYC status. */
    static UserProfileActivity profile(UserDirectoryActivity hub) {
        hub.findViewById(R.id.editUserProfile).performClick();
        UserProfileActivity profile = (UserProfileActivity) StartApp.start(next(hub));
        // The profile's rows come from requests, so the test waits for the KYC row to exist and
        // for loading to end. Without this wait, row() would fail its position check on a
        // half-filled list.
        assertTrue(Await.until(() -> position(list(profile), "userprofile_label_know_your_customer") >= 0 && !profile.isLoading()));
        return profile;
    }

    /** The next activity the app starts (waiting for the requests that come before it). */
    static Intent next(Activity activity) {
        // This is a one-element array because the lambda cannot assign a local variable. Once an
        // intent is stored, the short-circuit stops further polling. Polling again would consume
        // the next queued intent, since getNextStartedActivity removes what it returns.
        Intent[] started = new Intent[1];
        assertTrue(Await.until(() -> started[0] != null || (started[0] = shadowOf(activity).getNextStartedActivity()) != null));
        return started[0];
    }

    static String screen(Intent intent) {
        // The greedy pattern drops everything up to the last dot, so
        // ".ui.UserProfile.UserProfileActivity" becomes "UserProfileActivity".
        return intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    static void idle() {
        // Runs the tasks posted to the main looper, such as click handlers and RecyclerView
        // layout, before the next check reads the views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.accountDetailRecyclerView);
    }

    @SuppressWarnings("unchecked")
    static int position(RecyclerView list, String name) {
        // Returns the first index whose item name matches, or -1 when the list has no adapter yet
        // or no item matches. Null items are skipped rather than compared.
        PeasyRecyclerView<LocalListItemInfo> adapter = (PeasyRecyclerView<LocalListItemInfo>) list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) != null && name.equals(adapter.getItem(i).getName())) {
                return i;
            }
        }
        return -1;
    }

    /** The row of a list at a position, scrolled into view and bound. */
    static View row(RecyclerView list, int position) {
        // A RecyclerView binds only the rows in view. Scrolling and then idling lets the row get
        // laid out; otherwise findViewHolderForAdapterPosition returns null and itemView throws.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static View row(Activity profile, String name) {
        int position = position(list(profile), name);
        // The row name is the failure message, so a missing row is named in the report.
        assertTrue(name, position >= 0);
        return row(list(profile), position);
    }

    /** Types into a profile row's field the way a person does: the field takes focus first. */
    static void type(View row, String text) {
        // The field is looked up inside the given row, so the same view id in other rows is left
        // alone.
        EditText field = row.findViewById(R.id.accountDetailListEditText);
        field.requestFocus();
        field.setText(text);
    }

    /** Answers yes to the dialog the app shows with this message. */
    static void confirm(String message) {
        // Waits for the latest dialog to carry exactly this message. String.valueOf makes a null
        // message compare as a string that does not match, instead of throwing.
        assertTrue(Await.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()))));
        // The positive button is the one treated as yes.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void memberHubOpensEachScreenItLists() throws Exception {
        // The header shows the username, which proves the login reached the hub.
        UserDirectoryActivity hub = hub(backend, "demo01");
        assertTrue(texts(hub.getWindow().getDecorView()).contains("demo01"));

        List<String> opened = new ArrayList<>();
        // The six fixed buttons are clicked in this order, and each started screen is recorded by
        // its short class name.
        for (int id : new int[]{R.id.userDirectoryWithdrawal, R.id.userDirectoryPromotion, R.id.userDirectoryReward,
                R.id.userDirectoryTransfer, R.id.userDirectoryDeposit, R.id.editUserProfile}) {
            hub.findViewById(id).performClick();
            opened.add(screen(next(hub)));
        }
        // Then every row of the hub's first list is clicked in adapter order, so the expected list
        // below also fixes the number and order of the rows.
        RecyclerView list = hub.findViewById(R.id.userDirectoryRvPart1);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            String name = ((PeasyRecyclerView<LocalListItemInfo>) list.getAdapter()).getItem(i).getName();
            row(list, i).performClick();
            // The click may post its work, so the looper runs before the started intent is read.
            idle();
            // The version check row starts no activity. Its intent is read once with no wait, so
            // it records "null", where next() would wait for an intent and fail the test.
            opened.add(name.equals("version_checking_title") ? String.valueOf(shadowOf(hub).getNextStartedActivity()) : screen(next(hub)));
        }

        assertEquals(Arrays.asList("WithdrawActivity", "PromotionListActivity", "RewardsActivity", "AccountTransferActivity",
                "DepositPaymentActivity", "UserProfileActivity",
                "UserProfileActivity", "WalletActivity", "BankCardManagementActivity", "TransactionRecordActivity",
                "BetHistoryRecordActivity", "MessageListActivity", "PromotionPostpaidBonusActivity", "LocaleActivity",
                "SettingActivity", "FaqsActivity", "GeneralWebViewActivity", "GeneralWebViewActivity", "AboutUsActivity",
                "null", "LoginActivity"), opened);
        // The final row leads to the login screen, and the backend no longer counts demo01 as
        // logged in.
        assertFalse(backend.isLoggedIn("demo01"));
    }

    @Test
    public void profileShowsTheMemberWithItsKycAndSocialBindingStatus() throws Exception {
        UserProfileActivity profile = profile(hub(backend, "demo01"));

        assertTrue(texts(row(profile, "userprofile_label_rank")).contains("Silver"));
        assertTrue(texts(row(profile, "userprofile_label_mobile")).contains("9876543210"));
        // demo01's mobile is already verified, so its row hides the verify button.
        assertEquals(View.GONE, row(profile, "userprofile_label_mobile").findViewById(R.id.btnVerify).getVisibility());
        assertTrue(texts(row(profile, "userprofile_label_pan_id")).contains("ABCDE1234F"));
        // For demo01 the social link row hides its spinner container, so no binding is offered.
        assertEquals(View.GONE, row(profile, "userprofile_label_social_media_link").findViewById(R.id.userProfileSpinnerContainer).getVisibility());
        row(profile, "userprofile_label_know_your_customer").performClick();
        assertEquals("KnowYourCustomerActivity", screen(next(profile)));
    }

    @Test
    public void editProfileKeepsTheChangedFields() throws Exception {
        UserProfileActivity profile = profile(hub(backend, "demo02"));
        // A five-digit WhatsApp number is refused on the device with a toast, and no edit request
        // reaches the backend.
        type(row(profile, "userprofile_label_whatsapp_username"), "12345");
        profile.findViewById(R.id.userProfileSubmitBtn).performClick();
        assertEquals(profile.getString(R.string.userprofile_whatsapp_fail), ShadowToast.getTextOfLatestToast());
        assertFalse(backend.getActionLog().contains("editMemberInfo"));

        // The second submit carries a ten-digit WhatsApp number together with three other changed
        // fields, all in one request.
        type(row(profile, "userprofile_label_whatsapp_username"), "9123456789");
        type(row(profile, "userprofile_label_qq"), "778899");
        type(row(profile, "userprofile_label_telegram_username"), "demo_two");
        type(row(profile, "userprofile_label_email"), "second@example.com");
        profile.findViewById(R.id.userProfileSubmitBtn).performClick();

        assertTrue(Await.until(() -> profile.getString(R.string.util_edit_success).equals(ShadowToast.getTextOfLatestToast())));
        String member = backend.getMemberJson("demo02").toString();
        // Checks substrings of the serialized member JSON, so the keys and quoting must match the
        // backend's output exactly, with no spaces after colons.
        assertTrue(member, member.contains("\"whatsapp\":\"9123456789\"") && member.contains("\"qq\":\"778899\"")
                && member.contains("\"telegram\":\"demo_two\"") && member.contains("\"email\":\"second@example.com\""));
        // the refreshed profile shows the kept fields, the changed e-mail to verify again
        assertTrue(Await.until(() -> !profile.isLoading() && texts(row(profile, "userprofile_label_qq")).contains("778899")));
        // The e-mail changed, so its row offers verification again.
        assertEquals(View.VISIBLE, row(profile, "userprofile_label_email").findViewById(R.id.btnVerify).getVisibility());
    }

    @Test
    public void bindGoogleAccountFromTheProfile() throws Exception {
        UserProfileActivity profile = profile(hub(backend, "demo02"));
        ((Spinner) row(profile, "userprofile_label_social_media_link").findViewById(R.id.userProfileDropdownSpinner)).setSelection(1);
        idle();
        Intent signIn = shadowOf(profile).getNextStartedActivityForResult().intent;

        // The result carries the account under the extra name googleSignInAccount. The account is
        // built with GoogleSignInAccount.zaa from a JSON string.
        Intent result = new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zaa(
                "{\"id\":\"google-demo02\",\"expirationTime\":\"4102444800\",\"obfuscatedIdentifier\":\"x\",\"grantedScopes\":[]}"));
        // Hands the result back as if sign-in had succeeded; this is what triggers the bind
        // request.
        shadowOf(profile).receiveResult(signIn, Activity.RESULT_OK, result);

        assertTrue(Await.until(() -> backend.getActionLog().contains("bindSocialAccount") && !profile.isLoading()));
        // The binding status is requested again after the bind, so its last entry in the action
        // log comes after the bind entry. The member JSON is the failure message.
        assertTrue(backend.getMemberJson("demo02").toString(), backend.getActionLog().lastIndexOf("socialAccountBindingStatus") > backend.getActionLog().indexOf("bindSocialAccount"));
        // After the refresh, the row hides the spinner again, as it does for a member who is
        // already bound.
        assertTrue(Await.until(() -> row(profile, "userprofile_label_social_media_link").findViewById(R.id.userProfileSpinnerContainer).getVisibility() == View.GONE));
    }

    /** Verifies the profile's phone (or e-mail) with the code the stand-in sent; a wrong code first. */
    private void verify(String rowName, String destination, int success) throws Exception {
        UserProfileActivity profile = profile(hub(backend, "demo02"));
        // The verify button sits on the given row, so rowName picks either phone or e-mail
        // verification.
        row(profile, rowName).findViewById(R.id.btnVerify).performClick();
        Activity verify = StartApp.start(next(profile));
        verify.findViewById(R.id.verifyCodeBtnRetrieveOTP).performClick();
        // The code exists only after the backend has sent it. The cast reaches isLoading on the
        // verify screen's base activity, so the wait also covers the request finishing.
        assertTrue(Await.until(() -> backend.getSentCode(destination) != null && !((com.obraro.obraro.baseclass.AbsActivity<?>) verify).isLoading()));
        String code = backend.getSentCode(destination);
        int[] boxes = {R.id.otpNo1, R.id.otpNo2, R.id.otpNo3, R.id.otpNo4, R.id.otpNo5, R.id.otpNo6};

        // Changing only the first digit gives a code that surely differs. For example, "123456"
        // becomes "223456" and "987654" becomes "187654".
        String wrong = code.startsWith("1") ? "2" + code.substring(1) : "1" + code.substring(1);
        // Each of the six boxes gets one character, so the sent code must be at least six
        // characters long.
        for (int i = 0; i < 6; i++) StartApp.type(verify, boxes[i], wrong.substring(i, i + 1));
        verify.findViewById(R.id.verifyCodeBtnSubmit).performClick();
        // The wrong code shows the invalid message and leaves the screen open, so the right code
        // can be typed into the same boxes.
        assertTrue(Await.until(() -> verify.findViewById(R.id.otpInvalidMsg).getVisibility() == View.VISIBLE));

        for (int i = 0; i < 6; i++) StartApp.type(verify, boxes[i], code.substring(i, i + 1));
        verify.findViewById(R.id.verifyCodeBtnSubmit).performClick();
        assertTrue(Await.until(() -> verify.findViewById(R.id.verifySuccessContainer).getVisibility() == View.VISIBLE));
        // The success text depends on the caller: phone and e-mail each pass their own string
        // resource.
        assertEquals(verify.getString(success), ((TextView) verify.findViewById(R.id.verifySuccessMsg)).getText().toString());
    }

    @Test
    public void verifyPhoneWithTheSentCode() throws Exception {
        verify("userprofile_label_mobile", "9876500000", R.string.verify_phone_success_msg);
        // The backend marks the member's mobile as verified only after the correct code.
        assertTrue(backend.getMemberJson("demo02").optBoolean("mobileVerified"));
    }

    @Test
    public void verifyEmailWithTheSentCode() throws Exception {
        verify("userprofile_label_email", "demo02@example.com", R.string.verify_email_success_msg);
        assertTrue(backend.getMemberJson("demo02").optBoolean("emailVerified"));
    }

    @Test
    public void verifyPanFromTheProfileThenSetTheWalletPasswordFromWithdraw() throws Exception {
        UserDirectoryActivity hub = hub(backend, "demo02");
        UserProfileActivity profile = profile(hub);
        row(profile, "userprofile_label_pan_id").findViewById(R.id.btnVerify).performClick();
        // An empty PAN is refused with a toast before any request.
        assertEquals(profile.getString(R.string.pan_id_error_empty), ShadowToast.getTextOfLatestToast());

        type(row(profile, "userprofile_label_pan_id"), "PQRST6789K");
        row(profile, "userprofile_label_pan_id").findViewById(R.id.btnVerify).performClick();
        assertTrue(Await.until(() -> backend.getMemberJson("demo02").optBoolean("panStatus")));
        assertEquals("PQRST6789K", backend.getMemberJson("demo02").optString("pan"));
        // The position is read into a local so the lambda below can use it.
        int pan = position(list(profile), "userprofile_label_pan_id");
        // Once the PAN is verified, the row is rebound as display-only, so it no longer takes
        // input.
        assertTrue(Await.until(() -> list(profile).getAdapter().getItemViewType(pan) == LocalListItemInfo.Type.ITEM_DISPLAY_ONLY.ordinal()));

        // with the PAN verified, withdraw offers its methods once a wallet password is set
        hub.findViewById(R.id.userDirectoryWithdrawal).performClick();
        Activity withdraw = StartApp.start(next(hub));
        // demo02 has no wallet password yet, so withdraw shows the container that leads to setting
        // one.
        assertEquals(View.VISIBLE, withdraw.findViewById(R.id.withdrawalUpdatePasswordContainer).getVisibility());
        withdraw.findViewById(R.id.withdrawalUpdateWithdrawPwd).performClick();
        Activity wallet = StartApp.start(next(withdraw));
        setWalletPassword(wallet, "pass1234", "wallet99");
        assertTrue(backend.checkWithdrawPassword("demo02", "wallet99"));
    }

    static void setWalletPassword(Activity wallet, String current, String password) {
        // When the current password given is the shared login password, it goes in the
        // login-password field shown to members without a wallet password. Any other value goes in
        // the current wallet password field.
        StartApp.type(wallet, current.equals("pass1234") ? R.id.changeWalletPasswordLoginPasswordEditText : R.id.accountWalletCurrentPasswordEditText, current);
        StartApp.type(wallet, R.id.accountWalletNewPasswordEditText, password);
        StartApp.type(wallet, R.id.accountWalletConfirmPasswordEditText, password);
        wallet.findViewById(R.id.accountWalletSubmitBtn).performClick();
        // The wallet screen finishing is the sign of success; a refused change leaves it open and
        // this wait fails.
        assertTrue(Await.until(wallet::isFinishing));
    }

    @Test
    public void verifyPanFromTheDepositScreen() throws Exception {
        UserDirectoryActivity hub = hub(backend, "demo02");
        hub.findViewById(R.id.userDirectoryDeposit).performClick();
        Activity deposit = StartApp.start(next(hub));
        // The PAN container is checked for null before its visibility, because the deposit layout
        // fills in only after loading.
        assertTrue(Await.until(() -> deposit.findViewById(R.id.depositPaymentMethodListPanIdContainer) != null
                && deposit.findViewById(R.id.depositPaymentMethodListPanIdContainer).getVisibility() == View.VISIBLE));

        StartApp.type(deposit, R.id.depositPaymentMethodListPanIdEditText, "PQRST6789K");
        deposit.findViewById(R.id.depositPaymentMethodListPanIdVerifyBtn).performClick();

        assertTrue(Await.until(() -> deposit.getString(R.string.pan_id_update_sucess).equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("PQRST6789K", backend.getMemberJson("demo02").optString("pan"));
        // After the PAN is accepted, the deposit screen hides the PAN container.
        assertEquals(View.GONE, deposit.findViewById(R.id.depositPaymentMethodListPanIdContainer).getVisibility());
    }

    @Test
    public void walletPasswordSetFromTheWithdrawPanPageThenPanVerifiedThere() throws Exception {
        UserDirectoryActivity hub = hub(backend, "demo02");
        hub.findViewById(R.id.userDirectoryWithdrawal).performClick();
        Activity withdraw = StartApp.start(next(hub));
        // This button on the withdraw page opens the profile rather than the wallet screen, so the
        // profile is started from withdraw, not from the hub.
        withdraw.findViewById(R.id.withdrawVerifyPanIdUpdateWithdrawPasswordBtn).performClick();
        UserProfileActivity profile = (UserProfileActivity) StartApp.start(next(withdraw));
        // This is the same wait profile() uses, repeated because this profile was not opened
        // through the hub.
        assertTrue(Await.until(() -> position(list(profile), "userprofile_label_know_your_customer") >= 0 && !profile.isLoading()));
        row(profile, "userprofile_label_change_withdraw_password").performClick();
        Activity wallet = StartApp.start(next(profile));

        setWalletPassword(wallet, "pass1234", "wallet99");
        assertTrue(backend.checkWithdrawPassword("demo02", "wallet99"));

        hub.findViewById(R.id.userDirectoryWithdrawal).performClick();
        // Reopening withdraw from the hub after the password is set shows the PAN container
        // instead.
        Activity again = StartApp.start(next(hub));
        assertEquals(View.VISIBLE, again.findViewById(R.id.withdrawVerifyPanIdContainer).getVisibility());
        StartApp.type(again, R.id.withdrawVerifyPanIdEditText, "PQRST6789K");
        again.findViewById(R.id.withdrawVerifyPanIdVerifyBtn).performClick();
        assertTrue(Await.until(() -> again.findViewById(R.id.withdrawVerifyPanIdContainer).getVisibility() == View.GONE));
        assertTrue(backend.getMemberJson("demo02").optBoolean("panStatus"));
    }

    @Test
    public void changeLoginPasswordFromTheProfile() throws Exception {
        UserProfileActivity profile = profile(hub(backend, "demo01"));
        row(profile, "userprofile_label_change_password").performClick();
        Activity change = StartApp.start(next(profile));
        StartApp.type(change, R.id.currentPasswordEditText, "pass1234");
        StartApp.type(change, R.id.newPasswordEditText, "newpass99");
        // The confirmation differs by one character, so the mismatch toast appears and no change
        // is made.
        StartApp.type(change, R.id.confirmPasswordEditText, "newpass98");
        change.findViewById(R.id.memberRegButton).performClick();
        assertEquals(change.getString(R.string.forgot_password_pwd_not_match), ShadowToast.getTextOfLatestToast());

        StartApp.type(change, R.id.confirmPasswordEditText, "newpass99");
        change.findViewById(R.id.memberRegButton).performClick();
        // The screen finishing shows the change was accepted.
        assertTrue(Await.until(change::isFinishing));
        assertTrue(backend.checkPassword("demo01", "newpass99"));
    }

    @Test
    public void loginPasswordChangeForcedAfterLogin() throws Exception {
        // With this flag set, login leads to the change-password screen instead of the home
        // screen.
        backend.setForceChangePassword("demo01", true);
        Activity login = StartApp.follow(StartApp.launch(), LoginActivity.class, 20000);
        StartJobsTest.memberLogin(backend, login, "demo01", "pass1234");
        Activity change = StartApp.follow(login, ChangeLoginPasswordActivity.class, 20000);

        StartApp.type(change, R.id.currentPasswordEditText, "pass1234");
        StartApp.type(change, R.id.newPasswordEditText, "newpass99");
        StartApp.type(change, R.id.confirmPasswordEditText, "newpass99");
        change.findViewById(R.id.memberRegButton).performClick();

        // After a forced change, the app goes on to the home screen, and the backend clears the
        // flag.
        assertTrue(StartApp.follow(change, MainActivity.class, 10000) instanceof MainActivity);
        assertTrue(backend.checkPassword("demo01", "newpass99"));
        assertFalse(backend.getMemberJson("demo01").optBoolean("forceChangePw"));
    }

    /** A picked image as the content resolver answers for it: its name, and its bytes. */
    static Uri image(Activity activity, String name) {
        Uri uri = Uri.parse("content://picker.example/images/" + name);
        // The cursor answers any query with one row, and every column holds the given name.
        // Whatever display-name lookup the app makes therefore returns the name passed in.
        shadowOf(activity.getContentResolver()).setCursor(new BaseCursor() {
            @Override public boolean moveToFirst() { return true; }
            @Override public int getColumnIndex(String column) { return 0; }
            @Override public String getString(int column) { return name; }
            @Override public void close() { }
        });
        // The supplier builds a new stream on every call, so each read of the Uri starts at the
        // first byte of PNG.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(PNG));
        return uri;
    }

    /**
     * These bytes are served for every Uri that image() registers, whatever name it was given.
     */
    static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    @Test
    public void kycDocumentsUploadedThenItsStatusShown() throws Exception {
        UserDirectoryActivity hub = hub(backend, "demo02");
        UserProfileActivity profile = profile(hub);
        row(profile, "userprofile_label_know_your_customer").performClick();
        Activity kyc = StartApp.start(next(profile));
        kyc.findViewById(R.id.kycUploadSubmitBtn).performClick();
        // Submitting with no documents is refused with a toast on the device.
        assertEquals(kyc.getString(R.string.kyc_upload_error_empty_doc), ShadowToast.getTextOfLatestToast());

        int[] pickers = {R.id.kycUploadDoc1UploaderButton, R.id.kycUploadDoc2UploaderButton};
        // Each document button starts a picker for a result, and the test answers it with a picked
        // image, document0.png then document1.png.
        for (int i = 0; i < 2; i++) {
            kyc.findViewById(pickers[i]).performClick();
            Intent pick = shadowOf(kyc).getNextStartedActivityForResult().intent;
            shadowOf(kyc).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image(kyc, "document" + i + ".png")));
        }
        // The screen lists the second picked file by the name the cursor reported.
        assertTrue(texts(kyc.getWindow().getDecorView()).contains("document1.png"));
        kyc.findViewById(R.id.kycUploadSubmitBtn).performClick();
        confirm("Documents submitted");
        assertTrue(Await.until(kyc::isFinishing));
        // The backend now holds the member's KYC as pending.
        assertEquals("pending", backend.getKycStatus("demo02"));

        // A fresh profile opened from the same hub shows that the KYC row now opens the status
        // screen, not the upload form.
        UserProfileActivity again = profile(hub);
        row(again, "userprofile_label_know_your_customer").performClick();
        Activity status = StartApp.start(next(again));
        // The status text is the kyc_status string filled with the status the backend returned.
        assertTrue(texts(status.getWindow().getDecorView()).contains(status.getString(R.string.kyc_status, "pending")));
    }

    /** The hub the home screen opens, under a controller of its own, so that it can be paused and resumed as the host does. */
    static ActivityController<UserDirectoryActivity> hubOf(MainActivity main) {
        main.getSupportActionBar().getCustomView().findViewById(R.id.mainPageUserDirectory).performClick();
        // setup() takes the hub through create, start and resume. Keeping the controller lets
        // pickLanguage pause and resume it around the language screen.
        return Robolectric.buildActivity(UserDirectoryActivity.class, next(main)).setup();
    }

    /** Picks a language in the hub's language screen and comes back to the hub, which the host resumes. */
    static UserDirectoryActivity pickLanguage(ActivityController<UserDirectoryActivity> hub, int language) {
        row(hub.get().findViewById(R.id.userDirectoryRvPart1), position(hub.get().findViewById(R.id.userDirectoryRvPart1), "locale_activity_title")).performClick();
        // The hub is paused before the language screen starts, as it would be when another
        // activity covers it.
        hub.pause();
        Activity locale = StartApp.start(next(hub.get()));
        RecyclerView languages = locale.findViewById(R.id.localeRecyclerView);
        // The language is chosen by its row position in the language list.
        row(languages, language).performClick();
        locale.finish();
        // Resuming the hub lets it react to the new language. get() then returns whichever hub
        // activity the controller holds, which can be a new instance.
        hub.resume();
        idle();
        return hub.get();
    }

    @Test
    public void languageChosenInTheHubIsTheOneScreensComeBackIn() throws Exception {
        ActivityController<UserDirectoryActivity> hub = hubOf(StartJobsTest.memberMain(backend, "demo01", "pass1234"));
        UserDirectoryActivity first = hub.get();
        java.util.Date registered = new java.text.SimpleDateFormat("yyyy-MM-dd").parse("2024-01-15");

        // Position 1 is Hindi in the language list, as the locale assertion below confirms.
        UserDirectoryActivity hindi = pickLanguage(hub, 1);
        // Changing the language recreates the hub, so the activity returned is not the one first
        // opened.
        assertTrue(hindi != first);
        assertEquals("hi", hindi.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The header's date uses the pattern year, short month, day in the chosen locale, so it
        // changes with the language.
        assertTrue(texts(hindi.findViewById(R.id.userDirectoryListHeaderAccountName)).contains(
                new java.text.SimpleDateFormat("yyyy, MMM dd", new java.util.Locale("hi")).format(registered)));
        // The RenvaRa instance follows the app's language code.
        assertEquals("hi", com.renvara.core.RenvaRa.getInstance().getLangCode());

        UserDirectoryActivity english = pickLanguage(hub, 0);
        assertTrue(texts(english.findViewById(R.id.userDirectoryListHeaderAccountName)).contains("2024, Jan 15"));
        assertEquals("en", com.renvara.core.RenvaRa.getInstance().getLangCode());
    }

    @Test
    public void settingsAreKeptAndAppliedWhereTheAppReadsThem() throws Exception {
        ActivityController<UserDirectoryActivity> hub = hubOf(StartJobsTest.memberMain(backend, "demo01", "pass1234"));
        RecyclerView items = hub.get().findViewById(R.id.userDirectoryRvPart1);
        row(items, position(items, "setting_activity_title")).performClick();
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class, next(hub.get())).setup();
        RecyclerView switches = settings.get().findViewById(R.id.settingRecyclerView);
        SwitchCompat exitGameRecovery = row(switches, SettingInfo.EXIT_GAME_RECOVERY_AMOUNT.ordinal()).findViewById(R.id.setting_switch);
        // This switch starts out on.
        assertTrue(exitGameRecovery.isChecked());
        exitGameRecovery.performClick();
        // The theme switch is the second change; it recreates the settings screen.
        row(switches, SettingInfo.THEME.ordinal()).findViewById(R.id.setting_switch).performClick();
        idle();
        // the theme switch recreates the screen, which keeps both switches
        switches = settings.get().findViewById(R.id.settingRecyclerView);
        // Both switch states are read back from the new list after the recreation.
        assertFalse(((SwitchCompat) row(switches, SettingInfo.EXIT_GAME_RECOVERY_AMOUNT.ordinal()).findViewById(R.id.setting_switch)).isChecked());
        assertTrue(((SwitchCompat) row(switches, SettingInfo.THEME.ordinal()).findViewById(R.id.setting_switch)).isChecked());
        // Back from settings starts the home screen. Pausing settings first matches what the host
        // does when that screen covers it.
        settings.get().onBackPressed();
        settings.pause();
        MainActivity main = (MainActivity) StartApp.start(next(settings.get()));

        // With the theme switched, the home screen reports this drawable as its default logo.
        assertEquals(R.drawable.t2_app_default_icon_image, ImageLoaderOptions.getDefaultGlobalLogo(main));
        // a game left after the switch is off leaves its balance in the game
        row(main.findViewById(R.id.mainFragmentBetsOddRv), 0).performClick();
        Activity game = StartApp.start(next(main));
        // Counts the transfers into a game before leaving, so the check below compares against the
        // count at that point.
        int transfers = java.util.Collections.frequency(backend.getActionLog(), "transferToGame");
        game.onBackPressed();
        // Leaving a game asks for confirmation first.
        confirm(game.getString(R.string.general_webpage_confirm_leave_game));
        assertTrue(Await.until(game::isFinishing));
        // With exit-game recovery off, leaving the game adds no transfer to the log.
        assertEquals(transfers, java.util.Collections.frequency(backend.getActionLog(), "transferToGame"));
    }
}
