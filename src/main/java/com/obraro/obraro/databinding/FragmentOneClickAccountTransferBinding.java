/*
 * Gives typed access to the four views of the one-click account transfer layout. inflate builds
 * R.layout.fragment_one_click_account_transfer and hands the root to bind. bind finds each id in
 * turn, stopping at the first one missing, and only then calls the private constructor. The result
 * is an instance whose final fields are never null.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class FragmentOneClickAccountTransferBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView mainAccountBalance;

    @NonNull
    public final ProgressBar mainAccountLoadingBar;

    @NonNull
    public final RecyclerView oneClickGamePlatformRv;

    @NonNull
    public final Button oneClickRecyclingButton;

    /**
     * Only bind reaches this, after all four lookups have returned non-null views.
     */
    private FragmentOneClickAccountTransferBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView mainAccountBalance,
            @NonNull ProgressBar mainAccountLoadingBar,
            @NonNull RecyclerView oneClickGamePlatformRv, @NonNull Button oneClickRecyclingButton) {
        this.rootView = rootView;
        this.mainAccountBalance = mainAccountBalance;
        this.mainAccountLoadingBar = mainAccountLoadingBar;
        this.oneClickGamePlatformRv = oneClickGamePlatformRv;
        this.oneClickRecyclingButton = oneClickRecyclingButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOneClickAccountTransferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOneClickAccountTransferBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params; attaching happens in the addView call below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_one_click_account_transfer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOneClickAccountTransferBinding bind(@NonNull View rootView) {
        // Assigned before every lookup, so on a miss it names the failing view. For example, if
        // oneClickGamePlatformRv is absent, id holds R.id.oneClickGamePlatformRv when the block is
        // left.
        int id;
        missingId: {
            id = R.id.mainAccountBalance;
            TextView mainAccountBalance = rootView.findViewById(id);
            if (mainAccountBalance == null) {
                break missingId;
            }

            id = R.id.mainAccountLoadingBar;
            ProgressBar mainAccountLoadingBar = rootView.findViewById(id);
            if (mainAccountLoadingBar == null) {
                break missingId;
            }

            id = R.id.oneClickGamePlatformRv;
            RecyclerView oneClickGamePlatformRv = rootView.findViewById(id);
            if (oneClickGamePlatformRv == null) {
                break missingId;
            }

            id = R.id.oneClickRecyclingButton;
            Button oneClickRecyclingButton = rootView.findViewById(id);
            if (oneClickRecyclingButton == null) {
                break missingId;
            }

            // Reached only when the block finished without a break. The root is cast to
            // RelativeLayout, so a tree with a different root type throws here.
            return new FragmentOneClickAccountTransferBinding((RelativeLayout) rootView,
                    mainAccountBalance, mainAccountLoadingBar, oneClickGamePlatformRv,
                    oneClickRecyclingButton);
        }
        // Converts the recorded id to its package:id/entry name for the exception message; only
        // the first missing id in lookup order is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
