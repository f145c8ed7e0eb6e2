/*
 * Drives the home screen and the game screens under Robolectric. Each test gets a fresh
 * StandInBackend, enters the app as a member or a guest, and clicks through real views. Assertions
 * read both sides: the screens (adapters, visibility, started intents, dialogs) and the backend
 * (balances, action log). The static helpers at the bottom are also used by other test classes.
 * They idle the main looper, scroll lists to a position, find dialogs by their text and play the
 * web view's part, because Robolectric loads no pages itself. The After method closes every screen
 * so timers and activities do not carry into the next test.
 */
package com.obraro.obraro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obraro.obraro.object.game.KZGameCache;
import com.obraro.obraro.ui.FavoriteGameDetail.FavoriteGameDetailActivity;
import com.obraro.obraro.ui.GameList.GameListActivity;
import com.obraro.obraro.ui.GameUnderMaintenance.GameUnderMaintenanceActivity;
import com.obraro.obraro.ui.Main.MainActivity;
import com.obraro.obraro.ui.PromotionListActivity;
import com.obraro.obraro.ui.favoritegame.FavoriteGameActivity;
import com.obraro.obraro.ui.login.LoginActivity;
import com.obraro.obraro.ui.webviewbased.GameWebViewActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import standin.StandInBackend;

