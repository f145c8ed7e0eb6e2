package com.obraro.obraro.ui.webviewbased;

public class HtmlFormWebViewActivity extends GeneralWebViewActivity {

    @Override
    public void onLoadWebView() {
        loadWebViewURL("");
        getWebview().loadData(getExtraUrl(), "text/html", "UTF-8");
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
