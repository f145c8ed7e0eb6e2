/*
 * Routes a WebView's chrome events to a BaseWebViewListener and manages two overlays on top of the
 * main WebView. JavaScript dialogs, file choosers and page-initiated window closing go to the
 * listener first. If the listener throws, the error is reported through onCrash, and the dialog
 * handlers fall back to the WebChromeClient defaults. A page's request for a new window builds a
 * second WebView in the shared container and hides the main one until that window closes.
 * Full-screen custom views are attached to the activity's decor view, and onHideCustomView
 * restores the UI state that onShowCustomView saved.
 */
package com.obraro.obraro.ui.webviewbased;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obraro.obraro.R;

import timber.log.Timber;

public class BaseWebChromeClient extends WebChromeClient {

    private Activity mActivity;
    private View mCustomView;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    protected FrameLayout mFullscreenContainer;
    /**
     * Saved by onShowCustomView and reapplied by onHideCustomView.
     */
    private int mOriginalOrientation;
    private int mOriginalSystemUiVisibility;
    private final BaseWebViewListener baseWebViewListener;
    private LinearLayout containerWebView;
    private final WebView webView;

    /**
     * The popup WebView created for a new-window request, or null when no popup is open.
     */
    private WebView windowWebView;

    /**
     * The container must be the layout that holds webView, because popups are added to it and
     * webView is hidden or shown alongside them.
     */
    BaseWebChromeClient(
            Activity activity,
            LinearLayout layoutContainer,
            WebView webView,
            BaseWebViewListener baseWebViewListener) {
        this.containerWebView = layoutContainer;
        this.webView = webView;
        this.baseWebViewListener = baseWebViewListener;
        mActivity = activity;
    }

    @Override
    public boolean onShowFileChooser(
            WebView webView,
            ValueCallback<Uri[]> filePathCallback,
            WebChromeClient.FileChooserParams fileChooserParams) {
        // The default handler runs only when the listener returns false.
        return baseWebViewListener.onShowFileChooser(webView, filePathCallback,
                fileChooserParams) || super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }

