/*
 * Base for activities whose presenter and Android injector come from Dagger, with the plumbing
 * those screens share. onCreate injects members, applies the theme and analytics setup, attaches
 * the presenter, styles the action bar and runs the subclass's findViewByID, all before
 * super.onCreate; the red pocket panel is added only after it. Async requests, main-thread and
 * background posts go through one DisposableManager, and onDestroy disposes it along with the last
 * dialog and the presenter. Most helpers call isInvalidContext first and return early when the
 * activity is destroyed or finishing.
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

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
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
import com.obraro.obraro.util.LocaleUtil;
import com.obraro.obraro.util.MixpanelUtil;
import com.obraro.obraro.util.Util;
import com.renvara.entity.gameplatform.GamePlatform;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * T is the presenter type; because the activity implements AbsView, setupPresenter can hand itself
 * to the presenter's attachView.
 */
public abstract class DaggerAbsActivity<T extends AbsPresenter> extends AppCompatActivity implements AbsView, HasAndroidInjector, RedPocketPanel.OnRedPocketPanelListener {
    /**
     * Set by AndroidInjection.inject in onCreate and returned from androidInjector(), so objects
     * hosted by this activity can be injected through it.
     */
    @Inject
    DispatchingAndroidInjector<Object> androidInjector;

    protected Bundle bundle;
    /**
     * Reset in onCreate and nulled in onDestroy; every intentToNextClass* helper reuses this one
     * Intent, so extras or flags put on it earlier stay on it for later navigations.
     */
    protected Intent intent;

    /**
     * Language preference captured in onCreate; onResume compares it with LocaleUtil.getLocale and
     * recreates the activity when they differ.
     */
    private String locale;
    /**
     * Rewritten by the global layout listener from enhanceKeyboardExperience on every layout pass.
     */
    private boolean keyboardShowing = false;
    private DisposableManager disposableManager;
    /**
     * Most recent dialog shown through showAlertDialog, kept so onDestroy can dismiss it if it is
     * still showing.
     */
    private Dialog lastDialog;
    private Boolean isOptionMenuStatus = false;
    private FloatingActionButton floatingActionButton;
    private LoadingView loadingView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RedPocketPanel redPocketPanel;

    @Override
    public Intent getIntent() {
        // Once the activity is destroyed or finishing, callers get a fresh empty Intent with no
        // extras instead of the launch Intent.
        if (isInvalidContext() || getActivity() == null) {
            return new Intent();
        } else {
            return super.getIntent();
        }
    }

    @Override
    public File getCacheDir() {
        // getActivity returns this here, so the null branch is reached only if a subclass
        // overrides getActivity.
        if (getActivity() != null) {
            File cacheDir = super.getCacheDir();
            // Creates the directory when missing; the mkdirs result is not acted on, so the File
            // is returned either way.
            if (!cacheDir.exists()) {
                if (cacheDir.mkdirs()) {
                    // do nothing
                }
            }
            return cacheDir;
        } else {
            return null;
        }
    }

