/*
 * Binds the activity_know_your_customer layout, whose root is a ConstraintLayout, and exposes one
 * child frame layout with ID kycFrameLayout. inflate builds the tree and passes the root to bind.
 * bind looks up that frame and returns the holder, or throws NullPointerException naming the ID if
 * the frame is not in the tree.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class ActivityKnowYourCustomerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout kycFrameLayout;

  private ActivityKnowYourCustomerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout kycFrameLayout) {
    this.rootView = rootView;
    this.kycFrameLayout = kycFrameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKnowYourCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKnowYourCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. Attachment is done below, so passing attachToParent
    // true with no parent fails at addView.
    View root = inflater.inflate(R.layout.activity_know_your_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKnowYourCustomerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.kycFrameLayout;
      FrameLayout kycFrameLayout = rootView.findViewById(id);
      if (kycFrameLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityKnowYourCustomerBinding((ConstraintLayout) rootView, kycFrameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
