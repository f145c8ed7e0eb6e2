/*
 * Binds a spinner row: a LinearLayout root that also serves as gamePlatformContainer, plus a
 * required ImageView and TextView found by id. Inflating goes through the two inflate overloads
 * into bind, and bind can also wrap a view inflated elsewhere. The image is checked before the
 * text, so when both are missing only the image id is reported in the exception.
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

public final class ViewholderGamePlatformSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout gamePlatformContainer;

  @NonNull
  public final ImageView gamePlatformImageView;

  @NonNull
  public final TextView gamePlatformTextView;

  private ViewholderGamePlatformSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout gamePlatformContainer, @NonNull ImageView gamePlatformImageView,
      @NonNull TextView gamePlatformTextView) {
    this.rootView = rootView;
    this.gamePlatformContainer = gamePlatformContainer;
    this.gamePlatformImageView = gamePlatformImageView;
    this.gamePlatformTextView = gamePlatformTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderGamePlatformSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderGamePlatformSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; parent only supplies layout params here, and
    // the optional add is done separately below.
    View root = inflater.inflate(R.layout.viewholder_game_platform_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderGamePlatformSpinnerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then named in the exception.
    int id;
    missingId: {
      // The container is the root cast directly, before any lookup; it needs no null check, but a
      // root of another type throws ClassCastException before any missing-view check.
      LinearLayout gamePlatformContainer = (LinearLayout) rootView;

      id = R.id.gamePlatformImageView;
      ImageView gamePlatformImageView = rootView.findViewById(id);
      if (gamePlatformImageView == null) {
        break missingId;
      }

      id = R.id.gamePlatformTextView;
      TextView gamePlatformTextView = rootView.findViewById(id);
      if (gamePlatformTextView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as the container, so the two fields
      // point to one view.
      return new ViewholderGamePlatformSpinnerBinding((LinearLayout) rootView, gamePlatformContainer,
          gamePlatformImageView, gamePlatformTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