    private void setupPresenter() {
        // mPresenter is @Nullable, so an activity with no presenter binding skips attachView.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    /**
     * Public so the members injector can assign it directly; onDestroy detaches and clears it.
     */
    @Nullable
    @Inject
    public T mPresenter;

    public T getmPresenter() {
        return mPresenter;
    }

    /**
     * Teardown order: hide the keyboard while a focused view still exists, flush analytics,
     * dismiss the dialog before the window goes away, dispose pending work so no callback touches
     * destroyed views, detach the presenter, and only then call super.
     */
    @CallSuper
    @Override
    protected void onDestroy() {

        hideKeyboard();
        MixpanelUtil.flush();

        this.bundle = null;
        this.intent = null;

        if (lastDialog != null && lastDialog.isShowing()) {
            lastDialog.dismiss();
        }
        lastDialog = null;

        if (disposableManager != null) {
            // The manager is dropped only when dispose reports success; otherwise it is kept, and
            // getDisposableManager reuses it.
            if (disposableManager.dispose()) {
                disposableManager = null;
            }
        }

        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }

        super.onDestroy();

    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Injection runs before super.onCreate so mPresenter is already set when setupPresenter
        // runs a few lines later.
        AndroidInjection.inject(this);
        // setTheme must precede super.onCreate for the theme to apply to this activity's window
        // and views.
        setAppTheme();
        ImageLoaderOptions.initUILOptions(getApplicationContext(), ImageLoaderOptions.forGlobal(getApplicationContext()));
        ImageLoaderOptions.gameInitUILOptions(getApplicationContext(), ImageLoaderOptions.forGamePlatformImages(getApplicationContext()));
        MixpanelUtil.init(getApplicationContext());
        CrashAnalyticUtil.init(getApplicationContext());
        locale = KZGameCache.AppPreference.getLanguagePref(this);

        disposableManager = new DisposableManager();

        lastDialog = null;
        bundle = new Bundle();
        intent = new Intent();

        setupPresenter();
        defaultStylingActionBar();
        // Subclasses look up their views here; because setupFloatingActionButton runs next, a
        // button passed to setFloatingActionButton inside findViewByID gets its click handler
        // wired.
        findViewByID();

        enhanceKeyboardExperience();
        setupFloatingActionButton();

        super.onCreate(savedInstanceState);

        setupRedPocketPanel();
    }


    /**
     * Flattens every container into one map keyed by gpid; when two containers hold the same gpid,
     * the later one wins, and an invalid context yields an empty map.
     */
    public HashMap<String, GamePlatform> loadAllGamePlatformContainerList() {
        HashMap<String, GamePlatform> gamePlatformHashMap = new HashMap<>();
        ArrayList<KZGamePlatformContainer> gamePlatformContainerArrayList = loadGamePlatformContainerList();

        for (KZGamePlatformContainer kzGamePlatformContainer : gamePlatformContainerArrayList) {
            ArrayList<GamePlatform> gamePlatformArrayList = kzGamePlatformContainer.getGamePlatformList();
            for (GamePlatform gamePlatform : gamePlatformArrayList) {
                gamePlatformHashMap.put(gamePlatform.getGpid(), gamePlatform);
            }
        }
        return gamePlatformHashMap;
    }

    protected abstract void findViewByID();

    public T createPresenter() {
        return null;
    }

    protected DaggerAbsActivity getActivity() {
        return this;
    }

    /**
     * Every navigation helper passes its target through here; it currently returns the class
     * unchanged.
     */
    private Class<?> reRouteLocation(Class<?> cls) {
        return cls;
    }


    /**
     * Read once by defaultStylingActionBar during onCreate, so overriding it is how a subclass
     * sets the centred title.
     */
    public String getActivityTitle() {
        return "";
    }

