/*
 * Binds a grid item view by finding three required children under a LinearLayout root: a
 * RelativeLayout background, a RoundedImageView icon and a TextView name. The inflate overloads
 * build the layout without attaching it during inflation, optionally add it to a parent, and pass
 * it to bind, which also works on a view inflated elsewhere. bind checks the children in a fixed
 * order and fails on the first one absent.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ViewholderGamePlatformChildGridItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout gameSiteBg;

  @NonNull
  public final RoundedImageView gameSiteListIcon;

  @NonNull
  public final TextView gameSiteListName;

  private ViewholderGamePlatformChildGridItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout gameSiteBg, @NonNull RoundedImageView gameSiteListIcon,
      @NonNull TextView gameSiteListName) {
    this.rootView = rootView;
    this.gameSiteBg = gameSiteBg;
    this.gameSiteListIcon = gameSiteListIcon;
    this.gameSiteListName = gameSiteListName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderGamePlatformChildGridItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderGamePlatformChildGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_game_platform_child_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderGamePlatformChildGridItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then named in the exception.
    int id;
    missingId: {
      // findViewById searches the root and its descendants, so each child may sit at any depth
      // under the root.
      id = R.id.gameSiteBg;
      RelativeLayout gameSiteBg = rootView.findViewById(id);
      if (gameSiteBg == null) {
        break missingId;
      }

      // Each step overwrites id before searching, so a break reports the view being sought; if
      // gameSiteBg exists but gameSiteListIcon does not, the message names gameSiteListIcon and
      // the name lookup never runs.
      id = R.id.gameSiteListIcon;
      RoundedImageView gameSiteListIcon = rootView.findViewById(id);
      if (gameSiteListIcon == null) {
        break missingId;
      }

      id = R.id.gameSiteListName;
      TextView gameSiteListName = rootView.findViewById(id);
      if (gameSiteListName == null) {
        break missingId;
      }

      return new ViewholderGamePlatformChildGridItemBinding((LinearLayout) rootView, gameSiteBg,
          gameSiteListIcon, gameSiteListName);
    }
    // getResourceName gives the full name of the id in package:type/entry form, which is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
