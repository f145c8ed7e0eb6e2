/*
 * Shows one loading overlay for the whole app as a DialogFragment. getInstance creates it on first
 * use and returns the same instance until killInstance dismisses it and drops it. Its settings
 * (showing flag, dim amount, refresh offsets in dp, cancelable flag, refresh mode and label text)
 * live in the fragment's arguments Bundle. The chained setters write them there before show, and
 * onCreate, onActivityCreated and onCreateView read them back. setLoadingText and asRefreshing
 * also update the inflated views directly once the binding exists. show and dismiss check the
 * PARAM_SHOWING flag, so repeated calls add or remove the fragment only once.
 */
package com.obraro.obraro.ui.custom;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obraro.obraro.R;
import com.obraro.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.ui.Main.MainActivity;

public class LoadingDialog extends DialogFragment {
    /**
     * The shared instance returned by getInstance; null until first requested and again after
     * killInstance.
     */
    private static LoadingDialog globalDialog = null;

    /**
     * Argument keys; every dialog setting is stored under one of these in the arguments Bundle
     * rather than in fields.
     */
    private static final String PARAM_SHOWING = "PARAM_SHOWING";
    private static final String PARAM_DIM_AMOUNT = "PARAM_DIM_AMOUNT";
    private static final String PARAM_REFRESH_OFFSET_START = "PARAM_REFRESH_OFFSET_START";
    private static final String PARAM_REFRESH_OFFSET_END = "PARAM_REFRESH_OFFSET_END";
    private static final String PARAM_CANCELABLE = "PARAM_CANCELABLE";
    private static final String PARAM_LOADING_REFRESH = "PARAM_LOAD_AS_REFRESH";
    private static final String PARAM_LOADING_TEXT = "PARAM_LOADING_TEXT";

    private static final int   DEFAULT_REFRESH_OFFSET_START = 0;
    /**
     * Spinner offsets in dp, turned into pixels in onCreateView.
     */
    private static final int   DEFAULT_REFRESH_OFFSET_END = 100;
    private static final float DEFAULT_DIM_AMOUNT = 0.20F;

    private ViewBindings binding;

    /**
     * Looks up the three views of fragment_dialog_loading and disables the swipe layout, so a drag
     * gesture cannot start a refresh and only asRefreshing drives the spinner.
     */
    private class ViewBindings extends AbsViewBindings<MainActivity> {
        SwipeRefreshLayout  fdlSwipeRefreshLayout = findViewById(R.id.fdlSwipeRefreshLayout);
        View                fdlLoadingLayout = findViewById(R.id.fdlLoadingLayout);
        TextView            fdlLoadingText = findViewById(R.id.fdlLoadingText);

        ViewBindings(Fragment fragment, ViewGroup iLayout, int iRootResId) {
            super(fragment, iLayout, iRootResId);
            fdlSwipeRefreshLayout.setEnabled(false);
        }
    }

    /**
     * Goes through the isShowing-guarded dismiss, then clears the static reference so the next
     * getInstance builds a fresh dialog with default arguments.
     */
    public static void killInstance() {
        if(globalDialog == null) return;
        globalDialog.dismiss();
        globalDialog = null;
    }

    public static LoadingDialog getInstance() {
        return getInstance(false);
    }

    /**
     * Reuses the shared dialog or creates one, then applies the refresh mode on every call; for
     * example getInstance(true) on an existing dialog whose views are inflated switches it to
     * spinner mode at once.
     */
    public static LoadingDialog getInstance(boolean loadAsRefresh) {
        LoadingDialog dialog = globalDialog == null ? create() : globalDialog;
        // Dialog states.
        globalDialog = dialog;
        // Custom dialog properties.
        dialog.asRefreshing(loadAsRefresh);
        return globalDialog;
    }

