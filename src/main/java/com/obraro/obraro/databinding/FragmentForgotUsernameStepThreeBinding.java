/*
 * Holds typed references to the views of the fragment_forgot_username_step_three layout, whose
 * root is a LinearLayout. Either inflate overload builds the view tree and passes it to bind. bind
 * looks up five child views by ID in a fixed order and throws as soon as one is absent, so a
 * returned binding always has every field set. The root is reachable both through getRoot and
 * through the public rootView field, and both point at the same LinearLayout.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.obraro.obraro.R;

public final class FragmentForgotUsernameStepThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView forgotUsernameStepThreeCs;

  @NonNull
  public final TextView recoverUsernameLabelOtp;

  @NonNull
  public final TextInputLayout recoverUsernameNewPasswordInputLayout;

  @NonNull
  public final AppCompatEditText recoverUsernameOtpEditTextStepThree;

  @NonNull
  public final LinearLayout recoverUsernameSubmitButtonStepThree;

  /**
   * Not a child lookup: bind passes the root view itself here, so this and rootView_ always
   * reference one object.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Private, so bind is the only way to get an instance, and it passes only non-null lookup
   * results.
   */
  private FragmentForgotUsernameStepThreeBinding(@NonNull LinearLayout rootView_,
      @NonNull TextView forgotUsernameStepThreeCs, @NonNull TextView recoverUsernameLabelOtp,
      @NonNull TextInputLayout recoverUsernameNewPasswordInputLayout,
      @NonNull AppCompatEditText recoverUsernameOtpEditTextStepThree,
      @NonNull LinearLayout recoverUsernameSubmitButtonStepThree,
      @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.forgotUsernameStepThreeCs = forgotUsernameStepThreeCs;
    this.recoverUsernameLabelOtp = recoverUsernameLabelOtp;
    this.recoverUsernameNewPasswordInputLayout = recoverUsernameNewPasswordInputLayout;
    this.recoverUsernameOtpEditTextStepThree = recoverUsernameOtpEditTextStepThree;
    this.recoverUsernameSubmitButtonStepThree = recoverUsernameSubmitButtonStepThree;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentForgotUsernameStepThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotUsernameStepThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so LayoutInflater can build layout params for the root.
    // attachToRoot stays false because inflate would otherwise return the parent instead of the
    // new root that bind needs.
    View root = inflater.inflate(R.layout.fragment_forgot_username_step_three, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotUsernameStepThreeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that view's ID.
    // The code after the block therefore reports the first missing view in lookup order. For
    // example, if the label view is absent, the two later lookups never run.
    missingId: {
      id = R.id.forgotUsernameStepThreeCs;
      TextView forgotUsernameStepThreeCs = rootView.findViewById(id);
      if (forgotUsernameStepThreeCs == null) {
        break missingId;
      }

      id = R.id.recoverUsernameLabelOtp;
      TextView recoverUsernameLabelOtp = rootView.findViewById(id);
      if (recoverUsernameLabelOtp == null) {
        break missingId;
      }

      id = R.id.recoverUsernameNewPasswordInputLayout;
      TextInputLayout recoverUsernameNewPasswordInputLayout = rootView.findViewById(id);
      if (recoverUsernameNewPasswordInputLayout == null) {
        break missingId;
      }

      id = R.id.recoverUsernameOtpEditTextStepThree;
      AppCompatEditText recoverUsernameOtpEditTextStepThree = rootView.findViewById(id);
      if (recoverUsernameOtpEditTextStepThree == null) {
        break missingId;
      }

      id = R.id.recoverUsernameSubmitButtonStepThree;
      LinearLayout recoverUsernameSubmitButtonStepThree = rootView.findViewById(id);
      if (recoverUsernameSubmitButtonStepThree == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout rootView_ = (LinearLayout) rootView;

      return new FragmentForgotUsernameStepThreeBinding((LinearLayout) rootView,
          forgotUsernameStepThreeCs, recoverUsernameLabelOtp,
          recoverUsernameNewPasswordInputLayout, recoverUsernameOtpEditTextStepThree,
          recoverUsernameSubmitButtonStepThree, rootView_);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a full name such as
    // package:id/recoverUsernameLabelOtp for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
