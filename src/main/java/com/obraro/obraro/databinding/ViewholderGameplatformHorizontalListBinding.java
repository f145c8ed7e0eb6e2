/*
 * Binds a horizontal list item whose RelativeLayout root must contain eight children found by id:
 * an image, a name label, five layouts ending in Flat and gpContainer. The two inflate overloads
 * create the view without attaching during inflation, add it to parent when asked, and delegate to
 * bind, which callers may also use on an already inflated view. bind checks the children one by
 * one in field order and stops at the first that is absent; the binding is only built when all
 * eight exist.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class ViewholderGameplatformHorizontalListBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, while the eight children are public
   * final fields set once in the constructor.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gamePlatformImageView;

  @NonNull
  public final TextView gamePlatformName;

  @NonNull
  public final RelativeLayout gameplatformComingSoonFlat;

  @NonNull
  public final LinearLayout gameplatformHotFlat;

  @NonNull
  public final RelativeLayout gameplatformMaintainFlat;

  @NonNull
  public final LinearLayout gameplatformNewFlat;

  @NonNull
  public final LinearLayout gameplatformPromotionFlat;

  @NonNull
  public final LinearLayout gpContainer;

  private ViewholderGameplatformHorizontalListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView gamePlatformImageView, @NonNull TextView gamePlatformName,
      @NonNull RelativeLayout gameplatformComingSoonFlat,
      @NonNull LinearLayout gameplatformHotFlat,
      @NonNull RelativeLayout gameplatformMaintainFlat,
      @NonNull LinearLayout gameplatformNewFlat,
      @NonNull LinearLayout gameplatformPromotionFlat, @NonNull LinearLayout gpContainer) {
    this.rootView = rootView;
    this.gamePlatformImageView = gamePlatformImageView;
    this.gamePlatformName = gamePlatformName;
    this.gameplatformComingSoonFlat = gameplatformComingSoonFlat;
    this.gameplatformHotFlat = gameplatformHotFlat;
    this.gameplatformMaintainFlat = gameplatformMaintainFlat;
    this.gameplatformNewFlat = gameplatformNewFlat;
    this.gameplatformPromotionFlat = gameplatformPromotionFlat;
    this.gpContainer = gpContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderGameplatformHorizontalListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderGameplatformHorizontalListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from parent
    // without adding the view; a true attachToParent then needs a non-null parent for the addView
    // call below.
    View root = inflater.inflate(R.layout.viewholder_gameplatform_horizontal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderGameplatformHorizontalListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then named in the exception.
    int id;
    missingId: {
      // id is reassigned before every lookup so a break leaves the id of the view that was not
      // found; with the image and name present but gameplatformComingSoonFlat absent, id holds
      // R.id.gameplatformComingSoonFlat and the remaining five lookups are skipped.
      id = R.id.gamePlatformImageView;
      ImageView gamePlatformImageView = rootView.findViewById(id);
      if (gamePlatformImageView == null) {
        break missingId;
      }

      id = R.id.gamePlatformName;
      TextView gamePlatformName = rootView.findViewById(id);
      if (gamePlatformName == null) {
        break missingId;
      }

      id = R.id.gameplatformComingSoonFlat;
      RelativeLayout gameplatformComingSoonFlat = rootView.findViewById(id);
      if (gameplatformComingSoonFlat == null) {
        break missingId;
      }

      id = R.id.gameplatformHotFlat;
      LinearLayout gameplatformHotFlat = rootView.findViewById(id);
      if (gameplatformHotFlat == null) {
        break missingId;
      }

      id = R.id.gameplatformMaintainFlat;
      RelativeLayout gameplatformMaintainFlat = rootView.findViewById(id);
      if (gameplatformMaintainFlat == null) {
        break missingId;
      }

      id = R.id.gameplatformNewFlat;
      LinearLayout gameplatformNewFlat = rootView.findViewById(id);
      if (gameplatformNewFlat == null) {
        break missingId;
      }

      id = R.id.gameplatformPromotionFlat;
      LinearLayout gameplatformPromotionFlat = rootView.findViewById(id);
      if (gameplatformPromotionFlat == null) {
        break missingId;
      }

      id = R.id.gpContainer;
      LinearLayout gpContainer = rootView.findViewById(id);
      if (gpContainer == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a RelativeLayout is only detected after
      // all eight children were found, as a ClassCastException.
      return new ViewholderGameplatformHorizontalListBinding((RelativeLayout) rootView,
          gamePlatformImageView, gamePlatformName, gameplatformComingSoonFlat, gameplatformHotFlat,
          gameplatformMaintainFlat, gameplatformNewFlat, gameplatformPromotionFlat, gpContainer);
    }
    // The id is turned into its full resource name so the exception message identifies which child
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
