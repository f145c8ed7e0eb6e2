/*
 * Binds the record list tab layout to typed fields. inflate builds the layout's view tree and
 * passes its root to bind, which finds the divider and the title view. bind then either returns an
 * instance holding both or throws, naming the view it could not find. Callers reach the root
 * through getRoot and the children through the two public final fields.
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

public final class CustomviewRecordListTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View recordDivider;

  @NonNull
  public final TextView recordTabTitle;

  private CustomviewRecordListTabBinding(@NonNull LinearLayout rootView,
      @NonNull View recordDivider, @NonNull TextView recordTabTitle) {
    this.rootView = rootView;
    this.recordDivider = recordDivider;
    this.recordTabTitle = recordTabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewRecordListTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewRecordListTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only supplies the root's layout params. The call
    // returns the layout's own LinearLayout rather than the parent, and that is the view bind
    // expects.
    View root = inflater.inflate(R.layout.customview_record_list_tab, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewRecordListTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recordDivider;
      View recordDivider = rootView.findViewById(id);
      // The views are checked in order. If both views are absent, the block exits here, so the
      // message names recordDivider only.
      if (recordDivider == null) {
        break missingId;
      }

      id = R.id.recordTabTitle;
      TextView recordTabTitle = rootView.findViewById(id);
      if (recordTabTitle == null) {
        break missingId;
      }

      return new CustomviewRecordListTabBinding((LinearLayout) rootView, recordDivider,
          recordTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
