/*
 * Wraps an inflated divider row, keeping only its LinearLayout root and no child views. Both
 * inflate overloads end in bind, and getRoot hands the root back.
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

public final class ViewholderFragmentAccountListDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewholderFragmentAccountListDividerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderFragmentAccountListDividerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderFragmentAccountListDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater use parent for layout params
    // without adding the view; the optional add happens below.
    View root = inflater.inflate(R.layout.viewholder_fragment_account_list_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderFragmentAccountListDividerBinding bind(@NonNull View rootView) {
    // The explicit check names the parameter in the exception; a non-null root that is not a
    // LinearLayout fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewholderFragmentAccountListDividerBinding((LinearLayout) rootView);
  }
}
