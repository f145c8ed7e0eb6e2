/*
 * Hosts the main screen: it attaches or reuses a MainFragment, builds a custom action bar and
 * routes the user to the first-launch, IPL or deep-linked destination. A deep link arrives either
 * as a module-name extra or through Firebase Dynamic Links, and both go through intentToActivity,
 * which maps category names to game platform containers or treats the name as a class name. Game
 * launches run through the doPlayGameProcess overloads, which apply guest, maintenance and
 * platform-type checks before opening GameListActivity or asking the presenter for balance
 * recycling and a game URL. The presenter answers through the MainContract.View callbacks, whose
 * results open a web view, the system browser or the deposit screen. selectedSportOddsData is set
 * by callers and used for only one game entry.
 */
package com.obraro.obraro.ui.Main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.obraro.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.obraro.baseclass.DaggerAbsActivity;
import com.obraro.obraro.databinding.ActivityMainBinding;
import com.obraro.obraro.object.SiteInfo;
import com.obraro.obraro.object.game.KZGameCache;
import com.obraro.obraro.object.game.KZGamePlatform;
import com.obraro.obraro.object.game.KZGamePlatformChild;
import com.obraro.obraro.object.game.KZGamePlatformContainer;
import com.obraro.obraro.object.game.KZGamePlatformType;
import com.obraro.obraro.object.game.KZGameUtil;
import com.obraro.obraro.ui.DepositPayment.DepositPaymentActivity;
import com.obraro.obraro.ui.GameList.GameListActivity;
import com.obraro.obraro.ui.GameUnderMaintenance.GameUnderMaintenanceActivity;
import com.obraro.obraro.ui.IplPage.IplPageActivity;
import com.obraro.obraro.ui.ThankYouNewPlayer.ThankYouNewPlayerActivity;
import com.obraro.obraro.ui.UserDirectory.UserDirectoryActivity;
import com.obraro.obraro.ui.custom.AlertMessageDialog;
import com.obraro.obraro.ui.custom.GifImageView;
import com.obraro.obraro.ui.custom.LoadingView;
import com.obraro.obraro.ui.custom.WelcomeMessageDialog;
import com.obraro.obraro.ui.fragment.MainFragment.MainFragment;
import com.obraro.obraro.ui.login.LoginActivity;
import com.obraro.obraro.ui.webviewbased.CSWebViewActivity;
import com.obraro.obraro.ui.webviewbased.GameWebViewActivity;
import com.obraro.obraro.ui.webviewbased.GeneralWebViewActivity;
import com.obraro.obraro.util.Util;
import com.renvara.entity.MemberInfo;
import com.renvara.entity.SportOddsData;
import com.renvara.entity.deposit.DepositOption;
import com.renvara.entity.gameplatform.GamePlatform;
import com.renvara.entity.gameplatform.GamePlatformChild;
import com.renvara.entity.gameplatform.Playable;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Locale;

import retrofit2.Response;

import timber.log.Timber;

public class MainActivity extends DaggerAbsActivity<MainPresenter> implements MainContract.View {

    /**
     * Key of the intent extra that holds a module name to open. getModuleNameByDynamicLink reads
     * it, and intentToActivity writes it for guests before sending them to LoginActivity.
     */
    public static String DYNAMIC_LINK_MODULE = "DYNAMIC_LINK_MODULE";

    private ActivityMainBinding binding;

    private MainFragment mainFragment;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. Its start value of 0
     * makes the difference with the current time far above 3000, so the first press only ever
     * shows the toast.
     */
    private long backPressTimer = 0;
    /**
     * Odds set through setSelectedSportOddsData. doPlayH5GameProcess copies them into the
     * extra-column JSON and then clears the field, so they apply to a single game entry.
     */
    private SportOddsData selectedSportOddsData = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseAnalytics.getInstance(this).logEvent("main_activity_ready", null);
        // setupPager uses binding.mainFragmentContainer, so binding must already have been
        // assigned in findViewByID when this runs.
        setupPager(savedInstanceState);
        getFloatingActionButton().show();

        // The first-launch flag is cleared right after ThankYouNewPlayerActivity is opened, so
        // that screen appears only on the first launch.
        if (KZGameCache.AppPreference.isFirstTimeLaunch(this)) {
            intentToNextClass(ThankYouNewPlayerActivity.class);
            KZGameCache.AppPreference.setFirstTimeLaunch(this, false);
        }

