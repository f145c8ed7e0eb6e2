/*
 * Builds an about-us screen whose links lead to web pages, FAQ details, game lists, promotions, an
 * external download page and social profiles. The inherited findViewByID hook inflates the layout,
 * binds the views, fills the sponsor strip, and then runs the three setup methods that attach
 * click listeners. Binding has to come first because both the listeners and the sponsor loader
 * read those fields. In-app links mostly put extras on the inherited intent before calling
 * intentToNextClass, FAQ links start that same intent directly, and external links open through a
 * chooser. Game rows are wired from the cached game-platform containers, and sponsor logos are
 * laid out in centred rows of four.
 */
package com.obraro.obraro.ui.AboutUs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.obraro.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.obraro.asynchttpclient.common.API;
import com.obraro.obraro.baseclass.AbsActivity;
import com.obraro.obraro.object.ActivityInfo;
import com.obraro.obraro.object.KZActivityContainer;
import com.obraro.obraro.object.SponsorshipList;
import com.obraro.obraro.object.game.KZGameCache;
import com.obraro.obraro.object.game.KZGamePlatform;
import com.obraro.obraro.object.game.KZGamePlatformContainer;
import com.obraro.obraro.object.game.KZGamePlatformType;
import com.obraro.obraro.object.game.KZSerializable;
import com.obraro.obraro.ui.GameList.GameListActivity;
import com.obraro.obraro.ui.PromotionListActivity;
import com.obraro.obraro.ui.faqs.FaqDetailActivity;
import com.obraro.obraro.ui.faqs.FaqsActivity;
import com.obraro.obraro.ui.webviewbased.GeneralWebViewActivity;
import com.obraro.obraro.util.Util;
import com.renvara.entity.gameplatform.GamePlatform;
import com.renvara.entity.gameplatform.Playable;

import java.util.ArrayList;

/**
 * The view fields are bound once in findViewByID and read afterwards by the setup methods and
 * click handlers.
 */
public class AboutUsActivity extends AbsActivity {
    TextView contactUs;
    TextView downloadIn1App;
    TextView blogInfo;
    TextView affiliateInfo;
    TextView sponsorShips;
    TextView aboutFun88;
    LinearLayout ruleAndRegulation;
    TextView responsibleGaming;
    TextView privacyNPolicies;
    TextView tncInfo;
    TextView gameLiveCasino;
    TextView gameSlots;
    TextView gamePoker;
    TextView footerPromotions;
    TextView faqInfo;
    LinearLayout gameFun88Sport;
    LinearLayout gameBetfairSport;
    TextView aboutUsAppIntroText;
    ImageView socialMediaTelegram;
    ImageView socialMediaWhatsapp;
    ImageView socialMediaFacebook;
    ImageView socialMediaInstagram;
    ImageView socialMediaTwitter;
    ScrollView aboutUsContainerScrollView;
    LinearLayout pokerPolicyContainer;
    View customFooter;
    LinearLayout invisibleSpace;
    /**
     * Footer text links; each id is matched to a social profile URL in navigateToSocialMedia.
     */
    TextView v1,v2,v3,v4,v5,v6;
    LinearLayout responsibilityContainer;
    LinearLayout navigateContainer;
    LinearLayout sponsorshipLogo;
    View navigateContainerDivider;

    /**
     * Pixel multiplier used for sponsor logo margins; it is set in findViewByID before
     * loadSponsorshipLogo runs.
     */
    private int density;

