/*
 * Binds the add-bank-card layout to typed fields: nineteen children made up of edit texts, labels,
 * an image, a custom spinner, a checkbox and a submit layout, under a RelativeLayout root. inflate
 * builds the tree from R.layout.activity_add_bank_card and passes it to bind. bind looks up every
 * child in a fixed order and constructs the binding only when all are found. getRoot returns the
 * root layout, and each field keeps a direct reference to its view for as long as the binding
 * object lives.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;
import com.obraro.obraro.ui.custom.CustomSpinner;

public final class ActivityAddBankCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText addBankCardAccountNameEditText;

  @NonNull
  public final AppCompatEditText addBankCardBankAddressEditText;

  @NonNull
  public final TextView addBankCardBankAddressTv;

  @NonNull
  public final AppCompatEditText addBankCardBankBranchEditText;

  @NonNull
  public final TextView addBankCardBankBranchlTv;

  @NonNull
  public final TextView addBankCardBankLabelTv;

  @NonNull
  public final AppCompatEditText addBankCardBankNameEditText;

  @NonNull
  public final ImageView addBankCardBankNameIV;

  @NonNull
  public final TextView addBankCardBankNameLabelTv;

  /**
   * Typed as the project's own spinner class. Because findViewById's result is assigned to this
   * type, the view with this ID must be a CustomSpinner or a subclass, or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final CustomSpinner addBankCardBankSpinner;

  @NonNull
  public final AppCompatEditText addBankCardCardNoEditText;

  @NonNull
  public final TextView addBankCardCardNoLabelTv;

  @NonNull
  public final AppCompatEditText addBankCardFirstNameEditText;

  @NonNull
  public final TextView addBankCardHintWithCs;

  @NonNull
  public final AppCompatEditText addBankCardLastNameEditText;

  @NonNull
  public final AppCompatEditText addBankCardRemarkEditText;

  /**
   * Read the checked state from this view; the binding keeps no state of its own.
   */
  @NonNull
  public final CheckBox addBankCardSetDefaultCheckbox;

  @NonNull
  public final LinearLayout addBankCardSubmitButton;

  @NonNull
  public final TextView bankCardNameTextView;

  private ActivityAddBankCardBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText addBankCardAccountNameEditText,
      @NonNull AppCompatEditText addBankCardBankAddressEditText,
      @NonNull TextView addBankCardBankAddressTv,
      @NonNull AppCompatEditText addBankCardBankBranchEditText,
      @NonNull TextView addBankCardBankBranchlTv, @NonNull TextView addBankCardBankLabelTv,
      @NonNull AppCompatEditText addBankCardBankNameEditText,
      @NonNull ImageView addBankCardBankNameIV, @NonNull TextView addBankCardBankNameLabelTv,
      @NonNull CustomSpinner addBankCardBankSpinner,
      @NonNull AppCompatEditText addBankCardCardNoEditText,
      @NonNull TextView addBankCardCardNoLabelTv,
      @NonNull AppCompatEditText addBankCardFirstNameEditText,
      @NonNull TextView addBankCardHintWithCs,
      @NonNull AppCompatEditText addBankCardLastNameEditText,
      @NonNull AppCompatEditText addBankCardRemarkEditText,
      @NonNull CheckBox addBankCardSetDefaultCheckbox,
      @NonNull LinearLayout addBankCardSubmitButton, @NonNull TextView bankCardNameTextView) {
    this.rootView = rootView;
    this.addBankCardAccountNameEditText = addBankCardAccountNameEditText;
    this.addBankCardBankAddressEditText = addBankCardBankAddressEditText;
    this.addBankCardBankAddressTv = addBankCardBankAddressTv;
    this.addBankCardBankBranchEditText = addBankCardBankBranchEditText;
    this.addBankCardBankBranchlTv = addBankCardBankBranchlTv;
    this.addBankCardBankLabelTv = addBankCardBankLabelTv;
    this.addBankCardBankNameEditText = addBankCardBankNameEditText;
    this.addBankCardBankNameIV = addBankCardBankNameIV;
    this.addBankCardBankNameLabelTv = addBankCardBankNameLabelTv;
    this.addBankCardBankSpinner = addBankCardBankSpinner;
    this.addBankCardCardNoEditText = addBankCardCardNoEditText;
    this.addBankCardCardNoLabelTv = addBankCardCardNoLabelTv;
    this.addBankCardFirstNameEditText = addBankCardFirstNameEditText;
    this.addBankCardHintWithCs = addBankCardHintWithCs;
    this.addBankCardLastNameEditText = addBankCardLastNameEditText;
    this.addBankCardRemarkEditText = addBankCardRemarkEditText;
    this.addBankCardSetDefaultCheckbox = addBankCardSetDefaultCheckbox;
    this.addBankCardSubmitButton = addBankCardSubmitButton;
    this.bankCardNameTextView = bankCardNameTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The RelativeLayout that bind received; every other field is a descendant found under it.
    return rootView;
  }

  @NonNull
  public static ActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a container and nothing is attached;
    // the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the attach happens only in the branch below.
    // There a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_bank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBankCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each of the nineteen lookups, so at a break it names the failed
    // one. If addBankCardCardNoEditText and addBankCardRemarkEditText are both missing, id is
    // R.id.addBankCardCardNoEditText when the block exits, and only that name is reported.
    missingId: {
      id = R.id.addBankCardAccountNameEditText;
      // findViewById searches rootView and its descendants, and the result is cast to the declared
      // local type. A view of another class under this ID therefore throws ClassCastException, not
      // the missing-view exception.
      AppCompatEditText addBankCardAccountNameEditText = rootView.findViewById(id);
      if (addBankCardAccountNameEditText == null) {
        break missingId;
      }

      id = R.id.addBankCardBankAddressEditText;
      AppCompatEditText addBankCardBankAddressEditText = rootView.findViewById(id);
      if (addBankCardBankAddressEditText == null) {
        break missingId;
      }

      id = R.id.addBankCardBankAddressTv;
      TextView addBankCardBankAddressTv = rootView.findViewById(id);
      if (addBankCardBankAddressTv == null) {
        break missingId;
      }

      id = R.id.addBankCardBankBranchEditText;
      AppCompatEditText addBankCardBankBranchEditText = rootView.findViewById(id);
      if (addBankCardBankBranchEditText == null) {
        break missingId;
      }

      id = R.id.addBankCardBankBranchlTv;
      TextView addBankCardBankBranchlTv = rootView.findViewById(id);
      if (addBankCardBankBranchlTv == null) {
        break missingId;
      }

      id = R.id.addBankCardBankLabelTv;
      TextView addBankCardBankLabelTv = rootView.findViewById(id);
      if (addBankCardBankLabelTv == null) {
        break missingId;
      }

      id = R.id.addBankCardBankNameEditText;
      AppCompatEditText addBankCardBankNameEditText = rootView.findViewById(id);
      if (addBankCardBankNameEditText == null) {
        break missingId;
      }

      id = R.id.addBankCardBankNameIV;
      ImageView addBankCardBankNameIV = rootView.findViewById(id);
      if (addBankCardBankNameIV == null) {
        break missingId;
      }

      id = R.id.addBankCardBankNameLabelTv;
      TextView addBankCardBankNameLabelTv = rootView.findViewById(id);
      if (addBankCardBankNameLabelTv == null) {
        break missingId;
      }

      id = R.id.addBankCardBankSpinner;
      // The spinner lookup falls in the middle of the order, so any missing view before it is
      // reported before a missing or mistyped spinner.
      CustomSpinner addBankCardBankSpinner = rootView.findViewById(id);
      if (addBankCardBankSpinner == null) {
        break missingId;
      }

      id = R.id.addBankCardCardNoEditText;
      AppCompatEditText addBankCardCardNoEditText = rootView.findViewById(id);
      if (addBankCardCardNoEditText == null) {
        break missingId;
      }

      id = R.id.addBankCardCardNoLabelTv;
      TextView addBankCardCardNoLabelTv = rootView.findViewById(id);
      if (addBankCardCardNoLabelTv == null) {
        break missingId;
      }

      id = R.id.addBankCardFirstNameEditText;
      AppCompatEditText addBankCardFirstNameEditText = rootView.findViewById(id);
      if (addBankCardFirstNameEditText == null) {
        break missingId;
      }

      id = R.id.addBankCardHintWithCs;
      TextView addBankCardHintWithCs = rootView.findViewById(id);
      if (addBankCardHintWithCs == null) {
        break missingId;
      }

      id = R.id.addBankCardLastNameEditText;
      AppCompatEditText addBankCardLastNameEditText = rootView.findViewById(id);
      if (addBankCardLastNameEditText == null) {
        break missingId;
      }

      id = R.id.addBankCardRemarkEditText;
      AppCompatEditText addBankCardRemarkEditText = rootView.findViewById(id);
      if (addBankCardRemarkEditText == null) {
        break missingId;
      }

      id = R.id.addBankCardSetDefaultCheckbox;
      CheckBox addBankCardSetDefaultCheckbox = rootView.findViewById(id);
      if (addBankCardSetDefaultCheckbox == null) {
        break missingId;
      }

      id = R.id.addBankCardSubmitButton;
      LinearLayout addBankCardSubmitButton = rootView.findViewById(id);
      if (addBankCardSubmitButton == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all nineteen children were found.
      id = R.id.bankCardNameTextView;
      TextView bankCardNameTextView = rootView.findViewById(id);
      if (bankCardNameTextView == null) {
        break missingId;
      }

      // The root cast happens only here, after every lookup, so a root that is not a
      // RelativeLayout raises ClassCastException only once all children exist.
      return new ActivityAddBankCardBinding((RelativeLayout) rootView,
          addBankCardAccountNameEditText, addBankCardBankAddressEditText,
          addBankCardBankAddressTv, addBankCardBankBranchEditText, addBankCardBankBranchlTv,
          addBankCardBankLabelTv, addBankCardBankNameEditText, addBankCardBankNameIV,
          addBankCardBankNameLabelTv, addBankCardBankSpinner, addBankCardCardNoEditText,
          addBankCardCardNoLabelTv, addBankCardFirstNameEditText, addBankCardHintWithCs,
          addBankCardLastNameEditText, addBankCardRemarkEditText, addBankCardSetDefaultCheckbox,
          addBankCardSubmitButton, bankCardNameTextView);
    }
    // getResourceName turns the int ID into its package:type/entry name, for example ending in
    // id/addBankCardBankSpinner if the spinner was missing, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
