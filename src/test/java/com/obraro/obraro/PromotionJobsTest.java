/*
 * Drives the promotion and reward screens end to end under Robolectric: each test gets a new
 * backend in setUp and reaches its screen through the app's own launcher, login and navigation,
 * then checks both the shown texts and the backend's balances and action log. The static helpers
 * are shared building blocks: texts flattens a view tree into one searchable string, row and rows
 * scroll a RecyclerView so each holder is bound before it is read, tap sends a raw down/up touch
 * pair, and dialogView and redPocket wait for a tagged DialogFragment and hand back its window.
 * Expected amounts are read relative to the balance taken just before an action, so they hold
 * whatever the member starts with.
 */
package com.obraro.obraro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.obraro.obraro.ui.Main.MainActivity;
import com.obraro.obraro.ui.MessageList.MessageListActivity;
import com.obraro.obraro.ui.PromotionDetail.PromotionDetailActivity;
import com.obraro.obraro.ui.PromotionListActivity;
import com.obraro.obraro.ui.PromotionPostpaidBonus.PromotionPostpaidBonusActivity;
import com.obraro.obraro.ui.Rewards.RewardsActivity;
import com.obraro.obraro.ui.DepositPayment.DepositPaymentActivity;
import com.obraro.obraro.ui.IplPage.IplPageActivity;
import com.obraro.obraro.ui.ThankYouNewPlayer.ThankYouNewPlayerActivity;
import com.obraro.obraro.ui.UserDirectory.UserDirectoryActivity;
import com.obraro.obraro.ui.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInBackend;

