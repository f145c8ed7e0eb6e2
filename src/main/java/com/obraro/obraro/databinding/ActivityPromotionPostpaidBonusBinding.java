/*
 * Binds the postpaid bonus promotion screen's layout, a ConstraintLayout root holding one
 * FrameLayout that callers reach through promotionPostpaidBonusFrameLayout. inflate builds the
 * view tree, and bind checks for that one child, throwing a NullPointerException with its resource
 * name when it is absent.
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

public final class ActivityPromotionPostpaidBonusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout promotionPostpaidBonusFrameLayout;

  private ActivityPromotionPostpaidBonusBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout promotionPostpaidBonusFrameLayout) {
    this.rootView = rootView;
    this.promotionPostpaidBonusFrameLayout = promotionPostpaidBonusFrameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromotionPostpaidBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromotionPostpaidBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens through addView, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_promotion_postpaid_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromotionPostpaidBonusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.promotionPostpaidBonusFrameLayout;
      FrameLayout promotionPostpaidBonusFrameLayout = rootView.findViewById(id);
      if (promotionPostpaidBonusFrameLayout == null) {
        break missingId;
      }

      // With only one required child, reaching this line means the lookup succeeded. The cast
      // fails with ClassCastException if the root is not a ConstraintLayout.
      return new ActivityPromotionPostpaidBonusBinding((ConstraintLayout) rootView,
          promotionPostpaidBonusFrameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
