/*
 * Binds the password recovery screen's layout, a RelativeLayout root holding a FrameLayout that
 * callers reach through recoverPasswordFrameLayout. bind requires only that one child and exposes
 * the root twice.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class ActivityRecoverPasswordBinding implements ViewBinding {
  /**
   * Holds the root for getRoot. The trailing underscore keeps it apart from the public rootView
   * field, which refers to the same RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final FrameLayout recoverPasswordFrameLayout;

  /**
   * Set in bind from the same root as rootView_, so both fields point at one object, and code may
   * use either.
   */
  @NonNull
  public final RelativeLayout rootView;

  private ActivityRecoverPasswordBinding(@NonNull RelativeLayout rootView_,
      @NonNull FrameLayout recoverPasswordFrameLayout, @NonNull RelativeLayout rootView) {
    this.rootView_ = rootView_;
    this.recoverPasswordFrameLayout = recoverPasswordFrameLayout;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityRecoverPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecoverPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_recover_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecoverPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recoverPasswordFrameLayout;
      FrameLayout recoverPasswordFrameLayout = rootView.findViewById(id);
      if (recoverPasswordFrameLayout == null) {
        break missingId;
      }

      // The root doubles as a named view, so it is cast here and passed as the last argument
      // rather than looked up. It can never be missing, but a root of another class throws
      // ClassCastException.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      return new ActivityRecoverPasswordBinding((RelativeLayout) rootView,
          recoverPasswordFrameLayout, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
