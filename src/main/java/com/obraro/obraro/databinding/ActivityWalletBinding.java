/*
 * Holds typed references to the views of the activity_wallet layout, so callers reach them without
 * repeated lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * finds seven child views by id and passes them, with the root, to the private constructor. The
 * root must be a RelativeLayout, and bind throws if any of the seven ids is absent, so a returned
 * binding always has every field set to a found view.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class ActivityWalletBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView gamePlatformRv;

  @NonNull
  public final TextView mainAccountBalance;

  @NonNull
  public final ProgressBar mainAccountLoadingBar;

  @NonNull
  public final LinearLayout oneClickButtonContainer;

  @NonNull
  public final TextView oneClickRecyclingButton;

  @NonNull
  public final ImageView refreshWalletBalance;

  @NonNull
  public final LinearLayout topNavigationContainer;

  /**
   * Private, so instances come only from bind, which has already checked each argument against
   * null.
   */
  private ActivityWalletBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView gamePlatformRv, @NonNull TextView mainAccountBalance,
      @NonNull ProgressBar mainAccountLoadingBar, @NonNull LinearLayout oneClickButtonContainer,
      @NonNull TextView oneClickRecyclingButton, @NonNull ImageView refreshWalletBalance,
      @NonNull LinearLayout topNavigationContainer) {
    this.rootView = rootView;
    this.gamePlatformRv = gamePlatformRv;
    this.mainAccountBalance = mainAccountBalance;
    this.mainAccountLoadingBar = mainAccountLoadingBar;
    this.oneClickButtonContainer = oneClickButtonContainer;
    this.oneClickRecyclingButton = oneClickRecyclingButton;
    this.refreshWalletBalance = refreshWalletBalance;
    this.topNavigationContainer = topNavigationContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is not added to any
    // container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so it returns the layout's own root rather than the
    // parent. When a parent is given, it still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    // Attaching after inflating keeps root pointing at the inflated view, which bind needs as the
    // RelativeLayout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the first id not found,
    // in this order. For example, if only mainAccountBalance were absent, the error names
    // mainAccountBalance, and the later views are never checked.
    missingId: {
      id = R.id.gamePlatformRv;
      RecyclerView gamePlatformRv = rootView.findViewById(id);
      if (gamePlatformRv == null) {
        break missingId;
      }

      id = R.id.mainAccountBalance;
      TextView mainAccountBalance = rootView.findViewById(id);
      if (mainAccountBalance == null) {
        break missingId;
      }

      id = R.id.mainAccountLoadingBar;
      ProgressBar mainAccountLoadingBar = rootView.findViewById(id);
      if (mainAccountLoadingBar == null) {
        break missingId;
      }

      id = R.id.oneClickButtonContainer;
      LinearLayout oneClickButtonContainer = rootView.findViewById(id);
      if (oneClickButtonContainer == null) {
        break missingId;
      }

      id = R.id.oneClickRecyclingButton;
      TextView oneClickRecyclingButton = rootView.findViewById(id);
      if (oneClickRecyclingButton == null) {
        break missingId;
      }

      id = R.id.refreshWalletBalance;
      ImageView refreshWalletBalance = rootView.findViewById(id);
      if (refreshWalletBalance == null) {
        break missingId;
      }

      id = R.id.topNavigationContainer;
      LinearLayout topNavigationContainer = rootView.findViewById(id);
      if (topNavigationContainer == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityWalletBinding((RelativeLayout) rootView, gamePlatformRv,
          mainAccountBalance, mainAccountLoadingBar, oneClickButtonContainer,
          oneClickRecyclingButton, refreshWalletBalance, topNavigationContainer);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
