/*
 * Shows the landing screen for a newly registered player: a deposit button, a back-home button, a
 * header with the site name and logo, and a footer of links to FAQs, web pages, social media, game
 * lists and sponsorship logos. findViewByID sets the layout, builds the ViewBinding, then wires
 * each section in turn, and every later step relies on the layout already being set. Most
 * navigation merges extras into the activity's shared intent and then calls intentToNextClass.
 * Deposits go through the presenter, which calls back getDepositOptionRxResponse with the fetched
 * options. Guest users get a login dialog instead of deposit or game screens.
 */
package com.obraro.obraro.ui.ThankYouNewPlayer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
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
import com.obraro.obraro.object.SiteInfo;
import com.obraro.obraro.object.SponsorshipList;
import com.obraro.obraro.object.game.KZGameCache;
import com.obraro.obraro.object.game.KZGamePlatform;
import com.obraro.obraro.object.game.KZGamePlatformContainer;
import com.obraro.obraro.object.game.KZGamePlatformType;
import com.obraro.obraro.object.game.KZSerializable;
import com.obraro.obraro.ui.AboutUs.AboutUsActivity;
import com.obraro.obraro.ui.DepositPayment.DepositPaymentActivity;
import com.obraro.obraro.ui.GameList.GameListActivity;
import com.obraro.obraro.ui.IplPage.IplPageActivity;
import com.obraro.obraro.ui.Main.MainActivity;
import com.obraro.obraro.ui.PromotionListActivity;
import com.obraro.obraro.ui.UserDirectory.UserDirectoryActivity;
import com.obraro.obraro.ui.custom.GifImageView;
import com.obraro.obraro.ui.faqs.FaqDetailActivity;
import com.obraro.obraro.ui.faqs.FaqsActivity;
import com.obraro.obraro.ui.webviewbased.GeneralWebViewActivity;
import com.obraro.obraro.util.Util;
import com.renvara.entity.deposit.DepositOption;
import com.renvara.entity.gameplatform.GamePlatform;
import com.renvara.entity.gameplatform.Playable;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;

public class ThankYouNewPlayerActivity extends AbsActivity<ThankYouNewPlayerPresenter> implements ThankYouNewPlayerContract.View {

    /**
     * Holds every view reference used here; it is created in findViewByID, so the setup and click
     * handlers depend on that method having run first.
     */
    private ViewBinding binding;
    /**
     * Screen density cast to an int, so a fractional density such as 2.75 becomes 2; it only
     * scales the sponsorship logo margins.
     */
    private int density;

    @Override
    protected void findViewByID() {
        // The layout must be set before ViewBinding is built, because the binding's field
        // initializers look up their views in it.
        setContentView(R.layout.activity_thank_you_new_player);
        binding = new ViewBinding(this);
        binding.invisibleSpace.setVisibility(View.GONE);
        density = (int) getResources().getDisplayMetrics().density;

        binding.thankYouPageDepositBtn.setOnClickListener(v -> intentToDeposit());

        // Each setup step reads views from binding, so these calls must stay after its creation.
        this.setupActionBar();
        this.setupFaqNavigation();
        this.setupGameNavigation();
        this.setupOthersNavigation();

        this.loadSponsorshipLogo();
    }

