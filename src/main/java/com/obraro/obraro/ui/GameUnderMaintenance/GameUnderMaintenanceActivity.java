/*
 * Builds a maintenance or coming-soon screen for one game platform, chosen by the game ID in the
 * intent extras, and surrounds it with a footer of links to FAQs, web pages, game lists,
 * promotions, social media and sponsor logos. findViewByID inflates the layout, creates the
 * binding, wires the footer and then picks the banner from the game ID. Game links and the banner
 * can start a play flow that runs down the doPlayGameProcess overloads, where guest mode, open
 * status and platform type lead to a game list, to another instance of this screen, or to the
 * presenter. The presenter recycles balances and fetches a game URL, then answers through the View
 * callbacks, which open the game in a web view or the system browser.
 */
package com.obraro.obraro.ui.GameUnderMaintenance;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obraro.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.obraro.asynchttpclient.common.API;
import com.obraro.obraro.baseclass.AbsActivity;
import com.obraro.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.object.ActivityInfo;
import com.obraro.obraro.object.KZActivityContainer;
import com.obraro.obraro.object.SponsorshipList;
import com.obraro.obraro.object.game.KZGameCache;
import com.obraro.obraro.object.game.KZGamePlatform;
import com.obraro.obraro.object.game.KZGamePlatformChild;
import com.obraro.obraro.object.game.KZGamePlatformContainer;
import com.obraro.obraro.object.game.KZGamePlatformType;
import com.obraro.obraro.object.game.KZGameUtil;
import com.obraro.obraro.object.game.KZSerializable;
import com.obraro.obraro.ui.AboutUs.AboutUsActivity;
import com.obraro.obraro.ui.GameList.GameListActivity;
import com.obraro.obraro.ui.IplPage.IplPageActivity;
import com.obraro.obraro.ui.PromotionListActivity;
import com.obraro.obraro.ui.custom.LoadingView;
import com.obraro.obraro.ui.faqs.FaqDetailActivity;
import com.obraro.obraro.ui.faqs.FaqsActivity;
import com.obraro.obraro.ui.webviewbased.GameWebViewActivity;
import com.obraro.obraro.ui.webviewbased.GeneralWebViewActivity;
import com.obraro.obraro.util.Util;
import com.renvara.entity.MemberInfo;
import com.renvara.entity.gameplatform.GamePlatform;
import com.renvara.entity.gameplatform.GamePlatformChild;
import com.renvara.entity.gameplatform.Playable;

import java.util.ArrayList;
import java.util.Locale;

import timber.log.Timber;

public class GameUnderMaintenanceActivity extends AbsActivity<GameUnderMaintenancePresenter> implements GameUnderMaintenanceContract.View {

    /**
     * Intent extra key holding the platform ID this screen shows; doPlayGameProcess also sets it
     * when a closed platform reopens this activity.
     */
    public static final String EXTRA_GAME_ID = "EXTRA_GAME_ID";

    @Override
    public GameUnderMaintenancePresenter createPresenter() {
        return new GameUnderMaintenancePresenter();
    }

    ViewBinding binding;
    /**
     * Display density truncated to a whole number, e.g. 2.75 becomes 2 and 0.75 becomes 0; it
     * scales the sponsor logo margins in pixels.
     */
    private int density;

