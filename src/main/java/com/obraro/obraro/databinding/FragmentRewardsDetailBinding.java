/*
 * Binds the fragment_rewards_detail layout, whose RelativeLayout root holds a single RecyclerView.
 * Either inflate method creates the layout and passes it to bind. If the RecyclerView is absent,
 * bind throws a NullPointerException naming its id; otherwise it returns a binding holding both
 * views.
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

public final class FragmentRewardsDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rewardsDetailFragmentRv;

  /**
   * Only bind calls this, after its null check.
   */
  private FragmentRewardsDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rewardsDetailFragmentRv) {
    this.rootView = rootView;
    this.rewardsDetailFragmentRv = rewardsDetailFragmentRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated view itself is returned as root. addView attaches
    // it only on request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rewards_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardsDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = R.id.rewardsDetailFragmentRv;
      RecyclerView rewardsDetailFragmentRv = rootView.findViewById(id);
      if (rewardsDetailFragmentRv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a RelativeLayout.
      return new FragmentRewardsDetailBinding((RelativeLayout) rootView, rewardsDetailFragmentRv);
    }
    // getResourceName gives the full package:type/name of the id, so the message names the layout
    // entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
