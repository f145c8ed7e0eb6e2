/*
 * Gives typed access to the views of the customview_deposit_popup_window layout under a
 * RelativeLayout root. Among them are a CustomCollapsibleLayout container, a RecyclerView, an
 * overlay FrameLayout and a title. The inflate overloads inflate the layout without attaching it,
 * optionally add it to a parent, and pass it to bind. bind finds the six children by id in order
 * and constructs the object only when every one is present; otherwise it throws, naming the first
 * id not found.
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

public final class CustomviewDepositPopupWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView collapsibleDepositCancelButton;

  /**
   * The view under this id must be a CustomCollapsibleLayout, since bind assigns the findViewById
   * result to that type.
   */
  @NonNull
  public final CustomCollapsibleLayout collapsibleDepositContainer;

  @NonNull
  public final LinearLayout collapsibleDepositContentContainer;

  @NonNull
  public final RecyclerView collapsibleDepositRecyclerView;

  @NonNull
  public final FrameLayout collapsibleWindowOverlay;

  @NonNull
  public final TextView popupWindowTitle;

  private CustomviewDepositPopupWindowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView collapsibleDepositCancelButton,
      @NonNull CustomCollapsibleLayout collapsibleDepositContainer,
      @NonNull LinearLayout collapsibleDepositContentContainer,
      @NonNull RecyclerView collapsibleDepositRecyclerView,
      @NonNull FrameLayout collapsibleWindowOverlay, @NonNull TextView popupWindowTitle) {
    this.rootView = rootView;
    this.collapsibleDepositCancelButton = collapsibleDepositCancelButton;
    this.collapsibleDepositContainer = collapsibleDepositContainer;
    this.collapsibleDepositContentContainer = collapsibleDepositContentContainer;
    this.collapsibleDepositRecyclerView = collapsibleDepositRecyclerView;
    this.collapsibleWindowOverlay = collapsibleWindowOverlay;
    this.popupWindowTitle = popupWindowTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewDepositPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewDepositPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root is returned rather than parent; parent only
    // supplies layout parameters when it is given.
    View root = inflater.inflate(R.layout.customview_deposit_popup_window, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewDepositPopupWindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup sets id first, so a break exits with id naming the view that was null; with
      // the cancel button present but the collapsible container missing, for instance, id holds
      // the container's id.
      id = R.id.collapsibleDepositCancelButton;
      ImageView collapsibleDepositCancelButton = rootView.findViewById(id);
      if (collapsibleDepositCancelButton == null) {
        break missingId;
      }

      id = R.id.collapsibleDepositContainer;
      CustomCollapsibleLayout collapsibleDepositContainer = rootView.findViewById(id);
      if (collapsibleDepositContainer == null) {
        break missingId;
      }

      id = R.id.collapsibleDepositContentContainer;
      LinearLayout collapsibleDepositContentContainer = rootView.findViewById(id);
      if (collapsibleDepositContentContainer == null) {
        break missingId;
      }

      id = R.id.collapsibleDepositRecyclerView;
      RecyclerView collapsibleDepositRecyclerView = rootView.findViewById(id);
      if (collapsibleDepositRecyclerView == null) {
        break missingId;
      }

      id = R.id.collapsibleWindowOverlay;
      FrameLayout collapsibleWindowOverlay = rootView.findViewById(id);
      if (collapsibleWindowOverlay == null) {
        break missingId;
      }

      id = R.id.popupWindowTitle;
      TextView popupWindowTitle = rootView.findViewById(id);
      if (popupWindowTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind requires a view of that type as well as all
      // six children.
      return new CustomviewDepositPopupWindowBinding((RelativeLayout) rootView,
          collapsibleDepositCancelButton, collapsibleDepositContainer,
          collapsibleDepositContentContainer, collapsibleDepositRecyclerView,
          collapsibleWindowOverlay, popupWindowTitle);
    }
    // Converts the id into its resource name so the thrown message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
