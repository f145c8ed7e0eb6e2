/*
 * Tests the IPL page, opened from the home screen's action bar, for a member and for a guest
 * against a fresh StandInBackend. The private iplPage helper logs in and opens the page. The row,
 * text and dialog helpers come from PromotionJobsTest. Assertions cover the page's views, the
 * intents it starts, toasts, and the backend's action log and recorded WhatsApp submissions.
 * tearDown closes every screen after each test.
 */
package com.obraro.obraro;

import static com.obraro.obraro.PromotionJobsTest.row;
import static com.obraro.obraro.PromotionJobsTest.rows;
import static com.obraro.obraro.PromotionJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.obraro.obraro.ui.IplPage.IplPageActivity;
import com.obraro.obraro.ui.Main.MainActivity;
import com.obraro.obraro.ui.PromotionListActivity;
import com.obraro.obraro.ui.custom.CustomViewPagerLoopAdapter;
import com.obraro.obraro.ui.login.LoginActivity;
import com.obraro.obraro.ui.webviewbased.CustomWebViewWithFooterActivity;
import com.obraro.obraro.ui.webviewbased.GameWebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInBackend;

/** The IPL page's jobs, from the home screen's IPL button after a member login. */
@RunWith(RobolectricTestRunner.class)
public class IplJobsTest {
    /**
     * Replaced before every test, so no test sees another's records.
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

    private FragmentActivity iplPage() throws Exception {
        MainActivity main = StartJobsTest.memberMain(backend, "demo01", "pass1234");
        // The IPL button lives in the action bar's custom view, not the activity layout, so it is
        // looked up there.
        main.getSupportActionBar().getCustomView().findViewById(R.id.mainPageIplPageBtn).performClick();
        FragmentActivity ipl = (FragmentActivity) StartApp.follow(main, IplPageActivity.class, 5000);
        // A follow with no expected class and a short 300 ms limit lets the page settle before the
        // tests read it.
        StartApp.follow(ipl, null, 300);
        return ipl;
    }

    @Test
    public void theIplPageShowsItsVideoBannersAndPromotionsAndAppliesForOne() throws Exception {
        FragmentActivity ipl = iplPage();
        assertEquals(View.VISIBLE, ipl.findViewById(R.id.iplActivityYoutubePlayer).getVisibility());
        // The video title is the post-login one, since a member is logged in.
        assertTrue(texts(ipl).contains(ipl.getString(R.string.ipl_youtube_title_post_login)));
        ViewPager banners = ipl.findViewById(R.id.iplBanner);
        // getPageCount gives the real number of banners, two.
        assertEquals(2, ((CustomViewPagerLoopAdapter) banners.getAdapter()).getPageCount());
        banners.getChildAt(0).performClick();
        assertEquals(PromotionListActivity.class.getName(), shadowOf(ipl).getNextStartedActivity().getComponent().getClassName());

        // One promotion row, whose only text is its title.
        assertEquals("[[IPL cashback]]", rows(ipl.findViewById(R.id.iplActivityPromotionRv)).toString());
        row(ipl.findViewById(R.id.iplActivityPromotionRv), 0).performClick();
        View promo = PromotionJobsTest.dialogView(ipl, "CustomIplPromotionDialogFragment");
        // The promotion body is loaded as HTML data into a web view, so the test reads the loaded
        // data instead of view texts.
        String content = shadowOf((WebView) promo.findViewById(R.id.customIplPromotionDialogFragmentContent)).getLastLoadDataWithBaseURL().data;
        assertTrue(content, content.contains("Bet on IPL matches and get 10% back."));

        promo.findViewById(R.id.customIplPromotionDialogFragmentConfirmButton).performClick();
        // Confirming applies for the promotion on the backend. The success toast follows the
        // response, so both are polled.
        assertTrue(Await.until(() -> backend.getActionLog().contains("applyActivity")));
        assertTrue(Await.until(() -> ipl.getString(R.string.activity_detail_apply_success_msg).equals(ShadowToast.getTextOfLatestToast())));
        // turned, the screen doesn't bring the promotion back empty
        assertEquals(null, PaymentJobsTest.recreate(ipl).getSupportFragmentManager().findFragmentByTag("CustomIplPromotionDialogFragment"));
    }

    @Test
    public void anIplBetOpensTheMatchGameThroughTheGameLaunch() throws Exception {
        Activity ipl = iplPage();
        // The bet button goes through the game launch, not straight to a page.
        ipl.findViewById(R.id.iplActivityWebViewButton).performClick();

        Activity game = StartApp.follow(ipl, GameWebViewActivity.class, 10000);
        String url = game.getIntent().getStringExtra("url");
        // The launch URL is the sports game for demo01, and it carries the match id that came from
        // the IPL matches data.
        assertTrue(url, url.startsWith(backend.getBaseUrl() + "game/201912240001?player=demo01") && url.contains("IPL-3001"));
        assertTrue(backend.getActionLog().contains("getIplMatchesData"));
        // The transfer happens before the last enterGame, the same order as entering a game from
        // the home screen.
        assertTrue(backend.getActionLog().indexOf("transferToGame") < backend.getActionLog().lastIndexOf("enterGame"));
    }

    @Test
    public void thePointsTableOpensAndAWhatsAppNumberIsSentAfterAnEmptyOneIsRefused() throws Exception {
        Activity ipl = iplPage();
        ipl.findViewById(R.id.iplActivityWebViewSecondButton).performClick();
        Intent table = shadowOf(ipl).getNextStartedActivity();
        assertEquals(CustomWebViewWithFooterActivity.class.getName(), table.getComponent().getClassName());
        // created only, and its page reported finished as the web engine would: its loading view spins till then
        Activity page = Robolectric.buildActivity(CustomWebViewWithFooterActivity.class, table).create().get();
        WebView points = page.findViewById(R.id.activityCustomWebViewWithFooterWebView);
        // The points table loads a fixed external page.
        assertEquals("https://cricdaddy.com/ipl-mens-points-table/", shadowOf(points).getLastLoadedUrl());
        shadowOf(points).getWebViewClient().onPageFinished(points, shadowOf(points).getLastLoadedUrl());

        // An empty number is refused with the general error toast.
        ipl.findViewById(R.id.iplActivityWhatsAppSubmitBtn).performClick();
        assertEquals(ipl.getString(R.string.ipl_whatsapp_number_error_general), ShadowToast.getTextOfLatestToast());
        ((EditText) ipl.findViewById(R.id.iplActivityWhatsAppEditText)).setText("919876543210");
        ipl.findViewById(R.id.iplActivityWhatsAppSubmitBtn).performClick();
        // Polled until the backend has exactly one submission: the number together with the
        // member's username.
        assertTrue(Await.until(() -> backend.getWhatsappSubmissions().size() == 1));
        assertEquals("{\"whatsapp\":\"919876543210\",\"username\":\"demo01\"}", backend.getWhatsappSubmissions().get(0).toString());
        assertTrue(Await.until(() -> ipl.getString(R.string.history_record_success).equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aGuestIsOfferedLoginAndRegisterAndAskedToLogInBeforeABet() throws Exception {
        // A guest sees no red pocket badge.
        MainActivity main = GameJobsTest.guestMain(backend);
        assertEquals(View.GONE, main.findViewById(R.id.redPocketBadge).getVisibility());
        main.getSupportActionBar().getCustomView().findViewById(R.id.mainPageIplPageBtn).performClick();
        Activity ipl = StartApp.follow(main, IplPageActivity.class, 5000);

        // A guest sees the pre-login video title.
        assertTrue(texts(ipl).contains(ipl.getString(R.string.ipl_youtube_title_pre_login)));
        ipl.findViewById(R.id.iplActivityRegisterBtn).performClick();
        Intent register = shadowOf(ipl).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), register.getComponent().getClassName());
        // Tab number 1, where the default is 0, shows that the register button asked the login
        // screen for its second tab.
        assertEquals(1, register.getIntExtra("EXTRA_TAB_NO", 0));
        ipl.findViewById(R.id.iplActivityWebViewButton).performClick();
        // A guest's bet shows the login request and never fetches the match data.
        assertEquals(ipl.getString(R.string.util_request_login), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(backend.getActionLog().contains("getIplMatchesData"));
    }
}
