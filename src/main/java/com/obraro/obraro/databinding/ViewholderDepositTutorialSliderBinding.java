/*
 * Inflates the deposit tutorial slider page and keeps typed references to its RelativeLayout root
 * and four child views: title, content, image and text container. bind finds each child by id and
 * builds the holder only when all four are found; the first one missing ends binding with a
 * NullPointerException that names it.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class ViewholderDepositTutorialSliderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView depositTutorialContent;

  @NonNull
  public final ImageView depositTutorialImageView;

  @NonNull
  public final LinearLayout depositTutorialTextContainer;

  @NonNull
  public final TextView depositTutorialTitle;

  private ViewholderDepositTutorialSliderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView depositTutorialContent, @NonNull ImageView depositTutorialImageView,
      @NonNull LinearLayout depositTutorialTextContainer, @NonNull TextView depositTutorialTitle) {
    this.rootView = rootView;
    this.depositTutorialContent = depositTutorialContent;
    this.depositTutorialImageView = depositTutorialImageView;
    this.depositTutorialTextContainer = depositTutorialTextContainer;
    this.depositTutorialTitle = depositTutorialTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderDepositTutorialSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderDepositTutorialSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind casts; when
    // attachToParent is true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_deposit_tutorial_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderDepositTutorialSliderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run content, image, text container, then title; if the image and title are both
    // missing, the message names depositTutorialImageView, the earlier of the two, because later
    // lookups are skipped.
    missingId: {
      id = R.id.depositTutorialContent;
      TextView depositTutorialContent = rootView.findViewById(id);
      if (depositTutorialContent == null) {
        break missingId;
      }

      id = R.id.depositTutorialImageView;
      ImageView depositTutorialImageView = rootView.findViewById(id);
      if (depositTutorialImageView == null) {
        break missingId;
      }

      id = R.id.depositTutorialTextContainer;
      LinearLayout depositTutorialTextContainer = rootView.findViewById(id);
      if (depositTutorialTextContainer == null) {
        break missingId;
      }

      id = R.id.depositTutorialTitle;
      TextView depositTutorialTitle = rootView.findViewById(id);
      if (depositTutorialTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is a view other than a RelativeLayout.
      return new ViewholderDepositTutorialSliderBinding((RelativeLayout) rootView,
          depositTutorialContent, depositTutorialImageView, depositTutorialTextContainer,
          depositTutorialTitle);
    }
    // Converts the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
