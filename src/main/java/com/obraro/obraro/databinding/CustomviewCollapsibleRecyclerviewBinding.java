/*
 * Binds a collapsible list layout with a RelativeLayout root and keeps six of its children as
 * final fields: cancel ImageView, content LinearLayout, CustomCollapsibleLayout container,
 * RecyclerView, title TextView and FrameLayout overlay. inflate creates the tree and always routes
 * it through bind. bind checks that every expected id resolves under the root before the private
 * constructor runs. A missing id ends bind with a NullPointerException naming that id, so a
 * binding that is returned has every field filled.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;
import com.obraro.obraro.ui.custom.CustomCollapsibleLayout;

/**
 * The {@code CustomviewCollapsibleRecyclerviewBinding} class holds a binding to the {@code
 * customview_collapsible_recyclerview.xml} layout file.
 */
public final class CustomviewCollapsibleRecyclerviewBinding implements ViewBinding {
  /**
   * Private root of the inflated tree; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView collapsibleCancelButton;

  @NonNull
  public final LinearLayout collapsibleContentContainer;

  @NonNull
  public final CustomCollapsibleLayout collapsibleLayoutContainer;

  @NonNull
  public final RecyclerView collapsibleRecyclerView;

  @NonNull
  public final TextView collapsibleTitle;

  @NonNull
  public final FrameLayout collapsibleWindowOverlay;

  /**
   * Reached only from bind after all six lookups returned views, so the fields are never null and
   * are assigned just this once.
   */
  private CustomviewCollapsibleRecyclerviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView collapsibleCancelButton,
      @NonNull LinearLayout collapsibleContentContainer,
      @NonNull CustomCollapsibleLayout collapsibleLayoutContainer,
      @NonNull RecyclerView collapsibleRecyclerView, @NonNull TextView collapsibleTitle,
      @NonNull FrameLayout collapsibleWindowOverlay) {
    this.rootView = rootView;
    this.collapsibleCancelButton = collapsibleCancelButton;
    this.collapsibleContentContainer = collapsibleContentContainer;
    this.collapsibleLayoutContainer = collapsibleLayoutContainer;
    this.collapsibleRecyclerView = collapsibleRecyclerView;
    this.collapsibleTitle = collapsibleTitle;
    this.collapsibleWindowOverlay = collapsibleWindowOverlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewCollapsibleRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container: the root stays detached and carries no parent layout params
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewCollapsibleRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; parent only lends its layout params. The
    // manual addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.customview_collapsible_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewCollapsibleRecyclerviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id holds the id being looked up at each step, so the break leaves the failing one behind.
    // The order matters for the report: with both collapsibleTitle and collapsibleWindowOverlay
    // absent, the title is checked first and its id is named.
    missingId: {
      id = R.id.collapsibleCancelButton;
      ImageView collapsibleCancelButton = rootView.findViewById(id);
      if (collapsibleCancelButton == null) {
        break missingId;
      }

      id = R.id.collapsibleContentContainer;
      LinearLayout collapsibleContentContainer = rootView.findViewById(id);
      if (collapsibleContentContainer == null) {
        break missingId;
      }

      id = R.id.collapsibleLayoutContainer;
      CustomCollapsibleLayout collapsibleLayoutContainer = rootView.findViewById(id);
      if (collapsibleLayoutContainer == null) {
        break missingId;
      }

      id = R.id.collapsibleRecyclerView;
      RecyclerView collapsibleRecyclerView = rootView.findViewById(id);
      if (collapsibleRecyclerView == null) {
        break missingId;
      }

      id = R.id.collapsibleTitle;
      TextView collapsibleTitle = rootView.findViewById(id);
      if (collapsibleTitle == null) {
        break missingId;
      }

      id = R.id.collapsibleWindowOverlay;
      FrameLayout collapsibleWindowOverlay = rootView.findViewById(id);
      if (collapsibleWindowOverlay == null) {
        break missingId;
      }

      // All six views were found. The root is cast to RelativeLayout, which throws
      // ClassCastException if the layout's root is another type.
      return new CustomviewCollapsibleRecyclerviewBinding((RelativeLayout) rootView,
          collapsibleCancelButton, collapsibleContentContainer, collapsibleLayoutContainer,
          collapsibleRecyclerView, collapsibleTitle, collapsibleWindowOverlay);
    }
    // getResourceName gives the package:type/entry name of the missing id, so the exception text
    // points at a named view rather than a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
