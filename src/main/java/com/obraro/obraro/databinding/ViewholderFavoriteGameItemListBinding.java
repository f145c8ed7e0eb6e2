/*
 * Inflates the favorite game list row and keeps typed references to its LinearLayout root and
 * three children: an arrow image, an icon image and a name text view. bind looks each up by id and
 * builds the holder only if all three are found; otherwise it throws a NullPointerException naming
 * the first missing id.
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

public final class ViewholderFavoriteGameItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView accountDetailListArrow;

  @NonNull
  public final ImageView gameSiteGridIcon;

  @NonNull
  public final TextView gameSiteGridName;

  private ViewholderFavoriteGameItemListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView accountDetailListArrow, @NonNull ImageView gameSiteGridIcon,
      @NonNull TextView gameSiteGridName) {
    this.rootView = rootView;
    this.accountDetailListArrow = accountDetailListArrow;
    this.gameSiteGridIcon = gameSiteGridIcon;
    this.gameSiteGridName = gameSiteGridName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderFavoriteGameItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderFavoriteGameItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so bind receives the layout root; addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_favorite_game_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderFavoriteGameItemListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The arrow is checked first, then the icon, then the name; if only gameSiteGridName is
    // absent, the two image lookups pass and id ends as R.id.gameSiteGridName.
    missingId: {
      id = R.id.accountDetailListArrow;
      ImageView accountDetailListArrow = rootView.findViewById(id);
      if (accountDetailListArrow == null) {
        break missingId;
      }

      id = R.id.gameSiteGridIcon;
      ImageView gameSiteGridIcon = rootView.findViewById(id);
      if (gameSiteGridIcon == null) {
        break missingId;
      }

      id = R.id.gameSiteGridName;
      TextView gameSiteGridName = rootView.findViewById(id);
      if (gameSiteGridName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind gets a root that is not a LinearLayout.
      return new ViewholderFavoriteGameItemListBinding((LinearLayout) rootView,
          accountDetailListArrow, gameSiteGridIcon, gameSiteGridName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
