/*
 * Shows the postpaid bonus currently selected in the host PromotionPostpaidBonusActivity.
 * findViewById inflates the layout and creates the bindings, which onViewCreated and
 * loadContentToHTML later read, so it must run first. onViewCreated pulls the selection, sets the
 * host's action bar and fills the banner, name, description and HTML body. onDestroy hands null
 * back to the host to reset its action bar.
 */
package com.obraro.obraro.ui.PromotionPostpaidBonus;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obraro.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.obraro.baseclass.AbsFragment;
import com.obraro.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.object.ImageLoaderOptions;
import com.renvara.entity.PostpaidBonus;
import com.nostra13.universalimageloader.core.ImageLoader;

public class PromotionPostpaidBonusDetailFragment extends AbsFragment {

    /**
     * Inflates the given layout into the parent and looks up each field's view from that inflated
     * root.
     */
    private class ViewBindings extends AbsViewBindings<PromotionPostpaidBonusActivity> {
        final ImageView promotionPostpaidBonusDetailBanner = findViewById(R.id.promotionPostpaidBonusDetailBanner);
        final TextView promotionPostpaidBonusDetailName = findViewById(R.id.promotionPostpaidBonusDetailName);
        final TextView promotionPostpaidBonusDetailType = findViewById(R.id.promotionPostpaidBonusDetailType);
        final TextView promotionPostpaidBonusDetailDesc = findViewById(R.id.promotionPostpaidBonusDetailDesc);
        final WebView promotionPostpaidBonusDetailContent = findViewById(R.id.promotionPostpaidBonusDetailContent);

        public ViewBindings(Fragment fragment, ViewGroup parent, @LayoutRes int layout) {
            super(fragment, parent, layout);
        }
    }

    @Override
    public View findViewById(LayoutInflater inflater, ViewGroup container) {
        // The returned root becomes the fragment's view; the binding stored here is what
        // onViewCreated later fills.
        binding = new ViewBindings(this, container, R.layout.fragment_promotion_postpaid_bonus_detail);
        return binding.getRootView();
    }

    private ViewBindings binding;
    private PostpaidBonus postpaidBonusInfo;

    /**
     * The argument bundle stays empty, because the detail data is taken from the host activity,
     * not from arguments.
     */
    public static PromotionPostpaidBonusDetailFragment newInstance() {
        Bundle args = new Bundle();
        PromotionPostpaidBonusDetailFragment fragment = new PromotionPostpaidBonusDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //---------------------------------------------------Native Function Override---------------------------------------------------

    private PromotionPostpaidBonusActivity getHostActivity(){
        // The cast ties this fragment to PromotionPostpaidBonusActivity; any other host throws
        // ClassCastException.
        return (PromotionPostpaidBonusActivity) getActivity();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With no selection, the views keep their layout defaults and the action bar is not
        // changed.
        postpaidBonusInfo = getHostActivity().getSelectedPostpaidBonus();

        if(postpaidBonusInfo != null){
            getHostActivity().setupActionBar(postpaidBonusInfo);
            ImageLoader.getInstance().displayImage(postpaidBonusInfo.getCover(),
                    binding.promotionPostpaidBonusDetailBanner,
                    ImageLoaderOptions.forBanner(getHostActivity()));

            binding.promotionPostpaidBonusDetailName.setText(postpaidBonusInfo.getActName());

            binding.promotionPostpaidBonusDetailDesc.setText(postpaidBonusInfo.getActDesc());

            // The bonus content is placed unchanged inside the page body built below.
            loadContentToHTML(postpaidBonusInfo.getContent());
        }
    }

    /**
     * Builds a device-width viewport page around the fragment HTML and enables JavaScript and zoom
     * before loading it with a null base URL.
     */
    private void loadContentToHTML(String webPageData) {
        binding.promotionPostpaidBonusDetailContent.getSettings()
                .setJavaScriptEnabled(true);
        binding.promotionPostpaidBonusDetailContent.getSettings()
                .setUseWideViewPort(true);
        binding.promotionPostpaidBonusDetailContent.getSettings()
                .setLoadWithOverviewMode(true);
        binding.promotionPostpaidBonusDetailContent.getSettings()
                .setSupportZoom(true);
        binding.promotionPostpaidBonusDetailContent.getSettings()
                .setDisplayZoomControls(true);
        binding.promotionPostpaidBonusDetailContent.getSettings()
                .setBuiltInZoomControls(true);

        KZApplication.getClientInfo()
                .getClientThemeMap();
        String webViewContent = "<html lang=\"en\"><head>"
            + "  <meta charset=\"utf-8\">"
            + "  <meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">"
            + "  <meta content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\" name=\"viewport\">";

        webViewContent += "</head><body>" + webPageData + "</body></html>";

        binding.promotionPostpaidBonusDetailContent.loadDataWithBaseURL(null, webViewContent, "text/html", "UTF-8", null);
    }

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy, while getActivity still returns the host, so the action bar
        // set in onViewCreated can be reset.
        getHostActivity().setupActionBar(null);
        super.onDestroy();
    }
}
