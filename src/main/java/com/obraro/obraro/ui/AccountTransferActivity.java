/*
 * Hosts a two-page account transfer screen: a one-click transfer fragment and a manual transfer
 * fragment, shown in a ViewPager whose pages can only be changed through the tab bar. findViewByID
 * builds the view binding, the fragment list, the adapter and the tab listener, and each tab
 * selection moves the pager and asks the selected fragment to reload its data. onCreate links the
 * fragment fields to any fragments the FragmentManager already holds, and the refresh menu item
 * reloads whichever fragment is visible. A full-screen cover view is shown while the soft keyboard
 * is up so that a tap outside the inputs closes it.
 */
package com.obraro.obraro.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obraro.obraro.R;
import com.obraro.obraro.baseclass.AbsActivity;
import com.obraro.obraro.baseclass.AbsFragment;
import com.obraro.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.ui.custom.CustomViewPager;
import com.obraro.obraro.ui.custom.LoadingView;
import com.obraro.obraro.ui.fragment.ManualAccountTransferFragment.ManualAccountTransferFragment;
import com.obraro.obraro.ui.fragment.OneClickAccountTransferFragment.OneClickAccountTransferFragment;

import java.util.ArrayList;

public class AccountTransferActivity extends AbsActivity implements ViewPager.OnPageChangeListener {

    private OneClickAccountTransferFragment oneClickAccountTransferFragment;
    private ManualAccountTransferFragment manualAccountTransferFragment;
    /**
     * Shared by reference with the adapter through setFragments, so index 0 is the one-click page
     * and index 1 the manual page for both the adapter and notifyRx.
     */
    private ArrayList<AbsFragment> fragments = new ArrayList<>();
    private ViewBinding binding;

    @Override
    protected void findViewByID() {
        setContentView(R.layout.activity_account_transfer);
        binding = new ViewBinding(this);
        setupAccountTransferTabMenu();

        // The fields may already point at fragments found in the FragmentManager by onCreate; only
        // missing ones are created and given a tab title.
        if (oneClickAccountTransferFragment == null) {
            oneClickAccountTransferFragment = new OneClickAccountTransferFragment();
            oneClickAccountTransferFragment.setTitle(getResources().getString(R.string.one_click_account_tranfer_title));
        }

        if (manualAccountTransferFragment == null) {
            manualAccountTransferFragment = new ManualAccountTransferFragment();
            manualAccountTransferFragment.setTitle(getResources().getString(R.string.manual_account_tranfer_title));
        }

        fragments.add(oneClickAccountTransferFragment);
        fragments.add(manualAccountTransferFragment);

        AccountTransferPagerAdapter adapter = new AccountTransferPagerAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        binding.accounTransferViewPager.setAdapter(adapter);
        // Swiping is turned off, so the tab listener below is the only way to change pages.
        binding.accounTransferViewPager.setPagingEnabled(false);
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // destroy the other page's state.
        binding.accounTransferViewPager.setOffscreenPageLimit(2);
        binding.accounTransferViewPager.addOnPageChangeListener(this);
        binding.accountTransferTabMenu.setupWithViewPager(binding.accounTransferViewPager);
        binding.accountTransferTabMenu.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // getSelectedTabPosition returns -1 when no tab is selected; falling back to 0
                // keeps the fragments.get call in notifyRx in range.
                int tabPosition = binding.accountTransferTabMenu.getSelectedTabPosition() == -1 ? 0 :
                        binding.accountTransferTabMenu.getSelectedTabPosition();
                // false skips the scroll animation, so the page jumps straight to the chosen tab.
                binding.accounTransferViewPager.setCurrentItem(tabPosition, false);
                notifyRx(tabPosition);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        handleKeyboardCover();
    }

    @Override
    public String getActivityTitle() {
        return getString(R.string.transfer_account_title);
    }