        if (isFromIplPageForLogin()) {
            intentToNextClass(IplPageActivity.class);
        }

        // A non-empty module-name extra takes priority. Firebase is asked for a dynamic link only
        // when that extra is null or empty, so a single launch follows only one of the two routes.
        if (getModuleNameByDynamicLink() != null && !getModuleNameByDynamicLink().isEmpty()) {
            intentToActivity(getModuleNameByDynamicLink());
        } else {
            dynamicLinkPage();
        }
    }


    /**
     * The listeners are tied to this activity. A link path such as "/SPORTS" splits into ["",
     * "SPORTS"], so pageName[1] is "SPORTS"; "/SPORTS/x" also yields "SPORTS". A path of "/"
     * splits into an empty array and is ignored.
     */
    private void dynamicLinkPage() {
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        if (pendingDynamicLinkData != null) {
                            Uri deepLink = pendingDynamicLinkData.getLink();
                            String moduleName = deepLink.getPath();
                            String[] pageName = moduleName == null ? new String[0] : moduleName.split("/");
                            if (pageName.length > 1) {
                                intentToActivity(pageName[1]);
                            }
                        }
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    // A failed lookup is ignored, and no navigation happens.
                    @Override
                    public void onFailure(Exception e) {
                    }
                });
    }

    /**
     * Returns null when extras exist but lack the key. It returns "" when getExtras() is null,
     * because the call then throws and the catch handles it. Callers must therefore test for both
     * null and empty.
     */
    public String getModuleNameByDynamicLink() {
        try {
            return getIntent().getExtras().getString(DYNAMIC_LINK_MODULE);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * For guests, the requested module is stored in the inherited bundle and put on the inherited
     * intent before intentToNextClass opens LoginActivity. None of the routing below runs for
     * them.
     */
    private void intentToActivity(String moduleName) {
        if (KZApplication.inGuestMode()) {
            Util.showRequestLoginDialog(getActivity());
            bundle.putString(DYNAMIC_LINK_MODULE, moduleName);
            this.intent.putExtras(bundle);
            intentToNextClass(LoginActivity.class);
            return;
        }
        // Names must match exactly and are case-sensitive. The mapping is CASINO to LIVE, SPORTS
        // to SPORT, SLOTS to GAME, POKER to CHESS and VIRTUAL to COCKFIGHTING.
        if (moduleName.equals("CASINO")) {
            showViewMoreGPContainer(getSpecificContainer(KZGamePlatformType.LIVE));
        } else if (moduleName.equals("SPORTS")) {
            showViewMoreGPContainer(getSpecificContainer(KZGamePlatformType.SPORT));
        } else if (moduleName.equals("SLOTS")) {
            showViewMoreGPContainer(getSpecificContainer(KZGamePlatformType.GAME));
        } else if (moduleName.equals("POKER")) {
            showViewMoreGPContainer(getSpecificContainer(KZGamePlatformType.CHESS));
        } else if (moduleName.equals("VIRTUAL")) {
            showViewMoreGPContainer(getSpecificContainer(KZGamePlatformType.COCKFIGHTING));
        } else if (isActivityPackageClass(moduleName)) {
            if (DepositPaymentActivity.class.getName().equals(moduleName)) {
                if (mainFragment != null) {
                    getmPresenter().callKZSdkDepositOptionApi(this);
                }
            } else {
                intentToNextClassUseByActivityPackage(moduleName);
            }
        }
    }


    /**
     * Class.forName loads and initializes the named class. The result is true for any class on the
     * classpath, not only for activities.
     */
    public boolean isActivityPackageClass(String moduleName) {
        try {
            Class.forName(moduleName);
        } catch (ClassNotFoundException e) {
            return false;
        }
        return true;
    }

    /**
     * Linear search of loadGamePlatformContainerList that returns the first container whose type
     * equals platformTyp. It returns null when none matches, and showViewMoreGPContainer ignores a
     * null container.
     */
    private KZGamePlatformContainer getSpecificContainer(KZGamePlatformType platformTyp) {
        for (KZGamePlatformContainer kzGamePlatformContainer : loadGamePlatformContainerList()) {
            if (kzGamePlatformContainer.getGpType().equals(platformTyp)) return kzGamePlatformContainer;
        }
        return null;
    }

    public boolean isFromIplPageForLogin() {
        // Without this check, getExtras() returning null would make the call below throw.
        if (getIntent().getExtras() == null) {
            return false;
        }
        return getIntent().getExtras().getBoolean("EXTRA_FROM_IPL_LOGIN", false);
    }

    /**
     * The deposit button dismisses the dialog only when mainFragment exists; otherwise the dialog
     * stays open. The cancel button always dismisses it.
     */
    private void showWelcomeMessage() {
        final WelcomeMessageDialog welcomeMessageDialog = WelcomeMessageDialog.getInstance();
        welcomeMessageDialog.setOnClickListener(new WelcomeMessageDialog.OnClickListener() {
            @Override
            public void onDepositPage() {
                if (mainFragment != null) {
                    mainFragment.intentToDeposit();
                    welcomeMessageDialog.dismiss();
                }
            }

            @Override
            public void onCancelBtn() {
                welcomeMessageDialog.dismiss();
            }
        });
        welcomeMessageDialog.show(getSupportFragmentManager());
    }

    private void maintenanceDialog() {
        AlertMessageDialog alertMessageDialog = AlertMessageDialog.getInstance();
        alertMessageDialog.setDialogMessage(getString(R.string.main_fragment_game_error));
        alertMessageDialog.setDialogWidth(-1);
        // The cross button is the only dismiss action set here.
        alertMessageDialog.setCrossBtnListener(() -> alertMessageDialog.dismiss());
        alertMessageDialog.show(getSupportFragmentManager());
    }

    /**
     * Only the exact stored value "en" counts as English. Any other value makes game titles use
     * Locale.CHINESE or the child's non-English name.
     */
    public boolean isEnglish() {
        return KZGameCache.AppPreference.getLanguagePref(this).equals("en");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Member info is requested again on every resume, so the bottom navigation balance is
        // refreshed each time the screen returns to the foreground.
        requestGetMemberInfoRx();
    }

    @Override
    protected void findViewByID() {
        // binding is created here, before any use of binding.mainFragmentContainer or
        // binding.redPocketPanel.
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setFloatingActionButton((FloatingActionButton) findViewById(R.id.mainActivityCsFab));
        setLoadingView((LoadingView) findViewById(R.id.progressBar));
        setupActionBar();

        // Only non-guests send the FCM token. Both of its callbacks in this class have empty
        // bodies.
        if (!KZApplication.inGuestMode()) {
            getmPresenter().sendFcmTokenRx(this);
        }

        // The panel's open state is passed on unchanged to the base class handler.
        binding.redPocketPanel.setRedPocketPanelListener(isOpened -> super.onRedPocketClickListener(isOpened));
    }

    private void setupActionBar() {
        boolean isValidAccount = !KZApplication.inGuestMode();
        SiteInfo siteInfo = KZApplication.getSiteInfo();
        View mainActionBar = getLayoutInflater().inflate(R.layout.menu_main_activity, null);
        final ImageView mainPageIcon = (ImageView) mainActionBar.findViewById(R.id.mainPageIcon);
        LinearLayout mainSponsorIcon = (LinearLayout) mainActionBar.findViewById(R.id.mainSponsorIcon);
        TextView mainPageTitle = (TextView) mainActionBar.findViewById(R.id.mainPageTitle);
        ImageView mainPageUserDirectory = (ImageView) mainActionBar.findViewById(R.id.mainPageUserDirectory);
        GifImageView mainPageIplPage = (GifImageView) mainActionBar.findViewById(R.id.mainPageIplPageBtn);
        ImageView mainPageGuest = (ImageView) mainActionBar.findViewById(R.id.mainPageGuest);

        // Exactly one of the user directory icon and the guest icon is visible, depending on guest
        // mode when the bar is built.
        mainPageUserDirectory.setVisibility(isValidAccount ? View.VISIBLE : View.GONE);
        mainPageGuest.setVisibility(!isValidAccount ? View.VISIBLE : View.GONE);
        mainSponsorIcon.setVisibility(View.VISIBLE);
        mainPageTitle.setText(siteInfo != null ? KZApplication.getSiteInfo().getSiteName() : "");
        mainPageGuest.setOnClickListener(v -> intentToNextClass(LoginActivity.class));
        // isValidAccount is captured when the bar is built, so the target screen depends on that
        // earlier state, not on the state at click time.
        mainPageUserDirectory.setOnClickListener(v -> intentToNextClass(isValidAccount ? UserDirectoryActivity.class : LoginActivity.class));
        mainPageIplPage.setOnClickListener(v -> intentToNextClass(IplPageActivity.class));

        // The logo is replaced only when the client site id is not "kz" and site info exists, and
        // its width is then set to 100 dp. On a load failure it retries once with a plain
        // displayImage call that has no listener, so there is no further retry loop.
        if (!KZApplication.getClientInfo().getSiteId().equals("kz") && siteInfo != null) {
            String iconImage = siteInfo.getSiteLogoSimple();
            mainPageIcon.getLayoutParams().width = Util.dpToPx(100);
            ImageLoader.getInstance().displayImage(iconImage, mainPageIcon, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    ImageLoader.getInstance().displayImage(iconImage, mainPageIcon);
                }

            });
        }

        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, and in that case the custom bar is simply not
        // installed.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(mainActionBar);
        }
    }

    public int getScreenHeight() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // The value is the default display's height in pixels, read from a freshly filled
        // DisplayMetrics.
        return displaymetrics.heightPixels;
    }

    private void setupPager(Bundle savedInstanceState) {
        // After recreation, the fragment manager already holds the restored MainFragment. Reusing
        // it avoids adding a second instance, and if several match, the last one found wins.
        if (savedInstanceState != null) {
            for (Fragment fragment: getSupportFragmentManager().getFragments()) {
                if (fragment instanceof MainFragment) {
                    mainFragment = (MainFragment) fragment;
                }
            }
        }
        // A new fragment is added only when no restored one was found, and it is given its class
        // simple name as the title.
        if (mainFragment == null) {
            mainFragment = new MainFragment();
            mainFragment.setTitle(MainFragment.class.getSimpleName());
            getSupportFragmentManager().beginTransaction()
                    .add(binding.mainFragmentContainer.getId(), mainFragment)
                    .commit();
        }
    }

    @Override
    protected void onFloatingActionButtonClick(View v) {
        // The floating button always opens CSWebViewActivity.
        intentToNextClass(CSWebViewActivity.class);
    }

    @Override
    public void onBackPressed() {
        exitOnDoubleBackPressed();
    }

    /**
     * Guests get the login dialog before the null check. For the GAME type with a non-empty list,
     * the first platform opens through toGameActivity instead of the "view more" list.
     */
    public void showViewMoreGPContainer(KZGamePlatformContainer kzGamePlatformContainer) {
        if (KZApplication.inGuestMode()) {
            Util.showRequestLoginDialog(getActivity());
            return;
        }
        if (kzGamePlatformContainer == null) {
            return;
        }
        // This local bundle shadows the inherited bundle field, but its extras still go onto the
        // inherited intent.
        Bundle bundle = new Bundle();
        bundle.putInt("game_type_id", kzGamePlatformContainer.getGpType().getId());

        if (kzGamePlatformContainer.getGpType().getId() == KZGamePlatformType.GAME.getId() && !kzGamePlatformContainer.getGamePlatformList().isEmpty()) {
            toGameActivity(kzGamePlatformContainer.getGamePlatformList().get(0));
            return;
        }
        bundle.putString("game_direction_id", "view_more_game");
        bundle.putString("gameplatform_type_name", kzGamePlatformContainer.getGpType().getName());
        this.intent.putExtras(bundle);
        intentToNextClass(GameListActivity.class);
    }

    private void exitOnDoubleBackPressed() {
        // For example, a press at t=10000 stores 10000 and shows the toast. A press at t=12500
        // gives 2500 < 3000 and finishes the activity. A press at t=14000 would give 4000, so it
        // shows the toast again and resets the timer.
        if (System.currentTimeMillis() - backPressTimer < 3000) {
            hideKeyboard();
            finish();
        } else {
            backPressTimer = System.currentTimeMillis();
            setToast(getString(R.string.util_press_again_to_exit), false);
        }
    }

    private void requestGetMemberInfoRx() {
        getmPresenter().requestGetMemberInfoRx(this);
    }

    @Override
    public void getMemberInfoRxResponse(MemberInfo memberInfo) {
        // The shared main page info is updated before the fragment redraws the balance from it.
        KZApplication.getMainPageInfo().setMemberInfo(memberInfo);
        if (mainFragment != null) {
            mainFragment.updateBottomNavBalance(true);
        }
    }

    /**
     * Does nothing when no floating button has been set.
     */
    public void updateFloatingActionButton(boolean show) {
        if (getFloatingActionButton() != null) {
            if (show) {
                getFloatingActionButton().show();
            } else {
                getFloatingActionButton().hide();
            }
        }
    }

    @Override
    public void onLoading() {
        super.onLoading();
    }

    @Override
    public void onFinishLoading() {
        super.onFinishLoading();
    }

    @Override
    public void onSwipeRefreshing() {
        setSwipeRefreshing(true, true);
    }

    @Override
    public void onFinishSwipeRefreshing() {
        setSwipeRefreshing(false, true);
    }

    /**
     * The empty body means the base class's red pocket setup is not run here. The panel listener
     * is wired in findViewByID instead.
     */
    @Override
    protected void setupRedPocketPanel() {

    }

    /**
     * Checks run in this order: UI blocking, guest access (only two gpids are allowed without
     * login), null playable, child-to-parent resolution, a fixed download page for one gpid, the
     * MG player name check, and the maintenance screen carrying EXTRA_GAME_ID. Only then does the
     * routing overload decide between the game list and direct entry.
     */
    public void doPlayGameProcess(Playable playable, boolean isFromMainHot, boolean isFromLiveDetail) {
        if (isUIBlocking()) return;
        if (KZApplication.inGuestMode()){
            if (!playable.getGpid().equals("201912240001") && !playable.getGpid().equals("202004100001")){
                Util.showRequestLoginDialog(getActivity());
                return;
            }
        }
        KZGamePlatform kzGamePlatform;
        if (playable == null) {
            return;
        } else if (playable instanceof KZGamePlatformChild) {
            // A child is resolved to its parent platform, so the id, status and name checks below
            // use the platform's data.
            kzGamePlatform = new KZGamePlatform(((KZGamePlatformChild)playable).getGamePlatform());
        } else {
            kzGamePlatform = (KZGamePlatform) playable;
        }
        if (kzGamePlatform.getGpid().equals("201907290001")) {
            redirectToWebView("https://download.portal.example/mobile-page/site?lang=en", "");
            return;
        }
        if (KZGameUtil.isInvalidMGPlayer(getActivity(), kzGamePlatform.getGpid())) {
            setCancelableAlertDialog(getString(R.string.util_hint), getString(R.string.main_fragment_game_mg_name_too_long), null);
            return;
        }
        // hasOpenStatus is checked on a fresh KZGamePlatform copy. A closed platform sends the
        // user to GameUnderMaintenanceActivity instead of entering the game.
        if (!new KZGamePlatform(kzGamePlatform).hasOpenStatus()) {
            Bundle bundle = new Bundle();
            bundle.putString("EXTRA_GAME_ID", kzGamePlatform.getGpid());
            this.intent.putExtras(bundle);
            intentToNextClass(GameUnderMaintenanceActivity.class);
            return;
        }
        doPlayGameProcess(playable, kzGamePlatform, isFromMainHot, isFromLiveDetail);
    }

    /**
     * Live-detail launches and children always enter directly. For a platform that is not custom
     * and has a type, the type decides the route. A GAME platform with no children, playables or
     * groups enters directly; otherwise the list opens. For example, a LOTTERY platform with two
     * children opens GameListActivity, while one with none enters directly. A custom or untyped
     * platform opens the list. A playable of any other class does nothing.
     */
    public void doPlayGameProcess(Playable playable, KZGamePlatform kzGamePlatform, boolean isFromMainHot, boolean isFormLiveDetail) {
        if (isFormLiveDetail) {
            doPlayGameProcess(playable, kzGamePlatform);
        } else if (playable instanceof KZGamePlatformChild) {
            doPlayGameProcess(playable, kzGamePlatform);
        } else if (playable instanceof KZGamePlatform) {
            if (KZGameUtil.isGP_9283948292831(kzGamePlatform)) {
                doPlayGameProcess(playable, kzGamePlatform);
            } else if (!kzGamePlatform.isCustom() && kzGamePlatform.getGamePlatformType() != null) {
                if (kzGamePlatform.getGamePlatformType() != null &&
                        kzGamePlatform.getGamePlatformType().getId() == KZGamePlatformType.GAME.getId()) {
                    if (kzGamePlatform.getChildArrayList().isEmpty()
                            && kzGamePlatform.getPlayableArrayList().isEmpty()
                            && kzGamePlatform.getGroupArrayList().isEmpty()) {
                        doPlayGameProcess(playable, kzGamePlatform);
                    } else {
                        toGameActivity(kzGamePlatform);
                    }
                } else if (kzGamePlatform.getGamePlatformType().getId() == KZGamePlatformType.CHESS.getId() ||
                        kzGamePlatform.getGamePlatformType().getId() == KZGamePlatformType.LOTTERY.getId()) {
                    if (!kzGamePlatform.getChildArrayList().isEmpty()) {
                        toGameActivity(kzGamePlatform);
                    } else {
                        doPlayGameProcess(playable, kzGamePlatform);
                    }
                } else {
                    doPlayGameProcess(playable, kzGamePlatform);
                }
            } else {
                toGameActivity(kzGamePlatform);
            }
        }
    }

    /**
     * Only GamePlatform instances fill the bundle. Any other Playable still opens
     * GameListActivity, with an empty bundle put on the intent.
     */
    public void toGameActivity(Playable gameType) {
        Bundle bundle = new Bundle();
        if (gameType instanceof GamePlatform) {
            KZGamePlatform kzGamePlatform = new KZGamePlatform((GamePlatform) gameType);
            bundle.putString("game_id", kzGamePlatform.getGpid());
            bundle.putString("game_direction_id", "");
            bundle.putString("gameplatform_type_name", kzGamePlatform.getGamePlatformType().getName());
            bundle.putInt("game_type_id", kzGamePlatform.getGamePlatformType().getId());
        }
        this.intent.putExtras(bundle);
        intentToNextClass(GameListActivity.class);
    }

    /**
     * Members first recycle their balance through the presenter. Guests go straight to the URL
     * request.
     */
    public void doPlayGameProcess(Playable playable, KZGamePlatform kzGamePlatform) {
        if (!KZApplication.inGuestMode()) {
            oneClickRecycling(playable, kzGamePlatform);
        } else {
            doPlayH5GameProcess(playable, kzGamePlatform);
        }
    }

    private void oneClickRecycling(Playable playable, KZGamePlatform kzGamePlatform) {
        // This second blocking check covers callers that reach this method without going through
        // the first overload.
        if (isUIBlocking()) return;
        getmPresenter().oneClickRecyclingRx(this, playable, kzGamePlatform);
    }

    @Override
    public void oneClickRecyclingResponse(Boolean aBoolean) {
        // Only the account info is refreshed here. Game entry continues in oneClickRecyclingFinish
        // or oneClickRecyclingThrowable.
        requestAccountInfo();
    }

    @Override
    public void oneClickRecyclingThrowable(Throwable throwable, Playable playable, KZGamePlatform kzGamePlatform) {
        throwable.printStackTrace();
        // A failed recycle still continues to game entry, using the same playable and platform.
        doPlayH5GameProcess(playable, kzGamePlatform);
    }

    @Override
    public void oneClickRecyclingFinish(Playable playable, KZGamePlatform kzGamePlatform) {
        // A success toast is shown before the game URL is requested.
        String msg = getString(R.string.account_fragment_retrieve_success);
        setToast(msg, true, Gravity.CENTER);

        doPlayH5GameProcess(playable, kzGamePlatform);
    }

    public void doPlayH5GameProcess(Playable playable, KZGamePlatform kzGamePlatform) {
        // A null platform ends any loading state and stops here.
        if (kzGamePlatform == null) {
            onFinishLoading();
            return;
        }

        if (!isLoading()) {
            onLoading();
        }

        // This gpid skips the presenter and opens the platform's own URL in the game web view,
        // with the English display name as the title.
        if (kzGamePlatform.getGpid().equals("201907290001")) {
            toGameWebview(kzGamePlatform.getDisplayName(Locale.ENGLISH), kzGamePlatform.getGpid(), kzGamePlatform.getUrl());
        } else {
            String extrCol = "";
            if (selectedSportOddsData != null) {
                // The extra column is inserted raw, without quotes. For example, an extra column
                // of 5 gives {"extracol":5}, and no selected odds leave the string empty.
                extrCol = "{\"extracol\":" + selectedSportOddsData.getExtraCol() +"}";
            }
            // The field is cleared whether or not it was set, so earlier odds never carry over to
            // a later game.
            selectedSportOddsData = null;
            // The boolean passed to the presenter is true only for guests entering one of the two
            // gpids that the first overload lets guests play.
            if (KZApplication.inGuestMode() && (playable.getGpid().equals("201912240001") || playable.getGpid().equals("202004100001"))) {
                getmPresenter().callKZSdkEnterGameApi(this, playable, kzGamePlatform, true, extrCol);
            } else {
                getmPresenter().callKZSdkEnterGameApi(this, playable, kzGamePlatform, false, extrCol);
            }
        }
    }

    @Override
    public void getKZSdkEnterGameApiResponse(String gameUrl, Playable playable, KZGamePlatform kzGamePlatform) {
        Timber.d("gameUrl = " + gameUrl);
        String tittle;
        String gameId;
        // GamePlatform results take their title and id from the platform. Every other playable is
        // cast to GamePlatformChild and uses the child's name and id.
        if (playable instanceof GamePlatform) {
            KZGamePlatform clone = new KZGamePlatform(kzGamePlatform);
            tittle = clone.getDisplayName(isEnglish() ? Locale.ENGLISH : Locale.CHINESE);
            gameId = clone.getGpid();
        } else {
            // KZGamePlatformChild
            KZGamePlatformChild clone = new KZGamePlatformChild((GamePlatformChild) playable);
            tittle = isEnglish() ? clone.getChildEnName() : clone.getChildName();
            gameId = clone.getGpChildId();
        }

        // These two ids open in the system browser; every other id opens in GameWebViewActivity.
        if (gameId.equals("61005672349801") || gameId.equals("188703466402401")) {
            toOsBrowser(gameUrl);
        } else {
            toGameWebview(tittle, gameId, gameUrl);
        }
        // Loading ends only after the navigation call has been made.
        onFinishLoading();
    }

    private void requestAccountInfo() {
        getmPresenter().callKZSdkMemberInfoApi(this);
    }

    private void toOsBrowser(String gameUrl) {
        // Hands the URL to whichever app handles ACTION_VIEW for it.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(gameUrl));
        startActivity(i);
    }

    private void toGameWebview(String tittle, String gameId, String gameUrl) {
        Bundle bundle = new Bundle();
        // The title is upper-cased with the default locale before it is put on the intent.
        bundle.putString("title", tittle.toUpperCase());
        bundle.putString("game_id", gameId);
        bundle.putString("url", gameUrl);
        this.intent.putExtras(bundle);
        intentToNextClass(GameWebViewActivity.class);
    }

    private void redirectToWebView(String url, String title) {
        Bundle bundle = new Bundle();
        // The shown caller passes an empty title.
        bundle.putString("title", title);
        bundle.putString("url", url);
        this.intent.putExtras(bundle);
        intentToNextClass(GeneralWebViewActivity.class);
    }

    /**
     * The value is held only until the next doPlayH5GameProcess call that reaches the extra-column
     * step.
     */
    public void setSelectedSportOddsData(SportOddsData selectedSportOddsData) {
        this.selectedSportOddsData = selectedSportOddsData;
    }

    @Override
    public void getFcmTokenResponse(Response<String> response) {

    }

    @Override
    public void getFcmTokenThrowable(Throwable throwable) {

    }

    @Override
    public void getDepositOptionRxResponse(DepositOption depositOption) {
        // A non-empty payment group list opens DepositPaymentActivity with the option attached as
        // a parcelable. An empty list shows a toast and stays on this screen.
        if (!depositOption.getPaymentGroupList().isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("EXTRA_DEPOSIT_OPTION", depositOption);
            this.intent.putExtras(bundle);
            intentToNextClass(DepositPaymentActivity.class);
        } else {
            setToast(getString(R.string.deposit_option_empty_message), false);
        }
    }
}
