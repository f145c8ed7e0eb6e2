/*
 * Binds the profile list header, exposing its account-name TextView alongside the root
 * LinearLayout. inflate loads R.layout.viewholder_user_profile_list_header and passes the result
 * to bind. bind looks up the single child or throws a NullPointerException that names it.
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

public final class ViewholderUserProfileListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child view held. It is set once in the constructor and never reassigned.
   */
  @NonNull
  public final TextView accountDetailListHeaderAccountName;

  private ViewholderUserProfileListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountDetailListHeaderAccountName) {
    this.rootView = rootView;
    this.accountDetailListHeaderAccountName = accountDetailListHeaderAccountName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderUserProfileListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderUserProfileListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only. Attaching happens through addView, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_user_profile_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderUserProfileListHeaderBinding bind(@NonNull View rootView) {
    // findViewById searches the root and all its descendants, so this TextView may sit at any
    // depth in the layout.
    int id = R.id.accountDetailListHeaderAccountName;
    TextView accountDetailListHeaderAccountName = rootView.findViewById(id);
    if (accountDetailListHeaderAccountName == null) {
      // For a layout without this view, the message ends with
      // id/accountDetailListHeaderAccountName.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewholderUserProfileListHeaderBinding((LinearLayout) rootView,
        accountDetailListHeaderAccountName);
  }
}
