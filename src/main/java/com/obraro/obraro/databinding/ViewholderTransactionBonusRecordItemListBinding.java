/*
 * Binds a bonus transaction row: a LinearLayout root containing two LinearLayouts, one ImageView
 * and twelve TextViews. inflate builds the tree and defers to bind, which resolves the fifteen
 * children in one fixed order, stops at the first absent one and reports its resource name in a
 * NullPointerException. Only the root is typed without a lookup; every other field comes from an
 * id search under it. All fields are final once the private constructor has run.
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

public final class ViewholderTransactionBonusRecordItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView betNoText;

  /**
   * Declared as a LinearLayout, so the cast in bind throws ClassCastException if the layout gives
   * this id to another view type.
   */
  @NonNull
  public final LinearLayout canWithdrawBtn;

  @NonNull
  public final TextView canWithdrawText;

  @NonNull
  public final TextView depositTxt;

  @NonNull
  public final TextView transactionAmount;

  @NonNull
  public final TextView transactionDate;

  @NonNull
  public final TextView transactionFrom;

  @NonNull
  public final TextView transactionID;

  @NonNull
  public final TextView transactionPromoNameTv;

  @NonNull
  public final TextView transactionPromoNamelbl;

  /**
   * Found by id like the other children, unlike the container fields in the other row bindings
   * that reuse the root.
   */
  @NonNull
  public final LinearLayout transactionTypeContainer;

  @NonNull
  public final ImageView transactionTypeIcon;

  @NonNull
  public final TextView transactionTypeText;

  @NonNull
  public final TextView transactionTypeTv;

  @NonNull
  public final TextView transactionTypelbl;

  private ViewholderTransactionBonusRecordItemListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView betNoText, @NonNull LinearLayout canWithdrawBtn,
      @NonNull TextView canWithdrawText, @NonNull TextView depositTxt,
      @NonNull TextView transactionAmount, @NonNull TextView transactionDate,
      @NonNull TextView transactionFrom, @NonNull TextView transactionID,
      @NonNull TextView transactionPromoNameTv, @NonNull TextView transactionPromoNamelbl,
      @NonNull LinearLayout transactionTypeContainer, @NonNull ImageView transactionTypeIcon,
      @NonNull TextView transactionTypeText, @NonNull TextView transactionTypeTv,
      @NonNull TextView transactionTypelbl) {
    this.rootView = rootView;
    this.betNoText = betNoText;
    this.canWithdrawBtn = canWithdrawBtn;
    this.canWithdrawText = canWithdrawText;
    this.depositTxt = depositTxt;
    this.transactionAmount = transactionAmount;
    this.transactionDate = transactionDate;
    this.transactionFrom = transactionFrom;
    this.transactionID = transactionID;
    this.transactionPromoNameTv = transactionPromoNameTv;
    this.transactionPromoNamelbl = transactionPromoNamelbl;
    this.transactionTypeContainer = transactionTypeContainer;
    this.transactionTypeIcon = transactionTypeIcon;
    this.transactionTypeText = transactionTypeText;
    this.transactionTypeTv = transactionTypeTv;
    this.transactionTypelbl = transactionTypelbl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderTransactionBonusRecordItemListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the XML root are not resolved, and the caller
    // must add the row to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderTransactionBonusRecordItemListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the result is the row and not the parent. With
    // attachToParent true, parent must be non-null, because addView is called on it next.
    View root = inflater.inflate(R.layout.viewholder_transaction_bonus_record_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderTransactionBonusRecordItemListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in field-declaration order, and id keeps the last one tried. If both
    // bet_no_text and transactionID are missing, the break happens at the first check, so the
    // message names bet_no_text.
    missingId: {
      // The XML id uses underscores while the field is camelCase, so renaming the id in the layout
      // changes the R constant used here, not the field name.
      id = R.id.bet_no_text;
      TextView betNoText = (TextView) rootView.findViewById(id);
      if (betNoText == null) {
        break missingId;
      }

      id = R.id.canWithdrawBtn;
      LinearLayout canWithdrawBtn = (LinearLayout) rootView.findViewById(id);
      if (canWithdrawBtn == null) {
        break missingId;
      }

      id = R.id.canWithdrawText;
      TextView canWithdrawText = (TextView) rootView.findViewById(id);
      if (canWithdrawText == null) {
        break missingId;
      }

      // The same underscore-to-camelCase mapping applies here: the deposit_txt id backs the
      // depositTxt field.
      id = R.id.deposit_txt;
      TextView depositTxt = (TextView) rootView.findViewById(id);
      if (depositTxt == null) {
        break missingId;
      }

      id = R.id.transactionAmount;
      TextView transactionAmount = (TextView) rootView.findViewById(id);
      if (transactionAmount == null) {
        break missingId;
      }

      id = R.id.transactionDate;
      TextView transactionDate = (TextView) rootView.findViewById(id);
      if (transactionDate == null) {
        break missingId;
      }

      id = R.id.transactionFrom;
      TextView transactionFrom = (TextView) rootView.findViewById(id);
      if (transactionFrom == null) {
        break missingId;
      }

      id = R.id.transactionID;
      TextView transactionID = (TextView) rootView.findViewById(id);
      if (transactionID == null) {
        break missingId;
      }

      id = R.id.transactionPromoNameTv;
      TextView transactionPromoNameTv = (TextView) rootView.findViewById(id);
      if (transactionPromoNameTv == null) {
        break missingId;
      }

      id = R.id.transactionPromoNamelbl;
      TextView transactionPromoNamelbl = (TextView) rootView.findViewById(id);
      if (transactionPromoNamelbl == null) {
        break missingId;
      }

      id = R.id.transactionTypeContainer;
      LinearLayout transactionTypeContainer = (LinearLayout) rootView.findViewById(id);
      if (transactionTypeContainer == null) {
        break missingId;
      }

      id = R.id.transactionTypeIcon;
      ImageView transactionTypeIcon = (ImageView) rootView.findViewById(id);
      if (transactionTypeIcon == null) {
        break missingId;
      }

      id = R.id.transactionTypeText;
      TextView transactionTypeText = (TextView) rootView.findViewById(id);
      if (transactionTypeText == null) {
        break missingId;
      }

      id = R.id.transactionTypeTv;
      TextView transactionTypeTv = (TextView) rootView.findViewById(id);
      if (transactionTypeTv == null) {
        break missingId;
      }

      id = R.id.transactionTypelbl;
      TextView transactionTypelbl = (TextView) rootView.findViewById(id);
      if (transactionTypelbl == null) {
        break missingId;
      }

      // The root is cast only after all fifteen lookups succeed, so a wrong root type shows up
      // here as a ClassCastException, never as the missing-id error.
      return new ViewholderTransactionBonusRecordItemListBinding((LinearLayout) rootView, betNoText,
          canWithdrawBtn, canWithdrawText, depositTxt, transactionAmount, transactionDate,
          transactionFrom, transactionID, transactionPromoNameTv, transactionPromoNamelbl,
          transactionTypeContainer, transactionTypeIcon, transactionTypeText, transactionTypeTv,
          transactionTypelbl);
    }
    // getResourceName maps the int id to its package:type/entry form. A missing transactionTypelbl
    // therefore yields a message ending in id/transactionTypelbl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
