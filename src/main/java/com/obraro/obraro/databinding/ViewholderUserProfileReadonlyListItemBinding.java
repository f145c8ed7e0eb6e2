/*
 * Binds the read-only profile row, which holds only a name TextView and a content TextView under a
 * LinearLayout root. inflate loads R.layout.viewholder_user_profile_readonly_list_item and hands
 * the root to bind. bind resolves both TextViews in order and throws a NullPointerException naming
 * the first one it cannot find.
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

public final class ViewholderUserProfileReadonlyListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public and final: set once from bind's lookup, then read directly by callers.
   */
  @NonNull
  public final TextView accountDetailListContent;

  @NonNull
  public final TextView accountDetailListName;

  private ViewholderUserProfileReadonlyListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountDetailListContent, @NonNull TextView accountDetailListName) {
    this.rootView = rootView;
    this.accountDetailListContent = accountDetailListContent;
    this.accountDetailListName = accountDetailListName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderUserProfileReadonlyListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the view detached for the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderUserProfileReadonlyListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the layout params. Attaching is done by addView when
    // attachToParent is true, so a null parent then throws.
    View root = inflater.inflate(R.layout.viewholder_user_profile_readonly_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderUserProfileReadonlyListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Content is checked before name, so if both are absent, only accountDetailListContent
      // appears in the message.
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

      // Reached only when both lookups succeeded. The cast requires the layout root to be a
      // LinearLayout.
      return new ViewholderUserProfileReadonlyListItemBinding((LinearLayout) rootView,
          accountDetailListContent, accountDetailListName);
    }
    // Example: a layout lacking the name view gives a message ending in id/accountDetailListName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
