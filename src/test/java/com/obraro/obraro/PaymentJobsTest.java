/*
 * Tests deposits, withdrawals, bank cards and e-wallets end to end. Each test logs in a member
 * against a fresh StandInBackend and opens screens the way the app offers them. It then checks
 * both the screens and the backend's balances, deposit and withdrawal records and action log.
 * next() waits until the app starts an expected activity, then builds it with a Robolectric
 * controller. The test keeps that controller so it can pause and resume screens as the system
 * would. Most screens update after backend responses, so the row and dialog helpers poll with
 * Await. The static ones are also used by other test classes.
 */
package com.obraro.obraro;

import static com.obraro.obraro.PromotionJobsTest.texts;
import static com.obraro.obraro.StartApp.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkDepositOptionApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkSubmitWithdrawApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkWithdrawBankListAPI;
import com.obraro.obraro.ui.AddBankCard.AddBankCardActivity;
import com.obraro.obraro.ui.AddEWallet.AddEWalletActivity;
import com.obraro.obraro.ui.BankCardManagement.BankCardManagementActivity;
import com.obraro.obraro.ui.Deposit.DepositActivity;
import com.obraro.obraro.ui.DepositPayment.DepositPaymentActivity;
import com.obraro.obraro.ui.DepositTutorialActivity;
import com.obraro.obraro.ui.EditBankCard.EditBankCardActivity;
import com.obraro.obraro.ui.Main.MainActivity;
import com.obraro.obraro.ui.TransactionRecord.TransactionRecordActivity;
import com.obraro.obraro.ui.UserDirectory.UserDirectoryActivity;
import com.obraro.obraro.ui.Withdrawal.WithdrawActivity;
import com.obraro.obraro.ui.custom.BankCardModificationDialog;
import com.obraro.obraro.ui.custom.CustomGeneralDialogFragment;
import com.obraro.obraro.ui.custom.DepositCryptoCurrencyDialog;
import com.obraro.obraro.ui.webviewbased.HtmlFormWebViewActivity;
import com.renvara.entity.PlayerBankCard;

import java.io.ByteArrayInputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInBackend;

