/*
 * Maps the fragment_withdrawal layout onto typed references to its root RelativeLayout and 28
 * child views. These include text views, two AppCompatEditText inputs, a RecyclerView, a
 * NestedScrollView, a ConstraintLayout and a Toolbar. inflate expands the layout and passes the
 * root to bind, which looks every view up by ID in alphabetical order of the IDs. bind throws a
 * NullPointerException naming the first view it cannot find, and otherwise builds the object
 * through the private constructor. A returned binding therefore never has a null field, and it
 * adds no listeners, adapters or text of its own.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

/**
 * Holds references only; state such as text, visibility or adapters lives in the views themselves,
 * and nothing in this class sets it.
 */
public final class FragmentWithdrawalBinding implements ViewBinding {
  /**
   * The view bind received, cast to RelativeLayout; getRoot exposes it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView withdrawAddBankCard;

  /**
   * Typed as AppCompatEditText, so the layout element with this ID must be that class or a
   * subclass; a plain EditText there fails the cast in bind.
   */
  @NonNull
  public final AppCompatEditText withdrawAmountEditText;

  @NonNull
  public final ImageButton withdrawBackButton;

  /**
   * The binding supplies the RecyclerView only: no adapter or layout manager is set here, so it
   * shows nothing until the caller attaches them.
   */
  @NonNull
  public final RecyclerView withdrawBankCardRV;

  @NonNull
  public final TextView withdrawBankLabel;

  @NonNull
  public final TextView withdrawCsButton;

  @NonNull
  public final TextView withdrawHomePage;

  @NonNull
  public final TextView withdrawMainBalance;

  @NonNull
  public final ImageView withdrawMethodIcon;

  /**
   * bind casts to ConstraintLayout, so this ID must stay on a ConstraintLayout, or a subclass of
   * it, in the layout.
   */
  @NonNull
  public final ConstraintLayout withdrawOnProcessingContainer;

  @NonNull
  public final LinearLayout withdrawPasswordContainer;

  @NonNull
  public final TextView withdrawProcessingAmount;

  @NonNull
  public final ImageView withdrawProcessingImage;

  @NonNull
  public final TextView withdrawProcessingMessageRow1;

  @NonNull
  public final TextView withdrawProcessingMessageRow2;

  @NonNull
  public final ImageView withdrawRefreshBalanceButton;

  @NonNull
  public final LinearLayout withdrawSelectBankCardContainer;

  @NonNull
  public final TextView withdrawSubmitButton;

  @NonNull
  public final LinearLayout withdrawSubmitContainer;

  @NonNull
  public final TextView withdrawTitle;

  @NonNull
  public final Toolbar withdrawToolBar;

  @NonNull
  public final TextView withdrawViewTransaction;

  @NonNull
  public final AppCompatEditText withdrawWdPasswordEditText;

  @NonNull
  public final TextView withdrawalAmountError;

  /**
   * A descendant of the root, never the root itself, because bind casts the root to RelativeLayout
   * and a NestedScrollView is not one.
   */
  @NonNull
  public final NestedScrollView withdrawalContainer;

  @NonNull
  public final TextView withdrawalHintTextView;

  @NonNull
  public final TextView withdrawalLimitTextView;

  @NonNull
  public final TextView withdrawalRegisterEWallet;

