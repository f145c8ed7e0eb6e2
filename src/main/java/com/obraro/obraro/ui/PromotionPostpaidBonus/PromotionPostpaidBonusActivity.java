/*
 * Hosts the postpaid bonus promotion screen: it loads the bonus list, then shows it in a list
 * fragment, with a detail fragment stacked on top. Loading starts once the layout is set up. The
 * response replaces the stored list, then either adds the list fragment or tells it to refresh.
 * Cancel and redeem both end by fetching the list again, so the fragments read fresh data through
 * the public getters. The fragments call back into this activity to open a detail page or to start
 * a cancel or redeem.
 */
package com.obraro.obraro.ui.PromotionPostpaidBonus;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentTransaction;

import com.obraro.obraro.R;
import com.obraro.obraro.baseclass.AbsActivity;
import com.obraro.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.object.ActivityInfo;
import com.obraro.obraro.ui.custom.LoadingView;
import com.renvara.entity.PostpaidBonus;

import java.util.ArrayList;

import timber.log.Timber;

public class PromotionPostpaidBonusActivity extends AbsActivity<PromotionPostpaidBonusPresenter> implements PromotionPostpaidBonusContract.View
{


    /**
     * This holds the latest server list, and each successful fetch replaces it, so fragments
     * should read it through the getter rather than keep the old reference.
     */
    public ArrayList<PostpaidBonus> postpaidBonusesList = new ArrayList<>();
    public ArrayList<ActivityInfo> activityInfoList = new ArrayList<>();
    /**
     * This is set just before the detail fragment is added, so that fragment can read it through
     * getSelectedPostpaidBonus.
     */
    public PostpaidBonus selectedPostpaidBonus;

    private class ViewBinding extends AbsViewBindings<PromotionPostpaidBonusActivity> {
        final FrameLayout promotionPostpaidBonusFrameLayout = findViewById(R.id.promotionPostpaidBonusFrameLayout);

        ViewBinding(PromotionPostpaidBonusActivity activity) {
            super(activity);
            // The loading indicator is registered here, so onLoading and onFinishLoading show and
            // hide it.
            setLoadingView((LoadingView) findViewById(R.id.progressBar));
        }
    }

    private ViewBinding binding;
    private PromotionPostpaidBonusListFragment promotionPostpaidBonusListFragment;
    private PromotionPostpaidBonusDetailFragment promotionPostpaidBonusDetailFragment;


    @Override
    protected void findViewByID() {
        // The layout must be set before the binding is built, because the binding looks up its
        // views when it is created.
        setContentView(R.layout.activity_promotion_postpaid_bonus);
        binding = new PromotionPostpaidBonusActivity.ViewBinding(this);
        // Passing null gives the default screen title rather than a bonus name.
        setupActionBar(null);
        requestPostpaidBonusRx();
    }

    @Override
    public PromotionPostpaidBonusPresenter createPresenter() {
        return new PromotionPostpaidBonusPresenter();
    }

    @Override
    public String getActivityTitle() {
        return getString(R.string.promotion_postpaid_bonus_title).toUpperCase();
    }

