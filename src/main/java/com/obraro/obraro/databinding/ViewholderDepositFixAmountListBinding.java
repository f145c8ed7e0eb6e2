/*
 * Inflates the fixed deposit amount row and keeps its LinearLayout root and the fixAmount text
 * view. bind finds that one child by id and throws a NullPointerException naming it if it is
 * absent, so a returned holder always has both references set.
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

public final class ViewholderDepositFixAmountListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fixAmount;

  private ViewholderDepositFixAmountListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fixAmount) {
    this.rootView = rootView;
    this.fixAmount = fixAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderDepositFixAmountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderDepositFixAmountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; with attachToParent true, the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.viewholder_deposit_fix_amount_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderDepositFixAmountListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Only one lookup, so on failure id is always R.id.fixAmount.
      id = R.id.fixAmount;
      TextView fixAmount = rootView.findViewById(id);
      if (fixAmount == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root given to bind is not a LinearLayout.
      return new ViewholderDepositFixAmountListBinding((LinearLayout) rootView, fixAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