    @Override
    protected void findViewByID() {
        setContentView(R.layout.activity_game_under_maintenance);
        // The binding looks its views up in the inflated layout, so it must be created after
        // setContentView and before any setup method below touches binding.
        binding = new ViewBinding(this);
        binding.invisibleSpace.setVisibility(View.GONE);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        density = (int) displayMetrics.density;

        setupFaqNavigation();

        setupGameNavigation();

        setupOthersNavigation();

        loadSponsorshipLogo();

        // This check stands apart from the chain below; its ID matches none of the chain's IDs, so
        // it also reaches the final else branch, which applies the same description and banner
        // again.
        if (getExtraGameId().equals("8246252097638400")) {
            binding.maintenanceDescContainer.setVisibility(View.VISIBLE);
            binding.game_banner_cs.setImageDrawable(getResources().getDrawable(R.drawable.maintenance_page_banner));
        }
        // For this ID the banner is clickable: a tap looks up another platform by ID in the full
        // platform map and starts the play flow only if that platform is present.
        if (getExtraGameId().equals("201912240001")) {
            binding.maintenanceDescContainer.setVisibility(View.GONE);
            binding.game_banner_cs.setImageDrawable(getResources().getDrawable(R.drawable.game_bg_fun88_maintainenace));
            binding.game_banner_cs.setOnClickListener(v -> {
                if (loadAllGamePlatformContainerList().get("8246252097638400") != null) {
                    GamePlatform gamePlatform = ((GamePlatform) loadAllGamePlatformContainerList().get("8246252097638400"));
                    // isDoPlay true and isPlaying false, so an open platform goes through the
                    // type-based routing of the four-argument overload.
                    doPlayGameProcess(new KZGamePlatform(gamePlatform), true, false);
                }
            });
        } else if (getExtraGameId().equals("202004100001")) {
            binding.maintenanceDescContainer.setVisibility(View.GONE);
            binding.game_banner_cs.setImageDrawable(getResources().getDrawable(R.drawable.fun88_exchange_banner_coming_soon2));
        } else {
            binding.maintenanceDescContainer.setVisibility(View.VISIBLE);
            binding.game_banner_cs.setImageDrawable(getResources().getDrawable(R.drawable.maintenance_page_banner));
        }
    }

    /**
     * If the intent has no extras, getExtras() returns null, the resulting exception is swallowed
     * and the empty string is returned.
     */
    public String getExtraGameId() {
        String gameId = "";

        try {
            gameId = getIntent().getExtras().getString(EXTRA_GAME_ID);
        } catch (Exception e) {

        }

        return gameId;
    }

    /**
     * Holds the layout's views, each looked up once as the binding is constructed; the comments
     * above groups follow the layout's sections.
     */
    class ViewBinding extends AbsViewBindings<GameUnderMaintenanceActivity> {

        LinearLayout maintenanceDescContainer = findViewById(R.id.maintenanceDescContainer);

        //Inivisible
        LinearLayout invisibleSpace = findViewById(R.id.invisibleSpace);

        //UtilityLinks
        LinearLayout sponsorContainer = findViewById(R.id.sponsorContainer);
        TextView iplPage = findViewById(R.id.iplPage);
        TextView aboutFun88 = findViewById(R.id.aboutFun88);
        TextView sponsorShips = findViewById(R.id.sponsorShips);
        TextView affiliateInfo = findViewById(R.id.affiliateInfo);
        TextView blogInfo = findViewById(R.id.blogInfo);

        LinearLayout ruleAndRegulation = findViewById(R.id.ruleAndRegulation);
        TextView responsibleGaming = findViewById(R.id.responsibleGaming);
        TextView privacyNPolicies = findViewById(R.id.privacyNPolicies);
        TextView tncInfo = findViewById(R.id.tncInfo);

        //Sponsor ship logo
        LinearLayout sponsorshipLogo = findViewById(R.id.sponsorshipLogo);

        //social media
        TextView v1 = findViewById(R.id.v1);
        TextView v2 = findViewById(R.id.v2);
        TextView v3 = findViewById(R.id.v3);
        TextView v4 = findViewById(R.id.v4);
        TextView v5 = findViewById(R.id.v5);
        TextView v6 = findViewById(R.id.v6);

        View navigateContainerDivider = findViewById(R.id.navigateContainerDivider);
        LinearLayout responsibilityContainer = findViewById(R.id.responsibilityContainer);
        LinearLayout navigateContainer = findViewById(R.id.navigateContainer);
        LinearLayout pokerPolicyContainer = findViewById(R.id.pokerPolicyContainer);
        TextView gameLiveCasino = findViewById(R.id.gameLiveCasino);
        TextView gameSlots = findViewById(R.id.gameSlots);
        TextView gamePoker = findViewById(R.id.gamePoker);
        TextView footerPromotions = findViewById(R.id.footerPromotions);
        TextView downloadIn1App = findViewById(R.id.downloadIn1App);
        TextView contactUs = findViewById(R.id.contactUs);
        TextView faqInfo = findViewById(R.id.faqInfo);

