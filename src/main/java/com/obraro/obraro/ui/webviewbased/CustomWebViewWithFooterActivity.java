/*
 * Hosts a WebView that loads a URL passed in the launching intent, framed by a custom action bar
 * and a footer of info links, social-media shortcuts, game-category buttons and sponsorship logos.
 * onCreate wires these in a fixed order: action bar, footer info and FAQ links, game buttons,
 * promotion and download links, sponsorship logo rows, then the WebView itself. Every setup step
 * reads its views through the binding that findViewByID inflates. In-app navigation puts extras on
 * the inherited intent field and then launches the next screen, while social and download links
 * open external apps through a chooser. Game buttons capture the containers gathered by
 * getGamePlatformList, and guests get a login prompt instead of a game screen.
 */
package com.obraro.obraro.ui.webviewbased;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.obraro.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.obraro.asynchttpclient.common.API;
import com.obraro.obraro.baseclass.AbsActivity;
import com.obraro.obraro.databinding.ActivityCustomWebViewWithFooterBinding;
import com.obraro.obraro.object.ActivityInfo;
import com.obraro.obraro.object.KZActivityContainer;
import com.obraro.obraro.object.SiteInfo;
import com.obraro.obraro.object.SponsorshipList;
import com.obraro.obraro.object.game.KZGameCache;
import com.obraro.obraro.object.game.KZGamePlatform;
import com.obraro.obraro.object.game.KZGamePlatformContainer;
import com.obraro.obraro.object.game.KZGamePlatformType;
import com.obraro.obraro.object.game.KZSerializable;
import com.obraro.obraro.ui.AboutUs.AboutUsActivity;
import com.obraro.obraro.ui.GameList.GameListActivity;
import com.obraro.obraro.ui.Main.MainActivity;
import com.obraro.obraro.ui.PromotionListActivity;
import com.obraro.obraro.ui.UserDirectory.UserDirectoryActivity;
import com.obraro.obraro.ui.custom.GifImageView;
import com.obraro.obraro.ui.faqs.FaqDetailActivity;
import com.obraro.obraro.ui.faqs.FaqsActivity;
import com.obraro.obraro.ui.login.LoginActivity;
import com.obraro.obraro.util.Util;
import com.renvara.entity.gameplatform.GamePlatform;
import com.renvara.entity.gameplatform.Playable;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;

/**
 * Uses members it does not declare, inherited from AbsActivity: the intent field,
 * intentToNextClass, onLoading, onFinishLoading, setLoadingView and loadGamePlatformContainerList.
 */
public class CustomWebViewWithFooterActivity extends AbsActivity {

    /**
     * Assigned only in findViewByID; the footer views are all reached through its nested
     * activityCustomWebViewWithFooterSponsorContainer binding.
     */
    ActivityCustomWebViewWithFooterBinding activityCustomWebViewWithFooterBinding;

