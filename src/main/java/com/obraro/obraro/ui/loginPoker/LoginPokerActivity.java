/*
 * Hosts poker login and registration as two fragments in a pager that cannot be swiped, switched
 * by a button in a custom action bar view or by the public navigation methods. findViewByID
 * inflates the layout, builds the view bindings, starts a background advertising ID lookup that
 * fills deviceId, and wires the keyboard cover and support buttons. setupViewPager dereferences
 * binding, so findViewByID must already have run inside super.onCreate. The pager adapter tags
 * fragments by class simple name, which lets a recreated activity reuse the fragments the
 * FragmentManager restored.
 */
package com.obraro.obraro.ui.loginPoker;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.obraro.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.obraro.baseclass.AbsActivity;
import com.obraro.obraro.baseclass.AbsFragment;
import com.obraro.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.object.SettingInfo;
import com.obraro.obraro.object.SiteInfo;
import com.obraro.obraro.ui.custom.CustomViewPager;
import com.obraro.obraro.ui.custom.LoadingView;
import com.obraro.obraro.ui.login.LoginContract;
import com.obraro.obraro.ui.webviewbased.CSWebViewActivity;
import com.obraro.obraro.ui.webviewbased.GeneralWebViewActivity;
import com.obraro.obraro.util.BiometricUtil;

import java.io.IOException;
import java.util.ArrayList;

public class LoginPokerActivity extends AbsActivity implements ViewPager.OnPageChangeListener, LoginContract.LoginActivityView {

    /**
     * Intent extra key read only by getSelectedTab; it decides whether onStart may show the
     * biometric prompt, not which page the pager opens on.
     */
    public static final String EXTRA_TAB_NO = "EXTRA_TAB_NO";

    private ViewBinding binding;
    private PokerLoginFragment pokerLoginFragment;
    private PokerRegistrationFragment pokerRegistrationFragment;
    /**
     * Order matters: index 0 is login and index 1 is registration, which the onStart cast, the
     * switch button and the navigation helpers all rely on.
     */
    private ArrayList<AbsFragment> fragments = new ArrayList<>();

    /**
     * Updated only by the action bar switch button, so returnToLoginFragment and
     * goToRegisterFragment move the pager without changing it or the button label.
     */
    public int currentPagerPosition = 0;

