/*
 * Hosts a single game page in a web view and manages leaving it. onLoadWebView hides the web view,
 * starts loading the game URL from the intent and records the game ID in the stored user game
 * history; onPageFinished later shows the view again. Every exit path leads into doTransferBack,
 * which may call a transfer-back API before finishing. These paths are a back press with no usable
 * web history, a JS confirm that asks to close, a JS close call, a denied home page, or reaching
 * the window-close page. The game ID and the hide-fullscreen flag come from intent extras and fall
 * back to empty or false.
 */
package com.obraro.obraro.ui.webviewbased;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Menu;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;

import com.obraro.obraro.R;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkTransferToGameApi;
import com.obraro.obraro.object.SettingInfo;
import com.obraro.obraro.object.game.KZGameCache;
import com.obraro.obraro.object.game.KZGameUtil;
import com.obraro.obraro.util.DisposableManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.LinkedHashSet;

import timber.log.Timber;

public final class GameWebViewActivity extends BaseWebViewActivity {

    public final static String EXTRA_GAME_ID = "game_id";
    public final static String EXTRA_HIDE_FULLSCREEN_BTN = "EXTRA_HIDE_FULLSCREEN_BTN";


    /**
     * Path fragment matched with contains() in onPageFinished; any finished URL holding it starts
     * doTransferBack.
     */
    String WINDOW_CLOSE_PAGE = "/lotteryweb/newWindowClose.html";

    @Override
    public void onLoadWebView() {

        // The view stays hidden until onPageFinished calls showWebview, so a half-loaded page is
        // never shown.
        hideWebview();
        reloadActionBar();

        loadWebViewURL(WebViewPurpose.GAME, getExtraUrl());
        addGameHistory(getExtraGameId());
        Timber.d("::game_title = " + getExtraTitle());
        Timber.d("::game_url = " + getExtraUrl());
        Timber.d("::game_id = " + getExtraGameId());
    }

    /**
     * Looks up the system dimension named navigation_bar_height in the android package;
     * getIdentifier yields 0 when it is absent, and the result is then 0 pixels.
     */
    public int getNavigationHeight(Context context) {
        int height = 0;
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");

        if (id > 0) {
            height = resources.getDimensionPixelSize(id);
        }
        return height;
    }

    /**
     * Resolves the theme's actionBarSize attribute to a resource id and converts that dimension to
     * pixels.
     */
    public int getActionBarHeight() {
        TypedValue tv = new TypedValue();
        getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
        return getResources().getDimensionPixelSize(tv.resourceId);
    }

    @Override
    public String getActivityTitle() {
        return getExtraTitle();
    }

    @Override
    public void loadPage(String url) {
        String gameID = getExtraGameId();
        // generalWebviewSetup in WebViewPurpose turns multiple-window support on; for these two
        // game IDs it is switched off just before the page loads.
        if (KZGameUtil.isGP_167695449111(gameID) || KZGameUtil.isGP_550523423501(gameID)) {
            getWebview().getSettings().setSupportMultipleWindows(false);
        }

        super.loadPage(url);
    }

    @Override
    protected void createOptionsMenu(Menu menu) {
        super.createOptionsMenu(menu);

        // The item shows only while the web view exists and is visible and the intent did not ask
        // to hide the fullscreen button, so it stays hidden until the first page finishes.
        menu.findItem(R.id.generalWebPageHiddenMenu).setVisible((getWebview() != null && getWebview().getVisibility() == View.VISIBLE) && !getExtraHideFullscreenBtn());
    }

    public String getExtraGameId() {
        try {
            // Missing extras throw here and yield an empty string; a bundle without the key can
            // still return null, which addGameHistory treats as empty.
            return this.getIntent().getExtras().getString(EXTRA_GAME_ID);
        } catch (Exception e) {
            return "";
        }
    }

    public boolean getExtraHideFullscreenBtn() {
        try {
            return this.getIntent().getExtras().getBoolean(EXTRA_HIDE_FULLSCREEN_BTN);
        } catch (Exception e) {
            return false;
        }
    }

