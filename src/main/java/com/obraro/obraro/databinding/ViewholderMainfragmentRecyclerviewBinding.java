/*
 * Inflates the viewholder_mainfragment_recyclerview layout and holds typed references to its
 * LinearLayout root and five children: two TextViews, a RecyclerView, a LinearLayout and an
 * ImageView. Both inflate overloads lead to bind, which finds each child by id in a fixed order
 * and calls the private constructor only when all five are found. A built instance therefore has
 * every public field non-null, and the fields never change.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class ViewholderMainfragmentRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gamePlatformClickForMore;

  @NonNull
  public final RecyclerView gamePlatformContainerRecyclerView;

  @NonNull
  public final TextView gamePlatformName;

  @NonNull
  public final LinearLayout gamePlatformViewMoreContainer;

  @NonNull
  public final ImageView gpBadgeImg;

  private ViewholderMainfragmentRecyclerviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView gamePlatformClickForMore,
      @NonNull RecyclerView gamePlatformContainerRecyclerView, @NonNull TextView gamePlatformName,
      @NonNull LinearLayout gamePlatformViewMoreContainer, @NonNull ImageView gpBadgeImg) {
    this.rootView = rootView;
    this.gamePlatformClickForMore = gamePlatformClickForMore;
    this.gamePlatformContainerRecyclerView = gamePlatformContainerRecyclerView;
    this.gamePlatformName = gamePlatformName;
    this.gamePlatformViewMoreContainer = gamePlatformViewMoreContainer;
    this.gpBadgeImg = gpBadgeImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderMainfragmentRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderMainfragmentRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives this layout's root. attachToParent is
    // applied with addView, and true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.viewholder_mainfragment_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderMainfragmentRecyclerviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order. For example, if gamePlatformName and gpBadgeImg are both
      // missing, the search stops at gamePlatformName and the message names it, never reaching
      // gpBadgeImg.
      TextView gamePlatformClickForMore = rootView.findViewById(R.id.gamePlatformClickForMore);
      if (gamePlatformClickForMore == null) {
        id = R.id.gamePlatformClickForMore;
        break missingId;
      }

      RecyclerView gamePlatformContainerRecyclerView = rootView.findViewById(R.id.gamePlatformContainerRecyclerView);
      if (gamePlatformContainerRecyclerView == null) {
        id = R.id.gamePlatformContainerRecyclerView;
        break missingId;
      }

      TextView gamePlatformName = rootView.findViewById(R.id.gamePlatformName);
      if (gamePlatformName == null) {
        id = R.id.gamePlatformName;
        break missingId;
      }

      LinearLayout gamePlatformViewMoreContainer = rootView.findViewById(R.id.gamePlatformViewMoreContainer);
      if (gamePlatformViewMoreContainer == null) {
        id = R.id.gamePlatformViewMoreContainer;
        break missingId;
      }

      ImageView gpBadgeImg = rootView.findViewById(R.id.gpBadgeImg);
      if (gpBadgeImg == null) {
        id = R.id.gpBadgeImg;
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups pass, so a root of another
      // type fails here with ClassCastException.
      return new ViewholderMainfragmentRecyclerviewBinding((LinearLayout) rootView,
          gamePlatformClickForMore, gamePlatformContainerRecyclerView, gamePlatformName,
          gamePlatformViewMoreContainer, gpBadgeImg);
    }
    // The id of the missing child is turned into its resource name, so the exception message
    // points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
