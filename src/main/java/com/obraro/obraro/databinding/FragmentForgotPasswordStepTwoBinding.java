/*
 * Binds the step that collects a username and a verification contact. It holds labels, a country
 * code view, two edit texts, and a submit container with its own text. inflate builds the tree
 * from the layout resource, may add it to a parent, and calls bind. bind checks eight ids in a
 * fixed order, throws at the first one absent, and wraps the LinearLayout root with the views it
 * found.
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

import com.obraro.obraro.R;

public final class FragmentForgotPasswordStepTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView forgotPwdStepTwoCs;

  @NonNull
  public final TextView forgotPwdStepTwoUsername;

  @NonNull
  public final TextView recoverPwdMethodCountryCode;

  @NonNull
  public final TextView recoverPwdMethodTextView;

  /**
   * The submit container; recoverPwdSubmitText is looked up from the root rather than from this
   * container, so bind does not require the text to sit inside it.
   */
  @NonNull
  public final LinearLayout recoverPwdSubmitButton;

  @NonNull
  public final TextView recoverPwdSubmitText;

  @NonNull
  public final AppCompatEditText recoverPwdUsernameEditText;

  @NonNull
  public final AppCompatEditText recoverPwdVerifyMethodEditText;

  /**
   * Private, with bind as its only caller, which reaches it only after every lookup has returned
   * non-null.
   */
  private FragmentForgotPasswordStepTwoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView forgotPwdStepTwoCs, @NonNull TextView forgotPwdStepTwoUsername,
      @NonNull TextView recoverPwdMethodCountryCode, @NonNull TextView recoverPwdMethodTextView,
      @NonNull LinearLayout recoverPwdSubmitButton, @NonNull TextView recoverPwdSubmitText,
      @NonNull AppCompatEditText recoverPwdUsernameEditText,
      @NonNull AppCompatEditText recoverPwdVerifyMethodEditText) {
    this.rootView = rootView;
    this.forgotPwdStepTwoCs = forgotPwdStepTwoCs;
    this.forgotPwdStepTwoUsername = forgotPwdStepTwoUsername;
    this.recoverPwdMethodCountryCode = recoverPwdMethodCountryCode;
    this.recoverPwdMethodTextView = recoverPwdMethodTextView;
    this.recoverPwdSubmitButton = recoverPwdSubmitButton;
    this.recoverPwdSubmitText = recoverPwdSubmitText;
    this.recoverPwdUsernameEditText = recoverPwdUsernameEditText;
    this.recoverPwdVerifyMethodEditText = recoverPwdVerifyMethodEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordStepTwoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordStepTwoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters and the attach happens by hand below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_forgot_password_step_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordStepTwoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // A null result from any lookup breaks out of the labelled block, so the lookups after it
      // never run and no binding is built.
      id = R.id.forgotPwdStepTwoCs;
      TextView forgotPwdStepTwoCs = rootView.findViewById(id);
      if (forgotPwdStepTwoCs == null) {
        break missingId;
      }

      id = R.id.forgotPwdStepTwoUsername;
      TextView forgotPwdStepTwoUsername = rootView.findViewById(id);
      if (forgotPwdStepTwoUsername == null) {
        break missingId;
      }

      id = R.id.recoverPwdMethodCountryCode;
      TextView recoverPwdMethodCountryCode = rootView.findViewById(id);
      if (recoverPwdMethodCountryCode == null) {
        break missingId;
      }

      id = R.id.recoverPwdMethodTextView;
      TextView recoverPwdMethodTextView = rootView.findViewById(id);
      if (recoverPwdMethodTextView == null) {
        break missingId;
      }

      // The step-three binding uses the same id name; each binding resolves it against its own
      // root, so the two lookups stay separate.
      id = R.id.recoverPwdSubmitButton;
      LinearLayout recoverPwdSubmitButton = rootView.findViewById(id);
      if (recoverPwdSubmitButton == null) {
        break missingId;
      }

      id = R.id.recoverPwdSubmitText;
      TextView recoverPwdSubmitText = rootView.findViewById(id);
      if (recoverPwdSubmitText == null) {
        break missingId;
      }

      id = R.id.recoverPwdUsernameEditText;
      AppCompatEditText recoverPwdUsernameEditText = rootView.findViewById(id);
      if (recoverPwdUsernameEditText == null) {
        break missingId;
      }

      id = R.id.recoverPwdVerifyMethodEditText;
      AppCompatEditText recoverPwdVerifyMethodEditText = rootView.findViewById(id);
      if (recoverPwdVerifyMethodEditText == null) {
        break missingId;
      }

      // The root cast is checked only here, after all eight lookups; a root that is not a
      // LinearLayout throws ClassCastException instead of the missing-view error.
      return new FragmentForgotPasswordStepTwoBinding((LinearLayout) rootView, forgotPwdStepTwoCs,
          forgotPwdStepTwoUsername, recoverPwdMethodCountryCode, recoverPwdMethodTextView,
          recoverPwdSubmitButton, recoverPwdSubmitText, recoverPwdUsernameEditText,
          recoverPwdVerifyMethodEditText);
    }
    // id still holds the first id that resolved to null; for example, recoverPwdSubmitText if the
    // five ids before it were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
