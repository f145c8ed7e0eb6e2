/*
 * Gives typed access to the date and time TextViews of the customview_date_time_view layout under
 * a LinearLayout root; the inflate overloads inflate the layout and hand it to bind, which looks
 * up both views and throws naming the first missing one.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class CustomviewDateTimeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTextview;

  @NonNull
  public final TextView timeTextview;

  private CustomviewDateTimeViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateTextview, @NonNull TextView timeTextview) {
    this.rootView = rootView;
    this.dateTextview = dateTextview;
    this.timeTextview = timeTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewDateTimeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewDateTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root is returned; with attachToParent true,
    // parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.customview_date_time_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewDateTimeViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // dateTextview is checked first, so when both views are missing the exception names the date
      // view.
      id = R.id.dateTextview;
      TextView dateTextview = rootView.findViewById(id);
      if (dateTextview == null) {
        break missingId;
      }

      id = R.id.timeTextview;
      TextView timeTextview = rootView.findViewById(id);
      if (timeTextview == null) {
        break missingId;
      }

      // The root must be a LinearLayout, as it is cast to that type here.
      return new CustomviewDateTimeViewBinding((LinearLayout) rootView, dateTextview, timeTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
