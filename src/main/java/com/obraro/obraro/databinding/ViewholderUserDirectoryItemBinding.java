/*
 * Binds one directory row to typed fields. Either inflate overload turns
 * R.layout.viewholder_user_directory_item into a view tree and hands its root to bind, and bind
 * can also be called on a view already inflated from that layout. bind looks up the icon and the
 * name view by id, then calls the private constructor, so every instance is built through bind.
 * The fields are final, so a binding keeps the views it found at bind time.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class ViewholderUserDirectoryItemBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, typed as RelativeLayout rather than View, so callers
   * need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView accountListIcon;

  @NonNull
  public final TextView accountListName;

  private ViewholderUserDirectoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView accountListIcon, @NonNull TextView accountListName) {
    this.rootView = rootView;
    this.accountListIcon = accountListIcon;
    this.accountListName = accountListName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderUserDirectoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderUserDirectoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false, so the parent only supplies layout params to root, and
    // addView below does the attaching. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.viewholder_user_directory_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderUserDirectoryItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.accountListIcon;
      ImageView accountListIcon = rootView.findViewById(id);
      if (accountListIcon == null) {
        break missingId;
      }

      id = R.id.accountListName;
      TextView accountListName = rootView.findViewById(id);
      if (accountListName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ViewholderUserDirectoryItemBinding((RelativeLayout) rootView, accountListIcon,
          accountListName);
    }
    // getResourceName gives a package:type/entry string, so a missing name view yields a message
    // ending in id/accountListName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