    /**
     * If a bonus is given, its activity name becomes the title; with null, the activity title is
     * used. The custom view is applied only when the support action bar exists.
     */
    public void setupActionBar(PostpaidBonus postpaidBonus) {
        // -----------------------------------------------------------------------------------------
        // Build up the Action Bar
        // -----------------------------------------------------------------------------------------
        View actionbarView = getLayoutInflater().inflate(R.layout.custom_action_bar, null);
        ActionBar actionBar = getSupportActionBar();
        TextView titleView = actionbarView.findViewById(R.id.title);

        if(postpaidBonus != null){
            titleView.setText(postpaidBonus.getActName().toUpperCase());
        } else {
            titleView.setText(getActivityTitle().toUpperCase());
        }

        if (actionBar != null) {
            actionBar.setElevation(0f);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setCustomView(actionbarView, new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
    }

    private void generatePromotionPostpaidBonusList(){
        FragmentTransaction fragmentTransaction =
                getSupportFragmentManager().beginTransaction();

        // The first response adds the list fragment, and later responses only refresh it, so the
        // fragment is never added twice.
        if(promotionPostpaidBonusListFragment == null){
            promotionPostpaidBonusListFragment = PromotionPostpaidBonusListFragment.newInstance();
            fragmentTransaction.add(R.id.promotionPostpaidBonusFrameLayout, promotionPostpaidBonusListFragment).commit();
        } else {
            promotionPostpaidBonusListFragment.refreshPromoList();
        }
    }

    public ArrayList<PostpaidBonus> getPostpaidBonusesList() {
        return postpaidBonusesList;
    }

    //---------------------------------------------------RX implementation---------------------------------------------------

    public void requestPostpaidBonusRx(){
        // Starting the loader only when it is not already running lets cancel and redeem chain
        // into this fetch without starting a second loader.
        if (!isLoading()) {
            onLoading();
        }
        getmPresenter().getKZSdkGetPostpaidBonusApi(this);
    }

    @Override
    public void getKZSdkGetPostpaidBonusApiResponse(ArrayList<PostpaidBonus> response) {
        onFinishLoading();
        this.postpaidBonusesList = response;
        generatePromotionPostpaidBonusList();
    }

    @Override
    public void getKZSdkGetPostpaidBonusApiThrowable(String errorCode, Throwable throwable) {
        Timber.d(errorCode+"::"+throwable.getMessage());
        onFinishLoading();
    }

    public void cancelPostpaidBonusRx(String autoId) {
        if (!isLoading()) {
            onLoading();
        }
        getmPresenter().getKZSdkCancelPostpaidBonusApi(this, autoId);
    }

    @Override
    public void getKZSdkCancelPostpaidBonusApiResponse(String response) {
        // RESULT_OK tells the calling screen that something changed. Loading is not finished here,
        // because the refetch below keeps the indicator up until the new list arrives.
        setResult(RESULT_OK);
        setToast(getString(R.string.activity_detail_cancel_success_msg), Boolean.FALSE);
        requestPostpaidBonusRx();
    }

    @Override
    public void getKZSdkCancelPostpaidBonusApiThrowable(String errorCode, Throwable throwable) {
        Timber.d(errorCode+"::"+throwable.getMessage());
        onFinishLoading();
    }

    /**
     * The detail fragment is added on top of the list and pushed onto the back stack, so pressing
     * Back removes it and shows the list again. A new instance is created for each call.
     */
    public void redirectToPostpaidDetailPage(PostpaidBonus postpaidBonus) {
        this.selectedPostpaidBonus = postpaidBonus;
        FragmentTransaction fragmentTransaction =
            getSupportFragmentManager().beginTransaction();
        promotionPostpaidBonusDetailFragment = PromotionPostpaidBonusDetailFragment.newInstance();
        fragmentTransaction
            .addToBackStack(null)
            .add(R.id.promotionPostpaidBonusFrameLayout,
                promotionPostpaidBonusDetailFragment)
            .commit();
    }

    public PostpaidBonus getSelectedPostpaidBonus() {
        return selectedPostpaidBonus;
    }

    /**
     * This scans activityInfoList in order and returns the first entry whose actId equals the
     * given id. It returns null when there is no match or the list is null.
     */
    private ActivityInfo getSelectedActivityInfoByActId(String actId){
        if(activityInfoList != null){
            for (ActivityInfo info : activityInfoList) {
                if (info.getActId().equals(actId)) {
                    return info;
                }
            }
        }
        return null;
    }

    public void redeemPostpaidBonusRx(String autoId) {
        if (!isLoading()) {
            onLoading();
        }
        getmPresenter().getKZSdkRedeemPostpaidBonusApi(this, autoId);
    }

    @Override
    public void getKZSdkRedeemPostpaidBonusApiResponse(String response) {
        // Loading is finished and then started again by the refetch, so the indicator hides and
        // shows again, unlike after a cancel.
        onFinishLoading();
        requestPostpaidBonusRx();
    }

    @Override
    public void getKZSdkRedeemPostpaidBonusApiThrowable(String errorCode, Throwable throwable) {
        Timber.d(errorCode + "::" + throwable.getMessage());
        onFinishLoading();
    }
}
