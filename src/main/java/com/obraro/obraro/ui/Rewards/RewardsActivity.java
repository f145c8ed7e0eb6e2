/*
 * Loads the user's bonus-point summary through the presenter, shows the total, then builds a
 * two-tab pager holding a level fragment and a detail fragment. Data flows one way: the success
 * callback stores the result in latestActivityBonusPoint, and both fragments read it back through
 * getLatestActivityBonusPoint when their views are created, so the field must be set before the
 * pager is attached. The inner adapter tags fragments by class name and only detaches them when
 * pages go away, so the same two instances are re-attached across tab switches. A failed load
 * closes the screen.
 */
package com.obraro.obraro.ui.Rewards;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.obraro.obraro.R;
import com.obraro.obraro.baseclass.AbsActivity;
import com.obraro.obraro.baseclass.AbsFragment;
import com.obraro.obraro.databinding.ActivityRewardsBinding;
import com.obraro.obraro.ui.custom.CustomRewardTncDialogFragment;
import com.renvara.entity.ActivityBonusPoint;

import java.util.ArrayList;

import timber.log.Timber;

public class RewardsActivity extends AbsActivity<RewardsPresenter> implements RewardsContract.View {

    // VAR
    ActivityBonusPoint latestActivityBonusPoint;


    // LAYOUT
    ActivityRewardsBinding activityRewardsBinding;
    RewardsLevelFragment levelFragment;
    RewardsDetailFragment detailFragment;

    /**
     * Backing list for the pager adapter, filled in setupViewPager; its order is the tab order, so
     * index 0 is the level tab.
     */
    private ArrayList<AbsFragment> fragments = new ArrayList<>();
    @Override
    protected void findViewByID() {
        activityRewardsBinding = ActivityRewardsBinding.inflate(getLayoutInflater());
        setContentView(activityRewardsBinding.getRoot());

        setLoadingView(activityRewardsBinding.rewardsActivityLoadingContainer.progressBar);

        // Tapping the terms text opens the terms dialog, which the user may dismiss.
        activityRewardsBinding.rewardsActivityTncText.setOnClickListener(v -> {
            CustomRewardTncDialogFragment.getInstance()
                    .setIsCancelable(true)
                    .setDialogTitle(getString(R.string.rewards_tnc_label))
                    .show(getSupportFragmentManager());
        });

        // Loading starts right after the views are bound, so the loading view set above is in
        // place when onLoading runs.
        getBonusListRx();
    }

    @Override
    public String getActivityTitle() {
        // toUpperCase() uses the default locale.
        return getString(R.string.rewards_title).toUpperCase();
    }

    @Override
    public RewardsPresenter createPresenter() {
        return new RewardsPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void getBonusListRx() {
        onLoading();
        // The outcome comes back through the two View methods below, and each of them ends the
        // loading state.
        getmPresenter().getKZSdkActivityBonusPointApi(this);
    }

    @Override
    public void getKZSdkActivityBonusPointApiResponse(ActivityBonusPoint activityBonusPoint) {
        // Stored before setupViewPager because the pager creates the fragments, whose
        // onViewCreated reads this field.
        latestActivityBonusPoint = activityBonusPoint;

        // The total is truncated to an int for display, e.g. 125.9 is shown as 125.
        activityRewardsBinding.rewardsActivityPointLabelText.setText(getString(R.string.rewards_points_label,String.valueOf(latestActivityBonusPoint.getTotal().intValue())));

        // init and setup view pager
        setupViewPager(null);
        onFinishLoading();
    }


    @Override
    public void getKZSdkActivityBonusPointApiThrowable(String key, Throwable throwable) {
        Timber.d(key + "::" + throwable.getMessage());
        onFinishLoading();
        // Any failure closes the screen instead of leaving an empty pager.
        finish();
    }

    private void setupViewPager(Bundle savedInstanceState) {
        // The response handler passes null, so fresh instances are created; with a bundle the
        // existing ones are looked up by the same class-name tags the adapter uses.
        if (savedInstanceState == null) {
            levelFragment = new RewardsLevelFragment();
            detailFragment = new RewardsDetailFragment();
        } else {
            levelFragment = (RewardsLevelFragment) getSupportFragmentManager().findFragmentByTag(RewardsLevelFragment.class.getSimpleName());
            detailFragment = (RewardsDetailFragment) getSupportFragmentManager().findFragmentByTag(RewardsDetailFragment.class.getSimpleName());
        }

        // Titles are set on the fragments because getPageTitle reads them for the tab labels.
        levelFragment.setTitle(getString(R.string.rewards_level_title));
        detailFragment.setTitle(getString(R.string.rewards_details_title));

        fragments.add(levelFragment);
        fragments.add(detailFragment);

        RewardsPagerAdapter adapter = new RewardsPagerAdapter(getSupportFragmentManager());
        activityRewardsBinding.rewardsActivityViewPager.setAdapter(adapter);
        activityRewardsBinding.rewardsActivityViewPager.setPagingEnabled(false);
        // setupWithViewPager builds the tabs from the adapter's page titles.
        activityRewardsBinding.rewardsActivityTabLayout.setupWithViewPager(activityRewardsBinding.rewardsActivityViewPager);
        activityRewardsBinding.rewardsActivityTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Falls back to page 0 when no tab reports as selected (-1), and switches without
                // a scroll animation.
                int tabPosition = activityRewardsBinding.rewardsActivityTabLayout.getSelectedTabPosition() == -1 ? 0 : activityRewardsBinding.rewardsActivityTabLayout.getSelectedTabPosition();

                activityRewardsBinding.rewardsActivityViewPager.setCurrentItem(tabPosition, false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Posted so the selection runs after the tab layout is laid out, opening the screen on the
        // first tab.
        activityRewardsBinding.rewardsActivityTabLayout.post(() -> {
            TabLayout.Tab tab =  activityRewardsBinding.rewardsActivityTabLayout.getTabAt(0);
            if (tab != null)
                tab.select();
        });
    }

    /**
     * Manages fragments itself: one transaction gathers each add, attach and detach of a batch and
     * finishUpdate commits it.
     */
    private class RewardsPagerAdapter extends FragmentPagerAdapter {


        private FragmentTransaction fragmentTransaction = null;

        public RewardsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Fragments are found by their class simple name, so each entry in fragments must be of a
         * different class or two pages would resolve to one fragment.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            if (fragmentTransaction == null) {
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
            }

            // get fragment tag name
            String fragmentTagName = fragments.get(position).getClass().getSimpleName();

            // try to find fragment if it exists or create a new one
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragmentTagName);

            // add new fragment
            if (fragment == null) {
                // getItem returns the prebuilt instance from fragments rather than creating a new
                // one.
                fragment = getItem(position);
                fragmentTransaction.add(
                        container.getId(),
                        fragment,
                        fragmentTagName);
            } else {
                // attach previously instantiated fragment for re-use
                fragmentTransaction.attach(fragment);
            }
            return fragment;
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            if (fragmentTransaction != null) {
                // Commits at once, even after state has been saved, then clears the field so the
                // next batch opens a new transaction.
                fragmentTransaction.commitNowAllowingStateLoss();
                fragmentTransaction = null;
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (fragmentTransaction == null) {
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
            }
            // detach only, no super call
            fragmentTransaction.detach((Fragment) object);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return ((AbsFragment) fragments.get(position)).getTitle();
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * Read by both fragments when their views are created; null if the response has not arrived.
     */
    public ActivityBonusPoint getLatestActivityBonusPoint() {
        return latestActivityBonusPoint;
    }




}
