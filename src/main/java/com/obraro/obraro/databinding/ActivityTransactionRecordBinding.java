/*
 * Binds the activity_transaction_record layout to typed view references. The inflate methods parse
 * the layout and hand its root to bind. bind looks up each required view by id and builds the
 * holder through the private constructor only if every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first id it could not find. The root must be a RelativeLayout,
 * and the drawer field reuses that root instead of a separate lookup.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.obraro.obraro.R;

/**
 * Instances come only from inflate or bind, and every public field is final and points at a view
 * found under the root when bind ran.
 */
public final class ActivityTransactionRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout transactionRecordContainer;

  @NonNull
  public final TabLayout transactionRecordDateSelector;

  @NonNull
  public final LinearLayout transactionRecordDateSelectorContainer;

  /**
   * Holds the same object as rootView, because bind assigns the cast root here rather than
   * searching for a child id.
   */
  @NonNull
  public final RelativeLayout transactionRecordDrawer;

  @NonNull
  public final LinearLayout transactionRecordEmptyResult;

  @NonNull
  public final TextView transactionRecordFilterButton;

  @NonNull
  public final RecyclerView transactionRecordRecyclerView;

  @NonNull
  public final TabLayout transactionRecordTabLayout;

  private ActivityTransactionRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout transactionRecordContainer,
      @NonNull TabLayout transactionRecordDateSelector,
      @NonNull LinearLayout transactionRecordDateSelectorContainer,
      @NonNull RelativeLayout transactionRecordDrawer,
      @NonNull LinearLayout transactionRecordEmptyResult,
      @NonNull TextView transactionRecordFilterButton,
      @NonNull RecyclerView transactionRecordRecyclerView,
      @NonNull TabLayout transactionRecordTabLayout) {
    this.rootView = rootView;
    this.transactionRecordContainer = transactionRecordContainer;
    this.transactionRecordDateSelector = transactionRecordDateSelector;
    this.transactionRecordDateSelectorContainer = transactionRecordDateSelectorContainer;
    this.transactionRecordDrawer = transactionRecordDrawer;
    this.transactionRecordEmptyResult = transactionRecordEmptyResult;
    this.transactionRecordFilterButton = transactionRecordFilterButton;
    this.transactionRecordRecyclerView = transactionRecordRecyclerView;
    this.transactionRecordTabLayout = transactionRecordTabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflated view gets no layout params from a parent
    // and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets a non-null parent supply layout params, and makes inflate
    // return the layout's own root instead of the parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_transaction_record, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break jumps past the return to the error path with id still holding the failed lookup;
    // since lookups run in this order, only the first missing view is reported when several are
    // absent.
    missingId: {
      id = R.id.transactionRecordContainer;
      LinearLayout transactionRecordContainer = rootView.findViewById(id);
      if (transactionRecordContainer == null) {
        break missingId;
      }

      id = R.id.transactionRecordDateSelector;
      TabLayout transactionRecordDateSelector = rootView.findViewById(id);
      if (transactionRecordDateSelector == null) {
        break missingId;
      }

      id = R.id.transactionRecordDateSelectorContainer;
      LinearLayout transactionRecordDateSelectorContainer = rootView.findViewById(id);
      if (transactionRecordDateSelectorContainer == null) {
        break missingId;
      }

      // No lookup happens here, so this step can never take the break; a root that is not a
      // RelativeLayout fails with a ClassCastException instead.
      RelativeLayout transactionRecordDrawer = (RelativeLayout) rootView;

      id = R.id.transactionRecordEmptyResult;
      LinearLayout transactionRecordEmptyResult = rootView.findViewById(id);
      if (transactionRecordEmptyResult == null) {
        break missingId;
      }

      id = R.id.transactionRecordFilterButton;
      TextView transactionRecordFilterButton = rootView.findViewById(id);
      if (transactionRecordFilterButton == null) {
        break missingId;
      }

      id = R.id.transactionRecordRecyclerView;
      RecyclerView transactionRecordRecyclerView = rootView.findViewById(id);
      if (transactionRecordRecyclerView == null) {
        break missingId;
      }

      id = R.id.transactionRecordTabLayout;
      TabLayout transactionRecordTabLayout = rootView.findViewById(id);
      if (transactionRecordTabLayout == null) {
        break missingId;
      }

      return new ActivityTransactionRecordBinding((RelativeLayout) rootView,
          transactionRecordContainer, transactionRecordDateSelector,
          transactionRecordDateSelectorContainer, transactionRecordDrawer,
          transactionRecordEmptyResult, transactionRecordFilterButton,
          transactionRecordRecyclerView, transactionRecordTabLayout);
    }
    // getResourceName turns the numeric id into a readable name, so a missing filter button gives
    // a message ending in id/transactionRecordFilterButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
