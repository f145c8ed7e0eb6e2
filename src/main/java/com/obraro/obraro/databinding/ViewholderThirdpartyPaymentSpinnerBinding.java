/*
 * Binds the third-party payment spinner row, a LinearLayout whose single required child is a
 * TextView. bind looks that child up once, reuses the root as the container field, and throws with
 * the child's resource name if it is absent.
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

public final class ViewholderThirdpartyPaymentSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bankCardTextView;

  @NonNull
  public final LinearLayout gamePlatformTypeContainer;

  private ViewholderThirdpartyPaymentSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bankCardTextView, @NonNull LinearLayout gamePlatformTypeContainer) {
    this.rootView = rootView;
    this.bankCardTextView = bankCardTextView;
    this.gamePlatformTypeContainer = gamePlatformTypeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderThirdpartyPaymentSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderThirdpartyPaymentSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so the inflater returns the row itself. attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.viewholder_thirdparty_payment_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderThirdpartyPaymentSpinnerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With one lookup, the labeled block has a single path to the throw, taken only when
    // bankCardTextView is absent from the tree.
    missingId: {
      id = R.id.bankCardTextView;
      TextView bankCardTextView = (TextView) rootView.findViewById(id);
      if (bankCardTextView == null) {
        break missingId;
      }

      // The container field is the root cast again. If the root is not a LinearLayout, this throws
      // ClassCastException instead of the missing-id error.
      LinearLayout gamePlatformTypeContainer = (LinearLayout) rootView;

      return new ViewholderThirdpartyPaymentSpinnerBinding((LinearLayout) rootView,
          bankCardTextView, gamePlatformTypeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
