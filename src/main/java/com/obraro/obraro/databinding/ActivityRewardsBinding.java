/*
 * Binds the rewards screen's layout: a RelativeLayout root with a card container, a points label,
 * a terms text, a TabLayout and a CustomInfinViewPager, plus an included progress-bar layout
 * exposed as its own ViewProgressBarBinding. bind looks up the children in field order and stops
 * at the first absent one, throwing a NullPointerException with its resource name. The included
 * layout is bound as soon as its root is found, so its binding runs before the later children are
 * looked up. Each bind call builds a fresh object of final references.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.obraro.obraro.R;
import com.obraro.obraro.ui.custom.CustomInfinViewPager;

public final class ActivityRewardsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding rather than a plain view, so the included layout's children are reached
   * through this field.
   */
  @NonNull
  public final ViewProgressBarBinding rewardsActivityLoadingContainer;

  @NonNull
  public final CardView rewardsActivityMainContainer;

  @NonNull
  public final LinearLayout rewardsActivityPointLabelContainer;

  @NonNull
  public final TextView rewardsActivityPointLabelText;

  @NonNull
  public final TabLayout rewardsActivityTabLayout;

  @NonNull
  public final TextView rewardsActivityTncText;

  @NonNull
  public final CustomInfinViewPager rewardsActivityViewPager;

  private ActivityRewardsBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewProgressBarBinding rewardsActivityLoadingContainer,
      @NonNull CardView rewardsActivityMainContainer,
      @NonNull LinearLayout rewardsActivityPointLabelContainer,
      @NonNull TextView rewardsActivityPointLabelText, @NonNull TabLayout rewardsActivityTabLayout,
      @NonNull TextView rewardsActivityTncText,
      @NonNull CustomInfinViewPager rewardsActivityViewPager) {
    this.rootView = rootView;
    this.rewardsActivityLoadingContainer = rewardsActivityLoadingContainer;
    this.rewardsActivityMainContainer = rewardsActivityMainContainer;
    this.rewardsActivityPointLabelContainer = rewardsActivityPointLabelContainer;
    this.rewardsActivityPointLabelText = rewardsActivityPointLabelText;
    this.rewardsActivityTabLayout = rewardsActivityTabLayout;
    this.rewardsActivityTncText = rewardsActivityTncText;
    this.rewardsActivityViewPager = rewardsActivityViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rewardsActivityLoadingContainer;
      // Found as a plain View because it is handed on to ViewProgressBarBinding.bind instead of
      // being stored.
      View rewardsActivityLoadingContainer = rootView.findViewById(id);
      if (rewardsActivityLoadingContainer == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception that ViewProgressBarBinding.bind
      // throws surfaces first, even when a later child of this layout is also missing.
      ViewProgressBarBinding binding_rewardsActivityLoadingContainer = ViewProgressBarBinding.bind(rewardsActivityLoadingContainer);

      id = R.id.rewardsActivityMainContainer;
      CardView rewardsActivityMainContainer = rootView.findViewById(id);
      if (rewardsActivityMainContainer == null) {
        break missingId;
      }

      id = R.id.rewardsActivityPointLabelContainer;
      LinearLayout rewardsActivityPointLabelContainer = rootView.findViewById(id);
      if (rewardsActivityPointLabelContainer == null) {
        break missingId;
      }

      id = R.id.rewardsActivityPointLabelText;
      TextView rewardsActivityPointLabelText = rootView.findViewById(id);
      if (rewardsActivityPointLabelText == null) {
        break missingId;
      }

      id = R.id.rewardsActivityTabLayout;
      TabLayout rewardsActivityTabLayout = rootView.findViewById(id);
      if (rewardsActivityTabLayout == null) {
        break missingId;
      }

      id = R.id.rewardsActivityTncText;
      TextView rewardsActivityTncText = rootView.findViewById(id);
      if (rewardsActivityTncText == null) {
        break missingId;
      }

      id = R.id.rewardsActivityViewPager;
      // Typed as CustomInfinViewPager, so a view of another class with this ID fails with
      // ClassCastException rather than the missing-ID error.
      CustomInfinViewPager rewardsActivityViewPager = rootView.findViewById(id);
      if (rewardsActivityViewPager == null) {
        break missingId;
      }

      // Only the nested binding is passed on, not the included root view. The root cast requires a
      // RelativeLayout.
      return new ActivityRewardsBinding((RelativeLayout) rootView,
          binding_rewardsActivityLoadingContainer, rewardsActivityMainContainer,
          rewardsActivityPointLabelContainer, rewardsActivityPointLabelText,
          rewardsActivityTabLayout, rewardsActivityTncText, rewardsActivityViewPager);
    }
    // Example: if rewardsActivityTncText is absent, id still holds that ID from the last
    // assignment before the break, so the message names it and not the view pager after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
