/*
 * Inflates the deposit activity spinner row and keeps its LinearLayout root and one text view. The
 * root doubles as the item container, so only the text view is looked up in bind; if it is absent,
 * bind throws a NullPointerException naming its id.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class ViewholderDepositActivityListSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root view; bind assigns the cast root here instead of searching for it.
   */
  @NonNull
  public final LinearLayout depositActivityItemContainer;

  @NonNull
  public final TextView depositActivityItemTextView;

  private ViewholderDepositActivityListSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout depositActivityItemContainer,
      @NonNull TextView depositActivityItemTextView) {
    this.rootView = rootView;
    this.depositActivityItemContainer = depositActivityItemContainer;
    this.depositActivityItemTextView = depositActivityItemTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderDepositActivityListSpinnerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderDepositActivityListSpinnerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so bind receives the layout root; attaching, if asked, is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_deposit_activity_list_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderDepositActivityListSpinnerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The container cannot be missing since it is the root; a root that is not a LinearLayout
      // throws ClassCastException here instead.
      LinearLayout depositActivityItemContainer = (LinearLayout) rootView;

      // As the only lookup, a failure always reports this id.
      id = R.id.depositActivityItemTextView;
      TextView depositActivityItemTextView = rootView.findViewById(id);
      if (depositActivityItemTextView == null) {
        break missingId;
      }

      return new ViewholderDepositActivityListSpinnerBinding((LinearLayout) rootView,
          depositActivityItemContainer, depositActivityItemTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