    @Override
    public String getActivityTitle() {
        // The base activity is given an empty title for this screen.
        return "";
    }
    @Override
    protected void findViewByID() {
        setContentView(R.layout.activity_about_us);

        // The cast drops the fraction, so a density of 2.75 becomes 2 and a 5-unit logo margin
        // becomes 10 px.
        density = (int) getResources().getDisplayMetrics().density;

        customFooter = findViewById(R.id.custom_footer_2);
        aboutUsContainerScrollView = (ScrollView) findViewById(R.id.aboutUsContainerScrollView);
        // The spacer inside the included footer is looked up through customFooter and hidden on
        // this screen.
        invisibleSpace = (LinearLayout)customFooter.findViewById(R.id.invisibleSpace);
        invisibleSpace.setVisibility(View.GONE);
        invisibleSpace.setVisibility(View.GONE);
        v1 =  (TextView) customFooter.findViewById(R.id.v1);
        v2 =  (TextView) customFooter.findViewById(R.id.v2);
        v3 =  (TextView) customFooter.findViewById(R.id.v3);
        v4 =  (TextView) customFooter.findViewById(R.id.v4);
        v5 =  (TextView) customFooter.findViewById(R.id.v5);
        v6 =  (TextView) customFooter.findViewById(R.id.v6);

        sponsorshipLogo = (LinearLayout) findViewById(R.id.sponsorshipLogo);
        aboutFun88 = (TextView)findViewById(R.id.aboutFun88);
        sponsorShips = (TextView)findViewById(R.id.sponsorShips);
        affiliateInfo = (TextView)findViewById(R.id.affiliateInfo);
        blogInfo = (TextView)findViewById(R.id.blogInfo);
        ruleAndRegulation = (LinearLayout) findViewById(R.id.ruleAndRegulation);
        responsibleGaming = (TextView)findViewById(R.id.responsibleGaming);
        privacyNPolicies = (TextView)findViewById(R.id.privacyNPolicies);
        tncInfo = (TextView)findViewById(R.id.tncInfo);
        navigateContainerDivider = (View) findViewById(R.id.navigateContainerDivider);
        responsibilityContainer = (LinearLayout)findViewById(R.id.responsibilityContainer);
        navigateContainer = (LinearLayout)findViewById(R.id.navigateContainer);
        pokerPolicyContainer = (LinearLayout)findViewById(R.id.pokerPolicyContainer);
        gameLiveCasino = (TextView)findViewById(R.id.gameLiveCasino);
        gameSlots = (TextView)findViewById(R.id.gameSlots);
        gamePoker = (TextView)findViewById(R.id.gamePoker);
        footerPromotions = (TextView)findViewById(R.id.footerPromotions);
        downloadIn1App = (TextView)findViewById(R.id.downloadIn1App);
        contactUs = (TextView)findViewById(R.id.contactUs);
        faqInfo = (TextView)findViewById(R.id.faqInfo);
        gameFun88Sport = (LinearLayout) findViewById(R.id.gameFun88Sport);
        gameBetfairSport = (LinearLayout) findViewById(R.id.gameBetfairSport);
        aboutUsAppIntroText = (TextView) findViewById(R.id.aboutUsAppIntroText);
        socialMediaTelegram = (ImageView) findViewById(R.id.socialMediaTelegram);
        socialMediaWhatsapp = (ImageView) findViewById(R.id.socialMediaWhatsapp);
        socialMediaFacebook = (ImageView) findViewById(R.id.socialMediaFacebook);
        socialMediaInstagram = (ImageView) findViewById(R.id.socialMediaInstagram);
        socialMediaTwitter = (ImageView) findViewById(R.id.socialMediaTwitter);

        // The sponsor strip is filled before any listener is attached; all three setup methods
        // need the fields bound above.
        loadSponsorshipLogo();

        setupNavigation();
        setupGameNavigation();
        setupOthersNavigation();
    }

    private void redirectToWebView(String param, String title){
        // The base domain depends on the build flavor: "ni1" selects DOMAIN_NI1, and any other
        // flavor selects DOMAIN_IN1. The param is appended to it as a path.
        String defaultLoadingUrl = Util.getAppFlavor().equals("ni1") ? API.DOMAIN_NI1.getUrl() : API.DOMAIN_IN1.getUrl();
        String loadingUrl = defaultLoadingUrl+param;

        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", loadingUrl);
        // The title and url reach GeneralWebViewActivity as extras on the inherited intent.
        intent.putExtras(bundle);
        intentToNextClass(GeneralWebViewActivity.class);
    }

