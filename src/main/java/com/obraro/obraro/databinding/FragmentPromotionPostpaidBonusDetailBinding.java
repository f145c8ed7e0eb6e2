/*
 * Holds typed references to the views of the fragment_promotion_postpaid_bonus_detail layout: an
 * ImageView, a WebView and three TextViews under a RelativeLayout root. Callers either inflate the
 * layout through one of the two inflate methods, which both end in bind, or call bind on a view
 * they already have. bind finds each child by id in a fixed order and stops at the first one it
 * cannot find, throwing with that id's resource name. Because the constructor is reached only
 * after every lookup succeeds, a returned instance never holds a null view.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class FragmentPromotionPostpaidBonusDetailBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot, which returns it typed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView promotionPostpaidBonusDetailBanner;

  @NonNull
  public final WebView promotionPostpaidBonusDetailContent;

  @NonNull
  public final TextView promotionPostpaidBonusDetailDesc;

  @NonNull
  public final TextView promotionPostpaidBonusDetailName;

  @NonNull
  public final TextView promotionPostpaidBonusDetailType;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private FragmentPromotionPostpaidBonusDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView promotionPostpaidBonusDetailBanner,
      @NonNull WebView promotionPostpaidBonusDetailContent,
      @NonNull TextView promotionPostpaidBonusDetailDesc,
      @NonNull TextView promotionPostpaidBonusDetailName,
      @NonNull TextView promotionPostpaidBonusDetailType) {
    this.rootView = rootView;
    this.promotionPostpaidBonusDetailBanner = promotionPostpaidBonusDetailBanner;
    this.promotionPostpaidBonusDetailContent = promotionPostpaidBonusDetailContent;
    this.promotionPostpaidBonusDetailDesc = promotionPostpaidBonusDetailDesc;
    this.promotionPostpaidBonusDetailName = promotionPostpaidBonusDetailName;
    this.promotionPostpaidBonusDetailType = promotionPostpaidBonusDetailType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromotionPostpaidBonusDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromotionPostpaidBonusDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; attachToRoot stays
    // false and attaching is done by addView below. If attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_promotion_postpaid_bonus_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromotionPostpaidBonusDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      // Example: if the banner is found but the WebView is not, id still holds the WebView's id
      // when the break runs, so the message names that view.
      id = R.id.promotionPostpaidBonusDetailBanner;
      ImageView promotionPostpaidBonusDetailBanner = rootView.findViewById(id);
      if (promotionPostpaidBonusDetailBanner == null) {
        break missingId;
      }

      id = R.id.promotionPostpaidBonusDetailContent;
      WebView promotionPostpaidBonusDetailContent = rootView.findViewById(id);
      if (promotionPostpaidBonusDetailContent == null) {
        break missingId;
      }

      id = R.id.promotionPostpaidBonusDetailDesc;
      TextView promotionPostpaidBonusDetailDesc = rootView.findViewById(id);
      if (promotionPostpaidBonusDetailDesc == null) {
        break missingId;
      }

      id = R.id.promotionPostpaidBonusDetailName;
      TextView promotionPostpaidBonusDetailName = rootView.findViewById(id);
      if (promotionPostpaidBonusDetailName == null) {
        break missingId;
      }

      id = R.id.promotionPostpaidBonusDetailType;
      TextView promotionPostpaidBonusDetailType = rootView.findViewById(id);
      if (promotionPostpaidBonusDetailType == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new FragmentPromotionPostpaidBonusDetailBinding((RelativeLayout) rootView,
          promotionPostpaidBonusDetailBanner, promotionPostpaidBonusDetailContent,
          promotionPostpaidBonusDetailDesc, promotionPostpaidBonusDetailName,
          promotionPostpaidBonusDetailType);
    }
    // id holds the id of the lookup that failed, and getResourceName turns it into the full
    // package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