/** The home-screen and game jobs, each from the app's start against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {
    /**
     * Game account that holds a member's sports balance: entering the sports game moves money into
     * it, and leaving moves it back. Package-private so other test classes can read it.
     */
    static final String SPORTS_ACCOUNT = "201912240000";
    /**
     * Expected as the game id extra of the slot list that a dynamic link opens.
     */
    static final String SLOTS_ACCOUNT = "11964220589608970";
    /**
     * Replaced before every test, so no test sees another test's backend object.
     */
    private StandInBackend backend;

    @Before
    public void setUp() throws Exception {
        // A new backend for each test, so balances, records and the action log start from the same
        // point every time.
        backend = StartApp.freshBackend();
    }

    @After
    public void closeScreens() throws InterruptedException {
        // JUnit runs this after failed tests too, so a failure cannot leave screens open for the
        // next test.
        StartApp.closeAll(backend);
    }

    @Test
    public void homeScreenShowsBannersGameMenuPromotionsFooterAndTicker() throws Exception {
        // Logs in as demo01 and returns the resulting home screen; most tests below start here.
        MainActivity main = StartJobsTest.memberMain(backend, "demo01", "pass1234");

        ViewPager banners = main.findViewById(R.id.mainFragmentBanner);
        // The pager's count is four for two banners, which is how the looping adapter reports
        // them; changing the loop padding changes this number.
        assertEquals(2 + 2, banners.getAdapter().getCount()); // the site's two banners, looped
        // Clicking the first banner page must start the promotion list. next() removes each intent
        // it reads, so every later next() sees only later starts.
        banners.getChildAt(0).performClick();
        assertEquals(PromotionListActivity.class.getName(), next(main).getComponent().getClassName());
        assertEquals(6, ((ViewGroup) main.findViewById(R.id.gpNavMenuContainer)).getChildCount()); // 5 game types, promotions
        // Section 5 is the promotions section, because the five game types take positions 0 to 4.
        List<String> promotions = StartApp.texts(item(main.findViewById(R.id.mainFragmentGamePlatformContainer), 5));
        // The found texts are passed as the failure message, so a failed check shows what the
        // section actually held.
        assertTrue(promotions.toString(), promotions.containsAll(Arrays.asList("Promo viewmore: 3", "Welcome bonus")));

        main.findViewById(R.id.footerPromotions).performClick();
        assertEquals(PromotionListActivity.class.getName(), next(main).getComponent().getClassName());
        main.findViewById(R.id.socialMediaTelegram).performClick();
        // The social link is wrapped in an outer intent. Its EXTRA_INTENT carries the view intent,
        // so the URL is read from that inner intent.
        assertEquals("https://t.me/obraro_official", next(main).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getDataString());

        TextView ticker = main.findViewById(R.id.mainFragmentAnnouncementTextview);
        // The ticker must show the announcement from the site info loaded at login.
        assertEquals(KZApplication.getSiteInfo().getAnnouncement(), ticker.getText().toString());
        ticker.performClick();
        // The dialog is added by a fragment transaction posted to the looper. Without idling,
        // findFragmentByTag would still return null.
        idle();
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("CustomGeneralDialogFragment");
        // The full announcement text must appear somewhere in the dialog's view tree.
        assertTrue(StartApp.texts(dialog.getDialog().getWindow().getDecorView()).contains(ticker.getText().toString()));
    }

    @Test
    public void aLinkOpensItsModule() throws Exception {
        MainActivity main = StartJobsTest.memberMain(backend, "demo01", "pass1234");

        // dynamicLink builds the intent the way the dynamic links library delivers it. follow
        // waits up to 3000 ms for the game list it leads to.
        Activity slots = StartApp.follow(StartApp.start(dynamicLink(main, "https://obraro.page.link/SLOTS")), GameListActivity.class, 3000);
        assertEquals(SLOTS_ACCOUNT, slots.getIntent().getStringExtra(GameListActivity.EXTRA_GAME_ID));

        // Here the module name is put straight into the extra, without going through the link
        // library.
        Intent deposit = new Intent(main, MainActivity.class)
                .putExtra(MainActivity.DYNAMIC_LINK_MODULE, "com.obraro.obraro.ui.DepositPayment.DepositPaymentActivity");
        Activity linked = StartApp.start(deposit);
        // The deposit screen is started asynchronously, so the test polls until a start is queued.
        // It must carry the deposit option extra.
        assertTrue(Await.until(() -> shadowOf(linked).peekNextStartedActivity() != null));
        assertNotNull(next(linked).getParcelableExtra("EXTRA_DEPOSIT_OPTION"));

        // An unknown module must start nothing. Idling first means any posted start would already
        // be queued before the check.
        Activity unknown = StartApp.start(new Intent(main, MainActivity.class).putExtra(MainActivity.DYNAMIC_LINK_MODULE, "NoSuchModule"));
        idle();
        assertNull(shadowOf(unknown).getNextStartedActivity());
    }

    @Test
    public void browseGamesByTypeGroupCategorySearchAndViewMore() throws Exception {
        MainActivity main = StartJobsTest.memberMain(backend, "demo01", "pass1234");
        // The more button of section 1 opens the list screen for that game type. Its platform list
        // holds a single platform.
        item(main.findViewById(R.id.mainFragmentGamePlatformContainer), 1).findViewById(R.id.gamePlatformClickForMore).performClick();
        Activity live = StartApp.follow(main, GameListActivity.class, 3000);
        assertEquals(1, ((RecyclerView) live.findViewById(R.id.gpContainerRv)).getAdapter().getItemCount());

        // The click opens a game list, not a game, because this platform holds games.
        game(main, 2, 0).performClick(); // MG Slots holds games: its list opens
        GameListActivity slots = (GameListActivity) StartApp.follow(main, GameListActivity.class, 3000);
        RecyclerView grid = slots.findViewById(R.id.gameFragmentGridView);
        // Both slot games are shown, in the order the backend returns them.
        assertEquals(Arrays.asList("Lucky Fruits", "Dragon Gold"), StartApp.texts(grid));
        assertEquals(1, ((RecyclerView) slots.findViewById(R.id.gameChildGroupTabRv)).getAdapter().getItemCount());
        type(slots, "lucky"); // the list filters off the main thread
        // Polled, because filtering runs off the main thread and the grid updates later.
        assertTrue(Await.until(() -> StartApp.texts(grid).equals(Arrays.asList("Lucky Fruits"))));
        type(slots, "no such game");
        // A query that matches nothing shows the no-record view instead of an empty grid.
        assertTrue(Await.until(() -> slots.findViewById(R.id.gameFragmentNoRecordContainer).getVisibility() == View.VISIBLE));
        // Clearing the query restores the full list before the category tab is applied, so the two
        // filters do not stack.
        type(slots, "");
        item(slots.findViewById(R.id.gameCategoriesTabRv), 1).findViewById(R.id.gameTypeBtn).performClick(); // Jackpot
        idle();
        // The Jackpot tab narrows the grid to one game.
        assertEquals(Arrays.asList("Dragon Gold"), StartApp.texts(grid));

        // Show-more lists the platforms of this game type: one here, the same as the home screen's
        // more button gave.
        slots.findViewById(R.id.showMoreGameplatform).performClick();
        idle();
        assertEquals(1, ((RecyclerView) slots.findViewById(R.id.gpContainerRv)).getAdapter().getItemCount());
    }

    @Test
    public void aMemberPlaysWithTheWholeBalanceAndGetsItBackOnLeaving() throws Exception {
        MainActivity main = StartJobsTest.memberMain(backend, "demo01", "pass1234");
        game(main, 0, 0).performClick(); // Sports

        // Entering a game goes through several backend calls, so the wait here is longer than for
        // list screens.
        GameWebViewActivity game = (GameWebViewActivity) StartApp.follow(main, GameWebViewActivity.class, 10000);
        // Entering moves the member's whole main balance into the sports account: the main wallet
        // reads 0 and the sports account 1250.
        assertEquals(0, backend.getBalance("demo01"), 0.001);
        assertEquals(1250, backend.getGameBalance("demo01", SPORTS_ACCOUNT), 0.001);
        // showPage fetches the page and fires the load callbacks that Robolectric's web view never
        // fires. The page must name the sports game.
        assertTrue(showPage(game).contains("Game 201912240001"));
        assertEquals(View.VISIBLE, game.getWebview().getVisibility());

        // The first back press is answered No, which must keep the game open. The second is
        // answered Yes, which must finish it.
        game.onBackPressed();
        press(game.getString(R.string.general_webpage_confirm_leave_game), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(game.isFinishing());
        game.onBackPressed();
        press(game.getString(R.string.general_webpage_confirm_leave_game), DialogInterface.BUTTON_POSITIVE);
        // Finishing is not immediate, so it is polled. After that, the 1250 must be back in the
        // main wallet and the sports account empty.
        assertTrue(Await.until(game::isFinishing));
        assertEquals(1250, backend.getBalance("demo01"), 0.001);
        assertEquals(0, backend.getGameBalance("demo01", SPORTS_ACCOUNT), 0.001);
    }

    @Test
    public void aGuestGetsTheLoginDialogExceptForTheDemoSports() throws Exception {
        // guestMain enters through the site code and the guest button, with no login.
        MainActivity main = guestMain(backend);
        game(main, 1, 0).performClick(); // Live Casino
        // A guest tapping a live casino tile gets the login request. Yes opens the login screen,
        // and the backend never logs an enterGame.
        press(main.getString(R.string.util_request_login), DialogInterface.BUTTON_POSITIVE);
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
        assertFalse(backend.getActionLog().contains("enterGame"));

        // Sports is the exception: a guest is let in.
        game(main, 0, 0).performClick(); // Sports
        GameWebViewActivity game = (GameWebViewActivity) StartApp.follow(main, GameWebViewActivity.class, 10000);
        // The demo player flags in the URL show that the guest path was taken, not a member's.
        assertTrue(shadowOf(game.getWebview()).getLastLoadedUrl().contains("player=demo&demo=true"));
        // A guest's played games must leave nothing in the stored user games.
        assertTrue(KZGameCache.User.getStoredUserGames(game).isEmpty()); // a guest's games are not kept
    }

    @Test
    public void recentlyPlayedGamesAndClearingThem() throws Exception {
        MainActivity main = StartJobsTest.memberMain(backend, "demo01", "pass1234");
        main.findViewById(R.id.gameSlots).performClick();
        GameListActivity slots = (GameListActivity) StartApp.follow(main, GameListActivity.class, 3000);
        // Opens the first two slot games in turn. Following each start drains the list screen's
        // queue of started intents before the next click.
        for (int i = 0; i < 2; i++) {
            item(slots.findViewById(R.id.gameFragmentGridView), i).performClick();
            assertTrue(StartApp.follow(slots, GameWebViewActivity.class, 10000) instanceof GameWebViewActivity);
        }

        slots.findViewById(R.id.btnGameHistory).performClick();
        idle();
        // History lists the most recent first: the second game opened, then the first.
        assertEquals(Arrays.asList("Dragon Gold", "Lucky Fruits"), StartApp.texts(slots.findViewById(R.id.gpContainerRv)));
        slots.findViewById(R.id.btnClearHistory).performClick();
        // Clearing empties both the shown list and the stored user games.
        assertEquals(View.VISIBLE, slots.findViewById(R.id.gameFragmentNoRecordContainer).getVisibility());
        assertTrue(KZGameCache.User.getStoredUserGames(slots).isEmpty());
    }

    @Test
    public void favouriteGamesAreAddedAndCleared() throws Exception {
        MainActivity main = StartJobsTest.memberMain(backend, "demo01", "pass1234");
        // Built with a controller instead of followed from the home screen, so the test can pause
        // and resume it around the detail screen.
        ActivityController<FavoriteGameActivity> favourites =
                Robolectric.buildActivity(FavoriteGameActivity.class, new Intent(main, FavoriteGameActivity.class)).setup();
        ViewGroup types = favourites.get().findViewById(R.id.favoriteGameLinearLayout);
        item(types.getChildAt(0).findViewById(R.id.gamePlatformTypeRecyclerView), 0).performClick(); // Sports
        item(types.getChildAt(2).findViewById(R.id.gamePlatformTypeRecyclerView), 0).performClick(); // MG Slots: pick one of its games
        // Paused as the system would when the detail screen covers it. The later resume makes it
        // show the chosen favourites.
        favourites.pause();
        ActivityController<FavoriteGameDetailActivity> detail =
                Robolectric.buildActivity(FavoriteGameDetailActivity.class, next(favourites.get())).setup();
        item(detail.get().findViewById(R.id.favoriteGameDetailRecyclerView), 0).performClick(); // Lucky Fruits
        // Picking a game finishes the detail screen and returns to the favourites.
        assertTrue(detail.get().isFinishing());
        detail.pause();
        favourites.resume();
        RecyclerView chosen = favourites.get().findViewById(R.id.favoriteGameRecyclerView);
        // The playable ids come in choice order: the sports game, then the picked slot game.
        assertEquals(Arrays.asList("201912240001", "1196422058960897001"), favourites.get().getPlayableIds());
        // Row 1 of the chosen list is the slot game, with its name as the first text.
        assertEquals("Lucky Fruits", StartApp.texts(item(chosen, 1)).get(0));

        item(chosen, 0).performClick(); // clears Sports
        // The stored favourites are read after the pause. They must hold only the slot game left
        // once Sports was cleared.
        favourites.pause();
        assertEquals(Arrays.asList("1196422058960897001"), KZGameCache.User.getFavoriteGames(main));
    }

    @Test
    public void sportsUnderMaintenanceOffersItsExchangeInstead() throws Exception {
        // The sports game is closed on the backend before login, so its tile routes to the
        // maintenance screen instead of the game.
        backend.setGameOpen("201912240001", false);
        MainActivity main = StartJobsTest.memberMain(backend, "demo01", "pass1234");
        game(main, 0, 0).performClick(); // Sports

        Activity page = StartApp.follow(main, GameUnderMaintenanceActivity.class, 3000);
        // The maintenance screen receives the id of the closed game.
        assertEquals("201912240001", page.getIntent().getStringExtra(GameUnderMaintenanceActivity.EXTRA_GAME_ID));
        // No maintenance description is shown for this game.
        assertEquals(View.GONE, page.findViewById(R.id.maintenanceDescContainer).getVisibility());
        page.findViewById(R.id.game_banner_cs).performClick(); // the alternative: the sports exchange
        GameWebViewActivity game = (GameWebViewActivity) StartApp.follow(page, GameWebViewActivity.class, 10000);
        // The alternative launches for the same member under its own game id, which appears in the
        // URL path.
        assertTrue(shadowOf(game.getWebview()).getLastLoadedUrl().startsWith(backend.getBaseUrl() + "game/8246252097638400?player=demo01"));
        // Its launch still moves the 1250 into the sports account, the same account the sports
        // game uses.
        assertEquals(1250, backend.getGameBalance("demo01", SPORTS_ACCOUNT), 0.001);
    }

    @Test
    public void aSportOddsCardPlaysItsMatch() throws Exception {
        // Timer threads that exist before the home screen starts. The final check looks only at
        // timers created during this test.
        List<Thread> timers = timers();
        MainActivity main = StartJobsTest.memberMain(backend, "demo01", "pass1234");
        RecyclerView cards = main.findViewById(R.id.mainFragmentBetsOddRv);
        // Two odds cards are shown; card 1 is the one played.
        assertEquals(2, cards.getAdapter().getItemCount());
        View card = item(cards, 1);
        assertTrue(StartApp.texts(card).containsAll(Arrays.asList("Mumbai Stars", "Chennai Kings", "1.70")));
        card.performClick();

        GameWebViewActivity game = (GameWebViewActivity) StartApp.follow(main, GameWebViewActivity.class, 10000);
        // The match option is JSON holding the match id, URL-encoded and appended last to the game
        // URL.
        String option = URLEncoder.encode("{\"extracol\":{\"matchId\":\"T20-2001\"}}", "UTF-8");
        assertTrue(shadowOf(game.getWebview()).getLastLoadedUrl().endsWith("&option=" + option));
        // Playing a card moves the balance into the sports account, just like the sports tile.
        assertEquals(1250, backend.getGameBalance("demo01", SPORTS_ACCOUNT), 0.001);

        // closed, the home screen leaves no paging timer (the cards', the banners') running
        StartApp.closeAll(backend);
        // Every timer thread created during the test gets up to 1 s to end. Any thread still alive
        // fails the test, with its name as the message.
        for (Thread timer : timers()) {
            if (!timers.contains(timer)) {
                timer.join(1000);
                assertFalse(timer.getName(), timer.isAlive());
            }
        }
    }

    // ---- helpers ----

    /** The java.util.Timer threads alive now. */
    static List<Thread> timers() {
        // java.util.Timer names its threads "Timer-" plus a number by default. Matching that
        // prefix over all live threads picks them out.
        List<Thread> timers = new ArrayList<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("Timer-")) timers.add(thread);
        }
        return timers;
    }

    static void idle() {
        // Runs the tasks waiting on the main looper. Posted click handling, fragment commits and
        // adapter updates complete only after this.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the screen started, taken off its list. */
    static Intent next(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so two calls read two different
        // starts. An empty queue fails the test.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return intent;
    }

    /** Types into the game search box; it reacts while the keyboard is up, which each layout here reports down. */
    static void type(GameListActivity games, String text) {
        games.setKeyboardDisplay(true);
        ((EditText) games.findViewById(R.id.gameFragmentSearchEditText)).setText(text);
    }

    /** The list item at a position, scrolled into view. */
    static View item(RecyclerView list, int position) {
        // Idling first lets pending adapter changes lay out. A holder is null for positions that
        // are not laid out, so the list is scrolled and laid out again. A position still missing
        // after that throws a NullPointerException.
        idle();
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.scrollToPosition(position);
            idle();
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A game tile on the home screen: section (game type), then position in it. */
    static View game(MainActivity main, int section, int position) {
        // Two levels: first the section row in the platform container, then the tile in that
        // section's own list. For example, game(main, 2, 0) is the first tile of section 2.
        return item(item(main.findViewById(R.id.mainFragmentGamePlatformContainer), section)
                .findViewById(R.id.gamePlatformContainerRecyclerView), position);
    }

    /** Presses a button of the dialog showing the text. */
    static void press(String text, int button) {
        // A one-element array, because the lambda can only write through an effectively final
        // reference.
        AlertDialog[] found = new AlertDialog[1];
        assertTrue("no dialog saying " + text, Await.until(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // Only showing alert dialogs whose view tree holds the text count. If several
                // match, the last in the shown list wins.
                if (dialog.isShowing() && dialog instanceof AlertDialog
                        && StartApp.texts(dialog.getWindow().getDecorView()).contains(text)) {
                    found[0] = (AlertDialog) dialog;
                }
            }
            return found[0] != null;
        }));
        // Idling lets the button's posted handling and the dismissal run before the caller
        // asserts.
        found[0].getButton(button).performClick();
        idle();
    }

    /** The intent a dynamic link hands the app: the link's data as Firebase puts it in. */
    static Intent dynamicLink(Activity from, String link) {
        Intent intent = new Intent(from, MainActivity.class);
        // Only the link string is set, and every other field is null or zero. The data is
        // serialized under the extra key the dynamic links library reads.
        com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer.serializeToIntentExtra(
                new com.google.firebase.dynamiclinks.internal.DynamicLinkData(null, link, 0, 0L, null, null),
                intent, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA");
        return intent;
    }

    /** Plays the web view's part: fetches the loaded page from the stand-in and reports it loaded. */
    static String showPage(GameWebViewActivity game) throws Exception {
        WebView web = game.getWebview();
        ShadowWebView shadow = shadowOf(web);
        String url = shadow.getLastLoadedUrl();
        // A real HTTP request to the loaded URL, which must answer 200. The URL is included in the
        // failure message.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(url, 200, connection.getResponseCode());
        String html;
        try (InputStream in = connection.getInputStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Start, then finish, in the order the web engine reports them.
        shadow.getWebViewClient().onPageStarted(web, url, null);
        shadow.getWebViewClient().onPageFinished(web, url);
        // The screen's last evaluated script receives the page HTML as its result, as if the
        // script had read it from the page.
        shadow.getLastEvaluatedJavascriptCallback().onReceiveValue(html);
        idle();
        return html;
    }

    /** From the launcher to the home screen as a guest: the site's code scanned, then the guest button. */
    static MainActivity guestMain(StandInBackend backend) throws Exception {
        // The launcher can take a while to reach login, hence the 20 s limit.
        Activity login = StartApp.follow(StartApp.launch(), LoginActivity.class, 20000);
        // The site code is entered through AccountJobsTest's helper before the guest button is
        // used.
        AccountJobsTest.scanSite(backend, login, "OBR001");
        login.findViewById(R.id.loginAsGuessLoginButton).performClick();
        return (MainActivity) StartApp.follow(login, MainActivity.class, 20000);
    }
}
