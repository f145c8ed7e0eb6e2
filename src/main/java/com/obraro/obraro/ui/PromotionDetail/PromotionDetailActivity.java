/*
 * Shows one promotion, read from a JSON intent extra, and lets a signed-in user apply to it.
 * findViewByID inflates the layout, builds the view bindings and parses the extra with Gson. It
 * then fills the banner, name, type and description, sets up the join button and asks the
 * presenter for the promotion's HTML body. The presenter answers through the four
 * PromotionDetailContract.View callbacks, and each one ends the loading state. The content request
 * and the apply request share the isLoading/onLoading guard, so only one of them runs at a time.
 */
package com.obraro.obraro.ui.PromotionDetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obraro.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.obraro.baseclass.AbsActivity;
import com.obraro.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.object.ActivityInfo;
import com.obraro.obraro.object.ImageLoaderOptions;
import com.obraro.obraro.object.SingularUtil;
import com.obraro.obraro.ui.custom.LoadingView;
import com.obraro.obraro.util.Util;
import com.nostra13.universalimageloader.core.ImageLoader;

import timber.log.Timber;

public class PromotionDetailActivity extends AbsActivity<PromotionDetailPresenter> implements PromotionDetailContract.View
{
   //---------------------------------------------------Intent & ExtraData---------------------------------------------------

    private ActivityInfo activityInfo;
    /**
     * Intent extra key whose value must be an ActivityInfo serialized as a JSON string;
     * getPromotionActivityInfo reads it back.
     */
    public static final String EXTRA_ACTIVITY_ITEM = "EXTRA_ACTIVITY_ITEM";

    /**
     * Looks up each view once when constructed and registers the progress bar as the loading view
     * behind isLoading, onLoading and onFinishLoading.
     */
    private class ViewBindings extends AbsViewBindings<PromotionDetailActivity> {
        final ImageView activityDetailBanner = findViewById(R.id.activityDetailBanner);
        final TextView activityDetailName = findViewById(R.id.activityDetailName);
        final TextView activityDetailType = findViewById(R.id.activityDetailType);
        final TextView activityDetailDesc = findViewById(R.id.activityDetailDesc);
        final WebView activityDetailContent = findViewById(R.id.activityDetailContent);
        final TextView activityDetailJoinButtonText = findViewById(R.id.activityDetailJoinButtonText);
        final LinearLayout activityDetailJoinButton = findViewById(R.id.activityDetailJoinButton);

        ViewBindings(PromotionDetailActivity activity) {
            super(activity);
            setLoadingView((LoadingView) findViewById(R.id.progressBar));
        }
    }

    private PromotionDetailActivity.ViewBindings binding;

    @Override
    protected void findViewByID() {
        setContentView(R.layout.activity_promotion_detail);
        binding = new PromotionDetailActivity.ViewBindings(this);
        // Null when the intent has no extras or the extra is empty; then no field is filled and
        // the join button gets no click listener.
        activityInfo = getPromotionActivityInfo();

        if(activityInfo != null){
            SingularUtil.trackClickPromotionBannerEvent(activityInfo.getActId());

            ImageLoader.getInstance().displayImage(activityInfo.getCover(),
                    binding.activityDetailBanner,
                    ImageLoaderOptions.forBanner(getApplicationContext()));

            binding.activityDetailName.setText(activityInfo.getActName());

            // Label choice: a guest sees the login-required text. A signed-in user sees the
            // server's show text, so show "Applied" displays "Applied", while an empty show falls
            // back to the login-apply string.
            if (KZApplication.inGuestMode()){
                binding.activityDetailJoinButtonText.setText(getString(R.string.activity_detail_require_login_apply));
            }else {
                binding.activityDetailJoinButtonText.setText(!TextUtils.isEmpty(activityInfo.getShow()) ? activityInfo.getShow() : getString(R.string.activity_detail_login_apply));
            }
            binding.activityDetailType.setText(activityInfo.getActivityType().getActTypeName());
            binding.activityDetailDesc.setText(activityInfo.getActDesc());

            // Guests get the login dialog. Signed-in users with empty show text are logged out.
            // With show text, the click applies only when canJoin is true and otherwise does
            // nothing.
            binding.activityDetailJoinButton.setOnClickListener(v -> {
                if (KZApplication.inGuestMode()){
                    Util.showRequestLoginDialog(getActivity());
                } else {
                    if (!TextUtils.isEmpty(activityInfo.getShow())){
                        if (activityInfo.canJoin()){
                            requestActivityApplyRx();
                        }
                    } else {
                        KZApplication.requestLogout(getActivity());
                    }
                }
            });

        }
        // Runs even when activityInfo is null; the request method then returns after onLoading
        // without calling the presenter.
        requestGetActivityListContentRx();
    }

