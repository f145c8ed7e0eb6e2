/*
 * Covers the branches where the profile and settings screens refuse or restrict: the guest hub,
 * read-only profile fields, PAN refusals, password rules, leaving a forced password change, and a
 * KYC file that is not an image. It reuses ProfileJobsTest's navigation helpers, with the same
 * fresh backend per test and waits that poll the backend's log and the toasts. Both type helpers
 * are imported, and Java picks between them by their arguments: a row and a text, or an activity,
 * a view id and a text.
 */
package com.obraro.obraro;

import static com.obraro.obraro.ProfileJobsTest.hub;
import static com.obraro.obraro.ProfileJobsTest.next;
import static com.obraro.obraro.ProfileJobsTest.profile;
import static com.obraro.obraro.ProfileJobsTest.row;
import static com.obraro.obraro.ProfileJobsTest.type;
import static com.obraro.obraro.StartApp.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.obraro.obraro.object.LocalListItemInfo;
import com.obraro.obraro.ui.ChangeLoginPassword.ChangeLoginPasswordActivity;
import com.obraro.obraro.ui.Main.MainActivity;
import com.obraro.obraro.ui.UserDirectory.UserDirectoryActivity;
import com.obraro.obraro.ui.UserProfile.UserProfileActivity;
import com.obraro.obraro.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInBackend;

