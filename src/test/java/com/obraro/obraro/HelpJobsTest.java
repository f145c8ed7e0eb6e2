package com.obraro.obraro;

import static com.obraro.obraro.PromotionJobsTest.row;
import static com.obraro.obraro.PromotionJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.obraro.obraro.ui.AboutUs.AboutUsActivity;
import com.obraro.obraro.ui.CustomTabActivity;
import com.obraro.obraro.ui.Main.MainActivity;
import com.obraro.obraro.ui.faqs.FaqDetailActivity;
import com.obraro.obraro.ui.faqs.FaqsActivity;
import com.obraro.obraro.ui.webviewbased.CSWebViewActivity;
import com.obraro.obraro.ui.webviewbased.GeneralWebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInBackend;

/** Customer service and the help and info pages, from a guest's home screen. */
@RunWith(RobolectricTestRunner.class)
public class HelpJobsTest {
    /**
     * Set anew for each test by setUp; every expected site url is built from its base url.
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

    /** The intent a click on {@code id} starts, unwrapped from the "open with" chooser when there is one. */
    private static Intent started(Activity screen, int id) {
        // getNextStartedActivity pops the oldest recorded launch, so the result belongs to this
        // click only if no earlier launch was left unread.
        screen.findViewById(id).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        // A chooser carries the real intent in EXTRA_INTENT; a plain launch is returned as it is.
        return Intent.ACTION_CHOOSER.equals(intent.getAction()) ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
    }

    @Test
    public void customerServiceLoadsTheSitesSupportPageAndAsksBeforeLeaving() throws Exception {
        MainActivity main = GameJobsTest.guestMain(backend);
        main.findViewById(R.id.mainActivityCsFab).performClick();
        Activity cs = StartApp.follow(main, CSWebViewActivity.class, 5000);

        // getLastLoadedUrl is the url Robolectric recorded for the web view's last loadUrl, which
        // must be the base url plus support.
        assertEquals(backend.getBaseUrl() + "support", shadowOf((WebView) cs.findViewById(R.id.csWebview)).getLastLoadedUrl());
        // Back does not leave at once: it opens a confirm dialog with the exit message, and only
        // the positive answer finishes the page.
        cs.onBackPressed();
        AccountJobsTest.answer(cs.getString(R.string.cs_page_confirm_exit), AlertDialog.BUTTON_POSITIVE);
        assertTrue(cs.isFinishing());
    }

    @Test
    public void theFaqListOpensTheTermsAndTheContactLinks() throws Exception {
        MainActivity main = GameJobsTest.guestMain(backend);
        main.findViewById(R.id.faqInfo).performClick();
        Activity faqs = StartApp.follow(main, FaqsActivity.class, 5000);
        RecyclerView list = faqs.findViewById(R.id.faqRecyclerView);
        assertEquals(7, list.getAdapter().getItemCount());

        row(list, 6).performClick();
        Activity terms = StartApp.follow(faqs, FaqDetailActivity.class, 5000);
        String shown = texts(terms);
        // The terms page must show both its localized title and the backend's terms text.
        assertTrue(shown, shown.contains(terms.getString(R.string.faq_terms_and_conditions)) && shown.contains("Terms and conditions"));

        row(list, 1).performClick();
        Activity contact = StartApp.follow(faqs, FaqDetailActivity.class, 5000);
        // Contact blocks are found by their tag, and the click goes to each block's content view,
        // which opens its link through a chooser.
        contact.getWindow().getDecorView().findViewWithTag("WhatsApp").findViewById(R.id.faqBlockContent).performClick();
        Intent chooser = shadowOf(contact).getNextStartedActivity();
        Intent whatsApp = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://wa.me/919000000000", whatsApp.getDataString());
        contact.getWindow().getDecorView().findViewWithTag("Telegram").findViewById(R.id.faqBlockContent).performClick();
        // getNextStartedActivity has already consumed the first chooser, so this call reads the
        // second block's launch.
        Intent telegram = shadowOf(contact).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://t.me/obraro_help", telegram.getDataString());
    }

    @Test
    public void aboutUsAffiliateSponsorshipBlogSocialAndDownloadLinks() throws Exception {
        MainActivity main = GameJobsTest.guestMain(backend);
        String site = backend.getBaseUrl();

        // The about-us intent is checked by class and then run, to prove the activity opens from
        // it.
        Intent about = started(main, R.id.aboutFun88);
        assertEquals(AboutUsActivity.class.getName(), about.getComponent().getClassName());
        assertTrue(StartApp.start(about) instanceof AboutUsActivity);
        Intent affiliate = started(main, R.id.affiliateInfo);
        assertEquals(GeneralWebViewActivity.class.getName(), affiliate.getComponent().getClassName());
        // Affiliate and sponsorship open in the in-app web view with the page in the url extra.
        assertEquals(site + "in1/affiliate", affiliate.getStringExtra("url"));
        assertEquals(site + "in1/sponsorship", started(main, R.id.sponsorShips).getStringExtra("url"));
        // The blog and social links instead carry their address as intent data for an outside app.
        assertEquals(site + "blog", started(main, R.id.blogInfo).getDataString());
        assertEquals("https://wa.me/919000000000", started(main, R.id.socialMediaWhatsapp).getDataString());
        assertEquals("https://www.youtube.com/channel/UCobraro", started(main, R.id.v4).getDataString());
        Intent download = started(main, R.id.downloadIn1App);
        // The download button must open an ACTION_VIEW intent to the download page, not an in-app
        // screen.
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://app-download.example/", download.getDataString());
    }

    @Test
    public void customTabPageOpensFromItsIntent() {
        // Started with no extras, the custom tab page must still build a content view and must not
        // finish itself.
        Activity tab = StartApp.start(new Intent(RuntimeEnvironment.getApplication(), CustomTabActivity.class));

        assertTrue(tab.findViewById(android.R.id.content) != null && !tab.isFinishing());
    }
}
