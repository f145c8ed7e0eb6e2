/*
 * Hosts the login and registration screens as two tabs of a pager and holds the state that both
 * need for social sign-in with Google, Facebook or Telegram. Setup builds the fragment list, the
 * tab layout and the pager, selects the tab named in the launching intent, and starts a background
 * lookup of the advertising ID. The fragments store sign-in results here through the public
 * setters. tryDoSocialLogin then reads them back and hands them to the login fragment. Lifecycle
 * callbacks sign out of Facebook on stop, and out of Facebook and Google when the app is in guest
 * mode.
 */
package com.obraro.obraro.ui.login;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.material.tabs.TabLayout;
import com.obraro.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.obraro.baseclass.AbsActivity;
import com.obraro.obraro.baseclass.AbsFragment;
import com.obraro.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.object.FacebookDataInfo;
import com.obraro.obraro.object.SettingInfo;
import com.obraro.obraro.object.TelegramDataInfo;
import com.obraro.obraro.ui.Main.MainActivity;
import com.obraro.obraro.ui.custom.CustomViewPager;
import com.obraro.obraro.ui.custom.LoadingView;
import com.obraro.obraro.ui.custom.SocialMediaListDialog;
import com.obraro.obraro.util.BiometricUtil;
import com.obraro.obraro.util.GoogleLoginUtil;
import com.obraro.obraro.util.SharePrefUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.util.ArrayList;

public class LoginActivity extends AbsActivity implements ViewPager.OnPageChangeListener, LoginContract.LoginActivityView {

    /**
     * Intent extra with the tab index to open first: 0 is login, 1 is registration, and a missing
     * value means 0.
     */
    public static final String EXTRA_TAB_NO = "EXTRA_TAB_NO";
    /**
     * Intent boolean extra. When true, the close button goes back instead of opening MainActivity.
     */
    public static final String EXTRA_FROM_IPL_LOGIN = "EXTRA_FROM_IPL_LOGIN";
    public static final String EXTRA_SOCIAL_MEDIA_LIST_DIALOG_SELECTED_PLATFORM = "EXTRA_SOCIAL_MEDIA_LIST_DIALOG_SELECTED_PLATFORM";
    private ViewBinding binding;
    private LoginFragment loginFragment;
    private RegistrationFragment registrationFragment;

    /**
     * Order matters: index 0 is loginFragment and index 1 is registrationFragment, and onStart
     * casts index 0 to LoginFragment.
     */
    private ArrayList<AbsFragment> fragments = new ArrayList<>();
    private SocialMediaListDialog socialMediaListDialog;
    public GoogleSignInAccount successLoginGoogleSignInAccount;
    public boolean isSocialMediaLogin;
    /**
     * Stays null until a sign-in flow sets it; tryDoSocialLogin switches on it, so it must be
     * non-null there.
     */
    public String selectedPlatform = null;
    public LoginResult facebookLoginResult;
    public CallbackManager callbackManager;
    public FacebookDataInfo facebookDataInfo;
    public boolean isFacebookLoggedIn;
    public boolean isFromRegister = false;
    public int isAllowProceedSocialRegisterCount = 0; //tracking account merge popup

    public TelegramDataInfo telegramDataInfo;

    /**
     * Holds the advertising ID once getDeviceIDTask finishes; it stays null before that or if the
     * lookup fails.
     */
    public String deviceId = null;

