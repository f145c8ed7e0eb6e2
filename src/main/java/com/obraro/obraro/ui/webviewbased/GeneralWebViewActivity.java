/*
 * Shows a URL from the intent in a web view, with extra handling when that URL contains the
 * account-deposit API path. In that case a back press asks for confirmation, and HTTP 403 or 500
 * responses are treated as an expired login and clear the cached token.
 */
package com.obraro.obraro.ui.webviewbased;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.obraro.obraro.R;
import com.obraro.obraro.asynchttpclient.common.API;
import com.obraro.obraro.util.Util;
import com.renvara.core.RenvaRa;

import java.net.HttpURLConnection;

public class GeneralWebViewActivity extends BaseWebViewActivity {

    @Override
    public void onLoadWebView() {
        loadWebViewURL(getExtraUrl());
    }

    @Override
    public void onBackPressed() {
        // The match uses the starting URL from the intent, not the page currently shown;
        // confirming finishes the activity, and cancelling does nothing.
        if (getExtraUrl().contains(API.ACCOUNT_DEPOSIT.getUrl())) {
            setCancelableAlertDialog(getString(R.string.util_hint),
                    getString(R.string.general_webpage_confirm_leave_deposit),
                    getString(R.string.util_confirm),
                    (dialog, which) -> finish(),
                    getString(R.string.util_cancel),
                    null);

        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onNewWindowFinished(WebView view, String url, boolean success) {

    }

    @Override
    public void onNewWindowPageStarted(WebView view, String url, Bitmap favicon) {

    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        // This checks the starting URL, not the failing request. So any 403 or 500 response during
        // a deposit session, including one for a sub-resource, triggers the expired-login
        // handling. Other status codes and non-deposit pages are ignored.
        if (getExtraUrl().contains(API.ACCOUNT_DEPOSIT.getUrl())) {
            switch (errorResponse.getStatusCode()) {
                case HttpURLConnection.HTTP_FORBIDDEN: {//403
                    Util.showLoginExpired(getApplicationContext(), HttpURLConnection.HTTP_FORBIDDEN);
                    RenvaRa.getInstance().clearTokenCache(getApplicationContext());
                    break;
                }
                case HttpURLConnection.HTTP_INTERNAL_ERROR: {//500
                    Util.showLoginExpired(getApplicationContext(), HttpURLConnection.HTTP_INTERNAL_ERROR);
                    RenvaRa.getInstance().clearTokenCache(getApplicationContext());
                    break;
                }
            }
        }
    }

    @Override
    public String getActivityTitle() {
        return getExtraTitle();
    }
}
