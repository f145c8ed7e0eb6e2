/*
 * Binds the social_media_layout layout, whose LinearLayout root holds three LinearLayout buttons.
 * Unlike the other fields, socialMediaContainer is not looked up: it is the root itself, so it and
 * getRoot return the same object. The inflate overloads build the tree and delegate to bind, which
 * looks up the three buttons by id and throws on the first that is absent.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class SocialMediaLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same reference as rootView, taken directly from the root in bind.
   */
  @NonNull
  public final LinearLayout socialMediaContainer;

  @NonNull
  public final LinearLayout socialMediaExtraBtn;

  @NonNull
  public final LinearLayout socialMediaFacebookBtn;

  @NonNull
  public final LinearLayout socialMediaGoogleBtn;

  /**
   * Called only from bind once all three button lookups have returned non-null views.
   */
  private SocialMediaLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout socialMediaContainer, @NonNull LinearLayout socialMediaExtraBtn,
      @NonNull LinearLayout socialMediaFacebookBtn, @NonNull LinearLayout socialMediaGoogleBtn) {
    this.rootView = rootView;
    this.socialMediaContainer = socialMediaContainer;
    this.socialMediaExtraBtn = socialMediaExtraBtn;
    this.socialMediaFacebookBtn = socialMediaFacebookBtn;
    this.socialMediaGoogleBtn = socialMediaGoogleBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialMediaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialMediaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the addView below does any attaching, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.social_media_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialMediaLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root doubles as the container, so no lookup or null check is needed; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout socialMediaContainer = (LinearLayout) rootView;

      // Checking starts with the buttons. A break leaves id set to the button that was missing.
      id = R.id.socialMediaExtraBtn;
      LinearLayout socialMediaExtraBtn = rootView.findViewById(id);
      if (socialMediaExtraBtn == null) {
        break missingId;
      }

      id = R.id.socialMediaFacebookBtn;
      LinearLayout socialMediaFacebookBtn = rootView.findViewById(id);
      if (socialMediaFacebookBtn == null) {
        break missingId;
      }

      id = R.id.socialMediaGoogleBtn;
      LinearLayout socialMediaGoogleBtn = rootView.findViewById(id);
      if (socialMediaGoogleBtn == null) {
        break missingId;
      }

      // The root is cast again and passed twice, once as rootView and once as the container.
      return new SocialMediaLayoutBinding((LinearLayout) rootView, socialMediaContainer,
          socialMediaExtraBtn, socialMediaFacebookBtn, socialMediaGoogleBtn);
    }
    // Names the first missing button by its resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
