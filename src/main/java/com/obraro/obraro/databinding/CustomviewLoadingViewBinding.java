/*
 * Wraps the loading layout, a RelativeLayout root holding one ImageView found by id, and gives
 * callers typed access to both. inflate builds the tree and passes it to bind, which is the only
 * caller of the private constructor.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class CustomviewLoadingViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView loadingView;

  private CustomviewLoadingViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false, so it only supplies layout params. Attaching
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.customview_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewLoadingViewBinding bind(@NonNull View rootView) {
    // The id of the first missing view is reported after breaking out of the block.
    int id;
    // With a single lookup, the exception can only ever name loadingView.
    missingId: {
      id = R.id.loadingView;
      ImageView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after the image was
      // already found.
      return new CustomviewLoadingViewBinding((RelativeLayout) rootView, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
