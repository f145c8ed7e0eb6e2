/*
 * Wraps a layout whose only referenced view is its ConstraintLayout root. No children are looked
 * up, so bind does nothing more than check and cast the root, and inflate builds the layout and
 * passes it along.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class ActivityCustomTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityCustomTabBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomTabBinding bind(@NonNull View rootView) {
    // The explicit null check makes a null argument fail with a message naming rootView instead of
    // passing null into the cast and the field. This is the only check, because there are no child
    // ids to verify.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityCustomTabBinding((ConstraintLayout) rootView);
  }
}
