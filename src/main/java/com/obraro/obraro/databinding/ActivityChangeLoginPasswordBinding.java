/*
 * Holds typed references to the password-change layout: three text inputs and one clickable
 * LinearLayout under a RelativeLayout root. inflate builds the layout and hands the root to bind.
 * bind looks up the four children in a fixed order and either returns an object whose fields are
 * all non-null or throws, naming the first id that is absent.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class ActivityChangeLoginPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText confirmPasswordEditText;

  @NonNull
  public final AppCompatEditText currentPasswordEditText;

  @NonNull
  public final LinearLayout memberRegButton;

  @NonNull
  public final AppCompatEditText newPasswordEditText;

  /**
   * Three parameters share the AppCompatEditText type, so swapping any two of them in bind would
   * compile but would swap which input each field refers to.
   */
  private ActivityChangeLoginPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText confirmPasswordEditText,
      @NonNull AppCompatEditText currentPasswordEditText, @NonNull LinearLayout memberRegButton,
      @NonNull AppCompatEditText newPasswordEditText) {
    this.rootView = rootView;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.currentPasswordEditText = currentPasswordEditText;
    this.memberRegButton = memberRegButton;
    this.newPasswordEditText = newPasswordEditText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind needs. If
    // attachToParent is true, parent must be non-null, because addView is called on it next.
    View root = inflater.inflate(R.layout.activity_change_login_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeLoginPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run alphabetically by field name. If both confirmPasswordEditText and
    // newPasswordEditText were absent, only confirmPasswordEditText would be named in the
    // exception.
    missingId: {
      id = R.id.confirmPasswordEditText;
      AppCompatEditText confirmPasswordEditText = rootView.findViewById(id);
      if (confirmPasswordEditText == null) {
        break missingId;
      }

      id = R.id.currentPasswordEditText;
      AppCompatEditText currentPasswordEditText = rootView.findViewById(id);
      if (currentPasswordEditText == null) {
        break missingId;
      }

      id = R.id.memberRegButton;
      // The field called memberRegButton must be a LinearLayout or a subclass of it, because the
      // assignment casts whatever view carries this id.
      LinearLayout memberRegButton = rootView.findViewById(id);
      if (memberRegButton == null) {
        break missingId;
      }

      id = R.id.newPasswordEditText;
      AppCompatEditText newPasswordEditText = rootView.findViewById(id);
      if (newPasswordEditText == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a RelativeLayout, and any other
      // class throws ClassCastException at this point.
      return new ActivityChangeLoginPasswordBinding((RelativeLayout) rootView,
          confirmPasswordEditText, currentPasswordEditText, memberRegButton, newPasswordEditText);
    }
    // id holds the value set just before the failing lookup, so the message names that view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
