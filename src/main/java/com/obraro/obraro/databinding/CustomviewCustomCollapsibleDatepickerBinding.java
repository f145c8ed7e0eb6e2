/*
 * Binds a collapsible date-picker layout with a RelativeLayout root and keeps four children as
 * final fields: a CustomCollapsibleLayout container, a FrameLayout overlay, a DatePicker and a
 * FrameLayout selector frame. inflate creates the tree and passes it to bind. bind finds each id
 * under the root in a fixed order, then either builds the binding or throws for the first id that
 * does not resolve.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;
import com.obraro.obraro.ui.CustomDatePicker.DatePicker;
import com.obraro.obraro.ui.custom.CustomCollapsibleLayout;

/**
 * The {@code CustomviewCustomCollapsibleDatepickerBinding} class holds a binding to the {@code
 * customview_custom_collapsible_datepicker.xml} layout file.
 */
public final class CustomviewCustomCollapsibleDatepickerBinding implements ViewBinding {
  /**
   * Private root of the tree, exposed through getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomCollapsibleLayout collapsibleDatePickerContainer;

  @NonNull
  public final FrameLayout collapsibleLayoutOverlay;

  @NonNull
  public final DatePicker customDatePicker;

  @NonNull
  public final FrameLayout customDatePickerSelectorFrame;

  /**
   * Only bind calls this, after every lookup returned a view, so all four public fields are
   * non-null and never reassigned.
   */
  private CustomviewCustomCollapsibleDatepickerBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomCollapsibleLayout collapsibleDatePickerContainer,
      @NonNull FrameLayout collapsibleLayoutOverlay, @NonNull DatePicker customDatePicker,
      @NonNull FrameLayout customDatePickerSelectorFrame) {
    this.rootView = rootView;
    this.collapsibleDatePickerContainer = collapsibleDatePickerContainer;
    this.collapsibleLayoutOverlay = collapsibleLayoutOverlay;
    this.customDatePicker = customDatePicker;
    this.customDatePickerSelectorFrame = customDatePickerSelectorFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewCustomCollapsibleDatepickerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no container; the caller gets a detached root and must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewCustomCollapsibleDatepickerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only decides the root's layout params.
    // Because addView is called on parent below, it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.customview_custom_collapsible_datepicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewCustomCollapsibleDatepickerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before each findViewById, so on a break it identifies the missing view. For
    // example, if only customDatePicker is missing, the first two checks pass, the third breaks,
    // and its id is reported.
    missingId: {
      id = R.id.collapsibleDatePickerContainer;
      CustomCollapsibleLayout collapsibleDatePickerContainer = rootView.findViewById(id);
      if (collapsibleDatePickerContainer == null) {
        break missingId;
      }

      id = R.id.collapsibleLayoutOverlay;
      FrameLayout collapsibleLayoutOverlay = rootView.findViewById(id);
      if (collapsibleLayoutOverlay == null) {
        break missingId;
      }

      id = R.id.customDatePicker;
      DatePicker customDatePicker = rootView.findViewById(id);
      if (customDatePicker == null) {
        break missingId;
      }

      id = R.id.customDatePickerSelectorFrame;
      FrameLayout customDatePickerSelectorFrame = rootView.findViewById(id);
      if (customDatePickerSelectorFrame == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a root of another type throws ClassCastException here.
      return new CustomviewCustomCollapsibleDatepickerBinding((RelativeLayout) rootView,
          collapsibleDatePickerContainer, collapsibleLayoutOverlay, customDatePicker,
          customDatePickerSelectorFrame);
    }
    // getResourceName turns the failing int id into its resource name, so the thrown message names
    // the missing view instead of returning a binding with a gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
