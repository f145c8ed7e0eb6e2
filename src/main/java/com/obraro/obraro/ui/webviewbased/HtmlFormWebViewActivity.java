/*
 * Renders an HTML string from getExtraUrl in the inherited web view, closing on Back.
 */
package com.obraro.obraro.ui.webviewbased;

public class HtmlFormWebViewActivity extends GeneralWebViewActivity {

    @Override
    public void onLoadWebView() {
        loadWebViewURL("");
        // The extra value is rendered as UTF-8 HTML markup, not fetched as an address.
        getWebview().loadDataWithBaseURL(null, getExtraUrl(), "text/html", "UTF-8", null);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
