/*
 * Wraps the inflated deposit2 layout in an object holding its RelativeLayout root and one required
 * FrameLayout child. inflate builds the tree and delegates to bind. bind finds the child by id,
 * throws with the id's resource name if it is absent, and otherwise builds the binding.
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

public final class ActivityDeposit2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.depositPaymentLayout; never null in a built instance, since bind throws
   * before construction when the lookup fails.
   */
  @NonNull
  public final FrameLayout depositPaymentLayout;

  private ActivityDeposit2Binding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout depositPaymentLayout) {
    this.rootView = rootView;
    this.depositPaymentLayout = depositPaymentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeposit2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeposit2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root, not the parent, is returned and passed to bind;
    // with attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_deposit2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeposit2Binding bind(@NonNull View rootView) {
    // A missing required view jumps to the error below.
    int id;
    missingId: {
      id = R.id.depositPaymentLayout;
      FrameLayout depositPaymentLayout = rootView.findViewById(id);
      if (depositPaymentLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other view type throws
      // ClassCastException here, even though the child lookup succeeded.
      return new ActivityDeposit2Binding((RelativeLayout) rootView, depositPaymentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
