/*
 * Binds the transfer tutorial dialog layout to its single ViewPager. inflate builds the view tree
 * and passes its root to bind. bind returns an instance holding the pager, or throws if the pager
 * is absent. The root LinearLayout is available through getRoot.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.obraro.obraro.R;

public final class CustomviewTransferTutorialDisplayDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager transferTutorialViewPager;

  private CustomviewTransferTutorialDisplayDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager transferTutorialViewPager) {
    this.rootView = rootView;
    this.transferTutorialViewPager = transferTutorialViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewTransferTutorialDisplayDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes get no LayoutParams and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewTransferTutorialDisplayDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's own root, not the parent, because it is told not to
    // attach. The next step attaches the view when asked, and it needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.customview_transfer_tutorial_display_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewTransferTutorialDisplayDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.transferTutorialViewPager;
      ViewPager transferTutorialViewPager = rootView.findViewById(id);
      if (transferTutorialViewPager == null) {
        // With only one lookup, a thrown exception always names transferTutorialViewPager.
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise.
      return new CustomviewTransferTutorialDisplayDialogBinding((LinearLayout) rootView,
          transferTutorialViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