/** The promotion and reward jobs, each from the app's start against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class PromotionJobsTest {
    /**
     * Replaced before every test by setUp and handed to StartApp.closeAll in tearDown, so each
     * test reads balances and the action log from its own backend.
     */
    private StandInBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = StartApp.freshBackend();
    }

    @After
    public void tearDown() throws InterruptedException {
        // The backend is passed along so the screens this test opened and the backend are shut
        // together before the next test builds new ones.
        StartApp.closeAll(backend);
    }

    /**
     * Joins the texts StartApp.texts collects under the view into one string that tests search
     * with contains; a row holding the single text Welcome bonus prints as "[Welcome bonus]", as
     * promotionsAreListedByType compares.
     */
    static String texts(View view) {
        return StartApp.texts(view).toString();
    }

    static String texts(Activity activity) {
        // Starts from the decor view so the whole window is read at once; dialogs live in their
        // own windows and need dialogView instead.
        return texts(activity.getWindow().getDecorView());
    }

    /** The row at {@code position}, scrolled into view. */
    static View row(RecyclerView list, int position) {
        // RecyclerView binds holders only for rows near the viewport, so a row further down has no
        // holder until it is scrolled in and laid out.
        list.scrollToPosition(position);
        // Waits for the layout pass that binds the holder; failing the assert here gives a clear
        // failure instead of a null holder on the next line.
        assertTrue(Await.until(() -> list.findViewHolderForAdapterPosition(position) != null));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of every row, each scrolled into view. */
    static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        // Counts from the adapter, not from child views, so rows off screen are included and each
        // is scrolled in by row before it is read; an empty adapter gives "[]", and a list with no
        // adapter yet throws, which is why callers wait for one first.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(texts(row(list, i)));
        }
        return rows;
    }

    /** A tap (down and up) on a view that listens to touches. */
    static void tap(View view) {
        // Both events share one down time, as one gesture needs; the up is stamped 50 later so the
        // pair reads as a short tap, and (1, 1) falls inside the view's own bounds.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        // The condition holds at once, so the call is kept only for what Await.until does on the
        // way; its result is not checked.
        Await.until(() -> true);
    }

    /**
     * Fails the test if no fragment with the tag appears in time; a fragment with that tag that is
     * not a DialogFragment throws ClassCastException. The dialog has its own window, so its decor
     * view is returned rather than the activity's.
     */
    static View dialogView(FragmentActivity activity, String tag) {
        assertTrue(Await.until(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null));
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
    }

    /** Taps the screen's red pocket badge once it shows and returns the draw dialog it opens. */
    static View redPocket(FragmentActivity activity) {
        // Looked up once and then polled, so the badge must already be in the layout; a missing id
        // gives null and the wait throws.
        View badge = activity.findViewById(R.id.redPocketBadge);
        assertTrue(Await.until(() -> badge.getVisibility() == View.VISIBLE));
        tap(badge);
        // Both MainActivity and the member hub open the draw dialog under the tag "dialog", which
        // lets one helper serve both.
        return dialogView(activity, "dialog");
    }

    /** Home, footer "promotions": the promotion list. */
    private static Activity promotionList(MainActivity main) throws Exception {
        main.findViewById(R.id.footerPromotions).performClick();
        // Waits up to 5000 to reach the list screen; the check for Welcome bonus then makes sure
        // the rows have loaded before any test reads them.
        Activity list = StartApp.follow(main, PromotionListActivity.class, 5000);
        assertTrue(Await.until(() -> texts(list).contains("Welcome bonus")));
        return list;
    }

    /** The first promotion's row tapped: its detail page. */
    private static Activity firstPromotion(Activity list) throws Exception {
        // Row 0 of the default tab is Welcome bonus, as promotionsAreListedByType shows.
        row(list.findViewById(R.id.activityListRecyclerView), 0).performClick();
        Activity detail = StartApp.follow(list, PromotionDetailActivity.class, 5000);
        // A null class with the short limit of 300 expects no new screen; it only gives the detail
        // page time to fill in before it is read.
        StartApp.follow(detail, null, 300);
        return detail;
    }

    @Test
    public void promotionsAreListedByType() throws Exception {
        Activity list = promotionList(StartJobsTest.memberMain(backend, "demo01", "pass1234"));
        RecyclerView rows = list.findViewById(R.id.activityListRecyclerView);

        // Each row prints as a bracketed list of its texts, so the default tab holds exactly two
        // promotions in this order.
        assertEquals("[[Welcome bonus], [Refer a friend]]", rows(rows).toString());
        TabLayout tabs = list.findViewById(R.id.activityListTypeTabLayout);
        // The label of tab 3 is checked before selecting it, so a reordered tab set fails here
        // with the tab's name rather than at the row comparison.
        assertEquals("IPL", tabs.getTabAt(3).getText().toString());
        tabs.getTabAt(3).select();
        // Selecting the tab refills the same RecyclerView, so rows reads the same view again.
        assertEquals("[[IPL cashback]]", rows(rows).toString());
    }

    @Test
    public void aMemberAppliesForAPromotionFromItsDetails() throws Exception {
        Activity detail = firstPromotion(promotionList(StartJobsTest.memberMain(backend, "demo01", "pass1234")));
        assertTrue(texts(detail), texts(detail).contains("Get 100 on your first application."));
        // The body reaches the WebView through loadDataWithBaseURL; the Robolectric shadow keeps
        // the last data passed, so the HTML is checked without rendering it.
        String content = shadowOf((WebView) detail.findViewById(R.id.activityDetailContent)).getLastLoadDataWithBaseURL().data;
        assertTrue(content, content.contains("Apply once and 100 is added"));

        // Read before the click so the expectation is relative: the 100 the summary promises on
        // top of whatever demo01 holds.
        double before = backend.getBalance("demo01");
        detail.findViewById(R.id.activityDetailJoinButton).performClick();
        assertTrue(Await.until(() -> backend.getBalance("demo01") == before + 100));
        // Gives the success handling time to show its toast and status text before they are read.
        StartApp.follow(detail, null, 300);
        assertEquals(detail.getString(R.string.activity_detail_apply_success_msg), ShadowToast.getTextOfLatestToast());
        assertTrue(texts(detail).contains(detail.getString(R.string.activity_detail_cs_verifying)));
    }

    @Test
    public void aGuestIsAskedToLogInToApply() throws Exception {
        Activity detail = firstPromotion(promotionList(GameJobsTest.guestMain(backend)));
        // A guest sees the login hint on the detail page instead of being able to apply.
        assertTrue(texts(detail).contains(detail.getString(R.string.activity_detail_require_login_apply)));

        detail.findViewById(R.id.activityDetailJoinButton).performClick();
        // The click raises an alert dialog with the login request; Robolectric keeps the latest
        // one shown.
        assertEquals(detail.getString(R.string.util_request_login), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The action log proves no apply request reached the backend.
        assertFalse(backend.getActionLog().contains("applyActivity"));
    }

    @Test
    public void postpaidBonusesAreListedRedeemedCancelledAndDetailed() throws Exception {
        Activity directory = AccountJobsTest.openDirectory(StartJobsTest.memberMain(backend, "demo01", "pass1234"));
        // Item 6 of the hub's first list opens the postpaid bonus page; the empty-member test uses
        // the same index.
        AccountJobsTest.clickItem(directory.findViewById(R.id.userDirectoryRvPart1), 6);
        Activity bonuses = StartApp.follow(directory, PromotionPostpaidBonusActivity.class, 5000);
        RecyclerView list = bonuses.findViewById(R.id.promotionPostpaidBonusListRv);
        // The adapter may still be unset when the screen opens, hence the null check; demo01 has
        // two bonuses, which the steps below walk through.
        assertTrue(Await.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        String redeemable = rows(list).get(0);
        assertTrue(redeemable, redeemable.contains("Reload bonus") && redeemable.contains("1000.00"));
        assertTrue(redeemable, redeemable.contains(bonuses.getString(R.string.promotion_postpaid_bonus_redeem_btn_text)));

        double before = backend.getBalance("demo01");
        // On the first row, the button with the cancel id redeems the bonus: the row leaves the
        // list (2 to 1) and the balance grows by 100.
        row(list, 0).findViewById(R.id.promotionPostpaidBonusItemCancelBtn).performClick();
        assertTrue(Await.until(() -> list.getAdapter().getItemCount() == 1));
        // A tolerance of 0.001 because balances are doubles.
        assertEquals(before + 100, backend.getBalance("demo01"), 0.001);

        // After the first row is removed, row 0 is the former second bonus; the same button there
        // ends with the cancelled label.
        row(list, 0).findViewById(R.id.promotionPostpaidBonusItemCancelBtn).performClick();
        // rows runs inside the wait, so each poll rebinds and rereads the row until the label
        // changes.
        assertTrue(Await.until(() -> rows(list).get(0).contains(bonuses.getString(R.string.promotion_postpaid_bonus_cancelled_btn_text))));

        row(list, 0).findViewById(R.id.promotionPostpaidBonusItemMoreDetailsBtn).performClick();
        // More details opens the detail inside the same activity, so the test waits for the detail
        // name view to appear there rather than following a new screen.
        assertTrue(Await.until(() -> bonuses.findViewById(R.id.promotionPostpaidBonusDetailName) != null));
        assertTrue(texts(bonuses.findViewById(R.id.promotionPostpaidBonusDetailName)).contains("Cricket cashback"));
        String content = shadowOf((WebView) bonuses.findViewById(R.id.promotionPostpaidBonusDetailContent)).getLastLoadDataWithBaseURL().data;
        assertTrue(content, content.contains("Cashback terms"));
    }

    @Test
    public void theRedPocketPanelOnHomeAndInTheMemberHubDrawsAnAwardAndCountsTheChancesLeft() throws Exception {
        MainActivity main = StartJobsTest.memberMain(backend, "demo01", "pass1234");
        View pocket = redPocket(main);
        // demo01 starts with three draws, shown through label_1.
        assertTrue(texts(pocket), texts(pocket).contains(main.getString(R.string.redpocket_promotion_label_1, "3")));
        double before = backend.getBalance("demo01");
        // Tapped with touch events rather than performClick, as the helper tap is built for views
        // that listen to touches.
        tap(pocket.findViewById(R.id.redPocket));

        // The success text takes the award then the draws left: 5, and 3 - 1 = 2; the balance
        // rises by the same 5.
        assertTrue(Await.until(() -> texts(pocket).contains(main.getString(R.string.redpocket_redeem_success, "5", "2"))));
        assertEquals(before + 5, backend.getBalance("demo01"), 0.001);

        // openDirectory returns a plain Activity; the cast gives dialogView the fragment manager
        // it needs.
        FragmentActivity hub = (FragmentActivity) AccountJobsTest.openDirectory(main); // the member hub draws through AbsActivity
        View hubPocket = redPocket(hub);
        tap(hubPocket.findViewById(R.id.redPocket));
        // The same member's second draw, from the hub: award 20 and 2 - 1 = 1 left, so the count
        // carries over between the two panels.
        assertTrue(Await.until(() -> texts(hubPocket).contains(hub.getString(R.string.redpocket_redeem_success, "20", "1"))));
    }

    @Test
    public void aMemberWithNothingYetSeesAnEmptyInboxNoBonusesAndNoDrawLeft() throws Exception {
        // demo02 has no messages, no postpaid bonuses and no draws left.
        MainActivity main = StartJobsTest.memberMain(backend, "demo02", "pass1234");
        View pocket = redPocket(main);
        // label_2 shows a time and the count 0 instead of the chances label demo01 sees.
        assertTrue(texts(pocket), texts(pocket).contains(main.getString(R.string.redpocket_promotion_label_2, "2030-01-01 00:00:00", "0")));
        tap(pocket.findViewById(R.id.redPocket));
        // With no chances left the tap sends no redeem request at all, checked through the action
        // log.
        assertFalse(backend.getActionLog().contains("redeemRedPocket"));

        Activity directory = AccountJobsTest.openDirectory(main);
        // Item 5 of the same list opens the inbox.
        AccountJobsTest.clickItem(directory.findViewById(R.id.userDirectoryRvPart1), 5);
        Activity inbox = StartApp.follow(directory, MessageListActivity.class, 5000);
        assertTrue(Await.until(() -> inbox.findViewById(R.id.messageListEmptyMessageContainer).getVisibility() == View.VISIBLE));
        // The directory stays alive under the inbox, so its list can be clicked again and the next
        // follow starts from it.
        AccountJobsTest.clickItem(directory.findViewById(R.id.userDirectoryRvPart1), 6);
        Activity bonuses = StartApp.follow(directory, PromotionPostpaidBonusActivity.class, 5000);
        // The empty container is checked for null first since it may not be in the layout yet when
        // polling starts.
        assertTrue(Await.until(() -> bonuses.findViewById(R.id.promotionPostpaidBonusListEmptyContainer) != null
                && bonuses.findViewById(R.id.promotionPostpaidBonusListEmptyContainer).getVisibility() == View.VISIBLE));
    }

    @Test
    public void rewardLevelsPointsHistoryAndTerms() throws Exception {
        Activity directory = AccountJobsTest.openDirectory(StartJobsTest.memberMain(backend, "demo01", "pass1234"));
        directory.findViewById(R.id.userDirectoryReward).performClick();
        FragmentActivity rewards = (FragmentActivity) StartApp.follow(directory, RewardsActivity.class, 5000);
        // 230 is demo01's point total shown through the points label.
        assertTrue(Await.until(() -> texts(rewards).contains(rewards.getString(R.string.rewards_points_label, "230"))));

        List<String> levels = rows(rewards.findViewById(R.id.rewardsLevelFragmentRv));
        assertEquals(3, levels.size());
        // Three levels: the first is Bronze and unlocked, the second is locked.
        assertTrue(levels.get(0), levels.get(0).contains("Bronze") && levels.get(0).contains(rewards.getString(R.string.rewards_points_level_status_unlock)));
        assertTrue(levels.get(1), levels.get(1).contains(rewards.getString(R.string.rewards_points_level_status_lock)));

        ((TabLayout) rewards.findViewById(R.id.rewardsActivityTabLayout)).getTabAt(1).select();
        // Tab 1 swaps in the details fragment, whose list does not exist until then.
        assertTrue(Await.until(() -> rewards.findViewById(R.id.rewardsDetailFragmentRv) != null));
        List<String> points = rows(rewards.findViewById(R.id.rewardsDetailFragmentRv));
        // Two point records, Sports first and Live Casino second.
        assertTrue(points.toString(), points.size() == 2 && points.get(0).contains("Sports") && points.get(1).contains("Live Casino"));

        rewards.findViewById(R.id.rewardsActivityTncText).performClick();
        // The terms open as a dialog fragment under this tag, in its own window.
        View terms = dialogView(rewards, "CustomRewardTncDialogFragment");
        assertTrue(texts(terms).contains(rewards.getString(R.string.rewards_tnc_label)));
    }

    @Test
    public void theNewPlayersWelcomePageLeadsToDepositHubHomeAndIpl() throws Exception {
        Activity login = StartApp.follow(StartApp.launch(), LoginActivity.class, 20000);
        // Used here for its site scan; the form is submitted with empty fields.
        StartJobsTest.memberLogin(backend, login, "", "");
        // what the registration form hands on after a sign-up: the new member's automatic login
        ((LoginActivity) login).autoLoginAsMember("demo02", "pass1234");
        // The automatic login of demo02 lands on the welcome page rather than on home.
        Activity welcome = StartApp.follow(login, ThankYouNewPlayerActivity.class, 20000);
        assertTrue(welcome instanceof ThankYouNewPlayerActivity);

        welcome.findViewById(R.id.thankYouPageDepositBtn).performClick();
        // Waits for the first started intent; each getNextStartedActivity then removes the intent
        // it returns from Robolectric's queue, so every later assertion sees only the intent of
        // the click just before it.
        assertTrue(Await.until(() -> shadowOf(welcome).peekNextStartedActivity() != null));
        assertEquals(DepositPaymentActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        welcome.findViewById(R.id.thankYouPageUserDirectory).performClick();
        assertEquals(UserDirectoryActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        welcome.findViewById(R.id.thankYouPageIplPageBtn).performClick();
        assertEquals(IplPageActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        welcome.findViewById(R.id.thankYouPageBackHomeBtn).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }
}
