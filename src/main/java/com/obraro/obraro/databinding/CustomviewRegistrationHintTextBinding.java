/*
 * Binds the registration hint layout to typed fields. inflate builds the view tree and passes its
 * root to bind. bind finds the divider and the hint text view, returning an instance that holds
 * them or throwing when either is absent. The root, a RelativeLayout, is exposed through getRoot.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class CustomviewRegistrationHintTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View registrationDivider;

  @NonNull
  public final TextView registrationHintTextView;

  private CustomviewRegistrationHintTextBinding(@NonNull RelativeLayout rootView,
      @NonNull View registrationDivider, @NonNull TextView registrationHintTextView) {
    this.rootView = rootView;
    this.registrationDivider = registrationDivider;
    this.registrationHintTextView = registrationHintTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewRegistrationHintTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewRegistrationHintTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the returned root is the RelativeLayout that
    // bind casts. Attaching happens below, and a null parent with attachToParent true fails there
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.customview_registration_hint_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewRegistrationHintTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.registrationDivider;
      View registrationDivider = rootView.findViewById(id);
      // If both views are missing, control leaves the block here, and only registrationDivider
      // appears in the exception.
      if (registrationDivider == null) {
        break missingId;
      }

      id = R.id.registrationHintTextView;
      TextView registrationHintTextView = rootView.findViewById(id);
      if (registrationHintTextView == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout and throws ClassCastException otherwise.
      return new CustomviewRegistrationHintTextBinding((RelativeLayout) rootView,
          registrationDivider, registrationHintTextView);
    }
    // id is the one whose lookup failed. Its resource name, not the raw integer, goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
