/*
 * Builds and drives the app's home screen: a banner pager, an announcement line, a sports-odds
 * strip, a scrollable list of game-platform sections with a side menu, a bottom account bar and a
 * sponsor and footer area. onViewCreated sets these up in order, all from cached data in
 * KZApplication and KZGameCache, then asks the presenter for activities; the reply rebuilds the
 * list and banners. Buttons call presenter methods, and the presenter answers through the
 * MainFragmentContract.View callbacks further down. Those callbacks put extras onto the shared
 * intent field before intentToNextClass is called. The side menu and the platform list are both
 * built from getGamePlatformList, so their child indexes line up.
 */
package com.obraro.obraro.ui.fragment.MainFragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obraro.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.obraro.asynchttpclient.common.API;
import com.obraro.obraro.baseclass.AbsFragment;
import com.obraro.obraro.databinding.FragmentMainBinding;
import com.obraro.obraro.databinding.ViewSponsorMainFragmentBinding;
import com.obraro.obraro.object.ActivityInfo;
import com.obraro.obraro.object.DownloadAppInfo;
import com.obraro.obraro.object.ImageLoaderOptions;
import com.obraro.obraro.object.KZActivityContainer;
import com.obraro.obraro.object.SponsorshipList;
import com.obraro.obraro.object.game.KZGameCache;
import com.obraro.obraro.object.game.KZGamePlatform;
import com.obraro.obraro.object.game.KZGamePlatformContainer;
import com.obraro.obraro.object.game.KZGamePlatformType;
import com.obraro.obraro.object.game.KZSerializable;
import com.obraro.obraro.object.game.MultiLangGamePlatformType;
import com.obraro.obraro.service.KZAppDownloadService;
import com.obraro.obraro.ui.AboutUs.AboutUsActivity;
import com.obraro.obraro.ui.AccountTransferActivity;
import com.obraro.obraro.ui.DepositPayment.DepositPaymentActivity;
import com.obraro.obraro.ui.IplPage.IplPageActivity;
import com.obraro.obraro.ui.Main.MainActivity;
import com.obraro.obraro.ui.PromotionDetail.PromotionDetailActivity;
import com.obraro.obraro.ui.PromotionListActivity;
import com.obraro.obraro.ui.Withdrawal.WithdrawActivity;
import com.obraro.obraro.ui.adapter.MainFragmentRecyclerViewAdapter;
import com.obraro.obraro.ui.adapter.SportOddsDataAdapter;
import com.obraro.obraro.ui.custom.CustomGeneralDialogFragment;
import com.obraro.obraro.ui.custom.CustomNestedScrollView;
import com.obraro.obraro.ui.custom.CustomViewPagerLoopAdapter;
import com.obraro.obraro.ui.custom.RotateTextView;
import com.obraro.obraro.ui.faqs.FaqDetailActivity;
import com.obraro.obraro.ui.faqs.FaqsActivity;
import com.obraro.obraro.ui.login.LoginActivity;
import com.obraro.obraro.ui.webviewbased.GeneralWebViewActivity;
import com.obraro.obraro.util.PermissionUtil;
import com.obraro.obraro.util.Util;
import com.renvara.entity.ActivityItem;
import com.renvara.entity.SportOddsData;
import com.renvara.entity.WithdrawEWalletInfo;
import com.renvara.entity.deposit.DepositOption;
import com.renvara.entity.gameplatform.GamePlatformAccount;
import com.renvara.entity.gameplatform.Playable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import timber.log.Timber;