/** The rules, branches and refusals the profile and settings jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class ProfileRulesTest {
    /**
     * A new backend for each test, closed by settle.
     */
    private StandInBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = StartApp.freshBackend();
    }

    @After
    public void settle() throws InterruptedException {
        StartApp.closeAll(backend);
    }

    private static boolean editable(View row) {
        // A row counts as editable when its text field is enabled; the row layout is the one
        // ProfileJobsTest.type writes into.
        return row.findViewById(R.id.accountDetailListEditText).isEnabled();
    }

    @Test
    public void guestHubOffersLoginInsteadOfTheMembersScreens() throws Exception {
        Activity login = StartApp.follow(StartApp.launch(), LoginActivity.class, 20000);
        // The login form is filled with empty credentials, and then the guest button is used
        // instead of a member login.
        StartJobsTest.memberLogin(backend, login, "", "");
        login.findViewById(R.id.loginAsGuessLoginButton).performClick();
        MainActivity main = (MainActivity) StartApp.follow(login, MainActivity.class, 20000);
        // the home screen offers a guest no hub, only the login: the hub as its own intent would open it
        Activity hub = StartApp.start(new Intent(main, UserDirectoryActivity.class));
        RecyclerView list = hub.findViewById(R.id.userDirectoryRvPart1);
        @SuppressWarnings("unchecked")
        PeasyRecyclerView<LocalListItemInfo> items = (PeasyRecyclerView<LocalListItemInfo>) list.getAdapter();

        // For a guest, the hub's last row is the login entry.
        assertEquals("util_login", items.getItem(items.getItemCount() - 1).getName());
        // A member-only row asks the guest to log in with a dialog and starts no screen.
        row(list, 0).performClick();
        assertTrue(Await.until(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null
                && hub.getString(R.string.util_request_login).equals(String.valueOf(
                        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage()))));
        assertNull(shadowOf(hub).getNextStartedActivity());
        // The login row is the way out of the guest hub to the login screen.
        row(list, items.getItemCount() - 1).performClick();
        assertEquals("LoginActivity", ProfileJobsTest.screen(next(hub)));
    }

    @Test
    public void profileKeepsAFilledNameAndVerifiedContactsReadOnly() throws Exception {
        UserProfileActivity member = profile(hub(backend, "demo01"));
        // demo01 has a filled name and a verified mobile and e-mail, so these three fields are
        // disabled, while QQ stays open.
        assertFalse(editable(row(member, "userprofile_label_realname")));
        assertFalse(editable(row(member, "userprofile_label_mobile")));
        assertFalse(editable(row(member, "userprofile_label_email")));
        assertTrue(editable(row(member, "userprofile_label_qq")));
    }

    @Test
    public void panOfAnotherMemberOrOfAWrongFormIsRefused() throws Exception {
        UserProfileActivity profile = profile(hub(backend, "demo02"));
        // This PAN is refused on the device because its last character is a digit, so no update
        // request is sent.
        type(row(profile, "userprofile_label_pan_id"), "ABCDE12345");
        row(profile, "userprofile_label_pan_id").findViewById(R.id.btnVerify).performClick();
        assertEquals(profile.getString(R.string.pan_id_error_invalid), ShadowToast.getTextOfLatestToast());
        assertFalse(backend.getActionLog().contains("updatePan"));

        // This is the PAN the profile shows for demo01, so the backend refuses it for demo02 with
        // its own message.
        type(row(profile, "userprofile_label_pan_id"), "ABCDE1234F");
        row(profile, "userprofile_label_pan_id").findViewById(R.id.btnVerify).performClick();
        assertTrue(Await.until(() -> "This PAN is already in use".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(backend.getMemberJson("demo02").optBoolean("panStatus"));
        // After the refusal, loading ends and the verify button is enabled again, so the member
        // can retry.
        assertTrue(Await.until(() -> !profile.isLoading()
                && row(profile, "userprofile_label_pan_id").findViewById(R.id.btnVerify).isEnabled()));
    }

    @Test
    public void loginPasswordChangeRefusesWeakOrWrongPasswords() throws Exception {
        UserProfileActivity profile = profile(hub(backend, "demo01"));
        row(profile, "userprofile_label_change_password").performClick();
        Activity change = StartApp.start(next(profile));
        type(change, R.id.currentPasswordEditText, "pass1234");
        // A new password of letters only fails the character rule on the device, before any
        // request.
        type(change, R.id.newPasswordEditText, "lettersonly");
        type(change, R.id.confirmPasswordEditText, "lettersonly");
        change.findViewById(R.id.memberRegButton).performClick();
        assertEquals(change.getString(R.string.member_reg_password_character_fail), ShadowToast.getTextOfLatestToast());

        type(change, R.id.currentPasswordEditText, "wrong123");
        type(change, R.id.newPasswordEditText, "newpass99");
        type(change, R.id.confirmPasswordEditText, "newpass99");
        change.findViewById(R.id.memberRegButton).performClick();
        // A wrong current password is refused by the backend. The screen stays open, and the
        // stored password stays as it was.
        assertTrue(Await.until(() -> "Current password is wrong".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(change.isFinishing());
        assertTrue(backend.checkPassword("demo01", "pass1234"));
    }

    @Test
    public void walletPasswordChangeNeedsTheCurrentOne() throws Exception {
        UserProfileActivity profile = profile(hub(backend, "demo01"));
        row(profile, "userprofile_label_change_withdraw_password").performClick();
        Activity wallet = StartApp.start(next(profile));
        // demo01 already has a wallet password, so the login-password field is hidden and the
        // current wallet password is asked for instead.
        assertEquals(View.GONE, wallet.findViewById(R.id.changeWalletPasswordLoginPassword).getVisibility());
        type(wallet, R.id.accountWalletCurrentPasswordEditText, "1111");
        type(wallet, R.id.accountWalletNewPasswordEditText, "wallet99");
        type(wallet, R.id.accountWalletConfirmPasswordEditText, "wallet99");
        wallet.findViewById(R.id.accountWalletSubmitBtn).performClick();
        assertTrue(Await.until(() -> "Current withdraw password is wrong".equals(ShadowToast.getTextOfLatestToast())));
        // After the refusal, demo01's wallet password is unchanged.
        assertTrue(backend.checkWithdrawPassword("demo01", "8888"));

        // Any current value other than the login password makes setWalletPassword fill the current
        // wallet password field.
        ProfileJobsTest.setWalletPassword(wallet, "8888", "wallet99");
        assertTrue(backend.checkWithdrawPassword("demo01", "wallet99"));
    }

    @Test
    public void leavingTheForcedPasswordChangeEndsTheSession() throws Exception {
        backend.setForceChangePassword("demo02", true);
        Activity login = StartApp.follow(StartApp.launch(), LoginActivity.class, 20000);
        StartJobsTest.memberLogin(backend, login, "demo02", "pass1234");
        Activity change = StartApp.follow(login, ChangeLoginPasswordActivity.class, 20000);

        // Leaving the forced change with back returns to the login screen.
        change.onBackPressed();

        assertTrue(StartApp.follow(change, LoginActivity.class, 10000) instanceof LoginActivity);
        assertFalse(backend.isLoggedIn("demo02"));
        // The session ends, but the force-change flag stays set, so the next login asks again.
        assertTrue(backend.getMemberJson("demo02").optBoolean("forceChangePw"));
    }

    @Test
    public void kycRefusesAFileThatIsNoImage() throws Exception {
        UserProfileActivity profile = profile(hub(backend, "demo02"));
        row(profile, "userprofile_label_know_your_customer").performClick();
        Activity kyc = StartApp.start(next(profile));
        kyc.findViewById(R.id.kycUploadDoc1UploaderButton).performClick();
        Intent pick = shadowOf(kyc).getNextStartedActivityForResult().intent;
        // The bytes served are the same ones as in the upload job, so only the file name differs
        // from an accepted pick.
        shadowOf(kyc).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(ProfileJobsTest.image(kyc, "statement.pdf")));

        // The first document slot has its own invalid-type message.
        assertEquals(kyc.getString(R.string.kyc_upload_error_invalid_file_type_doc_1), ShadowToast.getTextOfLatestToast());
        kyc.findViewById(R.id.kycUploadSubmitBtn).performClick();
        // With the file refused, submitting sends no KYC request.
        assertFalse(backend.getActionLog().contains("submitKyc"));
    }
}
