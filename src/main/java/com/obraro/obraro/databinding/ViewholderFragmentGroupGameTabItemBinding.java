/*
 * Binds a tab item view, pairing its LinearLayout root with a required icon ImageView found by id.
 * The root is stored twice, as rootView and as groupGameTabContainer, so both names refer to the
 * same object. Both inflate overloads inflate the layout detached, optionally add it to a parent,
 * then hand it to bind, which looks up the icon or throws naming the missing id.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class ViewholderFragmentGroupGameTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView gameFragmentTabIcon;

  @NonNull
  public final LinearLayout groupGameTabContainer;

  private ViewholderFragmentGroupGameTabItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView gameFragmentTabIcon, @NonNull LinearLayout groupGameTabContainer) {
    this.rootView = rootView;
    this.gameFragmentTabIcon = gameFragmentTabIcon;
    this.groupGameTabContainer = groupGameTabContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderFragmentGroupGameTabItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderFragmentGroupGameTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_fragment_group_game_tab_item, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderFragmentGroupGameTabItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then named in the exception.
    int id;
    missingId: {
      id = R.id.gameFragmentTabIcon;
      ImageView gameFragmentTabIcon = rootView.findViewById(id);
      if (gameFragmentTabIcon == null) {
        break missingId;
      }

      // The container is the root itself rather than a child lookup, so it needs no null check; a
      // root that is not a LinearLayout fails with ClassCastException.
      LinearLayout groupGameTabContainer = (LinearLayout) rootView;

      return new ViewholderFragmentGroupGameTabItemBinding((LinearLayout) rootView,
          gameFragmentTabIcon, groupGameTabContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
