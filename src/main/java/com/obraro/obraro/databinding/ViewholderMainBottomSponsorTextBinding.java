/*
 * Inflates the viewholder_main_bottom_sponsor_text layout, whose root is a single TextView, and
 * exposes it through getRoot and mainBottomSponsorTextview, which are the same object. bind needs
 * no id lookups, so a built instance cannot lack a child view.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class ViewholderMainBottomSponsorTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView mainBottomSponsorTextview;

  private ViewholderMainBottomSponsorTextBinding(@NonNull TextView rootView,
      @NonNull TextView mainBottomSponsorTextview) {
    this.rootView = rootView;
    this.mainBottomSponsorTextview = mainBottomSponsorTextview;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderMainBottomSponsorTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderMainBottomSponsorTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true, addView appends the root,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_main_bottom_sponsor_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderMainBottomSponsorTextBinding bind(@NonNull View rootView) {
    // The explicit null check gives the message "rootView". Otherwise, a root that is not a
    // TextView fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView mainBottomSponsorTextview = (TextView) rootView;

    return new ViewholderMainBottomSponsorTextBinding((TextView) rootView,
        mainBottomSponsorTextview);
  }
}
