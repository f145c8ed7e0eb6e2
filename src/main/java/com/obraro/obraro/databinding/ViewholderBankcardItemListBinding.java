/*
 * Inflates the bank card list item layout and keeps typed references to its CardView root and six
 * child views. Both inflate overloads end in bind, which finds each child by id and builds the
 * holder only when all six exist; otherwise it throws a NullPointerException naming the first
 * missing id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class ViewholderBankcardItemListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout bankCardContainer;

  @NonNull
  public final ImageView bankcardDeleteBtn;

  @NonNull
  public final ImageView bankcardEditBtn;

  @NonNull
  public final ImageView bankcardImageView;

  @NonNull
  public final TextView bankcardName;

  @NonNull
  public final TextView bankcardNumber;

  private ViewholderBankcardItemListBinding(@NonNull CardView rootView,
      @NonNull LinearLayout bankCardContainer, @NonNull ImageView bankcardDeleteBtn,
      @NonNull ImageView bankcardEditBtn, @NonNull ImageView bankcardImageView,
      @NonNull TextView bankcardName, @NonNull TextView bankcardNumber) {
    this.rootView = rootView;
    this.bankCardContainer = bankCardContainer;
    this.bankcardDeleteBtn = bankcardDeleteBtn;
    this.bankcardEditBtn = bankcardEditBtn;
    this.bankcardImageView = bankcardImageView;
    this.bankcardName = bankcardName;
    this.bankcardNumber = bankcardNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderBankcardItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root comes back detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderBankcardItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's own root, which bind
    // needs; a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.viewholder_bankcard_item_list, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderBankcardItemListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A failed lookup breaks out with id still holding that view's id; if bankcardEditBtn is
    // absent, id ends as R.id.bankcardEditBtn and the name and number lookups never run.
    missingId: {
      id = R.id.bankCardContainer;
      LinearLayout bankCardContainer = rootView.findViewById(id);
      if (bankCardContainer == null) {
        break missingId;
      }

      id = R.id.bankcardDeleteBtn;
      ImageView bankcardDeleteBtn = rootView.findViewById(id);
      if (bankcardDeleteBtn == null) {
        break missingId;
      }

      id = R.id.bankcardEditBtn;
      ImageView bankcardEditBtn = rootView.findViewById(id);
      if (bankcardEditBtn == null) {
        break missingId;
      }

      id = R.id.bankcardImageView;
      ImageView bankcardImageView = rootView.findViewById(id);
      if (bankcardImageView == null) {
        break missingId;
      }

      id = R.id.bankcardName;
      TextView bankcardName = rootView.findViewById(id);
      if (bankcardName == null) {
        break missingId;
      }

      id = R.id.bankcardNumber;
      TextView bankcardNumber = rootView.findViewById(id);
      if (bankcardNumber == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the root
      // is not a CardView.
      return new ViewholderBankcardItemListBinding((CardView) rootView, bankCardContainer,
          bankcardDeleteBtn, bankcardEditBtn, bankcardImageView, bankcardName, bankcardNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
