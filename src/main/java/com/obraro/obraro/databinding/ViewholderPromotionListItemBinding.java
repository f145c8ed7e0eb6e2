/*
 * Gives typed access to the banner image and name text of the viewholder_promotion_list_item
 * layout, found by id under a LinearLayout root. Both inflate methods lead to bind. bind returns a
 * binding only when both views exist; otherwise it throws, naming the first missing id.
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

public final class ViewholderPromotionListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityItemListBanner;

  @NonNull
  public final TextView activityItemListName;

  private ViewholderPromotionListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityItemListBanner, @NonNull TextView activityItemListName) {
    this.rootView = rootView;
    this.activityItemListBanner = activityItemListBanner;
    this.activityItemListName = activityItemListName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderPromotionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderPromotionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; a true attachToParent needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.viewholder_promotion_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderPromotionListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id in id for the error message.
    int id;
    missingId: {
      // The banner is checked before the name, so it is the one reported when both are missing.
      id = R.id.activityItemListBanner;
      ImageView activityItemListBanner = rootView.findViewById(id);
      if (activityItemListBanner == null) {
        break missingId;
      }

      id = R.id.activityItemListName;
      TextView activityItemListName = rootView.findViewById(id);
      if (activityItemListName == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root must be a LinearLayout for the cast.
      return new ViewholderPromotionListItemBinding((LinearLayout) rootView,
          activityItemListBanner, activityItemListName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
