/*
 * Drives one promotional screen built from a single view binding: a looping banner pager, an
 * embedded video player, two embedded web pages with overlay buttons, a horizontal promotion list,
 * a footer of navigation links and sponsor logos, a phone number form and a countdown. Network
 * work goes through the presenter, and most requests report back through a paired Response or
 * Throwable callback that ends the loading state the request started. A game launch runs through
 * doPlayGameProcess, an optional recycling step for logged-in users, doPlayH5GameProcess and the
 * enter-game callback, which opens either a web view screen or the system browser. Most navigation
 * helpers add extras to the inherited intent field before switching screens.
 */
package com.obraro.obraro.ui.IplPage;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;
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
import com.obraro.obraro.databinding.ActivityIplPageBinding;
import com.obraro.obraro.object.ActivityInfo;
import com.obraro.obraro.object.IPLBannerInfo;
import com.obraro.obraro.object.ImageLoaderOptions;
import com.obraro.obraro.object.KZActivityContainer;
import com.obraro.obraro.object.SiteInfo;
import com.obraro.obraro.object.SponsorshipList;
import com.obraro.obraro.object.game.KZGameCache;
import com.obraro.obraro.object.game.KZGamePlatform;
import com.obraro.obraro.object.game.KZGamePlatformChild;
import com.obraro.obraro.object.game.KZGamePlatformContainer;
import com.obraro.obraro.object.game.KZGamePlatformType;
import com.obraro.obraro.object.game.KZSerializable;
import com.obraro.obraro.ui.AboutUs.AboutUsActivity;
import com.obraro.obraro.ui.GameList.GameListActivity;
import com.obraro.obraro.ui.PromotionListActivity;
import com.obraro.obraro.ui.UserDirectory.UserDirectoryActivity;
import com.obraro.obraro.ui.adapter.ActivityListHorizontalAdapter;
import com.obraro.obraro.ui.custom.CustomIplPromotionDialogFragment;
import com.obraro.obraro.ui.custom.CustomViewPagerLoopAdapter;
import com.obraro.obraro.ui.custom.GifImageView;
import com.obraro.obraro.ui.faqs.FaqDetailActivity;
import com.obraro.obraro.ui.faqs.FaqsActivity;
import com.obraro.obraro.ui.login.LoginActivity;
import com.obraro.obraro.ui.webviewbased.CustomWebViewWithFooterActivity;
import com.obraro.obraro.ui.webviewbased.GameWebViewActivity;
import com.obraro.obraro.ui.webviewbased.GeneralWebViewActivity;
import com.obraro.obraro.util.Util;
import com.renvara.entity.ActivityItem;
import com.renvara.entity.IplMatchesData;
import com.renvara.entity.gameplatform.GamePlatform;
import com.renvara.entity.gameplatform.GamePlatformChild;
import com.renvara.entity.gameplatform.Playable;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import timber.log.Timber;

/**
 * Serves as the presenter's view through IplPageContract.View and as the click target of the
 * promotion list adapter, so presenter results and list taps both arrive as methods on this class.
 */
