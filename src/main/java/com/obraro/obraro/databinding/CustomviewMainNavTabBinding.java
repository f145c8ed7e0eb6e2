/*
 * Wraps a navigation tab layout: a RelativeLayout root with an ImageView and a TextView that
 * callers reach through typed fields. Either inflate overload builds the tree and hands it to
 * bind. bind finds both children by id and alone constructs the binding, so no instance exists
 * with a missing view.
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

public final class CustomviewMainNavTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView navImg;

  @NonNull
  public final TextView navTitleTv;

  private CustomviewMainNavTabBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView navImg, @NonNull TextView navTitleTv) {
    this.rootView = rootView;
    this.navImg = navImg;
    this.navTitleTv = navTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewMainNavTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewMainNavTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below and requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.customview_main_nav_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewMainNavTabBinding bind(@NonNull View rootView) {
    // The id of the first missing view is reported after breaking out of the block.
    int id;
    // navImg is checked before navTitleTv, so when both are absent the exception names navImg.
    missingId: {
      id = R.id.navImg;
      ImageView navImg = rootView.findViewById(id);
      if (navImg == null) {
        break missingId;
      }

      id = R.id.navTitleTv;
      TextView navTitleTv = rootView.findViewById(id);
      if (navTitleTv == null) {
        break missingId;
      }

      // The unchecked root cast throws ClassCastException for a root that is not a RelativeLayout.
      return new CustomviewMainNavTabBinding((RelativeLayout) rootView, navImg, navTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
