/*
 * Drives the member's money screens under Robolectric and checks both what the screens show and
 * what the backend then holds. Each test gets a fresh StandInBackend and logs in as demo01. It
 * then opens the wallet, transfer, transaction-record or bet-history screen by clicking through as
 * a user would. Checks that depend on a backend answer go through Await.until, while values read
 * once that state has appeared are asserted directly. The helpers at the bottom find list rows by
 * a text prefix, scrolling the RecyclerView one position at a time and idling the main looper so
 * each row is bound before it is searched. The sums below start from the balances the first test
 * reads: main 1000, Sports 200, MG Slots 50, Live Casino 0.
 */
package com.obraro.obraro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.material.tabs.TabLayout;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkApplyActivityApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkSubmitDepositPrepaidCardApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkSubmitWithdrawApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkTransferGameToGameApi;
import com.obraro.obraro.ui.AccountTransferActivity;
import com.obraro.obraro.ui.BetHistoryRecord.BetHistoryRecordActivity;
import com.obraro.obraro.ui.Main.MainActivity;
import com.obraro.obraro.ui.TransactionRecord.TransactionRecordActivity;
import com.obraro.obraro.ui.UserDirectory.UserDirectoryActivity;
import com.obraro.obraro.ui.Wallet.WalletActivity;
import com.obraro.obraro.ui.fragment.ManualAccountTransferFragment.ManualAccountTransferFragment;
import com.obraro.obraro.ui.fragment.OneClickAccountTransferFragment.OneClickAccountTransferFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import standin.StandInBackend;

