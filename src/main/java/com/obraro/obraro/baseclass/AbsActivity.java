/*
 * Provides a base activity that attaches a presenter, applies the saved theme and language, starts
 * analytics and image loading, and offers shared helpers for toasts, alert dialogs, loading and
 * refresh indicators, navigation and scheduled work. onCreate runs setup in a fixed order: theme,
 * library setup, a fresh bundle, intent and disposable manager, presenter attach, the subclass
 * findViewByID, action bar, keyboard listener, floating button, the framework onCreate, and
 * finally the red pocket overlay. Posted tasks and Rx subscriptions go into one DisposableManager,
 * which onDestroy disposes along with the last dialog and the presenter. Most helpers first check
 * isInvalidContext, so calls that arrive after finish or destroy do nothing.
 */
package com.obraro.obraro.baseclass;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obraro.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkRedPocketInfoApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkRedeemRedPocketApi;
import com.obraro.obraro.object.ImageLoaderOptions;
import com.obraro.obraro.object.SettingInfo;
import com.obraro.obraro.object.game.KZGameCache;
import com.obraro.obraro.object.game.KZGamePlatformContainer;
import com.obraro.obraro.ui.custom.LoadingView;
import com.obraro.obraro.ui.custom.RedPocketPanel;
import com.obraro.obraro.ui.fragment.RedPocketFragment;
import com.obraro.obraro.util.CrashAnalyticUtil;
import com.obraro.obraro.util.DisposableManager;
import com.obraro.obraro.util.GoogleLoginUtil;
import com.obraro.obraro.util.LocaleUtil;
import com.obraro.obraro.util.MixpanelUtil;
import com.obraro.obraro.util.Util;
import com.renvara.entity.gameplatform.GamePlatform;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * T is the presenter type that createPresenter returns. The class implements AbsView so that a
 * presenter can call back into onLoading, onFinishLoading and showToast, and it listens for taps
 * on the red pocket overlay it adds to the content view.
 */
