/*
 * Binds the red pocket panel layout to seven typed view fields. inflate parses the layout and
 * hands its root to bind. bind looks up each view in a fixed order and either builds the instance
 * or throws, naming the first view it could not find. The fields are final and set once in the
 * private constructor, so every instance comes from bind with all seven views present. bind only
 * locates views and sets nothing on them.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class CustomviewRedPocketPanelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cancelRedPocketBtn;

  @NonNull
  public final LinearLayout customRedPocketPanel;

  @NonNull
  public final LinearLayout layoutOfRedPocket;

  @NonNull
  public final LinearLayout redPocketBadge;

  @NonNull
  public final ImageView redPocketBadgeImg;

  @NonNull
  public final FrameLayout redPocketDashboard;

  @NonNull
  public final LinearLayout redPocketPanelOverlay;

  private CustomviewRedPocketPanelBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView cancelRedPocketBtn, @NonNull LinearLayout customRedPocketPanel,
      @NonNull LinearLayout layoutOfRedPocket, @NonNull LinearLayout redPocketBadge,
      @NonNull ImageView redPocketBadgeImg, @NonNull FrameLayout redPocketDashboard,
      @NonNull LinearLayout redPocketPanelOverlay) {
    this.rootView = rootView;
    this.cancelRedPocketBtn = cancelRedPocketBtn;
    this.customRedPocketPanel = customRedPocketPanel;
    this.layoutOfRedPocket = layoutOfRedPocket;
    this.redPocketBadge = redPocketBadge;
    this.redPocketBadgeImg = redPocketBadgeImg;
    this.redPocketDashboard = redPocketDashboard;
    this.redPocketPanelOverlay = redPocketPanelOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewRedPocketPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root element's layout attributes get no LayoutParams from a
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewRedPocketPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own FrameLayout root, which is what
    // bind casts. When parent is given, it still shapes the root's layout params.
    View root = inflater.inflate(R.layout.customview_red_pocket_panel, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewRedPocketPanelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in declaration order. If both cancelRedPocketBtn and redPocketDashboard are
      // absent, the block exits at the first check, and the message names cancelRedPocketBtn only.
      id = R.id.cancelRedPocketBtn;
      ImageView cancelRedPocketBtn = rootView.findViewById(id);
      if (cancelRedPocketBtn == null) {
        break missingId;
      }

      id = R.id.customRedPocketPanel;
      LinearLayout customRedPocketPanel = rootView.findViewById(id);
      if (customRedPocketPanel == null) {
        break missingId;
      }

      id = R.id.layoutOfRedPocket;
      LinearLayout layoutOfRedPocket = rootView.findViewById(id);
      if (layoutOfRedPocket == null) {
        break missingId;
      }

      id = R.id.redPocketBadge;
      LinearLayout redPocketBadge = rootView.findViewById(id);
      if (redPocketBadge == null) {
        break missingId;
      }

      id = R.id.redPocketBadgeImg;
      ImageView redPocketBadgeImg = rootView.findViewById(id);
      if (redPocketBadgeImg == null) {
        break missingId;
      }

      id = R.id.redPocketDashboard;
      FrameLayout redPocketDashboard = rootView.findViewById(id);
      if (redPocketDashboard == null) {
        break missingId;
      }

      id = R.id.redPocketPanelOverlay;
      LinearLayout redPocketPanelOverlay = rootView.findViewById(id);
      if (redPocketPanelOverlay == null) {
        break missingId;
      }

      // All seven lookups returned non-null to get here. The cast requires the root to be a
      // FrameLayout and throws ClassCastException otherwise.
      return new CustomviewRedPocketPanelBinding((FrameLayout) rootView, cancelRedPocketBtn,
          customRedPocketPanel, layoutOfRedPocket, redPocketBadge, redPocketBadgeImg,
          redPocketDashboard, redPocketPanelOverlay);
    }
    // id still holds the id of the lookup that failed. getResourceName turns it into the
    // package:type/entry name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