/** The wallet, transfer and record jobs, each from the app's start after a member login, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
    /**
     * Game account ids under which the backend keeps demo01's platform balances; the tests show
     * SPORTS as the Sports row, LIVE as Live Casino and SLOTS as MG Slots.
     */
    static final String SPORTS = "201912240000";
    static final String LIVE = "11964220589608960";
    static final String SLOTS = "11964220589608970";
    /**
     * Reassigned from StartApp.freshBackend() before every test; the tests change its balances and
     * bets and assume they start from the seeded values.
     */
    private StandInBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = StartApp.freshBackend();
    }

    /**
     * JUnit runs this even after a failed test, so screens a failing test opened are still closed.
     */
    @After
    public void endScreens() throws InterruptedException {
        StartApp.closeAll(backend);
    }

    @Test
    public void walletShowsTheMainBalanceAndEachPlatformsBalance() throws Exception {
        Activity wallet = fromDirectory(R.string.account_wallet_title, WalletActivity.class);

        // Only the first read is awaited, since the platform rows fill in after the backend
        // answers; the rows after it are read straight away.
        assertTrue(Await.until(() -> "Balance: 200.00".equals(balance(wallet, R.id.gamePlatformRv, "Sports"))));
        assertEquals("Balance: 50.00", balance(wallet, R.id.gamePlatformRv, "MG Slots"));
        assertEquals("Balance: 0.00", balance(wallet, R.id.gamePlatformRv, "Live Casino"));
        assertEquals("Account transfer main balance text: 1000.00", text(wallet, R.id.mainAccountBalance));

        // The backend changes behind the open screen, so 80.00 can only appear if the refresh
        // button fetches the balances again.
        backend.setGameBalance("demo01", LIVE, 80); // won at Live Casino meanwhile
        wallet.findViewById(R.id.refreshWalletBalance).performClick();
        assertTrue(Await.until(() -> "Balance: 80.00".equals(balance(wallet, R.id.gamePlatformRv, "Live Casino"))));
    }

    @Test
    public void oneClickRecyclingPullsEveryPlatformBackToTheMainWallet() throws Exception {
        Activity wallet = fromDirectory(R.string.account_wallet_title, WalletActivity.class);
        assertTrue(Await.until(() -> "Balance: 200.00".equals(balance(wallet, R.id.gamePlatformRv, "Sports"))));

        wallet.findViewById(R.id.oneClickRecyclingButton).performClick();

        // Recycling pulls every platform into main: 1000 + 200 (Sports) + 50 (MG Slots) = 1250,
        // leaving both platforms at 0 on screen and in the backend.
        assertTrue(Await.until(() -> text(wallet, R.id.mainAccountBalance).endsWith(": 1250.00")));
        assertTrue(Await.until(() -> "Balance: 0.00".equals(balance(wallet, R.id.gamePlatformRv, "Sports"))));
        assertEquals("Balance: 0.00", balance(wallet, R.id.gamePlatformRv, "MG Slots"));
        assertEquals(1250, backend.getBalance("demo01"), 0);
        assertEquals(0, backend.getGameBalance("demo01", SPORTS) + backend.getGameBalance("demo01", SLOTS), 0);
    }

    @Test
    public void oneClickMovesTheWholeMainBalanceIntoOnePlatform() throws Exception {
        // The .34 makes the cents traceable: 1000.34 + 200 + 50 recycled gives 1250.34, and all of
        // it must end up in Live Casino with main at 0.
        backend.setBalance("demo01", 1000.34);
        Activity transfer = transferScreen(StartJobsTest.memberMain(backend, "demo01", "pass1234"));
        View oneClick = fragment(transfer, OneClickAccountTransferFragment.class).getView();

        // This is the Live Casino row's own button, not the layout's recycle-all button that the
        // wallet test uses.
        row(oneClick, R.id.oneClickGamePlatformRv, "Live Casino").findViewById(R.id.oneClickRecyclingButton).performClick();

        assertTrue(Await.until(() -> balance(oneClick, R.id.oneClickGamePlatformRv, "Live Casino").endsWith(": 1250.34")));
        assertEquals("Account transfer main balance text: 0.00", text(oneClick, R.id.mainAccountBalance));
        assertEquals(transfer.getString(R.string.transfer_account_transfer_to_gameplatform_success), ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.getBalance("demo01"), 0);
        assertEquals(1250.34, backend.getGameBalance("demo01", LIVE), 0);
        assertEquals(0, backend.getGameBalance("demo01", SPORTS), 0);
    }

    @Test
    public void manualTransferWalletToGameAndGameToGameRefusingEmptyAndTooLargeAmounts() throws Exception {
        Activity transfer = transferScreen(StartJobsTest.memberMain(backend, "demo01", "pass1234"));
        View manual = manualTab(transfer);
        EditText amount = manual.findViewById(R.id.transferAmountEditText);
        // Chooses Sports as the destination; the source stays the main wallet until the source
        // list is used further down.
        row(manual, R.id.manualAccountTransferRv, "Sports").findViewById(R.id.gameplatformContainer).performClick();

        // Three submits the app itself refuses: no amount, then 1000.01, one cent over the 1000
        // main balance, then a bare "."; each is identified by its toast.
        manual.findViewById(R.id.btnSubmit).performClick();
        assertEquals(transfer.getString(R.string.transfer_account_transfer_amount_fail), ShadowToast.getTextOfLatestToast());
        amount.setText("1000.01");
        manual.findViewById(R.id.btnSubmit).performClick();
        assertEquals(transfer.getString(R.string.transfer_account_amount_error_message_1), ShadowToast.getTextOfLatestToast());
        amount.setText(".");
        manual.findViewById(R.id.btnSubmit).performClick();
        assertEquals(transfer.getString(R.string.transfer_account_transfer_amount_length_fail), ShadowToast.getTextOfLatestToast());
        // None of the three refusals may reach the backend, so no transferToGame appears in its
        // action log.
        assertEquals(0, Collections.frequency(backend.getActionLog(), "transferToGame"));

        amount.setText("300.34");
        manual.findViewById(R.id.btnSubmit).performClick();
        // 300.34 into Sports gives 200 + 300.34 = 500.34 there and 1000 − 300.34 = 699.66 left in
        // main.
        assertTrue(Await.until(() -> backend.getGameBalance("demo01", SPORTS) == 500.34));
        assertEquals(699.66, backend.getBalance("demo01"), 0);
        assertTrue(Await.until(() -> balance(manual, R.id.manualAccountTransferRv, "Sports").endsWith(": 500.34")));

        manual.findViewById(R.id.mainAccountBalance).performClick(); // the source wallet list
        // Picks Sports as the source through the radio button in the source wallet list.
        row(manual, R.id.gameplatformRv, "Sports").findViewById(R.id.gamePlatformRadioBtn).performClick();
        row(manual, R.id.manualAccountTransferRv, "MG Slots").findViewById(R.id.gameplatformContainer).performClick();
        amount.setText("120");
        manual.findViewById(R.id.btnSubmit).performClick();
        // 120 from Sports to MG Slots gives 50 + 120 = 170 there and 500.34 − 120 = 380.34 left at
        // Sports.
        assertTrue(Await.until(() -> backend.getGameBalance("demo01", SLOTS) == 170));
        assertEquals(380.34, backend.getGameBalance("demo01", SPORTS), 0);
        assertTrue(Await.until(() -> balance(manual, R.id.manualAccountTransferRv, "MG Slots").endsWith(": 170.00")));
    }

    @Test
    public void homeBalanceIsRefreshedAfterATransfer() throws Exception {
        MainActivity main = StartJobsTest.memberMain(backend, "demo01", "pass1234");
        // 1250.00 equals the seeded main 1000 plus Sports 200 and MG Slots 50.
        assertEquals("Balance: 1250.00", text(main, R.id.accountBalance));
        Activity transfer = transferScreen(main);
        // With Sports at 300 the same sum is 1350, which the recycle below must move into main.
        backend.setGameBalance("demo01", SPORTS, 300); // won 100 at Sports meanwhile
        View oneClick = fragment(transfer, OneClickAccountTransferFragment.class).getView();

        // own() is needed because the platform rows also carry a oneClickRecyclingButton; only the
        // layout's own button recycles every platform.
        own(oneClick, R.id.oneClickRecyclingButton).performClick();
        assertTrue(Await.until(() -> backend.getBalance("demo01") == 1350));
        transfer.onBackPressed();
        // The home screen's onResume is called by hand; the check after it expects the home
        // balance to be fetched again on resume.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main); // back on the home screen

        assertTrue(Await.until(() -> "Balance: 1350.00".equals(text(main, R.id.accountBalance))));
    }

    @Test
    public void transactionRecordsListDepositsWithdrawalsTransfersAndBonusesPageByPage() throws Exception {
        MainActivity main = StartJobsTest.memberMain(backend, "demo01", "pass1234");
        // today's money moves, sent through the app's own requests
        Await.value(new GetKZSdkSubmitDepositPrepaidCardApi(main).setSerialId("PC-500-0002").execute());
        GetKZSdkSubmitWithdrawApi withdraw = new GetKZSdkSubmitWithdrawApi(main);
        withdraw.setAmount(100.0);
        withdraw.setPlayerBankId("5001");
        withdraw.setWithdrawPassword("8888");
        Await.value(withdraw.execute());
        // Amounts 1.0 + i for i from 0 to 20 give 21 transfers of 1.00 up to 21.00.
        for (int i = 0; i < 21; i++) {
            Await.value(new GetKZSdkTransferGameToGameApi(main).setFromGpAccountId("10000").setToGpAccountId(SPORTS)
                    .setTransferAmount(1.0 + i).execute());
        }
        Await.value(new GetKZSdkApplyActivityApi(main, "301").execute());
        Activity records = fromDirectory(main, R.string.transaction_record_activity_title, TransactionRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.transactionRecordRecyclerView);

        // Tab 0 lists deposits, 1 withdrawals, 3 bonuses and 2 transfers; each tab is checked by a
        // text prefix in its first row.
        assertTrue(Await.until(() -> find(row(list, 0), "Prepaid card") != null));
        tab(records, R.id.transactionRecordTabLayout, 1);
        assertTrue(Await.until(() -> find(row(list, 0), "HDFC Bank") != null));
        tab(records, R.id.transactionRecordTabLayout, 3);
        assertTrue(Await.until(() -> find(row(list, 0), "Welcome bonus") != null));
        tab(records, R.id.transactionRecordTabLayout, 2);
        assertTrue(Await.until(() -> find(row(list, 0), "21.00") != null));
        // The newest 20 transfers, 21.00 down to 2.00, plus the footer row.
        assertEquals(21, list.getAdapter().getItemCount()); // a page of 20 and the footer

        // Scrolling to position 20, the footer, triggers the next page; the last transfer, 1.00,
        // then takes position 20 and the footer moves to 21.
        row(list, 20); // scrolled to the end: the next page follows
        assertTrue(Await.until(() -> list.getAdapter().getItemCount() == 22));
        assertTrue(find(row(list, 20), "1.00") != null);
    }

    @Test
    public void betHistoryShowsTheBetsOfThePlatformInTheDateRange() throws Exception {
        // Two bets on 201912240001 and one on the LIVE account id; only the two 201912240001 bets
        // are listed for today.
        backend.recordBet("demo01", "201912240001", 100, 250);
        backend.recordBet("demo01", "201912240001", 50, 0);
        backend.recordBet("demo01", "11964220589608960", 70, 0);
        Activity history = fromDirectory(R.string.bet_history_list_title, BetHistoryRecordActivity.class);
        RecyclerView list = history.findViewById(R.id.betHistoryRecordRecyclerView);

        assertTrue(Await.until(() -> list.getAdapter().getItemCount() == 3)); // today's two Sports bets and the footer
        // 150.00 is 100 + 50 staked, and +250.00 is 250 + 0 won.
        assertEquals("150.00", text(history, R.id.historyPageTotalBetTextView));
        assertEquals("+250.00", text(history, R.id.historyPageTotalWinTextView));
        // Newest first: the 50-for-0 loss recorded second is row 0 and the 100-for-250 win is row
        // 1.
        assertTrue(find(row(list, 0), "Lose") != null && find(row(list, 1), "Win") != null);

        StartApp.quiet(backend); // each spinner's first selection asks for today's list too
        // None of today's bets fall in this range, so the empty view shows and the adapter holds
        // no rows, not even the footer.
        tab(history, R.id.betHistoryDateSelector, 4); // last month
        assertTrue(Await.until(() -> history.findViewById(R.id.betHistoryEmptyResultContainer).getVisibility() == View.VISIBLE));
        assertEquals(0, list.getAdapter().getItemCount());
    }

    // ---- the rules, branches and error paths these jobs rest on ----

    @Test
    public void manualTransferFromAPlatformBackToTheWalletAndWhatIsRefused() throws Exception {
        View manual = manualTab(transferScreen(StartJobsTest.memberMain(backend, "demo01", "pass1234")));
        EditText amount = manual.findViewById(R.id.transferAmountEditText);
        manual.findViewById(R.id.mainAccountBalance).performClick();
        row(manual, R.id.gameplatformRv, "Sports").findViewById(R.id.gamePlatformRadioBtn).performClick();
        // Sports is the source and the main wallet the destination, the reverse of the manual test
        // above.
        row(manual, R.id.manualAccountTransferRv, "Main wallet").findViewById(R.id.gameplatformContainer).performClick();

        // 0.50 is refused by the app with the same message the bare "." gets.
        amount.setText("0.50");
        manual.findViewById(R.id.btnSubmit).performClick();
        assertEquals(manual.getContext().getString(R.string.transfer_account_transfer_amount_length_fail), ShadowToast.getTextOfLatestToast());

        // The screen still shows 200, so 150 passes the app's own check and only the backend
        // refuses it, because 150 > 20; Sports must stay at 20.
        backend.setGameBalance("demo01", SPORTS, 20); // spent at Sports after the screen read 200
        amount.setText("150");
        manual.findViewById(R.id.btnSubmit).performClick();
        assertTrue(Await.until(() -> manual.getContext().getString(R.string.transfer_account_transfer_to_gameplatform_fail)
                .equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(20, backend.getGameBalance("demo01", SPORTS), 0);

        // 20 empties Sports into main: 1000 + 20 = 1020.
        amount.setText("20");
        manual.findViewById(R.id.btnSubmit).performClick();
        assertTrue(Await.until(() -> backend.getBalance("demo01") == 1020));
        assertEquals(0, backend.getGameBalance("demo01", SPORTS), 0);
    }

    @Test
    public void oneClickIntoAPlatformWithAnEmptyWalletMovesNothing() throws Exception {
        // With every balance at 0, the recycle moves nothing and the app stops the following move
        // into Live Casino, so the log shows just one transferToGame.
        backend.setBalance("demo01", 0);
        backend.setGameBalance("demo01", SPORTS, 0);
        backend.setGameBalance("demo01", SLOTS, 0);
        Activity transfer = transferScreen(StartJobsTest.memberMain(backend, "demo01", "pass1234"));
        View oneClick = fragment(transfer, OneClickAccountTransferFragment.class).getView();

        row(oneClick, R.id.oneClickGamePlatformRv, "Live Casino").findViewById(R.id.oneClickRecyclingButton).performClick();

        assertTrue(Await.until(() -> transfer.getString(R.string.account_transfer_insufficient_balance_msg)
                .equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, Collections.frequency(backend.getActionLog(), "transferToGame")); // the recycling only
        assertEquals(0, backend.getGameBalance("demo01", LIVE), 0);
    }

    @Test
    public void recordsFollowTheirDateRangeAndBetHistoryPages() throws Exception {
        MainActivity main = StartJobsTest.memberMain(backend, "demo01", "pass1234");
        // Transfers of 1, 2 and 3 give three rows plus the footer, 4 items.
        for (int i = 1; i <= 3; i++) {
            Await.value(new GetKZSdkTransferGameToGameApi(main).setFromGpAccountId("10000").setToGpAccountId(SPORTS)
                    .setTransferAmount((double) i).execute());
        }
        Activity records = fromDirectory(main, R.string.transaction_record_activity_title, TransactionRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.transactionRecordRecyclerView);
        tab(records, R.id.transactionRecordTabLayout, 2);
        assertTrue(Await.until(() -> list.getAdapter().getItemCount() == 4));
        // Yesterday holds none of today's transfers, so the empty view shows; "this week" includes
        // today and brings the same 4 back.
        tab(records, R.id.transactionRecordDateSelector, 1); // yesterday
        assertTrue(Await.until(() -> records.findViewById(R.id.transactionRecordEmptyResult).getVisibility() == View.VISIBLE));
        tab(records, R.id.transactionRecordDateSelector, 2); // this week
        assertTrue(Await.until(() -> list.getAdapter().getItemCount() == 4));
        // Finished first, so the directory is opened again from the same home screen.
        records.finish();

        // 21 losing bets of 1 to 21; with the newest first, the 1.00 bet is the only one left for
        // page two.
        for (int i = 1; i <= 21; i++) {
            backend.recordBet("demo01", "201912240001", i, 0);
        }
        Activity history = fromDirectory(main, R.string.bet_history_list_title, BetHistoryRecordActivity.class);
        RecyclerView bets = history.findViewById(R.id.betHistoryRecordRecyclerView);
        assertTrue(Await.until(() -> bets.getAdapter().getItemCount() == 21)); // the first page of 20 and the footer
        row(bets, 20);
        assertTrue(Await.until(() -> bets.getAdapter().getItemCount() == 22));
        assertTrue(find(row(bets, 20), "1.00") != null);
    }

    // ---- the ways in, as the app offers them ----

    static Activity fromDirectory(MainActivity main, int item, Class<? extends Activity> screen) throws Exception {
        // The directory button sits in the action bar's custom view, not in the activity layout,
        // so it is looked up there.
        main.getSupportActionBar().getCustomView().findViewById(R.id.mainPageUserDirectory).performClick();
        Activity directory = StartApp.follow(main, UserDirectoryActivity.class, 5000);
        // Clicks the first directory row whose text starts with the item's string.
        row(directory.getWindow().getDecorView(), R.id.userDirectoryRvPart1, directory.getString(item)).performClick();
        return StartApp.follow(directory, screen, 5000);
    }

    /**
     * Logs demo01 in first, for tests that need nothing set up on the home screen.
     */
    Activity fromDirectory(int item, Class<? extends Activity> screen) throws Exception {
        return fromDirectory(StartJobsTest.memberMain(backend, "demo01", "pass1234"), item, screen);
    }

    /** The home screen's Transfer button, its one-click tab loaded. */
    static Activity transferScreen(MainActivity main) throws Exception {
        main.findViewById(R.id.mainActivityAccountTransferButton).performClick();
        Activity transfer = StartApp.follow(main, AccountTransferActivity.class, 5000);
        View oneClick = fragment(transfer, OneClickAccountTransferFragment.class).getView();
        // Waits until the one-click tab's own main balance is visible, so callers start after the
        // first balances have arrived; own() skips the rows' views that reuse the id.
        assertTrue(Await.until(() -> own(oneClick, R.id.mainAccountBalance).getVisibility() == View.VISIBLE));
        return transfer;
    }

    static View manualTab(Activity transfer) {
        tab(transfer, R.id.accountTransferTabMenu, 1);
        View manual = fragment(transfer, ManualAccountTransferFragment.class).getView();
        // Waits for the seeded Sports 200.00 in the manual list, so callers start with loaded
        // destination rows.
        assertTrue(Await.until(() -> balance(manual, R.id.manualAccountTransferRv, "Sports").endsWith(": 200.00")));
        return manual;
    }

    // ---- reading and touching the screen ----

    static void tab(Activity activity, int tabs, int index) {
        ((TabLayout) activity.findViewById(tabs)).getTabAt(index).select();
        // Idling runs the work that the selection queued on the main thread before the caller
        // reads the screen. getTabAt returns null for an index past the last tab, which fails
        // here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Fragment fragment(Activity activity, Class<? extends Fragment> type) {
        // Returns the first attached fragment of the type; a screen that is not a FragmentActivity
        // fails at the cast.
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** A view of the layout itself, not of one of its list rows that reuse the id. */
    static View own(View root, int id) {
        // Looks only at direct children of root; a view with the id nested one level deeper is not
        // found and the AssertionError is thrown.
        for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            if (((ViewGroup) root).getChildAt(i).getId() == id) {
                return ((ViewGroup) root).getChildAt(i);
            }
        }
        throw new AssertionError("no own view " + id);
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        // Fails with a ClassCastException if the id is not a TextView, or with a
        // NullPointerException if root has no view with that id.
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    static String balance(Activity activity, int list, String platform) {
        return balance(activity.getWindow().getDecorView(), list, platform);
    }

    static String balance(View root, int list, String platform) {
        // The balance is the gamePlatformBalance text inside the first row whose text starts with
        // the platform name.
        return text(row(root, list, platform), R.id.gamePlatformBalance);
    }

    /** The row of a list that shows {@code text}, scrolled into view as a person scrolls to it. */
    static View row(View root, int listId, String text) {
        // RecyclerView binds only rows near the viewport, so each position is scrolled to before
        // it is searched; a position still without a holder is skipped, and the first matching row
        // wins.
        RecyclerView list = root.findViewById(listId);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (row != null && find(row, text) != null) {
                return row;
            }
        }
        throw new AssertionError("no row " + text);
    }

    static View row(RecyclerView list, int position) {
        // The scroll takes effect only after the main looper idles and lays the list out; without
        // that, findViewHolderForAdapterPosition would see the old layout.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    static View find(View view, String text) {
        if (view == null) {
            return null;
        }
        // Prefix match on any TextView, Buttons included, so "Sports" would also match a longer
        // name such as "Sports Book" in an earlier row.
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) {
            return view;
        }
        // Depth-first over the children, so the first match in layout order is returned.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
