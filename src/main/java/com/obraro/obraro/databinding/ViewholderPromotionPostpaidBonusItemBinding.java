/*
 * Gives typed access to the views of the viewholder_promotion_postpaid_bonus_item layout, so
 * callers use final fields instead of repeated lookups. Both inflate overloads inflate the layout
 * and pass its root to bind. bind can also be called directly on a view inflated elsewhere. It
 * finds all thirteen child views by ID and hands them to the private constructor. An object is
 * built only when every view was found, so no field of a returned binding is ever null.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class ViewholderPromotionPostpaidBonusItemBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed through getRoot, which returns it typed as
   * ConstraintLayout rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView promotionPostpaidBonusItemBonus;

  /**
   * A LinearLayout container, not a text view; its label is the separate
   * promotionPostpaidBonusItemCancelBtnText field, so click handling and text changes go to two
   * different fields.
   */
  @NonNull
  public final LinearLayout promotionPostpaidBonusItemCancelBtn;

  @NonNull
  public final TextView promotionPostpaidBonusItemCancelBtnText;

  @NonNull
  public final TextView promotionPostpaidBonusItemDesc;

  /**
   * Text shown inside the promotionPostpaidBonusItemMoreDetailsBtn container.
   */
  @NonNull
  public final TextView promotionPostpaidBonusItemMOreDetailsBtnText;

  @NonNull
  public final LinearLayout promotionPostpaidBonusItemMoreDetailsBtn;

  @NonNull
  public final ProgressBar promotionPostpaidBonusItemProgressBar;

  @NonNull
  public final RelativeLayout promotionPostpaidBonusItemProgressBarContainer;

  @NonNull
  public final TextView promotionPostpaidBonusItemProgressBarText;

  @NonNull
  public final TextView promotionPostpaidBonusItemTextExpireDate;

  @NonNull
  public final TextView promotionPostpaidBonusItemTextLastUpdate;

  @NonNull
  public final TextView promotionPostpaidBonusItemTextValidBet;

  @NonNull
  public final TextView promotionPostpaidBonusItemTitle;

  /**
   * Private, so bind is the only way to get an instance; it stores each argument as given and
   * checks nothing itself, relying on bind having rejected every null.
   */
  private ViewholderPromotionPostpaidBonusItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView promotionPostpaidBonusItemBonus,
      @NonNull LinearLayout promotionPostpaidBonusItemCancelBtn,
      @NonNull TextView promotionPostpaidBonusItemCancelBtnText,
      @NonNull TextView promotionPostpaidBonusItemDesc,
      @NonNull TextView promotionPostpaidBonusItemMOreDetailsBtnText,
      @NonNull LinearLayout promotionPostpaidBonusItemMoreDetailsBtn,
      @NonNull ProgressBar promotionPostpaidBonusItemProgressBar,
      @NonNull RelativeLayout promotionPostpaidBonusItemProgressBarContainer,
      @NonNull TextView promotionPostpaidBonusItemProgressBarText,
      @NonNull TextView promotionPostpaidBonusItemTextExpireDate,
      @NonNull TextView promotionPostpaidBonusItemTextLastUpdate,
      @NonNull TextView promotionPostpaidBonusItemTextValidBet,
      @NonNull TextView promotionPostpaidBonusItemTitle) {
    this.rootView = rootView;
    this.promotionPostpaidBonusItemBonus = promotionPostpaidBonusItemBonus;
    this.promotionPostpaidBonusItemCancelBtn = promotionPostpaidBonusItemCancelBtn;
    this.promotionPostpaidBonusItemCancelBtnText = promotionPostpaidBonusItemCancelBtnText;
    this.promotionPostpaidBonusItemDesc = promotionPostpaidBonusItemDesc;
    this.promotionPostpaidBonusItemMOreDetailsBtnText = promotionPostpaidBonusItemMOreDetailsBtnText;
    this.promotionPostpaidBonusItemMoreDetailsBtn = promotionPostpaidBonusItemMoreDetailsBtn;
    this.promotionPostpaidBonusItemProgressBar = promotionPostpaidBonusItemProgressBar;
    this.promotionPostpaidBonusItemProgressBarContainer = promotionPostpaidBonusItemProgressBarContainer;
    this.promotionPostpaidBonusItemProgressBarText = promotionPostpaidBonusItemProgressBarText;
    this.promotionPostpaidBonusItemTextExpireDate = promotionPostpaidBonusItemTextExpireDate;
    this.promotionPostpaidBonusItemTextLastUpdate = promotionPostpaidBonusItemTextLastUpdate;
    this.promotionPostpaidBonusItemTextValidBet = promotionPostpaidBonusItemTextValidBet;
    this.promotionPostpaidBonusItemTitle = promotionPostpaidBonusItemTitle;
  }

  /**
   * Returns the very object passed to bind, narrowed to ConstraintLayout by the cast in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot build layout params for the root, so the root's layout
   * width and height attributes are not applied until something adds it to a parent with its own
   * params.
   */
  @NonNull
  public static ViewholderPromotionPostpaidBonusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderPromotionPostpaidBonusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because with true LayoutInflater
    // would return parent instead of the new root that bind needs; passing parent still turns the
    // root's layout attributes into layout params.
    View root = inflater.inflate(R.layout.viewholder_promotion_postpaid_bonus_item, parent, false);
    // Attaching happens only after inflation, and parent must be non-null here or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout. Each ID is searched with findViewById, which
   * checks rootView itself and then its descendants. A view that has the right ID but a different
   * class fails at its assignment with ClassCastException, not with the missing-view error.
   */
  @NonNull
  public static ViewholderPromotionPostpaidBonusItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Lookup order decides only which absent view is reported: with both Desc and Title absent,
      // the break happens at Desc, and the message names Desc.
      id = R.id.promotionPostpaidBonusItemBonus;
      TextView promotionPostpaidBonusItemBonus = rootView.findViewById(id);
      if (promotionPostpaidBonusItemBonus == null) {
        break missingId;
      }

      id = R.id.promotionPostpaidBonusItemCancelBtn;
      LinearLayout promotionPostpaidBonusItemCancelBtn = rootView.findViewById(id);
      if (promotionPostpaidBonusItemCancelBtn == null) {
        break missingId;
      }

      id = R.id.promotionPostpaidBonusItemCancelBtnText;
      TextView promotionPostpaidBonusItemCancelBtnText = rootView.findViewById(id);
      if (promotionPostpaidBonusItemCancelBtnText == null) {
        break missingId;
      }

      id = R.id.promotionPostpaidBonusItemDesc;
      TextView promotionPostpaidBonusItemDesc = rootView.findViewById(id);
      if (promotionPostpaidBonusItemDesc == null) {
        break missingId;
      }

      id = R.id.promotionPostpaidBonusItemMOreDetailsBtnText;
      TextView promotionPostpaidBonusItemMOreDetailsBtnText = rootView.findViewById(id);
      if (promotionPostpaidBonusItemMOreDetailsBtnText == null) {
        break missingId;
      }

      id = R.id.promotionPostpaidBonusItemMoreDetailsBtn;
      LinearLayout promotionPostpaidBonusItemMoreDetailsBtn = rootView.findViewById(id);
      if (promotionPostpaidBonusItemMoreDetailsBtn == null) {
        break missingId;
      }

      id = R.id.promotionPostpaidBonusItemProgressBar;
      ProgressBar promotionPostpaidBonusItemProgressBar = rootView.findViewById(id);
      if (promotionPostpaidBonusItemProgressBar == null) {
        break missingId;
      }

      id = R.id.promotionPostpaidBonusItemProgressBarContainer;
      RelativeLayout promotionPostpaidBonusItemProgressBarContainer = rootView.findViewById(id);
      if (promotionPostpaidBonusItemProgressBarContainer == null) {
        break missingId;
      }

      id = R.id.promotionPostpaidBonusItemProgressBarText;
      TextView promotionPostpaidBonusItemProgressBarText = rootView.findViewById(id);
      if (promotionPostpaidBonusItemProgressBarText == null) {
        break missingId;
      }

      id = R.id.promotionPostpaidBonusItemTextExpireDate;
      TextView promotionPostpaidBonusItemTextExpireDate = rootView.findViewById(id);
      if (promotionPostpaidBonusItemTextExpireDate == null) {
        break missingId;
      }

      id = R.id.promotionPostpaidBonusItemTextLastUpdate;
      TextView promotionPostpaidBonusItemTextLastUpdate = rootView.findViewById(id);
      if (promotionPostpaidBonusItemTextLastUpdate == null) {
        break missingId;
      }

      id = R.id.promotionPostpaidBonusItemTextValidBet;
      TextView promotionPostpaidBonusItemTextValidBet = rootView.findViewById(id);
      if (promotionPostpaidBonusItemTextValidBet == null) {
        break missingId;
      }

      id = R.id.promotionPostpaidBonusItemTitle;
      TextView promotionPostpaidBonusItemTitle = rootView.findViewById(id);
      if (promotionPostpaidBonusItemTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other type throws
      // ClassCastException here, after all lookups succeeded.
      return new ViewholderPromotionPostpaidBonusItemBinding((ConstraintLayout) rootView,
          promotionPostpaidBonusItemBonus, promotionPostpaidBonusItemCancelBtn,
          promotionPostpaidBonusItemCancelBtnText, promotionPostpaidBonusItemDesc,
          promotionPostpaidBonusItemMOreDetailsBtnText, promotionPostpaidBonusItemMoreDetailsBtn,
          promotionPostpaidBonusItemProgressBar, promotionPostpaidBonusItemProgressBarContainer,
          promotionPostpaidBonusItemProgressBarText, promotionPostpaidBonusItemTextExpireDate,
          promotionPostpaidBonusItemTextLastUpdate, promotionPostpaidBonusItemTextValidBet,
          promotionPostpaidBonusItemTitle);
    }
    // getResourceName turns the int ID back into package:type/entry text, for example ending in
    // id/promotionPostpaidBonusItemTitle when the title was the first view absent. It throws
    // Resources.NotFoundException for an ID these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a view fails at bind time, so code using the fields never meets a null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
