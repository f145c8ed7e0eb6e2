/*
 * Binds the activity_user_directory layout to typed view references for its header, navigation,
 * action labels, list and logout control. inflate parses the layout, optionally attaches it, and
 * passes the root to bind. bind looks up fifteen child ids in a fixed order and calls the private
 * constructor only when all of them resolve. Any missing id ends in a NullPointerException
 * carrying that id's resource name. The root view must be a RelativeLayout, because both the
 * constructor call and getRoot rely on that type.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Fields are final and set once in the constructor, so they keep pointing at the views found when
 * bind ran.
 */
public final class ActivityUserDirectoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Guideline barrier1;

  @NonNull
  public final ImageView containerTop;

  @NonNull
  public final TextView editUserProfile;

  @NonNull
  public final LinearLayout topNavigationContainer;

  @NonNull
  public final TextView userDirectoryDeposit;

  @NonNull
  public final TextView userDirectoryListHeaderAccountName;

  @NonNull
  public final LinearLayout userDirectoryLogoutButton;

  @NonNull
  public final RoundedImageView userDirectoryProfile;

  @NonNull
  public final TextView userDirectoryPromotion;

  @NonNull
  public final TextView userDirectoryReward;

  /**
   * Declared as a plain View, so any widget carrying this id satisfies the lookup.
   */
  @NonNull
  public final View userDirectoryRewardDivider;

  @NonNull
  public final RecyclerView userDirectoryRvPart1;

  @NonNull
  public final TextView userDirectoryTransfer;

  @NonNull
  public final TextView userDirectoryUsername;

  @NonNull
  public final TextView userDirectoryWithdrawal;

  /**
   * Private so that every instance passes through bind, which has already rejected null views.
   */
  private ActivityUserDirectoryBinding(@NonNull RelativeLayout rootView,
      @NonNull Guideline barrier1, @NonNull ImageView containerTop,
      @NonNull TextView editUserProfile, @NonNull LinearLayout topNavigationContainer,
      @NonNull TextView userDirectoryDeposit, @NonNull TextView userDirectoryListHeaderAccountName,
      @NonNull LinearLayout userDirectoryLogoutButton,
      @NonNull RoundedImageView userDirectoryProfile, @NonNull TextView userDirectoryPromotion,
      @NonNull TextView userDirectoryReward, @NonNull View userDirectoryRewardDivider,
      @NonNull RecyclerView userDirectoryRvPart1, @NonNull TextView userDirectoryTransfer,
      @NonNull TextView userDirectoryUsername, @NonNull TextView userDirectoryWithdrawal) {
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.containerTop = containerTop;
    this.editUserProfile = editUserProfile;
    this.topNavigationContainer = topNavigationContainer;
    this.userDirectoryDeposit = userDirectoryDeposit;
    this.userDirectoryListHeaderAccountName = userDirectoryListHeaderAccountName;
    this.userDirectoryLogoutButton = userDirectoryLogoutButton;
    this.userDirectoryProfile = userDirectoryProfile;
    this.userDirectoryPromotion = userDirectoryPromotion;
    this.userDirectoryReward = userDirectoryReward;
    this.userDirectoryRewardDivider = userDirectoryRewardDivider;
    this.userDirectoryRvPart1 = userDirectoryRvPart1;
    this.userDirectoryTransfer = userDirectoryTransfer;
    this.userDirectoryUsername = userDirectoryUsername;
    this.userDirectoryWithdrawal = userDirectoryWithdrawal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and has no
    // parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than parent, while a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_user_directory, parent, false);
    // When attachToParent is true, parent must be non-null or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserDirectoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block to the code after it, with id left at the value
    // that failed.
    missingId: {
      // Checked first, so if barrier1 is absent the error names it even when later views are also
      // missing.
      id = R.id.barrier1;
      Guideline barrier1 = rootView.findViewById(id);
      if (barrier1 == null) {
        break missingId;
      }

      // The resource id uses underscores while the field is camel case; the field name must not be
      // used to search the layout.
      id = R.id.container_top;
      ImageView containerTop = rootView.findViewById(id);
      if (containerTop == null) {
        break missingId;
      }

      id = R.id.editUserProfile;
      TextView editUserProfile = rootView.findViewById(id);
      if (editUserProfile == null) {
        break missingId;
      }

      id = R.id.topNavigationContainer;
      LinearLayout topNavigationContainer = rootView.findViewById(id);
      if (topNavigationContainer == null) {
        break missingId;
      }

      id = R.id.userDirectoryDeposit;
      TextView userDirectoryDeposit = rootView.findViewById(id);
      if (userDirectoryDeposit == null) {
        break missingId;
      }

      id = R.id.userDirectoryListHeaderAccountName;
      TextView userDirectoryListHeaderAccountName = rootView.findViewById(id);
      if (userDirectoryListHeaderAccountName == null) {
        break missingId;
      }

      id = R.id.userDirectoryLogoutButton;
      LinearLayout userDirectoryLogoutButton = rootView.findViewById(id);
      if (userDirectoryLogoutButton == null) {
        break missingId;
      }

      id = R.id.userDirectoryProfile;
      // findViewById returns its result cast to the declared type, so a view with this id but
      // another class throws ClassCastException here rather than taking the break.
      RoundedImageView userDirectoryProfile = rootView.findViewById(id);
      if (userDirectoryProfile == null) {
        break missingId;
      }

      id = R.id.userDirectoryPromotion;
      TextView userDirectoryPromotion = rootView.findViewById(id);
      if (userDirectoryPromotion == null) {
        break missingId;
      }

      id = R.id.userDirectoryReward;
      TextView userDirectoryReward = rootView.findViewById(id);
      if (userDirectoryReward == null) {
        break missingId;
      }

      id = R.id.userDirectoryRewardDivider;
      View userDirectoryRewardDivider = rootView.findViewById(id);
      if (userDirectoryRewardDivider == null) {
        break missingId;
      }

      id = R.id.userDirectoryRvPart1;
      RecyclerView userDirectoryRvPart1 = rootView.findViewById(id);
      if (userDirectoryRvPart1 == null) {
        break missingId;
      }

      id = R.id.userDirectoryTransfer;
      TextView userDirectoryTransfer = rootView.findViewById(id);
      if (userDirectoryTransfer == null) {
        break missingId;
      }

      id = R.id.userDirectoryUsername;
      TextView userDirectoryUsername = rootView.findViewById(id);
      if (userDirectoryUsername == null) {
        break missingId;
      }

      id = R.id.userDirectoryWithdrawal;
      TextView userDirectoryWithdrawal = rootView.findViewById(id);
      if (userDirectoryWithdrawal == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed, so no argument is null; the root cast
      // throws if the layout root is not a RelativeLayout.
      return new ActivityUserDirectoryBinding((RelativeLayout) rootView, barrier1, containerTop,
          editUserProfile, topNavigationContainer, userDirectoryDeposit,
          userDirectoryListHeaderAccountName, userDirectoryLogoutButton, userDirectoryProfile,
          userDirectoryPromotion, userDirectoryReward, userDirectoryRewardDivider,
          userDirectoryRvPart1, userDirectoryTransfer, userDirectoryUsername,
          userDirectoryWithdrawal);
    }
    // The numeric id is turned into its resource name, such as one ending in
    // id/userDirectoryWithdrawal when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