    private void redirectToDownloadAppPage() {
        String url = "https://app-download.example/";
        // code for the Intent to redirect towards the url
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        // Wrapping the view intent in a chooser lets the user pick the handling app each time
        // instead of using a stored default.
        startActivity(Intent.createChooser(i, "Open with"));
    }
    private void setupGameNavigation() {
        // The list excludes fishing containers and ends with an activity container built from
        // stored activities.
        ArrayList<KZGamePlatformContainer> gamePlatformContainerList = loadGamePlatformContainerList();
        ArrayList<KZSerializable> dataset = getGamePlatformList(gamePlatformContainerList);

        for (int i = 0; i < dataset.size(); i++) {
            // Entries that are not KZGamePlatformContainer instances get no listener here.
            if (dataset.get(i) instanceof KZGamePlatformContainer) {
                KZGamePlatformContainer GPContainer = ((KZGamePlatformContainer) dataset.get(i));
                // If two containers share a type, the later one's listener replaces the earlier
                // one, because setOnClickListener keeps only the last listener.
                if(GPContainer.getGpType().getId() == KZGamePlatformType.LIVE.getId()){
                    gameLiveCasino.setOnClickListener(view -> showViewMoreGPContainer(GPContainer));
                }else if(GPContainer.getGpType().getId() == KZGamePlatformType.GAME.getId()){
                    gameSlots.setOnClickListener(view -> showViewMoreGPContainer(GPContainer));
                }else if(GPContainer.getGpType().getId() == KZGamePlatformType.CHESS.getId()){
                    gamePoker.setOnClickListener(view -> showViewMoreGPContainer(GPContainer));
                }else if(GPContainer.getGpType().getId() == KZGamePlatformType.SPORT.getId()){
                    // The sport type drives both sport rows, so either row opens the same
                    // container.
                    gameBetfairSport.setOnClickListener(view -> showViewMoreGPContainer(GPContainer));
                    gameFun88Sport.setOnClickListener(view -> showViewMoreGPContainer(GPContainer));
                }
            }

        }
        // These rows are shown whether or not a matching container was found. A row with no
        // matching type stays visible but has no click listener.
        gameLiveCasino.setVisibility(View.VISIBLE);
        gameSlots.setVisibility(View.VISIBLE);
        gameBetfairSport.setVisibility(View.VISIBLE);
        gameFun88Sport.setVisibility(View.VISIBLE);
        aboutUsAppIntroText.setVisibility(View.VISIBLE);
        sponsorShips.setVisibility(View.VISIBLE);
        navigateContainerDivider.setVisibility(View.VISIBLE);
        responsibilityContainer.setVisibility(View.VISIBLE);
        navigateContainer.setVisibility(View.VISIBLE);
        // The policy row is hidden, but it still gets a listener that opens a fixed privacy-policy
        // URL in the web view.
        pokerPolicyContainer.setVisibility(View.GONE);
        pokerPolicyContainer.setOnClickListener((view)->{
            Bundle bundle = new Bundle();
            bundle.putString("title", getString(R.string.faq_privacy_policy));
            bundle.putString("url", "http://policy-site.example/help/RPrivacyPolicy.php");
            intent.putExtras(bundle);
            intentToNextClass(GeneralWebViewActivity.class);
        });
    }

    private void setupOthersNavigation() {
        footerPromotions.setOnClickListener(v -> {
            intentToNextClass(PromotionListActivity.class);
        });

        downloadIn1App.setOnClickListener((view)->{
            redirectToDownloadAppPage();
        });

    }
    /**
     * Switches the shared intent to FaqDetailActivity and starts it directly, passing the FAQ's
     * string resource, its web config and a title to expand.
     */
    private void navigateToFAQ(FaqsActivity.FAQs targetFAQ, String toggleTitle) {
        intent.setClass(getApplicationContext(), FaqDetailActivity.class);
        intent.putExtra("EXTRA_TITLE", targetFAQ.getStringRes());
        intent.putExtra("EXTRA_CONTENT", targetFAQ.getWebConfig());
        intent.putExtra("EXTRA_EXPAND_TITLE", toggleTitle);
        startActivity(intent);
    }

