/*
 * Binds the menu_thank_you_new_player_activity layout, exposing its icon, GifImageView button,
 * title and a second ImageView as final typed fields. The tree flows from one of the inflate
 * overloads into bind, which checks each required child by id before building the instance. A
 * missing child stops the lookups and raises an exception that names its resource. The binding
 * keeps no other state and cannot be rebound to a different tree.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;
import com.obraro.obraro.ui.custom.GifImageView;

public final class MenuThankYouNewPlayerActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView thankYouPageIcon;

  @NonNull
  public final GifImageView thankYouPageIplPageBtn;

  @NonNull
  public final TextView thankYouPageTitle;

  @NonNull
  public final ImageView thankYouPageUserDirectory;

  /**
   * Private, so the non-null guarantees on the four fields rest on the checks in bind.
   */
  private MenuThankYouNewPlayerActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView thankYouPageIcon, @NonNull GifImageView thankYouPageIplPageBtn,
      @NonNull TextView thankYouPageTitle, @NonNull ImageView thankYouPageUserDirectory) {
    this.rootView = rootView;
    this.thankYouPageIcon = thankYouPageIcon;
    this.thankYouPageIplPageBtn = thankYouPageIplPageBtn;
    this.thankYouPageTitle = thankYouPageTitle;
    this.thankYouPageUserDirectory = thankYouPageUserDirectory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuThankYouNewPlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuThankYouNewPlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching is left to the branch below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.menu_thank_you_new_player_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuThankYouNewPlayerActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each lookup so the failure path can report which view was missing.
      id = R.id.thankYouPageIcon;
      ImageView thankYouPageIcon = rootView.findViewById(id);
      if (thankYouPageIcon == null) {
        break missingId;
      }

      id = R.id.thankYouPageIplPageBtn;
      // The result must be the app's GifImageView; a different view type under this id throws
      // ClassCastException.
      GifImageView thankYouPageIplPageBtn = rootView.findViewById(id);
      if (thankYouPageIplPageBtn == null) {
        break missingId;
      }

      id = R.id.thankYouPageTitle;
      TextView thankYouPageTitle = rootView.findViewById(id);
      if (thankYouPageTitle == null) {
        break missingId;
      }

      id = R.id.thankYouPageUserDirectory;
      ImageView thankYouPageUserDirectory = rootView.findViewById(id);
      if (thankYouPageUserDirectory == null) {
        break missingId;
      }

      // All four lookups succeeded here; casting the root assumes the layout's top element is a
      // RelativeLayout.
      return new MenuThankYouNewPlayerActivityBinding((RelativeLayout) rootView, thankYouPageIcon,
          thankYouPageIplPageBtn, thankYouPageTitle, thankYouPageUserDirectory);
    }
    // Builds the exception text from the resource name of the last id tried, the first one that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
