/*
 * Holds typed references to the seven child views of the viewholder_one_click_gameplatform_item
 * layout, whose root is a RelativeLayout. Inflating goes through the three-argument inflate, which
 * always inflates unattached, adds the root to the parent only when asked, and then calls bind.
 * bind can also be used alone on a root inflated elsewhere. It checks each child in a fixed order
 * and builds the binding only when all seven are present; otherwise it throws with the first
 * missing id.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class ViewholderOneClickGameplatformItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView gamePlatformBalance;

  @NonNull
  public final ProgressBar gamePlatformLoadingBar;

  @NonNull
  public final TextView gamePlatformName;

  @NonNull
  public final TextView gamePlatformNotificationMsg;

  @NonNull
  public final TextView oneClickRecyclingButton;

  @NonNull
  public final LinearLayout quickTransferContainer;

  @NonNull
  public final LinearLayout quickTransferDivider;

  /**
   * Private, so every instance comes from bind and holds only non-null views; nothing reassigns
   * the fields afterwards.
   */
  private ViewholderOneClickGameplatformItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView gamePlatformBalance, @NonNull ProgressBar gamePlatformLoadingBar,
      @NonNull TextView gamePlatformName, @NonNull TextView gamePlatformNotificationMsg,
      @NonNull TextView oneClickRecyclingButton, @NonNull LinearLayout quickTransferContainer,
      @NonNull LinearLayout quickTransferDivider) {
    this.rootView = rootView;
    this.gamePlatformBalance = gamePlatformBalance;
    this.gamePlatformLoadingBar = gamePlatformLoadingBar;
    this.gamePlatformName = gamePlatformName;
    this.gamePlatformNotificationMsg = gamePlatformNotificationMsg;
    this.oneClickRecyclingButton = oneClickRecyclingButton;
    this.quickTransferContainer = quickTransferContainer;
    this.quickTransferDivider = quickTransferDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderOneClickGameplatformItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's layout_ attributes are not turned into
    // layout params, and the root stays outside any view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderOneClickGameplatformItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. Passing true would make the
    // inflater return the parent instead, which bind could not use.
    View root = inflater.inflate(R.layout.viewholder_one_click_gameplatform_item, parent, false);
    // Attaching after inflation means a true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderOneClickGameplatformItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id in id for the error message.
    int id;
    missingId: {
      // Each lookup searches the root and its descendants. The first null stops the chain, so
      // later views are not checked.
      id = R.id.gamePlatformBalance;
      TextView gamePlatformBalance = rootView.findViewById(id);
      if (gamePlatformBalance == null) {
        break missingId;
      }

      id = R.id.gamePlatformLoadingBar;
      ProgressBar gamePlatformLoadingBar = rootView.findViewById(id);
      if (gamePlatformLoadingBar == null) {
        break missingId;
      }

      id = R.id.gamePlatformName;
      TextView gamePlatformName = rootView.findViewById(id);
      if (gamePlatformName == null) {
        break missingId;
      }

      id = R.id.gamePlatformNotificationMsg;
      TextView gamePlatformNotificationMsg = rootView.findViewById(id);
      if (gamePlatformNotificationMsg == null) {
        break missingId;
      }

      id = R.id.oneClickRecyclingButton;
      TextView oneClickRecyclingButton = rootView.findViewById(id);
      if (oneClickRecyclingButton == null) {
        break missingId;
      }

      id = R.id.quickTransferContainer;
      LinearLayout quickTransferContainer = rootView.findViewById(id);
      if (quickTransferContainer == null) {
        break missingId;
      }

      id = R.id.quickTransferDivider;
      LinearLayout quickTransferDivider = rootView.findViewById(id);
      if (quickTransferDivider == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; the cast needs the layout root to be a
      // RelativeLayout.
      return new ViewholderOneClickGameplatformItemBinding((RelativeLayout) rootView,
          gamePlatformBalance, gamePlatformLoadingBar, gamePlatformName, gamePlatformNotificationMsg,
          oneClickRecyclingButton, quickTransferContainer, quickTransferDivider);
    }
    // The message carries the resource name of whichever id was last assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