public class MainFragment extends AbsFragment<MainFragmentPresenter> implements
        SwipeRefreshLayout.OnRefreshListener,
        MainFragmentRecyclerViewAdapter.OnGamePlatformClickListener, MainFragmentRecyclerViewAdapter.OnPromotionListClickListener,
        SportOddsDataAdapter.OnGameMatchClickListener,
        MainFragmentContract.View {

    /**
     * Set in findViewById; every setup method reads views through it, so none of them may run
     * before the view is created.
     */
    private FragmentMainBinding binding;
    /**
     * density is the display density cast to int, so a density of 2.75 becomes 2; every size built
     * from it is scaled by that whole number.
     */
    private int screenWidth, density;
    private MainFragmentRecyclerViewAdapter recyclerViewAdapter;
    private CustomViewPagerLoopAdapter bannerAdapter;
    private SportOddsDataAdapter sportOddsDataAdapter;
    /**
     * Game kept while the app waits for write-file permission; proceedDownloadAppGame sets it and
     * resumePendingDownload clears it.
     */
    private KZGamePlatform pendingDownloadGame = null;
    /**
     * Tag of the side-menu entry tapped last; a menu entry shows pressed when its integer tag
     * equals this value.
     */
    private int clickedTypeId = 0;
    private ViewSponsorMainFragmentBinding sponsorContainer;
    /**
     * Every side-menu entry, in the order added, so a tap can update the pressed state of all
     * entries together.
     */
    private ArrayList<LinearLayout> gamePlatformTabMenuList = new ArrayList<>();
    /**
     * Running counter used as each side-menu entry's tag; gpNavMenuContainer also checks it
     * against the list size to spot the last entry.
     */
    private int countItem = 0;
    /**
     * Index of the side-menu entry that checkVisibleItem last chose from the scroll position.
     */
    private int selectionMenu = 0;
    /**
     * Rect shared by the hit-rect read and findFirstCompletelyVisibleItem; each
     * getLocalVisibleRect call overwrites it.
     */
    private Rect mRect = new Rect();


    /**
     * Pairs a drawable and a string resource for each top nav tab; setupMainNavTab builds one tab
     * per constant in declaration order, and its click switch picks the target by constant.
     */
    enum MainNavTab {
        ABOUT_US(R.drawable.main_icon_aboutus, R.string.maintab_aboutus),
        SPONSORSHIP(R.drawable.main_icon_sponsorship, R.string.maintab_sponsorship),
        AFFILIATE(R.drawable.main_icon_affiliate, R.string.maintab_affiliate),
        PROMOTION(R.drawable.main_icon_promotion, R.string.maintab_promotion),
        JOIN_US(R.drawable.main_icon_joinus, R.string.maintab_joinus);

        private int drawable, string;

        MainNavTab(int drawable, int string) {
            this.drawable = drawable;
            this.string = string;
        }

        public int getDrawable() {
            return drawable;
        }

        public int getText() {
            return string;
        }
    }

    @Override
    public View findViewById(LayoutInflater inflater, ViewGroup container) {
        // Inflates with the fragment's own inflater; the inflater and container arguments are not
        // used.
        binding = FragmentMainBinding.inflate(getLayoutInflater());
        setLoadingView(binding.mainPageProgressBar.progressBar);
        sponsorContainer = binding.sponsorContainer;

        screenWidth = Util.getScreenWidth(getContext());
        // Cast to int to feed the pixel sums below, e.g. 3.0 becomes 3.
        density = (int) getResources().getDisplayMetrics().density;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scroll tracking is set up first, before the sections that give the scroll view its
        // content.
        initializeScrollView();
        setupSwipeLayout();
        setupAnnouncement();

        setupBetsOdd();

        // Banners are built here from cache and built again when the activity reply arrives.
        setupBannerPager();

        setupBottomNavLayout();
        setupRecycleView();
        // The side menu is built after the adapter so that both read the same list, which keeps
        // their indexes in step.
        gpNavMenuContainer();
        binding.mainFragmentMainTextContainer.setVisibility(View.VISIBLE);
        binding.mainFragmentGamePlatformContainer.setNestedScrollingEnabled(false);
        binding.mainFragmentScrollViewContainer.setNestedScrollingEnabled(false);

        // Keeps the side menu in place once the user scrolls past the banner, announcement and
        // odds strip, by moving it down by the extra scroll; above that point its offset goes back
        // to 0.
        binding.mainFragmentScrollViewContainer.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldscrollX, int oldscrollY) {

                if (scrollY >= (binding.mainFragmentBannerContainer.getHeight() + binding.mainFragmentAnnouncementTextview.getHeight() + binding.mainFragmentBetsOddRv.getMeasuredHeight())) {

                    float y = (float) (scrollY - (binding.mainFragmentBannerContainer.getHeight() + binding.mainFragmentScrollContainer.getHeight() + binding.mainFragmentBetsOddRv.getMeasuredHeight()));
                    ObjectAnimator animation = ObjectAnimator.ofFloat(binding.gpNavMenuContainer, "translationY", y);
                    // Zero duration makes the move happen at once, so the menu follows the finger
                    // with no lag.
                    animation.setDuration(0);
                    animation.start();
                } else {
                    float y = 0;
                    ObjectAnimator animation = ObjectAnimator.ofFloat(binding.gpNavMenuContainer, "translationY", y);
                    animation.setDuration(0);
                    animation.start();
                }
            }
        });

        // Runs after all cache-based setup; the reply handler then refreshes the list and banners.
        requestGetActivityRx();

        loadSponsorshipLogo();
        setupFaqNavigation();
        setupGameNavigation();
        setupOthersNavigation();

        // The footer is shown only once all its links and sponsor rows are wired.
        binding.customFooterContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Wires the footer's info links: some open activities, some open web pages through the
     * redirect helpers, and the rest open FAQ details. All the social icons share one handler,
     * which branches on view id.
     */
    private void setupFaqNavigation(){
        sponsorContainer.iplPage.setOnClickListener((v) -> intentToNextClass(IplPageActivity.class));
        sponsorContainer.aboutFun88.setOnClickListener(v -> intentToNextClass(AboutUsActivity.class));
        // Affiliate and sponsorship paths are joined to the domain for the current flavor inside
        // redirectToWebView.
        sponsorContainer.affiliateInfo.setOnClickListener(v -> redirectToWebView(API.AFFILIATE.getUrl(), getString(R.string.mainpage_bottom_affiliate_title).toUpperCase()));
        sponsorContainer.blogInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redirectToWebViewWithoutDomainParent(API.BLOG.getUrl(), getString(R.string.bottom_blog_title).toUpperCase());
            }
        });

        sponsorContainer.contactUs.setOnClickListener((v) -> navigateToFAQ(FaqsActivity.FAQs.CONTACT_US, getString(R.string.faq_contact_us)));
        sponsorContainer.ruleAndRegulation.setOnClickListener((v) -> navigateToFAQ(FaqsActivity.FAQs.TNC, getString(R.string.mainpage_bottom_rr_title)));
        // An empty expand title is passed for entries that have no section to expand.
        sponsorContainer.responsibleGaming.setOnClickListener((v) -> navigateToFAQ(FaqsActivity.FAQs.RESPONSIBLE_GAMING, ""));
        sponsorContainer.privacyNPolicies.setOnClickListener((v) -> navigateToFAQ(FaqsActivity.FAQs.PRIVACY_POLICY, ""));
        sponsorContainer.tncInfo.setOnClickListener((v) -> navigateToFAQ(FaqsActivity.FAQs.TNC, ""));
        sponsorContainer.sponsorShips.setOnClickListener(v -> redirectToWebView(API.SPONSORSHIP.getUrl(), getString(R.string.maintab_sponsorship).toUpperCase()));
        sponsorContainer.faqInfo.setOnClickListener(v -> intentToNextClass(FaqsActivity.class));

        // The numbered views and the named social views share navigateToSocialMedia; its switch
        // maps each id to a network.
        sponsorContainer.v1.setOnClickListener((v) -> navigateToSocialMedia(v));
        sponsorContainer.v2.setOnClickListener((v) -> navigateToSocialMedia(v));
        sponsorContainer.v3.setOnClickListener((v) -> navigateToSocialMedia(v));
        sponsorContainer.v4.setOnClickListener((v) -> navigateToSocialMedia(v));
        sponsorContainer.v5.setOnClickListener((v) -> navigateToSocialMedia(v));
        sponsorContainer.v6.setOnClickListener((v) -> navigateToSocialMedia(v));

        sponsorContainer.socialMediaTelegram.setOnClickListener((v) -> navigateToSocialMedia(v));
        sponsorContainer.socialMediaWhatsapp.setOnClickListener((v) -> navigateToSocialMedia(v));
        sponsorContainer.socialMediaFacebook.setOnClickListener((v) -> navigateToSocialMedia(v));
        sponsorContainer.socialMediaInstagram.setOnClickListener((v) -> navigateToSocialMedia(v));
        sponsorContainer.socialMediaTwitter.setOnClickListener((v) -> navigateToSocialMedia(v));
        sponsorContainer.socialMediaPhone.setOnClickListener((v) -> navigateToSocialMedia(v));
    }

    /**
     * Points each footer game shortcut at the matching platform-type container. The shortcut then
     * opens MainActivity's view-more panel for that type. Types with no matching footer view are
     * skipped.
     */
    private void setupGameNavigation() {
        ArrayList<KZSerializable> gpList = new ArrayList<>(getGamePlatformList(loadGamePlatformContainerList()));
        for (int i = 0; i < gpList.size(); i++) {
            if (gpList.get(i) instanceof KZGamePlatformContainer) {
                KZGamePlatformContainer model = null;

                model = (KZGamePlatformContainer) gpList.get(i);

                if (model.getGpType().getId() == KZGamePlatformType.LIVE.getId()) {
                    // A separate final copy per branch lets each lambda capture the container
                    // found for its own type.
                    KZGamePlatformContainer finalModel = model;
                    sponsorContainer.gameLiveCasino.setOnClickListener((v) -> ((MainActivity) getActivity()).showViewMoreGPContainer(finalModel));
                } else if (model.getGpType().getId() == KZGamePlatformType.GAME.getId()) {
                    KZGamePlatformContainer finalModel1 = model;
                    sponsorContainer.gameSlots.setOnClickListener((v) -> ((MainActivity) getActivity()).showViewMoreGPContainer(finalModel1));
                } else if (model.getGpType().getId() == KZGamePlatformType.CHESS.getId()) {
                    KZGamePlatformContainer finalModel2 = model;
                    sponsorContainer.gamePoker.setOnClickListener((v) -> ((MainActivity) getActivity()).showViewMoreGPContainer(finalModel2));
                } else if (model.getGpType().getId() == KZGamePlatformType.SPORT.getId()) {
                    // The sport container backs two footer shortcuts, so both open the same panel.
                    KZGamePlatformContainer finalModel3 = model;
                    sponsorContainer.gameBetfairSport.setOnClickListener((v) -> ((MainActivity) getActivity()).showViewMoreGPContainer(finalModel3));
                    sponsorContainer.gameFun88Sport.setOnClickListener((v) -> ((MainActivity) getActivity()).showViewMoreGPContainer(finalModel3));
                }
            }
        }

        // These shortcuts are shown even if no container of their type exists; such a view then
        // keeps no click listener from this method.
        sponsorContainer.gameLiveCasino.setVisibility(View.VISIBLE);
        sponsorContainer.gameSlots.setVisibility(View.VISIBLE);
        sponsorContainer.gameBetfairSport.setVisibility(View.VISIBLE);
        sponsorContainer.gameFun88Sport.setVisibility(View.VISIBLE);

        sponsorContainer.aboutUsAppIntroText.setVisibility(View.VISIBLE);
        sponsorContainer.sponsorShips.setVisibility(View.VISIBLE);

        sponsorContainer.navigateContainerDivider.setVisibility(View.VISIBLE);

        sponsorContainer.responsibilityContainer.setVisibility(View.VISIBLE);
        sponsorContainer.navigateContainer.setVisibility(View.VISIBLE);

        // Hidden, yet still given a listener, so showing the view later brings a working link.
        sponsorContainer.pokerPolicyContainer.setVisibility(View.GONE);
        sponsorContainer.pokerPolicyContainer.setOnClickListener((v) -> {
            // Title and url go onto the shared intent so the web view activity started next can
            // read them.
            Bundle bundle = new Bundle();
            bundle.putString("title", getString(R.string.faq_privacy_policy));
            bundle.putString("url", "http://policy.example/help/RPrivacyPolicy.php");

            intent.putExtras(bundle);

            intentToNextClass(GeneralWebViewActivity.class);
        });

    }

    /**
     * Footer links that lead to the promotion list and to the external app download page.
     */
    private void setupOthersNavigation() {
        sponsorContainer.footerPromotions.setOnClickListener((v) -> intentToNextClass(PromotionListActivity.class));
        sponsorContainer.downloadIn1App.setOnClickListener((v) -> redirectToDownloadAppPage());
    }


    private void navigateToSocialMedia(View view) {

        Intent browserIntent = new Intent(Intent.ACTION_VIEW);

        switch (view.getId()) {

            case R.id.socialMediaTelegram:
            case R.id.v1:

                browserIntent.setData(Uri.parse("https://t.me/" + KZApplication.getSiteInfo().getWc308()));

                break;
            case R.id.v2:
            case R.id.socialMediaWhatsapp:

                browserIntent.setData(Uri.parse("https://wa.me/" + KZApplication.getSiteInfo().getWc309()));

                break;
            case R.id.v3:
            case R.id.socialMediaFacebook:

                browserIntent.setData(Uri.parse("https://www.facebook.com/" + KZApplication.getSiteInfo().getWc311())); //WC311

                break;
            case R.id.v5:
            case R.id.socialMediaInstagram:

                browserIntent.setData(Uri.parse("https://www.instagram.com/" + KZApplication.getSiteInfo().getWc313())); //WC313

                break;
            case R.id.socialMediaPhone:

                browserIntent.setData(Uri.parse("tel:+910000000000"));

                break;
            case R.id.v6:
            case R.id.socialMediaTwitter:

                browserIntent.setData(Uri.parse("https://twitter.com/" + KZApplication.getSiteInfo().getWc314()));

                break;
            case R.id.v4:

                browserIntent.setData(Uri.parse("https://www.youtube.com/channel/" + KZApplication.getSiteInfo().getWc312())); //WC312

                break;
        }

        // If no case matched, the intent has no data, so every id wired to this method needs a
        // case above.
        startActivity(Intent.createChooser(browserIntent, "Open with"));


    }


    /**
     * Reads the scroll view's hit rect into mRect and then re-checks which side-menu entry to
     * highlight on each scroll.
     */
    private void initializeScrollView() {
        binding.mainFragmentScrollViewContainer.getHitRect(mRect);

        binding.mainFragmentScrollViewContainer.setOnScrollChangeListener(new CustomNestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                checkVisibleItem();

            }
        });

    }

    /**
     * Only looks at the first menu entry: it is pressed when the saved selection is 0 and released
     * otherwise; other entries keep their state.
     */
    private void checkSelectionItem(int selectedIndex) {

        if (binding.gpNavMenuContainer.getChildCount() > 0) {
            binding.gpNavMenuContainer.getChildAt(0).setPressed(selectedIndex == 0);
        }
    }

    /**
     * Highlights the menu entry whose index matches the first platform section that is at least
     * 60% visible; all other entries are released.
     */
    private void checkVisibleItem() {
        for (int i = 0; i < binding.gpNavMenuContainer.getChildCount(); i++) {

            LinearLayout gpView = (LinearLayout) binding.gpNavMenuContainer.getChildAt(i);

            // No item visible enough: fall back to the last menu entry
            if (findFirstCompletelyVisibleItem() == -1) {
                selectionMenu = binding.gpNavMenuContainer.getChildCount() - 1;
            } else {
                selectionMenu = findFirstCompletelyVisibleItem();
            }
            gpView.setPressed(selectionMenu == i);
        }
    }

    /**
     * Returns the index of the first child of the platform list with at least 60% of its height on
     * screen, or -1 if none. For a 500px child, 500*6/10 = 300, so at least 300px must be visible.
     * Integer maths rounds the limit down.
     */
    private int findFirstCompletelyVisibleItem() {
        int result = -1;

        for (int i = 0; i < binding.mainFragmentGamePlatformContainer.getChildCount(); i++) {
            View child = binding.mainFragmentGamePlatformContainer.getChildAt(i);
            if (child != null && child.getLocalVisibleRect(mRect) && mRect.height() >= child.getHeight() * 6 / 10) {
                result = i;
                break;
            }

        }
        return result;
    }

    /**
     * Finds the section whose tag equals viewTag and turns its on-screen y into a y inside the
     * scroll content. Example: child at screen y 1500, screen 2000, scroll view 1700 tall, already
     * scrolled 200: 1500 - 300 + 200 = 1400. Returns 0 when no tag matches, which scrolls to the
     * top.
     */
    private float findItemPositionByView(String viewTag) {

        for (int i = 0; i < binding.mainFragmentGamePlatformContainer.getChildCount(); i++) {
            View child = binding.mainFragmentGamePlatformContainer.getChildAt(i);

            if (child.getTag() != null && child.getTag().equals(viewTag)) {
                int screenHeight = Util.getScreenHeight(getContext());
                int scrollViewHeight = binding.mainFragmentScrollViewContainer.getMeasuredHeight();

                int[] location = new int[2];
                child.getLocationOnScreen(location);
                return location[1] - (screenHeight - scrollViewHeight) + binding.mainFragmentScrollViewContainer.getScrollY();
            }
        }
        return 0;
    }


    /**
     * Reuses the shared intent: its class is set to the FAQ detail screen and the title and
     * content come from the FAQ enum. The last argument becomes the expand title.
     */
    private void navigateToFAQ(FaqsActivity.FAQs faqType, String ruleAndRegulation1) {
        intent.setClass(getContext(), FaqDetailActivity.class);
        intent.putExtra("EXTRA_TITLE", faqType.getStringRes());
        intent.putExtra("EXTRA_CONTENT", faqType.getWebConfig());

        intent.putExtra("EXTRA_EXPAND_TITLE", ruleAndRegulation1);

        startActivity(intent);
    }

    /**
     * Opens a Telegram profile for the given username through an app chooser.
     */
    private void joinUsOnTelegram(String mTeleUsername) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse("https://t.me/" + mTeleUsername));
        startActivity(Intent.createChooser(browserIntent, "Open with"));
    }

    /**
     * Builds one tab per MainNavTab value inside mainTabContainer, after removing old tabs so a
     * second call does not add duplicates.
     */
    private void setupMainNavTab() {
        binding.mainTabContainer.removeAllViews();

        // Inflate list of main nav tabs.
        for (MainNavTab model : MainNavTab.values()) {
            View view = getLayoutInflater().inflate(R.layout.customview_main_nav_tab, null, true);
            view.setTag(model);

            TextView navTitleTv = view.findViewById(R.id.navTitleTv);
            navTitleTv.setText(getString(model.getText()));

            ImageView navImg = view.findViewById(R.id.navImg);
            navImg.setImageResource(model.getDrawable());

            // Splits the screen width evenly across tabs, minus 5 density units each; on a 1080px
            // screen at density 3 with five tabs this gives 216 - 15 = 201px.
            int mTabMenuWidth = screenWidth / MainNavTab.values().length - (int) getResources().getDisplayMetrics().density * 5;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mTabMenuWidth, LinearLayout.LayoutParams.WRAP_CONTENT);

            layoutParams.height = layoutParams.height / 2;
            layoutParams.setMargins(2, 0, 2, 0);

            view.setLayoutParams(layoutParams);

            view.setOnClickListener((v) -> {
                switch (model) {
                    case ABOUT_US:
                        intentToNextClass(AboutUsActivity.class);
                        break;
                    case SPONSORSHIP:

                        redirectToWebView(API.SPONSORSHIP.getUrl(), getString(R.string.maintab_sponsorship).toUpperCase());

                        break;
                    case AFFILIATE:
                        redirectToWebView(API.AFFILIATE.getUrl(), getString(R.string.mainpage_bottom_affiliate_title).toUpperCase());
                        break;
                    case PROMOTION:
                        intentToNextClass(PromotionListActivity.class);
                        break;
                    case JOIN_US:
                        joinUsOnTelegram(KZApplication.getSiteInfo().getWc308());
                        break;
                }
            });
            binding.mainTabContainer.addView(view);
        }
    }

    private void redirectToWebView(String enPart, String title) {
        // Only the "ni1" flavor uses the NI1 domain; every other flavor uses IN1. The path is
        // added straight after it, so enPart must carry whatever separator the path needs.
        String siteUrl = Util.getAppFlavor().equals("ni1") ? API.DOMAIN_NI1.getUrl() : API.DOMAIN_IN1.getUrl();

        String sponsorships = siteUrl + enPart;
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", sponsorships);

        intent.putExtras(bundle);

        intentToNextClass(GeneralWebViewActivity.class);
    }

    private void redirectToDownloadAppPage() {

        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse("https://app-download.example/"));
        startActivity(Intent.createChooser(browserIntent, "Open with"));
    }

    /**
     * Creates the platform adapter once, on the first call, so calling again keeps its data.
     * Listeners are attached on every call; the view-more callback goes to MainActivity.
     */
    private void setupRecycleView() {
        if (recyclerViewAdapter == null) {
            recyclerViewAdapter = new MainFragmentRecyclerViewAdapter(getContext(), binding.mainFragmentGamePlatformContainer, new ArrayList<KZSerializable>(getGamePlatformList(loadGamePlatformContainerList())));
        }

        recyclerViewAdapter.setOnGamePlatformClickListener(this);
        recyclerViewAdapter.setOnPromotionListClickListener(this);
        recyclerViewAdapter.setOnGamePlatformClickViewMoreListener((container) ->
                ((MainActivity) getActivity()).showViewMoreGPContainer(container)
        );
    }

    /**
     * The presenter answers through requestGetActivityApiResponse.
     */
    private void requestGetActivityRx() {
      getmPresenter().requestGetActivityApi(getContext());
    }

    @Override
    public void requestGetActivityApiResponse(ArrayList<ActivityItem> activityItems) {
        if (recyclerViewAdapter != null) {
            recyclerViewAdapter.setContent(getGamePlatformList(loadGamePlatformContainerList()));
        }
        setupBannerPager();
    }

    @Override
    public MainFragmentPresenter createPresenter() {
        return new MainFragmentPresenter();
    }

    /**
     * Guest mode shows the login and register bar; signed-in users get the balance and money
     * buttons. Exactly one of the two bars is visible.
     */
    private void setupBottomNavLayout() {
        binding.mainActivityBottomNavBarLoggedIn.setVisibility(KZApplication.inGuestMode() ? View.GONE : View.VISIBLE);
        binding.mainActivityBottomNavBarGuest.setVisibility(KZApplication.inGuestMode() ? View.VISIBLE : View.GONE);

        binding.mainActivityBottomNavLogin.setOnClickListener((v) -> intentToNextClassAndFinish(LoginActivity.class));
        binding.mainActivityBottomNavRegister.setOnClickListener((v) -> {
            Bundle bundle = new Bundle();
            // Tab number 1 asks the login screen to open on its register tab.
            bundle.putInt("EXTRA_TAB_NO", 1);
            intent.putExtras(bundle);
            intentToNextClassAndFinish(LoginActivity.class);
        });

        binding.mainActivityWithdrawButton.setOnClickListener((v) -> requestGetBankCardListRx());
        binding.mainActivityAccountTransferButton.setOnClickListener((v) -> requestGamePlatformAccountListRx());
        binding.mainActivityDepositButton.setOnClickListener((v) -> intentToDeposit());

        // Loads the balance once when the screen is built, showing the loading view.
        updateBottomNavBalance(false);
    }

    /**
     * The isLoading guard drops repeat taps while any request is still running; the result arrives
     * in getGamePlatformAccountListRxResponse or its throwable callback.
     */
    private void requestGamePlatformAccountListRx() {
        if (isLoading())
            return;
        onLoading();

        getmPresenter().callKZSdkGameAccountListApi(getActivity());
    }

    /**
     * Pass true if this method is called on ViewPage change;
     * the loading view is then not shown.
     *
     * @param isOnViewPageChange
     */
    public void updateBottomNavBalance(boolean isOnViewPageChange) {
        if (!isOnViewPageChange) {
            onLoading();
        }
        // The reply goes to getKZSdkAllGpBalanceApiResponse, or to the throwable callback, which
        // ends the loading view.
        getmPresenter().getKZSdkAllGpBalanceApi(context, isOnViewPageChange);
    }

    /**
     * Copies every platform of the container into a new list and sets it back, so the container is
     * returned with all its platforms.
     */
    private KZGamePlatformContainer filterForPOKERGAMEONLY(KZGamePlatformContainer container) {
        ArrayList<KZGamePlatform> KZGPlatformList = KZGamePlatform.asList(container.getGamePlatformList());

        ArrayList<KZGamePlatform> newPlatformList = new ArrayList<>();

        for (int index = 0; index < KZGPlatformList.size(); index++) {
            newPlatformList.add(KZGPlatformList.get(index));
        }

        container.setGamePlatformList(newPlatformList);
        return container;
    }

    /**
     * Builds the section list shared by the adapter, the side menu and the footer links. Every
     * FISHING container is left out, and one activity container made from cached activities is
     * always added at the end. The result therefore has at least one item, which the size division
     * in gpNavMenuContainer relies on.
     */
    private ArrayList<KZSerializable> getGamePlatformList(ArrayList<KZGamePlatformContainer> data) {
        ArrayList<KZSerializable> result = new ArrayList<>();
        for (KZGamePlatformContainer kzGamePlatformContainer : data) {

            // Either side of this || needs only the FISHING id, so FISHING containers are skipped
            // whether they are empty or not.
            if (kzGamePlatformContainer.getGpType().getId() == KZGamePlatformType.FISHING.getId() && kzGamePlatformContainer.getGamePlatformList().isEmpty()
                    || (kzGamePlatformContainer.getGpType().getId() == KZGamePlatformType.FISHING.getId())
            ) {
                continue;
            }

            result.add(kzGamePlatformContainer);
        }

        ArrayList<ActivityInfo> activities = ActivityInfo.asList(KZGameCache.Client.getStoredActivities(getContext()));

        KZActivityContainer kzActivityContainer = new KZActivityContainer(new ArrayList<>(activities));
        kzActivityContainer.setActivityName(getString(R.string.activity_container_name));

        result.add(kzActivityContainer);

        return result;
    }

    @Override
    public void onPromotionViewMore() {
        intentToNextClass(PromotionListActivity.class);
    }

    @Override
    public void onPromotionClicked(KZSerializable activityItem) {
        Bundle bundle = new Bundle();
        // The whole item is sent as JSON under EXTRA_ACTIVITY_ITEM, the same key onBannerClicked
        // uses.
        bundle.putString("EXTRA_ACTIVITY_ITEM", new Gson().toJson(activityItem));
        intent.putExtras(bundle);

        intentToNextClass(PromotionDetailActivity.class);
    }

    /**
     * Builds the vertical side menu, one entry per list section, in the same order as the platform
     * list. Each entry's tag is its index. Tapping one marks it pressed and smooth-scrolls to the
     * section whose view tag matches the entry's type name.
     */
    private void gpNavMenuContainer() {

        binding.gpNavMenuContainer.removeAllViews();

        for (KZSerializable model : getGamePlatformList(loadGamePlatformContainerList())) {
            String gpTypeValue = "";

            View view = getLayoutInflater().inflate(R.layout.viewholder_mainfragment_gameplatform_type, null, false);
            LinearLayout gamePlatformTypeContainerLl = view.findViewById(R.id.gamePlatformTypeContainer);
            RotateTextView gamePlatformTypeName = view.findViewById(R.id.gamePlatformTypeName);
            ResourcesCompat.getFont(context, R.font.roboto_medium);

            if (model instanceof KZGamePlatformContainer) {
                KZGamePlatformContainer data = (KZGamePlatformContainer) model;

                // Platform containers take a localized label from their type id; the activity
                // container uses the PROMOTION label.
                gamePlatformTypeName.setText(MultiLangGamePlatformType.valueOfTypeId(data.getType().getId()).getName());

                gpTypeValue = data.getGpTypeName();
            } else if (model instanceof KZActivityContainer) {
                gamePlatformTypeName.setText(MultiLangGamePlatformType.valueOfTypeId(MultiLangGamePlatformType.PROMOTION.getId()).getName());
                // This value must equal the tag on the matching section view, or
                // findItemPositionByView returns 0.
                gpTypeValue = getString(R.string.activity_container_name);
            }

            final String finalGpTypeValue = gpTypeValue;

            gamePlatformTypeContainerLl.setTag(countItem);
            // Marks the entry pressed if its tag matches the last tapped index, which keeps the
            // selection across rebuilds.
            gamePlatformTypeContainerLl.setPressed(gamePlatformTypeContainerLl.getTag().equals(clickedTypeId));

            gamePlatformTypeContainerLl.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    switch (event.getAction()) {

                        case MotionEvent.ACTION_DOWN:
                            break;

                        case MotionEvent.ACTION_CANCEL:
                            break;

                        case MotionEvent.ACTION_UP:

                            // Work is done only on ACTION_UP, and the listener returns true for
                            // every event, so the view gets no normal click.
                            clickedTypeId = Integer.parseInt(v.getTag().toString());
                            for (LinearLayout menu : gamePlatformTabMenuList) {
                                menu.setPressed(menu.getTag().equals(clickedTypeId));
                            }
                            // The scroll target sits above the section by twice the action bar
                            // height, or by 30px when there is no action bar.
                            binding.mainFragmentScrollViewContainer.smoothScrollTo(0, (int) findItemPositionByView(finalGpTypeValue) - (((MainActivity) getActivity()).getSupportActionBar() != null ? ((MainActivity) getActivity()).getSupportActionBar().getHeight() * 2 : 30));

                            break;
                    }
                    return true;
                }
            });

            binding.gpNavMenuContainer.addView(gamePlatformTypeContainerLl);
            gamePlatformTabMenuList.add(gamePlatformTypeContainerLl);

            countItem++;

            // Shares 80% of the screen height among the entries; with a 2000px screen and five
            // sections: (2000/100)*80 = 1600, /5 = 320px each.
            int mTabMenuHeight = ((((MainActivity) getActivity()).getScreenHeight() / 100) * 80) / (getGamePlatformList(loadGamePlatformContainerList())).size();

            // This object is the name view's own params, and it is handed to the container below,
            // so both views share it and the width and height set after that apply to both.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) gamePlatformTypeName.getLayoutParams();

            layoutParams.height = mTabMenuHeight;
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;

            // Entries overlap by 40px each, and the last entry's bottom margin gives the total
            // back: with five sections, four get -40 and the last gets 4*40 = 160.
            if (countItem == (getGamePlatformList(loadGamePlatformContainerList())).size()) {
                layoutParams.setMargins(0, 0, 0, ((getGamePlatformList(loadGamePlatformContainerList())).size() - 1) * 40);
            } else {
                layoutParams.setMargins(0, 0, 0, -40);
            }

            gamePlatformTypeContainerLl.setLayoutParams(layoutParams);

            gamePlatformTypeName.getLayoutParams().width = density * 50;
            gamePlatformTypeName.getLayoutParams().height = density * 90;
            gamePlatformTypeName.setGravity(Gravity.CENTER);

        }

        // Gives the platform list a fixed height of 90 density units per menu entry, e.g. 5
        // entries at density 3 give 1350px.
        binding.mainFragmentGamePlatformContainer.getLayoutParams().height = binding.gpNavMenuContainer.getChildCount() * density * 90;
    }

    @Override
    public void onGameClicked(Playable data) {
        ((MainActivity) getActivity()).doPlayGameProcess(data, true, false);
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Sets colors and this fragment as the listener, then turns pull-to-refresh off, so onRefresh
     * is not reached by a swipe until it is enabled again.
     */
    private void setupSwipeLayout() {
        if (getSwipeRefreshLayout() != null) {
            getSwipeRefreshLayout().setColorSchemeResources(R.color.lightblue, R.color.blue);

            getSwipeRefreshLayout().setOnRefreshListener(this);
            getSwipeRefreshLayout().setEnabled(false);
        }
    }

    /**
     * Shows the site announcement as HTML, cut at the first "poker:" marker: "Welcome poker:
     * tables" shows as "Welcome". With no site info only the listeners are set.
     */
    private void setupAnnouncement() {
        if (KZApplication.getSiteInfo() != null) {
            String announcementString = KZApplication.getSiteInfo().getAnnouncement();
            String[] split = announcementString.split("poker:");

            if (split.length > 1) {
                announcementString = split[0].trim();
            }

            binding.mainFragmentAnnouncementTextview.setText(
                    Html.fromHtml(announcementString)
            );

            resumeAnnouncementScroll();
        }

        // Requests focus again whenever the view loses it.
        binding.mainFragmentAnnouncementTextview.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    resumeAnnouncementScroll();
                }
            }
        });

        // Tapping opens a dialog with the full plain text; it is ignored while the UI is blocked.
        binding.mainFragmentAnnouncementTextview.setOnClickListener((v) -> {

            if (isUIBlocking())
                return;

            CustomGeneralDialogFragment
                    .getInstance()
                    .setDialogTitle(getString(R.string.main_fragment_announcement))
                    .setDialogMessage(binding.mainFragmentAnnouncementTextview.getText().toString())
                    .setPositiveButton(getString(R.string.util_confirm), null)
                    .show(getActivity().getSupportFragmentManager());
        });
    }

    /**
     * Requests focus on the announcement view, guarded for a missing binding.
     */
    public void resumeAnnouncementScroll() {
        if (binding != null && binding.mainFragmentAnnouncementTextview != null)
            binding.mainFragmentAnnouncementTextview.requestFocus();
    }

    public void stopAnnouncementScroll() {
        if (binding != null && binding.mainFragmentAnnouncementTextview != null) {
            TextView tv = binding.mainFragmentAnnouncementTextview;
            // The focus listener is removed first, so the clearFocus call below does not trigger a
            // new focus request.
            tv.setOnFocusChangeListener(null);
            tv.setText("");
            tv.setEllipsize(null);
            tv.setSelected(false);
            tv.setEnabled(false);
            tv.clearFocus();
        }
    }

    /**
     * Builds the odds strip only when cached odds exist, and starts auto paging. A touch stops
     * auto paging. When scrolling stops, the strip snaps its selection to the nearest card and
     * resumes paging.
     */
    private void setupBetsOdd() {
        ArrayList<SportOddsData> data = KZGameCache.User.getUserBetOddsInfo(context);

        if (data != null && data.size() > 0) {

            sportOddsDataAdapter = new SportOddsDataAdapter(context, binding.mainFragmentBetsOddRv, data);
            sportOddsDataAdapter.setOnGameMatchClickListener(this);
            sportOddsDataAdapter.setAutoPaging(true);
            sportOddsDataAdapter.startAutoPaging();

            binding.mainFragmentBetsOddRv.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    sportOddsDataAdapter.setAutoPaging(false);
                    // Returning false lets the touch still scroll the list.
                    return false;
                }
            });

            binding.mainFragmentBetsOddRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                        // Rounds the scroll offset to the nearest card: with 300px cards, an
                        // offset of 450 gives 450%300 = 150, which reaches half a card, so it
                        // selects 450/300 + 1 = 2; an offset of 420 leaves 120 and selects 1.
                        int visibleWidth = recyclerView.computeHorizontalScrollRange();
                        int itemWidth = recyclerView.getChildAt(0).getMeasuredWidth();
                        int scrolledPixels = recyclerView.computeHorizontalScrollOffset();

                        int selectedPosition = 0;

                        if (scrolledPixels <= visibleWidth) {
                            if ((scrolledPixels % itemWidth) >= ((itemWidth * 5) / 10)) {
                                selectedPosition = (scrolledPixels / itemWidth) + 1;
                            } else {
                                selectedPosition = scrolledPixels / itemWidth;
                            }

                            sportOddsDataAdapter.setSelectedPosition(selectedPosition);
                            sportOddsDataAdapter.setAutoPaging(true);
                        }
                    }
                }
            });
        }
    }

    @Override
    public boolean onBackPressed() {
        return isUIBlocking();
    }

    /**
     * Picks the banner source: activity covers when the site uses activities as banners, otherwise
     * the site's banner list with no linked activities.
     */
    private void setupBannerPager() {
        binding.mainFragmentBannerContainer.setVisibility(View.VISIBLE);
        if (KZApplication.getSiteInfo().useActivitiesAsBanner()) {
            // Get activities data
            ArrayList<ActivityItem> storedActivities = KZGameCache.Client.getStoredActivities(getContext());

            ArrayList<ActivityInfo> activities = new ArrayList<>();
            ArrayList<String> banners = new ArrayList<>();

            for (ActivityInfo activityItem : ActivityInfo.asList(storedActivities)) {
                String cover = activityItem.getCover();
                Timber.d("cover : " + cover);
                // Activities without a cover are skipped from both lists, which keeps banner i and
                // activity i in step for click handling.
                if (TextUtils.isEmpty(cover)) continue;

                banners.add(cover);
                activities.add(activityItem);
            }

            setupBannersPager(banners, activities);

        } else {
            setupBannersPager(new ArrayList<String>(KZApplication.getSiteInfo().getBannerList()), new ArrayList<ActivityInfo>());
        }
    }

    /**
     * Shows a default image when there are no banners. Otherwise it sets up the looping pager with
     * a click handler. With no activities a click opens the promotion list; with activities it
     * opens the activity at the current page index.
     */
    private void setupBannersPager(ArrayList<String> data, ArrayList<ActivityInfo> activities) {
        if (data == null || data.isEmpty()) {
            binding.mainFragmentBanner.setVisibility(View.GONE);
            binding.mainFragmentBannerError.setVisibility(View.VISIBLE);
            binding.mainFragmentBannerError.setImageResource(ImageLoaderOptions.getDefaultBannerImage(getContext()));
            return;
        }

        binding.mainFragmentBanner.setVisibility(View.VISIBLE);
        binding.mainFragmentBannerError.setVisibility(View.GONE);

        // The page indicator only appears for two or more banners.
        binding.mainFragmentBannerIndicator.setVisibility(data.size() > 1 ? View.VISIBLE : View.GONE);

        binding.mainFragmentBanner.setPagingEnabled(!data.isEmpty());
        if (!data.isEmpty()) {
            // The adapter is created once and fed new data on later calls, such as after the
            // activity reply.
            if (bannerAdapter == null) {
                bannerAdapter = new CustomViewPagerLoopAdapter();
            }

            bannerAdapter.setDataList(getActivity(), data, binding.mainFragmentBanner, binding.mainFragmentBannerContainer, (v) -> {
                if (activities == null || activities.isEmpty()) {
                    intentToNextClass(PromotionListActivity.class);

                    return;
                }

                onBannerClicked(activities.get(bannerAdapter.getPageIndex()));
            });

            GradientDrawable gdOval = new GradientDrawable();
            gdOval.setShape(GradientDrawable.OVAL);
            gdOval.setColor(Color.WHITE);
            // Alpha 76 of 255 gives the white indicator dots about 30% opacity.
            gdOval.setAlpha(76);
            binding.mainFragmentBannerIndicator.setGdOval(gdOval);

            // Posted so the adapter is attached and paging starts after the pager's next layout
            // pass.
            binding.mainFragmentBanner.post(() -> {
                binding.mainFragmentBanner.setAdapter(bannerAdapter, binding.mainFragmentBannerIndicator);

                bannerAdapter.startAutoPaging(5);
            });
        }
    }

    /**
     * Opens an ACTIVITY-type banner in the promotion detail screen and a WEB-type banner in an
     * outside viewer; other types do nothing, as do clicks while the UI is blocked.
     */
    private void onBannerClicked(ActivityInfo activityInfo) {

        if (isUIBlocking()) {
            return;
        }
        if (activityInfo == null) {
            return;
        }

        if (activityInfo.getRedirectType() == ActivityItem.RedirectType.ACTIVITY) {
            Bundle bundle = new Bundle();
            bundle.putString("EXTRA_ACTIVITY_ITEM", new Gson().toJson(activityInfo));
            intent.putExtras(bundle);

            intentToNextClass(PromotionDetailActivity.class);

        } else if (activityInfo.getRedirectType() == ActivityItem.RedirectType.WEB) {

            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activityInfo.getRedirectUrl())));

        }
    }

    private void stopBannerPaging() {
        if (bannerAdapter != null) {
            bannerAdapter.stopAutoPaging();
        }
    }

    /**
     * A null game just ends the loading state. Otherwise the game is saved as pending. If write
     * permission is not yet granted the method stops there and the loading view stays up; if it is
     * granted, the download list is requested.
     */
    private void proceedDownloadAppGame(KZGamePlatform data) {
        if (data == null) {
            onFinishLoading();
            return;
        }

        if (!isLoading()) {
            onLoading();
        }

        pendingDownloadGame = data;

        if (!PermissionUtil.checkWriteFilePermission(getActivity()))
            return;

        getmPresenter().getKZSdkDownloadAppListApi(context, data);
    }

    /**
     * When the permission reply arrives and permission is still missing, the user gets a dialog
     * that can ask again. The pending game is cleared in every case.
     */
    private void resumePendingDownload() {

        if (pendingDownloadGame == null)
            return;

        if (!PermissionUtil.hasWriteFilePermission(getActivity()))
            setAlertDialog(getString(R.string.util_hint), getString(R.string.login_no_write_file_permission_cant_download), getString(R.string.login_give_permission),
                    (dialog, which) -> PermissionUtil.checkWriteFilePermission(getActivity()), getString(R.string.util_cancel), null);

        pendingDownloadGame = null;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 1: write file permission for a pending download
        if (requestCode == 1) {
            resumePendingDownload();
        }
    }

    /**
     * Inside MainActivity the activity's own loading view is used; elsewhere the base class
     * handles it. The three methods below follow the same rule.
     */
    @Override
    public void onLoading() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).onLoading();
        } else {
            super.onLoading();
        }
    }

    @Override
    public void onFinishLoading() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).onFinishLoading();
        } else {
            super.onFinishLoading();
        }
    }

    @Override
    public void onSwipeRefreshing() {
        // Returns early while the fragment is not attached.
        if (getActivity() == null) {
            return;
        }

        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).onSwipeRefreshing();
        } else {
            super.onSwipeRefreshing();
        }
    }

    @Override
    public void onFinishSwipeRefreshing() {
        if (getActivity() == null) {
            return;
        }

        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).onFinishSwipeRefreshing();
        } else {
            super.onFinishSwipeRefreshing();
        }
    }

    /**
     * Guests get a login prompt instead of a request; the deposit options arrive in
     * getDepositOptionRxResponse.
     */
    public void intentToDeposit() {

        if (isUIBlocking()) {
            return;
        }

        if (KZApplication.inGuestMode()) {
            Util.showRequestLoginDialog(getActivity());
            return;
        }
        getmPresenter().callKZSdkDepositOptionApi(getContext());
    }

    @Override
    public void getDepositOptionRxResponse(DepositOption depositOption) {
        // An empty payment group list shows a toast and stays on this screen.
        if (depositOption.getPaymentGroupList().isEmpty()) {
            setToast(getString(R.string.deposit_option_empty_message), false);
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_DEPOSIT_OPTION", depositOption);
        intent.putExtras(bundle);

        intentToNextClass(DepositPaymentActivity.class);
    }

    /**
     * Formats a number string to two decimals, e.g. "7.5" becomes "7.50"; if the string does not
     * parse, it is returned unchanged.
     */
    private static String safeParseGameAmount(String str) {
        double amount = 0;
        try {
            amount = Double.parseDouble(str);
            String result = new DecimalFormat("0.00").format(amount);
            return result;
        } catch (Exception ex) {
            ex.printStackTrace();
            return str;
        }
    }

    @Override
    public void getKZSdkAllGpBalanceApiResponse(Map<String, String> data, boolean isOnViewPageChange) {
        onFinishLoading();

        Double gpTotalBalance = 0.0;

        Iterator<Map.Entry<String, String>> iterator = data.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();

            try {
                gpTotalBalance += Double.parseDouble(entry.getValue());
            } catch (Exception e) {
                Timber.d(e.getMessage() + "::>>  " + entry.getKey() + "  --  " + entry.getValue());
            }
        }

        String balance = String.valueOf(Double.valueOf(KZApplication.getMainPageInfo().getBalance()) + gpTotalBalance);
        balance = safeParseGameAmount(balance);

        binding.accountBalance.setText(String.format(getString(R.string.balance), balance));
    }

    @Override
    public void getKZSdkAllGpBalanceApiThrowable(String params, Throwable ex, boolean isOnViewPageChange) {
        onFinishLoading();

        Timber.d(ex + "::" + ex.getMessage());
    }

    @Override
    public void getGamePlatformAccountListRxResponse(ArrayList<GamePlatformAccount> response) {
        // Account list is cached before the transfer screen opens.
        KZGameCache.Client.putStoredGamePlatformAccounts(getContext(), new ArrayList<>(response));

        intentToNextClass(AccountTransferActivity.class);
    }

    @Override
    public void getGamePlatformAccountListRxThrowable(Throwable ex) {
        onFinishLoading();
        setToast(getString(R.string.account_fragment_retrieving_gameplatform_fail), false);
    }

    private void requestGetBankCardListRx() {
        if (isLoading())
            return;
        onLoading();
        getmPresenter().callKZSdkWithdrawBankListAPI(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // On both resume and pause only the first menu entry's pressed state is refreshed from
        // selectionMenu.
        checkSelectionItem(selectionMenu);
    }

    @Override
    public void onPause() {
        super.onPause();
        checkSelectionItem(selectionMenu);
    }

    @Override
    public void getBankCardListRxResponse(WithdrawEWalletInfo response) {
        Bundle bundle = new Bundle();
        // serializeSpecialFloatingPointValues lets Gson write NaN or Infinity values instead of
        // throwing.
        bundle.putString("EXTRA_EWALLET_INFO", new GsonBuilder().serializeSpecialFloatingPointValues().create().toJson(response));
        intent.putExtras(bundle);

        intentToNextClass(WithdrawActivity.class);
    }

    @Override
    public void getBankCardListRxThrowable(Throwable ex) {
        onFinishLoading();
        setToast(getString(R.string.account_fragment_retrieving_gameplatform_fail), false);
    }

    @Override
    public void getKZSdkDownloadAppListApiResponse(ArrayList<DownloadAppInfo> downloadAppInfoList, KZGamePlatform data) {
        String message = getString(R.string.util_downloading_app, data.getDisplayName());

        onFinishLoading();

        for (DownloadAppInfo download : downloadAppInfoList) {
            if (download.getGpid().equals(data.getGpid())) {
                KZAppDownloadService.downloadApk(getActivity(), message, download.getUrl(), download.getGpName() + ".apk");
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        stopAnnouncementScroll();
        stopBannerPaging();
        if (sportOddsDataAdapter != null) sportOddsDataAdapter.stopAutoPaging();
        super.onDestroy();
    }


    /**
     * Horizontal, centered, full-width row that holds one line of sponsor logos.
     */
    class SponsorShipLayout extends LinearLayout {

        SponsorShipLayout(Context context) {
            super(context);
            getLayout();
        }

        private void getLayout() {
            this.setOrientation(LinearLayout.HORIZONTAL);
            this.setLayoutParams(getLayoutParam());
            this.setGravity(Gravity.CENTER);
        }

        private LinearLayout.LayoutParams getLayoutParam() {
            return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
    }


    /**
     * Lays the sponsor logos out in rows of four. It makes ceil(n/4)+1 rows. Logo 5 moves to row 1
     * and raises the limit to 9, logo 9 moves to row 2 and raises it to 13, and so on. With 10
     * logos: rows get 1-4, 5-8 and 9-10, and the fourth row stays empty.
     */
    private void loadSponsorshipLogo() {
        sponsorContainer.sponsorshipLogo.removeAllViews();
        ArrayList<SponsorshipList.Sponsorship> sponsorship = SponsorshipList.newInstance().getSponsorshipList();

        double layoutNumber = (double) sponsorship.size() / 4;
        int ceil = (int) Math.ceil(layoutNumber);

        ArrayList<LinearLayout> dynamicLl = new ArrayList<>();
        for (int i = 0; i <= ceil; i++) {
            dynamicLl.add(new SponsorShipLayout(getContext()));
        }

        int imageCount = 1;
        int rowNumber = 5;
        int dynamicLayoutIndex = 0;

        for (SponsorshipList.Sponsorship mSponsor : sponsorship) {

            LinearLayout.LayoutParams mParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            mParam.setMargins(5 * density, 5 * density, 5 * density, 5 * density);
            View view = getLayoutInflater().inflate(R.layout.viewholder_main_bottom_sponsor, null, true);
            ImageView image = view.findViewById(R.id.img);
            image.setImageResource(mSponsor.getDrawable());
            image.setLayoutParams(mParam);

            // rowNumber always stays ahead of imageCount, so every logo is placed.
            if (imageCount <= rowNumber) {

                if (imageCount == rowNumber) {
                    rowNumber += 4;
                    dynamicLayoutIndex++;
                    dynamicLl.get(dynamicLayoutIndex).addView(image);
                } else {
                    dynamicLl.get(dynamicLayoutIndex).addView(image);
                }
            }

            imageCount++;
        }

        for (int index = 0; index < dynamicLl.size(); index++) {
            sponsorContainer.sponsorshipLogo.addView(dynamicLl.get(index));
        }
    }

    @Override
    public void onGameMatchClicked(SportOddsData data) {
        ArrayList<KZSerializable> kzSerializables = getGamePlatformList(loadGamePlatformContainerList());

        for (KZSerializable item : kzSerializables) {
            if (item instanceof KZGamePlatformContainer) {

                KZGamePlatformContainer model;
                model = (KZGamePlatformContainer) item;

                if (model.getGpType().getId() != KZGamePlatformType.FISHING.getId()) {
                    ArrayList<KZGamePlatform> platformArrayList = KZGamePlatform.asList(model.getGamePlatformList());

                    for (KZGamePlatform platform : platformArrayList) {
                        if (platform.getGpid().equals(data.getGpid())) {

                            ((MainActivity) getActivity()).setSelectedSportOddsData(data);
                            ((MainActivity) getActivity()).doPlayGameProcess(platform, true, false);

                            break;
                        }
                    }
                }
            }
        }
    }

}
