/*
 * Abstract fragment that hosts one WebView and acts as the listener for the view and chrome
 * clients it installs. A subclass supplies the view through setWebview and then calls
 * loadWebViewURL, which applies the purpose's settings, attaches fresh clients and loads the URL.
 * Each load hides the view until the finish callback shows it again. Navigation decisions come
 * back through onPageRedirected: home-page and account-login http URLs are denied, other http(s)
 * URLs and the blank page load in place, and any other scheme becomes an Intent or, when no app
 * can take it, a dialog. Crash reports carry the purpose, the extra URL and the visited URL
 * history.
 */
package com.obraro.obraro.ui.webviewbased;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.obraro.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.obraro.baseclass.AbsFragment;
import com.obraro.obraro.service.KZAppDownloadService;
import com.obraro.obraro.ui.custom.CustomWebView;
import com.obraro.obraro.util.CrashAnalyticUtil;
import com.obraro.obraro.util.PermissionUtil;
import com.obraro.obraro.util.Util;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedList;

import org.json.JSONObject;

import timber.log.Timber;

public abstract class BaseWebViewFragment extends AbsFragment implements BaseWebViewListener {

    /**
     * Request code handed to Util.openFileChooser when the page asks for a file.
     */
    public static final int REQUEST_SELECT_FILE = 100;
    public final int DEFAULT_FULLSCREEN_TOGGLE_TIMEOUT = 3000;
    /**
     * Filled by BaseWebViewClient on every URL override and read back by index in onCrash.
     */
    private LinkedList<String> urlHistories = new LinkedList<>();
    /**
     * Null until loadWebViewURL runs; onCrash then reports it as "null".
     */
    private WebViewPurpose purpose;
    private WebView generalWebPageWebview;
    private BaseWebViewClient webViewClient;
    private BaseWebChromeClient webChromeClient;
    private View generalWebPageShowActionbarButton;
    private boolean isFullScreen = false;
    private View generalWebPageErrorContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // An exception from the superclass is reported through onCrash instead of propagating.
        try {
            super.onCreate(savedInstanceState);
        } catch (Exception e) {
            onCrash(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tears down the WebView after the superclass has finished its own teardown.
        disposePage();
    }

    @Override
    public void onCrash(Exception e) {
        HashMap<String, String> info = new HashMap<>();
        info.put("purpose", getPurpose() == null ? "null" : getPurpose().name());
        info.put("url", getExtraUrl());

        // Each visit gets its own key; for example, two visits give url_0 and url_1.
        for (int i = 0; i < getURLHistories().size(); i++)
            info.put("url_" + i, getURLHistories().get(i));

        // The subclass hook runs after the built-in keys, so entries it puts with the same key
        // replace them.
        setCrashInfo(info);
        CrashAnalyticUtil.trackError(e, "WebView", info);
    }

    protected void setCrashInfo(HashMap<String, String> info) {
    }

    /**
     * Returns "" when there are no extras or the lookup throws, and null when the extras lack the
     * key, as Bundle.getString does.
     */
    public String getExtraUrl() {
        String url = "";
        try {
            if (getIntent().getExtras() == null) {
                return "";
            }
            url = getIntent().getExtras().getString(BaseWebViewListener.EXTRA_URL);
        } catch (Exception e) {
        }
        return url;
    }

    public String getExtraTitle() {
        String title = "";
        try {
            if (getIntent().getExtras() == null) {
                return "";
            }
            title = getIntent().getExtras().getString(BaseWebViewListener.EXTRA_TITLE);
        } catch (Exception e) {
        }
        return title;
    }

    public LinkedList<String> getURLHistories() {
        // Re-created lazily so callers never receive null.
        if (urlHistories == null) {
            urlHistories = new LinkedList<>();
        }
        return urlHistories;
    }

    public WebViewPurpose getPurpose() {
        return purpose;
    }

    protected boolean hasConfirmationUponExit() {
        boolean value = false;
        try {
            if (getIntent().getExtras() == null) {
                return false;
            }
            // Defaults to false when the flag is absent.
            value = getIntent().getExtras().getBoolean(REQUEST_CONFIRM_TO_EXIT, false);
        } catch (Exception e) {
        }
        return value;
    }

    protected void showWebview() {
        if (getWebview() != null) {
            getWebview().setVisibility(View.VISIBLE);
        }
    }

    protected void hideWebview() {
        if (getWebview() != null) {
            // INVISIBLE keeps the view's layout space, unlike the GONE used in disposePage.
            getWebview().setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Setup your own customized webview here
     */
    protected void setWebview(WebView webView) {
        // A null argument is ignored and keeps any view already set.
        if (webView == null) {
            return;
        }
        try {
            this.generalWebPageWebview = webView;
            if (generalWebPageWebview instanceof CustomWebView)
                setCustomWebView((CustomWebView) generalWebPageWebview);
        } catch (Exception e) {
        }
    }

    private void setCustomWebView(CustomWebView customWebView) {
    }

    public WebView getWebview() {
        return generalWebPageWebview;
    }

    public void setPageErrorContainer(View generalWebPageErrorContainer) {
        this.generalWebPageErrorContainer = generalWebPageErrorContainer;
    }

    public View getPageErrorContainer() {
        return generalWebPageErrorContainer;
    }

    /**
     * The prefix match is case-sensitive, so "HTTPS:" does not count, and a null URL throws.
     */
    protected boolean isValidHttpUrl(String redirectUrl) {
        return redirectUrl.startsWith("http:")
                ||
                redirectUrl.startsWith("https:");
    }

    /**
     * Load the provided URL, the purpose of this webview.
     */
    protected final void loadWebViewURL(final String url) {
        // Guest mode selects GENERAL; a logged-in session selects GENERAL_LOGINED.
        if (KZApplication.inGuestMode()) {
            loadWebViewURL(WebViewPurpose.GENERAL, url);
        } else {
            loadWebViewURL(WebViewPurpose.GENERAL_LOGINED, url);
        }
    }

    /**
     * Load the provided URL, the purpose of this webview.
     */
    protected final void loadWebViewURL(final WebViewPurpose purpose, final String url) {
        /**
         * The actual Browser purpose, keep reference in case related actions need to
         * apply also.
         */
        this.purpose = purpose;
        // setWebview must have been called first, because the client setup below dereferences the
        // view.
        purpose.loadWebViewSettings(getWebview(), getCacheDir().getPath(), this);

        webChromeClient = new BaseWebChromeClient(getActivity(), null, getWebview(), this);
        getWebview().setWebChromeClient(webChromeClient);

        // A new client also brings a zeroed timer and a cleared error flag.
        webViewClient = new BaseWebViewClient(getWebview(), this);
        getWebview().setWebViewClient(webViewClient);

        // An empty URL still leaves the view configured; only the load is skipped.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        loadPage(url);
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        // Downloads are handed to another app through ACTION_VIEW, and only when Util.isSafeIntent
        // accepts the Intent.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        if (Util.isSafeIntent(getActivity(), intent)) {
            startActivity(intent);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        if (getActivity() == null) {
            return false;
        }
        // API 21 and above pass the page's chooser parameters; false is returned when there is no
        // activity or no chooser opened.
        if (Build.VERSION.SDK_INT >= 21) {
            if (Util.openFileChooser(getActivity(), fileChooserParams, REQUEST_SELECT_FILE)) {
                return true;
            }
        } else {
            if (Util.openFileChooser(getActivity(), REQUEST_SELECT_FILE)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void loadPage(final String url) {
        if (isInvalidContext()) {
            return;
        }
        if (getActivity() == null || getWebview() == null) {
            return;
        }
        // runOnUiThread runs at once on the UI thread and otherwise posts the load to it.
        getActivity().runOnUiThread(() -> getWebview().loadUrl(url));
    }

    public void reloadPage() {
        // Returns early when there is no extra URL, even if the view is showing a page.
        if (getWebview() == null || TextUtils.isEmpty(getExtraUrl())) {
            return;
        }
        // The view's current URL is preferred and the extra URL is the fallback; the result is
        // used only to skip the blank page.
        String url = getWebview().getUrl();
        if (TextUtils.isEmpty(url)) {
            url = getExtraUrl();
        }
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        reloadPage(url);
    }

    protected void reloadPage(String url) {
        try {
            Timber.d("onPageReloaded , url = " + url);
            if (url.contains(BaseWebViewListener.BLANK_PAGE)) {
                return;
            }
            /**
             * A fresh client resets the page error status.
             */
            webViewClient = new BaseWebViewClient(getWebview(), this);
            getWebview().setWebViewClient(webViewClient);
            // The reload goes through JS_RELOAD rather than loading the chosen URL again.
            loadPage(BaseWebViewListener.JS_RELOAD);
        } catch (Exception e) {
            onCrash(e);
        }
    }

    public void disposePage() {
        try {
            if (getWebview() == null) {
                return;
            }
            getWebview().getSettings().setBuiltInZoomControls(false);
            getWebview().getSettings().setDisplayZoomControls(false);
            // The blank page is requested before the view is hidden and destroyed; clearing the
            // reference afterwards turns the null-guarded methods into no-ops.
            loadPage(BaseWebViewListener.BLANK_PAGE);
            getWebview().setVisibility(View.GONE);
            getWebview().destroyDrawingCache();
            getWebview().invalidate();
            getWebview().destroy();
            generalWebPageWebview = null;
        } catch (Exception e) {
            onCrash(e);
        }
    }

    @Override
    public boolean onPageRedirected(WebView webView, String url) {
        Timber.d("onPageRedirected, url = " + url);
        if (isValidHttpUrl(url)) {
            // The home-page test runs before the account-login test; either one blocks the load by
            // returning true.
            if (isHomePage(url)) {
                onURLAccessDenied(url);
                return true;
            } else if (url.contains(BaseWebViewListener.ACCOUNTLOGIN)) {
                onURLAccessDenied(url);
                return true;
            }
        }
        // Non-http URLs, and http URLs that pass both tests, are decided by
        // onExclusiveURLRedirected.
        return onExclusiveURLRedirected(url);
    }

    public boolean isHomePage(String url) {
        try {
            return new URL(url).getPath().contains(BaseWebViewListener.HOMPAGE);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return true;
        }
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        // The view stays hidden until onPageFinished shows it, whether or not the load failed.
        hideWebview();
        reloadActionBar();
        onLoading();
    }

    @Override
    public void onPageFinished(WebView webView, String url, boolean hasError) {
        showWebview();
        reloadActionBar();
        onFinishLoading();
    }

    public void onURLAccessDenied(String url) {
        Timber.d("onURLAccessDenied , url = " + url);
    }

    public void onValidHttpURLRedirected(String url) {
        Timber.d("onValidHttpURLRedirected , url = " + url);
    }

    public boolean onExclusiveURLRedirected(String url) {
        // False lets the WebView load the URL and true cancels it; the blank page matches
        // regardless of case, and an exception is reported and blocks the load.
        Timber.d("onExclusiveURLRedirected , url = " + url);
        try {
            if (isValidHttpUrl(url)) {
                onValidHttpURLRedirected(url);
                return false;
            } else if (url.equalsIgnoreCase(BaseWebViewListener.BLANK_PAGE)) {
                return false;
            } else {
                handleProvidedURLScheme(url);
                return true;
            }
        } catch (Exception e) {
            onCrash(e);
            return true;
        }
    }

    public Intent getIntentOfProvidedURLScheme(String url) {
        try {
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            // The BROWSABLE category plus the cleared component and selector force implicit
            // resolution, so only activities whose filters accept browsable links can receive the
            // Intent.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            // Null when no acceptable target exists, which sends the caller to the missing-app
            // dialog.
            return Util.isSafeIntent(getActivity(), intent) ? intent : null;
        } catch (Exception e) {
            onCrash(e);
        }
        return null;
    }

    public void handleProvidedURLSchemeException(String url) {
        try {
            String scheme = url.substring(0, url.indexOf(":"));
            handleProvidedURLSchemeException(url, scheme);
        } catch (Exception e) {
            handleProvidedURLSchemeException(url, "");
        }
    }

    public void handleProvidedURLSchemeException(String url, String scheme) {
        JSONObject object = Util.readRawJsonObject(getActivity(), R.raw.app_protocol_list);
        String name = "";
        if (object != null) {
            // The display name is looked up by scheme in a raw JSON resource; a missing file or
            // key leaves it "".
            name = object.optString(scheme, "");
        }
        Timber.d("handleProvidedURLSchemeException , url = " + url);
        Timber.d("handleProvidedURLSchemeException , protocol = " + scheme);
        Timber.d("handleProvidedURLSchemeException , name = " + name);

        // An unknown scheme gets a confirm-only dialog that closes the screen; a named app gets
        // the same dialog, except for schemes with the prefix tested next, which offer a download.
        if (TextUtils.isEmpty(name)) {
            setAlertDialog(getString(R.string.util_hint),
                    getString(R.string.general_webpage_app_missing_unknown),
                    getString(R.string.util_confirm),
                    (dialog, which) -> {
                        finish();
                    });
        } else if (scheme.startsWith("alipay")) {
            setAlertDialog(getString(R.string.util_hint),
                    getString(R.string.general_webpage_app_missing, name),
                    getString(R.string.util_download),
                    (dialog, which) -> {
                        // When the check fails, nothing more happens here;
                        // onRequestPermissionsResult starts the download once permission is held.
                        if (checkWriteFilePermission())
                            downloadAliPayApkService();
                    }, getString(R.string.util_cancel),
                    (dialog, which) -> {
                        finish();
                    });
        } else {
            setAlertDialog(getString(R.string.util_hint),
                    getString(R.string.general_webpage_app_missing, name),
                    getString(R.string.util_confirm),
                    (dialog, which) -> {
                        finish();
                    });
        }
    }

    /**
     * Opens a non-http URL scheme in the matching app, or reports the missing app.
     */
    private void handleProvidedURLScheme(String url) {
        Intent urlIntent = getIntentOfProvidedURLScheme(url);
        if (urlIntent == null) {
            handleProvidedURLSchemeException(url);
        } else {
            startActivity(urlIntent);
            // The screen closes once the external app has been launched.
            finish();
        }
    }

    protected void downloadAliPayApkService() {
        KZAppDownloadService.downloadAliPayApk(getActivity());
        finish();
    }

    private boolean checkWriteFilePermission() {
        return PermissionUtil.checkWriteFilePermission(getActivity());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 is handled; the retry button runs the permission check again.
        if (requestCode == 1) {
            if (PermissionUtil.hasWriteFilePermission(getActivity())) {
                downloadAliPayApkService();
            } else {
                setAlertDialog(getString(R.string.util_hint),
                        getString(R.string.login_no_write_file_permission_cant_download),
                        getString(R.string.login_give_permission),
                        (dialog, which) -> {
                            checkWriteFilePermission();
                        }, getString(R.string.util_cancel), null);
            }
        }
    }

    /**
     * No action by default.
     */
    public void reloadActionBar() {

    }

    /**
     * Final and always false, so subclasses cannot turn swipe detection on.
     */
    protected final boolean isFullScreenSwipeDetectionRequired() {
        return false;
    }

    @Override
    public boolean onPageRunJSAlert(WebView webView, String url, String message, JsResult result) {
        return false;
    }

    @Override
    public boolean onPageRunJSConfirm(WebView webView, String url, String message, JsResult result) {
        return false;
    }

    @Override
    public boolean onPageRunJSPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult result) {
        return false;
    }

    @Override
    public void onPageRunJSClose(String url) {
    }

    /**
     * The error hooks do nothing here; this class learns of failures only through the hasError
     * argument of onPageFinished, which it also ignores.
     */
    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse) {
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
    }
}
