/*
 * Binds a profile list row that holds a user icon, a name and a content TextView, and an arrow
 * ImageView. Either inflate overload loads R.layout.viewholder_user_profile_list_item and forwards
 * to bind. bind resolves the four children by id, stops at the first missing one and throws with
 * its resource name. The resulting object only holds references and never sets text or images
 * itself.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class ViewholderUserProfileListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields are public and final, so callers can change what these views show but cannot
   * replace the views.
   */
  @NonNull
  public final ImageView accountDetailListArrow;

  @NonNull
  public final TextView accountDetailListContent;

  @NonNull
  public final TextView accountDetailListName;

  @NonNull
  public final ImageView userIcon;

  private ViewholderUserProfileListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView accountDetailListArrow, @NonNull TextView accountDetailListContent,
      @NonNull TextView accountDetailListName, @NonNull ImageView userIcon) {
    this.rootView = rootView;
    this.accountDetailListArrow = accountDetailListArrow;
    this.accountDetailListContent = accountDetailListContent;
    this.accountDetailListName = accountDetailListName;
    this.userIcon = userIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderUserProfileListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no parent layout params are applied to the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderUserProfileListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater. addView attaches the row afterwards only when
    // requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_user_profile_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderUserProfileListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // The check order is arrow, content, name, icon. For a layout missing both the content view
      // and user_icon, the message names the content view.
      id = R.id.accountDetailListArrow;
      ImageView accountDetailListArrow = rootView.findViewById(id);
      if (accountDetailListArrow == null) {
        break missingId;
      }

      id = R.id.accountDetailListContent;
      TextView accountDetailListContent = rootView.findViewById(id);
      if (accountDetailListContent == null) {
        break missingId;
      }

      id = R.id.accountDetailListName;
      TextView accountDetailListName = rootView.findViewById(id);
      if (accountDetailListName == null) {
        break missingId;
      }

      id = R.id.user_icon;
      ImageView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      // Reached only when all four views were found. The cast requires a LinearLayout root.
      return new ViewholderUserProfileListItemBinding((LinearLayout) rootView,
          accountDetailListArrow, accountDetailListContent, accountDetailListName, userIcon);
    }
    // id is still the id of the lookup that returned null, so the message identifies exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
