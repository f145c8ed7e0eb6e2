/*
 * Inflates the viewholder_main_promotion_list layout and holds typed references to its
 * RelativeLayout root, a banner ImageView and a name TextView. Every inflate path ends in bind,
 * which finds both children by id and only then calls the private constructor, so the public
 * fields are set once and never null. A missing child produces a NullPointerException naming its
 * resource.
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

public final class ViewholderMainPromotionListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView activityItemListBanner;

  @NonNull
  public final TextView activityItemListName;

  private ViewholderMainPromotionListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView activityItemListBanner, @NonNull TextView activityItemListName) {
    this.rootView = rootView;
    this.activityItemListBanner = activityItemListBanner;
    this.activityItemListName = activityItemListName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderMainPromotionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderMainPromotionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is split off to addView, so the returned view is always the inflated root.
    // Passing true with a null parent throws there.
    View root = inflater.inflate(R.layout.viewholder_main_promotion_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderMainPromotionListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The banner is checked before the name, so with both missing the message names
      // activityItemListBanner.
      ImageView activityItemListBanner = rootView.findViewById(R.id.activityItemListBanner);
      if (activityItemListBanner == null) {
        id = R.id.activityItemListBanner;
        break missingId;
      }

      TextView activityItemListName = rootView.findViewById(R.id.activityItemListName);
      if (activityItemListName == null) {
        id = R.id.activityItemListName;
        break missingId;
      }

      // The cast is deferred until both children are found. A root that is not a RelativeLayout
      // fails here with ClassCastException.
      return new ViewholderMainPromotionListBinding((RelativeLayout) rootView,
          activityItemListBanner, activityItemListName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
