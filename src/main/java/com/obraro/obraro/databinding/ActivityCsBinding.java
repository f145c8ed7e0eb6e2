/*
 * Holds typed references to the layout that contains a CustomWebView together with an error
 * container and a retry button under a RelativeLayout root. inflate creates the layout and passes
 * its root to bind. bind finds the three children before building the object and throws if one is
 * missing.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;
import com.obraro.obraro.ui.custom.CustomWebView;

public final class ActivityCsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout csErrorContainer;

  @NonNull
  public final LinearLayout csRetryButton;

  @NonNull
  public final CustomWebView csWebview;

  private ActivityCsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout csErrorContainer, @NonNull LinearLayout csRetryButton,
      @NonNull CustomWebView csWebview) {
    this.rootView = rootView;
    this.csErrorContainer = csErrorContainer;
    this.csRetryButton = csRetryButton;
    this.csWebview = csWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so bind receives the layout root. If
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_cs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block is left by break on the first failed lookup, so if csErrorContainer and csWebview
    // were both absent, only csErrorContainer would be reported.
    missingId: {
      id = R.id.csErrorContainer;
      LinearLayout csErrorContainer = rootView.findViewById(id);
      if (csErrorContainer == null) {
        break missingId;
      }

      id = R.id.csRetryButton;
      LinearLayout csRetryButton = rootView.findViewById(id);
      if (csRetryButton == null) {
        break missingId;
      }

      id = R.id.csWebview;
      // The assignment casts to CustomWebView, so a plain view registered under this id raises
      // ClassCastException instead of the missing-view error.
      CustomWebView csWebview = rootView.findViewById(id);
      if (csWebview == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout and must have that class, or this line throws.
      return new ActivityCsBinding((RelativeLayout) rootView, csErrorContainer, csRetryButton,
          csWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
