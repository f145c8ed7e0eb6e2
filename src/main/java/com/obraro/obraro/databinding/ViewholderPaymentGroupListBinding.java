/*
 * Gives typed access to the three child views of the viewholder_payment_group_list layout: two
 * image views and a text view under a LinearLayout root. Both inflate methods lead into bind. bind
 * resolves the children in a fixed order and either builds the binding or throws with the name of
 * the first missing id.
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

public final class ViewholderPaymentGroupListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView paymentGroupImageView;

  @NonNull
  public final ImageView paymentGroupStatusImageView;

  @NonNull
  public final TextView paymentGroupTextView;

  private ViewholderPaymentGroupListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView paymentGroupImageView, @NonNull ImageView paymentGroupStatusImageView,
      @NonNull TextView paymentGroupTextView) {
    this.rootView = rootView;
    this.paymentGroupImageView = paymentGroupImageView;
    this.paymentGroupStatusImageView = paymentGroupStatusImageView;
    this.paymentGroupTextView = paymentGroupTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderPaymentGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, leaving the new root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderPaymentGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout root. The optional attach below then
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.viewholder_payment_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderPaymentGroupListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id in id for the error message.
    int id;
    missingId: {
      // Order matters only for the error: when several views are missing, the earliest lookup here
      // is the one reported.
      id = R.id.paymentGroupImageView;
      ImageView paymentGroupImageView = rootView.findViewById(id);
      if (paymentGroupImageView == null) {
        break missingId;
      }

      id = R.id.paymentGroupStatusImageView;
      ImageView paymentGroupStatusImageView = rootView.findViewById(id);
      if (paymentGroupStatusImageView == null) {
        break missingId;
      }

      id = R.id.paymentGroupTextView;
      TextView paymentGroupTextView = rootView.findViewById(id);
      if (paymentGroupTextView == null) {
        break missingId;
      }

      // Reached only once all three lookups succeed; a root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new ViewholderPaymentGroupListBinding((LinearLayout) rootView, paymentGroupImageView,
          paymentGroupStatusImageView, paymentGroupTextView);
    }
    // getResourceName expands the int id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
