/*
 * Binds R.layout.viewholder_ac_manual_gameplatform_item, a RelativeLayout root holding two text
 * views, a ProgressBar and two LinearLayout containers, to typed fields. inflate loads the layout
 * without attaching, adds it to parent only on request, then calls bind. bind checks each of the
 * five ids in turn and either builds the binding or throws, naming the first id it could not find.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class ViewholderAcManualGameplatformItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView gamePlatformBalance;

    @NonNull
    public final ProgressBar gamePlatformLoadingBar;

    @NonNull
    public final TextView gamePlatformName;

    @NonNull
    public final LinearLayout gameplatformContainer;

    @NonNull
    public final LinearLayout gameplatformContainer2;

    /**
     * Private, so instances come only from bind after all five lookups have succeeded.
     */
    private ViewholderAcManualGameplatformItemBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView gamePlatformBalance, @NonNull ProgressBar gamePlatformLoadingBar,
            @NonNull TextView gamePlatformName, @NonNull LinearLayout gameplatformContainer,
            @NonNull LinearLayout gameplatformContainer2) {
        this.rootView = rootView;
        this.gamePlatformBalance = gamePlatformBalance;
        this.gamePlatformLoadingBar = gamePlatformLoadingBar;
        this.gamePlatformName = gamePlatformName;
        this.gameplatformContainer = gameplatformContainer;
        this.gameplatformContainer2 = gameplatformContainer2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewholderAcManualGameplatformItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true; otherwise it is used only for the
     * root's layout params.
     */
    @NonNull
    public static ViewholderAcManualGameplatformItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the inflated root rather than parent, which is
        // what bind needs.
        View root = inflater.inflate(R.layout.viewholder_ac_manual_gameplatform_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewholderAcManualGameplatformItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id still set to that view's id. The return at the end
        // is the only way out when all five views are present.
        missingId: {
            id = R.id.gamePlatformBalance;
            TextView gamePlatformBalance = rootView.findViewById(id);
            if (gamePlatformBalance == null) {
                break missingId;
            }

            id = R.id.gamePlatformLoadingBar;
            ProgressBar gamePlatformLoadingBar = rootView.findViewById(id);
            if (gamePlatformLoadingBar == null) {
                break missingId;
            }

            id = R.id.gamePlatformName;
            TextView gamePlatformName = rootView.findViewById(id);
            if (gamePlatformName == null) {
                break missingId;
            }

            id = R.id.gameplatformContainer;
            LinearLayout gameplatformContainer = rootView.findViewById(id);
            if (gameplatformContainer == null) {
                break missingId;
            }

            id = R.id.gameplatformContainer2;
            LinearLayout gameplatformContainer2 = rootView.findViewById(id);
            if (gameplatformContainer2 == null) {
                break missingId;
            }

            // The root cast throws ClassCastException, rather than the missing-view error, if the
            // layout's root is not a RelativeLayout.
            return new ViewholderAcManualGameplatformItemBinding((RelativeLayout) rootView,
                    gamePlatformBalance, gamePlatformLoadingBar, gamePlatformName,
                    gameplatformContainer, gameplatformContainer2);
        }
        // Runs only after a break; for example, a missing gameplatformContainer2 gives a message
        // ending in com.obraro.obraro:id/gameplatformContainer2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
