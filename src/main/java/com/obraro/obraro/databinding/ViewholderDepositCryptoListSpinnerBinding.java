/*
 * Inflates the deposit crypto spinner row and keeps its LinearLayout root, which also serves as
 * the item container, plus an image view and a text view. bind looks up the two children by id and
 * builds the holder only if both are found; otherwise it throws a NullPointerException naming the
 * missing one.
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

public final class ViewholderDepositCryptoListSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object that getRoot returns, set from the cast root.
   */
  @NonNull
  public final LinearLayout depositCryptoItemContainer;

  @NonNull
  public final ImageView depositCryptoItemImageView;

  @NonNull
  public final TextView depositCryptoItemTextView;

  private ViewholderDepositCryptoListSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout depositCryptoItemContainer,
      @NonNull ImageView depositCryptoItemImageView, @NonNull TextView depositCryptoItemTextView) {
    this.rootView = rootView;
    this.depositCryptoItemContainer = depositCryptoItemContainer;
    this.depositCryptoItemImageView = depositCryptoItemImageView;
    this.depositCryptoItemTextView = depositCryptoItemTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderDepositCryptoListSpinnerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderDepositCryptoListSpinnerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root bind expects; a parent, if
    // given, only supplies layout params here.
    View root = inflater.inflate(R.layout.viewholder_deposit_crypto_list_spinner, parent, false);
    // A true attachToParent with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderDepositCryptoListSpinnerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The cast happens before any lookup, so a wrong root type fails with ClassCastException
      // first.
      LinearLayout depositCryptoItemContainer = (LinearLayout) rootView;

      // Image before text: if both are missing, the message names depositCryptoItemImageView,
      // because the break comes at the first null.
      id = R.id.depositCryptoItemImageView;
      ImageView depositCryptoItemImageView = rootView.findViewById(id);
      if (depositCryptoItemImageView == null) {
        break missingId;
      }

      id = R.id.depositCryptoItemTextView;
      TextView depositCryptoItemTextView = rootView.findViewById(id);
      if (depositCryptoItemTextView == null) {
        break missingId;
      }

      return new ViewholderDepositCryptoListSpinnerBinding((LinearLayout) rootView,
          depositCryptoItemContainer, depositCryptoItemImageView, depositCryptoItemTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
