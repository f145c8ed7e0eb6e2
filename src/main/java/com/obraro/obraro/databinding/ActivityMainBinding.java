/*
 * Wraps the activity_main layout, a RelativeLayout root, in a binding that exposes the root under
 * a second name alongside a floating action button, a FrameLayout container and a custom panel.
 * inflate produces the tree and calls bind. bind casts the root first, then finds the other three
 * children by id, returning a full instance or throwing with the name of the first missing id.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obraro.obraro.R;
import com.obraro.obraro.ui.custom.RedPocketPanel;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, so getRoot() and this field refer to one view, and changes
   * through either one show in both.
   */
  @NonNull
  public final RelativeLayout drawer;

  @NonNull
  public final FloatingActionButton mainActivityCsFab;

  @NonNull
  public final FrameLayout mainFragmentContainer;

  @NonNull
  public final RedPocketPanel redPocketPanel;

  /**
   * Private; bind supplies rootView twice, once as the root and once as drawer.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout drawer,
      @NonNull FloatingActionButton mainActivityCsFab,
      @NonNull FrameLayout mainFragmentContainer, @NonNull RedPocketPanel redPocketPanel) {
    this.rootView = rootView;
    this.drawer = drawer;
    this.mainActivityCsFab = mainActivityCsFab;
    this.mainFragmentContainer = mainFragmentContainer;
    this.redPocketPanel = redPocketPanel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching happens separately, which
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast of the root comes before any id lookup, so a root of the wrong type fails with
   * ClassCastException before any missing child could be reported.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The root view itself serves as the drawer.
    RelativeLayout drawer = (RelativeLayout) rootView;

    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.mainActivityCsFab;
      FloatingActionButton mainActivityCsFab = rootView.findViewById(id);
      if (mainActivityCsFab == null) {
        break missingId;
      }

      id = R.id.mainFragmentContainer;
      FrameLayout mainFragmentContainer = rootView.findViewById(id);
      if (mainFragmentContainer == null) {
        break missingId;
      }

      id = R.id.redPocketPanel;
      RedPocketPanel redPocketPanel = rootView.findViewById(id);
      if (redPocketPanel == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, drawer, mainActivityCsFab,
          mainFragmentContainer, redPocketPanel);
    }
    // Only reached when one of the three lookups found nothing, and it names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