  /**
   * Parameters follow the same alphabetical ID order as the lookups in bind, and the call there
   * must pass them in exactly this order.
   */
  private FragmentWithdrawalBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView withdrawAddBankCard, @NonNull AppCompatEditText withdrawAmountEditText,
      @NonNull ImageButton withdrawBackButton, @NonNull RecyclerView withdrawBankCardRV,
      @NonNull TextView withdrawBankLabel, @NonNull TextView withdrawCsButton,
      @NonNull TextView withdrawHomePage, @NonNull TextView withdrawMainBalance,
      @NonNull ImageView withdrawMethodIcon,
      @NonNull ConstraintLayout withdrawOnProcessingContainer,
      @NonNull LinearLayout withdrawPasswordContainer,
      @NonNull TextView withdrawProcessingAmount,
      @NonNull ImageView withdrawProcessingImage,
      @NonNull TextView withdrawProcessingMessageRow1,
      @NonNull TextView withdrawProcessingMessageRow2,
      @NonNull ImageView withdrawRefreshBalanceButton,
      @NonNull LinearLayout withdrawSelectBankCardContainer,
      @NonNull TextView withdrawSubmitButton, @NonNull LinearLayout withdrawSubmitContainer,
      @NonNull TextView withdrawTitle, @NonNull Toolbar withdrawToolBar,
      @NonNull TextView withdrawViewTransaction,
      @NonNull AppCompatEditText withdrawWdPasswordEditText,
      @NonNull TextView withdrawalAmountError, @NonNull NestedScrollView withdrawalContainer,
      @NonNull TextView withdrawalHintTextView, @NonNull TextView withdrawalLimitTextView,
      @NonNull TextView withdrawalRegisterEWallet) {
    // Stores references without checks; bind guarantees none is null.
    this.rootView = rootView;
    this.withdrawAddBankCard = withdrawAddBankCard;
    this.withdrawAmountEditText = withdrawAmountEditText;
    this.withdrawBackButton = withdrawBackButton;
    this.withdrawBankCardRV = withdrawBankCardRV;
    this.withdrawBankLabel = withdrawBankLabel;
    this.withdrawCsButton = withdrawCsButton;
    this.withdrawHomePage = withdrawHomePage;
    this.withdrawMainBalance = withdrawMainBalance;
    this.withdrawMethodIcon = withdrawMethodIcon;
    this.withdrawOnProcessingContainer = withdrawOnProcessingContainer;
    this.withdrawPasswordContainer = withdrawPasswordContainer;
    this.withdrawProcessingAmount = withdrawProcessingAmount;
    this.withdrawProcessingImage = withdrawProcessingImage;
    this.withdrawProcessingMessageRow1 = withdrawProcessingMessageRow1;
    this.withdrawProcessingMessageRow2 = withdrawProcessingMessageRow2;
    this.withdrawRefreshBalanceButton = withdrawRefreshBalanceButton;
    this.withdrawSelectBankCardContainer = withdrawSelectBankCardContainer;
    this.withdrawSubmitButton = withdrawSubmitButton;
    this.withdrawSubmitContainer = withdrawSubmitContainer;
    this.withdrawTitle = withdrawTitle;
    this.withdrawToolBar = withdrawToolBar;
    this.withdrawViewTransaction = withdrawViewTransaction;
    this.withdrawWdPasswordEditText = withdrawWdPasswordEditText;
    this.withdrawalAmountError = withdrawalAmountError;
    this.withdrawalContainer = withdrawalContainer;
    this.withdrawalHintTextView = withdrawalHintTextView;
    this.withdrawalLimitTextView = withdrawalLimitTextView;
    this.withdrawalRegisterEWallet = withdrawalRegisterEWallet;
  }

  /**
   * Returns the RelativeLayout type rather than View, so callers can use RelativeLayout methods
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root stays detached and its layout attributes are not turned into layout
   * params.
   */
  @NonNull
  public static FragmentWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since parent.addView is called on it.
   */
  @NonNull
  public static FragmentWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params of the parent's
    // type from the root's XML attributes without attaching. Adding by hand afterwards keeps root,
    // not parent, as the view handed to bind.
    View root = inflater.inflate(R.layout.fragment_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the same lookups whether or not the root was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawalBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so the code after the labeled block knows which ID failed.
    int id;
    // A break from any null check skips the constructor call and lands on the throw after this
    // block.
    missingId: {
      // Lookups run in alphabetical ID order. If withdrawTitle and withdrawalContainer were both
      // absent, the break at withdrawTitle happens first, so only it is named in the error.
      id = R.id.withdrawAddBankCard;
      TextView withdrawAddBankCard = (TextView) rootView.findViewById(id);
      if (withdrawAddBankCard == null) {
        break missingId;
      }

      id = R.id.withdrawAmountEditText;
      AppCompatEditText withdrawAmountEditText = (AppCompatEditText) rootView.findViewById(id);
      if (withdrawAmountEditText == null) {
        break missingId;
      }

      id = R.id.withdrawBackButton;
      ImageButton withdrawBackButton = (ImageButton) rootView.findViewById(id);
      if (withdrawBackButton == null) {
        break missingId;
      }

      id = R.id.withdrawBankCardRV;
      // findViewById searches the whole subtree under rootView, not just its direct children.
      RecyclerView withdrawBankCardRV = (RecyclerView) rootView.findViewById(id);
      if (withdrawBankCardRV == null) {
        break missingId;
      }

      id = R.id.withdrawBankLabel;
      TextView withdrawBankLabel = (TextView) rootView.findViewById(id);
      if (withdrawBankLabel == null) {
        break missingId;
      }

      id = R.id.withdrawCsButton;
      TextView withdrawCsButton = (TextView) rootView.findViewById(id);
      if (withdrawCsButton == null) {
        break missingId;
      }

      id = R.id.withdrawHomePage;
      TextView withdrawHomePage = (TextView) rootView.findViewById(id);
      if (withdrawHomePage == null) {
        break missingId;
      }

      id = R.id.withdrawMainBalance;
      TextView withdrawMainBalance = (TextView) rootView.findViewById(id);
      if (withdrawMainBalance == null) {
        break missingId;
      }

      id = R.id.withdrawMethodIcon;
      ImageView withdrawMethodIcon = (ImageView) rootView.findViewById(id);
      if (withdrawMethodIcon == null) {
        break missingId;
      }

      id = R.id.withdrawOnProcessingContainer;
      ConstraintLayout withdrawOnProcessingContainer = (ConstraintLayout) rootView.findViewById(id);
      if (withdrawOnProcessingContainer == null) {
        break missingId;
      }

      id = R.id.withdrawPasswordContainer;
      LinearLayout withdrawPasswordContainer = (LinearLayout) rootView.findViewById(id);
      if (withdrawPasswordContainer == null) {
        break missingId;
      }

      id = R.id.withdrawProcessingAmount;
      TextView withdrawProcessingAmount = (TextView) rootView.findViewById(id);
      if (withdrawProcessingAmount == null) {
        break missingId;
      }

      id = R.id.withdrawProcessingImage;
      ImageView withdrawProcessingImage = (ImageView) rootView.findViewById(id);
      if (withdrawProcessingImage == null) {
        break missingId;
      }

      id = R.id.withdrawProcessingMessageRow1;
      TextView withdrawProcessingMessageRow1 = (TextView) rootView.findViewById(id);
      if (withdrawProcessingMessageRow1 == null) {
        break missingId;
      }

      id = R.id.withdrawProcessingMessageRow2;
      TextView withdrawProcessingMessageRow2 = (TextView) rootView.findViewById(id);
      if (withdrawProcessingMessageRow2 == null) {
        break missingId;
      }

      id = R.id.withdrawRefreshBalanceButton;
      ImageView withdrawRefreshBalanceButton = (ImageView) rootView.findViewById(id);
      if (withdrawRefreshBalanceButton == null) {
        break missingId;
      }

      id = R.id.withdrawSelectBankCardContainer;
      LinearLayout withdrawSelectBankCardContainer = (LinearLayout) rootView.findViewById(id);
      if (withdrawSelectBankCardContainer == null) {
        break missingId;
      }

      id = R.id.withdrawSubmitButton;
      TextView withdrawSubmitButton = (TextView) rootView.findViewById(id);
      if (withdrawSubmitButton == null) {
        break missingId;
      }

      id = R.id.withdrawSubmitContainer;
      LinearLayout withdrawSubmitContainer = (LinearLayout) rootView.findViewById(id);
      if (withdrawSubmitContainer == null) {
        break missingId;
      }

      id = R.id.withdrawTitle;
      TextView withdrawTitle = (TextView) rootView.findViewById(id);
      if (withdrawTitle == null) {
        break missingId;
      }

      id = R.id.withdrawToolBar;
      // Same ID name as the toolbar in the fragment_withdraw_verify_pan_id layout; each binding
      // looks it up only inside its own root.
      Toolbar withdrawToolBar = (Toolbar) rootView.findViewById(id);
      if (withdrawToolBar == null) {
        break missingId;
      }

      id = R.id.withdrawViewTransaction;
      TextView withdrawViewTransaction = (TextView) rootView.findViewById(id);
      if (withdrawViewTransaction == null) {
        break missingId;
      }

      id = R.id.withdrawWdPasswordEditText;
      // Second AppCompatEditText; like the amount input, its layout element must be that class or
      // a subclass.
      AppCompatEditText withdrawWdPasswordEditText = (AppCompatEditText) rootView.findViewById(id);
      if (withdrawWdPasswordEditText == null) {
        break missingId;
      }

      id = R.id.withdrawalAmountError;
      TextView withdrawalAmountError = (TextView) rootView.findViewById(id);
      if (withdrawalAmountError == null) {
        break missingId;
      }

      id = R.id.withdrawalContainer;
      NestedScrollView withdrawalContainer = (NestedScrollView) rootView.findViewById(id);
      if (withdrawalContainer == null) {
        break missingId;
      }

      id = R.id.withdrawalHintTextView;
      TextView withdrawalHintTextView = (TextView) rootView.findViewById(id);
      if (withdrawalHintTextView == null) {
        break missingId;
      }

      id = R.id.withdrawalLimitTextView;
      TextView withdrawalLimitTextView = (TextView) rootView.findViewById(id);
      if (withdrawalLimitTextView == null) {
        break missingId;
      }

      id = R.id.withdrawalRegisterEWallet;
      TextView withdrawalRegisterEWallet = (TextView) rootView.findViewById(id);
      if (withdrawalRegisterEWallet == null) {
        break missingId;
      }

      // Many arguments share the type TextView, so swapping two of them would still compile and
      // wire the wrong views; keep this list in the constructor's parameter order.
      return new FragmentWithdrawalBinding((RelativeLayout) rootView, withdrawAddBankCard,
          withdrawAmountEditText, withdrawBackButton, withdrawBankCardRV, withdrawBankLabel,
          withdrawCsButton, withdrawHomePage, withdrawMainBalance, withdrawMethodIcon,
          withdrawOnProcessingContainer, withdrawPasswordContainer, withdrawProcessingAmount,
          withdrawProcessingImage, withdrawProcessingMessageRow1, withdrawProcessingMessageRow2,
          withdrawRefreshBalanceButton, withdrawSelectBankCardContainer, withdrawSubmitButton,
          withdrawSubmitContainer, withdrawTitle, withdrawToolBar, withdrawViewTransaction,
          withdrawWdPasswordEditText, withdrawalAmountError, withdrawalContainer,
          withdrawalHintTextView, withdrawalLimitTextView, withdrawalRegisterEWallet);
    }
    // Reached only through a break. getResourceName converts the failing int ID into its
    // package:type/entry name, and itself throws Resources.NotFoundException if the ID has no
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with that resource name, pointing to the ID the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
