/*
 * Binds the user directory tab layout to typed fields. inflate builds the view tree and passes its
 * root to bind. bind finds the divider and the title TextView, returning an instance that holds
 * both or throwing when one is absent. The root LinearLayout comes back through getRoot.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class CustomviewUserDirectoryTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View userDirectoryDivider;

  @NonNull
  public final TextView userDirectoryTabTitle;

  private CustomviewUserDirectoryTabBinding(@NonNull LinearLayout rootView,
      @NonNull View userDirectoryDivider, @NonNull TextView userDirectoryTabTitle) {
    this.rootView = rootView;
    this.userDirectoryDivider = userDirectoryDivider;
    this.userDirectoryTabTitle = userDirectoryTabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewUserDirectoryTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewUserDirectoryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation means root is the tab's LinearLayout, which bind casts,
    // rather than the parent.
    View root = inflater.inflate(R.layout.customview_user_directory_tab, parent, false);
    if (attachToParent) {
      // This is reached only when attachToParent is true, and it throws a NullPointerException if
      // parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewUserDirectoryTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.userDirectoryDivider;
      View userDirectoryDivider = rootView.findViewById(id);
      // If both views are absent, the block exits here, so the message reports
      // userDirectoryDivider and not the title.
      if (userDirectoryDivider == null) {
        break missingId;
      }

      id = R.id.userDirectoryTabTitle;
      TextView userDirectoryTabTitle = rootView.findViewById(id);
      if (userDirectoryTabTitle == null) {
        break missingId;
      }

      return new CustomviewUserDirectoryTabBinding((LinearLayout) rootView, userDirectoryDivider,
          userDirectoryTabTitle);
    }
    // id is left at the failed lookup. getResourceName gives its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
