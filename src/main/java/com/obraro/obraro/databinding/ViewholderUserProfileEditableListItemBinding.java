/*
 * Binds the editable user-profile row: name and country-code labels, an EditText with its
 * container, the verify and verified LinearLayouts, the verify text and a user icon. inflate
 * builds the view from R.layout.viewholder_user_profile_editable_list_item and delegates to bind.
 * bind checks eight ids in order and throws on the first one that is absent. A binding is only
 * ever built from a fully resolved tree, and it holds the same views for its lifetime.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class ViewholderUserProfileEditableListItemBinding implements ViewBinding {
  /**
   * The whole row. getRoot returns it narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountDetailListCountryCode;

  @NonNull
  public final EditText accountDetailListEditText;

  @NonNull
  public final LinearLayout accountDetailListEditTextContainer;

  @NonNull
  public final TextView accountDetailListName;

  /**
   * Typed as a LinearLayout despite its name, so only ViewGroup and LinearLayout methods are
   * available on it, not Button ones. The same holds for btnVerify.
   */
  @NonNull
  public final LinearLayout btnVerified;

  @NonNull
  public final LinearLayout btnVerify;

  @NonNull
  public final TextView btnVerifyText;

  @NonNull
  public final ImageView userIcon;

  private ViewholderUserProfileEditableListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountDetailListCountryCode,
      @NonNull EditText accountDetailListEditText,
      @NonNull LinearLayout accountDetailListEditTextContainer,
      @NonNull TextView accountDetailListName, @NonNull LinearLayout btnVerified,
      @NonNull LinearLayout btnVerify, @NonNull TextView btnVerifyText,
      @NonNull ImageView userIcon) {
    this.rootView = rootView;
    this.accountDetailListCountryCode = accountDetailListCountryCode;
    this.accountDetailListEditText = accountDetailListEditText;
    this.accountDetailListEditTextContainer = accountDetailListEditTextContainer;
    this.accountDetailListName = accountDetailListName;
    this.btnVerified = btnVerified;
    this.btnVerify = btnVerify;
    this.btnVerifyText = btnVerifyText;
    this.userIcon = userIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderUserProfileEditableListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderUserProfileEditableListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false. The parent only supplies layout params, and attaching, when
    // requested, is left to addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_user_profile_editable_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderUserProfileEditableListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // The eight lookups follow the order of the fields, and the first null skips the rest. So
      // one call reports at most one missing id, even if several are absent.
      id = R.id.accountDetailListCountryCode;
      TextView accountDetailListCountryCode = rootView.findViewById(id);
      if (accountDetailListCountryCode == null) {
        break missingId;
      }

      id = R.id.accountDetailListEditText;
      EditText accountDetailListEditText = rootView.findViewById(id);
      if (accountDetailListEditText == null) {
        break missingId;
      }

      id = R.id.accountDetailListEditTextContainer;
      LinearLayout accountDetailListEditTextContainer = rootView.findViewById(id);
      if (accountDetailListEditTextContainer == null) {
        break missingId;
      }

      id = R.id.accountDetailListName;
      TextView accountDetailListName = rootView.findViewById(id);
      if (accountDetailListName == null) {
        break missingId;
      }

      id = R.id.btnVerified;
      LinearLayout btnVerified = rootView.findViewById(id);
      if (btnVerified == null) {
        break missingId;
      }

      id = R.id.btnVerify;
      LinearLayout btnVerify = rootView.findViewById(id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.btnVerifyText;
      TextView btnVerifyText = rootView.findViewById(id);
      if (btnVerifyText == null) {
        break missingId;
      }

      // user_icon is checked last here, so it is reported only when every earlier view was found.
      id = R.id.user_icon;
      ImageView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. A different root throws
      // ClassCastException instead of the missing-view message.
      return new ViewholderUserProfileEditableListItemBinding((LinearLayout) rootView,
          accountDetailListCountryCode, accountDetailListEditText,
          accountDetailListEditTextContainer, accountDetailListName, btnVerified, btnVerify,
          btnVerifyText, userIcon);
    }
    // Example: if accountDetailListEditText is missing, id still holds that id when the block
    // exits, and the message ends with id/accountDetailListEditText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
