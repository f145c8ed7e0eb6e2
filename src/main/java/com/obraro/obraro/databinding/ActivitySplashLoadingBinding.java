/*
 * Binds the splash loading screen's layout, a ConstraintLayout root with a message text, a
 * progress bar and two images. bind looks up the four children by ID in field order and throws a
 * NullPointerException naming the first absent one. The background field is not looked up but
 * taken from the root itself.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class ActivitySplashLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView loadingPageMessageTextView;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ImageView splashImageView;

  /**
   * The same object as the root that getRoot returns, so changes made through this field apply to
   * the whole screen's root.
   */
  @NonNull
  public final ConstraintLayout splashScreenBg;

  @NonNull
  public final ImageView splashScreenLogoImageView;

  private ActivitySplashLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView loadingPageMessageTextView, @NonNull ProgressBar progressBar2,
      @NonNull ImageView splashImageView, @NonNull ConstraintLayout splashScreenBg,
      @NonNull ImageView splashScreenLogoImageView) {
    this.rootView = rootView;
    this.loadingPageMessageTextView = loadingPageMessageTextView;
    this.progressBar2 = progressBar2;
    this.splashImageView = splashImageView;
    this.splashScreenBg = splashScreenBg;
    this.splashScreenLogoImageView = splashScreenLogoImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadingPageMessageTextView;
      TextView loadingPageMessageTextView = rootView.findViewById(id);
      if (loadingPageMessageTextView == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = rootView.findViewById(id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.splashImageView;
      ImageView splashImageView = rootView.findViewById(id);
      if (splashImageView == null) {
        break missingId;
      }

      // The root is cast here, between lookups, so a root that is not a ConstraintLayout fails
      // with ClassCastException before splashScreenLogoImageView is checked. A missing logo is
      // reported only for a ConstraintLayout root.
      ConstraintLayout splashScreenBg = (ConstraintLayout) rootView;

      id = R.id.splashScreenLogoImageView;
      ImageView splashScreenLogoImageView = rootView.findViewById(id);
      if (splashScreenLogoImageView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as splashScreenBg.
      return new ActivitySplashLoadingBinding((ConstraintLayout) rootView,
          loadingPageMessageTextView, progressBar2, splashImageView, splashScreenBg,
          splashScreenLogoImageView);
    }
    // Example: with the logo image absent, id was last set to splashScreenLogoImageView, so the
    // message carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
