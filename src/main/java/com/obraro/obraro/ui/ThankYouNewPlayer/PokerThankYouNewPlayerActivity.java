/*
 * Builds a navigation page for new poker players: links to the FAQs, web pages, social media, game
 * categories, promotions, an app download and a grid of sponsorship logos. findViewByID sets the
 * layout first, then creates the ViewBinding and wires every click target. Most destinations put
 * extras on the inherited intent field and then call intentToNextClass. The deposit flow is
 * asynchronous: intentToDeposit asks the presenter for deposit options, and the presenter answers
 * through getDepositOptionRxResponse. Game category buttons are bound to platform containers
 * loaded through loadGamePlatformContainerList and filtered by getGamePlatformList.
 */
package com.obraro.obraro.ui.ThankYouNewPlayer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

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
import com.obraro.obraro.object.game.KZGamePlatformContainer;
import com.obraro.obraro.object.game.KZGamePlatformType;
import com.obraro.obraro.object.game.KZSerializable;
import com.obraro.obraro.ui.AboutUs.AboutUsActivity;
import com.obraro.obraro.ui.DepositPayment.DepositPaymentActivity;
import com.obraro.obraro.ui.GameList.GameListActivity;
import com.obraro.obraro.ui.IplPage.IplPageActivity;
import com.obraro.obraro.ui.PromotionListActivity;
import com.obraro.obraro.ui.faqs.FaqDetailActivity;
import com.obraro.obraro.ui.faqs.FaqsActivity;
import com.obraro.obraro.ui.webviewbased.GeneralWebViewActivity;
import com.obraro.obraro.util.Util;
import com.renvara.entity.deposit.DepositOption;
import com.renvara.entity.gameplatform.GamePlatform;
import com.renvara.entity.gameplatform.Playable;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the contract's View, so the presenter from createPresenter reports deposit options back
 * into this activity.
 */
