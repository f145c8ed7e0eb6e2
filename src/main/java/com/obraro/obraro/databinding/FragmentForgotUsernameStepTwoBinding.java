/*
 * Holds typed references to the six required views of the fragment_forgot_username_step_two
 * layout, with a LinearLayout root. Callers either inflate the layout, optionally adding it to a
 * parent, or hand an existing root to bind. bind walks the IDs in a fixed order, collects each
 * view, and builds the binding only when all six were found. Otherwise it throws with the resource
 * name of the first ID that had no match.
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

public final class FragmentForgotUsernameStepTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView forgotUsernameStepTwoCs;

  @NonNull
  public final TextView forgotUsernameStepTwoMethod;

  @NonNull
  public final TextView recoverUsernameMethodCountryCode;

  @NonNull
  public final AppCompatEditText recoverUsernameMethodEditText;

  @NonNull
  public final LinearLayout recoverUsernameStepTwoSubmitButton;

  @NonNull
  public final TextView recoverUsernameSubmitText;

  /**
   * Only reachable from bind, which guarantees every argument came from a successful findViewById.
   */
  private FragmentForgotUsernameStepTwoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView forgotUsernameStepTwoCs, @NonNull TextView forgotUsernameStepTwoMethod,
      @NonNull TextView recoverUsernameMethodCountryCode,
      @NonNull AppCompatEditText recoverUsernameMethodEditText,
      @NonNull LinearLayout recoverUsernameStepTwoSubmitButton,
      @NonNull TextView recoverUsernameSubmitText) {
    this.rootView = rootView;
    this.forgotUsernameStepTwoCs = forgotUsernameStepTwoCs;
    this.forgotUsernameStepTwoMethod = forgotUsernameStepTwoMethod;
    this.recoverUsernameMethodCountryCode = recoverUsernameMethodCountryCode;
    this.recoverUsernameMethodEditText = recoverUsernameMethodEditText;
    this.recoverUsernameStepTwoSubmitButton = recoverUsernameStepTwoSubmitButton;
    this.recoverUsernameSubmitText = recoverUsernameSubmitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotUsernameStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach step, leaving the root without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotUsernameStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because LayoutInflater returns the parent when it
    // attaches. bind needs the inflated root itself, so the attach is done by hand below.
    View root = inflater.inflate(R.layout.fragment_forgot_username_step_two, parent, false);
    if (attachToParent) {
      // Assumes parent is non-null when attachToParent is true; otherwise addView is called on
      // null and throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotUsernameStepTwoBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches rootView and its descendants. The labeled block exits at the first
    // null, leaving id set to the ID that failed.
    missingId: {
      id = R.id.forgotUsernameStepTwoCs;
      TextView forgotUsernameStepTwoCs = rootView.findViewById(id);
      if (forgotUsernameStepTwoCs == null) {
        break missingId;
      }

      id = R.id.forgotUsernameStepTwoMethod;
      TextView forgotUsernameStepTwoMethod = rootView.findViewById(id);
      if (forgotUsernameStepTwoMethod == null) {
        break missingId;
      }

      id = R.id.recoverUsernameMethodCountryCode;
      TextView recoverUsernameMethodCountryCode = rootView.findViewById(id);
      if (recoverUsernameMethodCountryCode == null) {
        break missingId;
      }

      id = R.id.recoverUsernameMethodEditText;
      // The generic findViewById casts to AppCompatEditText here, so a view of another class under
      // this ID fails with ClassCastException rather than a null.
      AppCompatEditText recoverUsernameMethodEditText = rootView.findViewById(id);
      if (recoverUsernameMethodEditText == null) {
        break missingId;
      }

      id = R.id.recoverUsernameStepTwoSubmitButton;
      LinearLayout recoverUsernameStepTwoSubmitButton = rootView.findViewById(id);
      if (recoverUsernameStepTwoSubmitButton == null) {
        break missingId;
      }

      id = R.id.recoverUsernameSubmitText;
      TextView recoverUsernameSubmitText = rootView.findViewById(id);
      if (recoverUsernameSubmitText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentForgotUsernameStepTwoBinding((LinearLayout) rootView,
          forgotUsernameStepTwoCs, forgotUsernameStepTwoMethod, recoverUsernameMethodCountryCode,
          recoverUsernameMethodEditText, recoverUsernameStepTwoSubmitButton,
          recoverUsernameSubmitText);
    }
    // Only reached when a lookup returned null. The message names that one view, not every missing
    // one, because lookups stop at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
