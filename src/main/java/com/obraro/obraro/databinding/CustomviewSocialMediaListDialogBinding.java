/*
 * Binds the social media list dialog layout to a close button and a RecyclerView. inflate builds
 * the view tree and passes its root to bind. bind checks for both views in order and returns an
 * instance holding them, or throws naming the first one it did not find. bind only locates the
 * views and configures neither; for example, it attaches no adapter to the list.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class CustomviewSocialMediaListDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView socialMediaListCloseBtn;

  @NonNull
  public final RecyclerView socialMediaPlatformListRv;

  private CustomviewSocialMediaListDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView socialMediaListCloseBtn, @NonNull RecyclerView socialMediaPlatformListRv) {
    this.rootView = rootView;
    this.socialMediaListCloseBtn = socialMediaListCloseBtn;
    this.socialMediaPlatformListRv = socialMediaPlatformListRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewSocialMediaListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into LayoutParams, and the view
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewSocialMediaListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout's LinearLayout root, so
    // bind receives the right view.
    View root = inflater.inflate(R.layout.customview_social_media_list_dialog, parent, false);
    // A null parent combined with attachToParent true makes this addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewSocialMediaListDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.socialMediaListCloseBtn;
      ImageView socialMediaListCloseBtn = rootView.findViewById(id);
      if (socialMediaListCloseBtn == null) {
        break missingId;
      }

      // This lookup runs only after the close button was found. If both views are missing, the
      // message names socialMediaListCloseBtn, never this list.
      id = R.id.socialMediaPlatformListRv;
      RecyclerView socialMediaPlatformListRv = rootView.findViewById(id);
      if (socialMediaPlatformListRv == null) {
        break missingId;
      }

      return new CustomviewSocialMediaListDialogBinding((LinearLayout) rootView,
          socialMediaListCloseBtn, socialMediaPlatformListRv);
    }
    // id names the lookup that failed, and getResourceName gives its readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