    @Override
    public String getActivityTitle() {
        return getString(R.string.activity_detail_title);
    }

    @Override
    public PromotionDetailPresenter createPresenter() {
        return new PromotionDetailPresenter();
    }

    /**
     * Returns null for missing extras or an empty string; otherwise Gson maps the JSON fields onto
     * ActivityInfo.
     */
    private ActivityInfo getPromotionActivityInfo(){
        if(getIntent().getExtras() == null){
            return null;
        } else {
            String activityListMapJsonString = getIntent().getExtras().getString(EXTRA_ACTIVITY_ITEM);
            Gson gson = new Gson();
            return (!TextUtils.isEmpty(activityListMapJsonString)) ? gson.fromJson(activityListMapJsonString, ActivityInfo.class) : null;
        }
    }

    /**
     * Wraps the HTML fragment in a minimal page whose viewport meta matches the device width. Wide
     * viewport plus overview mode scale the content to fit, and a null base URL loads it as inline
     * UTF-8 data.
     */
    private void loadContentToHTML(String webPageData){
        binding.activityDetailContent.getSettings().setJavaScriptEnabled(true);
        binding.activityDetailContent.getSettings().setUseWideViewPort(true);
        binding.activityDetailContent.getSettings().setLoadWithOverviewMode(true);
        binding.activityDetailContent.getSettings().setSupportZoom(true);
        binding.activityDetailContent.getSettings().setDisplayZoomControls(true);
        binding.activityDetailContent.getSettings().setBuiltInZoomControls(true);

        KZApplication.getClientInfo().getClientThemeMap();
        String webViewContent = "<html lang=\"en\"><head>" +
                "  <meta charset=\"utf-8\">" +
                "  <meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">" +
                "  <meta content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\" name=\"viewport\">";

        webViewContent += "</head><body>" + webPageData + "</body></html>";

        binding.activityDetailContent.loadDataWithBaseURL(null, webViewContent, "text/html", "utf-8", null);
    }

    /**
     * If a request is already pending, this returns without starting another, so repeated calls
     * are dropped rather than queued.
     */
    private void requestGetActivityListContentRx(){
        if (isLoading()) {
            return;
        } else {
            onLoading();
        }

        if (activityInfo == null){
            return;
        }

        getmPresenter().getKZSdkActivityContentApi(getApplicationContext(), activityInfo);
    }

    private void requestActivityApplyRx(){
        if(isLoading()){
            return;
        } else {
            onLoading();
        }
        // The outcome returns through getKZSdkApplyActivityApiResponse or
        // getKZSdkApplyActivityApiThrowable, both of which clear the loading state.
        getmPresenter().getKZSdkApplyActivityApi(this, activityInfo);
    }

    @Override
    public void getKZSdkActivityContentApiResponse(String response) {
        // An empty response leaves the WebView unchanged, but loading still ends.
        if(!TextUtils.isEmpty(response)){
            loadContentToHTML(response);
        }
        onFinishLoading();
    }

    @Override
    public void getKZSdkActivityContentApiThrowable(String errorCode, Throwable throwable) {
        Timber.d(errorCode+"::"+throwable.getMessage());
        onFinishLoading();
    }

    @Override
    public void getKZSdkApplyActivityApiResponse(boolean isResponse) {
        // On success, canJoin is cleared so later clicks skip the apply call, and the label
        // switches to the verifying text. A false result only ends loading.
        if(isResponse){
            activityInfo.setCanJoin(false);
            binding.activityDetailJoinButtonText.setText(getString(R.string.activity_detail_cs_verifying));
            setToast(getString(R.string.activity_detail_apply_success_msg), Boolean.FALSE);
        };
        onFinishLoading();
    }

    @Override
    public void getKZSdkApplyActivityApiThrowable(String errorCode, Throwable throwable) {
        Timber.d(errorCode+"::"+throwable.getMessage());
        onFinishLoading();
    }
}