/** The deposit, withdraw, bank card and e-wallet jobs, each from the app's start after a member login. */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobsTest {
    /**
     * The withdraw test expects this game account's balance to be pulled back to zero.
     */
    private static final String SPORTS_ACCOUNT = "201912240000";
    /**
     * Replaced before every test, so balances and records never carry over.
     */
    private StandInBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = StartApp.freshBackend();
    }

    @After
    public void tearDown() throws InterruptedException {
        StartApp.closeAll(backend);
    }

    @Test
    public void depositByPaymentPageOpensItAndStaysPendingUntilPaid() throws Exception {
        // The five options are listed in the backend's order. The row indices used in the tests
        // below refer to this order.
        Activity deposit = depositScreen("demo01");
        List<String> options = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            options.add(StartApp.texts(row(deposit, R.id.depositPaymentMethodListRv, i)).get(0));
        }
        assertEquals("[YaarPay UPI, Ecobanq, Cryptocurrency, Prepaid Card, HDFC Bank transfer]", options.toString());

        // Option 0 opens an external payment page. submitThirdParty also checks that an empty
        // amount is refused first.
        String dno = submitThirdParty(deposit, 0, "1500");
        Intent page = shadowOf(deposit).getNextStartedActivity();
        // The page is opened with a VIEW intent at the backend's pay URL for this deposit number,
        // and that URL answers.
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString(), page.getDataString().contains("/pay/" + dno));
        assertEquals(200, status(page.getDataString()));
        assertTrue(texts(deposit).contains(deposit.getString(R.string.deposit_completed_amount, "1500")));
        // A pending deposit leaves the main wallet at 1000.
        assertEquals(1000, backend.getBalance("demo01"), 0.001);

        // Once paid, the balance is 2500 (1000 + 1500) and the pay page answers 404.
        assertTrue(backend.markDepositPaid(dno));
        assertEquals(2500, backend.getBalance("demo01"), 0.001);
        assertEquals(404, status(page.getDataString()));
    }

    @Test
    public void depositWithAFormChecksItsFieldsAndOpensTheHtmlForm() throws Exception {
        Activity deposit = depositScreen("demo01");
        // Option 1 loads extra fields from the backend. The user id field exists only after they
        // arrive, hence the wait.
        row(deposit, R.id.depositPaymentMethodListRv, 1).performClick();
        assertTrue(Await.until(() -> deposit.findViewById(R.id.thirdparty_deposit_userid) != null));
        type(deposit, R.id.thirdparty_deposit_amount, "600");
        deposit.findViewById(R.id.deposit_submit_btn).performClick();
        // A missing id is refused with a toast, and no deposit is created.
        assertEquals("Please enter your Ecobanq ID", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.getDepositIds("demo01").isEmpty());

        type(deposit, R.id.thirdparty_deposit_userid, "eco-user");
        type(deposit, R.id.thirdparty_deposit_userpassword, "eco-pass");
        deposit.findViewById(R.id.deposit_submit_btn).performClick();
        // With both fields filled, the app starts its HTML form screen. The intent carries the
        // option name as the title and the pay URL of the new deposit.
        Intent form = awaitStarted(HtmlFormWebViewActivity.class);
        String dno = backend.getDepositIds("demo01").get(0);
        assertTrue(form.getStringExtra("url").contains("/pay/" + dno));
        assertEquals("Ecobanq", form.getStringExtra("title"));
        assertTrue(StartApp.start(form) instanceof HtmlFormWebViewActivity);
        // Nothing paid it, so the deposit stays in await status.
        assertEquals("await", backend.getDepositStatus(dno));
    }

    @Test
    public void cryptoDepositAsksForACoinThenShowsTheAddressToPay() throws Exception {
        Activity deposit = depositScreen("demo01");
        // Option 2 needs a coin chosen from the spinner; submitting without one is refused.
        row(deposit, R.id.depositPaymentMethodListRv, 2).performClick();
        assertTrue(Await.until(() -> deposit.findViewById(R.id.depositCryptocurrencyListSpinner) != null));
        type(deposit, R.id.thirdparty_deposit_amount, "2000");
        deposit.findViewById(R.id.deposit_submit_btn).performClick();
        assertEquals(deposit.getString(R.string.deposit_crypto_currency_empty), ShadowToast.getTextOfLatestToast());

        ((Spinner) deposit.findViewById(R.id.depositCryptocurrencyListSpinner)).setSelection(1);
        // settle gives the spinner's posted selection callback time to run before the submit reads
        // it.
        settle();
        deposit.findViewById(R.id.deposit_submit_btn).performClick();
        // The dialog shows the address to pay, which the backend builds as a prefix plus the
        // deposit number.
        View address = awaitDialog(deposit, DepositCryptoCurrencyDialog.class).getView();
        String dno = backend.getDepositIds("demo01").get(0);
        assertTrue(StartApp.texts(address).toString(), StartApp.texts(address).contains("TSTANDIN" + dno));
        // Copying puts exactly that address on the clipboard.
        address.findViewById(R.id.depositCryptoDialogCopyBtn).performClick();
        ClipboardManager clipboard = (ClipboardManager) deposit.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("TSTANDIN" + dno, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("await", backend.getDepositStatus(dno));
        // turned, the screen comes back with the address still to pay
        address = awaitDialog(recreate(deposit), DepositCryptoCurrencyDialog.class).getView();
        // After recreate, the restored dialog still shows the same address.
        assertTrue(StartApp.texts(address).contains("TSTANDIN" + dno));
    }

    @Test
    public void depositPanRuleHoldsBackListedGroupsUntilThePanIsVerified() throws Exception {
        // demo02's deposit with option 1 is refused with the PAN toast before any form fields are
        // requested. Option 0 is not held back, and its deposit is created.
        Activity deposit = depositScreen("demo02");
        row(deposit, R.id.depositPaymentMethodListRv, 1).performClick();
        assertEquals(deposit.getString(R.string.pan_id_error_no_verify_pan_id), ShadowToast.getTextOfLatestToast());
        assertFalse(backend.getActionLog().contains("getDepositFormFields"));

        submitThirdParty(deposit, 0, "500");
        assertEquals(1, backend.getDepositIds("demo02").size());
    }

    @Test
    public void prepaidCardDepositWaitsForConfirmation() throws Exception {
        Activity deposit = depositScreen("demo01");
        // Option 3 needs a card serial number; without one a toast refuses it.
        row(deposit, R.id.depositPaymentMethodListRv, 3).performClick();
        assertTrue(Await.until(() -> deposit.findViewById(R.id.prepaidCardSerialNoEditText) != null));
        deposit.findViewById(R.id.deposit_submit_btn).performClick();
        assertEquals(deposit.getString(R.string.deposit_prepaid_card_number_empty), ShadowToast.getTextOfLatestToast());

        type(deposit, R.id.prepaidCardSerialNoEditText, "PC-1000-0001");
        deposit.findViewById(R.id.deposit_submit_btn).performClick();
        // The test types no amount, yet the completion shows 1000, so the amount comes back from
        // the submission.
        assertTrue(Await.until(() -> texts(deposit).contains(deposit.getString(R.string.deposit_completed_amount, "1000"))));
        assertEquals("Card PC-1000-0001 submitted, waiting for confirmation", ShadowToast.getTextOfLatestToast());
        assertEquals("await", backend.getDepositStatus(backend.getDepositIds("demo01").get(0)));
        // The balance stays at 1000 until the card is confirmed.
        assertEquals(1000, backend.getBalance("demo01"), 0.001);
    }

    @Test
    public void atmDepositInDepositActivityUploadsTheSlipAndIsFinished() throws Exception {
        MainActivity main = StartJobsTest.memberMain(backend, "demo01", "pass1234");
        // The deposit options are fetched with the app's own API call and passed as the parcelable
        // extra, skipping the home screen.
        Intent intent = new Intent(main, DepositActivity.class)
                .putExtra(DepositActivity.EXTRA_DEPOSIT_OPTION, (android.os.Parcelable) Await.value(new GetKZSdkDepositOptionApi(main).execute()));
        Activity atm = StartApp.start(intent);
        // Waits for the third-party settings call and the UPI text before choosing a method.
        assertTrue(Await.until(() -> backend.getActionLog().contains("getThirdPartySetting") && texts(atm).contains("UPI")));
        atm.findViewById(R.id.depositMethodSelector).performClick();
        // Row 4 of the collapsible selector is the bank transfer, whose account number appears
        // once it is chosen.
        row(atm.findViewById(R.id.collapsiblePaymentGroupSelector), R.id.collapsibleDepositRecyclerView, 4).performClick();
        assertTrue(Await.until(() -> texts(atm).contains("50200011223344")));

        type(atm, R.id.atm_deposit_amount, "5000");
        atm.findViewById(R.id.deposit_submit_btn).performClick();
        // The depositor name is checked before anything else on submit.
        assertEquals(atm.getString(R.string.deposit_atm_depositor_name_empty), ShadowToast.getTextOfLatestToast());

        type(atm, R.id.atm_depositor_name, "Demo Player");
        type(atm, R.id.atm_transaction_note, "UTR123456");
        atm.findViewById(R.id.fileChooserButton).performClick();
        // The file chooser was started for a result. Answering it with a content URI that the
        // shadow resolver serves as a small PNG acts as a picked image.
        Intent chooser = shadowOf(atm).getNextStartedActivityForResult().intent;
        Uri slip = Uri.parse("content://com.obraro.obraro.test/slip.png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(atm.getContentResolver()).registerInputStream(slip, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(atm).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(slip));
        atm.findViewById(R.id.deposit_submit_btn).performClick();
        assertTrue(Await.until(() -> atm.findViewById(R.id.depositProcessingContainer).getVisibility() == View.VISIBLE));
        JSONObject record = backend.getDeposit(backend.getDepositIds("demo01").get(0));
        assertEquals("5000.00", record.optString("requestAmount"));
        // The amount is sent with two decimals. The slip arrives as a JPEG data URL although a PNG
        // was picked, so the app re-encodes the image.
        assertTrue(record.optString("depositSlip").startsWith("data:image/jpeg;base64,"));

        // The success button returns to the deposit form. The record is now in process, and the
        // balance is still 1000.
        atm.findViewById(R.id.depositSuccessButton).performClick();
        assertTrue(Await.until(() -> atm.findViewById(R.id.depositContainer).getVisibility() == View.VISIBLE));
        assertEquals("process", backend.getDepositStatus(record.optString("dno")));
        assertEquals(1000, backend.getBalance("demo01"), 0.001);
    }

    @Test
    public void depositTutorialShowsTheSlidesOfEachMethod() throws Exception {
        Activity deposit = depositScreen("demo01");
        row(deposit, R.id.depositPaymentMethodListRv, 0).performClick();
        assertTrue(Await.until(() -> deposit.findViewById(R.id.depositTutorialButton) != null));
        deposit.findViewById(R.id.depositTutorialButton).performClick();
        Activity tutorial = StartApp.start(awaitStarted(DepositTutorialActivity.class));
        ViewPager pager = tutorial.findViewById(R.id.depositTutorialPager);
        // Option 0's tutorial has seven slides.
        assertEquals(7, pager.getAdapter().getCount());
        assertTrue(texts(tutorial).contains(tutorial.getString(R.string.deposit_tutorial_localbanktansfer_title)));

        // Picking platform 3 switches to that method's slides, eight of them.
        row(tutorial, R.id.depositTutorialPlatformRv, 3).performClick();
        assertTrue(Await.until(() -> texts(tutorial).contains(tutorial.getString(R.string.deposit_tutorial_ecobanq_title))));
        assertEquals(8, pager.getAdapter().getCount());
    }

    @Test
    public void withdrawToBankCardTransfersGameBalancesBackWhenTheMainWalletIsShort() throws Exception {
        Activity withdraw = withdrawMethod(0);
        // 1300 is more than this member may withdraw, so a warning shows and submit is disabled.
        row(withdraw, R.id.withdrawBankCardRV, 0).performClick();
        type(withdraw, R.id.withdrawWdPasswordEditText, "8888");
        type(withdraw, R.id.withdrawAmountEditText, "1300");
        assertTrue(texts(withdraw).contains(withdraw.getString(R.string.withdrawal_not_enough_balance)));
        assertFalse(withdraw.findViewById(R.id.withdrawSubmitButton).isEnabled());

        type(withdraw, R.id.withdrawAmountEditText, "1000");
        assertTrue(withdraw.findViewById(R.id.withdrawSubmitButton).isEnabled());
        withdraw.findViewById(R.id.withdrawSubmitButton).performClick();
        String done = withdraw.getString(R.string.account_withdrawal_sucess);
        assertTrue(Await.until(() -> done.equals(ShadowToast.getTextOfLatestToast())));
        // After the 1000 is paid out, the main wallet holds 250 and the sports account 0, so the
        // game balance was pulled back first.
        assertEquals(250, backend.getBalance("demo01"), 0.001);
        assertEquals(0, backend.getGameBalance("demo01", SPORTS_ACCOUNT), 0.001);
        assertEquals(1, backend.getWithdrawalIds("demo01").size());
    }

    @Test
    public void withdrawToAnEWallet() throws Exception {
        Activity withdraw = withdrawMethod(1);
        // Method 1 lists the member's e-wallet with its provider and account.
        assertEquals("[AstroPay, demo01@astropay.example]", StartApp.texts(row(withdraw, R.id.withdrawBankCardRV, 0)).toString());
        row(withdraw, R.id.withdrawBankCardRV, 0).performClick();
        type(withdraw, R.id.withdrawWdPasswordEditText, "8888");
        // 50 is below the withdraw limit, so submit is disabled.
        type(withdraw, R.id.withdrawAmountEditText, "50");
        assertTrue(texts(withdraw).contains(withdraw.getString(R.string.withdrawal_below_withdraw_limit)));
        assertFalse(withdraw.findViewById(R.id.withdrawSubmitButton).isEnabled());

        type(withdraw, R.id.withdrawAmountEditText, "300");
        withdraw.findViewById(R.id.withdrawSubmitButton).performClick();
        String done = withdraw.getString(R.string.account_withdrawal_sucess);
        assertTrue(Await.until(() -> done.equals(ShadowToast.getTextOfLatestToast())));
        // 300 from the main 1000 leaves 700. The slots account's 50 is untouched because the main
        // wallet covered the amount.
        assertEquals(700, backend.getBalance("demo01"), 0.001);
        assertEquals(50, backend.getGameBalance("demo01", "11964220589608970"), 0.001);
    }

    @Test
    public void cancelAPendingWithdrawalFromTheRecordsReturnsItsAmount() throws Exception {
        MainActivity main = StartJobsTest.memberMain(backend, "demo01", "pass1234");
        // Two withdrawals are submitted straight through the app's API, with card id 5001 and the
        // withdraw password. The balance goes to 1000 − 200 − 300 = 500.
        for (String amount : new String[]{"200", "300"}) {
            GetKZSdkSubmitWithdrawApi withdraw = new GetKZSdkSubmitWithdrawApi(main);
            withdraw.setAmount(Double.valueOf(amount));
            withdraw.setPlayerBankId("5001");
            withdraw.setWithdrawPassword("8888");
            Await.value(withdraw.execute());
        }
        assertEquals(500, backend.getBalance("demo01"), 0.001);
        // Row 3 of the user directory opens the transaction records; tab 1 holds the withdrawals.
        Activity records = userDirectoryItem(main, 3, TransactionRecordActivity.class).get();
        ((TabLayout) records.findViewById(R.id.transactionRecordTabLayout)).getTabAt(1).select();
        // Polled until a withdrawal id shows, which means the records have loaded.
        assertTrue(Await.until(() -> texts(records).contains(backend.getWithdrawalIds("demo01").get(0))));
        // Newest first: row 0 is the 300 withdrawal.
        View newest = row(records, R.id.transactionRecordRecyclerView, 0);
        assertTrue(StartApp.texts(newest).contains("300.00"));
        newest.findViewById(R.id.canWithdrawBtn).performClick();
        // The general dialog's neutral button confirms the cancel.
        awaitDialog(records, CustomGeneralDialogFragment.class).getView().findViewById(R.id.generalDialogFragmentNeutralButton).performClick();

        String cancelled = records.getString(R.string.history_record_cancel_withdraw_text_success_cancel);
        assertTrue(Await.until(() -> StartApp.texts(row(records, R.id.transactionRecordRecyclerView, 0)).contains(cancelled)));
        // Cancelling returns its 300: 500 + 300 = 800. The 200 stays pending at row 1.
        assertEquals(800, backend.getBalance("demo01"), 0.001);
        assertTrue(StartApp.texts(row(records, R.id.transactionRecordRecyclerView, 1)).contains("Pending"));
    }

    @Test
    public void addABankCard() throws Exception {
        MainActivity main = StartJobsTest.memberMain(backend, "demo01", "pass1234");
        // Row 2 of the directory opens bank card management. Its controller is kept so the list
        // can be reloaded later.
        ActivityController<BankCardManagementActivity> cards = userDirectoryItem(main, 2, BankCardManagementActivity.class);
        cards.get().findViewById(R.id.bankcardManagementAddBankButton).performClick();
        Activity add = next(AddBankCardActivity.class).get();
        // The holder's name is filled in on the add screen.
        assertTrue(texts(add).contains("Demo") && texts(add).contains("Player"));
        type(add, R.id.addBankCardCardNoEditText, "6012345678901234");
        type(add, R.id.addBankCardBankNameEditText, "ICIC0000456");
        type(add, R.id.addBankCardBankBranchEditText, "Pune");
        // Submit stays disabled until a bank is picked in the spinner.
        assertFalse(add.findViewById(R.id.addBankCardSubmitButton).isEnabled());

        ((Spinner) add.findViewById(R.id.addBankCardBankSpinner)).setSelection(2);
        assertTrue(Await.until(() -> add.findViewById(R.id.addBankCardSubmitButton).isEnabled()));
        add.findViewById(R.id.addBankCardSubmitButton).performClick();
        assertTrue(Await.until(add::isFinishing));
        assertEquals("Bank card added", ShadowToast.getTextOfLatestToast());
        // Pause then resume reloads the list. The new card appears at row 2, masked to its last
        // four digits.
        cards.pause().resume();
        assertEquals("[ICICI Bank, **** **** **** 1234]", StartApp.texts(row(cards.get(), R.id.bankcardManagementRecyclerView, 2)).toString());
        // The backend keeps the full number, read back through the app's own bank list request.
        assertTrue(bankCards().contains("6012345678901234"));
    }

    @Test
    public void editAndRemoveBankCardsWithTheirConfirmations() throws Exception {
        MainActivity main = StartJobsTest.memberMain(backend, "demo01", "pass1234");
        ActivityController<BankCardManagementActivity> cards = userDirectoryItem(main, 2, BankCardManagementActivity.class);
        Activity list = cards.get();
        assertEquals("[State Bank of India, **** **** **** 5432]", StartApp.texts(row(list, R.id.bankcardManagementRecyclerView, 1)).toString());
        row(list, R.id.bankcardManagementRecyclerView, 1).findViewById(R.id.bankcardEditBtn).performClick();
        FragmentActivity edit = next(EditBankCardActivity.class).get();
        // Submitting with nothing changed is refused with a toast.
        confirm(edit, R.id.editBankCardSubmitButton);
        assertEquals(edit.getString(R.string.edit_bankcard_error_no_edited_input), ShadowToast.getTextOfLatestToast());

        type(edit, R.id.editBankCardRemarkEditText, "salary");
        confirm(edit, R.id.editBankCardSubmitButton);
        // After the Yes, a dialog of the same class reports the result.
        View edited = awaitDialog(edit, BankCardModificationDialog.class).getView();
        assertTrue(StartApp.texts(edited).contains(edit.getString(R.string.edit_bankcard_label_success_edit)));
        edited.findViewById(R.id.bankCardModificationCloseBtn).performClick();
        assertTrue(Await.until(edit::isFinishing));
        // The edited card now carries the remark on the backend.
        assertTrue(bankCards().contains("30200098765432 salary"));

        cards.pause().resume();
        // Deleting row 0 and confirming it shrinks the list to one card.
        confirm((FragmentActivity) list, row(list, R.id.bankcardManagementRecyclerView, 0).findViewById(R.id.bankcardDeleteBtn));
        RecyclerView.Adapter<?> shown = ((RecyclerView) list.findViewById(R.id.bankcardManagementRecyclerView)).getAdapter();
        assertTrue(Await.until(() -> shown.getItemCount() == 1));
        // the result shows in a dialog that closes by itself after 2 s
        assertTrue(StartApp.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(list.getString(R.string.delete_bankcard_label_success_delete)));
        // The remaining card moves to row 0.
        assertEquals("[State Bank of India, **** **** **** 5432]", StartApp.texts(row(list, R.id.bankcardManagementRecyclerView, 0)).toString());
        assertEquals("[30200098765432 salary]", bankCards().toString());
    }

    @Test
    public void addAnEWallet() throws Exception {
        ActivityController<WithdrawActivity> withdraw = withdrawController(2);
        // Method 2 shows the add button.
        assertEquals(View.VISIBLE, withdraw.get().findViewById(R.id.withdrawAddBankCard).getVisibility());
        withdraw.get().findViewById(R.id.withdrawAddBankCard).performClick();
        Activity add = next(AddEWalletActivity.class).get();
        // The field label names the wallet's account type.
        assertTrue(Await.until(() -> texts(add).contains(add.getString(R.string.add_ewallet_field_label, "Sticpay account number"))));
        TextView account = add.findViewById(R.id.addEWalletEditText);
        // Five digits leave the button disabled; eight digits enable it.
        account.setText("12345");
        assertFalse(add.findViewById(R.id.addEWalletButton).isEnabled());

        account.setText("80012345");
        assertTrue(add.findViewById(R.id.addEWalletButton).isEnabled());
        add.findViewById(R.id.addEWalletButton).performClick();
        assertTrue(Await.until(add::isFinishing));
        assertEquals(add.getString(R.string.add_ewallet_success_message), ShadowToast.getTextOfLatestToast());
        // Resume reloads the list, and the new account shows at row 0.
        withdraw.pause().resume();
        assertEquals("[Sticpay, 80012345]", StartApp.texts(row(withdraw.get(), R.id.withdrawBankCardRV, 0)).toString());
        assertTrue(backend.getActionLog().contains("addEWalletBankCard"));
    }

    // ---- the ways in, as the app offers them ----

    /** The home screen's deposit button, for a member, up to the list of deposit options. */
    private Activity depositScreen(String username) throws Exception {
        MainActivity main = StartJobsTest.memberMain(backend, username, "pass1234");
        main.findViewById(R.id.mainActivityDepositButton).performClick();
        Activity deposit = next(DepositPaymentActivity.class).get();
        // Waits until the option list has loaded.
        assertTrue(Await.until(() -> texts(deposit).contains("YaarPay UPI")));
        return deposit;
    }

    /** Picks the option, enters the amount and submits; returns the new deposit's number. */
    private String submitThirdParty(Activity deposit, int option, String amount) {
        // Picks the option, waits for its amount field, then submits once empty to check the
        // refusal.
        row(deposit, R.id.depositPaymentMethodListRv, option).performClick();
        assertTrue(Await.until(() -> deposit.findViewById(R.id.thirdparty_deposit_amount) != null));
        deposit.findViewById(R.id.deposit_submit_btn).performClick();
        assertEquals(deposit.getString(R.string.deposit_amount_empty), ShadowToast.getTextOfLatestToast());
        type(deposit, R.id.thirdparty_deposit_amount, amount);
        deposit.findViewById(R.id.deposit_submit_btn).performClick();
        // The deposit form hides once the submission succeeds.
        assertTrue(Await.until(() -> deposit.findViewById(R.id.depositContainer).getVisibility() == View.GONE));
        // The member comes from the main page info, so this works for demo01 and demo02 alike.
        // Each caller makes its first deposit here, so index 0 is that deposit.
        return backend.getDepositIds(KZApplication.getMainPageInfo().getName()).get(0);
    }

    /** The home screen's withdraw button, then the withdraw method at that row. */
    private ActivityController<WithdrawActivity> withdrawController(int method) throws Exception {
        MainActivity main = StartJobsTest.memberMain(backend, "demo01", "pass1234");
        main.findViewById(R.id.mainActivityWithdrawButton).performClick();
        ActivityController<WithdrawActivity> withdraw = next(WithdrawActivity.class);
        // the e-wallets of the member's currency (inr) only
        assertTrue(StartApp.texts(row(withdraw.get(), R.id.withdrawalMethodRv, 2)).contains("Sticpay"));
        // A member with inr currency gets exactly three withdraw methods.
        assertEquals(3, ((RecyclerView) withdraw.get().findViewById(R.id.withdrawalMethodRv)).getAdapter().getItemCount());
        row(withdraw.get(), R.id.withdrawalMethodRv, method).performClick();
        // The card list exists only after the chosen method loads.
        assertTrue(Await.until(() -> withdraw.get().findViewById(R.id.withdrawBankCardRV) != null));
        return withdraw;
    }

    private Activity withdrawMethod(int method) throws Exception {
        // For tests that need only the screen, not its controller.
        return withdrawController(method).get();
    }

    /** The member's directory (the home screen's action bar), then the item at that row. */
    private <T extends Activity> ActivityController<T> userDirectoryItem(MainActivity main, int item, Class<T> type) {
        // The directory button, then the row: each screen is reached by the intent the previous
        // one started.
        main.findViewById(R.id.mainPageUserDirectory).performClick();
        Activity directory = next(UserDirectoryActivity.class).get();
        row(directory, R.id.userDirectoryRvPart1, item).performClick();
        return next(type);
    }

    // ---- helpers ----

    /** The item view at a position of a list, scrolled to as a person would. */
    static View row(Object root, int listId, int position) {
        // root must be an Activity or a View; anything else throws ClassCastException.
        RecyclerView list = root instanceof Activity ? ((Activity) root).findViewById(listId) : ((View) root).findViewById(listId);
        // Scrolls on every poll, because the list may still be empty at first. The holder exists
        // once the position is laid out.
        assertTrue(Await.until(() -> {
            list.scrollToPosition(position);
            return list.findViewHolderForAdapterPosition(position) != null;
        }));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The activity the app starts next, started as the system would and kept to be resumed. */
    static <T extends Activity> ActivityController<T> next(Class<T> type) {
        // setup runs create, start and resume, as the system would for a started activity.
        return Robolectric.buildActivity(type, awaitStarted(type)).setup();
    }

    static Intent awaitStarted(Class<? extends Activity> type) {
        // Checking next[0] first stops a later poll from overwriting an intent already found,
        // since getNextStartedActivity removes what it returns. Starts are read from the
        // application, so a start from any screen counts. The first start must be of the expected
        // type.
        Intent[] next = new Intent[1];
        assertTrue(Await.until(() -> next[0] != null
                || (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Re-creates the screen as the system does when the phone is turned; returns the new one. */
    static FragmentActivity recreate(Activity activity) {
        // recreate replaces the instance, and idling runs the relaunch. The new screen is the
        // resumed one of the same class that is not the old object.
        activity.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        for (Activity resumed : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            if (resumed.getClass() == activity.getClass() && resumed != activity) return (FragmentActivity) resumed;
        }
        throw new AssertionError("not re-created: " + activity);
    }

    /** The dialog of that type the screen shows (waited for). */
    static DialogFragment awaitDialog(Activity activity, Class<? extends DialogFragment> type) {
        // The last matching fragment wins. Fragments without a created view are skipped, so the
        // caller can read the dialog's views right away.
        DialogFragment[] shown = new DialogFragment[1];
        assertTrue(Await.until(() -> {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                shown[0] = type.isInstance(fragment) && fragment.getView() != null ? (DialogFragment) fragment : shown[0];
            }
            return shown[0] != null;
        }));
        return shown[0];
    }

    /** Clicks the button and says yes in the confirmation it opens. */
    private static void confirm(FragmentActivity activity, Object button) {
        (button instanceof View ? (View) button : activity.findViewById((Integer) button)).performClick();
        // Waits until the confirmation is removed, so a later awaitDialog for the same class finds
        // the result dialog instead.
        DialogFragment asked = awaitDialog(activity, BankCardModificationDialog.class);
        asked.getView().findViewById(R.id.bankCardModificationYesBtn).performClick();
        assertTrue(Await.until(() -> !asked.isAdded()));
    }

    /** The member's bank cards at the stand-in (number and note), through the app's own request. */
    private List<String> bankCards() {
        List<String> cards = new ArrayList<>();
        // Number and note are joined; trim drops the trailing space when the note is empty.
        for (PlayerBankCard card : Await.value(new GetKZSdkWithdrawBankListAPI(RuntimeEnvironment.getApplication()).execute()).getPlayerBankCardList()) {
            cards.add((card.getCardNumber() + " " + card.getNote()).trim());
        }
        return cards;
    }

    /** Lets the screen settle (layout passes, posted selections). */
    private static void settle() {
        // Only a fixed 300 ms pause, so Await.until's result is ignored.
        long end = System.currentTimeMillis() + 300;
        Await.until(() -> System.currentTimeMillis() > end);
    }

    private static int status(String url) throws Exception {
        // Only the response code is read, and the connection is closed in every case.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            return connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }
}
