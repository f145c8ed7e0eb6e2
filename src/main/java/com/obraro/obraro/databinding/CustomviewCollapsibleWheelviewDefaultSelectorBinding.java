/*
 * Binds a selector header layout with a RelativeLayout root, holding three TextViews as final
 * fields: cancel, confirm and title. inflate builds the tree and hands it to bind. bind looks up
 * the three ids in order under the root and either returns a binding through the private
 * constructor or throws, naming the first missing id.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

/**
 * The {@code CustomviewCollapsibleWheelviewDefaultSelectorBinding} class holds a binding to the
 * {@code customview_collapsible_wheelview_default_selector.xml} layout file.
 */
public final class CustomviewCollapsibleWheelviewDefaultSelectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView collapsibleLayoutCancelButton;

  @NonNull
  public final TextView collapsibleLayoutConfirmButton;

  @NonNull
  public final TextView collapsibleLayoutTitle;

  /**
   * Private, so bindings come only from bind after all three TextViews are found; each field is
   * set here once.
   */
  private CustomviewCollapsibleWheelviewDefaultSelectorBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView collapsibleLayoutCancelButton,
      @NonNull TextView collapsibleLayoutConfirmButton,
      @NonNull TextView collapsibleLayoutTitle) {
    this.rootView = rootView;
    this.collapsibleLayoutCancelButton = collapsibleLayoutCancelButton;
    this.collapsibleLayoutConfirmButton = collapsibleLayoutConfirmButton;
    this.collapsibleLayoutTitle = collapsibleLayoutTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewCollapsibleWheelviewDefaultSelectorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewCollapsibleWheelviewDefaultSelectorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually on the next lines, not by the inflater. With attachToParent true,
    // parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.customview_collapsible_wheelview_default_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewCollapsibleWheelviewDefaultSelectorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is assigned before every lookup, so on a break it names the missing view. The cancel view
    // is checked before the confirm view and the title, so if all three are missing, the cancel id
    // is reported.
    missingId: {
      id = R.id.collapsibleLayoutCancelButton;
      TextView collapsibleLayoutCancelButton = rootView.findViewById(id);
      if (collapsibleLayoutCancelButton == null) {
        break missingId;
      }

      id = R.id.collapsibleLayoutConfirmButton;
      TextView collapsibleLayoutConfirmButton = rootView.findViewById(id);
      if (collapsibleLayoutConfirmButton == null) {
        break missingId;
      }

      id = R.id.collapsibleLayoutTitle;
      TextView collapsibleLayoutTitle = rootView.findViewById(id);
      if (collapsibleLayoutTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout and throws ClassCastException if it
      // is not.
      return new CustomviewCollapsibleWheelviewDefaultSelectorBinding((RelativeLayout) rootView,
          collapsibleLayoutCancelButton, collapsibleLayoutConfirmButton, collapsibleLayoutTitle);
    }
    // The missing int id is resolved to its resource name for the text of the thrown
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
