/*
 * Maps the menu_favorite_game_detail_activity layout onto its root RelativeLayout and three child
 * views: an EditText, an ImageView and a TextView. inflate expands the layout and delegates to
 * bind, which looks the three up by ID. bind throws with the resource name of the first one
 * missing, and otherwise returns a binding whose fields are all non-null.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class MenuFavoriteGameDetailActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText favoriteGameDetailSearchEditText;

  @NonNull
  public final ImageView mainPageIcon;

  @NonNull
  public final TextView mainPageTitle;

  private MenuFavoriteGameDetailActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText favoriteGameDetailSearchEditText, @NonNull ImageView mainPageIcon,
      @NonNull TextView mainPageTitle) {
    this.rootView = rootView;
    this.favoriteGameDetailSearchEditText = favoriteGameDetailSearchEditText;
    this.mainPageIcon = mainPageIcon;
    this.mainPageTitle = mainPageTitle;
  }

  /**
   * Returns RelativeLayout rather than View, so callers skip a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuFavoriteGameDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuFavoriteGameDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout params; attachToParent true with a null parent fails at
    // parent.addView.
    View root = inflater.inflate(R.layout.menu_favorite_game_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuFavoriteGameDetailActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first; if it is absent, mainPageIcon and mainPageTitle are not looked up and the
      // error names only this ID.
      id = R.id.favoriteGameDetailSearchEditText;
      EditText favoriteGameDetailSearchEditText = (EditText) rootView.findViewById(id);
      if (favoriteGameDetailSearchEditText == null) {
        break missingId;
      }

      id = R.id.mainPageIcon;
      ImageView mainPageIcon = (ImageView) rootView.findViewById(id);
      if (mainPageIcon == null) {
        break missingId;
      }

      id = R.id.mainPageTitle;
      TextView mainPageTitle = (TextView) rootView.findViewById(id);
      if (mainPageTitle == null) {
        break missingId;
      }

      // Casting assumes the layout's top element is a RelativeLayout.
      return new MenuFavoriteGameDetailActivityBinding((RelativeLayout) rootView,
          favoriteGameDetailSearchEditText, mainPageIcon, mainPageTitle);
    }
    // Reached only via a break, with id still holding the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
