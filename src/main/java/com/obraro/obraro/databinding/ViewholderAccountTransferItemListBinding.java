/*
 * Binds R.layout.viewholder_account_transfer_item_list, a RelativeLayout root with a ProgressBar
 * and two text views, to typed fields. inflate creates the view, optionally adds it to parent, and
 * passes it to bind. bind looks up the three children in order and throws on the first one that is
 * absent.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class ViewholderAccountTransferItemListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressBar accountTransferGamePlatformLoadingBar;

    @NonNull
    public final TextView gamePlatformBalance;

    @NonNull
    public final TextView gamePlatformName;

    /**
     * Private: only bind constructs it, so all three fields have passed a null check.
     */
    private ViewholderAccountTransferItemListBinding(@NonNull RelativeLayout rootView,
            @NonNull ProgressBar accountTransferGamePlatformLoadingBar,
            @NonNull TextView gamePlatformBalance, @NonNull TextView gamePlatformName) {
        this.rootView = rootView;
        this.accountTransferGamePlatformLoadingBar = accountTransferGamePlatformLoadingBar;
        this.gamePlatformBalance = gamePlatformBalance;
        this.gamePlatformName = gamePlatformName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewholderAccountTransferItemListBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderAccountTransferItemListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout root that bind
        // expects. attachToParent true then requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.viewholder_account_transfer_item_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewholderAccountTransferItemListBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup, so a break leaves it naming the missing view. If both text
        // views are absent, only gamePlatformBalance is reported because it is checked first.
        missingId: {
            id = R.id.accountTransferGamePlatformLoadingBar;
            ProgressBar accountTransferGamePlatformLoadingBar = rootView.findViewById(id);
            if (accountTransferGamePlatformLoadingBar == null) {
                break missingId;
            }

            id = R.id.gamePlatformBalance;
            TextView gamePlatformBalance = rootView.findViewById(id);
            if (gamePlatformBalance == null) {
                break missingId;
            }

            id = R.id.gamePlatformName;
            TextView gamePlatformName = rootView.findViewById(id);
            if (gamePlatformName == null) {
                break missingId;
            }

            return new ViewholderAccountTransferItemListBinding((RelativeLayout) rootView,
                    accountTransferGamePlatformLoadingBar, gamePlatformBalance, gamePlatformName);
        }
        // Converts the saved id to its resource name, for example
        // com.obraro.obraro:id/gamePlatformName, before throwing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
