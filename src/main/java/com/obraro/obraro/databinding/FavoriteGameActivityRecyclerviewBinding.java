/*
 * Binds a layout that pairs a title TextView with a RecyclerView. inflate builds the view tree and
 * passes its root to bind. bind finds both views and returns an instance holding them, or throws
 * naming the first one not found. bind sets nothing on the views, so the list gets its adapter and
 * layout manager elsewhere.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class FavoriteGameActivityRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gamePlatformTypeName;

  @NonNull
  public final RecyclerView gamePlatformTypeRecyclerView;

  private FavoriteGameActivityRecyclerviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView gamePlatformTypeName, @NonNull RecyclerView gamePlatformTypeRecyclerView) {
    this.rootView = rootView;
    this.gamePlatformTypeName = gamePlatformTypeName;
    this.gamePlatformTypeRecyclerView = gamePlatformTypeRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteGameActivityRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteGameActivityRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps root as the layout's LinearLayout, so bind gets the view it casts.
    // parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.favorite_game_activity_recyclerview, parent, false);
    // A null parent with attachToParent true makes the addView below throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteGameActivityRecyclerviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.gamePlatformTypeName;
      TextView gamePlatformTypeName = rootView.findViewById(id);
      if (gamePlatformTypeName == null) {
        break missingId;
      }

      // Reached only after gamePlatformTypeName was found. When both views are missing, the
      // message names the title view.
      id = R.id.gamePlatformTypeRecyclerView;
      RecyclerView gamePlatformTypeRecyclerView = rootView.findViewById(id);
      if (gamePlatformTypeRecyclerView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new FavoriteGameActivityRecyclerviewBinding((LinearLayout) rootView,
          gamePlatformTypeName, gamePlatformTypeRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
