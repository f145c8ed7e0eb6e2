/*
 * Binds the viewholder_social_media_link_spinner layout: a root LinearLayout, an image view and a
 * text view. bind looks up only the image and text views by ID. The root itself is stored as
 * socialMediaSpinnerItemContainer, so that field and getRoot return the same object. Both inflate
 * overloads funnel into bind.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class ViewholderSocialMediaLinkSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, so changes made through it apply to the whole item.
   */
  @NonNull
  public final LinearLayout socialMediaSpinnerItemContainer;

  @NonNull
  public final ImageView socialMediaSpinnerItemImageView;

  @NonNull
  public final TextView socialMediaSpinnerItemTextView;

  private ViewholderSocialMediaLinkSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout socialMediaSpinnerItemContainer,
      @NonNull ImageView socialMediaSpinnerItemImageView,
      @NonNull TextView socialMediaSpinnerItemTextView) {
    this.rootView = rootView;
    this.socialMediaSpinnerItemContainer = socialMediaSpinnerItemContainer;
    this.socialMediaSpinnerItemImageView = socialMediaSpinnerItemImageView;
    this.socialMediaSpinnerItemTextView = socialMediaSpinnerItemTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSocialMediaLinkSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSocialMediaLinkSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the new root; parent only supplies layout params, and
    // attaching when asked needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_social_media_link_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderSocialMediaLinkSpinnerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Taken from the root without a lookup, so it can never be absent. A root that is not a
      // LinearLayout throws ClassCastException here, before either child is checked.
      LinearLayout socialMediaSpinnerItemContainer = (LinearLayout) rootView;

      id = R.id.socialMediaSpinnerItemImageView;
      ImageView socialMediaSpinnerItemImageView = rootView.findViewById(id);
      if (socialMediaSpinnerItemImageView == null) {
        break missingId;
      }

      id = R.id.socialMediaSpinnerItemTextView;
      TextView socialMediaSpinnerItemTextView = rootView.findViewById(id);
      if (socialMediaSpinnerItemTextView == null) {
        break missingId;
      }

      return new ViewholderSocialMediaLinkSpinnerBinding((LinearLayout) rootView,
          socialMediaSpinnerItemContainer, socialMediaSpinnerItemImageView,
          socialMediaSpinnerItemTextView);
    }
    // Only the image or text ID can be reported, since the container is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
