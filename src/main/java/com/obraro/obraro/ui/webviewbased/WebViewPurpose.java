/*
 * Chooses how a WebView is configured for each kind of page the app opens. loadWebViewSettings
 * always applies caching first, then the settings for the chosen purpose. Every purpose except
 * CSUPPORT gets the shared generalWebviewSetup. DEPOSIT, GENERAL_LOGINED, GAME and CSUPPORT also
 * pass the view through WebViewHelper, and DEPOSIT and GENERAL_LOGINED add client and member info
 * read from KZApplication. Debug builds enable remote content debugging, and the current cookie
 * for the site domain is logged.
 */
package com.obraro.obraro.ui.webviewbased;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.obraro.obraro.KZApplication;
import com.obraro.obraro.util.Util;
import com.renvara.core.WebViewHelper;
import com.renvara.entity.ClientInfo;
import com.renvara.entity.MemberInfo;

import timber.log.Timber;

public enum WebViewPurpose {

    GENERAL, //Load general web page
    DEPOSIT, //Load deposit page
    CSUPPORT,//Load customer support page
    GAME, //Load game page
    GENERAL_LOGINED;//Load logined general web page

    /**
     * Since common WebView setting requires client info and member info from KZApplication,
     * do not use this setup method before KZApplication got ready
     *
     * @param webView          web view to configure
     * @param cachePath        app cache path, may be empty
     * @param downloadListener download listener, nullable
     * @return the configured web view
     */
    public final WebView loadWebViewSettings(WebView webView, String cachePath, DownloadListener downloadListener) {

        // Runs for every purpose, CSUPPORT included, before any purpose-specific setup.
        enableWebviewCaching(webView, cachePath);

        switch (this) {

            case GENERAL: {

                generalWebviewSetup(webView, downloadListener);
                break;

            }
            case GENERAL_LOGINED: {

                generalWebviewSetup(webView, downloadListener);
                // The helper's return value replaces webView, so callers must use the returned
                // instance rather than the one they passed in.
                webView = WebViewHelper.depositsWebViewSetup(webView,
                        getClientInfo(),
                        getMemberInfo());
                break;

            }
            // Configured exactly like GENERAL_LOGINED.
            case DEPOSIT: {

                generalWebviewSetup(webView, downloadListener);
                webView = WebViewHelper.depositsWebViewSetup(webView,
                        getClientInfo(),
                        getMemberInfo());
                break;
            }

            // Skips generalWebviewSetup, so JavaScript, zoom, multiple windows and the download
            // listener are not set in this class for support pages.
            case CSUPPORT: {
                webView = WebViewHelper.csWebViewSetup(webView);
                break;
            }

            case GAME: {

                generalWebviewSetup(webView, downloadListener);
                webView = WebViewHelper.gameWebViewSetup(webView);
                break;
            }

            default: {

                break;
            }
        }

        if (Util.isDebugMode()) {
            // This flag is static and process-wide, so once it is on it applies to every WebView
            // in the app.
            WebView.setWebContentsDebuggingEnabled(true);
        }

        printCookie();

        return webView;
    }

    private MemberInfo getMemberInfo() {
        return KZApplication.getMainPageInfo().getMemberInfo();
    }

    private ClientInfo getClientInfo() {
        return KZApplication.getClientInfo();
    }


    /* ============== Utils ============== */

    private void enableWebviewCaching(WebView webView, String cachePath) {
        // A null view is ignored; an empty cache path leaves the app cache path unset.
        if (webView != null) {
            if (!TextUtils.isEmpty(cachePath)) {
                webView.getSettings().setAppCachePath(cachePath);
            }
            if (Util.getSdkVersion() < 18) {
                // 8388608 bytes is 8 × 1024 × 1024, an 8 MiB cap applied only below API 18.
                webView.getSettings().setAppCacheMaxSize(8388608L);
            }
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setAppCacheEnabled(true);
            // Each setCacheMode call replaces the previous value, so LOAD_DEFAULT is the mode left
            // in force.
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        }
    }

    private void generalWebviewSetup(WebView webView, DownloadListener downloadListener) {
        if (webView != null) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            // Multiple-window support is on for every purpose that uses this setup;
            // GameWebViewActivity.loadPage turns it off for two specific games.
            webView.getSettings().setSupportMultipleWindows(true);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setDisplayZoomControls(true);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webView.getSettings().setLoadsImagesAutomatically(true);
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
            webView.getSettings().setGeolocationEnabled(true);
            webView.getSettings().setAllowFileAccess(true);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Mixed content modes exist from Lollipop on; compatibility mode lets an HTTPS
                // page load some HTTP content.
                webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }

            // The listener is set only when one is given, so a null argument leaves any listener
            // already on the view in place.
            if (downloadListener != null) {
                webView.setDownloadListener(downloadListener);
            }
            if (Util.getSdkVersion() < 18) {
                webView.getSettings().setPluginState(WebSettings.PluginState.ON);
            }
        }
    }

    private void printCookie() {
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            // Reads the cookies for the site domain from client info; any failure, including a
            // null client info, is swallowed so logging cannot break setup.
            String cookie = cookieManager.getCookie(getClientInfo().getSiteDomain());
            Timber.d("printCookie::" + cookie);
        } catch (Exception e) {
        }
    }
}
