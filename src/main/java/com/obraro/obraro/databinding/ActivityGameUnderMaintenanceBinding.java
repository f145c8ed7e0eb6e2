/*
 * Binds the activity_game_under_maintenance layout and exposes three parts: a banner image, a
 * linear layout for the maintenance text and an included sponsor block wrapped in its own binding.
 * inflate builds the view tree and passes its root to bind. bind looks up the three IDs in
 * declared order, stops at the first one not found and throws NullPointerException naming it. The
 * sponsor view is found as a plain View and handed to ViewSponsorMainFragmentBinding.bind, so the
 * field holds the object returned by that call rather than the view.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class ActivityGameUnderMaintenanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gameBannerCs;

  @NonNull
  public final LinearLayout maintenanceDescContainer;

  /**
   * Holds a binding object, not a view, so the sponsor layout's parts are reached through that
   * object.
   */
  @NonNull
  public final ViewSponsorMainFragmentBinding sponsorContainer;

  private ActivityGameUnderMaintenanceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView gameBannerCs, @NonNull LinearLayout maintenanceDescContainer,
      @NonNull ViewSponsorMainFragmentBinding sponsorContainer) {
    this.rootView = rootView;
    this.gameBannerCs = gameBannerCs;
    this.maintenanceDescContainer = maintenanceDescContainer;
    this.sponsorContainer = sponsorContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameUnderMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameUnderMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to supply layout parameters. Attaching is done below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_game_under_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameUnderMaintenanceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so after a break id names the view that was not
    // found, and every later lookup is skipped.
    missingId: {
      id = R.id.game_banner_cs;
      ImageView gameBannerCs = rootView.findViewById(id);
      if (gameBannerCs == null) {
        break missingId;
      }

      id = R.id.maintenanceDescContainer;
      LinearLayout maintenanceDescContainer = rootView.findViewById(id);
      if (maintenanceDescContainer == null) {
        break missingId;
      }

      id = R.id.sponsorContainer;
      View sponsorContainer = rootView.findViewById(id);
      if (sponsorContainer == null) {
        break missingId;
      }
      // Runs only after the null check, and any exception it throws leaves this method before the
      // holder is built.
      ViewSponsorMainFragmentBinding binding_sponsorContainer = ViewSponsorMainFragmentBinding.bind(sponsorContainer);

      return new ActivityGameUnderMaintenanceBinding((RelativeLayout) rootView, gameBannerCs,
          maintenanceDescContainer, binding_sponsorContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