    private void setupNavigation(){
        // Scrolls the page back to its top rather than opening another screen.
        aboutFun88.setOnClickListener(view -> {
            aboutUsContainerScrollView.fullScroll(View.FOCUS_UP);
        });
        blogInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redirectToWebViewWithoutDomainParent(API.BLOG.getUrl(), getString(R.string.bottom_blog_title).toUpperCase());
            }
        });
        affiliateInfo.setOnClickListener((view)->{
            redirectToWebView(API.AFFILIATE.getUrl(), getString(R.string.mainpage_bottom_affiliate_title).toUpperCase());
        });
        contactUs.setOnClickListener((view)->{
            navigateToFAQ(FaqsActivity.FAQs.CONTACT_US,  getString(R.string.faq_contact_us));
        });
        ruleAndRegulation.setOnClickListener(view -> {
            navigateToFAQ(FaqsActivity.FAQs.TNC, getString(R.string.mainpage_bottom_rr_title));
        });
        responsibleGaming.setOnClickListener(view -> {
            // An empty expand title is passed for this FAQ and the two after it, while contact and
            // rules links pass a real title.
            navigateToFAQ(FaqsActivity.FAQs.RESPONSIBLE_GAMING,  "");
        });
        privacyNPolicies.setOnClickListener(view -> {
            navigateToFAQ(FaqsActivity.FAQs.PRIVACY_POLICY,  "");
        });
        tncInfo.setOnClickListener(view -> {
            navigateToFAQ(FaqsActivity.FAQs.TNC,  "");
        });
        sponsorShips.setOnClickListener((view)->{
            redirectToWebView(API.SPONSORSHIP.getUrl(), getString(R.string.maintab_sponsorship).toUpperCase());
        });

        faqInfo.setOnClickListener(view -> intentToNextClass(FaqsActivity.class));

        // Each footer link and header icon routes through navigateToSocialMedia, which picks the
        // URL from the clicked view's id.
        v1.setOnClickListener(view -> {
            navigateToSocialMedia(view);
        });
        v2.setOnClickListener(view ->{
            navigateToSocialMedia(view);
        } );
        v3.setOnClickListener(view -> {
            navigateToSocialMedia(view);
        });
        v4.setOnClickListener(view ->{
            navigateToSocialMedia(view);
        } );
        v5.setOnClickListener(view ->{
            navigateToSocialMedia(view);
        } );
        v6.setOnClickListener(view -> {
            navigateToSocialMedia(view);
        } );
        socialMediaTelegram.setOnClickListener((view)->{
            navigateToSocialMedia(view);
        });
        socialMediaWhatsapp.setOnClickListener((view)->{
            navigateToSocialMedia(view);
        });
        socialMediaFacebook.setOnClickListener((view)->{
            navigateToSocialMedia(view);
        });
        socialMediaInstagram.setOnClickListener((view)->{
            navigateToSocialMedia(view);
        });
        socialMediaTwitter.setOnClickListener((view)->{
            navigateToSocialMedia(view);
        });
    }
    private void navigateToSocialMedia(View view) {
        Intent i = new Intent(Intent.ACTION_VIEW);

        // Each header icon shares a case with one footer link, so both open the same profile. The
        // site-info getter supplies the path appended to each service's base URL.
        switch (view.getId()) {
            case R.id.socialMediaTelegram:
            case R.id.v1:
                i.setData(Uri.parse("https://t.me/" + KZApplication.getSiteInfo().getWc308()));
                break;
            case R.id.socialMediaWhatsapp:
            case R.id.v2:
                i.setData(Uri.parse("https://wa.me/" + KZApplication.getSiteInfo().getWc309()));
                break;
            case R.id.socialMediaFacebook:
            case R.id.v3:
                i.setData(Uri.parse("https://www.facebook.com/" + KZApplication.getSiteInfo().getWc311()));
                break;
            case R.id.socialMediaInstagram:
            case R.id.v5:
                i.setData(Uri.parse("https://www.instagram.com/" + KZApplication.getSiteInfo().getWc313()));
                break;
            case R.id.socialMediaTwitter:
            case R.id.v6:
                i.setData(Uri.parse("https://twitter.com/" + KZApplication.getSiteInfo().getWc314()));
                break;
            // This footer link has no matching header icon.
            case R.id.v4:
                i.setData(Uri.parse("https://www.youtube.com/channel/"+  KZApplication.getSiteInfo().getWc312()));
            // For an unmatched id, the intent is given no data before the chooser is shown.
            default:
                break;
        };

        startActivity(Intent.createChooser(i, "Open with"));
    }

    /**
     * Both fishing branches add nothing, so every fishing container is dropped whether its
     * platform list is empty or not. All other containers are kept in cache order.
     */
    private ArrayList<KZSerializable> getGamePlatformList(ArrayList<KZGamePlatformContainer> cachedContainerList) {
        ArrayList<KZSerializable> dataset = new ArrayList<>();
        for (KZGamePlatformContainer GPContainer : cachedContainerList) {
            if (GPContainer.getGpType().getId() == KZGamePlatformType.FISHING.getId() && GPContainer.getGamePlatformList().isEmpty()) {

            } else if (GPContainer.getGpType().getId() == KZGamePlatformType.FISHING.getId()) {

            } else dataset.add(GPContainer);
        }

        // Stored activities are read from the game cache, wrapped in one named container, and
        // added as the last entry.
        ArrayList<ActivityInfo> activityInfoList = new ArrayList<>(ActivityInfo.asList(KZGameCache.Client.getStoredActivities(this)));
        KZActivityContainer activityContainer = new KZActivityContainer(activityInfoList);
        activityContainer.setActivityName(getString(R.string.activity_container_name));
        dataset.add(activityContainer);

        return dataset;
    }
    public void showViewMoreGPContainer(KZGamePlatformContainer GPContainer) {
        // Guests are shown the login prompt and no navigation happens.
        if (KZApplication.inGuestMode()) {
            Util.showRequestLoginDialog(getActivity());
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("game_type_id", GPContainer.getGpType().getId());
            // A slots container with at least one platform opens its first platform directly. Any
            // other type, or an empty slots container, opens the view-more game list for that
            // type.
            if (GPContainer.getGpType().getId() == KZGamePlatformType.GAME.getId() && !GPContainer.getGamePlatformList().isEmpty()) {
                toGameActivity((Playable) GPContainer.getGamePlatformList().get(0));
            } else {
                bundle.putString("game_direction_id", "view_more_game");
                bundle.putString("gameplatform_type_name", GPContainer.getGpType().getName());
                intent.putExtras(bundle);
                intentToNextClass(GameListActivity.class);
            }
        }
    }

    public void toGameActivity(Playable playable) {
        Bundle bundle = new Bundle();
        // Only GamePlatform instances add game extras; any other Playable leads to
        // GameListActivity with an empty bundle.
        if (playable instanceof GamePlatform) {
            KZGamePlatform kzGamePlatform = new KZGamePlatform((GamePlatform) playable);
            bundle.putString("game_id", kzGamePlatform.getGpid());
            bundle.putString("game_direction_id", "");
            bundle.putString("gameplatform_type_name", kzGamePlatform.getGamePlatformType().getName());
            bundle.putInt("game_type_id", kzGamePlatform.getGamePlatformType().getId());
        }
        intent.putExtras(bundle);
        intentToNextClass(GameListActivity.class);
    }

    private void loadSponsorshipLogo() {
        // Existing rows are cleared first so that loading again does not duplicate the logos.
        sponsorshipLogo.removeAllViews();
        ArrayList<SponsorshipList.Sponsorship> sponsorshipList = SponsorshipList.newInstance().getSponsorshipList();
        // The row count is the number of logos divided by four and rounded up, so 10 logos give
        // 2.5, which rounds to 3.
        double NoOfRows_d = (double) sponsorshipList.size() / 4;
        int NoOfRows_i = (int) (Math.ceil(NoOfRows_d));
        ArrayList<SponsorShipLayout> layoutList = new ArrayList<>();
        // The loop runs from 0 to NoOfRows_i inclusive, creating one row more than that count. Ten
        // logos produce four rows with the last one empty, and zero logos still produce one empty
        // row.
        for (int i = 0; i <= NoOfRows_i; i++) {
            SponsorShipLayout sponsorShipLayout = new SponsorShipLayout(this);
            layoutList.add(sponsorShipLayout);
        }

        // count is the 1-based position of the logo, and end is the position that starts the next
        // row. Logos 1–4 go into row 0. Logo 5 equals end, so the row index moves to 1 and end
        // becomes 9; logos 5–8 go into row 1 and logo 9 starts row 2.
        int count = 1;
        int end = 5;
        int sponsorshipCount = 0;
        for (SponsorshipList.Sponsorship sponsorship : sponsorshipList) {
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            param.setMargins(density * 5, density * 5, density * 5, density * 5);
            LayoutInflater inflater = getLayoutInflater();
            View viewHolder = inflater.inflate(R.layout.viewholder_main_bottom_sponsor, null, true);

            ImageView imageView = viewHolder.findViewById(R.id.img);
            imageView.setImageResource(sponsorship.getDrawable());
            imageView.setLayoutParams(param);

            // end grows by four whenever count reaches it, so count never gets past end and every
            // logo lands in a row.
            if (count <= end) {
                if (count == end) {
                    end += 4;
                    sponsorshipCount += 1;
                    layoutList.get(sponsorshipCount).addView(imageView);
                } else {
                    layoutList.get(sponsorshipCount).addView(imageView);
                }
            }
            count++;
        }

        // Rows are added to the strip in index order, empty ones included.
        for (int i = 0; i < layoutList.size(); i++) {
            sponsorshipLogo.addView(layoutList.get(i));
        }
    }

    /**
     * A horizontal row that fills the parent's width, wraps its height and centres its logos.
     */
    class SponsorShipLayout extends LinearLayout {

        SponsorShipLayout(Context context) {
            super(context);
            getLayout();
        }

        private void getLayout() {
            this.setOrientation(HORIZONTAL);
            this.setLayoutParams(getLayoutParam());
            this.setGravity(Gravity.CENTER);
        }

        private LayoutParams getLayoutParam() {
            return new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT

            );
        }
    }

}