    /**
     * setupViewPager uses binding, so findViewByID must already have set it by the time it runs.
     * The last platform chosen in the dialog is restored from shared preferences under
     * "selectedPlatform", with an empty string as the default.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViewPager(savedInstanceState);
        socialMediaListDialog = SocialMediaListDialog.getInstance(this);
        socialMediaListDialog.setCancelable(true);
        socialMediaListDialog.setSelectedPlatform(SharePrefUtil.getString(this, LoginActivity.EXTRA_SOCIAL_MEDIA_LIST_DIALOG_SELECTED_PLATFORM, "selectedPlatform",""));
        FacebookSdk.sdkInitialize(getApplicationContext());
        callbackManager = CallbackManager.Factory.create();
        facebookDataInfo = new FacebookDataInfo();
        telegramDataInfo = new TelegramDataInfo();
    }

    /**
     * The biometric re-login prompt appears only when the login tab is the starting tab. Facebook
     * counts as logged in only if a current token exists and has not expired. In guest mode, any
     * Facebook or Google session is cleared so a guest never keeps a social identity.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (getSelectedTab() == 0 && BiometricUtil.shouldReloginWithBiometric(getActivity())) {
            ((LoginFragment)fragments.get(0)).showReLoginBiometricPrompt(getActivity());
        }
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        isFacebookLoggedIn = accessToken != null && !accessToken.isExpired();
        if (KZApplication.inGuestMode()){
            if (isFacebookLoggedIn){
                LoginManager.getInstance().logOut();
            }
            if (GoogleLoginUtil.getGoogleSignInClient() != null){
                GoogleLoginUtil.signOutAndDisconnectGoogleAccount(this);
            }
        }
    }

    public FacebookDataInfo getFacebookDataInfo() {
        return facebookDataInfo;
    }
    public TelegramDataInfo getTelegramDataInfo() {
        return telegramDataInfo;
    }

    public void setTelegramDataInfo(TelegramDataInfo telegramDataInfo) {
        this.telegramDataInfo = telegramDataInfo;
    }

    /**
     * If the intent has no extras, the NullPointerException is caught and "" is returned. If
     * extras exist but lack the key, Bundle.getString returns null, so callers can get either
     * value.
     */
    public String getModuleNameByDynamicLink(){
        try{
            return getIntent().getExtras().getString(MainActivity.DYNAMIC_LINK_MODULE);
        }catch (Exception e){
            return "";
        }
    }

    /**
     * Runs the advertising-ID task. An AsyncTask instance can run only once, so calling this
     * method again would make execute throw. The close button goes back when the intent came from
     * the IPL login page, and otherwise opens MainActivity and finishes. A tap on the logo always
     * opens MainActivity.
     */
    @Override
    protected void findViewByID() {
        setContentView(R.layout.activity_login);
        binding = new ViewBinding(this);
        getDeviceIDTask.execute();
        handleKeyboardCover();
        refreshSiteLogo();

        binding.xBtnToMainPage.setOnClickListener(view -> {
            if (isFromIplPageForLogin() == true){
                onBackPressed();
            }else{
                intentToNextClassAndFinish(MainActivity.class);
            }
        });

        binding.clientLogo.setOnClickListener(view -> {
            intentToNextClassAndFinish(MainActivity.class);
        });

    }

    @Override
    protected void onResume() {
        refreshSiteLogo();
        super.onResume();
    }

    /**
     * Posted to the logo view rather than run directly, so the image load happens on the UI thread
     * after pending layout work. It checks binding again because the view may be gone when the
     * post runs.
     */
    final Runnable refreshLogo = () -> {
        if (binding != null && binding.clientLogo != null) {
            String siteLogo = KZApplication.getSiteInfo().getSiteLogoBig();
            ImageLoader.getInstance().displayImage(siteLogo, binding.clientLogo);
        }
    };

    /**
     * Does nothing until site info is available. Both findViewByID and onResume call it, so a logo
     * that arrives later is picked up on the next resume.
     */
    private void refreshSiteLogo() {
        if (KZApplication.getSiteInfo() == null) {
            return;
        }
        binding.clientLogo.post(refreshLogo);
    }

    /**
     * Guest and auto-login calls are ignored while loginFragment is null, for example when no
     * fragment with its tag was found on restore.
     */
    public void loginAsGuest() {
        if (loginFragment != null)
            loginFragment.doGuestLogin();
    }

