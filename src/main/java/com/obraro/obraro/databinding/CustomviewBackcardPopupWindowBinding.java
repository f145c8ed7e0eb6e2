/*
 * Wraps one inflated popup layout whose root is a RelativeLayout and exposes seven of its child
 * views as final fields, so callers reach them without repeated findViewById calls. Both inflate
 * overloads lead into bind. bind looks up every child id under the root and then either builds the
 * instance through the private constructor or throws, naming the first id it could not find. A
 * binding can only be obtained through inflate or bind, and its fields never change afterwards.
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
 * The {@code CustomviewBackcardPopupWindowBinding} class holds a binding to the {@code
 * customview_backcard_popup_window.xml} layout file.
 */
public final class CustomviewBackcardPopupWindowBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out by getRoot, which returns it typed as
   * RelativeLayout rather than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is assigned once in the constructor from the lookups in bind, so it is
   * never null on a binding that bind returned.
   */
  @NonNull
  public final LinearLayout collapsibleBankCardAddBankButton;

  @NonNull
  public final ImageView collapsibleBankCardCancelButton;

  @NonNull
  public final CustomCollapsibleLayout collapsibleBankCardContainer;

  @NonNull
  public final LinearLayout collapsibleBankCardContentContainer;

  @NonNull
  public final TextView collapsibleBankCardEditButton;

  @NonNull
  public final RecyclerView collapsibleBankCardRecyclerView;

  @NonNull
  public final FrameLayout collapsibleWindowOverlay;

  private CustomviewBackcardPopupWindowBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout collapsibleBankCardAddBankButton,
      @NonNull ImageView collapsibleBankCardCancelButton,
      @NonNull CustomCollapsibleLayout collapsibleBankCardContainer,
      @NonNull LinearLayout collapsibleBankCardContentContainer,
      @NonNull TextView collapsibleBankCardEditButton,
      @NonNull RecyclerView collapsibleBankCardRecyclerView,
      @NonNull FrameLayout collapsibleWindowOverlay) {
    this.rootView = rootView;
    this.collapsibleBankCardAddBankButton = collapsibleBankCardAddBankButton;
    this.collapsibleBankCardCancelButton = collapsibleBankCardCancelButton;
    this.collapsibleBankCardContainer = collapsibleBankCardContainer;
    this.collapsibleBankCardContentContainer = collapsibleBankCardContentContainer;
    this.collapsibleBankCardEditButton = collapsibleBankCardEditButton;
    this.collapsibleBankCardRecyclerView = collapsibleBankCardRecyclerView;
    this.collapsibleWindowOverlay = collapsibleWindowOverlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewBackcardPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root receives no layout params from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewBackcardPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here.
    // Attaching happens on the next lines instead, which requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.customview_backcard_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewBackcardPopupWindowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so on a break it still holds the id whose view was absent. The
    // lookups run in this fixed order: if both the add-bank and the edit views are missing, only
    // the add-bank id is reported.
    missingId: {
      id = R.id.collapsibleBankCardAddBankButton;
      LinearLayout collapsibleBankCardAddBankButton = rootView.findViewById(id);
      if (collapsibleBankCardAddBankButton == null) {
        break missingId;
      }

      id = R.id.collapsibleBankCardCancelButton;
      ImageView collapsibleBankCardCancelButton = rootView.findViewById(id);
      if (collapsibleBankCardCancelButton == null) {
        break missingId;
      }

      id = R.id.collapsibleBankCardContainer;
      CustomCollapsibleLayout collapsibleBankCardContainer = rootView.findViewById(id);
      if (collapsibleBankCardContainer == null) {
        break missingId;
      }

      id = R.id.collapsibleBankCardContentContainer;
      LinearLayout collapsibleBankCardContentContainer = rootView.findViewById(id);
      if (collapsibleBankCardContentContainer == null) {
        break missingId;
      }

      id = R.id.collapsibleBankCardEditButton;
      TextView collapsibleBankCardEditButton = rootView.findViewById(id);
      if (collapsibleBankCardEditButton == null) {
        break missingId;
      }

      id = R.id.collapsibleBankCardRecyclerView;
      RecyclerView collapsibleBankCardRecyclerView = rootView.findViewById(id);
      if (collapsibleBankCardRecyclerView == null) {
        break missingId;
      }

      id = R.id.collapsibleWindowOverlay;
      FrameLayout collapsibleWindowOverlay = rootView.findViewById(id);
      if (collapsibleWindowOverlay == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view. The cast expects the layout's root to
      // be a RelativeLayout and throws ClassCastException otherwise.
      return new CustomviewBackcardPopupWindowBinding((RelativeLayout) rootView,
          collapsibleBankCardAddBankButton, collapsibleBankCardCancelButton,
          collapsibleBankCardContainer, collapsibleBankCardContentContainer,
          collapsibleBankCardEditButton, collapsibleBankCardRecyclerView, collapsibleWindowOverlay);
    }
    // Turns the numeric id into its package:type/entry resource name so the message shows a
    // readable view id. Throwing here means a partially filled binding is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
