/*
 * Binds the activity_promotion layout, whose root is itself the only exposed view, a FrameLayout.
 * bind performs no id lookups; it checks the root for null and casts it.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class ActivityPromotionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flActivityList;

  private ActivityPromotionBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flActivityList) {
    this.rootView = rootView;
    this.flActivityList = flActivityList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromotionBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so this explicit check turns a null
    // argument into an exception naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flActivityList is the root itself, so this field and getRoot() return the same FrameLayout.
    // A non-FrameLayout root throws ClassCastException here, and there is no missing-id path.
    FrameLayout flActivityList = (FrameLayout) rootView;

    return new ActivityPromotionBinding((FrameLayout) rootView, flActivityList);
  }
}
