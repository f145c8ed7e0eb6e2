/*
 * Binds the fragment_red_pocket layout: a FrameLayout root with two ImageViews and one TextView.
 * inflate creates the layout and hands it to bind. bind finds cancelHongPaoDialog, hongPaoTextView
 * and redPocket in that order and throws on the first missing one, so a built instance never holds
 * a null view.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class FragmentRedPocketBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Public and final, so callers set listeners or images on it directly; the binding keeps no
   * other state.
   */
  @NonNull
  public final ImageView cancelHongPaoDialog;

  @NonNull
  public final TextView hongPaoTextView;

  @NonNull
  public final ImageView redPocket;

  private FragmentRedPocketBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView cancelHongPaoDialog, @NonNull TextView hongPaoTextView,
      @NonNull ImageView redPocket) {
    this.rootView = rootView;
    this.cancelHongPaoDialog = cancelHongPaoDialog;
    this.hongPaoTextView = hongPaoTextView;
    this.redPocket = redPocket;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedPocketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is attached nowhere and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedPocketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; any attaching happens below and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_red_pocket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedPocketBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      // The order of the lookups decides which id the error reports when several views are
      // missing; this one is checked first.
      id = R.id.cancelHongPaoDialog;
      ImageView cancelHongPaoDialog = rootView.findViewById(id);
      if (cancelHongPaoDialog == null) {
        break missingId;
      }

      id = R.id.hongPaoTextView;
      TextView hongPaoTextView = rootView.findViewById(id);
      if (hongPaoTextView == null) {
        break missingId;
      }

      id = R.id.redPocket;
      ImageView redPocket = rootView.findViewById(id);
      if (redPocket == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of any other type throws ClassCastException
      // here.
      return new FragmentRedPocketBinding((FrameLayout) rootView, cancelHongPaoDialog,
          hongPaoTextView, redPocket);
    }
    // Reached only through a break, when id holds the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