    //region ABSTRACT
    @Override
    protected void findViewByID() {
        activityCustomWebViewWithFooterBinding = ActivityCustomWebViewWithFooterBinding.inflate(getLayoutInflater());
        setContentView(activityCustomWebViewWithFooterBinding.getRoot());
        // The progress bar handed to setLoadingView comes from this same binding, so it belongs to
        // this screen's layout.
        setLoadingView(activityCustomWebViewWithFooterBinding.activityCustomWebViewWithFooterLoadingContainer.progressBar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every setup call below dereferences activityCustomWebViewWithFooterBinding, and nothing
        // in this class sets it except findViewByID, so it has to be assigned by the time these
        // calls run.
        setupActionbar();
        setupFaqNavigation();
        setupGameNavigation();
        setupOthersNavigation();
        loadSponsorshipLogo();
        setupWebViewContainer();
    }
    //endregion ABSTRACT

    private void setupActionbar() {
        // Captured once by the lambda below, so the user directory click keeps the guest state
        // from when the action bar was built.
        boolean isMember = !KZApplication.inGuestMode();
        SiteInfo siteInfo = KZApplication.getSiteInfo();

        // Inflated with no parent because it is attached later as the action bar's custom view.
        View customNav = getLayoutInflater().inflate(R.layout.menu_main_activity, null);

        ImageView kzLogo = customNav.findViewById(R.id.mainPageIcon);
        LinearLayout sponsorShipIcon = customNav.findViewById(R.id.mainSponsorIcon);
        TextView title = customNav.findViewById(R.id.mainPageTitle);
        ImageView userDirectory = customNav.findViewById(R.id.mainPageUserDirectory);
        GifImageView iplYellow = customNav.findViewById(R.id.mainPageIplPageBtn);
        ImageView guest = customNav.findViewById(R.id.mainPageGuest);

        userDirectory.setVisibility(isMember ? View.VISIBLE : View.GONE);
        // The guest icon is hidden here, so its login listener only takes effect if the icon is
        // made visible.
        guest.setVisibility(View.GONE);
        sponsorShipIcon.setVisibility(View.VISIBLE);
        // Falls back to an empty title when no site info is loaded.
        title.setText(null != siteInfo ? KZApplication.getSiteInfo().getSiteName() : "");

        guest.setOnClickListener(v -> intentToLogin());

        kzLogo.setOnClickListener(v -> intentToNextClassAndFinishAndClear(MainActivity.class));

        userDirectory.setOnClickListener(v -> intentToNextClass(isMember ? UserDirectoryActivity.class : LoginActivity.class));

        // Acts as back navigation, the same as the footer iplPage link.
        iplYellow.setOnClickListener(v -> onBackPressed());

        // Sites whose id is not "kz" swap in the site's simple logo at a 100dp width; the siteInfo
        // null check keeps this from dereferencing missing site data.
        if (!KZApplication.getClientInfo().getSiteId().equals("kz") && null != siteInfo) {
            final String iconUrl = siteInfo.getSiteLogoSimple();
            kzLogo.getLayoutParams().width = Util.dpToPx(100);
            ImageLoader.getInstance().displayImage(iconUrl, kzLogo, new SimpleImageLoadingListener() {
                // A failed load is retried once: the second displayImage call has no listener, so
                // a second failure is not retried.
                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    //retry
                    ImageLoader.getInstance().displayImage(iconUrl, kzLogo);
                }
            });
        }

        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(false);//back button - turn it off
            // setDisplayOptions replaces all option flags, so only the custom view is shown,
            // without title or home icon.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(customNav);
        }
    }

    private void intentToLogin() { intentToNextClass(LoginActivity.class); }

    private void setupFaqNavigation() {

        activityCustomWebViewWithFooterBinding.activityCustomWebViewWithFooterSponsorContainer.invisibleSpace.setVisibility(View.GONE);
        activityCustomWebViewWithFooterBinding.activityCustomWebViewWithFooterSponsorContainer.invisibleSpace.setVisibility(View.GONE);

        // The footer IPL link also behaves as back navigation.
        activityCustomWebViewWithFooterBinding.activityCustomWebViewWithFooterSponsorContainer.iplPage.setOnClickListener(v->{
            onBackPressed();
        });
        activityCustomWebViewWithFooterBinding.activityCustomWebViewWithFooterSponsorContainer.aboutFun88.setOnClickListener(v -> intentToNextClass(AboutUsActivity.class));
        // Affiliate and sponsorship pages go through redirectToWebView, which prefixes the
        // flavor's domain; the blog link uses a different helper.
        activityCustomWebViewWithFooterBinding.activityCustomWebViewWithFooterSponsorContainer.affiliateInfo.setOnClickListener(view -> redirectToWebView(API.AFFILIATE.getUrl(), getString(R.string.mainpage_bottom_affiliate_title).toUpperCase()));
        activityCustomWebViewWithFooterBinding.activityCustomWebViewWithFooterSponsorContainer.blogInfo.setOnClickListener(view -> redirectToWebViewWithoutDomainParent(API.BLOG.getUrl(), getString(R.string.bottom_blog_title).toUpperCase()));
        activityCustomWebViewWithFooterBinding.activityCustomWebViewWithFooterSponsorContainer.contactUs.setOnClickListener(view -> navigateToFAQ(FaqsActivity.FAQs.CONTACT_US, getString(R.string.faq_contact_us)));
        activityCustomWebViewWithFooterBinding.activityCustomWebViewWithFooterSponsorContainer.ruleAndRegulation.setOnClickListener(view -> navigateToFAQ(FaqsActivity.FAQs.TNC, getString(R.string.mainpage_bottom_rr_title)));
        // Responsible gaming, privacy and TnC pass an empty expand title, while contact us and
        // rules pass a heading string; ruleAndRegulation and tncInfo both open the TNC entry.
        activityCustomWebViewWithFooterBinding.activityCustomWebViewWithFooterSponsorContainer.responsibleGaming.setOnClickListener(view -> navigateToFAQ(FaqsActivity.FAQs.RESPONSIBLE_GAMING, ""));
        activityCustomWebViewWithFooterBinding.activityCustomWebViewWithFooterSponsorContainer.privacyNPolicies.setOnClickListener(view -> navigateToFAQ(FaqsActivity.FAQs.PRIVACY_POLICY, ""));
        activityCustomWebViewWithFooterBinding.activityCustomWebViewWithFooterSponsorContainer.tncInfo.setOnClickListener(view -> navigateToFAQ(FaqsActivity.FAQs.TNC, ""));
        activityCustomWebViewWithFooterBinding.activityCustomWebViewWithFooterSponsorContainer.sponsorShips.setOnClickListener(view -> redirectToWebView(API.SPONSORSHIP.getUrl(), getString(R.string.maintab_sponsorship).toUpperCase()));
        activityCustomWebViewWithFooterBinding.activityCustomWebViewWithFooterSponsorContainer.faqInfo.setOnClickListener(view -> intentToNextClass(FaqsActivity.class));
        // All eleven social buttons share one handler, which picks the target URL from the clicked
        // view's id.
        activityCustomWebViewWithFooterBinding.activityCustomWebViewWithFooterSponsorContainer.v1.setOnClickListener(this::navigateToSocialMedia);
        activityCustomWebViewWithFooterBinding.activityCustomWebViewWithFooterSponsorContainer.v2.setOnClickListener(this::navigateToSocialMedia);
        activityCustomWebViewWithFooterBinding.activityCustomWebViewWithFooterSponsorContainer.v3.setOnClickListener(this::navigateToSocialMedia);
        activityCustomWebViewWithFooterBinding.activityCustomWebViewWithFooterSponsorContainer.v4.setOnClickListener(this::navigateToSocialMedia);
        activityCustomWebViewWithFooterBinding.activityCustomWebViewWithFooterSponsorContainer.v5.setOnClickListener(this::navigateToSocialMedia);
        activityCustomWebViewWithFooterBinding.activityCustomWebViewWithFooterSponsorContainer.v6.setOnClickListener(this::navigateToSocialMedia);

        activityCustomWebViewWithFooterBinding.activityCustomWebViewWithFooterSponsorContainer.socialMediaTelegram.setOnClickListener(this::navigateToSocialMedia);
        activityCustomWebViewWithFooterBinding.activityCustomWebViewWithFooterSponsorContainer.socialMediaWhatsapp.setOnClickListener(this::navigateToSocialMedia);
        activityCustomWebViewWithFooterBinding.activityCustomWebViewWithFooterSponsorContainer.socialMediaFacebook.setOnClickListener(this::navigateToSocialMedia);
        activityCustomWebViewWithFooterBinding.activityCustomWebViewWithFooterSponsorContainer.socialMediaInstagram.setOnClickListener(this::navigateToSocialMedia);
        activityCustomWebViewWithFooterBinding.activityCustomWebViewWithFooterSponsorContainer.socialMediaTwitter.setOnClickListener(this::navigateToSocialMedia);
    }

    private void redirectToDownloadAppPage() {
        // Opens a fixed download page through a chooser, so the user picks the app that handles
        // the link.
        Intent intent = new Intent(Intent.ACTION_VIEW);

        intent.setData(Uri.parse("https://app-download.example/"));

        startActivity(Intent.createChooser(intent, "Open with"));
    }

    private void setupGameNavigation() {
        // Holds the filtered containers (fishing removed, activity container appended last) so
        // each entry can be type-checked below.
        ArrayList<KZSerializable> displayList = new ArrayList<>(getGamePlatformList(loadGamePlatformContainerList()));

        //region SETUP NAVIGATION CALLBACKS
        for (int i = 0; i < displayList.size(); i++) {
            // Only KZGamePlatformContainer entries bind buttons; if two containers share a type
            // id, the later one's listener replaces the earlier because a view keeps a single
            // click listener.
            if (displayList.get(i) instanceof KZGamePlatformContainer) {
                KZGamePlatformContainer list = (KZGamePlatformContainer) displayList.get(i);
                //region live casino
                if (list.getGpType().getId() == KZGamePlatformType.LIVE.getId()) {
                    // The lambda captures this iteration's container, so a click uses the data
                    // loaded when navigation was set up.
                    activityCustomWebViewWithFooterBinding.activityCustomWebViewWithFooterSponsorContainer.gameLiveCasino.setOnClickListener(v -> showViewMoreGPContainer(list));
                }
                //endregion live casino

                //region slots
                else if (list.getGpType().getId() == KZGamePlatformType.GAME.getId()) {
                    activityCustomWebViewWithFooterBinding.activityCustomWebViewWithFooterSponsorContainer.gameSlots.setOnClickListener(v -> showViewMoreGPContainer(list));
                }
                //endregion slots

                //region poker
                else if (list.getGpType().getId() == KZGamePlatformType.CHESS.getId()) {
                    activityCustomWebViewWithFooterBinding.activityCustomWebViewWithFooterSponsorContainer.gamePoker.setOnClickListener(v -> showViewMoreGPContainer(list));
                }
                //endregion poker

                //region sport
                else if (list.getGpType().getId() == KZGamePlatformType.SPORT.getId()) {
                    // Sport is the only type bound to two buttons, and both open the same
                    // container.
                    activityCustomWebViewWithFooterBinding.activityCustomWebViewWithFooterSponsorContainer.gameBetfairSport.setOnClickListener(v -> showViewMoreGPContainer(list));
                    activityCustomWebViewWithFooterBinding.activityCustomWebViewWithFooterSponsorContainer.gameFun88Sport.setOnClickListener(v -> showViewMoreGPContainer(list));
                }
                //endregion sport
            }
        }
        //endregion SETUP NAVIGATION CALLBACKS

        //region SHOW NAVIGATION
        activityCustomWebViewWithFooterBinding.activityCustomWebViewWithFooterSponsorContainer.gameLiveCasino.setVisibility(View.VISIBLE);
        // The live casino, slots and both sport buttons are made visible regardless of the loop
        // above; a category with no matching container is shown but gets no listener here. The
        // poker button's visibility is not changed here.
        activityCustomWebViewWithFooterBinding.activityCustomWebViewWithFooterSponsorContainer.gameSlots.setVisibility(View.VISIBLE);
        activityCustomWebViewWithFooterBinding.activityCustomWebViewWithFooterSponsorContainer.gameBetfairSport.setVisibility(View.VISIBLE);
        activityCustomWebViewWithFooterBinding.activityCustomWebViewWithFooterSponsorContainer.gameFun88Sport.setVisibility(View.VISIBLE);

        activityCustomWebViewWithFooterBinding.activityCustomWebViewWithFooterSponsorContainer.aboutUsAppIntroText.setVisibility(View.VISIBLE);
        activityCustomWebViewWithFooterBinding.activityCustomWebViewWithFooterSponsorContainer.sponsorShips.setVisibility(View.VISIBLE);
        //endregion SHOW NAVIGATION

        //region FOOTER CONTAINERS
        activityCustomWebViewWithFooterBinding.activityCustomWebViewWithFooterSponsorContainer.navigateContainerDivider.setVisibility(View.VISIBLE);

        activityCustomWebViewWithFooterBinding.activityCustomWebViewWithFooterSponsorContainer.responsibilityContainer.setVisibility(View.VISIBLE);

        activityCustomWebViewWithFooterBinding.activityCustomWebViewWithFooterSponsorContainer.navigateContainer.setVisibility(View.VISIBLE);

        // Hidden, although a click listener is still attached to it below.
        activityCustomWebViewWithFooterBinding.activityCustomWebViewWithFooterSponsorContainer.pokerPolicyContainer.setVisibility(View.GONE); //POKER POLICY
        //endregion FOOTER CONTAINERS

        //region POKER POLICY CALLBACK
        activityCustomWebViewWithFooterBinding.activityCustomWebViewWithFooterSponsorContainer.pokerPolicyContainer.setOnClickListener(v -> {
            // Uses the same title and url extra keys as redirectToWebView before launching
            // GeneralWebViewActivity.
            Bundle bundle = new Bundle();
            bundle.putString("title", getString(R.string.faq_privacy_policy));
            bundle.putString("url", "http://help-site.example/help/RPrivacyPolicy.php");
            intent.putExtras(bundle);

            intentToNextClass(GeneralWebViewActivity.class);
        });
        //endregion POKER POLICY CALLBACK

    }

    private void setupOthersNavigation() {
        // Promotions open in the app; the download link leaves it through a chooser.
        activityCustomWebViewWithFooterBinding.activityCustomWebViewWithFooterSponsorContainer.footerPromotions.setOnClickListener(view -> intentToNextClass(PromotionListActivity.class));
        activityCustomWebViewWithFooterBinding.activityCustomWebViewWithFooterSponsorContainer.downloadIn1App.setOnClickListener(view -> redirectToDownloadAppPage());
    }

    private void navigateToFAQ(FaqsActivity.FAQs faqs, String expandTitle)
    {
        // Sets the class on the inherited intent and starts it directly instead of through
        // intentToNextClass; the FAQ title resource, its web config and the expand title are
        // passed under these keys.
        intent.setClass(this, FaqDetailActivity.class);
        intent.putExtra("EXTRA_TITLE", faqs.getStringRes());
        intent.putExtra("EXTRA_CONTENT", faqs.getWebConfig());
        intent.putExtra("EXTRA_EXPAND_TITLE", expandTitle);
        startActivity(intent);
    }

    private void navigateToSocialMedia(View v) {
        // Without site info there are no handles to build the social URLs from, so the click does
        // nothing.
        if (null == KZApplication.getSiteInfo()) {
            return;
        }
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        switch (v.getId()) {
            case R.id.v1:
            case R.id.socialMediaTelegram:
                intent.setData(Uri.parse("https://t.me/" + KZApplication.getSiteInfo().getWc308()));
                break;

            case R.id.v2:
            case R.id.socialMediaWhatsapp:
                intent.setData(Uri.parse("https://wa.me/" + KZApplication.getSiteInfo().getWc309()));
                break;

            case R.id.v3:
            case R.id.socialMediaFacebook:
                intent.setData(Uri.parse("https://www.facebook.com/" + KZApplication.getSiteInfo().getWc311()));
                break;

            case R.id.v4:
                intent.setData(Uri.parse("https://www.youtube.com/channel/" + KZApplication.getSiteInfo().getWc312()));
                break;

            case R.id.v5:
            case R.id.socialMediaInstagram:
                intent.setData(Uri.parse("https://www.instagram.com/" + KZApplication.getSiteInfo().getWc313()));
                break;

            case R.id.v6:
            case R.id.socialMediaTwitter:
                intent.setData(Uri.parse("https://twitter.com/" + KZApplication.getSiteInfo().getWc314()));
                break;
        }
        startActivity(Intent.createChooser(intent, "Open with"));// open link with corresponding app
    }

    private void redirectToWebView(String api, String title) {
        // Flavor "ni1" selects DOMAIN_NI1 and every other flavor DOMAIN_IN1; the api path is
        // appended to that domain URL with no separator added.
        String url = (Util.getAppFlavor().equals("ni1") ? API.DOMAIN_NI1 : API.DOMAIN_IN1).getUrl() + api;

        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        // The title and url extras go on the inherited intent before intentToNextClass launches
        // GeneralWebViewActivity.
        intent.putExtras(bundle);

        intentToNextClass(GeneralWebViewActivity.class); // open GeneralWebViewActivity
    }

    //region SPONSOR SHIP LOGO
    private void loadSponsorshipLogo() {
        // Clears earlier rows so running this again does not stack duplicate logos.
        activityCustomWebViewWithFooterBinding.activityCustomWebViewWithFooterSponsorContainer.sponsorshipLogo.removeAllViews();
        final ArrayList<SponsorshipList.Sponsorship> sponsorships = SponsorshipList.newInstance().getSponsorshipList();
        // Four logos per row: 10 sponsorships give ceil(10 / 4) = 3.
        final int sizeOfPage = (int) Math.ceil((double) sponsorships.size() / 4);

        //region PREPARE LINEAR LAYOUT
        final ArrayList<SponsorShipLayout> sponsorShipLayouts = new ArrayList<>();
        // The loop bound is inclusive, so sizeOfPage + 1 rows are created; with 8 logos that is 3
        // rows and the last one stays empty.
        for (int i = 0; i <= sizeOfPage; i++) {
            final SponsorShipLayout layout = new SponsorShipLayout(this);
            sponsorShipLayouts.add(layout);
        }
        //endregion PREPARE LINEAR LAYOUT

        //region INSERT VIEW USE LINEAR PAGINATION
        final int dp = (int) (getResources().getDisplayMetrics().density);
        // The counter is the 1-based position of the current logo and addMoreLinearLayout is the
        // position that starts the next row: logos 1-4 go to row 0, logo 5 moves to row 1 and
        // raises the threshold to 9, logo 9 moves to row 2, and so on.
        int linearLayoutPaginateCounter = 1;
        int addMoreLinearLayout = 5;
        int linearLayoutIndex = 0;
        for (SponsorshipList.Sponsorship sponsorship : sponsorships) {
            final LinearLayout.LayoutParams mainSponsorShipParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Density is truncated to a whole number, so the 5dp margin becomes 10px on a 2.625
            // density screen rather than about 13px.
            mainSponsorShipParams.setMargins(dp * 5, dp * 5, dp * 5, dp * 5);
            // With a null root the attachToRoot flag has no effect and the inflated view itself is
            // returned; only its img child is placed in a row.
            View row = getLayoutInflater().inflate(R.layout.viewholder_main_bottom_sponsor, null, true);
            final ImageView image = row.findViewById(R.id.img);
            image.setImageResource(sponsorship.getDrawable());
            image.setLayoutParams(mainSponsorShipParams);

            //split data
            if (linearLayoutPaginateCounter <= addMoreLinearLayout) {
                if (linearLayoutPaginateCounter == addMoreLinearLayout) {
                    addMoreLinearLayout += 4;
                    linearLayoutIndex++;
                    sponsorShipLayouts.get(linearLayoutIndex).addView(image);
                } else {
                    sponsorShipLayouts.get(linearLayoutIndex).addView(image);
                }
            }
            linearLayoutPaginateCounter++;
        }

        for (int i = 0; i < sponsorShipLayouts.size(); i++) {
            activityCustomWebViewWithFooterBinding.activityCustomWebViewWithFooterSponsorContainer.sponsorshipLogo.addView(sponsorShipLayouts.get(i));
        }
        //endregion INSERT VIEW USE LINEAR PAGINATION
    }

    /**
     * A full-width, horizontal, centered row that holds up to four sponsorship logos.
     */
    class SponsorShipLayout extends LinearLayout {
        SponsorShipLayout(Context c) {
            super(c);
            getLayout();
        }

        /**
         * Runs from the constructor, so every row is configured before any logo is added.
         */
        private void getLayout() {
            setOrientation(LinearLayout.HORIZONTAL);
            setLayoutParams(getLayoutParam());
            setGravity(Gravity.CENTER);
        }

        private LinearLayout.LayoutParams getLayoutParam() {
            return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
    }
    //endregion SPONSOR SHIP LOGO

    //region GAME PLATFORM LIST & SHOW VIEW MORE PAGE LIST
    //region GAME PLATFORM LIST
    private ArrayList<KZSerializable> getGamePlatformList(ArrayList<KZGamePlatformContainer> list) {
        ArrayList<KZSerializable> mList = new ArrayList<>();
        //skip fishing containers
        for (KZGamePlatformContainer container : list) {
            if (container.getGpType().getId() == KZGamePlatformType.FISHING.getId() && container.getGamePlatformList().isEmpty()) {
                continue;
            } else if (container.getGpType().getId() == KZGamePlatformType.FISHING.getId()) {
                continue;
            }

            mList.add(container);
        }

        //always append the activity container to the game platform list
        ArrayList<ActivityInfo> activities = new ArrayList<>(ActivityInfo.asList(KZGameCache.Client.getStoredActivities(this)));

        // The stored activities are wrapped in a KZActivityContainer named from resources and
        // always added after all game containers, whatever the number of stored activities.
        KZActivityContainer container = new KZActivityContainer(activities);
        container.setActivityName(getString(R.string.activity_container_name));
        mList.add(container);

        return mList;
    }
    //endregion GAME PLATFORM LIST

    //region SHOW VIEW MORE PAGE
    public void showViewMoreGPContainer(KZGamePlatformContainer gamePlatformContainer) {
        // Guests only see the login dialog and never reach a game screen.
        if (KZApplication.inGuestMode()) {
            Util.showRequestLoginDialog(getActivity());
        } else {
            Bundle bundle = new Bundle();
            // game_type_id reaches the next screen only in the view-more branch; the direct-game
            // branch builds its own bundle in toGameActivity.
            bundle.putInt("game_type_id", gamePlatformContainer.getGpType().getId());
            // Slots with at least one platform jump straight to the first platform; other types,
            // or an empty slots container, open the view-more list with the type name.
            if (gamePlatformContainer.getGpType().getId() == KZGamePlatformType.GAME.getId() && !gamePlatformContainer.getGamePlatformList().isEmpty()) {
                // The first entry of a slots list is cast to Playable, so toGameActivity receives
                // it as one.
                toGameActivity((Playable) gamePlatformContainer.getGamePlatformList().get(0));

            } else {
                bundle.putString("game_direction_id", "view_more_game");
                bundle.putString("gameplatform_type_name", gamePlatformContainer.getGpType().getName());
                intent.putExtras(bundle);

                intentToNextClass(GameListActivity.class);
            }
        }

    }
    //endregion SHOW VIEW MORE PAGE

    public void toGameActivity(Playable object) {
        Bundle bundle = new Bundle();

        // Only a GamePlatform fills the bundle; any other Playable still opens GameListActivity,
        // with an empty bundle added.
        if (object instanceof GamePlatform) {
            final KZGamePlatform gamePlatform = new KZGamePlatform((GamePlatform) object);
            bundle.putString("game_id", gamePlatform.getGpid());
            // Left empty here, whereas showViewMoreGPContainer sends view_more_game.
            bundle.putString("game_direction_id", "");
            bundle.putString("gameplatform_type_name", gamePlatform.getGamePlatformType().getName());
            bundle.putInt("game_type_id", gamePlatform.getGamePlatformType().getId());
        }

        intent.putExtras(bundle);
        intentToNextClass(GameListActivity.class);
    }
    //endregion GAME PLATFORM LIST & SHOW VIEW MORE PAGE

    private void setupWebViewContainer()
    {
        // The loading state starts before the page request and ends when onPageFinished reports
        // the page done.
        onLoading();

        activityCustomWebViewWithFooterBinding.activityCustomWebViewWithFooterWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url)
            {
                super.onPageFinished(view, url);
                onFinishLoading();
            }
        });
        // A plain WebChromeClient gives the page chrome-level handling such as JavaScript dialogs,
        // which a WebView without one does not show.
        activityCustomWebViewWithFooterBinding.activityCustomWebViewWithFooterWebView.setWebChromeClient(new WebChromeClient());
        activityCustomWebViewWithFooterBinding.activityCustomWebViewWithFooterWebView.getSettings().setJavaScriptEnabled(true);
        // Overview mode zooms out so the page's content width fits the view.
        activityCustomWebViewWithFooterBinding.activityCustomWebViewWithFooterWebView.getSettings().setLoadWithOverviewMode(true);

        // Loads whatever URL the launching intent carried under EXTRA_WEB_VIEW_WITH_FOOTER_URL.
        activityCustomWebViewWithFooterBinding.activityCustomWebViewWithFooterWebView.loadUrl(getExtraUrl());
    }

    /**
     * The key under which callers put the page URL into the launching intent's extras.
     */
    public static String EXTRA_WEB_VIEW_WITH_FOOTER_URL = "EXTRA_WEB_VIEW_WITH_FOOTER_URL";
    private String getExtraUrl()
    {
        try {
            // No extras yields an empty string; extras that lack the key make getString return
            // null, which is returned as is.
            if(getIntent().getExtras() == null) {return "";}

            return getIntent().getExtras().getString(EXTRA_WEB_VIEW_WITH_FOOTER_URL);
        }
        catch (Exception e)
        {
        }

        // Any exception while reading the extras also ends here with an empty string.
        return "";
    }
}
