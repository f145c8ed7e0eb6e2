/*
 * Binds the activity_withdraw layout, whose RelativeLayout root holds one required FrameLayout,
 * withdrawalFrameLayout. The inflate overloads build the tree and pass its root to bind, which
 * looks up that one view and throws if it is missing.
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

public final class ActivityWithdrawBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout withdrawalFrameLayout;

  private ActivityWithdrawBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout withdrawalFrameLayout) {
    this.rootView = rootView;
    this.withdrawalFrameLayout = withdrawalFrameLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root instead of the parent, which bind
    // then casts to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.withdrawalFrameLayout;
      FrameLayout withdrawalFrameLayout = rootView.findViewById(id);
      if (withdrawalFrameLayout == null) {
        break missingId;
      }

      // Reached only once the frame was found. The root cast fails if the layout root is not a
      // RelativeLayout.
      return new ActivityWithdrawBinding((RelativeLayout) rootView, withdrawalFrameLayout);
    }
    // With a single lookup, id here is always the frame's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
