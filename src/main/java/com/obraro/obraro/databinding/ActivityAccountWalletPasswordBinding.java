/*
 * Binds the wallet password layout to typed fields: four edit texts, three LinearLayouts and the
 * RelativeLayout root. inflate builds the tree from R.layout.activity_account_wallet_password and
 * passes it to bind, which requires all seven children before wrapping the root. The root is kept
 * twice, as the private rootLayout returned by getRoot and as the public rootView field, and both
 * refer to one object.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class ActivityAccountWalletPasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it with the same RelativeLayout that it stores in the public
   * rootView field.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final AppCompatEditText accountWalletConfirmPasswordEditText;

  @NonNull
  public final AppCompatEditText accountWalletCurrentPasswordEditText;

  @NonNull
  public final AppCompatEditText accountWalletNewPasswordEditText;

  @NonNull
  public final LinearLayout accountWalletSubmitBtn;

  @NonNull
  public final LinearLayout changeWalletPasswordLoginPassword;

  @NonNull
  public final AppCompatEditText changeWalletPasswordLoginPasswordEditText;

  @NonNull
  public final LinearLayout currentWalletPassword;

  /**
   * Not a separate child: bind passes the root itself here, so reading this field gives the same
   * object as getRoot().
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Private; only bind calls it, after every lookup has succeeded, so no field is ever null.
   */
  private ActivityAccountWalletPasswordBinding(@NonNull RelativeLayout rootLayout,
      @NonNull AppCompatEditText accountWalletConfirmPasswordEditText,
      @NonNull AppCompatEditText accountWalletCurrentPasswordEditText,
      @NonNull AppCompatEditText accountWalletNewPasswordEditText,
      @NonNull LinearLayout accountWalletSubmitBtn,
      @NonNull LinearLayout changeWalletPasswordLoginPassword,
      @NonNull AppCompatEditText changeWalletPasswordLoginPasswordEditText,
      @NonNull LinearLayout currentWalletPassword, @NonNull RelativeLayout rootView) {
    this.rootLayout = rootLayout;
    this.accountWalletConfirmPasswordEditText = accountWalletConfirmPasswordEditText;
    this.accountWalletCurrentPasswordEditText = accountWalletCurrentPasswordEditText;
    this.accountWalletNewPasswordEditText = accountWalletNewPasswordEditText;
    this.accountWalletSubmitBtn = accountWalletSubmitBtn;
    this.changeWalletPasswordLoginPassword = changeWalletPasswordLoginPassword;
    this.changeWalletPasswordLoginPasswordEditText = changeWalletPasswordLoginPasswordEditText;
    this.currentWalletPassword = currentWalletPassword;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityAccountWalletPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller has to add getRoot() somewhere for the views to show.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountWalletPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below. A true attachToParent with a null parent fails with
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_account_wallet_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountWalletPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven lookups run in a fixed order and the first missing one ends the search. For example,
    // if both the submit layout and currentWalletPassword are absent, id still holds
    // R.id.accountWalletSubmitBtn at the break, so only that name is reported.
    missingId: {
      id = R.id.accountWalletConfirmPasswordEditText;
      AppCompatEditText accountWalletConfirmPasswordEditText = rootView.findViewById(id);
      if (accountWalletConfirmPasswordEditText == null) {
        break missingId;
      }

      id = R.id.accountWalletCurrentPasswordEditText;
      AppCompatEditText accountWalletCurrentPasswordEditText = rootView.findViewById(id);
      if (accountWalletCurrentPasswordEditText == null) {
        break missingId;
      }

      id = R.id.accountWalletNewPasswordEditText;
      AppCompatEditText accountWalletNewPasswordEditText = rootView.findViewById(id);
      if (accountWalletNewPasswordEditText == null) {
        break missingId;
      }

      id = R.id.accountWalletSubmitBtn;
      LinearLayout accountWalletSubmitBtn = rootView.findViewById(id);
      if (accountWalletSubmitBtn == null) {
        break missingId;
      }

      id = R.id.changeWalletPasswordLoginPassword;
      LinearLayout changeWalletPasswordLoginPassword = rootView.findViewById(id);
      if (changeWalletPasswordLoginPassword == null) {
        break missingId;
      }

      id = R.id.changeWalletPasswordLoginPasswordEditText;
      AppCompatEditText changeWalletPasswordLoginPasswordEditText = rootView.findViewById(id);
      if (changeWalletPasswordLoginPasswordEditText == null) {
        break missingId;
      }

      id = R.id.currentWalletPassword;
      LinearLayout currentWalletPassword = rootView.findViewById(id);
      if (currentWalletPassword == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here instead of the missing-view exception.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      return new ActivityAccountWalletPasswordBinding((RelativeLayout) rootView,
          accountWalletConfirmPasswordEditText, accountWalletCurrentPasswordEditText,
          accountWalletNewPasswordEditText, accountWalletSubmitBtn,
          changeWalletPasswordLoginPassword, changeWalletPasswordLoginPasswordEditText,
          currentWalletPassword, rootView_);
    }
    // getResourceName gives the package:type/entry name of the failed ID for the message; the
    // thrown type is NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