        LinearLayout gameFun88Sport = findViewById(R.id.gameFun88Sport);
        LinearLayout gameBetfairSport = findViewById(R.id.gameBetfairSport);
        TextView aboutUsAppIntroText = findViewById(R.id.aboutUsAppIntroText);

        ImageView socialMediaTelegram = findViewById(R.id.socialMediaTelegram);
        ImageView socialMediaWhatsapp = findViewById(R.id.socialMediaWhatsapp);
        ImageView socialMediaFacebook = findViewById(R.id.socialMediaFacebook);
        ImageView socialMediaInstagram = findViewById(R.id.socialMediaInstagram);
        ImageView socialMediaTwitter = findViewById(R.id.socialMediaTwitter);

        ImageView game_banner_cs = findViewById(R.id.game_banner_cs);

        ViewBinding(GameUnderMaintenanceActivity context) {
            super(context);
            // Hands the layout's progress bar to the activity as its loading view.
            GameUnderMaintenanceActivity.this.setLoadingView((LoadingView) findViewById(R.id.progressBar));
        }
    }

    /**
     * Wires footer links to screens, FAQ entries and web pages; each click starts another activity
     * and nothing on this screen changes.
     */
    private void setupFaqNavigation() {
        binding.iplPage.setOnClickListener(v -> intentToNextClass(IplPageActivity.class));

        binding.aboutFun88.setOnClickListener(v -> intentToNextClass(AboutUsActivity.class));

        binding.affiliateInfo.setOnClickListener(v -> {
            redirectToWebView(API.AFFILIATE.getUrl(), getString(R.string.mainpage_bottom_affiliate_title).toUpperCase());
        });

        binding.blogInfo.setOnClickListener(v -> {
            redirectToWebViewWithoutDomainParent(API.BLOG.getUrl(), getString(R.string.bottom_blog_title).toUpperCase());
        });

        binding.contactUs.setOnClickListener(v -> navigateToFAQ(FaqsActivity.FAQs.CONTACT_US, getString(R.string.faq_contact_us)));

        binding.ruleAndRegulation.setOnClickListener(v -> navigateToFAQ(FaqsActivity.FAQs.TNC, getString(R.string.mainpage_bottom_rr_title)));

        // These entries pass an empty expand title, unlike contact-us and rules, which pass a
        // localized one.
        binding.responsibleGaming.setOnClickListener(v -> navigateToFAQ(FaqsActivity.FAQs.RESPONSIBLE_GAMING, ""));

        binding.privacyNPolicies.setOnClickListener(v -> navigateToFAQ(FaqsActivity.FAQs.PRIVACY_POLICY, ""));

        binding.tncInfo.setOnClickListener(v -> navigateToFAQ(FaqsActivity.FAQs.TNC, ""));

        binding.sponsorShips.setOnClickListener(v -> redirectToWebView(API.SPONSORSHIP.getUrl(), getString(R.string.maintab_sponsorship).toUpperCase()));

        binding.faqInfo.setOnClickListener(v -> intentToNextClass(FaqsActivity.class));

        // Text links and icons share one handler, which chooses the destination from the clicked
        // view's ID.
        binding.v1.setOnClickListener(v -> navigateToSocialMedia(v));
        binding.v2.setOnClickListener(v -> navigateToSocialMedia(v));
        binding.v3.setOnClickListener(v -> navigateToSocialMedia(v));
        binding.v4.setOnClickListener(v -> navigateToSocialMedia(v));
        binding.v5.setOnClickListener(v -> navigateToSocialMedia(v));
        binding.v6.setOnClickListener(v -> navigateToSocialMedia(v));

        binding.socialMediaTelegram.setOnClickListener(v -> navigateToSocialMedia(v));
        binding.socialMediaWhatsapp.setOnClickListener(v -> navigateToSocialMedia(v));
        binding.socialMediaFacebook.setOnClickListener(v -> navigateToSocialMedia(v));
        binding.socialMediaInstagram.setOnClickListener(v -> navigateToSocialMedia(v));
        binding.socialMediaTwitter.setOnClickListener(v -> navigateToSocialMedia(v));
    }


