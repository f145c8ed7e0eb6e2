/*
 * Binds the user-profile dropdown row to typed fields: two ImageViews, a label, a CustomSpinner
 * and two RelativeLayout containers. inflate turns
 * R.layout.viewholder_user_profile_dropdown_list_item into a view tree and passes it to bind. bind
 * finds all six children by id in a fixed order and either builds the binding or throws. After
 * construction the class changes nothing, and callers just read the public final fields and
 * getRoot.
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
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;
import com.obraro.obraro.ui.custom.CustomSpinner;

public final class ViewholderUserProfileDropdownListItemBinding implements ViewBinding {
  /**
   * Returned from getRoot typed as LinearLayout, which matches the cast made in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final ImageView userProfileDropdownImageView;

  @NonNull
  public final TextView userProfileDropdownLabel;

  /**
   * Typed as the app's CustomSpinner, so the view with this id in the layout must be that class or
   * a subclass. If it is not, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomSpinner userProfileDropdownSpinner;

  @NonNull
  public final RelativeLayout userProfileSpinnerContainer;

  @NonNull
  public final RelativeLayout userProfileTextViewContainer;

  private ViewholderUserProfileDropdownListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView userIcon, @NonNull ImageView userProfileDropdownImageView,
      @NonNull TextView userProfileDropdownLabel, @NonNull CustomSpinner userProfileDropdownSpinner,
      @NonNull RelativeLayout userProfileSpinnerContainer,
      @NonNull RelativeLayout userProfileTextViewContainer) {
    this.rootView = rootView;
    this.userIcon = userIcon;
    this.userProfileDropdownImageView = userProfileDropdownImageView;
    this.userProfileDropdownLabel = userProfileDropdownLabel;
    this.userProfileDropdownSpinner = userProfileDropdownSpinner;
    this.userProfileSpinnerContainer = userProfileSpinnerContainer;
    this.userProfileTextViewContainer = userProfileTextViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderUserProfileDropdownListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so no parent-generated layout params are set
    // on the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderUserProfileDropdownListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The parent only provides layout params,
    // and addView attaches the view when the flag asks for it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_user_profile_dropdown_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderUserProfileDropdownListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the exception names only the
      // first. For example, with both user_icon and userProfileDropdownLabel absent, the message
      // names user_icon.
      id = R.id.user_icon;
      ImageView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.userProfileDropdownImageView;
      ImageView userProfileDropdownImageView = rootView.findViewById(id);
      if (userProfileDropdownImageView == null) {
        break missingId;
      }

      id = R.id.userProfileDropdownLabel;
      TextView userProfileDropdownLabel = rootView.findViewById(id);
      if (userProfileDropdownLabel == null) {
        break missingId;
      }

      id = R.id.userProfileDropdownSpinner;
      CustomSpinner userProfileDropdownSpinner = rootView.findViewById(id);
      if (userProfileDropdownSpinner == null) {
        break missingId;
      }

      id = R.id.userProfileSpinnerContainer;
      RelativeLayout userProfileSpinnerContainer = rootView.findViewById(id);
      if (userProfileSpinnerContainer == null) {
        break missingId;
      }

      id = R.id.userProfileTextViewContainer;
      RelativeLayout userProfileTextViewContainer = rootView.findViewById(id);
      if (userProfileTextViewContainer == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view. The cast requires the layout root to be a
      // LinearLayout.
      return new ViewholderUserProfileDropdownListItemBinding((LinearLayout) rootView, userIcon,
          userProfileDropdownImageView, userProfileDropdownLabel, userProfileDropdownSpinner,
          userProfileSpinnerContainer, userProfileTextViewContainer);
    }
    // id still holds the last id tried, which is the one findViewById could not resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
