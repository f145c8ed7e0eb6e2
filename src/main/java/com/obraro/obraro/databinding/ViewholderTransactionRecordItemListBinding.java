/*
 * Binds a transaction record row: a LinearLayout root holding two LinearLayouts, one ImageView and
 * nine TextViews. inflate creates the tree and calls bind, which performs twelve id lookups in
 * declaration order, stops at the first missing view and throws with that view's resource name.
 * After construction every field is final, and getRoot returns the LinearLayout root.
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

public final class ViewholderTransactionRecordItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView betNoText;

  /**
   * Typed as a LinearLayout. If the layout assigns this id to a different view class, the cast in
   * bind throws ClassCastException rather than the missing-view error.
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
  public final TextView transactionDno;

  @NonNull
  public final TextView transactionRequestAmount;

  @NonNull
  public final TextView transactionType;

  @NonNull
  public final LinearLayout transactionTypeContainer;

  @NonNull
  public final ImageView transactionTypeIcon;

  @NonNull
  public final TextView transactionTypeText;

  private ViewholderTransactionRecordItemListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView betNoText, @NonNull LinearLayout canWithdrawBtn,
      @NonNull TextView canWithdrawText, @NonNull TextView depositTxt,
      @NonNull TextView transactionAmount, @NonNull TextView transactionDate,
      @NonNull TextView transactionDno, @NonNull TextView transactionRequestAmount,
      @NonNull TextView transactionType, @NonNull LinearLayout transactionTypeContainer,
      @NonNull ImageView transactionTypeIcon, @NonNull TextView transactionTypeText) {
    this.rootView = rootView;
    this.betNoText = betNoText;
    this.canWithdrawBtn = canWithdrawBtn;
    this.canWithdrawText = canWithdrawText;
    this.depositTxt = depositTxt;
    this.transactionAmount = transactionAmount;
    this.transactionDate = transactionDate;
    this.transactionDno = transactionDno;
    this.transactionRequestAmount = transactionRequestAmount;
    this.transactionType = transactionType;
    this.transactionTypeContainer = transactionTypeContainer;
    this.transactionTypeIcon = transactionTypeIcon;
    this.transactionTypeText = transactionTypeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderTransactionRecordItemListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so root layout_ attributes from XML are not applied, and the row is
    // returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderTransactionRecordItemListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false returns the row itself with parent-derived
    // layout parameters. Attaching is a separate step that requires parent to be non-null.
    View root = inflater.inflate(R.layout.viewholder_transaction_record_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderTransactionRecordItemListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before looking it up, so on break id identifies the first absent
    // view. For example, if only transactionDno is missing, the six earlier lookups pass and id
    // stops at transactionDno.
    missingId: {
      // The XML id bet_no_text maps to the field betNoText, and deposit_txt maps to depositTxt.
      // Layout renames change these R constants.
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

      id = R.id.transactionDno;
      TextView transactionDno = (TextView) rootView.findViewById(id);
      if (transactionDno == null) {
        break missingId;
      }

      id = R.id.transactionRequestAmount;
      TextView transactionRequestAmount = (TextView) rootView.findViewById(id);
      if (transactionRequestAmount == null) {
        break missingId;
      }

      id = R.id.transactionType;
      TextView transactionType = (TextView) rootView.findViewById(id);
      if (transactionType == null) {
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

      // Reached only if all twelve lookups return non-null. The root cast here is the last check,
      // so a wrong root type shows up as a ClassCastException.
      return new ViewholderTransactionRecordItemListBinding((LinearLayout) rootView, betNoText,
          canWithdrawBtn, canWithdrawText, depositTxt, transactionAmount, transactionDate,
          transactionDno, transactionRequestAmount, transactionType, transactionTypeContainer,
          transactionTypeIcon, transactionTypeText);
    }
    // getResourceName gives the id's package:type/entry name, so the message ends with something
    // like id/transactionTypeText when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