    /**
     * Opens the download page in any app that handles the link, through a chooser titled "Open
     * with".
     */
    private void redirectToDownloadAppPage() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://download-app.example/"));
        startActivity(Intent.createChooser(intent, "Open with"));
    }

    /**
     * Attaches the footer game links to platform containers by type ID: LIVE, GAME and CHESS to
     * one link each, SPORT to both sport links. A type missing from the list leaves its link
     * without a listener, though it is still made visible below.
     */
    private void setupGameNavigation() {

        // The list mixes platform containers with one activity container appended at the end, so
        // the loop tests instanceof before casting.
        ArrayList<KZSerializable> gameplatformcontainerlist = new ArrayList<>(getGamePlatformList(loadGamePlatformContainerList()));

        for (int i = 0; i < gameplatformcontainerlist.size(); i++) {
            if (gameplatformcontainerlist.get(i) instanceof KZGamePlatformContainer) {

                KZGamePlatformContainer obj = (KZGamePlatformContainer) gameplatformcontainerlist.get(i);
                if (obj.getGpType().getId() == KZGamePlatformType.LIVE.getId()) {
                    // Each lambda captures its own container; if a type appeared twice, the later
                    // container's listener would replace the earlier one.
                    binding.gameLiveCasino.setOnClickListener(v -> showViewMoreGPContainer(obj));
                } else if (obj.getGpType().getId() == KZGamePlatformType.GAME.getId()) {
                    binding.gameSlots.setOnClickListener(v -> showViewMoreGPContainer(obj));
                } else if (obj.getGpType().getId() == KZGamePlatformType.CHESS.getId()) {
                    binding.gamePoker.setOnClickListener(v -> showViewMoreGPContainer(obj));
                } else if (obj.getGpType().getId() == KZGamePlatformType.SPORT.getId()) {
                    binding.gameBetfairSport.setOnClickListener(v -> showViewMoreGPContainer(obj));
                    binding.gameFun88Sport.setOnClickListener(v -> showViewMoreGPContainer(obj));
                }
            }

        }
        //display visit point
        binding.gameLiveCasino.setVisibility(View.VISIBLE);
        // These visibilities are set every time, overriding the layout; the poker policy row is
        // hidden even though a listener is still attached below.
        binding.gameSlots.setVisibility(View.VISIBLE);
        binding.gameBetfairSport.setVisibility(View.VISIBLE);
        binding.gameFun88Sport.setVisibility(View.VISIBLE);
        binding.aboutUsAppIntroText.setVisibility(View.VISIBLE);
        binding.sponsorShips.setVisibility(View.VISIBLE);
        binding.navigateContainerDivider.setVisibility(View.VISIBLE);
        binding.responsibilityContainer.setVisibility(View.VISIBLE);
        binding.navigateContainer.setVisibility(View.VISIBLE);
        binding.pokerPolicyContainer.setVisibility(View.GONE);
        // Puts the title and page URL on the shared intent as extras before opening the general
        // web view.
        binding.pokerPolicyContainer.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", getString(R.string.faq_privacy_policy));
            bundle.putString("url", "http://help-site.example/help/RPrivacyPolicy.php");
            intent.putExtras(bundle);
            intentToNextClass(GeneralWebViewActivity.class);
        });
    }

    /**
     * Wires the promotions link and the app download link.
     */
    private void setupOthersNavigation() {

        binding.footerPromotions.setOnClickListener(v -> intentToNextClass(PromotionListActivity.class));

        binding.downloadIn1App.setOnClickListener(v -> redirectToDownloadAppPage());

    }

    /**
     * Opens the FAQ detail screen for one entry with its title resource, web config and the
     * section title to expand, setting class and extras on the shared intent field rather than a
     * new Intent.
     */
    private void navigateToFAQ(FaqsActivity.FAQs tnc, String expandTitle) {
        intent.setClass(this, FaqDetailActivity.class);
        intent.putExtra("EXTRA_TITLE", tnc.getStringRes());
        intent.putExtra("EXTRA_CONTENT", tnc.getWebConfig());
        intent.putExtra("EXTRA_EXPAND_TITLE", expandTitle);
        startActivity(intent);
    }

    /**
     * The URL is a fixed social media base plus a handle from the site info, for example the
     * Telegram base followed by getWc308().
     */
    private void navigateToSocialMedia(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Each text link and its icon share a case; v4 has no icon counterpart.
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
        startActivity(Intent.createChooser(intent, "Open with"));
    }

    /**
     * Prefixes the relative page path with the domain of the current app flavor: "ni1" selects
     * DOMAIN_NI1, any other flavor DOMAIN_IN1. Title and full URL reach the web view as bundle
     * extras.
     */
    private void redirectToWebView(String url, String title) {

        String new_url = (Util.getAppFlavor().equals("ni1") ? API.DOMAIN_NI1.getUrl() + url : API.DOMAIN_IN1.getUrl() + url);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", new_url);
        intent.putExtras(bundle);
        intentToNextClass(GeneralWebViewActivity.class);
    }

    /**
     * Lays sponsor logos out in horizontal rows of four; existing children are removed first so a
     * repeated call does not add the logos twice.
     */
    private void loadSponsorshipLogo() {
        binding.sponsorshipLogo.removeAllViews();
        ArrayList<SponsorshipList.Sponsorship> list = SponsorshipList.newInstance().getSponsorshipList();
        // Number of full or partial rows, e.g. 10 logos gives ceil(2.5) = 3; one more layout than
        // this is created, so the row index below stays within the list.
        int course = (int) Math.ceil(list.size() / 4.0);
        ArrayList<SponsorShipLayout> courseLayout = new ArrayList<>();

        for (int i = 0; i <= course; i++) {
            courseLayout.add(new SponsorShipLayout(this));
        }

        // lowestIndex is the 1-based number of the current logo and highestIndex the number that
        // opens the next row: logos 1 to 4 go to row 0, logo 5 moves to row 1 and sets the
        // boundary to 9, logos 9 to 12 go to row 2, and so on.
        int lowestIndex = 1;
        int highestIndex = 5;

        int currentLayoutIndex = 0;
        for (SponsorshipList.Sponsorship sponsor : list) {

            LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Margins are 5 pixels times the truncated density, e.g. 10 px on each side at density
            // 2.
            lineParams.setMargins(5 * density, 5 * density, 5 * density, 5 * density);

            View singleSponsor = getLayoutInflater().inflate(R.layout.viewholder_main_bottom_sponsor, null, true);

            ImageView img = singleSponsor.findViewById(R.id.img);
            img.setImageResource(sponsor.getDrawable());
            img.setLayoutParams(lineParams);

            // Four logos per row; move on to the next row after every fourth one
            if (lowestIndex <= highestIndex) {
                if (lowestIndex == highestIndex) {
                    highestIndex += 4;
                    currentLayoutIndex++;
                    courseLayout.get(currentLayoutIndex).addView(img);
                } else {
                    courseLayout.get(currentLayoutIndex).addView(img);
                }
            }
            lowestIndex++;
        }

        // Rows are attached in list order, top to bottom.
        for (int k = 0; k < courseLayout.size(); k++) {
            binding.sponsorshipLogo.addView(courseLayout.get(k));
        }
    }

    /* ================================== Setup game platform items ================================ */


    private ArrayList<KZSerializable> getGamePlatformList(ArrayList<KZGamePlatformContainer> gameplatformcontainerlist) {
        // Collects the containers to show plus one activity container, which setupGameNavigation
        // skips because it is not a KZGamePlatformContainer.
        ArrayList<KZSerializable> itemList = new ArrayList<>();
        for (KZGamePlatformContainer container : gameplatformcontainerlist) {
            // The condition reduces to excluding by type alone: it is true only for containers
            // whose type is not FISHING, so every FISHING container is left out, empty or not.
            if (!((container.getGpType().getId() == KZGamePlatformType.FISHING.getId()) && container.getGamePlatformList().isEmpty() || container.getGpType().getId() == KZGamePlatformType.FISHING.getId())) {
                itemList.add(container);
            }
        }
        // Special handling activity container
        ArrayList<KZSerializable> activities = new ArrayList<>(ActivityInfo.asList(KZGameCache.Client.getStoredActivities(this)));
        // The activity container wraps the activities stored in the client cache and takes its
        // name from a string resource.
        KZActivityContainer activityContainer = new KZActivityContainer(activities);
        activityContainer.setActivityName(getString(R.string.activity_container_name));
        itemList.add(activityContainer);
        return itemList;
    }

    /**
     * Guests get the login dialog and go nowhere. A GAME container with platforms goes straight to
     * its first platform's game list; any other container, or an empty GAME one, opens the list in
     * view-more mode with the type ID and name.
     */
    public void showViewMoreGPContainer(KZGamePlatformContainer gpcontainer) {
        if (KZApplication.inGuestMode()) {
            Util.showRequestLoginDialog(getActivity());
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putInt("game_type_id", gpcontainer.getGpType().getId());

        if (gpcontainer.getGpType().getId() == KZGamePlatformType.GAME.getId() && !gpcontainer.getGamePlatformList().isEmpty()) {
            Playable playable = (Playable) gpcontainer.getGamePlatformList().get(0);
            toGameActivity(playable);
        } else {
            bundle.putString("game_direction_id", "view_more_game");
            bundle.putString("gameplatform_type_name", gpcontainer.getGpType().getName());

            intent.putExtras(bundle);
            intentToNextClass(GameListActivity.class);
        }
    }

    /**
     * Only a GamePlatform fills the bundle with its ID, type name and type ID; any other Playable
     * adds an empty bundle, so extras already on the shared intent stay as they are.
     */
    public void toGameActivity(Playable obj) {

        Bundle bundle = new Bundle();

        if (obj instanceof GamePlatform) {
            KZGamePlatform gamePlatform = new KZGamePlatform((GamePlatform) obj);

            bundle.putString("game_id", gamePlatform.getGpid());
            bundle.putString("game_direction_id", "");
            bundle.putString("gameplatform_type_name", gamePlatform.getGamePlatformType().getName());
            bundle.putInt("game_type_id", gamePlatform.getGamePlatformType().getId());
        }

        intent.putExtras(bundle);
        intentToNextClass(GameListActivity.class);
    }

    /**
     * Entry point of the play flow. It stops while the UI is blocked, sends guests to login except
     * for two platform IDs allowed in guest mode, sends one platform ID to a fixed web page, and
     * stops with an alert when the MG player check fails. A platform without open status reopens
     * this screen for that platform; an open one goes on to type routing.
     */
    public void doPlayGameProcess(Playable playable, boolean isDoPlay, boolean isPlaying) {

        if (isUIBlocking()) return;
        if (KZApplication.inGuestMode() && !(playable.getGpid().equals("201912240001") || playable.getGpid().equals("202004100001"))) {
            Util.showRequestLoginDialog(getActivity());
            return;
        }

        if (playable == null) return;

        // A child is replaced by its parent platform here, so the ID and open-status checks below
        // look at the platform.
        KZGamePlatform platform = (playable instanceof KZGamePlatformChild) ? new KZGamePlatform((((KZGamePlatformChild) playable).getGamePlatform())) : (KZGamePlatform) playable;

        if (platform.getGpid().equals("201907290001")) {
            redirectToWebViewWithoutDomainParent("https://download.game-provider.example/mobile-page/app?lang=en", "");
            return;
        }

        if (KZGameUtil.isInvalidMGPlayer(getActivity(), platform.getGpid())) {
            setCancelableAlertDialog(getString(R.string.util_hint), getString(R.string.main_fragment_game_mg_name_too_long), null);
            return;
        }

        boolean hasOpenStatus = new KZGamePlatform(platform).hasOpenStatus();

        if (!hasOpenStatus) {
            Bundle bundle = new Bundle();
            bundle.putString(EXTRA_GAME_ID, platform.getGpid());
            intent.putExtras(bundle);
            intentToNextClass(GameUnderMaintenanceActivity.class);
        } else {
            doPlayGameProcess(playable, platform, isDoPlay, isPlaying);
        }
    }

    /**
     * Chooses between launching and showing a game list. Already-playing requests and children
     * launch at once. For a platform, a match of isGP_9283948292831 launches; a non-custom typed
     * platform launches unless it is a GAME with any children, playables or groups, or a CHESS or
     * LOTTERY with children, which open the list; custom or untyped platforms open the list. Other
     * Playables do nothing.
     */
    public void doPlayGameProcess(Playable playable, KZGamePlatform gamePlatform, boolean isDoPlay, boolean isPlaying) {
        if (isPlaying) {
            doPlayGameProcess(playable, gamePlatform);
        } else if (playable instanceof KZGamePlatformChild) {
            doPlayGameProcess(playable, gamePlatform);
        } else {
            if (playable instanceof KZGamePlatform) {
                if (KZGameUtil.isGP_9283948292831(gamePlatform)) {
                    doPlayGameProcess(playable, gamePlatform);
                } else if (!gamePlatform.isCustom() && gamePlatform.getGamePlatformType() != null) {
                    if ((gamePlatform.getGamePlatformType() != null ? gamePlatform.getGamePlatformType().getId() : 0) == KZGamePlatformType.GAME.getId()) {
                        if (gamePlatform.getChildArrayList().isEmpty() && gamePlatform.getPlayableArrayList().isEmpty() && gamePlatform.getGroupArrayList().isEmpty()) {
                            doPlayGameProcess(playable, gamePlatform);
                        } else {
                            toGameActivity(gamePlatform);
                        }
                    } else if (gamePlatform.getGamePlatformType().getId() == KZGamePlatformType.CHESS.getId() || gamePlatform.getGamePlatformType().getId() == KZGamePlatformType.LOTTERY.getId()) {

                        if (!gamePlatform.getChildArrayList().isEmpty()) {
                            toGameActivity(gamePlatform);
                        } else {
                            doPlayGameProcess(playable, gamePlatform);
                        }
                    } else {
                        doPlayGameProcess(playable, gamePlatform);
                    }
                } else {
                    toGameActivity(gamePlatform);
                }
            }
        }
    }

    /**
     * Logged-in members first recycle balances through the presenter, whose callbacks continue to
     * doPlayH5GameProcess; guests go straight there.
     */
    public void doPlayGameProcess(Playable playable, KZGamePlatform platform) {
        if (!KZApplication.inGuestMode()) {
            oneClickRecycling(playable, platform);
        } else {
            doPlayH5GameProcess(playable, platform);
        }
    }

    /**
     * Returns without recycling while the UI is blocked, so no game is launched in that case.
     */
    private void oneClickRecycling(Playable playable, KZGamePlatform platform) {
        if (isUIBlocking()) return;
        getmPresenter().oneClickRecyclingRx(this, playable, platform);
    }

    /**
     * A null platform ends loading and stops; otherwise the loading view is shown once. One
     * platform ID opens its stored URL in the game web view directly; the two guest-allowed IDs
     * call the enter-game API with the flag true when in guest mode, and every other case calls it
     * with false. The presenter returns the URL to getKZSdkEnterGameApiResponse.
     */
    public void doPlayH5GameProcess(Playable playable, KZGamePlatform platform) {
        if (platform == null) {
            onFinishLoading();
            return;
        }
        if (!isLoading()) onLoading();

        if (platform.getGpid().equals("201907290001")) {
            toGameWebview(platform.getDisplayName(Locale.ENGLISH), platform.getGpid(), platform.getUrl());
        } else if (KZApplication.inGuestMode() && (playable.getGpid().equals("201912240001") || playable.getGpid().equals("202004100001"))) {
            this.getmPresenter().callKZSdkEnterGameApi(this, playable, platform, true, "");
        } else {
            this.getmPresenter().callKZSdkEnterGameApi(this, playable, platform, false, "");
        }
    }

    private void toGameWebview(String gameTitle, String gameId, String gameUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("title", gameTitle.toUpperCase());
        bundle.putString("game_id", gameId);
        bundle.putString("url", gameUrl);
        intent.putExtras(bundle);
        intentToNextClass(GameWebViewActivity.class);
    }

    /**
     * True only when the stored language preference is exactly "en"; any other value selects the
     * Chinese names.
     */
    private boolean isEnglish() {
        return KZGameCache.AppPreference.getLanguagePref(this).equals("en");
    }

    /**
     * Receives the game URL. Title and ID come from the platform for a GamePlatform, otherwise
     * from the child, in English or Chinese by the language preference. Two IDs open in the system
     * browser and the rest in the game web view; loading ends in both cases.
     */
    @Override
    public void getKZSdkEnterGameApiResponse(String gameUrl, Playable obj, KZGamePlatform gamePlatform) {
        String gameTitlw;
        String gpid;

        Timber.d("gameUrl = " + gameUrl);
        if (obj instanceof GamePlatform) {
            gamePlatform = new KZGamePlatform(gamePlatform);
            gameTitlw = gamePlatform.getDisplayName(isEnglish() ? Locale.ENGLISH : Locale.CHINESE);
            gpid = gamePlatform.getGpid();
        } else {
            KZGamePlatformChild gamePlatformChild = new KZGamePlatformChild((GamePlatformChild) obj);

            gameTitlw = isEnglish() ? gamePlatformChild.getChildEnName() : gamePlatformChild.getChildName();
            gpid = gamePlatformChild.getGpChildId();
        }

        if (gpid.equals("61005672349801") || gpid.equals("188703466402401")) {
            toOsBrowser(gameUrl);
        } else {
            toGameWebview(gameTitlw, gpid, gameUrl);
        }

        onFinishLoading();
    }

    /**
     * Hands the URL to the system with a plain view intent, without a chooser.
     */
    private void toOsBrowser(String gameUrl) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(gameUrl));
        startActivity(browserIntent);
    }

    //==== start one click recycling ==================================================
    @Override
    public void oneClickRecyclingResponse(Boolean isSucess) {
        // Whatever the recycling result, the member info is requested again so the stored copy is
        // refreshed.
        requestAccountInfo();
    }

    private void requestAccountInfo() {
        getmPresenter().callKZSdkMemberInfoApi(this);
    }

    @Override
    public void getMemberInfoRxResponse(MemberInfo info) {
        // Stores the fetched member info on the application's main page info.
        KZApplication.getMainPageInfo().setMemberInfo(info);
    }

    @Override
    public void oneClickRecyclingThrowable(Throwable throwable, Playable playable, KZGamePlatform platform) {
        // A recycling failure is only logged; the game launch still goes ahead.
        throwable.printStackTrace();
        doPlayH5GameProcess(playable, platform);
    }

    @Override
    public void oneClickRecyclingFinish(Playable playable, KZGamePlatform platform) {
        // 17 is the value of Gravity.CENTER, so the success toast is centered; the launch then
        // continues as it does after a failure.
        setToast(getString(R.string.account_fragment_retrieve_success), Boolean.valueOf(true), Integer.valueOf(17));
        doPlayH5GameProcess(playable, platform);
    }
    //==== end one click recycling ===================================================

    class SponsorShipLayout extends LinearLayout {

        /**
         * One row of sponsor logos: horizontal, full width, content height, with the logos
         * centered.
         */
        SponsorShipLayout(Context context) {
            super(context);
            getLayout();
        }

        private void getLayout() {
            this.setOrientation(LinearLayout.HORIZONTAL);
            setLayoutParams(getLayoutParam());
            setGravity(Gravity.CENTER);
        }

        private LinearLayout.LayoutParams getLayoutParam() {
            return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