    private void setupActionBar() {
        SiteInfo siteInfo = KZApplication.getSiteInfo();

        // ViewBinding gives these four fields no initializer, so they are looked up here before
        // any listener is attached to them.
        binding.thankYouPageIcon = findViewById(R.id.thankYouPageIcon);
        binding.thankYouPageTitle = findViewById(R.id.thankYouPageTitle);
        binding.thankYouPageUserDirectory = findViewById(R.id.thankYouPageUserDirectory);
        binding.thankYouPageIplPageBtn = findViewById(R.id.thankYouPageIplPageBtn);

        // When there is no site info, the title is left blank instead of reading a name.
        binding.thankYouPageTitle.setText(siteInfo != null ? KZApplication.getSiteInfo().getSiteName() : "");
        binding.thankYouPageUserDirectory.setOnClickListener(v -> intentToNextClass(UserDirectoryActivity.class));
        // The icon and the back-home button both route to MainActivity through
        // intentToNextClassAndFinishAndClear.
        binding.thankYouPageIcon.setOnClickListener(v -> intentToNextClassAndFinishAndClear(MainActivity.class));
        binding.thankYouPageBackHomeBtn.setOnClickListener(v -> intentToNextClassAndFinishAndClear(MainActivity.class));

        binding.thankYouPageIplPageBtn.setOnClickListener( v -> intentToNextClass(IplPageActivity.class));

        // The remote logo is loaded only for sites whose id is not "kz" and only when site info
        // exists. Otherwise the icon keeps the image from the layout.
        if (!KZApplication.getClientInfo().getSiteId().equals("kz") && siteInfo != null) {
            String iconUrl = siteInfo.getSiteLogoSimple();
            ImageLoader.getInstance().displayImage(iconUrl, binding.thankYouPageIcon, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    // A failed load is retried once through a call with no listener, so a second
                    // failure triggers no further retries.
                    ImageLoader.getInstance().displayImage(iconUrl, binding.thankYouPageIcon);
                }
            });
        }
    }

    @Override
    public ThankYouNewPlayerPresenter createPresenter() {
        return new ThankYouNewPlayerPresenter();
    }

    /**
     * Guards run in order: a blocked UI ignores the tap, guests see a login dialog, and only
     * signed-in users reach the presenter. The presenter's result arrives in
     * getDepositOptionRxResponse.
     */
    public void intentToDeposit() {
        if (isUIBlocking())
            return;

        if (KZApplication.inGuestMode()) {
            Util.showRequestLoginDialog(getActivity());
            return;
        }

        getmPresenter().callKZSdkDepositOptionApi(this);
    }

    @Override
    public void getDepositOptionRxResponse(DepositOption depositOption) {
        // An option with no payment groups shows a toast and stays on this screen instead of
        // opening the payment page.
        if (depositOption.getPaymentGroupList().isEmpty()) {
            setToast(getString(R.string.deposit_option_empty_message), false);
            return;
        }

        Bundle bundle = new Bundle();
        // The options go in as a Parcelable under EXTRA_DEPOSIT_OPTION and are merged into the
        // shared intent before DepositPaymentActivity is opened.
        bundle.putParcelable("EXTRA_DEPOSIT_OPTION", depositOption);
        intent.putExtras(bundle);
        intentToNextClass(DepositPaymentActivity.class);
    }

    @Override
    protected void setAppTheme() {
        this.setTheme(R.style.AppTheme_T1_NoActionBar);
    }

    /**
     * Field initializers run only after the super constructor returns, so each findViewById below
     * is evaluated once the activity has been passed to AbsViewBindings. The four header fields
     * declared first have no initializer and are filled by setupActionBar. mainPageGuest is not
     * assigned anywhere in this class.
     */
    class ViewBinding extends AbsViewBindings<ThankYouNewPlayerActivity> {

        ImageView thankYouPageIcon, thankYouPageUserDirectory, mainPageGuest;
        TextView thankYouPageTitle;

        GifImageView thankYouPageIplPageBtn;

        ViewBinding(ThankYouNewPlayerActivity activity) {
            super(activity);
        }

        LinearLayout invisibleSpace = findViewById(R.id.invisibleSpace);

        // ROW 1
        LinearLayout sponsorContainer = findViewById(R.id.sponsorContainer);
        TextView iplPage = findViewById(R.id.iplPage);
        TextView aboutFun88 = findViewById(R.id.aboutFun88);
        TextView sponsorShips = findViewById(R.id.sponsorShips);
        TextView affiliateInfo = findViewById(R.id.affiliateInfo);
        TextView blogInfo = findViewById(R.id.blogInfo);

        // ROW 2
        LinearLayout ruleAndRegulation = findViewById(R.id.ruleAndRegulation);
        TextView responsibleGaming = findViewById(R.id.responsibleGaming);
        TextView privacyNPolicies = findViewById(R.id.privacyNPolicies);
        TextView tncInfo = findViewById(R.id.tncInfo);

        // ROW 3
        LinearLayout sponsorshipLogo = findViewById(R.id.sponsorshipLogo);
        /**
         * v1 to v6 are text links for the social channels. navigateToSocialMedia maps each id to a
         * network, and v4 is the only one with no icon counterpart.
         */
        TextView v1 = findViewById(R.id.v1);
        TextView v2 = findViewById(R.id.v2);
        TextView v3 = findViewById(R.id.v3);
        TextView v4 = findViewById(R.id.v4);
        TextView v5 = findViewById(R.id.v5);
        TextView v6 = findViewById(R.id.v6);

        // ROW 4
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


        // ROW 5
        TextView aboutUsAppIntroText = findViewById(R.id.aboutUsAppIntroText);
        ImageView socialMediaTelegram = findViewById(R.id.socialMediaTelegram);
        ImageView socialMediaWhatsapp = findViewById(R.id.socialMediaWhatsapp);
        ImageView socialMediaFacebook = findViewById(R.id.socialMediaFacebook);
        ImageView socialMediaInstagram = findViewById(R.id.socialMediaInstagram);
        ImageView socialMediaTwitter = findViewById(R.id.socialMediaTwitter);

        TextView thankYouPageDepositBtn = findViewById(R.id.thankYouPageDepositBtn);
        TextView thankYouPageBackHomeBtn = findViewById(R.id.thankYouPageBackHomeBtn);
    }

    /**
     * Wires the footer text links to FAQ pages, in-app screens and web views, and sends all eleven
     * social views to one handler that switches on the view id.
     */
    private void setupFaqNavigation(){
        binding.iplPage.setOnClickListener(v -> intentToNextClass(IplPageActivity.class));
        binding.aboutFun88.setOnClickListener(v -> intentToNextClass(AboutUsActivity.class));
        binding.blogInfo.setOnClickListener(v -> redirectToWebViewWithoutDomainParent(API.BLOG.getUrl(), getString(R.string.bottom_blog_title).toUpperCase()));
        binding.affiliateInfo.setOnClickListener(v -> redirectToWebView(API.AFFILIATE.getUrl(), getString(R.string.mainpage_bottom_affiliate_title).toUpperCase()));
        binding.contactUs.setOnClickListener(v -> navigateToFAQ(FaqsActivity.FAQs.CONTACT_US, getString(R.string.faq_contact_us)));
        binding.ruleAndRegulation.setOnClickListener(v -> navigateToFAQ(FaqsActivity.FAQs.TNC,getString(R.string.mainpage_bottom_rr_title)));
        // These three pass an empty expand title, while contact us and the rules link pass a
        // resource string.
        binding.responsibleGaming.setOnClickListener(v -> navigateToFAQ(FaqsActivity.FAQs.RESPONSIBLE_GAMING, ""));
        binding.privacyNPolicies.setOnClickListener( v-> navigateToFAQ(FaqsActivity.FAQs.PRIVACY_POLICY, ""));
        binding.tncInfo.setOnClickListener(v -> navigateToFAQ(FaqsActivity.FAQs.TNC, ""));
        binding.sponsorShips.setOnClickListener(v -> redirectToWebView(API.SPONSORSHIP.getUrl(), getString(R.string.maintab_sponsorship).toUpperCase()) );
        binding.faqInfo.setOnClickListener(v -> intentToNextClass(FaqsActivity.class));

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

    private void redirectToDownloadAppPage(){
        // A chooser lets the user pick which app opens the download page.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-download.example/"));
        startActivity(Intent.createChooser(browserIntent, "Open with"));
    }

    private void setupGameNavigation(){
        // The container list passes through getGamePlatformList, which drops fishing and appends
        // an activity container, before any game link gets its listener.
        ArrayList<KZGamePlatformContainer> containerList = loadGamePlatformContainerList();
        ArrayList<KZSerializable> itemList = getGamePlatformList(containerList);
        for (int i=0; i<itemList.size(); i++){
            KZSerializable item = itemList.get(i);
            if (item instanceof KZGamePlatformContainer) {
                KZGamePlatformContainer container = (KZGamePlatformContainer) item;
                // Containers are matched by type id. A later container of the same type replaces
                // the earlier listener. A type with no container leaves its view without a
                // listener, though the view is still made visible below.
                if (container.getGpType().getId() == KZGamePlatformType.LIVE.getId()){
                    binding.gameLiveCasino.setOnClickListener(v -> showViewMoreGPContainer(container));
                }else if (container.getGpType().getId() == KZGamePlatformType.GAME.getId()){
                    binding.gameSlots.setOnClickListener(v -> showViewMoreGPContainer(container));
                }else if (container.getGpType().getId() == KZGamePlatformType.CHESS.getId()){
                    binding.gamePoker.setOnClickListener(v -> showViewMoreGPContainer(container));
                }else if (container.getGpType().getId() == KZGamePlatformType.SPORT.getId()){
                    // Both sport entries open the same sport container.
                    binding.gameBetfairSport.setOnClickListener(v -> showViewMoreGPContainer(container));
                    binding.gameFun88Sport.setOnClickListener(v -> showViewMoreGPContainer(container));
                }
            }
        }
        binding.gameLiveCasino.setVisibility(View.VISIBLE);
        binding.gameSlots.setVisibility(View.VISIBLE);

        binding.gameFun88Sport.setVisibility(View.VISIBLE);
        binding.gameBetfairSport.setVisibility(View.VISIBLE);

        binding.aboutUsAppIntroText.setVisibility(View.VISIBLE);
        binding.sponsorShips.setVisibility(View.VISIBLE);

        binding.navigateContainerDivider.setVisibility(View.VISIBLE);
        binding.responsibilityContainer.setVisibility(View.VISIBLE);
        binding.navigateContainer.setVisibility(View.VISIBLE);

        // The policy container is hidden, yet it still gets a listener that opens the privacy
        // policy in GeneralWebViewActivity with title and url extras.
        binding.pokerPolicyContainer.setVisibility(View.GONE);
        binding.pokerPolicyContainer.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", getString(R.string.faq_privacy_policy));
            bundle.putString("url", "http://help-portal.example/help/RPrivacyPolicy.php");
            this.intent.putExtras(bundle);
            intentToNextClass(GeneralWebViewActivity.class);
        });

    }

    private void setupOthersNavigation(){
        binding.footerPromotions.setOnClickListener(v -> intentToNextClass(PromotionListActivity.class));
        binding.downloadIn1App.setOnClickListener(v -> redirectToDownloadAppPage());
    }

    private void navigateToFAQ(FaqsActivity.FAQs faq, String expandTitle){
        // Unlike the other helpers, this sets the target class on the shared intent and starts
        // FaqDetailActivity directly. The title extra is the FAQ's string resource id and the
        // content extra is its web config.
        intent.setClass(ThankYouNewPlayerActivity.this, FaqDetailActivity.class);
        intent.putExtra("EXTRA_TITLE", faq.getStringRes());
        intent.putExtra("EXTRA_CONTENT", faq.getWebConfig());
        intent.putExtra("EXTRA_EXPAND_TITLE", expandTitle);
        startActivity(intent);
    }

    private void navigateToSocialMedia(View v){
        // Without site info there is no handle to append, so the tap is ignored.
        if (KZApplication.getSiteInfo() == null)
            return;
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        // Each text link shares a case with its icon. The site's handle for that network is
        // appended to the network's base URL, so a Telegram handle goes straight after the t.me
        // path.
        switch (v.getId()){

            case R.id.v1:
            case R.id.socialMediaTelegram:
                browserIntent.setData(Uri.parse("https://t.me/" + KZApplication.getSiteInfo().getWc308()));
                break;

            case R.id.v2:
            case R.id.socialMediaWhatsapp:
                browserIntent.setData(Uri.parse("https://wa.me/" + KZApplication.getSiteInfo().getWc309()));
                break;

            case R.id.v3:
            case R.id.socialMediaFacebook:
                browserIntent.setData(Uri.parse("https://www.facebook.com/" + KZApplication.getSiteInfo().getWc311()));
                break;

            case R.id.v4:
                browserIntent.setData(Uri.parse("https://www.youtube.com/channel/" + KZApplication.getSiteInfo().getWc312()));
                break;

            case R.id.v5:
            case R.id.socialMediaInstagram:
                browserIntent.setData(Uri.parse("https://www.instagram.com/" + KZApplication.getSiteInfo().getWc313()));
                break;

            case R.id.v6:
            case R.id.socialMediaTwitter:
                browserIntent.setData(Uri.parse("https://twitter.com/" + KZApplication.getSiteInfo().getWc314()));
                break;
        }

        // The chooser lets the user pick a browser or app for the profile link.
        startActivity(Intent.createChooser(browserIntent, "Open with"));
    }


    private void redirectToWebView(String url, String title){
        String ni_1 = API.DOMAIN_NI1.getUrl();
        String in_1 = API.DOMAIN_IN1.getUrl();
        // The flavor "ni1" selects the NI1 domain and every other flavor uses IN1. The passed url
        // is appended directly, so it must be a path that fits after the domain.
        String domain = Util.getAppFlavor().equals("ni1") ? ni_1 : in_1;

        String link = domain + url;
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", link);
        this.intent.putExtras(bundle);
        intentToNextClass(GeneralWebViewActivity.class);
    }

    private void loadSponsorshipLogo(){
        // Clearing first makes a repeated call replace the rows instead of adding duplicates.
        binding.sponsorshipLogo.removeAllViews();
        ArrayList<SponsorshipList.Sponsorship> mList = SponsorshipList.newInstance().getSponsorshipList();
        // The number of rows is the logo count divided by four, rounded up; 10 logos give
        // ceil(2.5) = 3.
        int pagesRequired = (int) Math.ceil(mList.size()/4.0);
        int totalPages = pagesRequired;
        int rowIndex = 0;
        int index = 1;
        ArrayList<SponsorShipLayout> pagesList = new ArrayList<>();
        // The loop runs totalPages + 1 times, which gives one layout more than the rows that get
        // filled. With 10 logos, 4 layouts are built: rows 0 to 2 get 4, 4 and 2 logos, and the
        // last layout stays empty.
        for (int i = 0; i <= totalPages; i++) {
            pagesList.add(new SponsorShipLayout(this));
        }
        // four logos per row; each checkpoint starts the next row
        int checkpoint = 5;
        // Trace: indexes 1 to 4 go to row 0. At index 5 the checkpoint becomes 9 and rowIndex
        // becomes 1, so indexes 5 to 8 fill row 1, and index 9 starts row 2. The checkpoint always
        // stays ahead of the index, so every logo is placed.
        for (SponsorshipList.Sponsorship sponsorship : mList) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // The margin is 5 on each side times the truncated density; a density of 3 gives 15
            // pixels.
            params.setMargins(5 * density, 5 * density, 5 * density, 5 * density);
            // Only the ImageView taken from the inflated holder is added to a row; the inflated
            // root itself is never attached.
            View itemView = getLayoutInflater().inflate(R.layout.viewholder_main_bottom_sponsor, null, true);
            ImageView mImg = itemView.findViewById(R.id.img);
            mImg.setImageResource(sponsorship.getDrawable());
            mImg.setLayoutParams(params);
            if (index <= checkpoint) {
                if (index == checkpoint) {
                    checkpoint += 4;
                    rowIndex++;
                    pagesList.get(rowIndex).addView(mImg);
                } else {
                    pagesList.get(rowIndex).addView(mImg);
                }
            }
            index++;
        }
        for (int i = 0; i < pagesList.size(); i++) {
            binding.sponsorshipLogo.addView(pagesList.get(i));
        }
    }

    private ArrayList<KZSerializable> getGamePlatformList(ArrayList<KZGamePlatformContainer> dataList) {
        ArrayList<KZSerializable> itemList = new ArrayList<>();

        for (KZGamePlatformContainer container : dataList) {
            // Both sides of the || test the fishing id, so every fishing container is skipped
            // whether or not its platform list is empty.
            if (container.getGpType().getId() == KZGamePlatformType.FISHING.getId() &&
                    container.getGamePlatformList().isEmpty() ||
                    container.getGpType().getId() == KZGamePlatformType.FISHING.getId()) {
                // SKIP ADDING FISHING
            } else {
                itemList.add(container);
            }
        }

        // Stored activities are wrapped into one container, named from a string resource and
        // always appended last.
        ArrayList<ActivityInfo> activityInfoList = new ArrayList<>(ActivityInfo.asList(KZGameCache.Client.getStoredActivities(this)));
        KZActivityContainer activityContainer = new KZActivityContainer(activityInfoList);
        activityContainer.setActivityName(getString(R.string.activity_container_name));
        itemList.add(activityContainer);

        return itemList;
    }

    public void showViewMoreGPContainer(KZGamePlatformContainer mContainer) {
        if (KZApplication.inGuestMode()) {
            Util.showRequestLoginDialog(getActivity());
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putInt("game_type_id", mContainer.getGpType().getId());

        // A slots container with at least one platform goes straight to its first platform through
        // toGameActivity, which builds its own bundle. All other cases, including an empty slots
        // container, open the game list in view-more mode with the type id and name.
        if (mContainer.getGpType().getId() == KZGamePlatformType.GAME.getId()
                && !mContainer.getGamePlatformList().isEmpty()) {
            Playable gp = mContainer.getGamePlatformList().get(0);
            toGameActivity(gp);
        } else {
            bundle.putString("game_direction_id", "view_more_game");
            bundle.putString("gameplatform_type_name", mContainer.getGpType().getName());
            intent.putExtras(bundle);
            intentToNextClass(GameListActivity.class);
        }
    }

    public void toGameActivity(Playable playable) {
        Bundle bundle = new Bundle();

        // Only a GamePlatform fills the bundle; any other Playable still opens GameListActivity,
        // but with no game extras. An empty game_direction_id separates this path from the
        // "view_more_game" path.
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

    /**
     * One horizontal, centered, full-width row that loadSponsorshipLogo fills with up to four logo
     * images.
     */
    class SponsorShipLayout extends LinearLayout {
        SponsorShipLayout(Context context) {
            super(context);
            getLayout();
        }

        private void getLayout() {
            setOrientation(LinearLayout.HORIZONTAL);
            setLayoutParams(getLayoutParam());
            setGravity(Gravity.CENTER);
        }

        private LayoutParams getLayoutParam() {
            return new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
        }
    }
}
