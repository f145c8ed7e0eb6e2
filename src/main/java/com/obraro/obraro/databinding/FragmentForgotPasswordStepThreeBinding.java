/*
 * Binds the step where a new password is entered, which holds text labels, three edit texts, a
 * text input layout and a submit container. inflate builds the tree from the layout resource, may
 * attach it to a parent, and calls bind. bind looks up nine children by id in declaration order
 * and throws on the first one missing. The root LinearLayout is held twice: rootView_ backs
 * getRoot, and the public rootView refers to the same object.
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

public final class FragmentForgotPasswordStepThreeBinding implements ViewBinding {
  /**
   * Backs getRoot; bind passes it the same root view that it gives to the public rootView field.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView forgotPwdStepThreeCs;

  @NonNull
  public final AppCompatEditText recoverPwdConfirmPassword;

  @NonNull
  public final TextView recoverPwdLabelConfirmPass;

  @NonNull
  public final TextView recoverPwdLabelOtpCode;

  @NonNull
  public final TextView recoverPwdLabelPass;

  @NonNull
  public final AppCompatEditText recoverPwdNewPassword;

  /**
   * Looked up separately from recoverPwdNewPassword; both must be present, and bind does not check
   * that the edit text sits inside this input layout.
   */
  @NonNull
  public final TextInputLayout recoverPwdNewPasswordInputLayout;

  @NonNull
  public final AppCompatEditText recoverPwdOTPCode;

  @NonNull
  public final LinearLayout recoverPwdSubmitButton;

  /**
   * Not looked up by id: bind passes the cast root here, so this field and getRoot() return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  private FragmentForgotPasswordStepThreeBinding(@NonNull LinearLayout rootView_,
      @NonNull TextView forgotPwdStepThreeCs,
      @NonNull AppCompatEditText recoverPwdConfirmPassword,
      @NonNull TextView recoverPwdLabelConfirmPass, @NonNull TextView recoverPwdLabelOtpCode,
      @NonNull TextView recoverPwdLabelPass, @NonNull AppCompatEditText recoverPwdNewPassword,
      @NonNull TextInputLayout recoverPwdNewPasswordInputLayout,
      @NonNull AppCompatEditText recoverPwdOTPCode, @NonNull LinearLayout recoverPwdSubmitButton,
      @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.forgotPwdStepThreeCs = forgotPwdStepThreeCs;
    this.recoverPwdConfirmPassword = recoverPwdConfirmPassword;
    this.recoverPwdLabelConfirmPass = recoverPwdLabelConfirmPass;
    this.recoverPwdLabelOtpCode = recoverPwdLabelOtpCode;
    this.recoverPwdLabelPass = recoverPwdLabelPass;
    this.recoverPwdNewPassword = recoverPwdNewPassword;
    this.recoverPwdNewPasswordInputLayout = recoverPwdNewPasswordInputLayout;
    this.recoverPwdOTPCode = recoverPwdOTPCode;
    this.recoverPwdSubmitButton = recoverPwdSubmitButton;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentForgotPasswordStepThreeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordStepThreeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters and attaching is manual below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_forgot_password_step_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordStepThreeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.forgotPwdStepThreeCs;
      TextView forgotPwdStepThreeCs = rootView.findViewById(id);
      if (forgotPwdStepThreeCs == null) {
        break missingId;
      }

      // If this lookup returns null, the break skips the remaining seven lookups and id still
      // equals R.id.recoverPwdConfirmPassword, which the exception then names.
      id = R.id.recoverPwdConfirmPassword;
      AppCompatEditText recoverPwdConfirmPassword = rootView.findViewById(id);
      if (recoverPwdConfirmPassword == null) {
        break missingId;
      }

      id = R.id.recoverPwdLabelConfirmPass;
      TextView recoverPwdLabelConfirmPass = rootView.findViewById(id);
      if (recoverPwdLabelConfirmPass == null) {
        break missingId;
      }

      id = R.id.recoverPwdLabelOtpCode;
      TextView recoverPwdLabelOtpCode = rootView.findViewById(id);
      if (recoverPwdLabelOtpCode == null) {
        break missingId;
      }

      id = R.id.recoverPwdLabelPass;
      TextView recoverPwdLabelPass = rootView.findViewById(id);
      if (recoverPwdLabelPass == null) {
        break missingId;
      }

      id = R.id.recoverPwdNewPassword;
      AppCompatEditText recoverPwdNewPassword = rootView.findViewById(id);
      if (recoverPwdNewPassword == null) {
        break missingId;
      }

      // findViewById returns a generic View that is cast on assignment, so a view with this id of
      // another type throws ClassCastException rather than the missing-view error.
      id = R.id.recoverPwdNewPasswordInputLayout;
      TextInputLayout recoverPwdNewPasswordInputLayout = rootView.findViewById(id);
      if (recoverPwdNewPasswordInputLayout == null) {
        break missingId;
      }

      id = R.id.recoverPwdOTPCode;
      AppCompatEditText recoverPwdOTPCode = rootView.findViewById(id);
      if (recoverPwdOTPCode == null) {
        break missingId;
      }

      id = R.id.recoverPwdSubmitButton;
      LinearLayout recoverPwdSubmitButton = rootView.findViewById(id);
      if (recoverPwdSubmitButton == null) {
        break missingId;
      }

      // Cast once for the public rootView field, and the constructor call casts the same view
      // again for rootView_; either cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new FragmentForgotPasswordStepThreeBinding((LinearLayout) rootView,
          forgotPwdStepThreeCs, recoverPwdConfirmPassword, recoverPwdLabelConfirmPass,
          recoverPwdLabelOtpCode, recoverPwdLabelPass, recoverPwdNewPassword,
          recoverPwdNewPasswordInputLayout, recoverPwdOTPCode, recoverPwdSubmitButton, rootLayout);
    }
    // id holds the value set just before the break that led here; getResourceName expands it to a
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