public class IplPageActivity extends AbsActivity<IplPagePresenter> implements IplPageContract.View,
        ActivityListHorizontalAdapter.OnActivityItemClickListener
{

    /**
     * Set in findViewByID; every setup method below dereferences it, so it must be set before any
     * of them runs.
     */
    ActivityIplPageBinding binding;
    ActivityListHorizontalAdapter activityListHorizontalAdapter;
    /**
     * Created once and then reused; setupBannersPager only refreshes its data on later calls, and
     * onDestroy stops its auto paging.
     */
    private CustomViewPagerLoopAdapter bannerAdapter;
    /**
     * Holds the open promotion dialog so that getKZSdkApplyActivityApiResponse can rename its
     * positive button after a successful apply.
     */
    CustomIplPromotionDialogFragment customIplPromotionDialogFragment;
    /**
     * Last match data from the server; doPlayH5GameProcess reads its extra column to build the
     * enter-game payload, and while it is null that payload is an empty string.
     */
    IplMatchesData latestIplMatchData;

    /**
     * Countdown tick that reposts itself; it stays null when the end time is not after the start
     * time.
     */
    Runnable updater = null;
    /**
     * Runs the countdown ticks on the thread that created the activity; onDestroy clears every
     * callback on it.
     */
    final android.os.Handler timerHandler = new Handler();
    /**
     * Both dates start as null and are first assigned inside printDifference, so updateTime can
     * compare them only after a doBounceAnimation call.
     */
    Date startDate = null;
    Date endDate = null;

    @Override
    protected void findViewByID()
    {
        // The root of this binding becomes the content view, so every view reached through binding
        // belongs to the visible screen.
        binding = ActivityIplPageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Ties the base class loading indicator to this layout's progress bar, which onLoading and
        // onFinishLoading then show and hide.
        setLoadingView(binding.iplActivityProgressBarContainer.progressBar);
        handleKeyboardCover();
        // Starts the promotion request; its callbacks fill activityListHorizontalAdapter with the
        // filtered cached activities.
        getPromotionActivityRx();
        // updateTime runs doBounceAnimation first, which fills startDate and endDate before they
        // are compared.
        updateTime();
    }

    @Override
    public IplPagePresenter createPresenter()
    {
        // Gives the base class the presenter that getmPresenter returns for every request on this
        // screen.
        return new IplPagePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The setup calls below read binding, which is already set once super.onCreate returns.
        super.onCreate(savedInstanceState);
        setupActionbar();
        setupBannerPager();
        setupYoutubeVideo();
        setupLoginRegisterContainer();
        setupFaqNavigation();
        setupGameNavigation();
        setupOthersNavigation();
        loadSponsorshipLogo();
        setupWebViewContainer();

        // Starts with an empty list; the activities callbacks replace it with the filtered
        // promotions.
        activityListHorizontalAdapter = new ActivityListHorizontalAdapter(IplPageActivity.this, binding.iplActivityPromotionRv, new ArrayList<>());
        // Taps on a promotion card arrive in onPromotionClicked.
        activityListHorizontalAdapter.setOnActivityItemClickListener(this);

        // The intro strings are stored as HTML, so Html.fromHtml turns their markup into styled
        // text instead of showing the tags.
        binding.iplActivityIntroContentTextView.setText(Html.fromHtml(getString(R.string.ipl_intro_content)));
        binding.iplActivityIntroContent5TextView.setText(Html.fromHtml(getString(R.string.ipl_intro_content_5)));
        binding.iplActivityIntroContent6TextView.setText(Html.fromHtml(getString(R.string.ipl_intro_content_6)));

        // The number goes to the server only when checkWhatsAppData accepts it; a rejected number
        // already shows its own toast.
        binding.iplActivityWhatsAppSubmitBtn.setOnClickListener(v -> {
            if (checkWhatsAppData())
            {
                sendIplWhatsAppNumberRx();
            }
        });
    }

    /**
     * Builds the banner image list from the site setting text: each line is parsed into an
     * IPLBannerInfo and only its image URL is kept, in line order. When the setting is empty, the
     * container stays visible but no pager is set up.
     */
    private void setupBannerPager()
    {
        binding.iplBannerContainer.setVisibility(View.VISIBLE);

        if (!KZApplication.getSiteInfo().getWc332().isEmpty())
        {
            // Splitting on newlines gives one entry per banner, so two lines yield two banners in
            // the pager.
            List<String> originalBanner =
                    Arrays.asList(KZApplication.getSiteInfo().getWc332().split("\\n"));

            ArrayList<String> bannerList = new ArrayList<>();

            List<IPLBannerInfo> iplBannerInfos;

            iplBannerInfos = IPLBannerInfo.asList(new ArrayList<>(originalBanner));

            for (IPLBannerInfo info : iplBannerInfos)
            {
                bannerList.add(info.getImgUrl());
            }

            // The second argument is an empty list; setupBannersPager only works from the image
            // URLs.
            setupBannersPager(bannerList, new ArrayList<>());
        }
    }

    /**
     * Shows either the default banner image or a paging, auto-scrolling pager, based on how many
     * URLs there are. A tap on any banner opens the promotion list.
     */
    private void setupBannersPager(ArrayList<String> bannerList, ArrayList<IPLBannerInfo> iplBannerInfos)
    {
        // A null or empty list falls back to the default banner image and leaves the pager hidden.
        if (bannerList == null || bannerList.isEmpty())
        {
            binding.iplBanner.setVisibility(View.GONE);
            binding.iplBannerError.setVisibility(View.VISIBLE);
            binding.iplBannerError.setImageResource(ImageLoaderOptions.getDefaultBannerImage(this));
            return;
        }
        binding.iplBanner.setVisibility(View.VISIBLE);
        binding.iplBannerError.setVisibility(View.GONE);
        // The page indicator hides for a single banner because there is nothing to page between;
        // two or more banners show it.
        binding.iplBannerIndicator.setVisibility(bannerList.size() <= 1 ? View.GONE : View.VISIBLE);
        binding.iplBanner.setPagingEnabled(!bannerList.isEmpty());
        if (!bannerList.isEmpty())
        {
            // Keeps one adapter across calls so a second setup replaces its data instead of
            // creating a second auto-pager.
            if (bannerAdapter == null)
            {
                bannerAdapter = new CustomViewPagerLoopAdapter();
            }
            bannerAdapter.setDataList(this.getActivity(), bannerList, binding.iplBanner, binding.iplBannerContainer,
                    v -> intentToNextClass(PromotionListActivity.class));
            // Builds the indicator dot as a white oval with alpha 76 out of the 0 to 255 range,
            // making it mostly transparent.
            GradientDrawable gdPoint = new GradientDrawable();
            gdPoint.setShape(GradientDrawable.OVAL);
            gdPoint.setColor(Color.WHITE);
            gdPoint.setAlpha(76);
            binding.iplBannerIndicator.setGdOval(gdPoint);
            // Posting defers setAdapter and the start of auto paging to a later pass of the UI
            // message queue, after the setup calls that run now in onCreate.
            binding.iplBanner.post(() -> {
                binding.iplBanner.setAdapter(bannerAdapter, binding.iplBannerIndicator);
                bannerAdapter.startAutoPaging(5);
            });
        }

    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    protected void onDestroy()
    {
        // Passing null removes every pending callback, which ends the self-reposting countdown
        // updater once the screen is destroyed.
        timerHandler.removeCallbacksAndMessages(null);
        // The adapter exists only if banners were set up, hence the null check before stopping its
        // paging.
        if (bannerAdapter != null) bannerAdapter.stopAutoPaging();
        super.onDestroy();
    }


    /**
     * A tap on the cover view closes the soft keyboard, but only while the cover is showing.
     */
    private void handleKeyboardCover()
    {
        binding.iplActivityKeyboardContainer.keyboardCover.setOnClickListener(view -> {
            if (binding.iplActivityKeyboardContainer != null && binding.iplActivityKeyboardContainer.keyboardCover.getVisibility() == View.VISIBLE)
            {
                hideKeyboard();
            }
        });
    }

    @Override
    protected void onKeyboardShow()
    {
        // The cover is shown while the keyboard is up so that a tap outside the input reaches
        // handleKeyboardCover.
        super.onKeyboardShow();
        if (binding.iplActivityKeyboardContainer != null
                && binding.iplActivityKeyboardContainer.keyboardCover != null)
        {
            binding.iplActivityKeyboardContainer.keyboardCover.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onKeyboardDismiss()
    {
        // Hides the cover again so that taps reach the page content once the keyboard is gone.
        super.onKeyboardDismiss();
        if (binding.iplActivityKeyboardContainer != null
                && binding.iplActivityKeyboardContainer.keyboardCover != null)
        {
            binding.iplActivityKeyboardContainer.keyboardCover.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the action bar content with a custom toolbar layout. The directory button shows
     * only for logged-in users, the guest button is always hidden, the title is the site name or
     * empty when there is no site info, and the left icon acts as back.
     */
    private void setupActionbar()
    {
        boolean isLogin = !KZApplication.inGuestMode();
        SiteInfo site = KZApplication.getSiteInfo();

        View toolbarView = getLayoutInflater().inflate(R.layout.menu_main_activity, null);
        ImageView icon = toolbarView.findViewById(R.id.mainPageIcon);
        LinearLayout sponsor = toolbarView.findViewById(R.id.mainSponsorIcon);
        TextView title = toolbarView.findViewById(R.id.mainPageTitle);
        ImageView hub = toolbarView.findViewById(R.id.mainPageUserDirectory);
        GifImageView iFriend = toolbarView.findViewById(R.id.mainPageIplPageBtn);
        ImageView guest = toolbarView.findViewById(R.id.mainPageGuest);

        hub.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        guest.setVisibility(View.GONE);
        sponsor.setVisibility(View.VISIBLE);

        title.setText(site != null ? KZApplication.getSiteInfo().getSiteName() : "");

        guest.setOnClickListener(v -> intentToLogin());
        icon.setOnClickListener(v -> onBackPressed());

        hub.setOnClickListener(v -> {
            // The class is picked from the login state captured when the toolbar was built, not
            // from the state at tap time.
            Class clz = isLogin ? UserDirectoryActivity.class : LoginActivity.class;
            intentToNextClass(clz);
        });

        // For any site id other than kz, the icon is widened to 100 dp and shows the site's simple
        // logo from its URL.
        if (!KZApplication.getClientInfo().getSiteId().equals("kz") && site != null)
        {
            final String iconUrl = site.getSiteLogoSimple();
            int width = 100;

            icon.getLayoutParams().width = Util.dpToPx(width);
            ImageLoader.getInstance().displayImage(iconUrl, icon, new SimpleImageLoadingListener()
            {
                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason)
                {
                    // On a failed load the same URL is requested once more with no listener, so a
                    // second failure does not retry again.
                    ImageLoader.getInstance().displayImage(iconUrl, icon);
                }
            });
        }

        // The custom view is set only when an action bar exists; otherwise the inflated toolbar is
        // never attached.
        ActionBar toolbar = getSupportActionBar();
        if (toolbar != null)
        {
            toolbar.setDisplayHomeAsUpEnabled(false);
            // Only the custom view is displayed, so the default title and home button do not show
            // next to it.
            toolbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            toolbar.setCustomView(toolbarView);
        }
    }

    /**
     * The title string depends on the guest state. Registering the player view as a lifecycle
     * observer lets the player library follow the activity lifecycle.
     */
    private void setupYoutubeVideo()
    {
        binding.iplActivityYoutubeTitle.setText(getString(KZApplication.inGuestMode() ? R.string.ipl_youtube_title_pre_login : R.string.ipl_youtube_title_post_login));
        getLifecycle().addObserver(binding.iplActivityYoutubePlayer);

        binding.iplActivityYoutubePlayer.addYouTubePlayerListener(new AbstractYouTubePlayerListener()
        {
            @Override
            public void onReady(YouTubePlayer youTubePlayer)
            {
                // The video id is fixed in code; once the player is ready the video is cued, which
                // loads it without playing, and then held paused.
                String videoId = "pzVkTSQpshc";
                youTubePlayer.cueVideo(videoId, 0);
                youTubePlayer.pause();
            }
        });
    }

    /**
     * Logged-in users never see the login and register buttons; guests see both.
     */
    private void setupLoginRegisterContainer()
    {
        if (!KZApplication.inGuestMode())
        {
            binding.iplActivityLoginRegisterContainer.setVisibility(View.GONE);
        } else
        {
            binding.iplActivityLoginRegisterContainer.setVisibility(View.VISIBLE);
            binding.iplActivityLoginBtn.setOnClickListener(v -> intentToLogin());
            binding.iplActivityRegisterBtn.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                // Tab index 1 is passed to the login screen, whereas the login button sends no tab
                // extra.
                bundle.putInt("EXTRA_TAB_NO", 1);
                intent.putExtras(bundle);
                intentToNextClass(LoginActivity.class);
            });
        }
    }

    private void intentToLogin()
    {
        intentToNextClass(LoginActivity.class);
    }


    private void setupWebViewContainer()
    {

        // Both web views load their pages inside the app because a plain WebViewClient is set, and
        // they have JavaScript on and the overview mode on so the page fits the view width.
        binding.iplActivityWebView.setWebViewClient(new WebViewClient());
        binding.iplActivityWebView.setWebChromeClient(new WebChromeClient());
        binding.iplActivityWebView.getSettings().setJavaScriptEnabled(true);
        binding.iplActivityWebView.getSettings().setLoadWithOverviewMode(true);
        // The app flavor picks which site the match page comes from; the same choice is used for
        // the second web view and for redirectToWebView.
        binding.iplActivityWebView.loadUrl(Util.getAppFlavor().equals("ni1") ? "https://ipl-site-one.example/in/sports/matchipl/" : "https://ipl-site-two.example/in/sports/matchipl/");

        // The overlay button over the first web view fetches the current match data for logged-in
        // users; guests get the login request dialog instead.
        binding.iplActivityWebViewButton.setOnClickListener(v -> {
            if (KZApplication.inGuestMode())
            {
                Util.showRequestLoginDialog(getActivity());
            }
            else
            {
                getIplMatchesDataRx();
            }
        });

        binding.iplActivityWebViewSecond.setWebViewClient(new WebViewClient()
        {
            @Override
            public void onPageFinished(WebView view, String url)
            {
                // Waits 2000 ms after the second page finishes loading and then resizes both
                // overlay buttons to the full height of their containers. Each button is removed
                // and added back so that its new height is applied and it sits last among its
                // container's children.
                binding.iplActivityWebViewSecondContainer.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        binding.iplActivityWebViewContainer.removeView(binding.iplActivityWebViewButton);
                        // Both resizes hang off the second page's finish event, so the first
                        // overlay is resized only after the second page has loaded.
                        binding.iplActivityWebViewButton.getLayoutParams().height = binding.iplActivityWebViewContainer.getHeight();
                        binding.iplActivityWebViewContainer.addView(binding.iplActivityWebViewButton);

                        binding.iplActivityWebViewSecondContainer.removeView(binding.iplActivityWebViewSecondButton);
                        binding.iplActivityWebViewSecondButton.getLayoutParams().height = binding.iplActivityWebViewSecondContainer.getHeight();
                        binding.iplActivityWebViewSecondContainer.addView(binding.iplActivityWebViewSecondButton);
                    }
                }, 2000);

            }
        });

        binding.iplActivityWebViewSecond.setWebChromeClient(new WebChromeClient());
        binding.iplActivityWebViewSecond.getSettings().setJavaScriptEnabled(true);
        binding.iplActivityWebViewSecond.getSettings().setLoadWithOverviewMode(true);
        binding.iplActivityWebViewSecond.loadUrl(Util.getAppFlavor().equals("ni1") ? "https://ipl-site-one.example/in/sports/liveipl/" : "https://ipl-site-two.example/in/sports/liveipl/");
        // A tap on the second overlay opens a footer web view screen at a fixed points table
        // address, passed through its URL extra.
        binding.iplActivityWebViewSecondButton.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString(CustomWebViewWithFooterActivity.EXTRA_WEB_VIEW_WITH_FOOTER_URL, "https://cricdaddy.com/ipl-mens-points-table/");
            intent.putExtras(bundle);
            intentToNextClass(CustomWebViewWithFooterActivity.class);
        });
    }

    /**
     * Wires the footer links: the about and affiliate pages, the FAQ detail pages, the sponsorship
     * page, the FAQ list and every social icon.
     */
    private void setupFaqNavigation()
    {
        /* Extra Container */
        binding.iplActivitySponsorContainer.invisibleSpace.setVisibility(View.GONE);
        binding.iplActivitySponsorContainer.invisibleSpace.setVisibility(View.GONE);

        /* About Us */
        binding.iplActivitySponsorContainer.aboutFun88.setOnClickListener(v -> {
            intentToNextClass(AboutUsActivity.class);
        });
        binding.iplActivitySponsorContainer.affiliateInfo.setOnClickListener(v -> {
            String title = getString(R.string.mainpage_bottom_affiliate_title).toUpperCase();
            redirectToWebView(API.AFFILIATE.getUrl(), title);
        });



        /* FAQ */
        binding.iplActivitySponsorContainer.contactUs.setOnClickListener(v -> navigateToFAQ(FaqsActivity.FAQs.CONTACT_US, getString(R.string.faq_contact_us)));
        // Terms is opened here with an expand title, while tncInfo below opens the same FAQ entry
        // with an empty one.
        binding.iplActivitySponsorContainer.ruleAndRegulation.setOnClickListener(v -> navigateToFAQ(FaqsActivity.FAQs.TNC, getString(R.string.mainpage_bottom_rr_title)));
        binding.iplActivitySponsorContainer.responsibleGaming.setOnClickListener(v -> navigateToFAQ(FaqsActivity.FAQs.RESPONSIBLE_GAMING, ""));
        binding.iplActivitySponsorContainer.privacyNPolicies.setOnClickListener(v -> navigateToFAQ(FaqsActivity.FAQs.PRIVACY_POLICY, ""));
        binding.iplActivitySponsorContainer.tncInfo.setOnClickListener(v -> navigateToFAQ(FaqsActivity.FAQs.TNC, ""));
        binding.iplActivitySponsorContainer.sponsorShips.setOnClickListener(v -> {
            String title = getString(R.string.maintab_sponsorship).toUpperCase();
            redirectToWebView(API.SPONSORSHIP.getUrl(), title);
        });
        binding.iplActivitySponsorContainer.faqInfo.setOnClickListener(v -> intentToNextClass(FaqsActivity.class));

        /* Social Media */
        binding.iplActivitySponsorContainer.v1.setOnClickListener(this::navigateToSocialMedia);
        binding.iplActivitySponsorContainer.v2.setOnClickListener(this::navigateToSocialMedia);
        binding.iplActivitySponsorContainer.v3.setOnClickListener(this::navigateToSocialMedia);
        binding.iplActivitySponsorContainer.v4.setOnClickListener(this::navigateToSocialMedia);
        binding.iplActivitySponsorContainer.v5.setOnClickListener(this::navigateToSocialMedia);
        binding.iplActivitySponsorContainer.v6.setOnClickListener(this::navigateToSocialMedia);
        binding.iplActivitySponsorContainer.socialMediaTelegram.setOnClickListener(this::navigateToSocialMedia);
        binding.iplActivitySponsorContainer.socialMediaWhatsapp.setOnClickListener(this::navigateToSocialMedia);
        binding.iplActivitySponsorContainer.socialMediaFacebook.setOnClickListener(this::navigateToSocialMedia);
        binding.iplActivitySponsorContainer.socialMediaInstagram.setOnClickListener(this::navigateToSocialMedia);
        binding.iplActivitySponsorContainer.socialMediaTwitter.setOnClickListener(this::navigateToSocialMedia);
        binding.iplActivitySponsorContainer.socialMediaPhone.setOnClickListener(this::navigateToSocialMedia);
    }

    /**
     * Opens a fixed download page through a chooser, so the user picks which app handles the link.
     */
    private void redirectToDownloadAppPage() {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-download.example/"));
        startActivity(Intent.createChooser(browserIntent, "Open with"));
    }

    /**
     * Binds each footer game button to the container of its platform type. A type that has no
     * container leaves its button with no click listener even though the button is still made
     * visible below.
     */
    private void setupGameNavigation()
    {
        // The list also ends with an activity container; the instanceof check below skips it
        // because it is not a KZGamePlatformContainer.
        ArrayList<KZSerializable> gamePlatforms = getGamePlatformList(loadGamePlatformContainerList());

        List<KZSerializable> filterGamePlatforms = new ArrayList<>(gamePlatforms);

        for (int i = 0; i < filterGamePlatforms.size(); i++)
        {
            if (filterGamePlatforms.get(i) instanceof KZGamePlatformContainer)
            {
                KZGamePlatformContainer gpType = (KZGamePlatformContainer) filterGamePlatforms.get(i);

                if (gpType.getGpType().getId() == KZGamePlatformType.LIVE.getId()
                ) /* Live Casino */
                {
                    binding.iplActivitySponsorContainer.gameLiveCasino.setOnClickListener(v -> showViewMoreGPContainer(gpType));
                }else if (gpType.getGpType().getId() == KZGamePlatformType.GAME.getId()) /* Slots */
                {
                    binding.iplActivitySponsorContainer.gameSlots.setOnClickListener(v -> showViewMoreGPContainer(gpType));
                } else if (gpType.getGpType().getId() == KZGamePlatformType.CHESS.getId()) /* Poker */
                {
                    binding.iplActivitySponsorContainer.gamePoker.setOnClickListener(v -> showViewMoreGPContainer(gpType));
                } else if (gpType.getGpType().getId() == KZGamePlatformType.SPORT.getId()) /* Sports */
                {
                    // Both sports buttons open the same sports container.
                    binding.iplActivitySponsorContainer.gameBetfairSport.setOnClickListener(v -> showViewMoreGPContainer(gpType));
                    binding.iplActivitySponsorContainer.gameFun88Sport.setOnClickListener(v -> showViewMoreGPContainer(gpType));
                }
            }
        }

        binding.iplActivitySponsorContainer.gameLiveCasino.setVisibility(View.VISIBLE);
        binding.iplActivitySponsorContainer.gameSlots.setVisibility(View.VISIBLE);
        binding.iplActivitySponsorContainer.gameBetfairSport.setVisibility(View.VISIBLE);
        binding.iplActivitySponsorContainer.gameFun88Sport.setVisibility(View.VISIBLE);
        binding.iplActivitySponsorContainer.aboutUsAppIntroText.setVisibility(View.VISIBLE);
        binding.iplActivitySponsorContainer.sponsorShips.setVisibility(View.VISIBLE);
        binding.iplActivitySponsorContainer.navigateContainerDivider.setVisibility(View.VISIBLE);
        binding.iplActivitySponsorContainer.responsibilityContainer.setVisibility(View.VISIBLE);
        binding.iplActivitySponsorContainer.navigateContainer.setVisibility(View.VISIBLE);
        // The poker policy row gets a click listener but is hidden here.
        binding.iplActivitySponsorContainer.pokerPolicyContainer.setVisibility(View.GONE);
        binding.iplActivitySponsorContainer.pokerPolicyContainer.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", getString(R.string.faq_privacy_policy));
            bundle.putString("url", "http://help-pages.example/help/RPrivacyPolicy.php");
            intent.putExtras(bundle);
            intentToNextClass(GeneralWebViewActivity.class);
        });
    }

    private void setupOthersNavigation() {
        binding.iplActivitySponsorContainer.footerPromotions.setOnClickListener(v -> { intentToNextClass(PromotionListActivity.class); });
        binding.iplActivitySponsorContainer.downloadIn1App.setOnClickListener(v -> { redirectToDownloadAppPage(); });
    }

    /**
     * Fills the inherited intent with the FAQ title resource, its web config and the expand title,
     * and starts the detail screen directly instead of going through intentToNextClass.
     */
    private void navigateToFAQ(FaqsActivity.FAQs faqTag, String expandTitle)
    {
        intent.setClass(this, FaqDetailActivity.class);
        intent.putExtra("EXTRA_TITLE", faqTag.getStringRes());
        intent.putExtra("EXTRA_CONTENT", faqTag.getWebConfig());
        intent.putExtra("EXTRA_EXPAND_TITLE", expandTitle);
        startActivity(intent);
    }

    /**
     * Each footer icon pairs with one named social view and shares its target; the profile paths
     * come from site setting fields. The phone entry uses the tel scheme, so the chooser offers
     * dialer apps.
     */
    private void navigateToSocialMedia(View view)
    {
        Intent i = new Intent(Intent.ACTION_VIEW);
        switch (view.getId())
        {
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
            case R.id.socialMediaTelegram:
            case R.id.v1:
                i.setData(Uri.parse("https://t.me/" + KZApplication.getSiteInfo().getWc308()));
                break;
            case R.id.socialMediaWhatsapp:
            case R.id.v2:
                i.setData(Uri.parse("https://wa.me/" + KZApplication.getSiteInfo().getWc309()));
                break;
            case R.id.v4:
                i.setData(Uri.parse("https://www.youtube.com/channel/"+ KZApplication.getSiteInfo().getWc312()));
                break;
            case R.id.socialMediaPhone:
                i.setData(Uri.parse("tel:+915550100100"));
                break;
        }
        // The chooser appears every time, even when only one app can open the link.
        startActivity(Intent.createChooser(i, "Open with"));
    }

    /**
     * Prefixes the relative path with the flavor's domain, so a path p becomes the chosen domain
     * URL followed by p, and opens it in the general web view with the given title.
     */
    private void redirectToWebView(String url, String title)
    {
        url = (Util.getAppFlavor().equals("ni1") ? API.DOMAIN_NI1.getUrl() : API.DOMAIN_IN1.getUrl()) + url;
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        intent.putExtras(bundle);
        intentToNextClass(GeneralWebViewActivity.class);
    }

    /**
     * Lays out the sponsor logos in horizontal rows of four. With ten logos, numOfRows is ceil(10
     * / 4) = 3 and four rows are built; logos 1 to 4 go in row 0, 5 to 8 in row 1, 9 and 10 in row
     * 2, and row 3 stays empty. Every row, empty or not, is added to the container.
     */
    private void loadSponsorshipLogo()
    {
        // Clears old logos first so that calling this again does not duplicate rows.
        binding.iplActivitySponsorContainer.sponsorshipLogo.removeAllViews();

        ArrayList<SponsorshipList.Sponsorship> sponsors = SponsorshipList.newInstance().getSponsorshipList();
        int numOfRows = (int) Math.ceil((double) sponsors.size() / 4);
        int imgMargin = 5;
        ArrayList<SponsorShipLayout> rows = new ArrayList<>();

        for (int i = 0; i <= numOfRows; i++)
        {
            SponsorShipLayout row = new SponsorShipLayout(this);
            rows.add(row);
        }

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Casting to int drops the fraction, so a density of 2.75 gives a 10 px margin for the 5
        // dp value instead of about 14 px.
        int density = (int) metrics.density;

        // Four logos per row; the logo at position rowRange starts the next row
        int rowRange = 5;
        int rowCount = 0;
        int y = 1;

        for(SponsorshipList.Sponsorship sponsor: sponsors)
        {
            LinearLayout.LayoutParams lParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lParam.setMargins(density * imgMargin, density * imgMargin, density * imgMargin, density * imgMargin);

            View itemView = getLayoutInflater().inflate(R.layout.viewholder_main_bottom_sponsor, null, true);
            ImageView imageView = itemView.findViewById(R.id.img);
            imageView.setImageResource(sponsor.getDrawable());
            imageView.setLayoutParams(lParam);

            // rowRange grows by four each time y reaches it, so it is always at least y and this
            // test holds for every logo; y = 5 moves rowRange to 9 and starts row 1, y = 9 moves
            // it to 13 and starts row 2.
            if (y <= rowRange)
            {
                if (y == rowRange)
                {
                    rowRange += 4;
                    rowCount++;
                    rows.get(rowCount).addView(imageView);
                }
                else
                {
                    rows.get(rowCount).addView(imageView);
                }
            }
            y++;
        }

        for (int j = 0; j < rows.size(); j++)
        {
            binding.iplActivitySponsorContainer.sponsorshipLogo.addView(rows.get(j));
        }
    }

    /**
     * Returns the platform containers in their stored order minus every fishing container, then
     * one activity container built from the cached activities. Both branches drop fishing
     * containers, whether their platform list is empty or not.
     */
    private ArrayList<KZSerializable> getGamePlatformList(ArrayList<KZGamePlatformContainer> serializableList)
    {
        ArrayList<KZSerializable> gpsList = new ArrayList<>();
        for (KZGamePlatformContainer gpt : serializableList)
        {

            if (gpt.getGpType().getId() == KZGamePlatformType.FISHING.getId() &&
                    gpt.getGamePlatformList().isEmpty())
            {
                continue;
            }
            else if (gpt.getGpType().getId() == KZGamePlatformType.FISHING.getId())
            {
                continue;
            }
            gpsList.add(gpt);
        }
        // The activity container is always last, so callers that only look for
        // KZGamePlatformContainer entries skip it.
        ArrayList<ActivityInfo> activities = new ArrayList<>(ActivityInfo.asList(KZGameCache.Client.getStoredActivities(this)));
        KZActivityContainer activityContainer = new KZActivityContainer(activities);
        activityContainer.setActivityName(getString(R.string.activity_container_name));
        gpsList.add(activityContainer);
        return gpsList;
    }

    /**
     * Guests get the login request dialog. For a slots container that has platforms, the first
     * platform launches directly; any other container, or an empty slots one, opens the game list
     * in view more mode with its type id and name.
     */
    public void showViewMoreGPContainer(KZGamePlatformContainer gamePlatformContainer)
    {
        if (KZApplication.inGuestMode())
        {
            Util.showRequestLoginDialog(getActivity());
        } else
        {
            Bundle bundle = new Bundle();
            bundle.putInt("game_type_id", gamePlatformContainer.getGpType().getId());

            if (gamePlatformContainer.getGpType().getId() == KZGamePlatformType.GAME.getId() && !gamePlatformContainer.getGamePlatformList().isEmpty())
            {
                // Only index 0 is used, so the first platform in the slots container is the one
                // launched.
                toGameActivity((Playable) gamePlatformContainer.getGamePlatformList().get(0));
            } else
            {
                bundle.putString("game_direction_id", "view_more_game");
                bundle.putString("gameplatform_type_name", gamePlatformContainer.getGpType().getName());

                intent.putExtras(bundle);
                intentToNextClass(GameListActivity.class);
            }
        }
    }

    /**
     * Only a GamePlatform fills the bundle with its id, type name and type id; any other Playable
     * opens the game list with no game extras.
     */
    public void toGameActivity(Playable playable)
    {
        Bundle bundle = new Bundle();

        if (playable instanceof GamePlatform)
        {
            KZGamePlatform gamePlatform = new KZGamePlatform((GamePlatform) playable);

            bundle.putString("game_id", gamePlatform.getGpid());
            bundle.putString("game_direction_id", "");
            bundle.putString("gameplatform_type_name", gamePlatform.getGamePlatformType().getName());
            bundle.putInt("game_type_id", gamePlatform.getGamePlatformType().getId());
        }

        intent.putExtras(bundle);
        intentToNextClass(GameListActivity.class);
    }

    /**
     * Shows loading until the content callback or its failure callback ends it.
     */
    @Override
    public void onPromotionClicked(ActivityInfo item)
    {
        onLoading();
        getmPresenter().getKZSdkActivityContentApi(this, item);
    }

    /**
     * Opens the promotion dialog with the fetched content. The positive button picks the first
     * case that holds: guests get the login dialog, an empty show value logs the user out, a
     * joinable activity is applied for, and otherwise nothing happens.
     */
    @Override
    public void getKZSdkActivityContentApiResponse(String contentStr, ActivityInfo item)
    {
        onFinishLoading();

        customIplPromotionDialogFragment =  CustomIplPromotionDialogFragment.getInstance()
                .setActivityInfo(item)
                .setPromoContent(contentStr)
                .setPositiveButton(getString(R.string.ipl_apply_promo_label), () -> {
                    if (KZApplication.inGuestMode())
                    {
                        Util.showRequestLoginDialog(getActivity());
                    }
                    else if (TextUtils.isEmpty(item.getShow()))
                    {
                        KZApplication.requestLogout(getActivity());
                    }
                    else if (item.canJoin())
                    {
                        requestActivityApplyRx(item);
                    }
                });
        customIplPromotionDialogFragment.show(getSupportFragmentManager());
    }

    /**
     * Loading is ended on failure too, so a failed content request does not leave the progress bar
     * showing; no dialog opens.
     */
    @Override
    public void getKZSdkActivityContentApiThrowable(String message, Throwable throwable)
    {
        onFinishLoading();
        Timber.d(message + "::" + throwable.getMessage());
    }

    private void requestActivityApplyRx(ActivityInfo activityInfo)
    {
        this.onLoading();
        getmPresenter().getKZSdkApplyActivityApi(this, activityInfo);
    }

    /**
     * On success the item is marked as no longer joinable and the open dialog's button is renamed
     * to the verifying label; a false result only ends loading.
     */
    @Override
    public void getKZSdkApplyActivityApiResponse(boolean result, ActivityInfo item)
    {
        if (result)
        {
            item.setCanJoin(false);
            customIplPromotionDialogFragment.setPositiveButtonName(getString(R.string.activity_detail_cs_verifying));
            setToast(getString(R.string.activity_detail_apply_success_msg), false);
        }
        onFinishLoading();
    }

    @Override
    public void getKZSdkApplyActivityApiThrowable(String message, Throwable throwable)
    {
        Timber.d(message + "::" + throwable.getMessage());
        this.onFinishLoading();
    }

    private void getPromotionActivityRx()
    {
        onLoading();
        getmPresenter().getKZSdkActivitiesApi(this);
    }

    /**
     * The list is refilled from the cached activities through getFilterActivities rather than from
     * the received items, and only when the response is non-empty; an empty response leaves the
     * list unchanged.
     */
    @Override
    public void getKZSdkActivitiesApiResponse(ArrayList<ActivityItem> activityItems)
    {
        if (activityItems.size() > 0)
        {
            activityListHorizontalAdapter.setContentList(getFilterActivities());
        }
        onFinishLoading();
    }

    @Override
    public void getKZSdkActivitiesApiThrowable(String message, Throwable throwable)
    {
        Timber.d(message + "::" + throwable.getMessage());
        // A failed request still fills the list from the cache, so stored promotions show while
        // offline.
        activityListHorizontalAdapter.setContentList(getFilterActivities());
        this.onFinishLoading();
    }

    /**
     * Skips onLoading when loading is already showing, so the indicator is not started twice.
     */
    private void getIplMatchesDataRx()
    {
        if (!isLoading())
        {
            onLoading();
        }
        getmPresenter().getKZSdkIplMatchDataApi(this);
    }

    /**
     * Stores the match data, then looks in every non-fishing platform container for the platform
     * whose gpid equals the response gpid and starts playing it. The break leaves only the inner
     * loop, so the scan goes on with the next container.
     */
    @Override
    public void getKZSdkIplMatchDataApiResponse(IplMatchesData response)
    {
        latestIplMatchData = response;
        ArrayList<KZSerializable> gamePlatforms = getGamePlatformList(loadGamePlatformContainerList());

        List<KZSerializable> filterGamePlatforms = new ArrayList<>(gamePlatforms);

        for (int i = 0; i < filterGamePlatforms.size(); i++)
        {
            if (filterGamePlatforms.get(i) instanceof KZGamePlatformContainer)
            {
                KZGamePlatformContainer gpType = (KZGamePlatformContainer) filterGamePlatforms.get(i);

                if (gpType.getGpType().getId() == KZGamePlatformType.FISHING.getId())
                {
                    continue;
                }
                else
                {
                    for (KZGamePlatform kzGamePlatform : KZGamePlatform.asList(gpType.getGamePlatformList()))
                    {
                        if (kzGamePlatform.getGpid().equals(response.getGpid()))
                        {
                            doPlayGameProcess(kzGamePlatform);
                            break;
                        }
                    }
                }
            }
        }

        // Loading ends here even if a game launch started above; doPlayH5GameProcess turns loading
        // back on when it reaches its own request.
        onFinishLoading();
    }

    @Override
    public void getKZSdkIplMatchDataApiThrowable(String message, Throwable throwable)
    {
        onFinishLoading();
        Timber.d(message + "::" + throwable.getMessage());
    }

    private void sendIplWhatsAppNumberRx()
    {
        onLoading();
        // The trimmed text is the same value that checkWhatsAppData has just validated.
        getmPresenter().getKZSdkIplSendWhatsappApi(this, binding.iplActivityWhatsAppEditText.getText().toString().trim());
    }

    @Override
    public void getKZSdkIplSendWhatsappApiResponse(Boolean response)
    {
        onFinishLoading();
        // The success toast appears whatever the Boolean response holds.
        setToast(getString(R.string.history_record_success), false);
    }

    @Override
    public void getKZSdkIplSendWhatsappApiThrowable(String message, Throwable throwable)
    {
        onFinishLoading();
        Timber.d(message + "::" + throwable.getMessage());
    }

    /**
     * Turns a child into its parent platform, or casts the Playable when it is not a child.
     * Logged-in users go through recycling first, and each of its outcomes continues to
     * doPlayH5GameProcess; guests go straight to it.
     */
    public void doPlayGameProcess(Playable playable)
    {
        KZGamePlatform gamePlatform;
        if (playable instanceof KZGamePlatformChild)
        {
            KZGamePlatformChild gamePlatformChild = (KZGamePlatformChild) playable;
            gamePlatform = new KZGamePlatform(gamePlatformChild.getGamePlatform());
        } else
        {
            // The cast expects any non-child Playable here to be a KZGamePlatform, as the match
            // data callback passes.
            gamePlatform = (KZGamePlatform) playable;
        }

        if (!KZApplication.inGuestMode())
        {
            oneClickRecycling(playable, gamePlatform);
        } else
        {
            doPlayH5GameProcess(playable, gamePlatform);
        }
    }

    /**
     * Launches a platform: a null platform ends loading and stops. One fixed gpid opens its stored
     * URL directly in the game web view without a server call; every other platform asks the
     * presenter for a game URL, answered in getKZSdkEnterGameApiResponse.
     */
    public void doPlayH5GameProcess(final Playable playable, final KZGamePlatform gContent)
    {
        if (gContent == null)
        {
            this.onFinishLoading();
            return;
        }

        if (!this.isLoading()) {
            this.onLoading();
        }

        if (gContent.getGpid().equals("201907290001"))
        {
            toGameWebview(gContent.getDisplayName(Locale.ENGLISH), gContent.getGpid(), gContent.getUrl());
        }
        else
        {
            // With match data whose extra column is 7, the payload is {"extracol":7}; without
            // match data it is empty.
            String extra = latestIplMatchData != null ? "{\"extracol\":" + latestIplMatchData.getExtraCol() + "}" : "";

            // The fourth argument is true only for a guest launching one of two fixed gpids; every
            // other launch passes false.
            if (KZApplication.inGuestMode() && (playable.getGpid().equals("201912240001") || playable.getGpid().equals("202004100001")))
            {
                getmPresenter().callKZSdkEnterGameApi(this, playable, gContent, true, extra);
            }
            else
            {
                getmPresenter().callKZSdkEnterGameApi(this, playable, gContent, false, extra);
            }
        }
    }

    /**
     * Gets the title and id from the platform when the Playable is a GamePlatform, and from the
     * child otherwise. Two fixed ids open the returned URL in the system browser; all others go to
     * the in-app game web view.
     */
    @Override
    public void getKZSdkEnterGameApiResponse(String gameUrl, Playable playable, KZGamePlatform gContent)
    {
        Timber.d("gameUrl = " + gameUrl);

        String gameTitle;
        String gpid;
        if (playable instanceof GamePlatform) {
            KZGamePlatform child = new KZGamePlatform(gContent);
            gameTitle = child.getDisplayName(Locale.ENGLISH);
            gpid = child.getGpid();
        } else {
            // The else branch casts the Playable to GamePlatformChild, so it expects only those
            // two kinds here.
            KZGamePlatformChild child = new KZGamePlatformChild((GamePlatformChild) playable);
            gameTitle = child.getChildEnName();
            gpid = child.getGpChildId();
        }

        if (gpid.equals("61005672349801") || gpid.equals("188703466402401")) {
            toOsBrowser(gameUrl);
        } else {
            toGameWebview(gameTitle, gpid, gameUrl);
        }

        this.onFinishLoading();
    }

    /**
     * The presenter reports back through the three recycling callbacks below, which carry the
     * playable and platform forward.
     */
    private void oneClickRecycling(Playable playable, KZGamePlatform gamePlatform)
    {
        getmPresenter().oneClickRecyclingRx(this, playable, gamePlatform);
    }

    @Override
    public void oneClickRecyclingResponse(Boolean response)
    {
        // A successful recycling only refreshes the member info; the game starts from
        // oneClickRecyclingFinish.
        requestAccountInfo();
    }

    @Override
    public void oneClickRecyclingThrowable(Throwable throwable, Playable playable, KZGamePlatform gamePlatform)
    {
        throwable.printStackTrace();
        // A failed recycling still launches the game, so it never blocks play.
        doPlayH5GameProcess(playable, gamePlatform);
    }

    @Override
    public void oneClickRecyclingFinish(Playable playable, KZGamePlatform gamePlatform)
    {
        // Tells the user the balance was retrieved, then launches the game.
        setToast(getString(R.string.account_fragment_retrieve_success), true, Gravity.CENTER);
        doPlayH5GameProcess(playable, gamePlatform);
    }

    private void requestAccountInfo()
    {
        getmPresenter().callKZSdkMemberInfoApi(this);
    }

    private void toOsBrowser(String url)
    {
        // This local intent leaves the inherited intent field untouched, so extras added elsewhere
        // do not reach the browser.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    private void toGameWebview(String gameTitle, String gpid, String gameUrl) {
        Bundle bundle = new Bundle();
        // The title is shown uppercased; gpid and the URL pass through as they are.
        bundle.putString("title", gameTitle.toUpperCase());
        bundle.putString("game_id", gpid);
        bundle.putString("url", gameUrl);
        intent.putExtras(bundle);
        intentToNextClass(GameWebViewActivity.class);
    }

    /**
     * Keeps cached activities whose type id, or failing that whose front type id, is the string 7;
     * an activity with neither type set is dropped. The same list object is cleared and refilled
     * with the matches, so the original order is kept.
     */
    private ArrayList<ActivityInfo> getFilterActivities(){
        ArrayList<ActivityInfo> allActivityInfo = new ArrayList<>(ActivityInfo.asList(KZGameCache.Client.getStoredActivities(this)));
        ArrayList<ActivityInfo> csActivitiesInfo = new ArrayList<>();

        for (ActivityInfo item : allActivityInfo)
        {
            if (item.getActivityType() != null &&
                    item.getActivityType().getActTypeId().equals("7"))
            {
                csActivitiesInfo.add(item);
            } else if (item.getActivityFrontType() != null &&
                        item.getActivityFrontType().getActTypeId().equals("7"))
            {
                csActivitiesInfo.add(item);
            }
        }

        allActivityInfo.clear();
        allActivityInfo.addAll(csActivitiesInfo);

        return allActivityInfo;
    }

    /**
     * Draws the countdown digits once, then, if the end time is after now, shows the countdown and
     * starts the updater; otherwise the countdown is hidden and nothing repeats.
     */
    void updateTime() {
        doBounceAnimation();

        if (endDate.getTime() - startDate.getTime() > 0)
        {
            binding.iplActivityCountDownContainer.setVisibility(View.VISIBLE);
            // Each run redraws the digits and reposts itself with no delay, so it runs again on
            // every pass of the message queue until onDestroy removes it.
            updater =
                    () -> {
                        doBounceAnimation();
                        timerHandler.postDelayed(updater, 0);
                    };
            timerHandler.post(updater);
        } else {
            binding.iplActivityCountDownContainer.setVisibility(View.GONE);
        }
    }

    /**
     * One horizontal, centered row of sponsor logos that fills the parent's width and wraps its
     * height.
     */
    class SponsorShipLayout extends LinearLayout
    {
        SponsorShipLayout(Context context)
        {
            super(context);
            getLayout();
        }

        private void getLayout()
        {
            this.setOrientation(LinearLayout.HORIZONTAL);
            this.setLayoutParams(getLayoutParam());
            this.setGravity(Gravity.CENTER);
        }

        private LayoutParams getLayoutParam()
        {
            return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
    }
    /**
     * Recomputes startDate as now and endDate from a fixed literal, then splits the time left into
     * two-digit days, hours, minutes and seconds keyed by their digit views. It returns an empty
     * map when the end is not after now.
     */
    public HashMap<View, String> printDifference()
    {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/M/yyyy HH:mm:ss");
        try {
            // Formatting and then parsing through the pattern drops the milliseconds, so startDate
            // is whole seconds.
            startDate = simpleDateFormat.parse(simpleDateFormat.format(new Date()));
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+05:30"));
            // The fixed time string goes through the Date string constructor, then through the
            // pattern in the fixed offset zone set just above.
            endDate = simpleDateFormat.parse(simpleDateFormat.format(new Date("04/09/2021 19:30:00")));
        } catch (ParseException e)
        {
            e.printStackTrace();
        }

        long difference = endDate.getTime() - startDate.getTime();

        if (difference > 0)
        {
            // With 93,784,000 ms left, days is 1, hours is (93,784,000 − 86,400,000) / 3,600,000 =
            // 2, minutes is 184,000 / 60,000 = 3 and seconds is 4.
            long days = difference / (1000 * 60 * 60 * 24);
            long hours = (difference - (1000 * 60 * 60 * 24 * days)) / (1000 * 60 * 60);
            long min = (difference - (1000 * 60 * 60 * 24 * days) - (1000 * 60 * 60 * hours)) / (1000 * 60);
            long sec = (difference - (1000 * 60 * 60 * 24 * days) - (1000 * 60 * 60 * hours) - (1000 * 60 * min)) / 1000;

            Map<View, String> mapTimeLeft = new HashMap<>();
            // Indices 0 to 7 map to the tens and units digit of days, hours, minutes and seconds
            // in that order, matching getCountDownTimerView.
            for (int i = 0; i < 8; i++) {
                switch (i) {
                    case 0:
                        // A one-digit value fills its tens view with 0 and its units view with the
                        // digit, so 5 hours shows as 0 and 5, and 12 hours shows as 1 and 2.
                        if (String.valueOf(days).length() == 1)
                        {
                            mapTimeLeft.put(getCountDownTimerView(i), "0");
                        }
                        else
                        {
                            mapTimeLeft.put(getCountDownTimerView(i), String.valueOf((String.valueOf(days)).charAt(0)));
                        }
                        break;
                    case 1:
                        if (String.valueOf(days).length() == 1)
                        {
                            mapTimeLeft.put(getCountDownTimerView(i), String.valueOf(days));
                        }
                        else
                        {
                            mapTimeLeft.put(getCountDownTimerView(i), String.valueOf((String.valueOf(days)).charAt(1)));
                        }
                        break;
                    case 2:
                        if (String.valueOf(hours).length() == 1)
                        {
                            mapTimeLeft.put(getCountDownTimerView(i), "0");
                        }
                        else
                        {
                            mapTimeLeft.put(getCountDownTimerView(i), String.valueOf((String.valueOf(hours)).charAt(0)));
                        }
                        break;
                    case 3:
                        if (String.valueOf(hours).length() == 1)
                        {
                            mapTimeLeft.put(getCountDownTimerView(i), String.valueOf(hours));
                        }
                        else
                        {
                            mapTimeLeft.put(getCountDownTimerView(i), String.valueOf((String.valueOf(hours)).charAt(1)));
                        }
                        break;
                    case 4:
                        if (String.valueOf(min).length() == 1)
                        {
                            mapTimeLeft.put(getCountDownTimerView(i), "0");
                        }
                        else
                        {
                            mapTimeLeft.put(getCountDownTimerView(i), String.valueOf((String.valueOf(min)).charAt(0)));
                        }
                        break;
                    case 5:
                        if (String.valueOf(min).length() == 1)
                        {
                            mapTimeLeft.put(getCountDownTimerView(i), String.valueOf(min));
                        }
                        else
                        {
                            mapTimeLeft.put(getCountDownTimerView(i), String.valueOf((String.valueOf(min)).charAt(1)));
                        }
                        break;
                    case 6:
                        if (String.valueOf(sec).length() == 1)
                        {
                            mapTimeLeft.put(getCountDownTimerView(i), "0");
                        }
                        else
                        {
                            mapTimeLeft.put(getCountDownTimerView(i), String.valueOf((String.valueOf(sec)).charAt(0)));
                        }
                        break;
                    case 7:
                        if (String.valueOf(sec).length() == 1)
                        {
                            mapTimeLeft.put(getCountDownTimerView(i), String.valueOf(sec));
                        }
                        else
                        {
                            mapTimeLeft.put(getCountDownTimerView(i), String.valueOf((String.valueOf(sec)).charAt(1)));
                        }
                        break;
                }
            }
            return (HashMap<View, String>) mapTimeLeft;
        }

        return new HashMap<View, String>();
    }

    /**
     * Ease-out curve 1 − (1 − t)^pow; with pow 2, t = 0.5 gives 0.75, so motion starts fast and
     * slows near the end.
     */
    private float getPowOut(float elapsed, double pow) {
        return (float) (1 - Math.pow(1 - elapsed, pow));
    }

    /**
     * Only digits whose text changes get their new text and a 400 ms bounce: translationY goes
     * from −50 to 25 to 0 px. Unchanged digits are skipped, so a tick that moves only the seconds
     * animates one or two views.
     */
    private void doBounceAnimation() {
        for (Map.Entry<View, String> view : printDifference().entrySet())
        {
            Interpolator customInterpolator =
                    elapsed -> getPowOut(elapsed, 2);

            if (!((TextView) view.getKey()).getText().equals(view.getValue()))
            {
                float[] floats = new float[]{-50, 25, 0};
                ObjectAnimator animator =
                        ObjectAnimator.ofFloat(view.getKey(), "translationY", floats);

                ((TextView) view.getKey()).setText(view.getValue());
                animator.setInterpolator(customInterpolator);
                animator.setDuration(400);
                animator.setRepeatCount(0);
                animator.start();
            }
        }
    }

    /**
     * Maps digit index 0 to 7 to its countdown view; any other index falls back to the first day
     * digit.
     */
    private View getCountDownTimerView(int x)
    {
        switch (x)
        {
            case 0:
                return binding.iplActivityCountDown.iplCountDownTimerDay1;
            case 1:
                return binding.iplActivityCountDown.iplCountDownTimerDay2;
            case 2:
                return binding.iplActivityCountDown.iplCountDownTimerHour1;
            case 3:
                return binding.iplActivityCountDown.iplCountDownTimerHour2;
            case 4:
                return binding.iplActivityCountDown.iplCountDownTimerMinute1;
            case 5:
                return binding.iplActivityCountDown.iplCountDownTimerMinute2;
            case 6:
                return binding.iplActivityCountDown.iplCountDownTimerSecond1;
            case 7:
                return binding.iplActivityCountDown.iplCountDownTimerSecond2;
        }
        return binding.iplActivityCountDown.iplCountDownTimerDay1;
    }

    /**
     * Accepts only a trimmed 12-digit string that begins with 9 then 1; for example 911234567890
     * passes, while +911234567890 and 9112345 fail. All three failures show the same error toast.
     */
    private boolean checkWhatsAppData()
    {
        String number = binding.iplActivityWhatsAppEditText.getText().toString().trim();

        if (TextUtils.isEmpty(number))
        {
            setToast(getString(R.string.ipl_whatsapp_number_error_general), false);
            return false;
        }else if (!(number.length() == 12))
        {
            setToast(getString(R.string.ipl_whatsapp_number_error_general), false);
            return false;
        }else if (!number.matches("^[9][1]\\d{10}$"))
        {
            setToast(getString(R.string.ipl_whatsapp_number_error_general), false);
            return false;
        }
        return true;
    }
}
