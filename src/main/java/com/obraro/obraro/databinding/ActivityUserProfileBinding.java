/*
 * Binds the activity_user_profile layout to a list view and two button containers. inflate parses
 * the layout and passes its root to bind. bind resolves the three ids in order and returns an
 * instance only if all are present. Otherwise it throws a NullPointerException that names the
 * first missing id.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class ActivityUserProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView accountDetailRecyclerView;

  @NonNull
  public final LinearLayout userProfileResetBtn;

  @NonNull
  public final LinearLayout userProfileSubmitBtn;

  private ActivityUserProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView accountDetailRecyclerView,
      @NonNull LinearLayout userProfileResetBtn,
      @NonNull LinearLayout userProfileSubmitBtn) {
    this.rootView = rootView;
    this.accountDetailRecyclerView = accountDetailRecyclerView;
    this.userProfileResetBtn = userProfileResetBtn;
    this.userProfileSubmitBtn = userProfileSubmitBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so inflate returns the layout root instead of parent; attaching, if
    // asked, happens in the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the error path below with id holding the failing value.
    missingId: {
      id = R.id.accountDetailRecyclerView;
      RecyclerView accountDetailRecyclerView = rootView.findViewById(id);
      if (accountDetailRecyclerView == null) {
        break missingId;
      }

      id = R.id.userProfileResetBtn;
      LinearLayout userProfileResetBtn = rootView.findViewById(id);
      if (userProfileResetBtn == null) {
        break missingId;
      }

      id = R.id.userProfileSubmitBtn;
      LinearLayout userProfileSubmitBtn = rootView.findViewById(id);
      if (userProfileSubmitBtn == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityUserProfileBinding((RelativeLayout) rootView, accountDetailRecyclerView,
          userProfileResetBtn, userProfileSubmitBtn);
    }
    // For example, if the submit container is absent, id is R.id.userProfileSubmitBtn and the
    // message ends in id/userProfileSubmitBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