    public void addGameHistory(String gameId) {
        LinkedHashSet<String> idSet = new LinkedHashSet<>();

        // Null or empty IDs return early, so no blank entry is stored.
        if (TextUtils.isEmpty(gameId)) {
            return;
        }

        idSet.add(gameId);

        KZGameCache.User.addStoredUserGames(this, idSet);
    }

    @Override
    public void onBackPressed() {
        // The empty branch means history navigation consumed the press; otherwise the user is
        // asked to confirm before leaving.
        if (doWebViewGoBack()) {
            //Do nothing
        } else {
            promptLeavingDialog((dialog, which) -> doTransferBack(), null);
        }
    }

    /**
     * @return true if the web view navigated back
     */
    private boolean doWebViewGoBack() {
        if (getWebview() != null && getWebview().canGoBack()) {

            // Web history is used only for these two games. The first always goes back when it
            // can. The second goes back only when the current URL contains /rule/rule, for example
            // when returning from a rules page to the game. All other games go straight to the
            // leave prompt.
            if (KZGameUtil.isGP_167695449111(getExtraGameId())) {
                getWebview().goBack();
                return true;

            } else if (KZGameUtil.isGP_550523423501(getExtraGameId()) &&
                    (getWebview().getUrl().contains("/rule/rule"))) {
                getWebview().goBack();
                return true;
            }
        }

        return false;
    }

    private void doTransferBack() {
        if (SettingInfo.isExitGameRecoveryAmountEnabled(this)) {
            // isLoading stops a second tap from starting another transfer while one is still
            // running.
            if (isLoading()) {
                return;
            }
            onLoading();
            DisposableManager disposableManager = new DisposableManager();
            disposableManager.add(new GetKZSdkTransferToGameApi.TransferBackMode(getActivity()).execute()
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(apiResponse -> finish(), throwable -> onFinishLoading(), () -> onFinishLoading()));
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {

        // Game cookies are cleared and the loading indicator is dismissed before the base class
        // tears down.
        KZGameCache.Client.clearCookies(this);
        onFinishLoading();

        super.onDestroy();
    }

    /* ============== Utils ============== */


    private void promptLeavingDialog(DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {
        setCancelableAlertDialog(getString(R.string.util_hint),
                getString(R.string.general_webpage_confirm_leave_game),
                getString(R.string.util_confirm),
                okListener,
                getString(R.string.util_cancel),
                cancelListener);
    }

    @Override
    public void onURLAccessDenied(String url) {
        super.onURLAccessDenied(url);

        // A denied home page is treated as leaving the game; any other URL shows a launch-failure
        // alert that finishes on confirm.
        if (isHomePage(url)) {
            doTransferBack();
        } else {
            setAlertDialog(
                    getString(R.string.util_alert),
                    getString(R.string.web_launch_game_fail),
                    getString(R.string.util_confirm),
                    (dialog, which) -> finish());
        }
    }

    @Override
    public boolean onPageRunJSConfirm(WebView view, String url, final String message, final JsResult result) {
        super.onPageRunJSConfirm(view, url, message, result);

        // Both dialog buttons resolve the JsResult, so the page's confirm call never stays
        // pending; returning true reports the message as handled.
        if (KZGameUtil.requireCloseByJSMessage(message)) {
            promptLeavingDialog((dialog, which) -> {
                result.confirm();
                doTransferBack();
                }, (dialog, which) -> result.cancel());
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onPageRunJSClose(String message) {
        super.onPageRunJSClose(message);

        doTransferBack();
    }

    @Override
    public void onNewWindowFinished(WebView view, String url, boolean success) {

    }

    @Override
    public void onNewWindowPageStarted(WebView view, String url, Bitmap favicon) {

    }

    @Override
    public void onPageFinished(WebView view, String url, boolean success) {
        super.onPageFinished(view, url, success);
        // Reaching the close page starts the exit flow. The view is still shown and the action bar
        // reloaded, because the menu item's visibility depends on the view being visible.
        if (url.contains(WINDOW_CLOSE_PAGE)) {
            doTransferBack();
        }
        showWebview();
        reloadActionBar();
    }

    /* ============ End Implements ============= */

    @Override
    protected void setCrashInfo(HashMap<String, String> crashInfo) {
        crashInfo.put("game_id", getExtraGameId());
        crashInfo.put("game_title", getExtraTitle());
    }

}
