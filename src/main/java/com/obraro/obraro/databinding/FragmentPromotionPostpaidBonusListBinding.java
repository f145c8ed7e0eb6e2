/*
 * Binds the fragment_promotion_postpaid_bonus_list layout: a FrameLayout root holding a
 * LinearLayout and a RecyclerView. Both inflate methods end in bind, which finds the two children
 * by id in order and throws on the first one absent, naming its resource. Callers may also pass
 * bind a view inflated elsewhere, as long as its root is a FrameLayout.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class FragmentPromotionPostpaidBonusListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This container and the list come back together, and nothing here changes the visibility of
   * either; that is left to the caller.
   */
  @NonNull
  public final LinearLayout promotionPostpaidBonusListEmptyContainer;

  @NonNull
  public final RecyclerView promotionPostpaidBonusListRv;

  private FragmentPromotionPostpaidBonusListBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout promotionPostpaidBonusListEmptyContainer,
      @NonNull RecyclerView promotionPostpaidBonusListRv) {
    this.rootView = rootView;
    this.promotionPostpaidBonusListEmptyContainer = promotionPostpaidBonusListEmptyContainer;
    this.promotionPostpaidBonusListRv = promotionPostpaidBonusListRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromotionPostpaidBonusListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromotionPostpaidBonusListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below when asked, and then needs a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_promotion_postpaid_bonus_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromotionPostpaidBonusListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      // Looked up first, so when both views are missing the error names this one.
      id = R.id.promotionPostpaidBonusListEmptyContainer;
      LinearLayout promotionPostpaidBonusListEmptyContainer = rootView.findViewById(id);
      if (promotionPostpaidBonusListEmptyContainer == null) {
        break missingId;
      }

      id = R.id.promotionPostpaidBonusListRv;
      RecyclerView promotionPostpaidBonusListRv = rootView.findViewById(id);
      if (promotionPostpaidBonusListRv == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException for any other root type.
      return new FragmentPromotionPostpaidBonusListBinding((FrameLayout) rootView,
          promotionPostpaidBonusListEmptyContainer, promotionPostpaidBonusListRv);
    }
    // Runs only after a break, with id set to the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