public abstract class AbsActivity<T extends AbsPresenter> extends AppCompatActivity implements
        AbsView, RedPocketPanel.OnRedPocketPanelListener {

    /**
     * Written by the global layout listener from enhanceKeyboardExperience on each layout pass and
     * read through isKeyboardShowing.
     */
    private boolean keyboardShowing = false;
    /**
     * Language preference read in onCreate; onResume compares it with the current locale to decide
     * whether to recreate.
     */
    private String locale;
    private LoadingView loadingView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private FloatingActionButton floatingActionButton;
    protected Bundle bundle;
    /**
     * Outgoing intent shared by all intentToNextClass* methods, so extras placed on it travel to
     * the next activity. Flags set by intentToNextClassAndFinishAndClear stay on it for later
     * launches from this activity.
     */
    protected Intent intent;
    /**
     * Dialog most recently passed to the screen through showAlertDialog; onDestroy dismisses it if
     * still showing.
     */
    private Dialog lastDialog;
    /**
     * Created in onCreate and rebuilt on demand by getDisposableManager if it has been cleared.
     */
    private DisposableManager disposableManager;

    public T mPresenter;
    /**
     * Read by parentCreateOptionsMenu; changed only through setOptionsMenu.
     */
    private Boolean isOptionMenuStatus = false;
    private RedPocketPanel redPocketPanel;

    @Override
    public Intent getIntent() {
        // While the activity is finishing or destroyed, this returns an empty Intent instead of
        // the launch intent, so late readers get no extras rather than stale ones.
        return (isInvalidContext() || getActivity() == null) ? new Intent() : super.getIntent();
    }

    /**
     * Returns the shared outgoing intent, not the launch intent; it is null after onDestroy.
     */
    public Intent getProtectedIntent() {
        return intent;
    }

    @Override
    public File getCacheDir() {
        // Returns null when getActivity() yields null. Otherwise it creates the cache directory if
        // missing, and hands back the File whether or not mkdirs succeeded.
        if (getActivity() == null)
            return null;
        File cacheDir = super.getCacheDir();
        if (!cacheDir.exists()) {
            if (cacheDir.mkdirs()) {

            }
        }
        return cacheDir;
    }

    private void setupPresenter() {
        // createPresenter returns null by default, so a subclass has a presenter only if it
        // overrides that method; attachView runs only for a non-null presenter.
        mPresenter = createPresenter();
        if (mPresenter != null)
            mPresenter.attachView(this);
    }

    public T getmPresenter() {
        return mPresenter;
    }

    public T createPresenter() {
        return null;
    }

    /**
     * Called from onCreate after the presenter is attached and before the action bar and floating
     * button are set up, so subclasses should register their floating button and loading view
     * here.
     */
    protected abstract void findViewByID();

    @Override
    protected void onDestroy() {
        // Hides the keyboard and flushes analytics first, while the window and focused view still
        // exist.
        hideKeyboard();
        MixpanelUtil.flush();
        bundle = null;
        intent = null;

        if (lastDialog != null && lastDialog.isShowing())
            lastDialog.dismiss();
        lastDialog = null;

        // The manager is cleared only when dispose reports success; otherwise the instance is
        // kept.
        if (disposableManager != null && disposableManager.dispose()) {
            disposableManager = null;
        }
        if (mPresenter != null) {
            // Detaching lets the presenter drop its view reference so it no longer calls into the
            // destroyed activity.
            mPresenter.detachView();
            mPresenter = null;
        }

        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // #prepare theme for apply
        setAppTheme();

        // Global image loader settings and the game platform image settings are set up on the
        // application context so they can outlive this activity.
        ImageLoaderOptions.initUILOptions(getApplicationContext(), ImageLoaderOptions.forGlobal(getApplicationContext()));
        ImageLoaderOptions.gameInitUILOptions(getApplicationContext(), ImageLoaderOptions.forGamePlatformImages(getApplicationContext()));

        MixpanelUtil.init(getApplicationContext());
        CrashAnalyticUtil.init(getApplicationContext());

        // Captured once here; onResume compares it with LocaleUtil.getLocale to detect a language
        // change made elsewhere.
        locale = KZGameCache.AppPreference.getLanguagePref(this);

        // Per-instance state is reset before the presenter attaches, so postHandlerUi and
        // addDisposable calls made during attach have a manager to use.
        disposableManager = new DisposableManager();
        lastDialog = null;
        bundle = new Bundle();
        intent = new Intent();
        setupPresenter();
        // findViewByID runs before super.onCreate, so subclass lookups cannot rely on framework
        // state restored by that call.
        findViewByID();
        defaultStylingActionBar();
        enhanceKeyboardExperience();
        setupFloatingActionButton();
        super.onCreate(savedInstanceState);

        GoogleLoginUtil.getInstance(this); // init instance
        // Runs after super.onCreate so the framework content view (android.R.id.content) is
        // available to host the overlay.
        setupRedPocketPanel();
    }

    /**
     * Flattens every container's platform list into one map keyed by gpid. If two containers hold
     * the same gpid, the later one replaces the earlier entry. For example, containers [A:{g1,g2},
     * B:{g2,g3}] give three keys, and g2 maps to B's platform.
     */
    public HashMap<String, GamePlatform> loadAllGamePlatformContainerList() {
        HashMap<String, GamePlatform> result = new HashMap<>();
        ArrayList<KZGamePlatformContainer> platformList = this.loadGamePlatformContainerList();
        for (KZGamePlatformContainer kzGamePlatformContainer : platformList) {
            for (GamePlatform gamePlatform : kzGamePlatformContainer.getGamePlatformList()) {
                result.put(gamePlatform.getGpid(), gamePlatform);
            }
        }
        return result;
    }

    /**
     * Launches claimUrl with a plain ACTION_VIEW intent, so the system picks whatever app handles
     * the URI, such as a browser.
     */
    public void redirectToWebViewWithoutDomainParent(String claimUrl, String referer) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(claimUrl));
        startActivity(intent);
    }

    /**
     * Adds the panel as an extra child of the content frame so it floats above the layout. If
     * there is no content view, redPocketPanel stays null and onResume skips repositioning.
     */
    protected void setupRedPocketPanel() {
        ViewGroup mView = findViewById(android.R.id.content);
        if (mView != null) {
            redPocketPanel = new RedPocketPanel(this);
            redPocketPanel.setRedPocketPanelListener(this);
            mView.addView(redPocketPanel);
        }
    }

    @Override
    public void onRedPocketClickListener(boolean isLoading) {
        // Each tap creates and shows a new RedPocketFragment dialog under the tag "dialog" through
        // the support fragment manager.
        RedPocketFragment redPocketFragment = new RedPocketFragment();
        redPocketFragment.show(getActivity().getSupportFragmentManager(), "dialog");
    }


    /**
     * Chains two calls: redeem first, then fetch fresh red pocket info, cache it, and pass the
     * original redeem response downstream. The success text is used when award > 0, otherwise the
     * failure text. The button stays enabled only while chances remain, e.g. award 5 and chance 2
     * gives the success text with "5" and "2" and an enabled button, while award 0 and chance 0
     * gives the failure text and disables it. The loader shows on subscribe and hides on error or
     * completion, and the subscription is disposed with the activity.
     */
    public void requestRedeemRedPocketRx(TextView titleTextView, View affectedBtn) {
        addDisposable(
            new GetKZSdkRedeemRedPocketApi(this)
                .execute()
                .doOnSubscribe(disposable -> onLoading())
                .flatMap(response -> new GetKZSdkRedPocketInfoApi(this).execute().map(redpocketInfoResponse -> {
                    // The cache is updated before the subscriber sees the response, so screens
                    // reading red pocket info afterwards get the post-redeem values.
                    KZGameCache.Client.putRedPocketInfo(this, redpocketInfoResponse);
                    return response;
                }))
                .subscribe(response -> {
                    if (response.getAward() > 0) {
                        titleTextView.setText(String.format(getString(R.string.redpocket_redeem_success), response.getAward().toString(), response.getChance().toString()));
                    }else{
                        titleTextView.setText(String.format(getString(R.string.redpocket_redeem_failed), response.getChance().toString()));
                    }
                    // The button is re-enabled or disabled from the returned chance count on every
                    // response.
                    affectedBtn.setEnabled(response.getChance() > 0);
                }, throwable -> onFinishLoading(), this::onFinishLoading));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Recreating rebuilds the activity through attachBaseContext and onCreate, which picks up
        // the new language and stores it as the new locale.
        if (!locale.equals(LocaleUtil.getLocale(this))) {
            recreate();
        }

        if (redPocketPanel != null) {
            // Repositioned on each resume so the overlay adapts to layout changes made while the
            // activity was paused.
            redPocketPanel.repositionRedPocketPanel();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context in the saved locale before any resources are loaded, so strings
        // and layouts resolve in the chosen language.
        super.attachBaseContext(LocaleUtil.setLocale(newBase, LocaleUtil.getLocale(newBase)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The keyboard is hidden for any menu selection; the up arrow (android.R.id.home) is
        // routed to onBackPressed, so subclasses get one back path.
        hideKeyboard();
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The general menu is inflated before the framework call, so subclasses that call super
        // see those items already in the menu.
        parentCreateOptionsMenu(menu);
        return super.onCreateOptionsMenu(menu);
    }

    protected void parentCreateOptionsMenu(Menu menu) {
        // The menu is empty unless setOptionsMenu(true) was called.
        if (isOptionMenuStatus) {
            getMenuInflater().inflate(R.menu.menu_activity_general, menu);
        }
    }

    protected void setOptionsMenu(Boolean b) {
        isOptionMenuStatus = b;
        // invalidateOptionsMenu makes the framework call onCreateOptionsMenu again, which
        // reapplies the flag just set.
        this.invalidateOptionsMenu();
    }

    protected void setAppTheme() {
        // Must run before super.onCreate so the theme applies to the views the activity creates.
        setTheme(SettingInfo.getTheme(getApplicationContext(), false));
    }

    /**
     * Read only once, in defaultStylingActionBar during onCreate, so subclasses must override
     * this; changing the returned value later does not update the title.
     */
    public String getActivityTitle() {
        return "";
    }

    public void defaultStylingActionBar() {
        ActionBar actionBar = getSupportActionBar();
        // The custom title view is inflated before the null check, so a theme with no action bar
        // still inflates it but never attaches it.
        View customView = getLayoutInflater().inflate(R.layout.custom_action_bar, null);
        TextView tvActionBarTitle = customView.findViewById(R.id.title);
        tvActionBarTitle.setText(getActivityTitle());

        if (actionBar == null)
            return;
        actionBar.setElevation(0);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        // Shows the up arrow; taps on it arrive as android.R.id.home in onOptionsItemSelected.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setCustomView(customView, new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.MATCH_PARENT,
                Gravity.CENTER));
    }

    /**
     * Detects the soft keyboard from layout changes: the height hidden below the visible frame
     * counts as keyboard if it exceeds 15% of the root height. With a 2000 px root, a visible
     * bottom of 1200 gives 800 > 300 (shown), and a visible bottom of 1900 gives 100 (dismissed).
     * The listener fires on every layout pass, so the hooks can be called repeatedly with the same
     * state.
     */
    private void enhanceKeyboardExperience() {
        final View rootView = getWindow().getDecorView().getRootView();
        if (rootView == null)
            return;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                () -> {
                    Rect r = new Rect();
                    rootView.getWindowVisibleDisplayFrame(r);

                    int heightDiff = rootView.getRootView().getHeight() - (r.bottom);
                    keyboardShowing = heightDiff > rootView.getRootView().getHeight() * 0.15;
                    if (isKeyboardShowing()) {
                        onKeyboardShow();
                    } else {
                        onKeyboardDismiss();
                    }
                });
    }

    /**
     * Hook for subclasses; called on every layout pass while the keyboard is judged visible.
     */
    protected void onKeyboardShow() {

    }

    /**
     * Hook for subclasses; called on every layout pass while the keyboard is judged hidden,
     * including the first layout.
     */
    protected void onKeyboardDismiss() {

    }

    /**
     * Does nothing when no view has focus, because the utility needs the focused view to hide the
     * keyboard.
     */
    protected void hideKeyboard() {
        if (isInvalidContext())
            return;

        if (getActivity() == null || getActivity().getCurrentFocus() == null)
            return;

        Util.hideKeyboard(getActivity().getCurrentFocus(), getActivity().getApplicationContext());
    }

    private void setupFloatingActionButton() {
        // Runs once during onCreate, so a floating button registered after that gets no click
        // listener from here.
        if (getFloatingActionButton() != null) {
            getFloatingActionButton().setOnClickListener(this::onFloatingActionButtonClick);
        }
    }

    protected void onFloatingActionButtonClick(View view) {

    }

    protected boolean isKeyboardShowing() {
        return keyboardShowing;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // After saved state is restored, the application is asked to check its game data, which
        // may not survive process recreation.
        KZApplication.safeCheckKZGames(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On key down, the back key is consumed and sent to onBackPressed; all other keys and
        // actions fall through to the framework.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                onBackPressed();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Starts the given class and finishes this activity.
     *
     * @param cls The class name
     */
    public void intentToNextClassAndFinish(Class<?> cls) {
        // Uses the shared intent, so extras or flags already on it go along; the current activity
        // finishes after the new one starts. System.gc is only a request to the runtime.
        intent.setClass(getActivity(), reRouteLocation(cls));
        startActivity(intent);
        getActivity().finish();
        System.gc();
    }

    /**
     * Starts the activity with the given fully qualified class name; unknown names are ignored.
     *
     * @param className The class name
     */
    public void intentToNextClassUseByActivityPackage(String className) {
        try {
            // A name that does not resolve to a class is swallowed, so nothing starts and the
            // caller gets no signal.
            Class cls = Class.forName(className);
            intent.setClass(getActivity(), reRouteLocation(cls));
            startActivity(intent);
            System.gc();
        } catch (ClassNotFoundException ignored) {
        }
    }

    /**
     * Finish all other Activity and reopen a new Activity.
     *
     * @param cls The class name
     */
    public void intentToNextClassAndFinishAndClear(Class<?> cls) {
        intent.setClass(getActivity(), reRouteLocation(cls));
        // NEW_TASK with CLEAR_TASK drops every activity in the task so the target becomes its only
        // entry.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        getActivity().finish();
        System.gc();
    }

    /**
     * @param cls The class name
     */
    public void intentToNextClass(Class<?> cls) {
        intent.setClass(getActivity(), reRouteLocation(cls));
        startActivity(intent);
        System.gc();
    }

    /**
     * @param cls The class name
     */
    public void intentToNextClassForResult(Class<?> cls, int requestCode) {
        // The result comes back through onActivityResult with the same requestCode.
        intent.setClass(getActivity(), cls);
        startActivityForResult(intent, requestCode);
        System.gc();
    }

    @Override
    public void showToast(String text, Boolean isLong) {
        setToast(text, isLong);
    }

    @Override
    public void showToast(String text, Boolean isLong, Integer gravityCenter) {
        setToast(text, isLong, gravityCenter);
    }

    private DisposableManager getDisposableManager() {
        // Lazily recreates the manager after onDestroy cleared it, so late callers still get an
        // instance.
        disposableManager = disposableManager == null ? new DisposableManager() : disposableManager;
        return disposableManager;
    }

    public void addDisposable(Disposable disposable) {
        getDisposableManager().add(disposable);
    }


    public final void setToast(final String string, final Boolean isLong) {
        setToast(string, isLong, null);
    }

    public final void setToast(final String string, final Boolean isLong, final Integer gravityCenter) {
        // Runs on the UI thread so it can be called from background threads. Validity is checked
        // inside the runnable because the activity may finish before it runs.
        runOnUiThread(() -> {
            if (isInvalidContext() || getActivity() == null)
                return;

            final int flg;
            if (isLong)
                flg = Toast.LENGTH_LONG;
            else {
                flg = Toast.LENGTH_SHORT;
            }
            Toast toast = Toast.makeText(getActivity().getApplicationContext(), string, flg);
            // Gravity is changed only when gravityCenter is given and the default toast layout
            // contains the standard message TextView.
            if (gravityCenter != null) {
                TextView v = toast.getView().findViewById(android.R.id.message);
                if (v != null)
                    v.setGravity(gravityCenter);
            }
            toast.show();
        });
    }

    /* ---- AlertDialog  ---- */
    /**
     * @see {@link #setAlertDialog(boolean, String, String, String, DialogInterface.OnClickListener, String, DialogInterface.OnClickListener)}
     */
    public final void setCancelableAlertDialog(String title,
                                               String msg,
                                               String posBtnLabel) {
        setAlertDialog(true, title, msg, posBtnLabel, null, null, null);
    }

    /**
     * @see {@link #setAlertDialog(boolean, String, String, String, DialogInterface.OnClickListener, String, DialogInterface.OnClickListener)}
     */
    public final void setCancelableAlertDialog(String title,
                                               String msg,
                                               String posBtnLabel,
                                               DialogInterface.OnClickListener mPosBtnClkCallBack) {
        setAlertDialog(true, title, msg, posBtnLabel, mPosBtnClkCallBack, null, null);
    }

    /**
     * @see {@link #setAlertDialog(boolean, String, String, String, DialogInterface.OnClickListener, String, DialogInterface.OnClickListener)}
     */
    public final void setCancelableAlertDialog(String title,
                                               String msg,
                                               String posBtnLabel,
                                               DialogInterface.OnClickListener mPosBtnClkCallBack,
                                               String negBtnLabel,
                                               DialogInterface.OnClickListener mNegBtnClkCallBack) {
        setAlertDialog(true, title, msg, posBtnLabel, mPosBtnClkCallBack, negBtnLabel, mNegBtnClkCallBack);
    }

    /**
     * @see {@link #setAlertDialog(boolean, String, String, String, DialogInterface.OnClickListener, String, DialogInterface.OnClickListener)}
     */
    public final void setAlertDialog(String msg,
                                     String posBtnLabel) {
        setAlertDialog(false, null, msg, posBtnLabel, null, null, null);
    }

    /**
     * @see {@link #setAlertDialog(boolean, String, String, String, DialogInterface.OnClickListener, String, DialogInterface.OnClickListener)}
     */
    public final void setAlertDialog(String title,
                                     String msg,
                                     String posBtnLabel) {
        setAlertDialog(false, title, msg, posBtnLabel, null, null, null);
    }

    /**
     * @see {@link #setAlertDialog(boolean, String, String, String, DialogInterface.OnClickListener, String, DialogInterface.OnClickListener)}
     */
    public final void setAlertDialog(String title,
                                     String msg,
                                     String posBtnLabel,
                                     DialogInterface.OnClickListener mPosBtnClkCallBack) {
        setAlertDialog(false, title, msg, posBtnLabel, mPosBtnClkCallBack, null, null);
    }

    /**
     * @see {@link #setAlertDialog(boolean, String, String, String, DialogInterface.OnClickListener, String, DialogInterface.OnClickListener)}
     */
    public final void setAlertDialog(String title,
                                     String msg,
                                     String posBtnLabel,
                                     DialogInterface.OnClickListener mPosBtnClkCallBack,
                                     String negBtnLabel) {
        setAlertDialog(false, title, msg, posBtnLabel, mPosBtnClkCallBack, negBtnLabel, null);
    }

    /**
     * @see {@link #setAlertDialog(boolean, String, String, String, DialogInterface.OnClickListener, String, DialogInterface.OnClickListener)}
     */
    public final void setAlertDialog(String title,
                                     String msg,
                                     String posBtnLabel,
                                     DialogInterface.OnClickListener mPosBtnClkCallBack,
                                     String negBtnLabel,
                                     DialogInterface.OnClickListener mNegBtnClkCallBack) {
        setAlertDialog(false, title, msg, posBtnLabel, mPosBtnClkCallBack, negBtnLabel, mNegBtnClkCallBack);
    }

    /**
     * Always have default onclick listener with post button
     */
    public final void setAlertDialog(boolean isCancelable,
                                     String title,
                                     String msg,
                                     String posBtnLabel,
                                     DialogInterface.OnClickListener mPosBtnClkCallBack,
                                     String negBtnLabel,
                                     DialogInterface.OnClickListener mNegBtnClkCallBack) {
        // Builds a themed dialog. The title is set only when it is non-empty. A positive button is
        // always present, labelled util_confirm when no label is given and backed by a no-op
        // listener, so a tap just dismisses. A negative button appears only when its label is
        // non-empty, with the same no-op fallback.
        AlertDialog.Builder mBuilder = Util.getThemedAlertBuilder(getActivity());
        mBuilder.setCancelable(isCancelable)
                .setMessage(msg);
        if (!TextUtils.isEmpty(title))
            mBuilder.setTitle(title);

        mPosBtnClkCallBack = mPosBtnClkCallBack == null ? ((dialog, which) -> {
        }) : mPosBtnClkCallBack;
        mBuilder.setPositiveButton(
                TextUtils.isEmpty(posBtnLabel) ? getString(R.string.util_confirm) : posBtnLabel,
                mPosBtnClkCallBack);

        if (!TextUtils.isEmpty(negBtnLabel)) {
            mNegBtnClkCallBack = mNegBtnClkCallBack == null ? ((dialog, which) -> {
            }) : mNegBtnClkCallBack;
            mBuilder.setNegativeButton(negBtnLabel, mNegBtnClkCallBack);
        }

        showAlertDialog(mBuilder);
    }

    /**
     * Showing is deferred to the main thread through the disposable manager and rechecked for
     * validity when it runs. The shown dialog becomes lastDialog, replacing any earlier reference
     * without dismissing it.
     */
    public final void showAlertDialog(AlertDialog.Builder builder) {
        if (builder == null)
            return;

        postHandlerUi(() -> {
            if (isInvalidContext())
                return;

            lastDialog = builder.show();
        });
    }

    /**
     * The dialog is recorded as lastDialog even if it was already showing, and show() is called
     * only when it is not.
     */
    public final void showAlertDialog(Dialog dialog) {
        if (dialog == null)
            return;

        postHandlerUi(() -> {
            if (isInvalidContext())
                return;

            lastDialog = dialog;
            if (!dialog.isShowing())
                dialog.show();
        });
    }

    public Dialog getLastDialog() {
        return lastDialog;
    }
    /* ---- AlertDialog  ---- */

    protected boolean removeHandlerUiCallback(Runnable task) {
        if (isInvalidContext())
            return false;
        return getDisposableManager().dispose(task);
    }

    protected boolean postHandlerUi(Runnable task) {
        if (isInvalidContext())
            return false;
        // Delay 0 still goes through the main-thread scheduler, so the task runs on a later loop
        // pass, not inline.
        return getDisposableManager().add(task, 0, AndroidSchedulers.mainThread());
    }

    protected boolean postHandlerUi(Runnable task, int delay) {
        if (isInvalidContext())
            return false;
        return getDisposableManager().add(task, delay, AndroidSchedulers.mainThread());
    }

    /**
     * Behaves the same as removeHandlerUiCallback, since both ask the same manager to dispose the
     * task.
     */
    protected boolean removeHandlerBgCallback(Runnable task) {
        if (isInvalidContext())
            return false;
        return getDisposableManager().dispose(task);
    }

    protected boolean postHandlerBg(Runnable task) {
        if (isInvalidContext())
            return false;
        // Background tasks run on the RxJava io scheduler and are disposed with the activity like
        // UI tasks.
        return getDisposableManager().add(task, 0, Schedulers.io());
    }

    protected boolean postHandlerBg(Runnable task, int delay) {
        if (isInvalidContext())
            return false;
        return getDisposableManager().add(task, delay, Schedulers.io());
    }

    /**
     * Every helper goes through this accessor, so a subclass can override it to change the
     * activity they act on.
     */
    protected AbsActivity getActivity() {
        return this;
    }

    public void setFloatingActionButton(FloatingActionButton floatingActionButton) {
        this.floatingActionButton = floatingActionButton;
    }

    public FloatingActionButton getFloatingActionButton() {
        return floatingActionButton;
    }

    public void setLoadingView(LoadingView loadingView) {
        this.loadingView = loadingView;
    }

    public LoadingView getLoadingView() {
        return loadingView;
    }

    /**
     * With no loading view registered, nothing happens, not even window blocking. Touches are
     * blocked only when loading starts with isBlockUI set; stopping always clears the block.
     * onLoading passes (true, true) to block, and onFinishLoading passes (false, true), which
     * reaches blockWindow(false).
     */
    protected final void setOnLoading(boolean isLoading, boolean isBlockUI) {
        if (getLoadingView() == null)
            return;

        if (isLoading)
            getLoadingView().loading();
        else
            getLoadingView().dismiss();

        blockWindow(isLoading && isBlockUI);
    }

    @Override
    public void onLoading() {
        setOnLoading(true, true);
    }

    @Override
    public void onFinishLoading() {
        setOnLoading(false, true);
    }

    @Override
    public boolean isLoading() {
        return getLoadingView() != null && getLoadingView().isLoading();
    }

    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    /**
     * The spinner state is posted to the main thread, but the window block is applied at once, so
     * touches can be blocked before the spinner appears.
     */
    protected final void setSwipeRefreshing(boolean isRefreshing, boolean isBlockUI) {
        if (getSwipeRefreshLayout() == null)
            return;

        postHandlerUi(() -> {
            if (isInvalidContext())
                return;

            getSwipeRefreshLayout().setRefreshing(isRefreshing);
        });

        blockWindow(isRefreshing && isBlockUI);
    }

    protected void onSwipeRefreshing() {
        setSwipeRefreshing(true, true);
    }

    protected void onFinishSwipeRefreshing() {
        setSwipeRefreshing(false, true);
    }

    protected boolean isSwipeRefreshing() {
        return getSwipeRefreshLayout() != null && getSwipeRefreshLayout().isRefreshing();
    }

    /**
     * FLAG_NOT_TOUCHABLE makes the whole window ignore touches until it is cleared; the check
     * skips finishing activities and missing windows.
     */
    protected final void blockWindow(boolean doBlock) {
        if (isInvalidContext() || getActivity() == null)
            return;
        if (getActivity().getWindow() == null)
            return;

        if (doBlock) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    protected boolean isUIBlocking() {
        // True while either the loading view or the swipe refresh indicator is active.
        return isLoading() || isSwipeRefreshing();
    }

    public ArrayList<KZGamePlatformContainer> loadGamePlatformContainerList() {
        // Returns an empty list once the activity is finishing or destroyed, so callers can
        // iterate without a null check.
        if (isInvalidContext() || getActivity() == null)
            return new ArrayList<>();
        return KZApplication.getGames(getActivity().getApplicationContext());
    }

    public ArrayList<KZGamePlatformContainer> loadGamePlatformContainerList(boolean forceGetFromServer) {
        if (isInvalidContext() || getActivity() == null)
            return new ArrayList<>();
        // forceGetFromServer is passed through to KZApplication.getGames, which decides between
        // server and cache.
        return KZApplication.getGames(getActivity().getApplicationContext(), forceGetFromServer);
    }

    /**
     * Treated as invalid when the activity is missing, destroyed or finishing. If the check itself
     * throws, the context is reported as valid.
     */
    protected boolean isInvalidContext() {
        try {
            return getActivity() == null ||
                    getActivity().isDestroyed() ||
                    getActivity().isFinishing();
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Every navigation helper except intentToNextClassForResult passes its target through here; it
     * returns the class unchanged.
     */
    private Class reRouteLocation(Class<?> location) {
        return location;
    }
}
