/*
 * Base fragment that ties a presenter to its view and gives subclasses shared helpers for
 * navigation, toasts, alert dialogs, loading and swipe-refresh indicators, and scheduled work.
 * createPresenter supplies the presenter in onCreateView, where it is attached before the subclass
 * builds its view through findViewById(inflater, container); onDestroy detaches and clears it.
 * Runnables posted through postHandlerUi and postHandlerBg go into one DisposableManager with the
 * main-thread or io scheduler, and onDestroy disposes them with any showing dialog. Most UI
 * helpers first call isInvalidContext and quietly do nothing once the activity is missing,
 * destroyed or finishing.
 */
package com.obraro.obraro.baseclass;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obraro.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.obraro.object.game.KZGamePlatformContainer;
import com.obraro.obraro.ui.custom.LoadingView;
import com.obraro.obraro.util.DisposableManager;
import com.obraro.obraro.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

public abstract class AbsFragment<T extends AbsPresenter> extends Fragment implements AbsView {
    /**
     * Title and the two icon ids are only stored here and read back through the getters and
     * setters below.
     */
    protected String title = "";
    protected int icon;
    protected int selectedIcon;
    /**
     * Argument key read by isDummyInstance.
     */
    public static final String DUMMY_INSTANCE = "DUMMY_INSTANCE";

    protected Bundle bundle;
    /**
     * Shared by every intentTo method, so flags or extras already set on it carry into the next
     * launch; it is null after onDestroy.
     */
    protected Intent intent;
    protected Context context;

    private LoadingView loadingView;
    /**
     * Most recent dialog shown through showAlertDialog, dismissed in onDestroy if still showing.
     */
    private Dialog lastDialog;
    /**
     * Holds scheduled runnables and added disposables; created in onCreate and recreated on demand
     * by getDisposableManager.
     */
    private DisposableManager disposableManager;
    public T mPresenter;
    private SwipeRefreshLayout swipeRefreshLayout;

    public T getmPresenter() {
        return mPresenter;
    }

    /**
     * Caches the context so getContext can return it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Returns the context cached in onAttach; if none was cached yet, it caches and returns the
     * framework's context.
     */
    @Override
    public Context getContext() {
        this.context = this.context == null ? super.getContext() : this.context;
        return this.context;
    }

    /**
     * True only when arguments exist and hold DUMMY_INSTANCE set to true; a missing key reads as
     * false.
     */
    public boolean isDummyInstance() {
        return getArguments() != null && getArguments().getBoolean(DUMMY_INSTANCE);
    }

    /**
     * Falls back to a new empty Intent when the activity is gone or finishing, so callers never
     * get null.
     */
    public Intent getIntent() {
        return isInvalidContext() || getActivity() == null ? new Intent() : getActivity().getIntent();
    }

    /**
     * Returns null when the fragment has no activity; otherwise creates the cache directory if it
     * does not exist, without checking the mkdirs result.
     */
    public File getCacheDir() {
        if (getActivity() != null) {
            File cacheFile = getActivity().getCacheDir();
            if (!cacheFile.exists()) {
                cacheFile.mkdirs();
            }
            return cacheFile;
        }
        return null;
    }

