/*
 * Robolectric tests that check the rules behind the home screen and the game screens, each against
 * a backend from StartApp.freshBackend. They cover five cases: a guest's dynamic link carried
 * through login, a game under maintenance that is never entered, the guest's two-press exit, the
 * favourites limit with its duplicate refusal, and a download-app request that sends nothing.
 * Helpers from StartApp, StartJobsTest and GameJobsTest build each starting state. The backend's
 * action log is the shared record the tests read to prove whether a request was sent.
 */
package com.obraro.obraro;

import static com.obraro.obraro.GameJobsTest.item;
import static com.obraro.obraro.GameJobsTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obraro.obraro.object.game.KZGamePlatform;
import com.obraro.obraro.ui.FavoriteGameDetail.FavoriteGameDetailActivity;
import com.obraro.obraro.ui.GameList.GameListActivity;
import com.obraro.obraro.ui.GameUnderMaintenance.GameUnderMaintenanceActivity;
import com.obraro.obraro.ui.Main.MainActivity;
import com.obraro.obraro.ui.favoritegame.FavoriteGameActivity;
import com.obraro.obraro.ui.fragment.MainFragment.MainFragment;
import com.obraro.obraro.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.StandInBackend;

/** The rules and branches the home-screen and game jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {
    /**
     * Set anew by setUp before every test, so each test's action-log checks read only that test's
     * requests.
     */
    private StandInBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = StartApp.freshBackend();
    }

    @After
    public void closeScreens() throws InterruptedException {
        // The backend is handed to StartApp.closeAll after each test, pass or fail, before the
        // next test gets its own.
        StartApp.closeAll(backend);
    }

    @Test
    public void aGuestsLinkWaitsForTheMemberLogin() throws Exception {
        // The guest opens the app through a dynamic link whose last segment names the CASINO
        // module.
        MainActivity guest = GameJobsTest.guestMain(backend);
        Activity linked = StartApp.start(GameJobsTest.dynamicLink(guest, "https://obraro.page.link/CASINO"));

        // A guest can't enter the module, so the app routes to login and must carry the module
        // along in the DYNAMIC_LINK_MODULE extra.
        Activity login = StartApp.follow(linked, LoginActivity.class, 3000);
        assertEquals("CASINO", login.getIntent().getStringExtra(MainActivity.DYNAMIC_LINK_MODULE));
        StartJobsTest.memberLogin(backend, login, "demo01", "pass1234");
        // This wait is longer than the others because it includes the member login itself.
        Activity casino = StartApp.follow(login, GameListActivity.class, 20000);
        // After login the carried CASINO module resolves to game type id 1, the same id the Live
        // Casino button gives in the maintenance test; 0 would mean the extra was missing.
        assertEquals(1, casino.getIntent().getIntExtra(GameListActivity.EXTRA_GAME_TYPE_ID, 0));
    }

    @Test
    public void aGameUnderMaintenanceIsNeverEnteredAndItsPageLeadsToOtherGames() throws Exception {
        MainActivity main = StartJobsTest.memberMain(backend, "demo01", "pass1234");
        main.findViewById(R.id.gamePoker).performClick();
        Activity poker = StartApp.follow(main, GameListActivity.class, 3000);
        item(poker.findViewById(R.id.gpContainerRv), 0).performClick(); // Rummy, under maintenance

        Activity page = StartApp.follow(poker, GameUnderMaintenanceActivity.class, 3000);
        assertEquals("202002190001", page.getIntent().getStringExtra(GameUnderMaintenanceActivity.EXTRA_GAME_ID));
        assertEquals(View.VISIBLE, page.findViewById(R.id.maintenanceDescContainer).getVisibility());
        // No enterGame in the log proves the click went to the maintenance page instead of
        // launching the game.
        assertFalse(backend.getActionLog().contains("enterGame"));
        page.findViewById(R.id.gameLiveCasino).performClick();
        // next(page) reads the intent the Live Casino button started, and type id 1 is the Live
        // Casino list.
        assertEquals(1, next(page).getIntExtra(GameListActivity.EXTRA_GAME_TYPE_ID, 0));
    }

    @Test
    public void theHomeScreenOfAGuestOffersLoginAndClosesOnASecondBack() throws Exception {
        MainActivity guest = GameJobsTest.guestMain(backend);
        // A guest sees only the guest bar; the logged-in bar is GONE, so it takes no layout space
        // at all.
        assertEquals(View.VISIBLE, guest.findViewById(R.id.mainActivityBottomNavBarGuest).getVisibility());
        assertEquals(View.GONE, guest.findViewById(R.id.mainActivityBottomNavBarLoggedIn).getVisibility());

        // The first back press must not finish the screen; it only shows the press-again toast.
        guest.onBackPressed();
        GameJobsTest.idle();
        assertEquals(guest.getString(R.string.util_press_again_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(guest.isFinishing());
        // A second press right after the first finishes the activity.
        guest.onBackPressed();
        assertTrue(guest.isFinishing());
    }

    @Test
    public void favouritesStopAtThreeAndRefuseAGameTwice() throws Exception {
        MainActivity main = StartJobsTest.memberMain(backend, "demo01", "pass1234");
        // The screen is built directly with Robolectric so the test holds its controller and can
        // pause and resume it around the detail screens.
        ActivityController<FavoriteGameActivity> favourites =
                Robolectric.buildActivity(FavoriteGameActivity.class, new Intent(main, FavoriteGameActivity.class)).setup();
        // Each child of this layout is one platform type holding its own RecyclerView of
        // platforms, which row() reaches by index.
        ViewGroup types = favourites.get().findViewById(R.id.favoriteGameLinearLayout);
        item(row(types, 2), 0).performClick(); // MG Slots: pick one of its games
        // Pausing mirrors the favourites screen going behind the detail screen.
        favourites.pause();
        // The one intent from the platform click is reused for both detail runs, so both pick the
        // same first game.
        Intent pick = next(favourites.get());
        for (int i = 0; i < 2; i++) { // the same game twice
            ActivityController<FavoriteGameDetailActivity> detail = Robolectric.buildActivity(FavoriteGameDetailActivity.class, pick).setup();
            item(detail.get().findViewById(R.id.favoriteGameDetailRecyclerView), 0).performClick();
            // The first pick is accepted and finishes the detail screen; the second is a
            // duplicate, so the screen stays open and shows the toast checked below.
            assertEquals(i == 0, detail.get().isFinishing());
            detail.pause();
        }
        assertEquals(main.getString(R.string.favorite_game_activity_full_duplicate), ShadowToast.getTextOfLatestToast());

        // The game saved from the detail screen already counts toward the limit once the screen is
        // back in the foreground.
        favourites.resume();
        item(row(types, 0), 0).performClick(); // Sports
        item(row(types, 1), 0).performClick(); // Live Casino
        item(row(types, 0), 1).performClick(); // Sports Exchange: a fourth
        // That saved game plus Sports and Live Casino make three, so the fourth pick is refused
        // with the full message.
        assertEquals(main.getString(R.string.favorite_game_activity_full_message), ShadowToast.getTextOfLatestToast());
        // The refused pick left the list at exactly three ids.
        assertEquals(3, favourites.get().getPlayableIds().size());
    }

    /** Nothing in the tree calls MainFragment.proceedDownloadAppGame; its list request has no API behind it. */
    @Test
    public void theDownloadAppListEndsWithoutARequestOrADownload() throws Exception {
        MainActivity main = StartJobsTest.memberMain(backend, "demo01", "pass1234");
        // The home fragment is the activity's first fragment; its presenter is called directly
        // with the first platform of the first game in KZApplication's list.
        MainFragment home = (MainFragment) main.getSupportFragmentManager().getFragments().get(0);
        // Waiting first lets the home screen's own startup requests finish, so the count taken
        // next is a stable baseline.
        StartApp.follow(main, null, 500);
        int sent = backend.getActionLog().size();

        home.getmPresenter().getKZSdkDownloadAppListApi(main, new KZGamePlatform(KZApplication.getGames(main).get(0).getGamePlatformList().get(0)));
        // A granted storage permission for request code 1 is fed to the fragment, as if the system
        // dialog had answered.
        home.onRequestPermissionsResult(1, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[] {PackageManager.PERMISSION_GRANTED});
        StartApp.follow(main, null, 500);
        // Three checks follow: no new entry in the log, no service started, and isLoading still
        // false, so the screen isn't left waiting.
        assertEquals(sent, backend.getActionLog().size());
        assertNull(shadowOf(main.getApplication()).getNextStartedService());
        assertFalse(main.isLoading());
    }

    /**
     * Returns the platform list inside the type row at index; the calls above use indexes 0 to 2.
     */
    private static RecyclerView row(ViewGroup types, int index) {
        return types.getChildAt(index).findViewById(R.id.gamePlatformTypeRecyclerView);
    }
}
