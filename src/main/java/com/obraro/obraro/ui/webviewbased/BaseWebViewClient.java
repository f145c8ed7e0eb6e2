/*
 * Tracks page loads in a WebView and reports each stage to a BaseWebViewListener. Navigation
 * records every URL in the listener's history and lets the listener decide whether to intercept
 * it. Page start blocks network images and starts a timer. Page finish unblocks images, runs the
 * listener's inspection script and only then reports whether the load failed. The hasPageError
 * flag is shared across the callbacks: starts and redirects clear it, SSL errors and main-frame
 * errors set it, and the finish callback combines it with a scan of the page text. Because the
 * flag lives in the instance, installing a new client starts from a clean state.
 */
package com.obraro.obraro.ui.webviewbased;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import timber.log.Timber;

public class BaseWebViewClient extends WebViewClient {

    private final BaseWebViewListener baseWebViewListener;
    /**
     * The view given at construction; onPageFinished runs the inspection script on this view
     * rather than the callback's parameter.
     */
    private final WebView webView;
    /**
     * Wall-clock start of the current load in milliseconds, stamped in onPageStarted; it stays 0
     * until the first start.
     */
    private long loadingTimer = 0;
    private boolean hasPageError = false;

    BaseWebViewClient(WebView webView, BaseWebViewListener baseWebViewListener) {
        this.webView = webView;
        this.baseWebViewListener = baseWebViewListener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Appended before the listener decides, so the history holds every URL seen, even ones the
        // listener intercepts.
        baseWebViewListener.getURLHistories().add(url);
        // Clears errors left over from the previous page so they are not reported against the new
        // one.
        hasPageError = false;
        // Returning true stops the WebView from loading the URL itself.
        return baseWebViewListener.onPageRedirected(webView, url);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        // Network images stay blocked for the whole load and are released in onPageFinished.
        webView.getSettings().setBlockNetworkImage(true);
        hasPageError = false;
        // Example: a start at 10000 ms and a finish at 12500 ms logs "Loading time = 2.5s".
        loadingTimer = System.currentTimeMillis();
        super.onPageStarted(webView, url, favicon);
        Timber.d("onPageStarted , url = " + url);
        baseWebViewListener.onPageStarted(webView, url, favicon);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.getSettings().setBlockNetworkImage(false);
        Timber.d("Loading time = " + (double) (System.currentTimeMillis() - loadingTimer) / (double) (1000) + "s");
        super.onPageFinished(webView, url);
        Timber.d("onPageFinished , url = " + url);

        // Inspect the rendered body to detect the browser's own error page
        this.webView.evaluateJavascript(BaseWebViewListener.JS_INSPECT, rawHtml -> {
            // The script result arrives asynchronously, so the listener is told only after the
            // text has been checked; an error flagged earlier stays set even if the text looks
            // normal.
            hasPageError = hasPageError || isWebpageNotAvailable(rawHtml);
            Timber.d("hasPageError = " + hasPageError);
            baseWebViewListener.onPageFinished(webView, url, hasPageError);
        });
    }

    /**
     * Returns true when the text is empty or the literal "null" that evaluateJavascript yields for
     * a null result, or when it contains either phrase (case-sensitive).
     */
    private boolean isWebpageNotAvailable(String rawHtml) {
        String detector[] = {
                "Webpage not available",
                "Reload this webpage later"
        };

        if (!TextUtils.isEmpty(rawHtml) && !rawHtml.equalsIgnoreCase("null"))
            for (int i = 0; i < detector.length; i++) {
                String currInspectVal = detector[i];
                if (rawHtml.contains(currInspectVal)) {
                    Timber.d("isWebpageNotAvailable , hint = " + currInspectVal);
                    return true;
                }
            }
        else return true;
        return false;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The load is cancelled before the listener hears of it, so the listener cannot choose to
        // proceed.
        handler.cancel();

        hasPageError = true;
        Timber.d("onReceivedSslError");
        baseWebViewListener.onReceivedSslError(view, handler, error);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Only main-frame failures mark the page as failed; subresource errors are just forwarded.
        if (request.isForMainFrame()) hasPageError = true;
        Timber.d("onReceivedError");
        baseWebViewListener.onReceivedError(view, request, error);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // This older overload carries no request, so every call marks the page as failed.
        hasPageError = true;
        Timber.d("onReceivedError");
        baseWebViewListener.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        if (request.isForMainFrame()) hasPageError = true;
        Timber.d("onReceivedHttpError");
        baseWebViewListener.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        super.onReceivedHttpAuthRequest(view, handler, host, realm);
        Timber.d("onReceivedHttpAuthRequest");
    }

    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        super.onReceivedLoginRequest(view, realm, account, args);
        Timber.d("onReceivedLoginRequest");
    }

    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        super.onReceivedClientCertRequest(view, request);
        Timber.d("onReceivedClientCertRequest");
    }
}
