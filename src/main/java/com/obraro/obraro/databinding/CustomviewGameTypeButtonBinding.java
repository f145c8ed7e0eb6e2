/*
 * Wraps a layout that consists of a single Button, exposing it both as the root and as
 * gameTypeBtn. bind does no id lookups because the button is the root itself.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class CustomviewGameTypeButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button gameTypeBtn;

  private CustomviewGameTypeButtonBinding(@NonNull Button rootView,
      @NonNull Button gameTypeBtn) {
    this.rootView = rootView;
    this.gameTypeBtn = gameTypeBtn;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewGameTypeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewGameTypeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.customview_game_type_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewGameTypeButtonBinding bind(@NonNull View rootView) {
    // An explicit check takes the place of the id lookups other bindings do. A null root fails at
    // once with a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Button throws ClassCastException here. The same object is then passed
    // twice to the constructor.
    Button gameTypeBtn = (Button) rootView;

    return new CustomviewGameTypeButtonBinding((Button) rootView, gameTypeBtn);
  }
}
