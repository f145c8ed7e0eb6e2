/*
 * Inflates the deposit tutorial platform item and keeps its LinearLayout root, which is also the
 * type container, plus one image view. bind looks up the image by id first and only then casts the
 * root to fill the container field, throwing a NullPointerException naming the image id if it is
 * absent.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class ViewholderDepositTutorialPlatformItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView depositTutorialPlatformItemType;

  /**
   * Same object as the root; bind sets it from the cast root, not from a lookup.
   */
  @NonNull
  public final LinearLayout depositTutorialPlatformItemTypeContainer;

  private ViewholderDepositTutorialPlatformItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView depositTutorialPlatformItemType,
      @NonNull LinearLayout depositTutorialPlatformItemTypeContainer) {
    this.rootView = rootView;
    this.depositTutorialPlatformItemType = depositTutorialPlatformItemType;
    this.depositTutorialPlatformItemTypeContainer = depositTutorialPlatformItemTypeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderDepositTutorialPlatformItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderDepositTutorialPlatformItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root; if attachToParent is true the parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.viewholder_deposit_tutorial_platform_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderDepositTutorialPlatformItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The single lookup; on failure id names depositTutorialPlatformItemType.
      id = R.id.depositTutorialPlatformItemType;
      ImageView depositTutorialPlatformItemType = rootView.findViewById(id);
      if (depositTutorialPlatformItemType == null) {
        break missingId;
      }

      // Taken after the lookup, so a missing image is reported before a wrong root type can raise
      // a ClassCastException here.
      LinearLayout depositTutorialPlatformItemTypeContainer = (LinearLayout) rootView;

      return new ViewholderDepositTutorialPlatformItemBinding((LinearLayout) rootView,
          depositTutorialPlatformItemType, depositTutorialPlatformItemTypeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
