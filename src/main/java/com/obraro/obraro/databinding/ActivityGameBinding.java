/*
 * Ties the activity_game layout to a typed holder whose one exposed view is the frame layout with
 * ID gameFrameLayout. Callers either inflate the layout, which hands the new root to bind, or call
 * bind on a root that is already inflated. bind checks that the frame exists, then builds the
 * holder; otherwise it throws.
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

public final class ActivityGameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout gameFrameLayout;

  private ActivityGameBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout gameFrameLayout) {
    this.rootView = rootView;
    this.gameFrameLayout = gameFrameLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take the root's layout parameters from the
    // parent without attaching it. Attaching is done below, so it happens only once. If
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gameFrameLayout;
      FrameLayout gameFrameLayout = rootView.findViewById(id);
      if (gameFrameLayout == null) {
        break missingId;
      }

      return new ActivityGameBinding((RelativeLayout) rootView, gameFrameLayout);
    }
    // id still holds the ID whose lookup failed, so the message ends with that resource's full
    // name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
