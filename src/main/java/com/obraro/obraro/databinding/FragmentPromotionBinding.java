/*
 * Gives typed access to the views of the promotion layout, which has a LinearLayout root holding a
 * tab bar, a list, and a text view for the empty case. inflate builds R.layout.fragment_promotion
 * and passes the root to bind. bind checks the four required ids in order and throws on the first
 * one missing. Otherwise it returns an instance whose final fields are all non-null.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.obraro.obraro.R;

public final class FragmentPromotionBinding implements ViewBinding {
    /**
     * Unlike the other bindings, the root here is a LinearLayout, and bind casts to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A LinearLayout separate from the root. If this id were set on the root itself, findViewById
     * would return the root and both fields would refer to the same view.
     */
    @NonNull
    public final LinearLayout activityListContainer;

    @NonNull
    public final TextView activityListEmptyView;

    @NonNull
    public final RecyclerView activityListRecyclerView;

    @NonNull
    public final TabLayout activityListTypeTabLayout;

    private FragmentPromotionBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout activityListContainer,
            @NonNull TextView activityListEmptyView,
            @NonNull RecyclerView activityListRecyclerView,
            @NonNull TabLayout activityListTypeTabLayout) {
        this.rootView = rootView;
        this.activityListContainer = activityListContainer;
        this.activityListEmptyView = activityListEmptyView;
        this.activityListRecyclerView = activityListRecyclerView;
        this.activityListTypeTabLayout = activityListTypeTabLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPromotionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPromotionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below so the inflater only uses the parent for layout
        // params; attachToParent set to true with a null parent fails at that call.
        View root = inflater.inflate(R.layout.fragment_promotion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPromotionBinding bind(@NonNull View rootView) {
        // Set before each findViewById so that a break leaves it pointing at the missing view. For
        // example, a layout without activityListTypeTabLayout passes the first three checks and
        // ends with that id.
        int id;
        missingId: {
            id = R.id.activityListContainer;
            LinearLayout activityListContainer = rootView.findViewById(id);
            if (activityListContainer == null) {
                break missingId;
            }

            id = R.id.activityListEmptyView;
            TextView activityListEmptyView = rootView.findViewById(id);
            if (activityListEmptyView == null) {
                break missingId;
            }

            id = R.id.activityListRecyclerView;
            RecyclerView activityListRecyclerView = rootView.findViewById(id);
            if (activityListRecyclerView == null) {
                break missingId;
            }

            id = R.id.activityListTypeTabLayout;
            TabLayout activityListTypeTabLayout = rootView.findViewById(id);
            if (activityListTypeTabLayout == null) {
                break missingId;
            }

            // Runs only when all four lookups succeeded; the root must be a LinearLayout or this
            // cast throws ClassCastException.
            return new FragmentPromotionBinding((LinearLayout) rootView, activityListContainer,
                    activityListEmptyView, activityListRecyclerView, activityListTypeTabLayout);
        }
        // Turns the recorded numeric id into its package:id/entry name so the exception message
        // names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
