/*
 * Inflates the viewholder_main_vertical_promotion_list layout and holds typed references to its
 * RelativeLayout root, a banner ImageView and a name TextView. The two inflate overloads share one
 * path into bind, which resolves both children by id before the private constructor stores them,
 * so no field of a built instance is null.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class ViewholderMainVerticalPromotionListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView verticalActivityItemListBanner;

  @NonNull
  public final TextView verticalActivityItemListName;

  private ViewholderMainVerticalPromotionListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView verticalActivityItemListBanner,
      @NonNull TextView verticalActivityItemListName) {
    this.rootView = rootView;
    this.verticalActivityItemListBanner = verticalActivityItemListBanner;
    this.verticalActivityItemListName = verticalActivityItemListName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderMainVerticalPromotionListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root receives no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderMainVerticalPromotionListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, so bind gets the
    // item root and not the parent. Passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_main_vertical_promotion_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderMainVerticalPromotionListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order is banner, then name. When both ids are absent, the exception names
      // verticalActivityItemListBanner.
      ImageView verticalActivityItemListBanner = rootView.findViewById(R.id.verticalActivityItemListBanner);
      if (verticalActivityItemListBanner == null) {
        id = R.id.verticalActivityItemListBanner;
        break missingId;
      }

      TextView verticalActivityItemListName = rootView.findViewById(R.id.verticalActivityItemListName);
      if (verticalActivityItemListName == null) {
        id = R.id.verticalActivityItemListName;
        break missingId;
      }

      return new ViewholderMainVerticalPromotionListBinding((RelativeLayout) rootView,
          verticalActivityItemListBanner, verticalActivityItemListName);
    }
    // The int id becomes its resource name, so the message identifies which child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