    /**
     * Returns true on both the success and the exception path, so WebView treats every window
     * request as taken by this client.
     */
    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        try {
            handleCreateWebWindowRequest(resultMsg, view);
        } catch (Exception e) {
            baseWebViewListener.onCrash(e);
            return true;
        }
        return true;
    }

    private void handleCreateWebWindowRequest(Message resultMsg, View view) {
        // Leaves without creating a window when the message carries no WebViewTransport to fill.
        if (resultMsg == null) return;
        if (!(resultMsg.obj instanceof WebView.WebViewTransport)) return;

        WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;

        // The popup uses the opener's context and may itself run JavaScript and open further
        // windows.
        windowWebView = new WebView(view.getContext());
        windowWebView.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        windowWebView.getSettings().setJavaScriptEnabled(true);
        windowWebView.getSettings().
                setJavaScriptCanOpenWindowsAutomatically(true);
        windowWebView.getSettings().setSupportMultipleWindows(true);
        // Page start and finish events in the popup run the base client's handling first, then
        // reach the listener's new-window hooks; the finish hook always gets false.
        windowWebView.setWebViewClient(
                new BaseWebViewClient(windowWebView, baseWebViewListener) {
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        BaseWebChromeClient.this.baseWebViewListener.onNewWindowPageStarted(view, url, favicon);
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        BaseWebChromeClient.this.baseWebViewListener.onNewWindowFinished(view, url, false);
                    }
                });

        // When the popup's own page calls window.close(), the popup is removed and the main
        // WebView comes back.
        windowWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onCloseWindow(WebView window) {
                super.onCloseWindow(window);
                handleCloseWindowRequest();
            }
        });

        setWindowWebView(windowWebView);

        // After this, the popup is the only visible WebView in the container.
        containerWebView.addView(windowWebView);
        webView.setVisibility(View.GONE);

        // The popup must be set on the transport before the message is sent; sending it hands the
        // popup to WebView to load the new window's content.
        transport.setWebView(windowWebView);
        resultMsg.sendToTarget();
    }

    public void setWindowWebView(WebView windowWebView) {
        this.windowWebView = windowWebView;
    }

    public WebView getWindowWebView() {
        return windowWebView;
    }

    public void handleCloseWindowRequest() {
        // Does nothing unless a popup exists and is visible, so repeated calls are harmless.
        if (!isWebWindowOpened()) return;
        containerWebView.removeView(this.windowWebView);
        webView.setVisibility(View.VISIBLE);
        // Clearing the field makes isWebWindowOpened return false until the next window is
        // created.
        this.windowWebView = null;
    }

    public boolean isWebWindowOpened() {
        return windowWebView != null && windowWebView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onCloseWindow(WebView window) {
        Timber.d("onCloseWindow, url = " + baseWebViewListener.getExtraUrl());
        String url;
        try {
            if (baseWebViewListener.getURLHistories().isEmpty()) {
                url = baseWebViewListener.getExtraUrl();
            } else {
                url = baseWebViewListener.getURLHistories().getLast();
            }
            baseWebViewListener.onPageRunJSClose(url);
        } catch (Exception e) {
            baseWebViewListener.onCrash(e);
            super.onCloseWindow(window);
        }
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message,
                               JsResult result) {
        Timber.d("onJsConfirm, url = " + url + ", message = " + message);
        try {
            // A true result means the listener has taken the dialog and must confirm or cancel the
            // result itself.
            return baseWebViewListener.onPageRunJSConfirm(view, url, message, result);
        } catch (Exception e) {
            baseWebViewListener.onCrash(e);
            return super.onJsConfirm(view, url, message, result);
        }
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message,
                             JsResult result) {
        Timber.d("onJsAlert, url = " + url + ", message = " + message);
        try {
            // Same contract as onJsConfirm: true means the listener owns the result.
            return baseWebViewListener.onPageRunJSAlert(view, url, message, result);
        } catch (Exception e) {
            baseWebViewListener.onCrash(e);
            return super.onJsAlert(view, url, message, result);
        }
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message,
                              String defaultValue, JsPromptResult result) {
        Timber.d("onJsPrompt, url = " + url + ", message = " + message);
        try {
            // The listener gets defaultValue so it can prefill its own prompt and answer through
            // the result.
            return baseWebViewListener.onPageRunJSPrompt(view, url, message, defaultValue, result);
        } catch (Exception e) {
            baseWebViewListener.onCrash(e);
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
    }

    @Override
    public void onHideCustomView() {
        ((FrameLayout) mActivity.getWindow().getDecorView()).removeView(mCustomView);
        mCustomView = null;
        mActivity.getWindow().getDecorView().setSystemUiVisibility(mOriginalSystemUiVisibility);
        mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mActivity.setRequestedOrientation(mOriginalOrientation);
        mCustomViewCallback.onCustomViewHidden();
        mCustomViewCallback = null;
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        if (mCustomView != null) {
            // A custom view is already shown: hide it instead of showing another one.
            onHideCustomView();
            return;
        }

        mCustomView = view;

        mOriginalSystemUiVisibility = mActivity.getWindow().getDecorView().getSystemUiVisibility();
        mOriginalOrientation = mActivity.getRequestedOrientation();

        mCustomViewCallback = callback;
        // The height given here is replaced below with a value computed from the layout.
        WindowManager.LayoutParams mLayoutParams = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                PixelFormat.TRANSLUCENT
        );

        // The overlay covers the WebView plus the action bar; for example, a WebView 1600 px tall
        // and an action bar of 168 px give 1768 px. This needs the activity to be a
        // GameWebViewActivity.
        int height = mActivity.findViewById(R.id.generalWebPageWebview).getHeight();

        height += ((GameWebViewActivity) mActivity).getActionBarHeight();
        mLayoutParams.height = height;

        ((FrameLayout) mActivity.getWindow().getDecorView()).addView(mCustomView, mLayoutParams);
        // Hides the status bar through both the system UI flag and the window flag, which
        // onHideCustomView resets.
        mActivity.getWindow().setNavigationBarColor(mActivity.getResources().getColor(R.color.white));
        mActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
