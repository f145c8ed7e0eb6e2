/*
 * Binds the loading dialog layout to typed view references. inflate builds the view tree from the
 * layout resource, may add it to a parent, and hands the root to bind. bind looks up each child by
 * id and stops at the first one missing. The root must itself be a SwipeRefreshLayout, and it is
 * stored twice: as the private root that getRoot returns and as the public fdlSwipeRefreshLayout.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class FragmentDialogLoadingBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RelativeLayout fdlLoadingLayout;

  @NonNull
  public final TextView fdlLoadingText;

  @NonNull
  public final ProgressBar fdlProgressIndicator;

  /**
   * Same object as rootView, since bind fills both from the cast root; no child with its own id is
   * looked up for it.
   */
  @NonNull
  public final SwipeRefreshLayout fdlSwipeRefreshLayout;

  private FragmentDialogLoadingBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RelativeLayout fdlLoadingLayout, @NonNull TextView fdlLoadingText,
      @NonNull ProgressBar fdlProgressIndicator,
      @NonNull SwipeRefreshLayout fdlSwipeRefreshLayout) {
    this.rootView = rootView;
    this.fdlLoadingLayout = fdlLoadingLayout;
    this.fdlLoadingText = fdlLoadingText;
    this.fdlProgressIndicator = fdlProgressIndicator;
    this.fdlSwipeRefreshLayout = fdlSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so that it can supply layout parameters, while attaching is
    // done by hand below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogLoadingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.fdlLoadingLayout;
      RelativeLayout fdlLoadingLayout = rootView.findViewById(id);
      if (fdlLoadingLayout == null) {
        break missingId;
      }

      id = R.id.fdlLoadingText;
      TextView fdlLoadingText = rootView.findViewById(id);
      if (fdlLoadingText == null) {
        break missingId;
      }

      id = R.id.fdlProgressIndicator;
      ProgressBar fdlProgressIndicator = rootView.findViewById(id);
      if (fdlProgressIndicator == null) {
        break missingId;
      }

      // The root must be a SwipeRefreshLayout, or this cast throws ClassCastException after all
      // three lookups have already passed.
      SwipeRefreshLayout fdlSwipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentDialogLoadingBinding((SwipeRefreshLayout) rootView, fdlLoadingLayout,
          fdlLoadingText, fdlProgressIndicator, fdlSwipeRefreshLayout);
    }
    // Reached only through break, with id still holding the first lookup that returned null; for
    // example, fdlLoadingText if fdlLoadingLayout was found. getResourceName turns it into the
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