    /**
     * Null until getDeviceIDTask finishes, and stays null when the lookup yields no ID.
     */
    public String deviceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setupViewPager(savedInstanceState);
    }


    @Override
    protected void onStart() {

        super.onStart();

        // The prompt runs only when the tab extra is absent or 0 and BiometricUtil allows it;
        // index 0 is cast to PokerLoginFragment because login is added first.
        if (getSelectedTab() == 0 && BiometricUtil.shouldReloginWithBiometric(getActivity())) {

            ((PokerLoginFragment) fragments.get(0)).showReLoginBiometricPrompt(getActivity());
        }
    }

    @Override
    protected void findViewByID() {

        setContentView(R.layout.activity_login_poker);

        // ViewBinding looks up its views as it is constructed, so it must follow setContentView or
        // every view field would be null.
        this.binding = new ViewBinding(this);

        /** Request Device ID **/
        getDeviceIDTask.execute();

        //Page Setting
        handleKeyboardCover();

        //Sticky menu
        setupStickyMenu();
    }

    /**
     * Holds the views this activity touches; construction also registers the progress bar as the
     * activity's loading view.
     */
    private class ViewBinding extends AbsViewBindings<LoginPokerActivity> {

        private CustomViewPager loginPokerActivityViewPager = (CustomViewPager) findViewById(R.id.loginPokerActivityViewPager);
        private ImageView loginPokerActivityCsBtn = (ImageView) findViewById(R.id.loginPokerActivityCsBtn);
        private ImageView loginPokerActivityWhatsappBtn = (ImageView) findViewById(R.id.loginPokerActivityWhatsappBtn);
        private View keyboardCover = findViewById(R.id.keyboardCover);

        private ViewBinding(LoginPokerActivity activity) {

            super(activity);

            LoginPokerActivity.this.setLoadingView((LoadingView) findViewById(R.id.progressBar));
        }
    }

    @Override
    public void defaultStylingActionBar() {

        final SiteInfo siteInfo = KZApplication.getSiteInfo();

        View view = getLayoutInflater().inflate(R.layout.menu_login_poker_activity, null);
        TextView loginPokerPageTitle = (TextView) view.findViewById(R.id.loginPokerPageTitle);
        TextView loginPokerPageSwitchBtn = (TextView) view.findViewById(R.id.loginPokerPageSwitchBtn);

        // Shows an empty title while site info is not yet available.
        loginPokerPageTitle.setText(siteInfo == null ? "" : KZApplication.getSiteInfo().getSiteName());
        loginPokerPageSwitchBtn.setText(getString(R.string.login_poker_switch_text_join_now));
        loginPokerPageSwitchBtn.setOnClickListener(v -> {

            // The button toggles between the two pages: at 0 it moves to 1 (registration) and
            // relabels itself "login"; at 1 it returns to 0 and shows "join now" again.
            if (currentPagerPosition == 0) {

                currentPagerPosition = 1;
                loginPokerPageSwitchBtn.setText(getString(R.string.login_poker_switch_text_login));
            } else {

                currentPagerPosition = 0;
                loginPokerPageSwitchBtn.setText(getString(R.string.login_poker_switch_text_join_now));
            }

            selectPage(currentPagerPosition);
        });

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {

            actionBar.setDisplayHomeAsUpEnabled(false);
            // Passing only DISPLAY_SHOW_CUSTOM clears the other display flags, so the title and
            // home areas are hidden and only the inflated view shows.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(view);
        }
    }

    public void setupStickyMenu() {

        binding.loginPokerActivityCsBtn.setOnClickListener(v -> {

            intentToNextClass(CSWebViewActivity.class);
        });

        binding.loginPokerActivityWhatsappBtn.setOnClickListener(v -> {

            // Puts an empty title and a fixed url on the inherited intent before opening the
            // general web view screen.
            Bundle bundle = new Bundle();

            bundle.putString("title", "");
            bundle.putString("url", "https://go.site.example/wa1");
            intent.putExtras(bundle);

            intentToNextClass(GeneralWebViewActivity.class);
        });
    }

    /**
     * Does nothing when the login fragment is absent.
     */
    public void loginAsGuest() {

        if (this.pokerLoginFragment != null) {
            this.pokerLoginFragment.doGuestLogin();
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

    public void autoLoginAsMember(String username, String password) {

        if (this.pokerLoginFragment != null) {
            this.pokerLoginFragment.autoMemberLogin(username, password);
        }
    }

    private void setupViewPager(Bundle savedInstanceState) {

        // After recreation the FragmentManager already holds the fragments under the tags used in
        // instantiateItem, so they are looked up rather than created again.
        pokerLoginFragment = savedInstanceState == null ? new PokerLoginFragment() : (PokerLoginFragment) getSupportFragmentManager().findFragmentByTag(PokerLoginFragment.class.getSimpleName());
        pokerRegistrationFragment = savedInstanceState == null ? new PokerRegistrationFragment() : (PokerRegistrationFragment) getSupportFragmentManager().findFragmentByTag(PokerRegistrationFragment.class.getSimpleName());

        pokerLoginFragment.setTitle(getString(R.string.main_activity_bottom_navbar_login));
        pokerRegistrationFragment.setTitle(getString(R.string.main_activity_bottom_navbar_register));

        fragments.add(pokerLoginFragment);
        fragments.add(pokerRegistrationFragment);

        LoginActivityPagerAdapter adapter = new LoginActivityPagerAdapter(getSupportFragmentManager());

        binding.loginPokerActivityViewPager.setAdapter(adapter);
        // With swiping off, the page changes only through selectPage.
        binding.loginPokerActivityViewPager.setPagingEnabled(false); // Disable swipe
        binding.loginPokerActivityViewPager.addOnPageChangeListener(this);
    }

    private int getSelectedTab() {

        // Without extras the tab defaults to 0, which lets onStart consider the biometric prompt.
        if (getIntent().getExtras() == null) {
            return 0;
        }

        return getIntent().getExtras().getInt(EXTRA_TAB_NO, 0);
    }

    private void selectPage(int newIndex) {

        // false switches pages instantly, with no scroll animation.
        binding.loginPokerActivityViewPager.setCurrentItem(newIndex, false);
    }

    public void returnToLoginFragment() {

        // indexOf resolves to 0 from the list order; goToRegisterFragment resolves to 1 the same
        // way.
        selectPage(fragments.indexOf(pokerLoginFragment));
    }

    public void goToRegisterFragment() {

        selectPage(fragments.indexOf(pokerRegistrationFragment));
    }

    public PokerRegistrationFragment getRegistrationFragment() {

        return pokerRegistrationFragment;
    }

    @Override
    public void onPageSelected(int position) {

        // Every selection of the registration page asks it to request its registration parameters
        // again.
        if (fragments.get(position) instanceof PokerRegistrationFragment) {

            ((PokerRegistrationFragment) fragments.get(position)).requestRegParamRx();

        }
    }

    @Override
    protected void setAppTheme() {
        setTheme(SettingInfo.getTheme(getApplicationContext(), false));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Handles fragment transactions itself so that each fragment is tagged with its class simple
     * name for lookup after recreation.
     */
    private class LoginActivityPagerAdapter extends FragmentPagerAdapter {

        /**
         * One batched transaction per pager update: opened lazily by instantiateItem or
         * destroyItem, then committed and cleared in finishUpdate.
         */
        private FragmentTransaction fragmentTransaction = null;

        private LoginActivityPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        public Fragment getItem(int position) {

            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            if (fragmentTransaction == null) {
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
            }

            String tag = fragments.get(position).getClass().getSimpleName();
            Fragment prevFragment = getSupportFragmentManager().findFragmentByTag(tag);

            // A fragment already in the manager is reattached rather than added, so no second copy
            // exists under the same tag.
            if (prevFragment == null) {
                fragmentTransaction.add(container.getId(), this.getItem(position), tag);
            } else {

                fragmentTransaction.attach(prevFragment);
            }

            return this.getItem(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return fragments.get(position).getTitle();
        }

        @Override
        public void finishUpdate(ViewGroup container) {

            if (fragmentTransaction != null) {

                // commitNow applies the batch synchronously before the pager continues, and the
                // state-loss variant does not throw when called after state has been saved.
                fragmentTransaction.commitNowAllowingStateLoss();
                fragmentTransaction = null;
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            if (fragmentTransaction == null) {
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
            }

            // Detach destroys the view but keeps the fragment in the manager, so the next
            // instantiateItem finds it by tag and reattaches it.
            fragmentTransaction.detach((Fragment) object);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * The cover is visible only between onKeyboardShow and onKeyboardDismiss, so a tap on it
     * closes the open keyboard.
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
    protected void onStop() {

        super.onStop();
    }

    /**
     * Runs the advertising ID lookup on a background thread, because the Play services call must
     * not run on the main thread. onPostExecute then stores the result on the main thread. An
     * AsyncTask instance can be executed only once.
     */
    AsyncTask<Void, Void, String> getDeviceIDTask = new AsyncTask<Void, Void, String>() {

        @Override
        protected String doInBackground(Void... voids) {

            AdvertisingIdClient.Info adInfo = null;

            try {

                adInfo = AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext());
            } catch (GooglePlayServicesNotAvailableException e) {

                e.printStackTrace();
            } catch (GooglePlayServicesRepairableException e) {

                e.printStackTrace();
            } catch (IOException e) {

                e.printStackTrace();
            }

            String adId = null;

            try {

                adId = adInfo.getId();
            } catch (NullPointerException e) {

                e.printStackTrace();
            }

            // Null when Play services are unavailable, the lookup failed, or no ID was returned.
            return adId;
        }

        @Override
        protected void onPostExecute(String adId) {

            deviceId = adId;
        }
    };

    /**
     * Returns null until getDeviceIDTask has delivered its result.
     */
    public String getDeviceId_2() {

        return deviceId;
    }
}
