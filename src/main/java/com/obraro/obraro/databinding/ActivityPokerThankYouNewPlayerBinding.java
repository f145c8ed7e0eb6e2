/*
 * Binds the activity_poker_thank_you_new_player layout, a LinearLayout root, whose only tracked
 * child is an included sub-layout. bind finds that child by id and wraps it in its own
 * ViewSponsorMainFragmentBinding, so callers reach the nested views through that object.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class ActivityPokerThankYouNewPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view. Its getRoot() is the view bind found under
   * R.id.sponsorContainer.
   */
  @NonNull
  public final ViewSponsorMainFragmentBinding sponsorContainer;

  private ActivityPokerThankYouNewPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull ViewSponsorMainFragmentBinding sponsorContainer) {
    this.rootView = rootView;
    this.sponsorContainer = sponsorContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPokerThankYouNewPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPokerThankYouNewPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is left to the addView step, which relies on
    // parent being non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_poker_thank_you_new_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPokerThankYouNewPlayerBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.sponsorContainer;
      // Fetched as a plain View because it is passed straight to the nested bind, which applies
      // its own type expectations.
      View sponsorContainer = rootView.findViewById(id);
      if (sponsorContainer == null) {
        break missingId;
      }
      // Any exception thrown inside the nested bind is not caught here, so it reaches the caller
      // unchanged instead of the missing-view message below.
      ViewSponsorMainFragmentBinding binding_sponsorContainer = ViewSponsorMainFragmentBinding.bind(sponsorContainer);

      return new ActivityPokerThankYouNewPlayerBinding((LinearLayout) rootView,
          binding_sponsorContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