    /**
     * Seeds every argument with its default so later readers always find a value; the text starts
     * empty and the dialog is not cancelable.
     */
    private static LoadingDialog create() {
        Bundle arguments = new Bundle();
        LoadingDialog instance = new LoadingDialog();
        arguments.putBoolean(PARAM_SHOWING, false);
        arguments.putFloat(PARAM_DIM_AMOUNT, DEFAULT_DIM_AMOUNT);
        arguments.putInt(PARAM_REFRESH_OFFSET_START, DEFAULT_REFRESH_OFFSET_START);
        arguments.putInt(PARAM_REFRESH_OFFSET_END, DEFAULT_REFRESH_OFFSET_END);
        arguments.putBoolean(PARAM_CANCELABLE, false);
        arguments.putBoolean(PARAM_LOADING_REFRESH, false);
        arguments.putString(PARAM_LOADING_TEXT, "");
        instance.setArguments(arguments);
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Activates transparent background.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppDefault_TransparentDialogTheme);
        // Update dialog properties.
        if(getArguments() != null)
            setCancelable(getArguments().getBoolean(PARAM_CANCELABLE, false));
    }

    /**
     * Makes the dialog window full width and content height, then applies the stored dim amount,
     * falling back to 0.2 when there are no arguments.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Custom properties.
        if(getDialog() != null && getDialog().getWindow() != null) {
            // Declaring layout with context windows layout, and adjust LayoutParams.
            WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setAttributes(layoutParams);
            // Sets dim amount of background windows. Defaults to 0.2.
            getDialog().getWindow().setDimAmount(getArguments() != null ?
                    getArguments().getFloat(PARAM_DIM_AMOUNT, DEFAULT_DIM_AMOUNT) : DEFAULT_DIM_AMOUNT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is built first because setLoadingText and asRefreshing below touch views
        // only when it is non-null.
        binding = new ViewBindings(this, container, R.layout.fragment_dialog_loading);
        // Initialize custom SwipeRefreshLayout.
        if(getArguments() != null) {
            // applyDimension converts the stored dp to pixels; with the defaults on a density of
            // 2.0 the spinner moves from 0 to 200 px, and the int casts drop any fraction.
            float refreshOffsetStart = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, getArguments().getInt(PARAM_REFRESH_OFFSET_START, DEFAULT_REFRESH_OFFSET_START), getResources().getDisplayMetrics());
            float refreshOffsetEnd = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, getArguments().getInt(PARAM_REFRESH_OFFSET_END, DEFAULT_REFRESH_OFFSET_END), getResources().getDisplayMetrics());
            binding.fdlSwipeRefreshLayout.setProgressViewOffset(true, (int)refreshOffsetStart, (int)refreshOffsetEnd);
        }
        // Custom text label.
        setLoadingText(getArguments() != null ? getArguments().getString(PARAM_LOADING_TEXT, "") : "");
        // Shows loading either as refresh indicator or as loading layout.
        asRefreshing(getArguments() != null && getArguments().getBoolean(PARAM_LOADING_REFRESH, false));

        return binding.getRootView();
    }

    /**
     * The showing flag is set before the transaction, so a second call before the fragment
     * attaches still returns early; the class simple name is used as the fragment tag.
     */
    public void show(FragmentManager fragmentManager) {
        if(isShowing()) return;
        setParamShowing(true);
        show(fragmentManager, getClass().getSimpleName());
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        // Adds the fragment in a plain transaction committed with state loss allowed, so a call
        // after the activity has saved its state does not throw.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        // A call while the flag says not showing does nothing; otherwise the flag is cleared and
        // the fragment removed through its parent manager.
        if(!isShowing()) return;
        setParamShowing(false);
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }

    public final boolean isShowing() {
        return getArguments() != null && getArguments().getBoolean(PARAM_SHOWING, false);
    }

    /**
     * Writes into the existing Bundle in place; a new Bundle is attached only when the fragment
     * has none.
     */
    private void setParamShowing(boolean showing) {
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        arguments.putBoolean(PARAM_SHOWING, showing);
        if(getArguments() == null) setArguments(arguments);
        else getArguments().putAll(arguments);
    }

    /**
     * Offsets are read only in onCreateView, so they must be set before the view is created to
     * take effect.
     */
    public LoadingDialog setParamRefreshOffsetStart(int offsetStart) {
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        arguments.putInt(PARAM_REFRESH_OFFSET_START, offsetStart);
        if(getArguments() == null) setArguments(arguments);
        else getArguments().putAll(arguments);
        return this;
    }

    /**
     * Like the start offset, this value is used only when onCreateView runs.
     */
    public LoadingDialog setParamRefreshOffsetEnd(int offsetEnd) {
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        arguments.putInt(PARAM_REFRESH_OFFSET_END, offsetEnd);
        return this;
    }

    /**
     * Stores the text for the next view creation and, if views already exist, shows it at once,
     * with null shown as empty.
     */
    public LoadingDialog setLoadingText(String loadingText) {
        // Handle arguments.
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        arguments.putString(PARAM_LOADING_TEXT, loadingText);
        if(getArguments() == null) setArguments(arguments);
        else getArguments().putAll(arguments);
        // Update change on the fly.
        if(binding != null && binding.fdlLoadingText != null)
            binding.fdlLoadingText.setText(loadingText == null ? "" : loadingText);
        // Instance method chaining.
        return this;
    }

    public LoadingDialog asRefreshing(boolean refreshing) {
        // Handle arguments.
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        arguments.putBoolean(PARAM_LOADING_REFRESH, refreshing);
        if(getArguments() == null) setArguments(arguments);
        else getArguments().putAll(arguments);
        // Update change on the fly.
        if(binding != null) {
            // Refresh mode hides the loading layout with INVISIBLE, so it keeps its space, and
            // starts the spinner; the other mode shows the layout and stops the spinner.
            binding.fdlLoadingLayout.setVisibility(refreshing ?
                    View.INVISIBLE : View.VISIBLE);
            binding.fdlSwipeRefreshLayout.setRefreshing(refreshing);
        }
        // Instance method chaining.
        return this;
    }

}
