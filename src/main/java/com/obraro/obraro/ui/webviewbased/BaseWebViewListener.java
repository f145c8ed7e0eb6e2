/*
 * Declares the callback and constant contract for a screen that hosts a WebView, and extends
 * DownloadListener so download events come through the same object. It covers page start, finish
 * and redirect, network, HTTP and SSL errors, pages opened in new windows, JavaScript alert,
 * confirm, prompt and close, file choosing, and turning custom URL schemes into intents. Shared
 * constants give the intent extra keys, a blank page address, site path fragments and ready-made
 * scripts. CSWebViewActivity writes EXTRA_TITLE and EXTRA_URL into its intent and compares
 * finished URLs against BLANK_PAGE.
 */
package com.obraro.obraro.ui.webviewbased;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.DownloadListener;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.util.LinkedList;

public interface BaseWebViewListener extends DownloadListener {
    /**
     * A self-invoking script whose value is the page body's markup wrapped in html tags, so
     * evaluating it returns the current DOM as one string.
     */
    String JS_INSPECT = "(function() { return ('<html>'+document.body.innerHTML+'</html>'); })();";
    /**
     * A javascript: URL that forces a reload of the current document when loaded into the WebView.
     */
    String JS_RELOAD = "javascript:window.location.reload( true )";
    /**
     * CSWebViewActivity loads this when no support address is known, and treats any page finishing
     * on it as an error.
     */
    String BLANK_PAGE = "about:blank";
    String ACCOUNTLOGIN="/account/login";
    String HOMPAGE="/home/index";
    String MWG_FISH_RULES = "/rule/rule";
    String CHESS_GAME_INVALID_REDIRECTION = "wvjbscheme://__BRIDGE_LOADED__";
    /**
     * Key under which the page address travels in the intent extras.
     */
    String EXTRA_URL = "url";
    /**
     * Key under which the screen title travels in the intent extras.
     */
    String EXTRA_TITLE = "title";
    String REQUEST_CONFIRM_TO_EXIT = "REQUEST_CONFIRM_TO_EXIT";

    void onLoadWebView();

    void onCrash(Exception exception);

    void loadPage(String url);

    void reloadPage();

    void disposePage();

    String getExtraUrl();

    String getExtraTitle();

    LinkedList<String> getURLHistories();

    boolean onPageRedirected(WebView webView, String url);

    void onPageStarted(WebView webView, String url, Bitmap favicon);

    /**
     * hasError reports whether an error was seen during this load; CSWebViewActivity shows its
     * error container when it is true.
     */
    void onPageFinished(WebView webView, String url, boolean hasError);

    void onReceivedError(WebView webView, int errorCode, String description, String failingUrl);

    void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error);

    void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse);

    void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error);

    void onNewWindowPageStarted(WebView newWindow, String url, Bitmap favicon);

    void onNewWindowFinished(WebView newWindow, String url, boolean hasError);

    void reloadActionBar();

    /**
     * Receives the URL that was refused loading.
     */
    void onURLAccessDenied(String url);

    boolean onExclusiveURLRedirected(String url);

    /**
     * The boolean return follows WebChromeClient's convention: true means the implementation has
     * taken ownership of filePathCallback and must invoke it.
     */
    boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);

    /**
     * Each of these receives the JsResult or JsPromptResult that must be confirmed or cancelled,
     * because the page's script waits on it.
     */
    boolean onPageRunJSAlert(WebView webView, String url, String message, JsResult result);

    boolean onPageRunJSConfirm(WebView webView, String url, String message, JsResult result);

    boolean onPageRunJSPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult result);

    /**
     * Called with the URL of a page whose script asked to close its window.
     */
    void onPageRunJSClose(String url);

    /**
     * Return fully prepared intent to startActivity. If provide wrong Protocol, null will be returned.
     *
     * @param url url
     * @return null if unable to start the activity. else will return non-null intent.
     */
    Intent getIntentOfProvidedURLScheme(String url);

    /**
     * protocol information. For example
     * <p>
     * example://
     * <p>
     * The protocol information will be example
     *
     * @param url
     * @param protocol
     */
    void handleProvidedURLSchemeException(String url, String protocol);
}
