/*
 * Wraps one inflated social-media list row so callers get typed references to its root
 * LinearLayout, one ImageView and one TextView without repeating lookups. Either inflate overload
 * builds the view tree and hands it to bind, which resolves each child by id once and throws if
 * one is absent. The fields are final, so a binding keeps the same views for its whole life.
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

public final class ViewholderSocialMediaListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout socialMediaItemContainer;

  @NonNull
  public final ImageView socialMediaItemImageView;

  @NonNull
  public final TextView socialMediaItemTextView;

  private ViewholderSocialMediaListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout socialMediaItemContainer, @NonNull ImageView socialMediaItemImageView,
      @NonNull TextView socialMediaItemTextView) {
    this.rootView = rootView;
    this.socialMediaItemContainer = socialMediaItemContainer;
    this.socialMediaItemImageView = socialMediaItemImageView;
    this.socialMediaItemTextView = socialMediaItemTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSocialMediaListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSocialMediaListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout parameters be resolved against it, while false stops
    // the inflater from attaching, so the returned view is the row itself. Attaching happens only
    // on request, and then parent must be non-null because it is dereferenced here.
    View root = inflater.inflate(R.layout.viewholder_social_media_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderSocialMediaListItemBinding bind(@NonNull View rootView) {
    // The root layout itself serves as the item container.
    LinearLayout socialMediaItemContainer = (LinearLayout) rootView;

    // Each lookup searches the whole subtree under rootView. The image is checked before the text,
    // so when both are missing the exception names the image id.
    ImageView socialMediaItemImageView = (ImageView) rootView.findViewById(R.id.socialMediaItemImageView);
    if (socialMediaItemImageView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.socialMediaItemImageView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView socialMediaItemTextView = (TextView) rootView.findViewById(R.id.socialMediaItemTextView);
    if (socialMediaItemTextView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.socialMediaItemTextView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Root and container are the same object, so layout changes made through either field affect
    // one view.
    return new ViewholderSocialMediaListItemBinding((LinearLayout) rootView, socialMediaItemContainer,
        socialMediaItemImageView, socialMediaItemTextView);
  }
}
