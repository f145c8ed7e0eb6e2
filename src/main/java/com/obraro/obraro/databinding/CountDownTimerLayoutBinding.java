/*
 * Gives typed access to the count_down_timer_layout: a LinearLayout root holding eight TextViews,
 * named in pairs for day, hour, minute and second. inflate builds the tree and passes its root to
 * bind. bind looks up the eight views by id in day-to-second order and throws on the first one
 * absent. The root doubles as iplCountDownMainContainer, so that field and getRoot return the same
 * view.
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

public final class CountDownTimerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. bind fills it from the root cast rather than from a lookup.
   */
  @NonNull
  public final LinearLayout iplCountDownMainContainer;

  /**
   * The two views of each unit are separate fields, suffixed 1 and 2, so callers set each one's
   * text on its own.
   */
  @NonNull
  public final TextView iplCountDownTimerDay1;

  @NonNull
  public final TextView iplCountDownTimerDay2;

  @NonNull
  public final TextView iplCountDownTimerHour1;

  @NonNull
  public final TextView iplCountDownTimerHour2;

  @NonNull
  public final TextView iplCountDownTimerMinute1;

  @NonNull
  public final TextView iplCountDownTimerMinute2;

  @NonNull
  public final TextView iplCountDownTimerSecond1;

  @NonNull
  public final TextView iplCountDownTimerSecond2;

  /**
   * Takes the root and the container as separate arguments, even though bind passes the same view
   * for both.
   */
  private CountDownTimerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout iplCountDownMainContainer, @NonNull TextView iplCountDownTimerDay1,
      @NonNull TextView iplCountDownTimerDay2, @NonNull TextView iplCountDownTimerHour1,
      @NonNull TextView iplCountDownTimerHour2, @NonNull TextView iplCountDownTimerMinute1,
      @NonNull TextView iplCountDownTimerMinute2, @NonNull TextView iplCountDownTimerSecond1,
      @NonNull TextView iplCountDownTimerSecond2) {
    this.rootView = rootView;
    this.iplCountDownMainContainer = iplCountDownMainContainer;
    this.iplCountDownTimerDay1 = iplCountDownTimerDay1;
    this.iplCountDownTimerDay2 = iplCountDownTimerDay2;
    this.iplCountDownTimerHour1 = iplCountDownTimerHour1;
    this.iplCountDownTimerHour2 = iplCountDownTimerHour2;
    this.iplCountDownTimerMinute1 = iplCountDownTimerMinute1;
    this.iplCountDownTimerMinute2 = iplCountDownTimerMinute2;
    this.iplCountDownTimerSecond1 = iplCountDownTimerSecond1;
    this.iplCountDownTimerSecond2 = iplCountDownTimerSecond2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountDownTimerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountDownTimerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not the parent, which bind
    // needs to cast to LinearLayout.
    View root = inflater.inflate(R.layout.count_down_timer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountDownTimerLayoutBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // The container is the root itself, so it cannot be missing and needs no id check. The cast
      // throws ClassCastException if the root is another view type.
      LinearLayout iplCountDownMainContainer = (LinearLayout) rootView;

      // Lookups run day, hour, minute, second, so the error names the earliest absent view in that
      // order. If Hour2 and Second1 were both missing, the message would name
      // iplCountDownTimerHour2.
      id = R.id.iplCountDownTimerDay1;
      TextView iplCountDownTimerDay1 = rootView.findViewById(id);
      if (iplCountDownTimerDay1 == null) {
        break missingId;
      }

      id = R.id.iplCountDownTimerDay2;
      TextView iplCountDownTimerDay2 = rootView.findViewById(id);
      if (iplCountDownTimerDay2 == null) {
        break missingId;
      }

      id = R.id.iplCountDownTimerHour1;
      TextView iplCountDownTimerHour1 = rootView.findViewById(id);
      if (iplCountDownTimerHour1 == null) {
        break missingId;
      }

      id = R.id.iplCountDownTimerHour2;
      TextView iplCountDownTimerHour2 = rootView.findViewById(id);
      if (iplCountDownTimerHour2 == null) {
        break missingId;
      }

      id = R.id.iplCountDownTimerMinute1;
      TextView iplCountDownTimerMinute1 = rootView.findViewById(id);
      if (iplCountDownTimerMinute1 == null) {
        break missingId;
      }

      id = R.id.iplCountDownTimerMinute2;
      TextView iplCountDownTimerMinute2 = rootView.findViewById(id);
      if (iplCountDownTimerMinute2 == null) {
        break missingId;
      }

      id = R.id.iplCountDownTimerSecond1;
      TextView iplCountDownTimerSecond1 = rootView.findViewById(id);
      if (iplCountDownTimerSecond1 == null) {
        break missingId;
      }

      id = R.id.iplCountDownTimerSecond2;
      TextView iplCountDownTimerSecond2 = rootView.findViewById(id);
      if (iplCountDownTimerSecond2 == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null views.
      return new CountDownTimerLayoutBinding((LinearLayout) rootView, iplCountDownMainContainer,
          iplCountDownTimerDay1, iplCountDownTimerDay2, iplCountDownTimerHour1,
          iplCountDownTimerHour2, iplCountDownTimerMinute1, iplCountDownTimerMinute2,
          iplCountDownTimerSecond1, iplCountDownTimerSecond2);
    }
    // Reached only by a break, when id holds one of the eight TextView ids, never the container's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
