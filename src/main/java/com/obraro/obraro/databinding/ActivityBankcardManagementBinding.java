/*
 * Holds typed references to the views of the bank card management layout: a scrolling root that
 * contains an add-bank button and a list. An instance comes either from inflate, which builds the
 * layout and passes its root to bind, or from bind called directly on a view that is already
 * inflated. bind checks the required children before constructing anything, so every public field
 * is non-null once an instance exists.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class ActivityBankcardManagementBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout bankcardManagementAddBankButton;

  /**
   * Points to the same object as rootView, because bind fills it by casting the root itself rather
   * than looking up an id, so the layout needs no child carrying this id.
   */
  @NonNull
  public final NestedScrollView bankcardManagementMainContainer;

  @NonNull
  public final RecyclerView bankcardManagementRecyclerView;

  private ActivityBankcardManagementBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout bankcardManagementAddBankButton,
      @NonNull NestedScrollView bankcardManagementMainContainer,
      @NonNull RecyclerView bankcardManagementRecyclerView) {
    this.rootView = rootView;
    this.bankcardManagementAddBankButton = bankcardManagementAddBankButton;
    this.bankcardManagementMainContainer = bankcardManagementMainContainer;
    this.bankcardManagementRecyclerView = bankcardManagementRecyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankcardManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankcardManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets the inflater give the root the parent's layout
    // parameters while still returning the layout root rather than the parent. Attaching is left
    // to the next step, which calls addView on parent, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_bankcard_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankcardManagementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bankcardManagementAddBankButton;
      LinearLayout bankcardManagementAddBankButton = rootView.findViewById(id);
      if (bankcardManagementAddBankButton == null) {
        break missingId;
      }

      NestedScrollView bankcardManagementMainContainer = (NestedScrollView) rootView;

      id = R.id.bankcardManagementRecyclerView;
      RecyclerView bankcardManagementRecyclerView = rootView.findViewById(id);
      if (bankcardManagementRecyclerView == null) {
        break missingId;
      }

      return new ActivityBankcardManagementBinding((NestedScrollView) rootView,
          bankcardManagementAddBankButton, bankcardManagementMainContainer,
          bankcardManagementRecyclerView);
    }
    // id still holds the last id tried, so the exception names the first view that was absent, in
    // the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
