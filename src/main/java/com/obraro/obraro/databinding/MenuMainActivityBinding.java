/*
 * Gives typed access to the six child views of the menu_main_activity layout, among them a
 * GifImageView and a LinearLayout, plus the RelativeLayout root. The inflate overloads create the
 * tree and pass it to bind. Bind resolves the children in a fixed order and either returns a fully
 * populated instance or throws naming the first id it could not find. Fields are final, so a
 * binding always refers to the one tree it was built from.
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
import com.obraro.obraro.ui.custom.GifImageView;

public final class MenuMainActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mainPageGuest;

  @NonNull
  public final ImageView mainPageIcon;

  @NonNull
  public final GifImageView mainPageIplPageBtn;

  @NonNull
  public final TextView mainPageTitle;

  @NonNull
  public final ImageView mainPageUserDirectory;

  @NonNull
  public final LinearLayout mainSponsorIcon;

  /**
   * Only bind calls this, after each lookup has returned a non-null view.
   */
  private MenuMainActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mainPageGuest, @NonNull ImageView mainPageIcon,
      @NonNull GifImageView mainPageIplPageBtn, @NonNull TextView mainPageTitle,
      @NonNull ImageView mainPageUserDirectory, @NonNull LinearLayout mainSponsorIcon) {
    this.rootView = rootView;
    this.mainPageGuest = mainPageGuest;
    this.mainPageIcon = mainPageIcon;
    this.mainPageIplPageBtn = mainPageIplPageBtn;
    this.mainPageTitle = mainPageTitle;
    this.mainPageUserDirectory = mainPageUserDirectory;
    this.mainSponsorIcon = mainSponsorIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater, so a null parent is only valid
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.menu_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuMainActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookups run in field order; if, for example, mainPageIcon is absent, id is left at
      // R.id.mainPageIcon and the four lookups after it never run.
      id = R.id.mainPageGuest;
      ImageView mainPageGuest = rootView.findViewById(id);
      if (mainPageGuest == null) {
        break missingId;
      }

      id = R.id.mainPageIcon;
      ImageView mainPageIcon = rootView.findViewById(id);
      if (mainPageIcon == null) {
        break missingId;
      }

      id = R.id.mainPageIplPageBtn;
      // The result is cast to the app's GifImageView, so a view of another type under this id
      // throws ClassCastException instead of the missing-view exception.
      GifImageView mainPageIplPageBtn = rootView.findViewById(id);
      if (mainPageIplPageBtn == null) {
        break missingId;
      }

      id = R.id.mainPageTitle;
      TextView mainPageTitle = rootView.findViewById(id);
      if (mainPageTitle == null) {
        break missingId;
      }

      id = R.id.mainPageUserDirectory;
      ImageView mainPageUserDirectory = rootView.findViewById(id);
      if (mainPageUserDirectory == null) {
        break missingId;
      }

      id = R.id.mainSponsorIcon;
      LinearLayout mainSponsorIcon = rootView.findViewById(id);
      if (mainSponsorIcon == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root cast throws if the layout's root is
      // not a RelativeLayout.
      return new MenuMainActivityBinding((RelativeLayout) rootView, mainPageGuest, mainPageIcon,
          mainPageIplPageBtn, mainPageTitle, mainPageUserDirectory, mainSponsorIcon);
    }
    // getResourceName turns the numeric id into a name such as com.obraro.obraro:id/mainPageTitle
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
