/*
 * Base fragment that wires Dagger injection, a presenter and shared UI helpers into the fragment
 * lifecycle. onCreate builds fresh state and injects fields. onCreateView attaches the presenter
 * and builds the view through the abstract findViewById. onDestroy disposes scheduled work,
 * dismisses the last dialog and detaches the presenter. Dialogs, swipe-refresh updates and posted
 * runnables all go through one DisposableManager, and each step is skipped once isInvalidContext
 * reports the host activity missing, destroyed or finishing.
 */
package com.obraro.obraro.baseclass;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obraro.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.obraro.object.game.KZGamePlatformContainer;
import com.obraro.obraro.util.DisposableManager;
import com.obraro.obraro.util.Util;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

/**
 * DaggerAbsFragment is a base class for Dagger-injected fragments,
 * bundling presenter handling, dialogs, toasts, loading state
 * and scheduled tasks
 */
public abstract class DaggerAbsFragment<T extends AbsPresenter> extends Fragment implements AbsView, HasAndroidInjector {
    /**
     * Argument key read by isDummyInstance; a fragment whose arguments hold true under this key
     * reports itself as a dummy instance.
     */
    public static final String DUMMY_INSTANCE = "DUMMY_INSTANCE";
    /**
     * bundle and intent are replaced with fresh empty objects in onCreate and set to null in
     * onDestroy, so they are usable only between those two calls.
     */
    protected Bundle bundle;
    protected Intent intent;
    protected Context context;
    /**
     * Title and icon values are plain holders for callers through the getters and setters below;
     * title starts as an empty string and the icons start at 0.
     */
    protected String title = "";
    protected int icon;
    protected int selectedIcon;
    /**
     * Filled by AndroidSupportInjection.inject in onCreate and handed out through
     * androidInjector() for child injection.
     */
    @Inject
    DispatchingAndroidInjector<Object> androidInjector;

    /**
     * Set by injection, then possibly replaced by createPresenter in onCreateView; detached and
     * cleared in onDestroy, so it is null after destruction.
     */
    @Inject
    public T mPresenter;

    public T getmPresenter() {
        return mPresenter;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Cached so getContext keeps returning this value even when the superclass would return
        // null.
        this.context = context;
    }

    @Override
    @Nullable
    public Context getContext() {
        // Falls back to the superclass only while nothing is cached; once a non-null context is
        // stored it is returned from then on.
        context = context == null ? super.getContext() : context;
        return context;
    }

    public boolean isDummyInstance() {
        // Returns false when the fragment has no arguments rather than failing.
        return getArguments() != null && getArguments().getBoolean(DUMMY_INSTANCE);
    }

    public Intent getIntent() {
        // With no live activity a new empty Intent is returned, so callers never get null.
        return !isInvalidContext() && getActivity() != null ? getActivity().getIntent() : new Intent();
    }

    /**
     * Returns null when the fragment has no activity. A missing directory is created, and the same
     * File is returned whether or not mkdirs succeeds.
     */
    public File getCacheDir() {
        File f = null;

        if (getActivity() != null) {
            f = getActivity().getCacheDir();

            if (!f.exists()) {
                if (f.mkdirs()) {
                }
            }
        }

        return f;
    }

    /**
     * Holds the Disposables and posted runnables; created in onCreate and lazily recreated by
     * getDisposableManager if it is null.
     */
    private DisposableManager disposableManager;
    /**
     * Last dialog shown through showAlertDialog, kept so onDestroy can dismiss it.
     */
    private Dialog lastDialog;


    public void finish() {
    }

    @CallSuper
    @Override
    public void onDestroy() {
        // Runs before teardown while the activity and its focused view may still be reachable.
        this.hideKeyboard();
        // Housekeeping
        if (disposableManager != null && disposableManager.dispose()) {
            disposableManager = null;
        }
        // Dismisses a still-visible dialog so it does not stay on screen after the fragment is
        // gone.
        if (lastDialog != null && lastDialog.isShowing()) {
            lastDialog.dismiss();
        }
        lastDialog = null;
        bundle = null;
        intent = null;
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
        super.onDestroy();
    }

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // State is reset before injection, and injection runs before super.onCreate, so injected
        // fields are set during the rest of creation.
        this.disposableManager = new DisposableManager();
        this.lastDialog = null;
        this.bundle = new Bundle();
        this.intent = new Intent();
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    /**
     * Subclasses inflate and return the root view here; onCreateView returns it directly.
     */
    public abstract View findViewById(LayoutInflater inflater, @Nullable ViewGroup container);

