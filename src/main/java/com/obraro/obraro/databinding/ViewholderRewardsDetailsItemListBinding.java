/*
 * Gives typed access to the six child views of the viewholder_rewards_details_item_list layout,
 * whose root is a LinearLayout. Both inflate overloads end in bind, which looks up each view by ID
 * in a fixed order. bind builds the object only if all six exist; otherwise it throws, naming the
 * first ID it could not find.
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

public final class ViewholderRewardsDetailsItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rewardsDetailsItemGamesTextView;

  @NonNull
  public final ImageView rewardsDetailsItemImageView;

  @NonNull
  public final LinearLayout rewardsDetailsItemImageViewContainer;

  @NonNull
  public final TextView rewardsDetailsItemOddsTextView;

  @NonNull
  public final TextView rewardsDetailsItemPointsTextView;

  @NonNull
  public final RelativeLayout rewardsDetailsItemTextViewContainer;

  /**
   * Only bind calls this, after checking every argument, so the fields are never null.
   */
  private ViewholderRewardsDetailsItemListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rewardsDetailsItemGamesTextView,
      @NonNull ImageView rewardsDetailsItemImageView,
      @NonNull LinearLayout rewardsDetailsItemImageViewContainer,
      @NonNull TextView rewardsDetailsItemOddsTextView,
      @NonNull TextView rewardsDetailsItemPointsTextView,
      @NonNull RelativeLayout rewardsDetailsItemTextViewContainer) {
    this.rootView = rootView;
    this.rewardsDetailsItemGamesTextView = rewardsDetailsItemGamesTextView;
    this.rewardsDetailsItemImageView = rewardsDetailsItemImageView;
    this.rewardsDetailsItemImageViewContainer = rewardsDetailsItemImageViewContainer;
    this.rewardsDetailsItemOddsTextView = rewardsDetailsItemOddsTextView;
    this.rewardsDetailsItemPointsTextView = rewardsDetailsItemPointsTextView;
    this.rewardsDetailsItemTextViewContainer = rewardsDetailsItemTextViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderRewardsDetailsItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderRewardsDetailsItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params can be built; attachToRoot stays false so the call
    // returns the new root, not parent.
    View root = inflater.inflate(R.layout.viewholder_rewards_details_item_list, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view holding this layout, including one inflated elsewhere. A found view of the
   * wrong class fails at its assignment with ClassCastException.
   */
  @NonNull
  public static ViewholderRewardsDetailsItemListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.rewardsDetailsItemGamesTextView;
      TextView rewardsDetailsItemGamesTextView = rootView.findViewById(id);
      if (rewardsDetailsItemGamesTextView == null) {
        break missingId;
      }

      id = R.id.rewardsDetailsItemImageView;
      ImageView rewardsDetailsItemImageView = rootView.findViewById(id);
      if (rewardsDetailsItemImageView == null) {
        break missingId;
      }

      id = R.id.rewardsDetailsItemImageViewContainer;
      LinearLayout rewardsDetailsItemImageViewContainer = rootView.findViewById(id);
      if (rewardsDetailsItemImageViewContainer == null) {
        break missingId;
      }

      id = R.id.rewardsDetailsItemOddsTextView;
      TextView rewardsDetailsItemOddsTextView = rootView.findViewById(id);
      if (rewardsDetailsItemOddsTextView == null) {
        break missingId;
      }

      id = R.id.rewardsDetailsItemPointsTextView;
      TextView rewardsDetailsItemPointsTextView = rootView.findViewById(id);
      if (rewardsDetailsItemPointsTextView == null) {
        break missingId;
      }

      id = R.id.rewardsDetailsItemTextViewContainer;
      RelativeLayout rewardsDetailsItemTextViewContainer = rootView.findViewById(id);
      if (rewardsDetailsItemTextViewContainer == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a LinearLayout.
      return new ViewholderRewardsDetailsItemListBinding((LinearLayout) rootView,
          rewardsDetailsItemGamesTextView, rewardsDetailsItemImageView,
          rewardsDetailsItemImageViewContainer, rewardsDetailsItemOddsTextView,
          rewardsDetailsItemPointsTextView, rewardsDetailsItemTextViewContainer);
    }
    // Example: if rewardsDetailsItemOddsTextView is the first view not found, id still holds its
    // ID after the break, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
