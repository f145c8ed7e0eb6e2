/*
 * Binds the fragment_know_your_customer_info layout: a ConstraintLayout root containing a
 * CustomScrollView, a RecyclerView and a title TextView. inflate builds and optionally attaches
 * the tree, then calls bind. bind finds each view by ID in that order and throws naming the first
 * one not found.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;
import com.obraro.obraro.ui.custom.CustomScrollView;

public final class FragmentKnowYourCustomerInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomScrollView kycCustomerScrollView;

  @NonNull
  public final RecyclerView kycRecyclerView;

  @NonNull
  public final TextView kycTitle;

  private FragmentKnowYourCustomerInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomScrollView kycCustomerScrollView, @NonNull RecyclerView kycRecyclerView,
      @NonNull TextView kycTitle) {
    this.rootView = rootView;
    this.kycCustomerScrollView = kycCustomerScrollView;
    this.kycRecyclerView = kycRecyclerView;
    this.kycTitle = kycTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKnowYourCustomerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKnowYourCustomerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the inflated root instead of the parent,
    // which bind requires. Attaching happens below.
    View root = inflater.inflate(R.layout.fragment_know_your_customer_info, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKnowYourCustomerInfoBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the most recent lookup target, so a break reports exactly the view that was absent,
    // and later lookups are skipped.
    missingId: {
      id = R.id.kycCustomerScrollView;
      // The found view must be the project's scroll view class or a subclass; otherwise the
      // implicit cast throws ClassCastException.
      CustomScrollView kycCustomerScrollView = rootView.findViewById(id);
      if (kycCustomerScrollView == null) {
        break missingId;
      }

      id = R.id.kycRecyclerView;
      RecyclerView kycRecyclerView = rootView.findViewById(id);
      if (kycRecyclerView == null) {
        break missingId;
      }

      id = R.id.kycTitle;
      TextView kycTitle = rootView.findViewById(id);
      if (kycTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a ConstraintLayout.
      return new FragmentKnowYourCustomerInfoBinding((ConstraintLayout) rootView,
          kycCustomerScrollView, kycRecyclerView, kycTitle);
    }
    // Only reached via break; turns the numeric ID into its package:id/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
