/*
 * Configures WebView settings for three kinds of page, each starting from the shared JavaScript,
 * storage and mixed-content settings in baseSetup. The deposits setup also writes the token, aid
 * and language code held in the RenvaRa singleton as cookies for the client's site domain, so
 * those values must be set before it runs. Each method returns the WebView it was given, or null
 * for a null view.
 */
package com.renvara.core;

import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.renvara.entity.ClientInfo;
import com.renvara.entity.MemberInfo;

public class WebViewHelper {

    private WebViewHelper() {
    }

    /**
     * Turns off multiple windows and enables wide viewport with overview mode, so the page is laid
     * out at its viewport width and zoomed out to fit.
     */
    public static WebView csWebViewSetup(WebView webView) {
        if (webView == null) {
            return null;
        }
        WebSettings settings = baseSetup(webView);
        settings.setSupportMultipleWindows(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        return webView;
    }

    /**
     * Cookies are written only when clientInfo is non-null and has a non-empty site domain;
     * otherwise only the window settings change.
     */
    public static WebView depositsWebViewSetup(WebView webView, ClientInfo clientInfo, MemberInfo memberInfo) {
        if (webView == null) {
            return null;
        }
        WebSettings settings = baseSetup(webView);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(true);
        String domain = clientInfo == null ? null : clientInfo.getSiteDomain();
        if (!TextUtils.isEmpty(domain)) {
            RenvaRa renvaRa = RenvaRa.getInstance();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setAcceptThirdPartyCookies(webView, true);
            // Values are read from memory at this moment; later changes in RenvaRa do not update
            // these cookies.
            cookieManager.setCookie(domain, "token=" + renvaRa.getToken());
            cookieManager.setCookie(domain, "aid=" + renvaRa.getAid());
            cookieManager.setCookie(domain, "lang=" + renvaRa.getLangCode());
            // Writes the cookies to persistent storage now instead of waiting for the manager's
            // periodic sync.
            cookieManager.flush();
        }
        return webView;
    }

    public static WebView gameWebViewSetup(WebView webView) {
        if (webView == null) {
            return null;
        }
        WebSettings settings = baseSetup(webView);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Lets media start playing without a user tap.
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Third-party cookies are accepted, but no cookies are set here.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        return webView;
    }

    private static WebSettings baseSetup(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        // Compatibility mode lets an HTTPS page load some insecure content, as the platform
        // decides.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        return settings;
    }
}
