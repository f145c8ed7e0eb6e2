/*
 * Gives typed access to the five child views of the viewholder_payment_method_list layout: four
 * text views and an image view under a ConstraintLayout root. The inflate methods inflate the
 * layout without attaching, add it to the parent when asked, and pass the root to bind. bind
 * checks each id in order and builds the binding only when none is missing; otherwise it throws,
 * naming the first absent id.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class ViewholderPaymentMethodListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView badgeTag;

  @NonNull
  public final TextView bankTitle;

  @NonNull
  public final ImageView depositPaymentMethodLogo;

  @NonNull
  public final TextView depositPaymentMethodTimer;

  @NonNull
  public final TextView depositRangeAmountTv;

  /**
   * Private, so the fields are set once by bind, with views already checked for null.
   */
  private ViewholderPaymentMethodListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView badgeTag, @NonNull TextView bankTitle,
      @NonNull ImageView depositPaymentMethodLogo, @NonNull TextView depositPaymentMethodTimer,
      @NonNull TextView depositRangeAmountTv) {
    this.rootView = rootView;
    this.badgeTag = badgeTag;
    this.bankTitle = bankTitle;
    this.depositPaymentMethodLogo = depositPaymentMethodLogo;
    this.depositPaymentMethodTimer = depositPaymentMethodTimer;
    this.depositRangeAmountTv = depositRangeAmountTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderPaymentMethodListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout params, and
    // the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderPaymentMethodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the inflater return the layout root, which is what bind needs;
    // attaching is handled separately below.
    View root = inflater.inflate(R.layout.viewholder_payment_method_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderPaymentMethodListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id in id for the error message.
    int id;
    missingId: {
      // badgeTag is looked up first, so it is the id reported if it and any later view are both
      // missing.
      id = R.id.badgeTag;
      TextView badgeTag = rootView.findViewById(id);
      if (badgeTag == null) {
        break missingId;
      }

      id = R.id.bankTitle;
      TextView bankTitle = rootView.findViewById(id);
      if (bankTitle == null) {
        break missingId;
      }

      id = R.id.depositPaymentMethodLogo;
      ImageView depositPaymentMethodLogo = rootView.findViewById(id);
      if (depositPaymentMethodLogo == null) {
        break missingId;
      }

      id = R.id.depositPaymentMethodTimer;
      TextView depositPaymentMethodTimer = rootView.findViewById(id);
      if (depositPaymentMethodTimer == null) {
        break missingId;
      }

      id = R.id.depositRangeAmountTv;
      TextView depositRangeAmountTv = rootView.findViewById(id);
      if (depositRangeAmountTv == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout, the type getRoot returns.
      return new ViewholderPaymentMethodListBinding((ConstraintLayout) rootView, badgeTag, bankTitle,
          depositPaymentMethodLogo, depositPaymentMethodTimer, depositRangeAmountTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