    /**
     * Picks the fragment by its class, not by position, so reordering the list still reloads the
     * right page. One-click reloads every platform balance; manual resets its platform dialog to
     * the first entry before fetching member info.
     */
    private void notifyRx(int tabPosition) {
        if (fragments.get(tabPosition) instanceof OneClickAccountTransferFragment) {
            oneClickAccountTransferFragment.requestAllPlatformBalance();
            return;
        }

        if (fragments.get(tabPosition) instanceof ManualAccountTransferFragment) {
            manualAccountTransferFragment.setGamePlatformDialogSelectionItem(0);
            manualAccountTransferFragment.requestGetMemberInfoRx();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Tab order matches the fragment order in the list: ordinal 0 is one-click, 1 is manual.
     */
    public enum AccounTransferTabMenu {
        ONE_CLICK_ACCOUNT_TRANSFER,
        MANUAL_ACCOUNT_TRANSFER;

        public int getTitleId() {
            switch (this) {
                case ONE_CLICK_ACCOUNT_TRANSFER:
                    return R.string.one_click_account_tranfer_title;
                case MANUAL_ACCOUNT_TRANSFER:
                    return R.string.manual_account_tranfer_title;
                // Unreachable with the two constants above; it only satisfies the compiler's need
                // for a return value.
                default:
                    return -1;
            }
        }
    }

    /**
     * Uses the FragmentManager constructor, which sets the user-visible hint on the current page;
     * onOptionsItemSelected relies on that hint to find the visible fragment.
     */
    private class AccountTransferPagerAdapter extends FragmentPagerAdapter {
        private ArrayList<AbsFragment> fragments = new ArrayList<>();

        private AccountTransferPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The tab labels come from the titles set on each fragment in findViewByID.
            return fragments.get(position).getTitle();
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        private void setFragments(ArrayList<AbsFragment> fragments) {
            this.fragments = fragments;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a configuration change or process restore the FragmentManager already holds the
        // pager fragments; pointing the fields at them keeps notifyRx and the refresh menu acting
        // on the instances that are actually shown.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OneClickAccountTransferFragment) {
                oneClickAccountTransferFragment = (OneClickAccountTransferFragment) fragment;
            } else if (fragment instanceof ManualAccountTransferFragment) {
                manualAccountTransferFragment = (ManualAccountTransferFragment) fragment;
            }
        }
        setOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.generalPageRefreshMenu) {
            // Only the fragment whose user-visible hint is set is refreshed. The one-click page
            // reloads all platform balances, and the manual page reloads all game-platform
            // balances.
            if (oneClickAccountTransferFragment.getUserVisibleHint())
                oneClickAccountTransferFragment.requestAllPlatformBalance();
            else if (manualAccountTransferFragment.getUserVisibleHint()) {
                manualAccountTransferFragment.getAllGpBalanceRx();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private void handleKeyboardCover() {
        binding.keyboardCover.setOnClickListener(view -> {
            // The cover only reacts while visible, which onKeyboardShow and onKeyboardDismiss keep
            // in step with the keyboard.
            if (binding != null && binding.keyboardCover != null && binding.keyboardCover.getVisibility() == View.VISIBLE) {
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

    private void setupAccountTransferTabMenu() {
        AccounTransferTabMenu[] tabMenus = AccounTransferTabMenu.values();

        for (AccounTransferTabMenu menu : tabMenus) {
            TabLayout.Tab tab = binding.accountTransferTabMenu.newTab();
            tab.setText(menu.getTitleId());
            binding.accountTransferTabMenu.addTab(tab);
        }
    }

    @Override
    public void onBackPressed() {
        // Ends the activity directly instead of running the default back handling.
        finish();
    }

    public class ViewBinding extends AbsViewBindings<AccountTransferActivity> {

        /**
         * Field initializers run right after super(activity) returns, so all three views are
         * resolved before the constructor body sets the loading view.
         */
        final TabLayout accountTransferTabMenu = findViewById(R.id.accountTransferTabMenu);
        final CustomViewPager accounTransferViewPager = findViewById(R.id.accounTransferViewPager);
        final View keyboardCover = findViewById(R.id.keyboardCover);

        ViewBinding(AccountTransferActivity activity) {
            super(activity);
            setLoadingView((LoadingView) findViewById(R.id.progressBar));
        }
    }
}
