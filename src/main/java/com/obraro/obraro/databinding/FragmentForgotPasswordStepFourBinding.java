/*
 * Binds the final reset-password screen, whose LinearLayout root holds one required child
 * LinearLayout; inflate creates the tree from the layout resource and bind checks that the child
 * exists before wrapping both.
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

public final class FragmentForgotPasswordStepFourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout resetPwdLoginButton;

  private FragmentForgotPasswordStepFourBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout resetPwdLoginButton) {
    this.rootView = rootView;
    this.resetPwdLoginButton = resetPwdLoginButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordStepFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordStepFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here and attaching happens below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_forgot_password_step_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordStepFourBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.resetPwdLoginButton;
      LinearLayout resetPwdLoginButton = rootView.findViewById(id);
      if (resetPwdLoginButton == null) {
        break missingId;
      }

      // The root cast runs only after the lookup succeeds, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new FragmentForgotPasswordStepFourBinding((LinearLayout) rootView,
          resetPwdLoginButton);
    }
    // Reached only through break, with id naming the lookup that found nothing; getResourceName
    // expands it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