    /**
     * Keyboard is hidden first, while the activity may still have a focused view. Disposing the
     * manager stops posted runnables from running against a destroyed fragment; the manager is
     * cleared only when dispose reports true. The dialog is dismissed so its window does not
     * outlive the fragment.
     */
    @Override
    public void onDestroy() {
        hideKeyboard();
        if (disposableManager != null && disposableManager.dispose()) {
            disposableManager = null;
        }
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

    /**
     * Resets per-instance state so each creation starts with a new manager, an empty bundle and an
     * empty intent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        disposableManager = new DisposableManager();
        lastDialog = null;
        bundle = new Bundle();
        intent = new Intent();
        super.onCreate(savedInstanceState);
    }

    /**
     * The presenter is created and attached before the subclass view is built, so findViewById can
     * already use mPresenter. With the default createPresenter nothing is attached.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        return findViewById(inflater, container);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        KZApplication.safeCheckKZGames(getActivity());
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        KZApplication.safeCheckKZGames(getActivity());
    }

    /**
     * Only acts when the activity has a focused view to take the keyboard from.
     */
    protected void hideKeyboard() {
        if (isInvalidContext()) {
            return;
        }
        if (getActivity() != null && getActivity().getCurrentFocus() != null) {
            Util.hideKeyboard(getActivity().getCurrentFocus(), getActivity().getApplicationContext());
        }
    }

    /**
     * Opens url with ACTION_VIEW; the domain argument is not read.
     */
    public void redirectToWebViewWithoutDomainParent(String url, String domain) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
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

    public void setSelectedIcon(int i) {
        this.selectedIcon = i;
    }

    /**
     * Returns the given class as is; every intentTo method routes its target through here.
     */
    private Class reRouteLocation(Class<?> classToIntent) {
        return classToIntent;
    }

    /**
     * Launches the target with the shared intent and then finishes the host activity; getActivity
     * must not be null.
     */
    public void intentToNextClassAndFinish(Class<?> classToIntent) {
        intent.setClass(getActivity(), reRouteLocation(classToIntent));
        startActivity(intent);
        getActivity().finish();
        System.gc();
    }

    /**
     * CLEAR_TASK with NEW_TASK removes the existing task's activities, so the target becomes the
     * root of a new task.
     */
    public void intentToNextClassAndFinishAndClear(Class<?> classToIntent) {
        intent.setClass(getActivity(), reRouteLocation(classToIntent));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        getActivity().finish();
        System.gc();
    }

    public void intentToNextClass(Class<?> classToIntent) {
        intent.setClass(getActivity(), reRouteLocation(classToIntent));
        startActivity(intent);
        System.gc();
    }

    /**
     * The result arrives in this fragment's onActivityResult under requestCode.
     */
    public void intentToNextClassForResult(Class<?> classToIntent, int requestCode) {
        intent.setClass(getActivity(), reRouteLocation(classToIntent));
        startActivityForResult(intent, requestCode);
        System.gc();
    }

    /**
     * Hook for subclasses; the default null means no presenter is attached in onCreateView.
     */
    public T createPresenter() {
        return null;
    }

    public void finish() {

    }

    /**
     * Default false; a subclass returns true to report that it handled back.
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Recreates the manager when onDestroy cleared it, so adding work after destruction does not
     * hit null.
     */
    private DisposableManager getDisposableManager() {
        if (disposableManager == null) {
            disposableManager = new DisposableManager();
        }
        return disposableManager;
    }

    public void addDisposable(Disposable disposable) {
        getDisposableManager().add(disposable);
    }

    /**
     * longDuration is unboxed, so it must not be null.
     */
    public final void setToast(String text, Boolean longDuration) {
        setToast(text, longDuration, null);
    }

    public final void setRedToast(String text, Boolean longDuration) {
        if (getActivity() == null) return;

        // Posted to the UI thread; the context is checked again inside because the activity may
        // finish before the runnable runs.
        getActivity().runOnUiThread(() -> {
            if (isInvalidContext() || getActivity() == null) {
                return;
            }
            Toast toast = Toast.makeText(getActivity().getApplicationContext(), text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            TextView v = toast.getView().findViewById(android.R.id.message);
            toast.getView().setBackgroundColor(Color.RED);
            v.setTextColor(Color.WHITE);
            toast.show();
        });
    }

    /**
     * gravity is applied to the toast's message TextView only when one is given and the view is
     * found.
     */
    public final void setToast(String text, Boolean longDuration, Integer gravity) {
        if (getActivity() == null) return;

        getActivity().runOnUiThread(() -> {
            if (isInvalidContext() || getActivity() == null) {
                return;
            }
            Toast toast = Toast.makeText(getActivity().getApplicationContext(), text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            if (gravity != null) {
                TextView v = toast.getView().findViewById(android.R.id.message);
                if (v != null) {
                    v.setGravity(gravity);
                }
            }
            toast.show();
        });
    }

    public final void setCancelableAlertDialog(String title, String message, String positiveString) {
        setAlertDialog(true, title, message, positiveString, null, null, null);
    }

    public final void setCancelableAlertDialog(String title, String message, String positiveString, DialogInterface.OnClickListener positiveOnClickListener) {
        setAlertDialog(true, title, message, positiveString, positiveOnClickListener, null, null);
    }

    public final void setCancelableAlertDialog(String title, String message, String positiveString, DialogInterface.OnClickListener positiveOnClickListener, String negativeString, DialogInterface.OnClickListener negativeOnClickListener) {
        setAlertDialog(true, title, message, positiveString, positiveOnClickListener, negativeString, negativeOnClickListener);
    }

    public final void setAlertDialog(String message, String positiveString) {
        setAlertDialog(false, null, message, positiveString, null, null, null);
    }

    public final void setAlertDialog(String title, String message, String positiveString) {
        setAlertDialog(false, title, message, positiveString, null, null, null);
    }

    public final void setAlertDialog(String title, String message, String positiveString, DialogInterface.OnClickListener positiveOnClickListener) {
        setAlertDialog(false, title, message, positiveString, positiveOnClickListener, null, null);
    }

    public final void setAlertDialog(String title, String message, String positiveString, DialogInterface.OnClickListener positiveOnClickListener, String negativeString) {
        setAlertDialog(false, title, message, positiveString, positiveOnClickListener, negativeString, null);
    }

    public final void setAlertDialog(String title, String message, String positiveString, DialogInterface.OnClickListener positiveOnClickListener, String negativeString, DialogInterface.OnClickListener negativeOnClickListener) {
        setAlertDialog(false, title, message, positiveString, positiveOnClickListener, negativeString, negativeOnClickListener);
    }

    /**
     * An empty title is left out and an empty positiveString falls back to the util_confirm
     * string. Null listeners become no-op lambdas, so the button still shows and closes the
     * dialog. A negative button is added only for a non-empty negativeString. The non-cancelable
     * overloads pass false here, so back or outside touches do not dismiss those dialogs.
     */
    public final void setAlertDialog(boolean cancelable, String title, String message, String positiveString, DialogInterface.OnClickListener positiveOnClickListener, String negativeString, DialogInterface.OnClickListener negativeOnClickListener) {
        AlertDialog.Builder builder = Util.getThemedAlertBuilder(getActivity())
                .setCancelable(cancelable)
                .setMessage(message);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setPositiveButton(TextUtils.isEmpty(positiveString) ? getString(R.string.util_confirm) : positiveString, positiveOnClickListener != null ? positiveOnClickListener : (dialog, which) -> {
        });
        if (!TextUtils.isEmpty(negativeString)) {
            builder.setNegativeButton(negativeString, negativeOnClickListener != null ? negativeOnClickListener : (dialog, which) -> {
            });
        }
        showAlertDialog(builder);
    }

    /**
     * Showing is posted to the main thread; if posting is refused because the context is invalid,
     * nothing is shown.
     */
    public final void showAlertDialog(AlertDialog.Builder builder) {
        if (builder == null) {
            return;
        }
        postHandlerUi(() -> {
            if (isInvalidContext()) {
                return;
            }

            // Stored so onDestroy can dismiss it.
            lastDialog = builder.show();
        });
    }


    public final void showAlertDialog(Dialog dialog) {
        if (dialog == null) {
            return;
        }
        postHandlerUi(() -> {
            if (isInvalidContext()) {
                return;
            }
            lastDialog = dialog;
            // Avoids calling show twice on a dialog that is already visible.
            if (!dialog.isShowing()) {
                dialog.show();
            }
        });
    }

    public Dialog getLastDialog() {
        return lastDialog;
    }

    /**
     * Removes a runnable posted with postHandlerUi; the UI and background variants share one
     * manager and one dispose call.
     */
    protected boolean removeHandlerUiCallback(@NonNull Runnable r) {
        if (isInvalidContext()) {
            return false;
        }
        return getDisposableManager().dispose(r);
    }

    /**
     * Runs r on the main thread with no delay; returns false without scheduling when the context
     * is invalid, otherwise the manager's add result.
     */
    protected boolean postHandlerUi(@NonNull Runnable r) {
        if (isInvalidContext()) {
            return false;
        }
        return getDisposableManager().add(r, 0, AndroidSchedulers.mainThread());
    }

    protected boolean postHandlerUi(@NonNull Runnable r, int delayMillis) {
        if (isInvalidContext()) {
            return false;
        }
        return getDisposableManager().add(r, delayMillis, AndroidSchedulers.mainThread());
    }

    protected boolean removeHandlerBgCallback(@NonNull Runnable r) {
        if (isInvalidContext()) {
            return false;
        }
        return getDisposableManager().dispose(r);
    }

    /**
     * Same as postHandlerUi but runs r on the io scheduler, so r must not touch views directly.
     */
    protected boolean postHandlerBg(@NonNull Runnable r) {
        if (isInvalidContext()) {
            return false;
        }
        return getDisposableManager().add(r, 0, Schedulers.io());
    }

    protected boolean postHandlerBg(@NonNull Runnable r, int delayMillis) {
        if (isInvalidContext()) {
            return false;
        }
        return getDisposableManager().add(r, delayMillis, Schedulers.io());
    }

    public void setLoadingView(LoadingView loadingView) {
        this.loadingView = loadingView;
    }

    public LoadingView getLoadingView() {
        return loadingView;
    }

    /**
     * Without a loading view nothing happens. The window is blocked only while loading with
     * isBlock true; for example setOnLoading(true, false) shows the spinner but leaves touches on,
     * and any call with isLoading false clears the block.
     */
    protected final void setOnLoading(boolean isLoading, boolean isBlock) {
        if (getLoadingView() == null) {
            return;
        }

        if (isLoading) {
            getLoadingView().loading();
        } else {
            getLoadingView().dismiss();
        }
        blockWindow(isLoading && isBlock);
    }

    @Override
    public void onLoading() {
        setOnLoading(true, true);
    }

    @Override
    public void showToast(String text, Boolean longDuration) {
        setToast(text, longDuration);
    }

    @Override
    public void showToast(String text, Boolean longDuration, Integer gravity) {
        setToast(text, longDuration, gravity);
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
     * Only the refresh indicator change is posted to the main thread; blockWindow runs at once, so
     * touches may be blocked before the indicator appears.
     */
    protected final void setSwipeRefreshing(boolean isRefreshing, boolean isBlock) {
        if (getSwipeRefreshLayout() == null) {
            return;
        }
        postHandlerUi(() -> {
            if (isInvalidContext()) {
                return;
            }
            getSwipeRefreshLayout().setRefreshing(isRefreshing);
        });
        blockWindow(isRefreshing && isBlock);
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
     * FLAG_NOT_TOUCHABLE is set on the whole activity window, so touches outside this fragment are
     * blocked too.
     */
    protected final void blockWindow(boolean isBlock) {
        if (isInvalidContext()) {
            return;
        }
        if (getActivity() != null) {
            if (getActivity().getWindow() == null) {
                return;
            }
            if (isBlock) {
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            } else {
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        }
    }

    /**
     * True while either indicator is active, whether or not the window is blocked.
     */
    protected boolean isUIBlocking() {
        return isLoading() || isSwipeRefreshing();
    }

    /**
     * Returns a new empty list when the activity is gone or finishing; otherwise gets the games
     * using the application context.
     */
    public ArrayList<KZGamePlatformContainer> loadGamePlatformContainerList() {
        if (isInvalidContext() || getActivity() == null) {
            return new ArrayList<>();
        }
        return KZApplication.getGames(getActivity().getApplicationContext());
    }

    /**
     * Same guard as above; isSafe is passed through to getGames unchanged.
     */
    public ArrayList<KZGamePlatformContainer> loadGamePlatformContainerList(boolean isSafe) {
        if (isInvalidContext() || getActivity() == null) {
            return new ArrayList<>();
        }
        return KZApplication.getGames(getActivity().getApplicationContext(), isSafe);
    }

    /**
     * Any exception from the checks leaves the result false.
     */
    protected boolean isInvalidContext() {
        boolean isInvalidContext = false;
        try {
            isInvalidContext = getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing();
        } catch (Exception ex) {
            // treated as a valid context
        }
        return isInvalidContext;
    }

    /**
     * Subclasses inflate their layout here and return its root; it is called from onCreateView
     * after the presenter is attached.
     */
    public abstract View findViewById(LayoutInflater inflater, ViewGroup container);

}