    @Override
    public void onLoading() {
        super.onLoading();
    }

    @Override
    public void onFinishLoading() {
        super.onFinishLoading();
    }

    public void autoLoginAsMember(String account, String password) {
        if (loginFragment != null)
            loginFragment.autoMemberLogin(account, password);
    }

    public void autoMemberLoginBySocialMedia(String socialId, String socialToken, String platform){
        if (loginFragment != null)
            loginFragment.autoMemberLoginBySocialMedia(socialId, socialToken, platform);
    }

    /**
     * On a fresh start new fragments are created. On a restore they are found by class simple
     * name, the same tag instantiateItem uses when adding them. Swiping is turned off, so the page
     * changes only through tab selection. The initial tab is picked in a posted runnable so that
     * setupWithViewPager has already created the tabs; an EXTRA_TAB_NO of 1 selects the
     * registration tab.
     */
    private void setupViewPager(Bundle savedInstanceState) {
        loginFragment = (savedInstanceState == null) ? new LoginFragment() : (LoginFragment) getSupportFragmentManager().findFragmentByTag(LoginFragment.class.getSimpleName());
        registrationFragment = (savedInstanceState == null) ? new RegistrationFragment() : (RegistrationFragment) getSupportFragmentManager().findFragmentByTag(RegistrationFragment.class.getSimpleName());

        loginFragment.setTitle(getString(R.string.main_activity_bottom_navbar_login));
        registrationFragment.setTitle(getString(R.string.main_activity_bottom_navbar_register));

        fragments.add(loginFragment);
        fragments.add(registrationFragment);

        LoginActivityPagerAdapter loginActivityPagerAdapter = new LoginActivityPagerAdapter(getSupportFragmentManager());
        binding.loginActivityViewPager.setAdapter(loginActivityPagerAdapter);
        binding.loginActivityViewPager.setPagingEnabled(false);
        binding.loginActivityViewPager.addOnPageChangeListener(this);

        binding.loginActivityTabLayout.setupWithViewPager(binding.loginActivityViewPager);

        binding.loginActivityTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A position of -1 (nothing selected) falls back to page 0. setCurrentItem with
                // false jumps without a scroll animation.
                int position = binding.loginActivityTabLayout.getSelectedTabPosition() == -1 ? 0 : binding.loginActivityTabLayout.getSelectedTabPosition();
                binding.loginActivityViewPager.setCurrentItem(position, false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        binding.loginActivityTabLayout.post(() -> {
            TabLayout.Tab tab = binding.loginActivityTabLayout.getTabAt(getSelectedTab());
            if (tab != null) {
                tab.select();
            }
        });
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Each time the registration page becomes current, its registration parameters are requested
     * again.
     */
    @Override
    public void onPageSelected(int position) {
        if (fragments.get(position) instanceof RegistrationFragment) {
            ((RegistrationFragment) fragments.get(position)).requestRegParamRx();
        }
    }

    private int getSelectedTab() {
        if (getIntent().getExtras() == null) {
            return 0;
        } else {
            return getIntent().getExtras().getInt(EXTRA_TAB_NO, 0);
        }
    }

    public boolean isFromIplPageForLogin() {
        if (getIntent().getExtras() == null) {
            return false;
        } else {
            return getIntent().getExtras().getBoolean(EXTRA_FROM_IPL_LOGIN, false);
        }
    }

    @Override
    protected void setAppTheme() {
        setTheme(SettingInfo.getTheme(getApplicationContext(), true));
    }


    /**
     * Replaces the default fragment bookkeeping with one keyed by class simple name. It batches
     * add, attach and detach in a single transaction per pager update, and commits it in
     * finishUpdate.
     */
    private class LoginActivityPagerAdapter extends FragmentPagerAdapter {
        private FragmentTransaction fragmentTransaction = null;

        private LoginActivityPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // An existing fragment with this tag is reattached instead of added again, so a
            // restored activity does not get duplicates in the container.
            if (fragmentTransaction == null)
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
            String tag = fragments.get(position).getClass().getSimpleName();
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
            if (fragment == null) {
                fragmentTransaction.add(container.getId(), getItem(position), tag);
            } else {
                fragmentTransaction.attach(fragment);
            }
            return getItem(position);
        }

        @Override
        public void finishUpdate(@NonNull ViewGroup container) {
            // Commits synchronously, so the fragments exist before the pager continues. It allows
            // state loss so that a commit after state saving does not throw. Clearing the field
            // makes the next update start a new transaction.
            if (fragmentTransaction != null) {
                fragmentTransaction.commitNowAllowingStateLoss();
                fragmentTransaction = null;
            }
        }

        /**
         * Detaching rather than removing keeps the fragment in the manager, so instantiateItem
         * finds it by tag later and reattaches it.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            if (fragmentTransaction == null) fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.detach((Fragment) object);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return fragments.get(position).getTitle();
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * The cover is shown only while the keyboard is up, through onKeyboardShow and
     * onKeyboardDismiss, so a tap outside the fields closes the keyboard.
     */
    private void handleKeyboardCover() {
        binding.keyboardCover.setOnClickListener(view -> {
            if (binding.keyboardCover != null && binding.keyboardCover.getVisibility() == View.VISIBLE) {
                hideKeyboard();
            }
        });
    }


    @Override
    protected void onKeyboardShow() {
        super.onKeyboardShow();
        if (binding != null && binding.keyboardCover != null) {
            binding.keyboardCover.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onKeyboardDismiss() {
        super.onKeyboardDismiss();
        if (binding != null && binding.keyboardCover != null) {
            binding.keyboardCover.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setupRedPocketPanel() {
    }

    private class ViewBinding extends AbsViewBindings<LoginActivity> {
        private TabLayout loginActivityTabLayout = findViewById(R.id.loginActivityTabLayout);
        private CustomViewPager loginActivityViewPager = findViewById(R.id.loginActivityViewPager);

        private ImageView loginActivityBackgroundImageView = findViewById(R.id.loginActivityBackgroundImageView);
        private ImageView loginActivityBackgroundTinted = findViewById(R.id.loginActivityBackgroundTinted);
        private ImageView clientLogo = findViewById(R.id.clientLogo);
        private View keyboardCover = findViewById(R.id.keyboardCover);
        private ImageView xBtnToMainPage = findViewById(R.id.xBtnToMainPage);

        /**
         * Registers the progress bar in the login layout as this activity's loading view.
         */
        private ViewBinding(LoginActivity activity) {
            super(activity);
            LoginActivity.this.setLoadingView((LoadingView) findViewById(R.id.progressBar));
        }
    }

    /**
     * Looks up the tab by the fragment's index in the list. Selecting it goes through
     * onTabSelected, which moves the pager.
     */
    public void returnToLoginFragment(){
        int position = fragments.indexOf(loginFragment);
        TabLayout.Tab tab = binding.loginActivityTabLayout.getTabAt(position);
        if (tab != null)
            tab.select();
    }

    public void goToRegisterFragment(){
        int position = fragments.indexOf(registrationFragment);
        TabLayout.Tab tab = binding.loginActivityTabLayout.getTabAt(position);
        if (tab != null)
            tab.select();
    }

    public RegistrationFragment getRegistrationFragment() {
        return registrationFragment;
    }

    public GoogleSignInAccount getSuccessLoginGoogleSignInAccount() {
        return successLoginGoogleSignInAccount;
    }

    public void setSuccessLoginGoogleSignInAccount(GoogleSignInAccount successLoginGoogleSignInAccount) {
        this.successLoginGoogleSignInAccount = successLoginGoogleSignInAccount;
    }

    public boolean isSocialMediaLogin() {
        return isSocialMediaLogin;
    }

    public void setSocialMediaLogin(boolean socialMediaLogin) {
        isSocialMediaLogin = socialMediaLogin;
    }

    public String getSelectedPlatform() {
        return selectedPlatform;
    }

    public void setSelectedPlatform(String selectedPlatform) {
        this.selectedPlatform = selectedPlatform;
    }

    public LoginResult getFacebookLoginResult() {
        return facebookLoginResult;
    }

    public void setFacebookLoginResult(LoginResult facebookLoginResult) {
        this.facebookLoginResult = facebookLoginResult;
    }

    public boolean isFromRegister() {
        return isFromRegister;
    }

    public void setFromRegister(boolean fromRegister) {
        isFromRegister = fromRegister;
    }

    public int getIsAllowProceedSocialRegisterCount() {
        return isAllowProceedSocialRegisterCount;
    }

    public void setIsAllowProceedSocialRegisterCount(int isAllowProceedSocialRegisterCount) {
        this.isAllowProceedSocialRegisterCount = isAllowProceedSocialRegisterCount;
    }

    public SocialMediaListDialog getSocialMediaListDialog() {
        return socialMediaListDialog;
    }

    /**
     * The Facebook session is cleared every time the activity leaves the foreground. onStart then
     * recomputes isFacebookLoggedIn from the current token.
     */
    @Override
    protected void onStop() {
        super.onStop();
        LoginManager.getInstance().logOut();
    }

    @Override
    protected void onDestroy() {
        setFacebookLoginResult(null);
        super.onDestroy();
    }

    /**
     * Marks the flow as coming from registration and raises the merge-popup counter before
     * dispatching, so the counter goes up even for a platform string that matches no case. For
     * each platform, the matching stored result must already be set, since its ID and token are
     * read directly. For example, "facebook" passes the user ID and token of facebookLoginResult.
     */
    public void tryDoSocialLogin(){
        setFromRegister(true);
        setIsAllowProceedSocialRegisterCount(getIsAllowProceedSocialRegisterCount() + 1);

        switch (selectedPlatform) {
            case "google":
                loginFragment.doSocialLoginProcess(true, selectedPlatform, getSuccessLoginGoogleSignInAccount().getId(), getSuccessLoginGoogleSignInAccount().getIdToken(), true);
                break;
            case "facebook":
                loginFragment.doSocialLoginProcess(true, selectedPlatform, getFacebookLoginResult().getAccessToken().getUserId(), getFacebookLoginResult().getAccessToken().getToken(), true);
                break;
            case "telegram":
                loginFragment.doSocialLoginProcess(true, selectedPlatform, getTelegramDataInfo().getId(), getTelegramDataInfo().getTelegramHash(), true);
                break;
        }
    }

    public String getDeviceId_2() {
        return deviceId;
    }

    /**
     * Queries Google Play services on a background thread. Any of the three lookup failures leaves
     * adInfo null. The following getId call then throws a NullPointerException, which is caught,
     * so the task returns null. onPostExecute runs on the UI thread and stores the result in
     * deviceId, which getDeviceId_2 returns.
     */
    AsyncTask<Void, Void, String> getDeviceIDTask = new AsyncTask<Void, Void, String>() {
        @Override
        protected String doInBackground(Void... arg0) {
            AdvertisingIdClient.Info adInfo = null;
            try {
                adInfo = AdvertisingIdClient.getAdvertisingIdInfo(LoginActivity.this.getApplicationContext());
            } catch (IOException e) {
                e.printStackTrace();
            } catch (GooglePlayServicesRepairableException e) {
                e.printStackTrace();
            } catch (GooglePlayServicesNotAvailableException e) {
                e.printStackTrace();
            }

            String id = null;
            try {
                id = adInfo.getId();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

            return id;
        }

        @Override
        protected void onPostExecute(String id) {
            //Here we can get Ad Id..
            deviceId = id;
        }
    };

}