    /**
     * Default null means the injected presenter is kept.
     */
    public T createPresenter() {
        return null;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Example: a subclass returning a new presenter replaces the injected one; with the
        // default null, the injected mPresenter is attached instead, and no attach happens if both
        // are null.
        T created = createPresenter();
        if (created != null) {
            mPresenter = created;
        }
        T presenter = mPresenter;
        if (presenter != null) {
            presenter.attachView(this);
        }
        return findViewById(inflater, container);
    }



    @CallSuper
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Called both here and in onViewStateRestored with the current activity, which may be
        // null.
        KZApplication.safeCheckKZGames(getActivity());
    }

    @CallSuper
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        KZApplication.safeCheckKZGames(getActivity());
    }



    /**
     * Allows a fragment to clear the current focus & hiding the keyboard
     */
    protected void hideKeyboard() {
        // Skipped when the host activity is gone, destroyed or finishing.
        if (isInvalidContext()) return;

        if (this.getActivity() != null && this.getActivity().getCurrentFocus() != null) {
            // Uses the activity's currently focused view; nothing happens when no view has focus.
            Util.hideKeyboard(this.getActivity().getCurrentFocus(), this.getActivity().getApplicationContext());
        }
    }

    /**
     * Back press handling for fragments
     *
     * @return true if the fragment handles the back press itself
     */
    public boolean onBackPressed() {
        return false;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public int getSelectedIcon() {
        return selectedIcon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setSelectedIcon(int selectedIcon) {
        this.selectedIcon = selectedIcon;
    }

    /**
     * Each navigation helper reuses the shared intent field, so it must run while intent is
     * non-null, between onCreate and onDestroy. Extras or flags left on that object carry over to
     * later calls.
     */
    public void intentToNextClassAndFinish(Class<?> nextClass) {
        intent.setClass(getActivity(), reRouteLocation(nextClass));
        startActivity(intent);
        getActivity().finish();
        System.gc();
    }

    public void intentToNextClassAndFinishAndClear(Class<?> nextClass) {
        intent.setClass(getActivity(), reRouteLocation(nextClass));
        // These flags stay on the shared intent, so later navigation calls from this fragment send
        // them as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        getActivity().finish();
        System.gc();
    }

    public void intentToNextClass(Class<?> nextClass) {
        intent.setClass(getActivity(), reRouteLocation(nextClass));
        startActivity(intent);
        System.gc();
    }

    public void intentToNextClassForResult(Class<?> nextClass, int requestCode) {
        intent.setClass(getActivity(), reRouteLocation(nextClass));
        startActivityForResult(intent, requestCode);
        System.gc();
    }

    /**
     * Returns the manager holding this fragment's Disposables,
     * creating it if it is missing
     */
    private DisposableManager getDisposableManager() {
        // Recreates the manager if onDestroy or another path left the field null.
        disposableManager = disposableManager == null ? new DisposableManager() : disposableManager;
        return disposableManager;
    }




    public void addDisposable(Disposable d) {
        getDisposableManager().add(d);
    }

    public final void setToast(String msg, Boolean isLongDuration) {
        // Delegates with a null gravity, so the toast keeps its default text alignment.
        setToast(msg, isLongDuration, null);
    }

    public final void setToast(final String msg, final Boolean isLongDuration, final Integer gravity) {
        if (getActivity() == null) return;
        // The activity is checked again inside the runnable, because it may finish between posting
        // and running.
        getActivity().runOnUiThread(() -> {
            if (isInvalidContext()) return;
            // Create the toast
            if (getActivity() != null) {
                final Toast toast = Toast.makeText(getActivity().getApplicationContext(), msg, isLongDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);

                // Set its gravity
                if (gravity != null) {
                    // Gravity is applied only if the toast view has the standard message TextView;
                    // otherwise it is ignored.
                    TextView view = (TextView) toast.getView().findViewById(android.R.id.message);

                    if (view != null) { // Just in case you change the layout of the toast
                        view.setGravity(gravity);
                    }
                }

                toast.show();
            }
        });
    }

    final public void setCancelableAlertDialog(String title, String description, String positiveString) {
        // Cancelable variants pass true; the setAlertDialog overloads without that flag end up
        // passing false.
        this.setAlertDialog(true, title, description, positiveString, null, null, null);
    }

    final public void setCancelableAlertDialog(String title, String description, String positiveString, DialogInterface.OnClickListener positiveListener) {
        this.setAlertDialog(true, title, description, positiveString, positiveListener, null, null);
    }

    final public void setCancelableAlertDialog(String title, String description, String positiveString, DialogInterface.OnClickListener positiveListener, String negativeString, DialogInterface.OnClickListener negativeListener) {
        this.setAlertDialog(true, title, description, positiveString, positiveListener, negativeString, negativeListener);
    }

    final public void setAlertDialog(String message, String positiveString) {
        // Example: setAlertDialog("Saved", "OK") becomes title null, positive listener null,
        // negative text null, listener null, not cancelable, so a single-button dialog is shown.
        this.setAlertDialog(null, message, positiveString);
    }

    final public void setAlertDialog(String title, String message, String positiveString) {
        this.setAlertDialog(title, message, positiveString, null);
    }

    final public void setAlertDialog(String title, String message, String positiveString, DialogInterface.OnClickListener positiveListener) {
        this.setAlertDialog(title, message, positiveString, positiveListener, null);
    }

    final public void setAlertDialog(String title, String message, String positiveString, DialogInterface.OnClickListener positiveListener, String negativeString) {
        this.setAlertDialog(title, message, positiveString, positiveListener, negativeString, null);
    }

    final public void setAlertDialog(String title, String message, String positiveString, DialogInterface.OnClickListener positiveListener,
                                     String negativeString, DialogInterface.OnClickListener negativeListener) {
        this.setAlertDialog(false, title, message, positiveString, positiveListener, negativeString, negativeListener);
    }

    // POSITIVE DEFAULT ACTION: CLOSE
    final public void setAlertDialog(boolean isCancelable, String title, String message, String positiveString,
                                     DialogInterface.OnClickListener positiveListener,
                                     String negativeString, DialogInterface.OnClickListener negativeListener) {
        // Builds the dialog from the inputs. An empty title is left unset. An empty positive label
        // falls back to R.string.util_confirm. A null listener becomes a no-op, so the button just
        // closes the dialog. A negative button is added only when its label is non-empty.
        AlertDialog.Builder builder = Util.getThemedAlertBuilder(getActivity())
                .setCancelable(isCancelable)
                .setMessage(message);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title); // Customizable
        }
        builder.setPositiveButton(TextUtils.isEmpty(positiveString) ? this.getString(R.string.util_confirm) : positiveString, positiveListener != null ? positiveListener : (dialog, which) -> {
        });
        if (!TextUtils.isEmpty(negativeString)) {
            builder.setNegativeButton(negativeString, negativeListener != null ? negativeListener : (dialog, which) -> {
            });
        }
        showAlertDialog(builder);
    }

    final public void showAlertDialog(AlertDialog.Builder builder) {
        if (builder == null) return;
        // The show is posted to the main thread through the disposable manager; it is dropped if
        // the context is invalid either when posting or when the runnable runs.
        postHandlerUi(() -> {
            if (isInvalidContext()) return;
            lastDialog = builder.show();
        });
    }

    final public void showAlertDialog(final Dialog dialog) {
        if (dialog == null) return;
        postHandlerUi(() -> {
            if (isInvalidContext()) return;
            lastDialog = dialog;
            // A dialog that is already showing is only recorded, not shown again.
            if (!dialog.isShowing())
                dialog.show();
        });
    }

    public Dialog getLastDialog() {
        return lastDialog;
    }

    protected boolean removeHandlerUiCallback(final Runnable r) {
        if (isInvalidContext())
            return false;
        // The UI and background remove methods both hand the runnable to the same dispose(r),
        // whichever scheduler it was posted on.
        return getDisposableManager().dispose(r);
    }

    protected boolean postHandlerUi(final Runnable r) {
        if (isInvalidContext())
            return false;
        // Immediate variant passes 0 where the timed variant passes msTTL; it returns false
        // without scheduling when the context is invalid, otherwise the manager's result.
        return getDisposableManager().add(r, 0, AndroidSchedulers.mainThread());
    }

    protected boolean postHandlerUi(final Runnable r, final int msTTL) {
        if (isInvalidContext())
            return false;
        return getDisposableManager().add(r, msTTL, AndroidSchedulers.mainThread());
    }

    protected boolean removeHandlerBgCallback(final Runnable r) {
        if (isInvalidContext())
            return false;
        return getDisposableManager().dispose(r);
    }

    protected boolean postHandlerBg(final Runnable r) {
        if (isInvalidContext())
            return false;
        // Same as postHandlerUi but scheduled on the RxJava io scheduler, so the runnable must not
        // touch views directly.
        return getDisposableManager().add(r, 0, Schedulers.io());
    }

    protected boolean postHandlerBg(final Runnable r, final int msTTL) {
        if (isInvalidContext())
            return false;
        return getDisposableManager().add(r, msTTL, Schedulers.io());
    }

    private ProgressBar progressBar;
    private SwipeRefreshLayout swipeRefreshLayout;

    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    /**
     * With no progress bar set this does nothing, including no window blocking. Example: onLoading
     * shows the bar and blocks touches; onFinishLoading hides it and blockWindow(false) clears the
     * flag.
     */
    final protected void setOnLoading(boolean isLoading, boolean isBlocked) {
        if (getProgressBar() == null)
            return;
        getProgressBar().setVisibility(isLoading ? ProgressBar.VISIBLE : View.GONE);
        blockWindow(isLoading && isBlocked);
    }

    @Override
    public void onLoading() {
        setOnLoading(true, true);
    }

    @Override
    public void showToast(String toastMsg, Boolean isLengthShort) {
        setToast(toastMsg, isLengthShort);
    }

    @Override
    public void showToast(String toastMsg, Boolean isLengthShort, Integer gravityConst) {
        setToast(toastMsg, isLengthShort, gravityConst);
    }

    @Override
    public void onFinishLoading() {
        setOnLoading(false, true);
    }

    @Override
    public boolean isLoading() {
        // Loading state is read back from the bar's visibility, so it stays false when no progress
        // bar was set.
        return getProgressBar() != null && getProgressBar().getVisibility() == ProgressBar.VISIBLE;
    }

    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    final protected void setSwipeRefreshing(boolean refreshing, boolean isBlocked) {
        if (getSwipeRefreshLayout() == null)
            return;
        // The refresh change is posted to the main thread, but blockWindow below runs at once on
        // the calling thread.
        this.postHandlerUi(() -> {
            if (isInvalidContext())
                return;
            getSwipeRefreshLayout().setRefreshing(refreshing);
        });
        blockWindow(refreshing && isBlocked);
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

    final protected void blockWindow(boolean block) {
        // Blocking sets FLAG_NOT_TOUCHABLE on the activity window so it ignores touches;
        // unblocking clears it. Nothing happens without a live activity and window.
        if (isInvalidContext() || getActivity() == null)
            return;
        if (getActivity().getWindow() == null)
            return;
        if (block) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    protected boolean isUIBlocking() {
        // True while either the progress bar is visible or the swipe layout is refreshing.
        return isLoading() || isSwipeRefreshing();
    }



    public ArrayList<KZGamePlatformContainer> loadGamePlatformContainerList() {
        // Returns a new empty list instead of null when there is no live activity.
        if (isInvalidContext() || getActivity() == null) return new ArrayList<>();
        return KZApplication.getGames(getActivity().getApplicationContext());
    }

    public ArrayList<KZGamePlatformContainer> loadGamePlatformContainerList(boolean showHeader) {
        if (isInvalidContext() || getActivity() == null) return new ArrayList<>();
        return KZApplication.getGames(getActivity().getApplicationContext(), showHeader);
    }




    /**
     * True when the activity is null, destroyed or finishing. Any exception during the check is
     * swallowed and leaves the result false.
     */
    protected boolean isInvalidContext() {
        boolean result = false;
        try {
            result = result || getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing();
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Hook for redirecting navigation targets; currently returns the class unchanged
     *
     * @param key
     * @return
     */
    private Class reRouteLocation(Class<?> key) {
        // All four navigation helpers pass their target class through here, so they open exactly
        // the class they were given.
        return key;
    }
}
