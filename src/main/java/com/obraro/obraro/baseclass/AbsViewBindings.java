/*
 * Holds an activity and optionally an inflated root view, and finds child views by id in that
 * root. The activity constructor leaves the root unset, so lookups go through the activity
 * window's decor view; the fragment constructors inflate layoutRes from the fragment's activity,
 * themed by styleRes unless it is -1.
 */
package com.obraro.obraro.baseclass;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.Fragment;

public abstract class AbsViewBindings<A extends Activity> {
    private A activity = null;
    private View rootView = null;

    public AbsViewBindings(A activity) {
        this.activity = activity;
    }

    /**
     * The fragment must be attached, since its activity is read for the inflater and stored.
     */
    public AbsViewBindings(Fragment fragment, ViewGroup parent, int layoutRes, int styleRes) {
        LayoutInflater inflater = fragment.getActivity().getLayoutInflater();
        // -1 means no theme; any other value wraps the activity in a ContextThemeWrapper so the
        // layout inflates with that style.
        if (styleRes != -1) {
            inflater = inflater.cloneInContext(new ContextThemeWrapper(fragment.getActivity(), styleRes));
        }
        // parent only supplies layout params; attachToRoot is false, so the caller must add
        // rootView itself.
        this.rootView = inflater.inflate(layoutRes, parent, false);
        // Unchecked cast, so the fragment's activity must be of type A.
        this.activity = (A) fragment.getActivity();
    }

    public AbsViewBindings(Fragment fragment, ViewGroup parent, int layoutRes) {
        this(fragment, parent, layoutRes, -1);
    }

    public Context getContext() {
        return getActivity();
    }

    public A getActivity() {
        return activity;
    }

    public View getRootView() {
        // rootView is null for the activity constructor, which makes lookups use the decor view's
        // root.
        return rootView == null ? activity.getWindow().getDecorView().getRootView() : rootView;
    }

    public <T extends View> T findViewById(int resId) {
        if (getRootView() != null) {
            return getRootView().findViewById(resId);
        }
        // Reached only when getRootView returns null.
        return activity.findViewById(resId);
    }
}
