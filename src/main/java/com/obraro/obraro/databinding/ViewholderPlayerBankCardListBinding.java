/*
 * Binds the viewholder_player_bank_card_list layout: two image views and a text view looked up by
 * id under a LinearLayout root. Every path to a binding goes through bind. bind stops at the first
 * missing child and throws with its resource name, so a built binding holds three non-null views.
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

public final class ViewholderPlayerBankCardListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bankCardImageView;

  @NonNull
  public final ImageView bankCardStatusImageView;

  @NonNull
  public final TextView bankCardTextView;

  private ViewholderPlayerBankCardListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bankCardImageView, @NonNull ImageView bankCardStatusImageView,
      @NonNull TextView bankCardTextView) {
    this.rootView = rootView;
    this.bankCardImageView = bankCardImageView;
    this.bankCardStatusImageView = bankCardStatusImageView;
    this.bankCardTextView = bankCardTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderPlayerBankCardListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderPlayerBankCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root. When attachToParent is true, parent
    // must be non-null for addView below.
    View root = inflater.inflate(R.layout.viewholder_player_bank_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderPlayerBankCardListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id in id for the error message.
    int id;
    missingId: {
      // The order of these lookups decides which id the exception names when more than one view is
      // absent.
      id = R.id.bankCardImageView;
      ImageView bankCardImageView = rootView.findViewById(id);
      if (bankCardImageView == null) {
        break missingId;
      }

      id = R.id.bankCardStatusImageView;
      ImageView bankCardStatusImageView = rootView.findViewById(id);
      if (bankCardStatusImageView == null) {
        break missingId;
      }

      id = R.id.bankCardTextView;
      TextView bankCardTextView = rootView.findViewById(id);
      if (bankCardTextView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after all lookups
      // have passed.
      return new ViewholderPlayerBankCardListBinding((LinearLayout) rootView, bankCardImageView,
          bankCardStatusImageView, bankCardTextView);
    }
    // Converts the failing int id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
