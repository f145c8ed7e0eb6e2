/*
 * Binds the fragment_rewards_level layout, a RelativeLayout root with one RecyclerView child. The
 * two inflate methods and bind form a chain that ends in bind. It either returns a binding holding
 * the root and the RecyclerView, or throws naming the RecyclerView's missing id.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class FragmentRewardsLevelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rewardsLevelFragmentRv;

  /**
   * Private, so a binding exists only after bind has found the RecyclerView.
   */
  private FragmentRewardsLevelBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rewardsLevelFragmentRv) {
    this.rootView = rootView;
    this.rewardsLevelFragmentRv = rewardsLevelFragmentRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardsLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardsLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params but is not attached to here. With attachToParent
    // true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.fragment_rewards_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardsLevelBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = R.id.rewardsLevelFragmentRv;
      RecyclerView rewardsLevelFragmentRv = rootView.findViewById(id);
      if (rewardsLevelFragmentRv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentRewardsLevelBinding((RelativeLayout) rootView, rewardsLevelFragmentRv);
    }
    // Only reached after the single lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