public class PokerThankYouNewPlayerActivity extends AbsActivity<ThankYouNewPlayerPresenter>
        implements ThankYouNewPlayerContract.View {

    private ViewBinding binding;
    /**
     * Scale factor truncated to a whole number, used only for the sponsorship logo margins; a
     * density of 2.75 becomes 2, giving 10 px margins.
     */
    private int density;

    /**
     * Order matters: the layout must be set before ViewBinding is built, because its field
     * initializers look up views as the object is constructed.
     */
    @Override
    protected void findViewByID() {
        setContentView(R.layout.activity_poker_thank_you_new_player);
        binding = new ViewBinding(this);
        binding.invisibleSpace.setVisibility(View.GONE);

        // The int cast drops the fraction, so screens below 1.0 density give 0 and no logo
        // margins.
        density = (int) (getResources().getDisplayMetrics().density);

        setupFaqNavigation();
        setupGameNavigation();
        setupOthersNavigation();
        loadSponsorshipLogo();
    }

    /**
     * Sets a custom action bar with the deposit button wired to intentToDeposit, but the button
     * stays GONE here, so the deposit flow is not reachable from this header.
     */
    @Override
    public void defaultStylingActionBar() {
        View headerView = getLayoutInflater().inflate(R.layout.menu_login_poker_activity, null);
        TextView loginPokerPageSwitchBtn = (TextView) headerView.findViewById(R.id.loginPokerPageSwitchBtn);
        loginPokerPageSwitchBtn.setText(getString(R.string.thank_you_poker_btn_text_deposit));
        loginPokerPageSwitchBtn.setOnClickListener(v -> intentToDeposit());
        loginPokerPageSwitchBtn.setVisibility(View.GONE);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(headerView);
        }
    }

    @Override
    public ThankYouNewPlayerPresenter createPresenter() {
        return new ThankYouNewPlayerPresenter();
    }

    /**
     * Ignores taps while the UI is blocked, and asks guests to log in instead. Otherwise it only
     * starts the presenter's request; navigation happens later in getDepositOptionRxResponse.
     */
    public void intentToDeposit() {
        if (isUIBlocking()) return;

        if (KZApplication.inGuestMode()) {
            Util.showRequestLoginDialog(getActivity());
            return;
        } else {
            getmPresenter().callKZSdkDepositOptionApi(this);
        }
    }

    @Override
    public void getDepositOptionRxResponse(DepositOption depositOption) {
        // With no payment groups there is nothing to pay with, so the user gets a toast and stays
        // on this page.
        if (depositOption.getPaymentGroupList().isEmpty()) {
            setToast(getString(R.string.deposit_option_empty_message), false);
            return;
        }
        // The deposit option travels as a Parcelable under EXTRA_DEPOSIT_OPTION on the inherited
        // intent, which intentToNextClass is then called with.
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_DEPOSIT_OPTION", depositOption);
        intent.putExtras(bundle);
        intentToNextClass(DepositPaymentActivity.class);
    }

    /**
     * Wires the footer links. Some open native screens, some open web pages under the site domain,
     * and some open FAQ detail pages.
     */
    private void setupFaqNavigation() {
        binding.iplPage.setOnClickListener(view -> intentToNextClass(IplPageActivity.class));
        binding.aboutFun88.setOnClickListener(view -> intentToNextClass(AboutUsActivity.class));
        binding.affiliateInfo.setOnClickListener(view -> redirectToWebView(API.AFFILIATE.getUrl(), getString(R.string.mainpage_bottom_affiliate_title).toUpperCase()));
        binding.blogInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                redirectToWebViewWithoutDomainParent(API.BLOG.getUrl(), getString(R.string.bottom_blog_title).toUpperCase());
            }
        });
        binding.contactUs.setOnClickListener(view -> navigateToFAQ(FaqsActivity.FAQs.CONTACT_US, getString(R.string.faq_contact_us)));
        binding.ruleAndRegulation.setOnClickListener(view -> navigateToFAQ(FaqsActivity.FAQs.TNC, getString(R.string.mainpage_bottom_rr_title)));
        // An empty expand title is passed for these three FAQ entries, unlike contact us and
        // rules, which pass a localized heading.
        binding.responsibleGaming.setOnClickListener(view -> navigateToFAQ(FaqsActivity.FAQs.RESPONSIBLE_GAMING, ""));
        binding.privacyNPolicies.setOnClickListener(view -> navigateToFAQ(FaqsActivity.FAQs.PRIVACY_POLICY, ""));
        binding.tncInfo.setOnClickListener(view -> navigateToFAQ(FaqsActivity.FAQs.TNC, ""));
        binding.sponsorShips.setOnClickListener(view -> redirectToWebView(API.SPONSORSHIP.getUrl(), getString(R.string.maintab_sponsorship).toUpperCase()));
        binding.faqInfo.setOnClickListener(view -> intentToNextClass(FaqsActivity.class));

        // All eleven social icons share one handler, which picks the destination from the clicked
        // view's id.
        binding.v1.setOnClickListener(view -> navigateToSocialMedia(view));
        binding.v2.setOnClickListener(view -> navigateToSocialMedia(view));
        binding.v3.setOnClickListener(view -> navigateToSocialMedia(view));
        binding.v4.setOnClickListener(view -> navigateToSocialMedia(view));
        binding.v5.setOnClickListener(view -> navigateToSocialMedia(view));
        binding.v6.setOnClickListener(view -> navigateToSocialMedia(view));
        binding.socialMediaTelegram.setOnClickListener(view -> navigateToSocialMedia(view));
        binding.socialMediaWhatsapp.setOnClickListener(view -> navigateToSocialMedia(view));
        binding.socialMediaFacebook.setOnClickListener(view -> navigateToSocialMedia(view));
        binding.socialMediaInstagram.setOnClickListener(view -> navigateToSocialMedia(view));
        binding.socialMediaTwitter.setOnClickListener(view -> navigateToSocialMedia(view));
    }

    /**
     * Opens the download page in an external app through a chooser, so the user always picks the
     * handler.
     */
    private void redirectToDownloadAppPage() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://download-app.example/"));
        startActivity(Intent.createChooser(intent, "Open with"));
    }

    /**
     * Binds each game category button to the platform container of matching type. The containers
     * come from loadGamePlatformContainerList after getGamePlatformList has filtered them.
     */
    private void setupGameNavigation() {
        ArrayList<KZGamePlatformContainer> containerList = loadGamePlatformContainerList();
        // Entries from getGamePlatformList that are not KZGamePlatformContainer, such as the
        // appended activity container, fail the instanceof check below and bind nothing.
        ArrayList<KZSerializable> serializableContainerList = new ArrayList<>(getGamePlatformList(containerList));
        for (int i = 0; i < serializableContainerList.size(); i++) {
            if (serializableContainerList.get(i) instanceof KZGamePlatformContainer) {
                KZGamePlatformContainer gamePlatformContainer = (KZGamePlatformContainer) serializableContainerList.get(i);
                // Matching uses type ids. If two containers share a type, the later one replaces
                // the earlier listener, and a button with no matching container keeps no listener.
                if (gamePlatformContainer.getGpType().getId() == KZGamePlatformType.LIVE.getId()) {
                    binding.gameLiveCasino.setOnClickListener(view -> showViewMoreGPContainer(gamePlatformContainer));
                } else if (gamePlatformContainer.getGpType().getId() == KZGamePlatformType.GAME.getId()) {
                    binding.gameSlots.setOnClickListener(view -> showViewMoreGPContainer(gamePlatformContainer));
                } else if (gamePlatformContainer.getGpType().getId() == KZGamePlatformType.CHESS.getId()) {
                    binding.gamePoker.setOnClickListener(view -> showViewMoreGPContainer(gamePlatformContainer));
                } else if (gamePlatformContainer.getGpType().getId() == KZGamePlatformType.SPORT.getId()) {
                    // Both sport buttons open the same SPORT container.
                    binding.gameBetfairSport.setOnClickListener(view -> showViewMoreGPContainer(gamePlatformContainer));
                    binding.gameFun88Sport.setOnClickListener(view -> showViewMoreGPContainer(gamePlatformContainer));
                }
            }
        }

        // These views are made visible whether or not a container was bound to them above.
        binding.gameLiveCasino.setVisibility(View.VISIBLE);
        binding.gameSlots.setVisibility(View.VISIBLE);
        binding.gameBetfairSport.setVisibility(View.VISIBLE);
        binding.gameFun88Sport.setVisibility(View.VISIBLE);
        binding.aboutUsAppIntroText.setVisibility(View.VISIBLE);
        binding.sponsorShips.setVisibility(View.VISIBLE);
        binding.navigateContainerDivider.setVisibility(View.VISIBLE);
        binding.responsibilityContainer.setVisibility(View.VISIBLE);
        binding.navigateContainer.setVisibility(View.VISIBLE);
        // The poker policy container is hidden but still gets a listener, which opens the privacy
        // policy URL in the general web view with the localized privacy title.
        binding.pokerPolicyContainer.setVisibility(View.GONE);
        binding.pokerPolicyContainer.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", getString(R.string.faq_privacy_policy));
            bundle.putString("url", "http://policy-site.example/help/RPrivacyPolicy.php");
            intent.putExtras(bundle);
            intentToNextClass(GeneralWebViewActivity.class);
        });
    }

    private void setupOthersNavigation() {
        binding.footerPromotions.setOnClickListener(view -> intentToNextClass(PromotionListActivity.class));
        binding.downloadIn1App.setOnClickListener(view -> redirectToDownloadAppPage());
    }

    /**
     * Unlike the other destinations, this writes the class and extras straight onto the inherited
     * intent and calls startActivity itself, bypassing intentToNextClass.
     */
    private void navigateToFAQ(FaqsActivity.FAQs faq, String expandTitle) {
        intent.setClass(this, FaqDetailActivity.class);
        intent.putExtra("EXTRA_TITLE", faq.getStringRes());
        intent.putExtra("EXTRA_CONTENT", faq.getWebConfig());
        intent.putExtra("EXTRA_EXPAND_TITLE", expandTitle);
        startActivity(intent);
    }

    /**
     * Builds the profile URL by appending the site-info value for the service to that service's
     * base address, then lets the user choose an app.
     */
    private void navigateToSocialMedia(View view) {
        // This local intent hides the inherited field, so social links never carry extras left by
        // other navigation.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        switch (view.getId()) {
            case R.id.socialMediaTelegram:
                intent.setData(Uri.parse("https://t.me/" + KZApplication.getSiteInfo().getWc308()));
                break;
            case R.id.socialMediaWhatsapp:
                intent.setData(Uri.parse("https://wa.me/" + KZApplication.getSiteInfo().getWc309()));
                break;
            case R.id.socialMediaFacebook:
                intent.setData(Uri.parse("https://www.facebook.com/" + KZApplication.getSiteInfo().getWc311()));
                break;
            case R.id.socialMediaInstagram:
                intent.setData(Uri.parse("https://www.instagram.com/" + KZApplication.getSiteInfo().getWc313()));
                break;
            case R.id.socialMediaTwitter:
                intent.setData(Uri.parse("https://twitter.com/" + KZApplication.getSiteInfo().getWc314()));
                break;
            // The v1 to v6 buttons repeat the icon mappings in the order Telegram, WhatsApp,
            // Facebook, YouTube, Instagram, Twitter.
            case R.id.v1:
                intent.setData(Uri.parse("https://t.me/" + KZApplication.getSiteInfo().getWc308()));
                break;
            case R.id.v2:
                intent.setData(Uri.parse("https://wa.me/" + KZApplication.getSiteInfo().getWc309()));
                break;
            case R.id.v3:
                intent.setData(Uri.parse("https://www.facebook.com/" + KZApplication.getSiteInfo().getWc311()));
                break;
            // YouTube is reachable only through v4; no social-media icon maps to it.
            case R.id.v4:
                intent.setData(Uri.parse("https://www.youtube.com/channel/" + KZApplication.getSiteInfo().getWc312()));
                break;
            case R.id.v5:
                intent.setData(Uri.parse("https://www.instagram.com/" + KZApplication.getSiteInfo().getWc313()));
                break;
            case R.id.v6:
                intent.setData(Uri.parse("https://twitter.com/" + KZApplication.getSiteInfo().getWc314()));
                break;
        }
        // Every view wired to this handler matches a case, so the chooser always receives a URL.
        startActivity(Intent.createChooser(intent, "Open with"));
    }

    private void redirectToWebView(String targetURL, String title) {
        // The domain depends on the build flavor. For flavor "ni1" the URL is DOMAIN_NI1 followed
        // by the target path, and every other flavor uses DOMAIN_IN1.
        String url = (Util.getAppFlavor().equals("ni1") ? API.DOMAIN_NI1.getUrl() : API.DOMAIN_IN1.getUrl()) + targetURL;
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        intent.putExtras(bundle);
        intentToNextClass(GeneralWebViewActivity.class);
    }

    /**
     * Rebuilds the sponsorship grid from scratch. removeAllViews lets repeated calls avoid
     * duplicate rows.
     */
    private void loadSponsorshipLogo() {
        binding.sponsorshipLogo.removeAllViews();
        ArrayList<SponsorshipList.Sponsorship> sponsorshipList = SponsorshipList.newInstance().getSponsorshipList();
        // Rows needed for four logos per row: 10 logos gives ceil(2.5) = 3.
        int numberOfLinearLayoutNeeded = (int) Math.ceil(sponsorshipList.size() / 4.0);

        List<SponsorShipLayout> sponsorShipLayouts = new ArrayList<>();
        // The loop runs to numberOfLinearLayoutNeeded inclusive, creating one more row than
        // computed. With 10 logos that is 4 rows, and logos fill only the first three.
        for (int i = 0; i <= numberOfLinearLayoutNeeded; i++)
            sponsorShipLayouts.add(new SponsorShipLayout(this));

        // Logos are laid out four per row; every fourth logo after the first row starts a new row
        int index = 1;
        // divider marks the 1-based index that opens the next row: 5, then 9, then 13, each time
        // four later.
        int divider = 5;
        int layoutIndex = 0;
        for (SponsorshipList.Sponsorship sponsorship : sponsorshipList) {
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            param.setMargins(5 * density, 5 * density, 5 * density, 5 * density);
            View convertView = getLayoutInflater().inflate(R.layout.viewholder_main_bottom_sponsor, null, true);
            ImageView logo = convertView.findViewById(R.id.img);
            logo.setImageResource(sponsorship.getDrawable());
            logo.setLayoutParams(param);
            // index never exceeds divider, because divider advances by four as soon as they meet.
            // Logos 1-4 therefore go to row 0, logos 5-8 to row 1, and so on.
            if (index <= divider)
                if (index == divider) {
                    divider += 4;
                    layoutIndex++;
                    sponsorShipLayouts.get(layoutIndex).addView(logo);
                } else sponsorShipLayouts.get(layoutIndex).addView(logo);
            index++;
        }

        // Rows are attached in creation order, including any empty trailing row.
        for (int j = 0; j < sponsorShipLayouts.size(); j++)
            binding.sponsorshipLogo.addView(sponsorShipLayouts.get(j));
    }

    /**
     * Keeps the platform containers in input order, minus every FISHING container. It then always
     * appends one activity container built from the stored activities, so the result is never
     * empty.
     */
    private ArrayList<KZSerializable> getGamePlatformList(ArrayList<KZGamePlatformContainer> containerList) {
        ArrayList<KZSerializable> finalArrayList = new ArrayList<>();

        for (KZGamePlatformContainer kzGamePlatformContainer : containerList) {
            // Together with the next check, this drops FISHING containers whether or not they hold
            // platforms.
            if ((kzGamePlatformContainer.getGpType().getId() == KZGamePlatformType.FISHING.getId())
                    && (kzGamePlatformContainer.getGamePlatformList().isEmpty())) {
                continue;
            }
            if (kzGamePlatformContainer.getGpType().getId() == KZGamePlatformType.FISHING.getId()) {
                continue;
            }

            finalArrayList.add(kzGamePlatformContainer);
        }

        // Stored activities are wrapped in a new list before they are handed to
        // KZActivityContainer, and the container is given the localized activity container name.
        ArrayList<ActivityInfo> activityList = new ArrayList<>(ActivityInfo.asList(KZGameCache.Client.getStoredActivities(this)));
        KZActivityContainer kzActivityContainer = new KZActivityContainer(activityList);
        kzActivityContainer.setActivityName(getString(R.string.activity_container_name));
        finalArrayList.add(kzActivityContainer);

        return finalArrayList;
    }

    /**
     * Guests get the login prompt instead. For other users it opens the game list for the
     * container's type, except that a non-empty slots (GAME) container goes straight to its first
     * platform.
     */
    public void showViewMoreGPContainer(KZGamePlatformContainer gpContainer) {
        if (KZApplication.inGuestMode()) {
            Util.showRequestLoginDialog(getActivity());
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("game_type_id", gpContainer.getGpType().getId());
        // In this shortcut, the bundle holding game_type_id is never attached; toGameActivity
        // builds its own extras.
        if (gpContainer.getGpType().getId() == KZGamePlatformType.GAME.getId() && !gpContainer.getGamePlatformList().isEmpty()) {
            Playable gp = gpContainer.getGamePlatformList().get(0);
            toGameActivity(gp);
            return;
        }
        // The view_more_game direction, together with the type name and id, asks GameListActivity
        // for the whole category.
        bundle.putString("game_direction_id", "view_more_game");
        bundle.putString("gameplatform_type_name", gpContainer.getGpType().getName());
        intent.putExtras(bundle);
        intentToNextClass(GameListActivity.class);
    }

    /**
     * Opens GameListActivity for one platform, passing its id, type name and type id with an empty
     * direction.
     */
    public void toGameActivity(Playable gamePlatform) {
        Bundle bundle = new Bundle();
        // A Playable that is not a GamePlatform adds no extras, but navigation still happens with
        // an empty bundle.
        if (gamePlatform instanceof GamePlatform) {
            KZGamePlatform realGamePlatform = new KZGamePlatform((GamePlatform) gamePlatform);
            bundle.putString("game_id", realGamePlatform.getGpid());
            bundle.putString("game_direction_id", "");
            bundle.putString("gameplatform_type_name", realGamePlatform.getGamePlatformType().getName());
            bundle.putInt("game_type_id", realGamePlatform.getGamePlatformType().getId());
        }
        intent.putExtras(bundle);
        intentToNextClass(GameListActivity.class);
    }


    /**
     * Every field initializer calls findViewById when the binding is constructed. They run after
     * the superclass constructor, so the activity's layout must already be set.
     */
    class ViewBinding extends AbsViewBindings<PokerThankYouNewPlayerActivity> {
        TextView loginPokerPageSwitchBtn;
        LinearLayout invisibleSpace = findViewById(R.id.invisibleSpace);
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
        LinearLayout sponsorshipLogo = findViewById(R.id.sponsorshipLogo);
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

        ViewBinding(PokerThankYouNewPlayerActivity activity) {
            super(activity);
        }
    }

    /**
     * One horizontal row of sponsorship logos: full width, wrapped height, with its logos centred.
     */
    class SponsorShipLayout extends LinearLayout {

        SponsorShipLayout(Context context) {
            super(context);
            getLayout();
        }

        private void getLayout() {
            // Called from the constructor, so each row is configured before loadSponsorshipLogo
            // adds logos to it.
            this.setOrientation(HORIZONTAL);
            this.setLayoutParams(getLayoutParam());
            this.setGravity(Gravity.CENTER);
        }

        private LinearLayout.LayoutParams getLayoutParam() {
            return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
