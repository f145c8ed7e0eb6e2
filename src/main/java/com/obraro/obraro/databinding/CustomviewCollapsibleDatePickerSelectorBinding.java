/*
 * Binds a date-selector layout with a RelativeLayout root, exposing a start TextView and an end
 * TextView, each paired with a LinearLayout toggle. inflate builds the tree and passes it to bind.
 * bind looks up the four ids under the root in a fixed order, then either returns a filled binding
 * or throws for the first id that is missing.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

/**
 * The {@code CustomviewCollapsibleDatePickerSelectorBinding} class holds a binding to the {@code
 * customview_collapsible_date_picker_selector.xml} layout file.
 */
public final class CustomviewCollapsibleDatePickerSelectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView endDateTextView;

  @NonNull
  public final LinearLayout endDateToggle;

  @NonNull
  public final TextView startDateTextView;

  @NonNull
  public final LinearLayout startDateToggle;

  /**
   * Private, so a binding exists only after bind has found all four views.
   */
  private CustomviewCollapsibleDatePickerSelectorBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView endDateTextView, @NonNull LinearLayout endDateToggle,
      @NonNull TextView startDateTextView, @NonNull LinearLayout startDateToggle) {
    this.rootView = rootView;
    this.endDateTextView = endDateTextView;
    this.endDateToggle = endDateToggle;
    this.startDateTextView = startDateTextView;
    this.startDateToggle = startDateToggle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewCollapsibleDatePickerSelectorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewCollapsibleDatePickerSelectorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.customview_collapsible_date_picker_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewCollapsibleDatePickerSelectorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id tracks the lookup in progress. The end views are checked before the start views, so a
    // layout missing both endDateToggle and startDateToggle reports endDateToggle.
    missingId: {
      id = R.id.endDateTextView;
      TextView endDateTextView = rootView.findViewById(id);
      if (endDateTextView == null) {
        break missingId;
      }

      id = R.id.endDateToggle;
      LinearLayout endDateToggle = rootView.findViewById(id);
      if (endDateToggle == null) {
        break missingId;
      }

      id = R.id.startDateTextView;
      TextView startDateTextView = rootView.findViewById(id);
      if (startDateTextView == null) {
        break missingId;
      }

      id = R.id.startDateToggle;
      LinearLayout startDateToggle = rootView.findViewById(id);
      if (startDateToggle == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a root of any other type throws ClassCastException here.
      return new CustomviewCollapsibleDatePickerSelectorBinding((RelativeLayout) rootView,
          endDateTextView, endDateToggle, startDateTextView, startDateToggle);
    }
    // The missing id is turned into its resource name so the thrown message identifies the view by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
