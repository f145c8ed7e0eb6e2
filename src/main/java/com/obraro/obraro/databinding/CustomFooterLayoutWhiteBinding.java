/*
 * Wraps the root of custom_footer_layout_white, a LinearLayout with no child views exposed.
 * inflate builds the tree, and bind only checks the root for null and casts it.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class CustomFooterLayoutWhiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CustomFooterLayoutWhiteBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFooterLayoutWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFooterLayoutWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the footer itself, and a supplied parent still shapes its layout params.
    View root = inflater.inflate(R.layout.custom_footer_layout_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFooterLayoutWhiteBinding bind(@NonNull View rootView) {
    // No view lookups happen, so bind can fail only here or at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CustomFooterLayoutWhiteBinding((LinearLayout) rootView);
  }
}
