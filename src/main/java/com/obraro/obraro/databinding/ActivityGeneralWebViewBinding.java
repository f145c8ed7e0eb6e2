/*
 * Binds the activity_general_web_view layout: a root RelativeLayout, a linear container for the
 * web page, a floating action button, an image button and a CustomWebView. The static inflate
 * methods create the view tree and route its root through bind. bind finds the four child views by
 * ID in declared order and throws NullPointerException naming the first one that is absent. The
 * container field is not looked up; it is the root view itself, cast to RelativeLayout.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obraro.obraro.R;
import com.obraro.obraro.ui.custom.CustomWebView;

public final class ActivityGeneralWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind fills both from the one root view it receives.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout containerWebView;

  @NonNull
  public final FloatingActionButton generalWebPageActivityCsFab;

  @NonNull
  public final ImageButton generalWebPageShowActionbarButton;

  @NonNull
  public final CustomWebView generalWebPageWebview;

  private ActivityGeneralWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull LinearLayout containerWebView,
      @NonNull FloatingActionButton generalWebPageActivityCsFab,
      @NonNull ImageButton generalWebPageShowActionbarButton,
      @NonNull CustomWebView generalWebPageWebview) {
    this.rootView = rootView;
    this.container = container;
    this.containerWebView = containerWebView;
    this.generalWebPageActivityCsFab = generalWebPageActivityCsFab;
    this.generalWebPageShowActionbarButton = generalWebPageShowActionbarButton;
    this.generalWebPageWebview = generalWebPageWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeneralWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeneralWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here. Attachment is left to the check below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_general_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeneralWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No null check is needed, since the root itself serves as the container. The cast throws
      // ClassCastException when the layout root is some other type.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.containerWebView;
      LinearLayout containerWebView = rootView.findViewById(id);
      if (containerWebView == null) {
        break missingId;
      }

      id = R.id.generalWebPageActivityCsFab;
      FloatingActionButton generalWebPageActivityCsFab = rootView.findViewById(id);
      if (generalWebPageActivityCsFab == null) {
        break missingId;
      }

      id = R.id.generalWebPageShowActionbarButton;
      ImageButton generalWebPageShowActionbarButton = rootView.findViewById(id);
      if (generalWebPageShowActionbarButton == null) {
        break missingId;
      }

      id = R.id.generalWebPageWebview;
      CustomWebView generalWebPageWebview = rootView.findViewById(id);
      if (generalWebPageWebview == null) {
        break missingId;
      }

      return new ActivityGeneralWebViewBinding((RelativeLayout) rootView, container, containerWebView,
          generalWebPageActivityCsFab, generalWebPageShowActionbarButton, generalWebPageWebview);
    }
    // Reached only through a break, so id is the first of the four looked-up IDs whose view was
    // not found. For example, if only the action-bar button is absent, id is
    // R.id.generalWebPageShowActionbarButton and the web view is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
