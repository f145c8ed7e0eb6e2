/*
 * Gives typed access to the eleven child views of the viewholder_rewards_level_item_list layout,
 * whose root is a LinearLayout. The one-argument inflate delegates to the three-argument one,
 * which inflates the layout and passes its root to bind. bind finds each child by ID and builds
 * the object only when all of them are present. The private constructor only stores what bind
 * found, so any instance has every field set and non-null.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class ViewholderRewardsLevelItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rewardsLevelItemAmountStatusTextView;

  @NonNull
  public final TextView rewardsLevelItemAmountTextView;

  /**
   * Typed as LinearLayout, like the top line and the divider, so only view-level changes such as
   * visibility or background apply without a cast.
   */
  @NonNull
  public final LinearLayout rewardsLevelItemBottomLine;

  @NonNull
  public final LinearLayout rewardsLevelItemContainerDivider;

  @NonNull
  public final RelativeLayout rewardsLevelItemLeftContainer;

  @NonNull
  public final LinearLayout rewardsLevelItemLevelTagContainer;

  @NonNull
  public final TextView rewardsLevelItemLevelTextView;

  @NonNull
  public final TextView rewardsLevelItemPointsTextView;

  @NonNull
  public final LinearLayout rewardsLevelItemRightContainer;

  @NonNull
  public final TextView rewardsLevelItemStatusTextView;

  @NonNull
  public final LinearLayout rewardsLevelItemTopLine;

  /**
   * Reached only from bind, which has already checked every argument for null.
   */
  private ViewholderRewardsLevelItemListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rewardsLevelItemAmountStatusTextView,
      @NonNull TextView rewardsLevelItemAmountTextView,
      @NonNull LinearLayout rewardsLevelItemBottomLine,
      @NonNull LinearLayout rewardsLevelItemContainerDivider,
      @NonNull RelativeLayout rewardsLevelItemLeftContainer,
      @NonNull LinearLayout rewardsLevelItemLevelTagContainer,
      @NonNull TextView rewardsLevelItemLevelTextView,
      @NonNull TextView rewardsLevelItemPointsTextView,
      @NonNull LinearLayout rewardsLevelItemRightContainer,
      @NonNull TextView rewardsLevelItemStatusTextView,
      @NonNull LinearLayout rewardsLevelItemTopLine) {
    this.rootView = rootView;
    this.rewardsLevelItemAmountStatusTextView = rewardsLevelItemAmountStatusTextView;
    this.rewardsLevelItemAmountTextView = rewardsLevelItemAmountTextView;
    this.rewardsLevelItemBottomLine = rewardsLevelItemBottomLine;
    this.rewardsLevelItemContainerDivider = rewardsLevelItemContainerDivider;
    this.rewardsLevelItemLeftContainer = rewardsLevelItemLeftContainer;
    this.rewardsLevelItemLevelTagContainer = rewardsLevelItemLevelTagContainer;
    this.rewardsLevelItemLevelTextView = rewardsLevelItemLevelTextView;
    this.rewardsLevelItemPointsTextView = rewardsLevelItemPointsTextView;
    this.rewardsLevelItemRightContainer = rewardsLevelItemRightContainer;
    this.rewardsLevelItemStatusTextView = rewardsLevelItemStatusTextView;
    this.rewardsLevelItemTopLine = rewardsLevelItemTopLine;
  }

  /**
   * Returns the same object bind received, typed as LinearLayout by the cast in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout width and height attributes are not applied as
   * layout params.
   */
  @NonNull
  public static ViewholderRewardsLevelItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderRewardsLevelItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this returns the new root; with true, LayoutInflater would
    // return parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.viewholder_rewards_level_item_list, parent, false);
    // parent must be non-null when this is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be used on a view inflated elsewhere, as long as it holds this layout. findViewById
   * searches rootView and its descendants, and a view found under the right ID but of another
   * class throws ClassCastException at its assignment.
   */
  @NonNull
  public static ViewholderRewardsLevelItemListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // The checks stop at the first view not found: with both TopLine and BottomLine absent,
      // BottomLine is checked first and is the one reported.
      id = R.id.rewardsLevelItemAmountStatusTextView;
      TextView rewardsLevelItemAmountStatusTextView = rootView.findViewById(id);
      if (rewardsLevelItemAmountStatusTextView == null) {
        break missingId;
      }

      id = R.id.rewardsLevelItemAmountTextView;
      TextView rewardsLevelItemAmountTextView = rootView.findViewById(id);
      if (rewardsLevelItemAmountTextView == null) {
        break missingId;
      }

      id = R.id.rewardsLevelItemBottomLine;
      LinearLayout rewardsLevelItemBottomLine = rootView.findViewById(id);
      if (rewardsLevelItemBottomLine == null) {
        break missingId;
      }

      id = R.id.rewardsLevelItemContainerDivider;
      LinearLayout rewardsLevelItemContainerDivider = rootView.findViewById(id);
      if (rewardsLevelItemContainerDivider == null) {
        break missingId;
      }

      id = R.id.rewardsLevelItemLeftContainer;
      RelativeLayout rewardsLevelItemLeftContainer = rootView.findViewById(id);
      if (rewardsLevelItemLeftContainer == null) {
        break missingId;
      }

      id = R.id.rewardsLevelItemLevelTagContainer;
      LinearLayout rewardsLevelItemLevelTagContainer = rootView.findViewById(id);
      if (rewardsLevelItemLevelTagContainer == null) {
        break missingId;
      }

      id = R.id.rewardsLevelItemLevelTextView;
      TextView rewardsLevelItemLevelTextView = rootView.findViewById(id);
      if (rewardsLevelItemLevelTextView == null) {
        break missingId;
      }

      id = R.id.rewardsLevelItemPointsTextView;
      TextView rewardsLevelItemPointsTextView = rootView.findViewById(id);
      if (rewardsLevelItemPointsTextView == null) {
        break missingId;
      }

      id = R.id.rewardsLevelItemRightContainer;
      LinearLayout rewardsLevelItemRightContainer = rootView.findViewById(id);
      if (rewardsLevelItemRightContainer == null) {
        break missingId;
      }

      id = R.id.rewardsLevelItemStatusTextView;
      TextView rewardsLevelItemStatusTextView = rootView.findViewById(id);
      if (rewardsLevelItemStatusTextView == null) {
        break missingId;
      }

      id = R.id.rewardsLevelItemTopLine;
      LinearLayout rewardsLevelItemTopLine = rootView.findViewById(id);
      if (rewardsLevelItemTopLine == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even though every child was
      // found.
      return new ViewholderRewardsLevelItemListBinding((LinearLayout) rootView,
          rewardsLevelItemAmountStatusTextView, rewardsLevelItemAmountTextView,
          rewardsLevelItemBottomLine, rewardsLevelItemContainerDivider,
          rewardsLevelItemLeftContainer, rewardsLevelItemLevelTagContainer,
          rewardsLevelItemLevelTextView, rewardsLevelItemPointsTextView,
          rewardsLevelItemRightContainer, rewardsLevelItemStatusTextView, rewardsLevelItemTopLine);
    }
    // getResourceName gives the package:type/entry form of id, for example ending in
    // id/rewardsLevelItemTopLine. It throws Resources.NotFoundException for an ID these resources
    // do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