    /**
     * Hands the URL to the system with ACTION_VIEW, so any app that handles it (usually a browser)
     * opens it; startActivity throws ActivityNotFoundException when none does.
     */
    public void redirectToWebViewWithoutDomainParent(String url, String domain) {

        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);

    }

    protected void setupRedPocketPanel() {
        // The panel is laid over android.R.id.content, which super.onCreate has set up by this
        // point; this activity is registered as its click listener.
        ViewGroup viewGroup = findViewById(android.R.id.content);

        if (viewGroup != null) {
            redPocketPanel = new RedPocketPanel(DaggerAbsActivity.this);
            redPocketPanel.setRedPocketPanelListener(this);
            viewGroup.addView(redPocketPanel);
        }
    }

    @Override
    public void onRedPocketClickListener(boolean isClosed) {
        // Every panel click opens a new RedPocketFragment with the tag "dialog".
        new RedPocketFragment().show(getActivity().getSupportFragmentManager(), "dialog");
    }


    /**
     * Redeems first, then fetches fresh red pocket info and caches it, while passing the redeem
     * result on unchanged. The loading view shows on subscribe and is cleared on error or
     * completion. Example: award 5, chance 2 shows the success text with "5" and "2" and enables
     * the button; award 0, chance 0 shows the failed text and disables it. The subscription is
     * registered so onDestroy disposes it.
     */
    public void requestRedeemRedPocketRx(final TextView textView, final View floatingActionButton) {

        addDisposable(
                new GetKZSdkRedeemRedPocketApi(this).execute()
                        .doOnSubscribe(onSubscribe -> onLoading())
                        .flatMap(value ->
                                new GetKZSdkRedPocketInfoApi(this).execute()
                                        .map(subValue -> {
                                            KZGameCache.Client.putRedPocketInfo(this, subValue);
                                            return value;
                                        })
                        )
                        .subscribe(value -> {
                                    if (value.getAward() > 0) {
                                        textView.setText(String.format(getString(R.string.redpocket_redeem_success), value.getAward().toString(), value.getChance().toString()));
                                    } else {
                                        textView.setText(String.format(getString(R.string.redpocket_redeem_failed), value.getChance().toString()));
                                    }

                                    floatingActionButton.setEnabled(value.getChance() > 0);
                                }
                                , throwable -> onFinishLoading()
                                , () -> onFinishLoading()
                        )
        );
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A language change made while this activity was in the background is applied by
        // recreating it, which runs attachBaseContext again with the new locale.
        if (!locale.equals(LocaleUtil.getLocale(this)))
            recreate();

        if(redPocketPanel != null) {
            // Runs on every resume so the panel's position is recalculated after returning to this
            // screen.
            redPocketPanel.repositionRedPocketPanel();
        }

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context before onCreate so resources of this activity resolve in the
        // chosen language.
        super.attachBaseContext(LocaleUtil.setLocale(newBase, LocaleUtil.getLocale(newBase)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        hideKeyboard();

        // The up arrow behaves like back; the item still goes on to super and its result is
        // returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        parentCreateOptionsMenu(menu);
        return super.onCreateOptionsMenu(menu);
    }

    protected void parentCreateOptionsMenu(Menu menu) {
        // The general menu is inflated only after setOptionsMenu(true); setOptionsMenu calls
        // invalidateOptionsMenu so this runs again with the new value.
        if (isOptionMenuStatus) {
            getMenuInflater().inflate(R.menu.menu_activity_general, menu);
        }
    }

    protected void setOptionsMenu(Boolean isOptionMenuStatus) {
        this.isOptionMenuStatus = isOptionMenuStatus;
        invalidateOptionsMenu();
    }

    protected void setAppTheme() {
        setTheme(SettingInfo.getTheme(getApplicationContext(), false));
    }

    private void defaultStylingActionBar() {

        ActionBar actionBar = getSupportActionBar();
        // The custom view is inflated and titled even when there is no action bar, in which case
        // the method returns before attaching it.
        View actionBarView = getLayoutInflater().inflate(R.layout.custom_action_bar, null);
        TextView actionBarTitle = actionBarView.findViewById(R.id.title);

        actionBarTitle.setText(getActivityTitle());

        if (actionBar == null) {
            return;
        }

        actionBar.setElevation(0);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Width wraps the title and height fills the bar, centred, so the title stays in the
        // middle regardless of the up arrow.
        actionBar.setCustomView(actionBarView, new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.MATCH_PARENT,
                Gravity.CENTER));
    }

    private void enhanceKeyboardExperience() {

        final View activityRootView = getWindow().getDecorView().getRootView();

        if (activityRootView == null) {
            return;
        }
        // Runs on every global layout, so onKeyboardShow or onKeyboardDismiss can fire repeatedly
        // with the same state.
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            //r will be populated with the coordinates of your view that area still visible.
            activityRootView.getWindowVisibleDisplayFrame(r);

            // Example: root height 2000, visible frame bottom 1400 gives 600, above 15% (300), so
            // the keyboard counts as showing; a bottom of 1900 gives 100, so it does not.
            int heightDiff = activityRootView.getRootView().getHeight() - r.bottom;

            keyboardShowing = (double) heightDiff > activityRootView.getRootView().getHeight() * 0.15; // if more than 15% of the screen
            if (isKeyboardShowing()) {
                onKeyboardShow();
            } else {
                onKeyboardDismiss();
            }
        });
    }

    /**
     * Empty hooks for subclasses, called from the layout listener.
     */
    protected void onKeyboardShow() {
    }

    protected void onKeyboardDismiss() {
    }

    protected void hideKeyboard() {
        if (isInvalidContext()) {
            return;
        }
        // The keyboard can only be hidden through a focused view; without one nothing happens.
        if (getActivity() != null && getActivity().getCurrentFocus() != null) {
            Util.hideKeyboard(getActivity().getCurrentFocus(), getActivity().getApplicationContext());
        }
    }

    private void setupFloatingActionButton() {
        if (getFloatingActionButton() != null) {
            getFloatingActionButton().setOnClickListener(this::onFloatingActionButtonClick);
        }
    }

    protected void onFloatingActionButtonClick(View view) {
    }

    protected boolean isKeyboardShowing() {
        return keyboardShowing;
    }

    @CallSuper
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        KZApplication.safeCheckKZGames(this);
    }

    /*
     * Capture back button
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key press is routed to onBackPressed and consumed, so super never sees it.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void intentToNextClassAndFinish(Class<?> cls) {
        this.intent.setClass(getActivity(), reRouteLocation(cls));
        startActivity(this.intent);
        getActivity().finish();
        // Only a request; the runtime may ignore it.
        System.gc();
    }


    public void intentToNextClassAndFinishAndClear(Class<?> cls) {
        this.intent.setClass(getActivity(), reRouteLocation(cls));
        // setFlags replaces any flags already on the shared intent; the new task clears the back
        // stack so the target becomes the only activity.
        this.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK); // Clear all the previous activity
        startActivity(this.intent);
        getActivity().finish();
        System.gc();
    }


    public void intentToNextClassUseByActivityPackage(String activityClassPN) {
        try {
            // Needs a fully qualified class name.
            Class<?> nextClass = Class.forName(activityClassPN);
            this.intent.setClass(getActivity(), reRouteLocation(nextClass));
            startActivity(this.intent);
        } catch (ClassNotFoundException e) {
            // unknown class name: nothing is started
        }
    }

    public void intentToNextClass(Class<?> cls) {
        this.intent.setClass(getActivity(), reRouteLocation(cls));
        startActivity(this.intent);
        System.gc();
    }

    public void intentToNextClassForResult(Class<?> cls, int requestCode) {
        this.intent.setClass(getActivity(), reRouteLocation(cls));
        // requestCode comes back to onActivityResult with the result.
        startActivityForResult(this.intent, requestCode);
        System.gc();
    }

    /*=========================
     * Toast
     *=========================*/
    @Override
    public void showToast(String message, Boolean lengthLong) {
        setToast(message, lengthLong);
    }

    @Override
    public void showToast(String message, Boolean lengthLong, Integer gravity) {
        setToast(message, lengthLong, gravity);
    }

    private DisposableManager getDisposableManager() {

        disposableManager = disposableManager == null ? new DisposableManager() : disposableManager;
        return disposableManager;
    }

    public void addDisposable(Disposable disposable) {
        getDisposableManager().add(disposable);
    }

    public final void setToast(final String message, final Boolean lengthLong) {
        setToast(message, lengthLong, null);
    }

    public final void setToast(final String message, final Boolean lengthLong, final Integer gravity) {

        // Posted with runOnUiThread so it can be called from any thread; the validity check runs
        // when the Runnable executes, not when it is posted.
        runOnUiThread(() -> {
            if (isInvalidContext()) {
                return;
            }

            if (getActivity() == null) {
                return;
            }

            Toast toast = Toast.makeText(getActivity().getApplicationContext(), message, lengthLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);

            if (gravity != null) {
                // Gravity is applied to the message TextView, so it aligns the text inside the
                // toast rather than moving the toast on screen.
                TextView v = toast.getView().findViewById(android.R.id.message);
                if (v != null)
                    v.setGravity(gravity);
            }

            toast.show();
        });
    }

    /*=========================
     * AlertDialog
     *=========================*/
    public final void setCancelableAlertDialog(String title, String message, String yesString) {
        setAlertDialog(true, title, message, yesString, null, null, null);
    }

    public final void setCancelableAlertDialog(String title, String message, String yesString, DialogInterface.OnClickListener yesListener) {
        setAlertDialog(true, title, message, yesString, yesListener, null, null);
    }

    public final void setCancelableAlertDialog(String title, String message, String yesString, DialogInterface.OnClickListener yesListener, String noString, DialogInterface.OnClickListener noListener) {
        setAlertDialog(true, title, message, yesString, yesListener, noString, noListener);
    }

    public final void setAlertDialog(String message, String yesString) {
        setAlertDialog(false, null, message, yesString, null, null, null);
    }

    public final void setAlertDialog(String title, String message, String yesString) {
        setAlertDialog(false, title, message, yesString, null, null, null);
    }

    public final void setAlertDialog(String title, String message, String yesString, DialogInterface.OnClickListener yesListener) {
        setAlertDialog(false, title, message, yesString, yesListener, null, null);
    }

    public final void setAlertDialog(String title, String message, String yesString, DialogInterface.OnClickListener yesListener, String noString) {
        setAlertDialog(false, title, message, yesString, yesListener, noString, null);
    }

    public final void setAlertDialog(String title, String message, String yesString, DialogInterface.OnClickListener yesListener, String noString, DialogInterface.OnClickListener noListener) {
        setAlertDialog(false, title, message, yesString, yesListener, noString, noListener);
    }

    /**
     * Every setAlertDialog and setCancelableAlertDialog overload ends here. Example:
     * setAlertDialog("T", "M", null) gives a non-cancelable dialog titled T with a util_confirm
     * button and no negative button.
     */
    public final void setAlertDialog(final boolean cancelAble, final String title, final String message, final String yesString, final DialogInterface.OnClickListener yesListener, final String noString, final DialogInterface.OnClickListener noListener) {

        final AlertDialog.Builder builder = Util.getThemedAlertBuilder(getActivity())
                .setCancelable(cancelAble)
                .setMessage(message);

        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        // A null listener becomes a no-op so the button still dismisses the dialog.
        builder.setPositiveButton(TextUtils.isEmpty(yesString) ? getString(R.string.util_confirm) : yesString,
                yesListener == null ? (dialog, which) -> {
                } : yesListener);

        if (!TextUtils.isEmpty(noString)) {
            builder.setNegativeButton(noString,
                    noListener == null ? (dialog, which) -> {
                    } : noListener);
        }
        showAlertDialog(builder);

    }

    public final void showAlertDialog(final AlertDialog.Builder builder) {

        if (builder == null) {
            return;
        }

        // Posted with zero delay through the disposable manager on the main thread, so posting
        // from a background thread still shows the dialog on the UI thread and onDestroy can
        // cancel it.
        postHandlerUi(() -> {
            if (isInvalidContext()) {
                return;
            }

            lastDialog = builder.show();
        });
    }

    /**
     * Unlike the builder overload, an existing dialog is recorded as lastDialog and shown only if
     * not already showing.
     */
    public final void showAlertDialog(Dialog dialog) {

        if (dialog == null) {
            return;
        }

        postHandlerUi(() -> {
            if (isInvalidContext()) {
                return;
            }
            lastDialog = dialog;

            if (!dialog.isShowing()) {
                dialog.show();
            }

        });
    }

    public Dialog getLastDialog() {
        return lastDialog;
    }


    /*=========================================
     * Modern handler ui function
     *=========================================*/
    protected boolean removeHandlerUiCallback(Runnable runnable) {

        if (isInvalidContext()) {
            return false;
        }

        return getDisposableManager().dispose(runnable);
    }

    /**
     * Returns false without scheduling when the activity is destroyed or finishing; otherwise it
     * returns the result of DisposableManager.add.
     */
    protected boolean postHandlerUi(Runnable runnable) {
        if (isInvalidContext()) {
            return false;
        }

        return getDisposableManager().add(runnable, 0, AndroidSchedulers.mainThread());
    }

    /**
     * Modern handler ui post delay function
     *
     * @param runnable
     * @param delay
     * @return
     */
    protected boolean postHandlerUi(Runnable runnable, int delay) {
        if (isInvalidContext()) {
            return false;
        }

        return getDisposableManager().add(runnable, delay, AndroidSchedulers.mainThread());
    }

    /**
     * Modern handler bg function
     *
     * @param runnable
     */
    protected boolean removeHandlerBgCallback(Runnable runnable) {

        if (isInvalidContext()) {
            return false;
        }

        return getDisposableManager().dispose(runnable);
    }

    protected boolean postHandlerBg(Runnable runnable) {
        if (isInvalidContext()) {
            return false;
        }

        // Same as postHandlerUi but runs on the RxJava io scheduler, so the runnable must not
        // touch views.
        return getDisposableManager().add(runnable, 0, Schedulers.io());
    }

    /**
     * Modern handler bg post delay function
     *
     * @param runnable
     * @param delay
     * @return
     */
    protected boolean postHandlerBg(Runnable runnable, int delay) {
        if (isInvalidContext()) {
            return false;
        }
        return getDisposableManager().add(runnable, delay, Schedulers.io());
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
     * Without a loading view the window is not blocked either; touches are blocked only when both
     * flags are true, and finishing always unblocks. Example: onFinishLoading dismisses the view
     * and clears FLAG_NOT_TOUCHABLE.
     */
    protected final void setOnLoading(boolean isLoading, final boolean blockWindow) {

        if (getLoadingView() == null) {
            return;
        }

        if (isLoading) {
            getLoadingView().loading();
        } else {
            getLoadingView().dismiss();
        }

        blockWindow(isLoading && blockWindow);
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

    protected final void setSwipeRefreshing(final boolean isRefreshing, final boolean blockWindow) {

        if (getSwipeRefreshLayout() == null) {
            return;
        }

        // The refreshing change is posted to the main thread while blockWindow below runs right
        // away on the calling thread.
        postHandlerUi(() -> {
            if (isInvalidContext()) {
                return;
            }
            getSwipeRefreshLayout().setRefreshing(isRefreshing);
        });

        blockWindow(isRefreshing && blockWindow);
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

    protected final void blockWindow(final boolean isBlocking) {
        if (isInvalidContext()) {
            return;
        }

        if (getActivity() == null) {
            return;
        }

        if (getActivity().getWindow() == null) {
            return;
        }

        if (isBlocking) {
            // FLAG_NOT_TOUCHABLE makes the window ignore all touch events until it is cleared.
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /**
     * True while either the loading view or the swipe refresh indicator is active.
     */
    protected boolean isUIBlocking() {
        return isLoading() || isSwipeRefreshing();
    }


    /**
     * Load Game stuff
     */
    public ArrayList<KZGamePlatformContainer> loadGamePlatformContainerList() {
        // An empty list rather than null, so callers such as loadAllGamePlatformContainerList can
        // iterate without checks.
        if (isInvalidContext()) {
            return new ArrayList<>();
        }

        if (getActivity() == null) {
            return new ArrayList<>();
        }

        return KZApplication.getGames(getActivity().getApplicationContext());
    }


    public ArrayList<KZGamePlatformContainer> loadGamePlatformContainerList(boolean filtered) {
        if (isInvalidContext()) {
            return new ArrayList<>();
        }

        if (getActivity() == null) {
            return new ArrayList<>();
        }

        // Same as the no-argument overload but forwards the filtered flag to
        // KZApplication.getGames.
        return KZApplication.getGames(getActivity().getApplicationContext(), filtered);
    }

    /**
     * @return true if activity is missing, destroyed or finishing; false if the check throws
     */
    protected boolean isInvalidContext() {
        try {
            return getActivity() == null
                    || getActivity().isDestroyed()
                    || getActivity().isFinishing();
        } catch (Exception exception) {
            return false;
        }
    }
}
