/*
 * Binds the viewholder_payment_bank_list layout to an ImageView and a TextView, found by id under
 * a LinearLayout root. Every inflation goes through bind, which either returns a binding holding
 * both views or throws, naming the first one that is absent.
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

public final class ViewholderPaymentBankListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView paymentBankStatusImageView;

  @NonNull
  public final TextView paymentBankTextView;

  /**
   * Private, so only bind creates instances, and only after both lookups succeed.
   */
  private ViewholderPaymentBankListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView paymentBankStatusImageView, @NonNull TextView paymentBankTextView) {
    this.rootView = rootView;
    this.paymentBankStatusImageView = paymentBankStatusImageView;
    this.paymentBankTextView = paymentBankTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderPaymentBankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderPaymentBankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root; the parent only provides layout params. A
    // true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.viewholder_payment_bank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderPaymentBankListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id in id for the error message.
    int id;
    missingId: {
      // The image view is checked first, so if both views are missing, the error names
      // paymentBankStatusImageView.
      id = R.id.paymentBankStatusImageView;
      ImageView paymentBankStatusImageView = rootView.findViewById(id);
      if (paymentBankStatusImageView == null) {
        break missingId;
      }

      id = R.id.paymentBankTextView;
      TextView paymentBankTextView = rootView.findViewById(id);
      if (paymentBankTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed, since getRoot returns that type.
      return new ViewholderPaymentBankListBinding((LinearLayout) rootView,
          paymentBankStatusImageView, paymentBankTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
