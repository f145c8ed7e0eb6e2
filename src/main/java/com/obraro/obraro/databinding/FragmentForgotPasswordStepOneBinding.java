/*
 * Binds the first recovery step layout, which holds eight text views: a title, a container title,
 * and email and SMS choices, in one set named for password recovery and one named for username
 * recovery. inflate builds the tree from the layout resource, may add it to a parent, and passes
 * the root to bind. bind looks up the eight ids in a fixed order, and the first one absent ends
 * the lookups with an exception naming it. The root must be a ConstraintLayout.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class FragmentForgotPasswordStepOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields hold children found under the root; each is set once in the constructor and
   * is non-null, because bind builds an instance only after every lookup succeeds.
   */
  @NonNull
  public final TextView forgotPwdReceiveViaEmail;

  @NonNull
  public final TextView forgotPwdReceiveViaSms;

  @NonNull
  public final TextView forgotPwdStepOneContainerTitle;

  @NonNull
  public final TextView forgotPwdStepOneTitle;

  @NonNull
  public final TextView forgotUsernameReceiveViaEmail;

  @NonNull
  public final TextView forgotUsernameReceiveViaSms;

  @NonNull
  public final TextView forgotUsernameStepOneContainerTitle;

  @NonNull
  public final TextView forgotUsernameStepOneTitle;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private FragmentForgotPasswordStepOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView forgotPwdReceiveViaEmail, @NonNull TextView forgotPwdReceiveViaSms,
      @NonNull TextView forgotPwdStepOneContainerTitle, @NonNull TextView forgotPwdStepOneTitle,
      @NonNull TextView forgotUsernameReceiveViaEmail,
      @NonNull TextView forgotUsernameReceiveViaSms,
      @NonNull TextView forgotUsernameStepOneContainerTitle,
      @NonNull TextView forgotUsernameStepOneTitle) {
    this.rootView = rootView;
    this.forgotPwdReceiveViaEmail = forgotPwdReceiveViaEmail;
    this.forgotPwdReceiveViaSms = forgotPwdReceiveViaSms;
    this.forgotPwdStepOneContainerTitle = forgotPwdStepOneContainerTitle;
    this.forgotPwdStepOneTitle = forgotPwdStepOneTitle;
    this.forgotUsernameReceiveViaEmail = forgotUsernameReceiveViaEmail;
    this.forgotUsernameReceiveViaSms = forgotUsernameReceiveViaSms;
    this.forgotUsernameStepOneContainerTitle = forgotUsernameStepOneContainerTitle;
    this.forgotUsernameStepOneTitle = forgotUsernameStepOneTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters and the attach is done by hand below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_forgot_password_step_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordStepOneBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Lookups run in declaration order; if both password views, email and SMS, are absent, the
      // error names forgotPwdReceiveViaEmail because it is checked first.
      id = R.id.forgotPwdReceiveViaEmail;
      TextView forgotPwdReceiveViaEmail = rootView.findViewById(id);
      if (forgotPwdReceiveViaEmail == null) {
        break missingId;
      }

      id = R.id.forgotPwdReceiveViaSms;
      TextView forgotPwdReceiveViaSms = rootView.findViewById(id);
      if (forgotPwdReceiveViaSms == null) {
        break missingId;
      }

      id = R.id.forgotPwdStepOneContainerTitle;
      TextView forgotPwdStepOneContainerTitle = rootView.findViewById(id);
      if (forgotPwdStepOneContainerTitle == null) {
        break missingId;
      }

      id = R.id.forgotPwdStepOneTitle;
      TextView forgotPwdStepOneTitle = rootView.findViewById(id);
      if (forgotPwdStepOneTitle == null) {
        break missingId;
      }

      // The username-named views are required just like the password-named ones, so a layout
      // lacking any of the eight cannot be bound at all.
      id = R.id.forgotUsernameReceiveViaEmail;
      TextView forgotUsernameReceiveViaEmail = rootView.findViewById(id);
      if (forgotUsernameReceiveViaEmail == null) {
        break missingId;
      }

      id = R.id.forgotUsernameReceiveViaSms;
      TextView forgotUsernameReceiveViaSms = rootView.findViewById(id);
      if (forgotUsernameReceiveViaSms == null) {
        break missingId;
      }

      id = R.id.forgotUsernameStepOneContainerTitle;
      TextView forgotUsernameStepOneContainerTitle = rootView.findViewById(id);
      if (forgotUsernameStepOneContainerTitle == null) {
        break missingId;
      }

      id = R.id.forgotUsernameStepOneTitle;
      TextView forgotUsernameStepOneTitle = rootView.findViewById(id);
      if (forgotUsernameStepOneTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last check; a root of another type throws
      // ClassCastException, not the missing-view error.
      return new FragmentForgotPasswordStepOneBinding((ConstraintLayout) rootView,
          forgotPwdReceiveViaEmail, forgotPwdReceiveViaSms, forgotPwdStepOneContainerTitle,
          forgotPwdStepOneTitle, forgotUsernameReceiveViaEmail, forgotUsernameReceiveViaSms,
          forgotUsernameStepOneContainerTitle, forgotUsernameStepOneTitle);
    }
    // id is the last value assigned before the break, which is the first id that findViewById
    // could not resolve; getResourceName maps it to the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
