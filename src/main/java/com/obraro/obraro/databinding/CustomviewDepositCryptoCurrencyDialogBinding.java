/*
 * Gives typed access to the views of the customview_deposit_crypto_currency_dialog layout: five
 * TextViews, a LinearLayout used as the copy control and an ImageView, all under a LinearLayout
 * root. Either inflate overload inflates the layout and passes it to bind, and bind can also be
 * called directly on an inflated view. bind looks the six children up by id in a fixed order and
 * builds the object only when all are present. Otherwise it throws with the name of the first
 * missing id.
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

public final class CustomviewDepositCryptoCurrencyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView depositCryptoDialogAddressTv;

  @NonNull
  public final TextView depositCryptoDialogAmountTv;

  /**
   * Typed as LinearLayout, not Button, so any click handling is attached to this layout view.
   */
  @NonNull
  public final LinearLayout depositCryptoDialogCopyBtn;

  @NonNull
  public final TextView depositCryptoDialogCryptoAmountTv;

  @NonNull
  public final TextView depositCryptoDialogInstructionTv;

  @NonNull
  public final ImageView depositCryptoDialogQrCodeIv;

  private CustomviewDepositCryptoCurrencyDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView depositCryptoDialogAddressTv,
      @NonNull TextView depositCryptoDialogAmountTv,
      @NonNull LinearLayout depositCryptoDialogCopyBtn,
      @NonNull TextView depositCryptoDialogCryptoAmountTv,
      @NonNull TextView depositCryptoDialogInstructionTv,
      @NonNull ImageView depositCryptoDialogQrCodeIv) {
    this.rootView = rootView;
    this.depositCryptoDialogAddressTv = depositCryptoDialogAddressTv;
    this.depositCryptoDialogAmountTv = depositCryptoDialogAmountTv;
    this.depositCryptoDialogCopyBtn = depositCryptoDialogCopyBtn;
    this.depositCryptoDialogCryptoAmountTv = depositCryptoDialogCryptoAmountTv;
    this.depositCryptoDialogInstructionTv = depositCryptoDialogInstructionTv;
    this.depositCryptoDialogQrCodeIv = depositCryptoDialogQrCodeIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewDepositCryptoCurrencyDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes get no parent layout parameters and
    // the result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewDepositCryptoCurrencyDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.customview_deposit_crypto_currency_dialog, parent, false);
    // Attaching happens here rather than inside the inflater; a null parent with attachToParent
    // true makes this call fail.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewDepositCryptoCurrencyDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order of the fields, and the first null breaks out with id naming that
      // view, so only one missing view is reported even if several are absent.
      id = R.id.depositCryptoDialogAddressTv;
      TextView depositCryptoDialogAddressTv = rootView.findViewById(id);
      if (depositCryptoDialogAddressTv == null) {
        break missingId;
      }

      id = R.id.depositCryptoDialogAmountTv;
      TextView depositCryptoDialogAmountTv = rootView.findViewById(id);
      if (depositCryptoDialogAmountTv == null) {
        break missingId;
      }

      id = R.id.depositCryptoDialogCopyBtn;
      LinearLayout depositCryptoDialogCopyBtn = rootView.findViewById(id);
      if (depositCryptoDialogCopyBtn == null) {
        break missingId;
      }

      id = R.id.depositCryptoDialogCryptoAmountTv;
      TextView depositCryptoDialogCryptoAmountTv = rootView.findViewById(id);
      if (depositCryptoDialogCryptoAmountTv == null) {
        break missingId;
      }

      id = R.id.depositCryptoDialogInstructionTv;
      TextView depositCryptoDialogInstructionTv = rootView.findViewById(id);
      if (depositCryptoDialogInstructionTv == null) {
        break missingId;
      }

      id = R.id.depositCryptoDialogQrCodeIv;
      ImageView depositCryptoDialogQrCodeIv = rootView.findViewById(id);
      if (depositCryptoDialogQrCodeIv == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the root must be a LinearLayout for this
      // cast to succeed.
      return new CustomviewDepositCryptoCurrencyDialogBinding((LinearLayout) rootView,
          depositCryptoDialogAddressTv, depositCryptoDialogAmountTv, depositCryptoDialogCopyBtn,
          depositCryptoDialogCryptoAmountTv, depositCryptoDialogInstructionTv,
          depositCryptoDialogQrCodeIv);
    }
    // Maps the failed id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
