/*
 * Wraps the game helper panel layout, whose root FrameLayout is exposed both as the root and as
 * gameHelperContainer, together with a dashboard, a drawer, a drawer overlay and a toggle button.
 * The inflate overloads build the tree and hand its root to bind. bind resolves the four child
 * views by id and is the only caller of the private constructor. Once built, the binding's
 * references stay fixed.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class CustomviewGameHelperPanelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView. bind takes it from the root itself rather than by an id lookup, so it
   * can never be reported as missing.
   */
  @NonNull
  public final FrameLayout gameHelperContainer;

  @NonNull
  public final FrameLayout gameHelperDashboard;

  @NonNull
  public final RelativeLayout gameHelperDrawer;

  @NonNull
  public final FrameLayout gameHelperDrawerOverlay;

  @NonNull
  public final ToggleButton gameHelperToggle;

  private CustomviewGameHelperPanelBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout gameHelperContainer, @NonNull FrameLayout gameHelperDashboard,
      @NonNull RelativeLayout gameHelperDrawer,
      @NonNull FrameLayout gameHelperDrawerOverlay, @NonNull ToggleButton gameHelperToggle) {
    this.rootView = rootView;
    this.gameHelperContainer = gameHelperContainer;
    this.gameHelperDashboard = gameHelperDashboard;
    this.gameHelperDrawer = gameHelperDrawer;
    this.gameHelperDrawerOverlay = gameHelperDrawerOverlay;
    this.gameHelperToggle = gameHelperToggle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewGameHelperPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewGameHelperPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachment is left to the following check. That
    // check needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.customview_game_helper_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewGameHelperPanelBinding bind(@NonNull View rootView) {
    // The id of the first missing view is reported after breaking out of the block.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException before any id is checked. No id has been assigned yet, which is why
      // this step has no break.
      FrameLayout gameHelperContainer = (FrameLayout) rootView;

      id = R.id.gameHelperDashboard;
      FrameLayout gameHelperDashboard = rootView.findViewById(id);
      if (gameHelperDashboard == null) {
        break missingId;
      }

      id = R.id.gameHelperDrawer;
      RelativeLayout gameHelperDrawer = rootView.findViewById(id);
      if (gameHelperDrawer == null) {
        break missingId;
      }

      id = R.id.gameHelperDrawerOverlay;
      FrameLayout gameHelperDrawerOverlay = rootView.findViewById(id);
      if (gameHelperDrawerOverlay == null) {
        break missingId;
      }

      id = R.id.gameHelperToggle;
      ToggleButton gameHelperToggle = rootView.findViewById(id);
      if (gameHelperToggle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root and the container argument refer to
      // the same view.
      return new CustomviewGameHelperPanelBinding((FrameLayout) rootView, gameHelperContainer,
          gameHelperDashboard, gameHelperDrawer, gameHelperDrawerOverlay, gameHelperToggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
