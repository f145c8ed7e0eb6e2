/*
 * Binds a withdraw-method row under an androidx ConstraintLayout root: an image, plus title,
 * range, time-required and best-choice TextViews. inflate turns
 * R.layout.viewholder_withdraw_method_list into a view tree and passes it to bind. bind resolves
 * the five children in a fixed order and either constructs the binding or throws on the first
 * missing id. Callers then fill the views through the public final fields.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class ViewholderWithdrawMethodListBinding implements ViewBinding {
  /**
   * Typed as androidx ConstraintLayout, unlike the framework layouts used as roots in the other
   * bindings. getRoot returns that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its lookup comes first, so it is checked before every other view in bind.
   */
  @NonNull
  public final TextView withdrawBestChoice;

  @NonNull
  public final ImageView withdrawMethodImageView;

  @NonNull
  public final TextView withdrawMethodRange;

  @NonNull
  public final TextView withdrawMethodTimeRequired;

  @NonNull
  public final TextView withdrawMethodTitle;

  private ViewholderWithdrawMethodListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView withdrawBestChoice, @NonNull ImageView withdrawMethodImageView,
      @NonNull TextView withdrawMethodRange, @NonNull TextView withdrawMethodTimeRequired,
      @NonNull TextView withdrawMethodTitle) {
    this.rootView = rootView;
    this.withdrawBestChoice = withdrawBestChoice;
    this.withdrawMethodImageView = withdrawMethodImageView;
    this.withdrawMethodRange = withdrawMethodRange;
    this.withdrawMethodTimeRequired = withdrawMethodTimeRequired;
    this.withdrawMethodTitle = withdrawMethodTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderWithdrawMethodListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the row is returned detached, without parent-generated layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderWithdrawMethodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, and attachment happens only through addView below
    // when attachToParent is true. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_withdraw_method_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderWithdrawMethodListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Lookups follow this order. If withdrawMethodRange and withdrawMethodTitle are both
      // missing, the message names withdrawMethodRange, because the block exits at the first null.
      id = R.id.withdrawBestChoice;
      TextView withdrawBestChoice = rootView.findViewById(id);
      if (withdrawBestChoice == null) {
        break missingId;
      }

      id = R.id.withdrawMethodImageView;
      ImageView withdrawMethodImageView = rootView.findViewById(id);
      if (withdrawMethodImageView == null) {
        break missingId;
      }

      id = R.id.withdrawMethodRange;
      TextView withdrawMethodRange = rootView.findViewById(id);
      if (withdrawMethodRange == null) {
        break missingId;
      }

      id = R.id.withdrawMethodTimeRequired;
      TextView withdrawMethodTimeRequired = rootView.findViewById(id);
      if (withdrawMethodTimeRequired == null) {
        break missingId;
      }

      id = R.id.withdrawMethodTitle;
      TextView withdrawMethodTitle = rootView.findViewById(id);
      if (withdrawMethodTitle == null) {
        break missingId;
      }

      // Reached only when all five views were found. The cast requires a ConstraintLayout root;
      // any other root throws ClassCastException here.
      return new ViewholderWithdrawMethodListBinding((ConstraintLayout) rootView,
          withdrawBestChoice, withdrawMethodImageView, withdrawMethodRange,
          withdrawMethodTimeRequired, withdrawMethodTitle);
    }
    // id holds the id whose lookup returned null. getResourceName turns it into a package:id/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
