/*
 * Binds the customview_activity_apply_status_tab layout: a LinearLayout root, also exposed as
 * activityApplyStatusTabContainer, holding one TextView, activityApplyStatusTabTv. inflate builds
 * the tree, and bind finds the TextView by id, throwing with its resource name if it is absent. On
 * success, bind stores the root under both the root field and the container field.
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

public final class CustomviewActivityApplyStatusTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same view as rootView. bind assigns it from the root, not by id.
   */
  @NonNull
  public final LinearLayout activityApplyStatusTabContainer;

  @NonNull
  public final TextView activityApplyStatusTabTv;

  private CustomviewActivityApplyStatusTabBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityApplyStatusTabContainer,
      @NonNull TextView activityApplyStatusTabTv) {
    this.rootView = rootView;
    this.activityApplyStatusTabContainer = activityApplyStatusTabContainer;
    this.activityApplyStatusTabTv = activityApplyStatusTabTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewActivityApplyStatusTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewActivityApplyStatusTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than the parent, so bind receives the
    // LinearLayout it casts.
    View root = inflater.inflate(R.layout.customview_activity_apply_status_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewActivityApplyStatusTabBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // Taken before the checks run. Since it comes from the root, it can never trigger the
      // missing-id path.
      LinearLayout activityApplyStatusTabContainer = (LinearLayout) rootView;

      id = R.id.activityApplyStatusTabTv;
      TextView activityApplyStatusTabTv = rootView.findViewById(id);
      if (activityApplyStatusTabTv == null) {
        break missingId;
      }

      return new CustomviewActivityApplyStatusTabBinding((LinearLayout) rootView,
          activityApplyStatusTabContainer, activityApplyStatusTabTv);
    }
    // Only activityApplyStatusTabTv is looked up, so this message can name only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
