/*
 * Binds the profile list footer, whose LinearLayout root contains one required LinearLayout child
 * used as the footer button. inflate creates the view from
 * R.layout.viewholder_user_profile_list_footer and calls bind, which resolves that one id or
 * throws.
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

public final class ViewholderUserProfileListFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Callers access it directly. Like the root, it is a LinearLayout rather than a Button widget.
   */
  @NonNull
  public final LinearLayout accountDetailListFooterButton;

  private ViewholderUserProfileListFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout accountDetailListFooterButton) {
    this.rootView = rootView;
    this.accountDetailListFooterButton = accountDetailListFooterButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderUserProfileListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the footer detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderUserProfileListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_user_profile_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderUserProfileListFooterBinding bind(@NonNull View rootView) {
    // With only one view to check, the throw sits inline rather than in a labeled block, and the
    // message has the same format as the other bindings.
    int id = R.id.accountDetailListFooterButton;
    LinearLayout accountDetailListFooterButton = rootView.findViewById(id);
    if (accountDetailListFooterButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to LinearLayout; a different root type throws ClassCastException.
    return new ViewholderUserProfileListFooterBinding((LinearLayout) rootView,
        accountDetailListFooterButton);
  }
}
