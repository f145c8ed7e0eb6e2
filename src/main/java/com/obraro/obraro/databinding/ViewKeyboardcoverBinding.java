/*
 * Binds the view_keyboardcover layout, whose root is its only exposed view. Bind looks nothing up:
 * it rejects a null root and stores that one view as both the root and keyboardCover.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class ViewKeyboardcoverBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Always the same object as rootView.
   */
  @NonNull
  public final View keyboardCover;

  private ViewKeyboardcoverBinding(@NonNull View rootView, @NonNull View keyboardCover) {
    this.rootView = rootView;
    this.keyboardCover = keyboardCover;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKeyboardcoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKeyboardcoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_keyboardcover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKeyboardcoverBinding bind(@NonNull View rootView) {
    // Only a null root can fail here, since there are no child lookups.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is passed twice, so getRoot and keyboardCover return one view.
    return new ViewKeyboardcoverBinding(rootView, rootView);
  }
}
