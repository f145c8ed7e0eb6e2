/*
 * Wraps the FAQ block layout, a LinearLayout root holding a CustomCollapsibleLayout and two
 * TextViews, so callers reach those views through typed final fields instead of repeated lookups.
 * Either inflate overload creates the view tree and passes its root to bind. bind can also be
 * applied to a tree inflated elsewhere. It resolves every child by id and is the only caller of
 * the private constructor. A binding cannot change after it is built.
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
import com.obraro.obraro.ui.custom.CustomCollapsibleLayout;

public final class CustomviewFaqBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomCollapsibleLayout faqBlockCollapsibleLayout;

  @NonNull
  public final TextView faqBlockContent;

  @NonNull
  public final TextView faqBlockTitle;

  private CustomviewFaqBlockBinding(@NonNull LinearLayout rootView,
      @NonNull CustomCollapsibleLayout faqBlockCollapsibleLayout,
      @NonNull TextView faqBlockContent, @NonNull TextView faqBlockTitle) {
    this.rootView = rootView;
    this.faqBlockCollapsibleLayout = faqBlockCollapsibleLayout;
    this.faqBlockContent = faqBlockContent;
    this.faqBlockTitle = faqBlockTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewFaqBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewFaqBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the inflater build layout params from the
    // parent without adding the view. Attaching happens in the next step and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.customview_faq_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewFaqBlockBinding bind(@NonNull View rootView) {
    // The id of the first missing view is reported after breaking out of the block.
    int id;
    // Lookups run in field order, so if several ids are absent, only the first of them in this
    // sequence is named in the exception.
    missingId: {
      id = R.id.faqBlockCollapsibleLayout;
      CustomCollapsibleLayout faqBlockCollapsibleLayout = rootView.findViewById(id);
      if (faqBlockCollapsibleLayout == null) {
        break missingId;
      }

      id = R.id.faqBlockContent;
      TextView faqBlockContent = rootView.findViewById(id);
      if (faqBlockContent == null) {
        break missingId;
      }

      id = R.id.faqBlockTitle;
      TextView faqBlockTitle = rootView.findViewById(id);
      if (faqBlockTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout fails here with
      // ClassCastException, after all three children were found.
      return new CustomviewFaqBlockBinding((LinearLayout) rootView, faqBlockCollapsibleLayout,
          faqBlockContent, faqBlockTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
