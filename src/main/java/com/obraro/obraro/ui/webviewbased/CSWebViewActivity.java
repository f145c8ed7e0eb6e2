/*
 * Shows the customer support page in a WebView, titled from a string resource and addressed from
 * the application's site info. Title and URL are written into the activity's own intent extras and
 * read back through getExtraTitle and getExtraUrl. A finish with an error, or on about:blank,
 * hides the WebView and shows an error container whose retry button loads the page again. Back
 * press asks for confirmation instead of leaving at once.
 */
package com.obraro.obraro.ui.webviewbased;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.obraro.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.obraro.ui.custom.LoadingView;

import timber.log.Timber;

public class CSWebViewActivity extends BaseWebViewActivity {

    @Override
    protected void findViewByID() {
        // Runs before anything reads the extras, so onLoadWebView and the log lines below see this
        // screen's title and URL.
        prepareData();
        setContentView(R.layout.activity_cs);
        setWebview((WebView) findViewById(R.id.csWebview));
        setPageErrorContainer(findViewById(R.id.csErrorContainer));
        setLoadingView((LoadingView) findViewById(R.id.progressBar));
        onLoadWebView();
        Timber.d("::cs_title = " + getExtraTitle());
        Timber.d("::cs_url = " + getExtraUrl());
    }

    @Override
    public String getActivityTitle() {
        return getExtraTitle();
    }

    private void prepareData() {
        // getExtras can be null, so a new bundle is used then; any existing extras are kept and
        // only title and URL are overwritten.
        Bundle bundle = (getIntent().getExtras() == null) ? new Bundle() : getIntent().getExtras();
        bundle.putString(BaseWebViewListener.EXTRA_TITLE, getString(R.string.cs_title));
        // With no site info the page becomes about:blank, which onPageFinished then turns into the
        // error view rather than an empty page.
        bundle.putString(BaseWebViewListener.EXTRA_URL, KZApplication.getSiteInfo() == null ? BaseWebViewListener.BLANK_PAGE : KZApplication.getSiteInfo().getSupport());
        getIntent().putExtras(bundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the extras on every resume but does not reload; a new address takes effect on
        // the next load or retry.
        prepareData();
    }

    @Override
    public void onLoadWebView() {
        loadWebViewURL(WebViewPurpose.CSUPPORT, getExtraUrl());
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
        if (getPageErrorContainer() != null) {
            getPageErrorContainer().setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageFinished(WebView webView, String url, boolean hasError) {
        super.onPageFinished(webView, url, hasError);
        // Case-insensitive match, so a load that fell back to BLANK_PAGE, for example, counts as a
        // failure even when hasError is false.
        if (hasError || url.equalsIgnoreCase(BaseWebViewListener.BLANK_PAGE)) {
            onError();
        }
    }

    protected void onError() {
        if (getWebview() != null) {
            // INVISIBLE keeps the WebView's layout space while the error container is shown.
            getWebview().setVisibility(View.INVISIBLE);
        }
        if (getPageErrorContainer() != null) {
            getPageErrorContainer().setVisibility(View.VISIBLE);
            // The listener is set again on each error, replacing the previous one.
            getPageErrorContainer().findViewById(R.id.csRetryButton)
                    .setOnClickListener((v) -> reloadPage());
        }
    }

    @Override
    public void reloadPage() {
        // Starts a fresh load of the current extra URL instead of asking the WebView to reload, so
        // an updated support address is picked up.
        onLoadWebView();
    }

    @Override
    public void onNewWindowPageStarted(WebView newWindow, String url, Bitmap favicon) {

    }

    @Override
    public void onNewWindowFinished(WebView newWindow, String url, boolean hasError) {
    }

    @Override
    public void onBackPressed() {
        // The WebView's history is never walked back; confirming finishes the activity, and cancel
        // passes a null listener.
        setCancelableAlertDialog(getString(R.string.util_hint),
                getString(R.string.cs_page_confirm_exit),
                getString(R.string.util_confirm),
                (dialog, which) -> finish(), getString(R.string.util_cancel), null);
    }
}
