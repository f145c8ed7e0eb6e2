/*
 * Inflates the viewholder_ipl_promotion_list_item layout and keeps typed references to its
 * LinearLayout root, banner image, know-more container and name text. The inflate overloads funnel
 * into bind, which looks up each child by id and passes them to the private constructor, so every
 * public field of a built instance points at a found view. A missing child ends in a
 * NullPointerException naming the resource instead of leaving a null field.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class ViewholderIplPromotionListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iplActivityItemListBanner;

  @NonNull
  public final LinearLayout iplActivityItemListKnowMore;

  @NonNull
  public final TextView iplActivityItemListName;

  private ViewholderIplPromotionListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iplActivityItemListBanner,
      @NonNull LinearLayout iplActivityItemListKnowMore, @NonNull TextView iplActivityItemListName) {
    this.rootView = rootView;
    this.iplActivityItemListBanner = iplActivityItemListBanner;
    this.iplActivityItemListKnowMore = iplActivityItemListKnowMore;
    this.iplActivityItemListName = iplActivityItemListName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderIplPromotionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params apply and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderIplPromotionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so bind always sees the inflated item root.
    // Attaching goes through addView, and a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.viewholder_ipl_promotion_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderIplPromotionListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run banner, know-more, name. If several are missing, the message names the first
      // of them in this order.
      ImageView iplActivityItemListBanner = rootView.findViewById(R.id.iplActivityItemListBanner);
      if (iplActivityItemListBanner == null) {
        id = R.id.iplActivityItemListBanner;
        break missingId;
      }

      LinearLayout iplActivityItemListKnowMore = rootView.findViewById(R.id.iplActivityItemListKnowMore);
      if (iplActivityItemListKnowMore == null) {
        id = R.id.iplActivityItemListKnowMore;
        break missingId;
      }

      TextView iplActivityItemListName = rootView.findViewById(R.id.iplActivityItemListName);
      if (iplActivityItemListName == null) {
        id = R.id.iplActivityItemListName;
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a non-LinearLayout root with all
      // children present fails here with ClassCastException.
      return new ViewholderIplPromotionListItemBinding((LinearLayout) rootView,
          iplActivityItemListBanner, iplActivityItemListKnowMore, iplActivityItemListName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
