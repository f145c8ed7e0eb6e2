/*
 * Binds the viewholder_payment_list layout, exposing two image views and a text view found by id
 * under its LinearLayout root. Callers reach bind in one of two ways: directly, with a root they
 * inflated, or through the inflate methods. The inflate methods inflate the layout unattached and
 * add the root to a parent when asked. A binding exists only when all three children were found.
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

public final class ViewholderPaymentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView paymentListImageView;

  @NonNull
  public final ImageView paymentListStatusImageView;

  @NonNull
  public final TextView paymentListTextView;

  /**
   * Private constructor; bind is the only place that creates instances.
   */
  private ViewholderPaymentListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView paymentListImageView, @NonNull ImageView paymentListStatusImageView,
      @NonNull TextView paymentListTextView) {
    this.rootView = rootView;
    this.paymentListImageView = paymentListImageView;
    this.paymentListStatusImageView = paymentListStatusImageView;
    this.paymentListTextView = paymentListTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderPaymentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderPaymentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. With false, the inflater returns the layout
    // root that bind expects.
    View root = inflater.inflate(R.layout.viewholder_payment_list, parent, false);
    // Adding after inflation gives the same tree as inflating attached, but a null parent here
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderPaymentListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id in id for the error message.
    int id;
    missingId: {
      // If every child is missing, this first lookup is the one named in the exception.
      id = R.id.paymentListImageView;
      ImageView paymentListImageView = rootView.findViewById(id);
      if (paymentListImageView == null) {
        break missingId;
      }

      id = R.id.paymentListStatusImageView;
      ImageView paymentListStatusImageView = rootView.findViewById(id);
      if (paymentListStatusImageView == null) {
        break missingId;
      }

      id = R.id.paymentListTextView;
      TextView paymentListTextView = rootView.findViewById(id);
      if (paymentListTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so this layout's root element must be that type.
      return new ViewholderPaymentListBinding((LinearLayout) rootView, paymentListImageView,
          paymentListStatusImageView, paymentListTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
