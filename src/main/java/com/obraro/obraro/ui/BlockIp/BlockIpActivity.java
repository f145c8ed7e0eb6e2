/*
 * Builds the IP-block screen in findViewByID: it inflates the layout, registers the progress bar
 * as the loading view, fills in the logo and the location line, and points the button at
 * CSWebViewActivity. The location comes from two intent extras read through getExtraString, which
 * turns a missing bundle or key into an empty string.
 */
package com.obraro.obraro.ui.BlockIp;

import android.text.TextUtils;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obraro.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.obraro.baseclass.AbsActivity;
import com.obraro.obraro.databinding.ActivityBlockIpBinding;
import com.obraro.obraro.object.ImageLoaderOptions;
import com.obraro.obraro.object.SiteInfo;
import com.obraro.obraro.ui.webviewbased.CSWebViewActivity;

/**
 * Shown instead of the app when the IP-block setting blocks the player's region:
 * the site logo, the player's country / IP and a link to customer service.
 */
public class BlockIpActivity extends AbsActivity {

    public static final String EXTRA_BLOCK_IP_COUNTRY = "EXTRA_BLOCK_IP_COUNTRY";
    public static final String EXTRA_BLOCK_IP_IP_STRING = "EXTRA_BLOCK_IP_IP_STRING";

    private ActivityBlockIpBinding binding;

    @Override
    protected void findViewByID() {
        binding = ActivityBlockIpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setLoadingView(binding.getRoot().findViewById(R.id.progressBar));

        setupSiteLogo();
        setupLocation();

        binding.blockIpCsBtn.setOnClickListener(v -> intentToNextClass(CSWebViewActivity.class));
    }

    @Override
    public void defaultStylingActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    /**
     * Overridden with an empty body, so this screen sets up no red pocket panel.
     */
    @Override
    protected void setupRedPocketPanel() {
    }

    /**
     * The default logo is used when there is no site info or the big logo URL is null or empty.
     */
    private void setupSiteLogo() {
        SiteInfo siteInfo = KZApplication.getSiteInfo();
        if (siteInfo != null && !TextUtils.isEmpty(siteInfo.getSiteLogoBig())) {
            ImageLoader.getInstance().displayImage(siteInfo.getSiteLogoBig(), binding.blockIpSiteLogo, ImageLoaderOptions.forSiteLogo());
        } else {
            binding.blockIpSiteLogo.setImageResource(ImageLoaderOptions.DEFAULT_SITE_LOGO);
        }
    }

    private void setupLocation() {
        String country = getExtraString(EXTRA_BLOCK_IP_COUNTRY);
        String ip = getExtraString(EXTRA_BLOCK_IP_IP_STRING);

        StringBuilder location = new StringBuilder(country);
        if (!TextUtils.isEmpty(ip)) {
            if (location.length() > 0) {
                location.append(" / ");
            }
            location.append(ip);
        }

        binding.blockIpLocationText.setText(location.toString());
        binding.blockIpLocationContainer.setVisibility(location.length() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns "" when the intent has no extras or the key is missing, so setupLocation never
     * receives null.
     */
    private String getExtraString(String key) {
        if (getIntent().getExtras() == null) {
            return "";
        }
        String value = getIntent().getExtras().getString(key);
        return value == null ? "" : value;
    }
}
