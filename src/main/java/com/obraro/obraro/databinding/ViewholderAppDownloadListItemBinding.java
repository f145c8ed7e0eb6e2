/*
 * Binds R.layout.viewholder_app_download_list_item, a LinearLayout root with an ImageView and a
 * TextView, to typed fields through inflate and bind. bind throws a NullPointerException naming
 * whichever of the two ids it fails to find first.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class ViewholderAppDownloadListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView appDownloadListAppIcon;

    @NonNull
    public final TextView appDownloadListAppName;

    private ViewholderAppDownloadListItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView appDownloadListAppIcon, @NonNull TextView appDownloadListAppName) {
        this.rootView = rootView;
        this.appDownloadListAppIcon = appDownloadListAppIcon;
        this.appDownloadListAppName = appDownloadListAppName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewholderAppDownloadListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderAppDownloadListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the result is always the layout root. addView runs only
        // when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.viewholder_app_download_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewholderAppDownloadListItemBinding bind(@NonNull View rootView) {
        int id;
        // The icon is checked before the name, so if both are missing the error names
        // appDownloadListAppIcon.
        missingId: {
            id = R.id.appDownloadListAppIcon;
            ImageView appDownloadListAppIcon = rootView.findViewById(id);
            if (appDownloadListAppIcon == null) {
                break missingId;
            }

            id = R.id.appDownloadListAppName;
            TextView appDownloadListAppName = rootView.findViewById(id);
            if (appDownloadListAppName == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other root type fails here with
            // ClassCastException.
            return new ViewholderAppDownloadListItemBinding((LinearLayout) rootView,
                    appDownloadListAppIcon, appDownloadListAppName);
        }
        // Only reached through a break, with id holding the failed lookup's resource id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
