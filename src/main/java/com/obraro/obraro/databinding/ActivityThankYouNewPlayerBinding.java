/*
 * Binds the thank-you screen for new players: a LinearLayout root with two text buttons, a
 * container around the deposit button, and an included sponsor layout exposed through its own
 * ViewSponsorMainFragmentBinding. bind finds the included root first and binds it at once, then
 * looks up the remaining three views. The first absent ID ends in a NullPointerException with its
 * resource name.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class ActivityThankYouNewPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, so the sponsor layout's children are reached through it rather than through
   * this class.
   */
  @NonNull
  public final ViewSponsorMainFragmentBinding sponsorContainer;

  @NonNull
  public final TextView thankYouPageBackHomeBtn;

  @NonNull
  public final TextView thankYouPageDepositBtn;

  @NonNull
  public final LinearLayout thankYouPageDepositBtnContainer;

  private ActivityThankYouNewPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull ViewSponsorMainFragmentBinding sponsorContainer,
      @NonNull TextView thankYouPageBackHomeBtn, @NonNull TextView thankYouPageDepositBtn,
      @NonNull LinearLayout thankYouPageDepositBtnContainer) {
    this.rootView = rootView;
    this.sponsorContainer = sponsorContainer;
    this.thankYouPageBackHomeBtn = thankYouPageBackHomeBtn;
    this.thankYouPageDepositBtn = thankYouPageDepositBtn;
    this.thankYouPageDepositBtnContainer = thankYouPageDepositBtnContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThankYouNewPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThankYouNewPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_thank_you_new_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThankYouNewPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sponsorContainer;
      // Only the included layout's root is looked up here, as a plain View, since it goes straight
      // to the nested bind.
      View sponsorContainer = rootView.findViewById(id);
      if (sponsorContainer == null) {
        break missingId;
      }
      // Called before the buttons are checked, so an exception from
      // ViewSponsorMainFragmentBinding.bind takes precedence over a missing button in this layout.
      ViewSponsorMainFragmentBinding binding_sponsorContainer = ViewSponsorMainFragmentBinding.bind(sponsorContainer);

      id = R.id.thankYouPageBackHomeBtn;
      TextView thankYouPageBackHomeBtn = rootView.findViewById(id);
      if (thankYouPageBackHomeBtn == null) {
        break missingId;
      }

      id = R.id.thankYouPageDepositBtn;
      TextView thankYouPageDepositBtn = rootView.findViewById(id);
      if (thankYouPageDepositBtn == null) {
        break missingId;
      }

      id = R.id.thankYouPageDepositBtnContainer;
      LinearLayout thankYouPageDepositBtnContainer = rootView.findViewById(id);
      if (thankYouPageDepositBtnContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityThankYouNewPlayerBinding((LinearLayout) rootView,
          binding_sponsorContainer, thankYouPageBackHomeBtn, thankYouPageDepositBtn,
          thankYouPageDepositBtnContainer);
    }
    // Example: without thankYouPageDepositBtn, id still holds that ID and the container lookup
    // never runs, so the message names the button alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
