/*
 * Binds the final username-recovery screen, a LinearLayout root with a login container and a
 * success message text view. inflate builds the tree from the layout resource and may attach it to
 * a parent. bind then looks up the two children in order and wraps them with the root.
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

public final class FragmentForgotUsernameStepFourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout retrieveUsernameLoginButton;

  @NonNull
  public final TextView retrieveUsernameSuccessMessage;

  private FragmentForgotUsernameStepFourBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout retrieveUsernameLoginButton,
      @NonNull TextView retrieveUsernameSuccessMessage) {
    this.rootView = rootView;
    this.retrieveUsernameLoginButton = retrieveUsernameLoginButton;
    this.retrieveUsernameSuccessMessage = retrieveUsernameSuccessMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotUsernameStepFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotUsernameStepFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters and attaching is done below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_forgot_username_step_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotUsernameStepFourBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.retrieveUsernameLoginButton;
      LinearLayout retrieveUsernameLoginButton = rootView.findViewById(id);
      if (retrieveUsernameLoginButton == null) {
        break missingId;
      }

      // Reached only when the login container was found; if this lookup fails, the error names
      // retrieveUsernameSuccessMessage.
      id = R.id.retrieveUsernameSuccessMessage;
      TextView retrieveUsernameSuccessMessage = rootView.findViewById(id);
      if (retrieveUsernameSuccessMessage == null) {
        break missingId;
      }

      // Cast after both lookups, so a root of another type throws ClassCastException rather than
      // the missing-view error.
      return new FragmentForgotUsernameStepFourBinding((LinearLayout) rootView,
          retrieveUsernameLoginButton, retrieveUsernameSuccessMessage);
    }
    // getResourceName expands the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
