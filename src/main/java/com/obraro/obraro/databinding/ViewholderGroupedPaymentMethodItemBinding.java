/*
 * Inflates the viewholder_grouped_payment_method_item layout and keeps typed references to its
 * root and its one text view. Both inflate overloads end in bind, the only caller of the private
 * constructor, so an instance exists only after the lookup has succeeded. The root and
 * groupedPaymentMethodContainer are the same LinearLayout object, so getRoot and that field return
 * one view.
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

public final class ViewholderGroupedPaymentMethodItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout groupedPaymentMethodContainer;

  @NonNull
  public final TextView groupedPaymentMethodTv;

  private ViewholderGroupedPaymentMethodItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout groupedPaymentMethodContainer,
      @NonNull TextView groupedPaymentMethodTv) {
    this.rootView = rootView;
    this.groupedPaymentMethodContainer = groupedPaymentMethodContainer;
    this.groupedPaymentMethodTv = groupedPaymentMethodTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderGroupedPaymentMethodItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderGroupedPaymentMethodItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The parent only supplies layout params, and addView below
    // attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_grouped_payment_method_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderGroupedPaymentMethodItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    LinearLayout groupedPaymentMethodContainer = (LinearLayout) rootView;

    // The root was cast before this block, so a root that is not a LinearLayout fails with
    // ClassCastException instead of the missing-view message.
    int id;
    missingId: {
      TextView groupedPaymentMethodTv = rootView.findViewById(R.id.groupedPaymentMethodTv);
      if (groupedPaymentMethodTv == null) {
        id = R.id.groupedPaymentMethodTv;
        break missingId;
      }

      return new ViewholderGroupedPaymentMethodItemBinding((LinearLayout) rootView,
          groupedPaymentMethodContainer, groupedPaymentMethodTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
