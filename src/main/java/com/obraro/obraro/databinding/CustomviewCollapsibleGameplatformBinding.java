/*
 * Binds a collapsible layout with a RelativeLayout root and holds four of its children as final
 * fields: a CustomCollapsibleLayout container, a FrameLayout overlay, an ImageView and a
 * RecyclerView. Both inflate overloads pass the inflated root to bind. bind searches for each id
 * under that root and then builds the binding through the private constructor, or throws a
 * NullPointerException that names the first id it could not find.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;
import com.obraro.obraro.ui.custom.CustomCollapsibleLayout;

/**
 * The {@code CustomviewCollapsibleGameplatformBinding} class holds a binding to the {@code
 * customview_collapsible_gameplatform.xml} layout file.
 */
public final class CustomviewCollapsibleGameplatformBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomCollapsibleLayout collapsibleLayoutContainer;

  @NonNull
  public final FrameLayout collapsibleLayoutOverlay;

  @NonNull
  public final ImageView dialogBackPress;

  @NonNull
  public final RecyclerView gameplatformRv;

  /**
   * Called only from bind once all four lookups have succeeded, so every public field is non-null
   * and fixed for the life of the binding.
   */
  private CustomviewCollapsibleGameplatformBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomCollapsibleLayout collapsibleLayoutContainer,
      @NonNull FrameLayout collapsibleLayoutOverlay, @NonNull ImageView dialogBackPress,
      @NonNull RecyclerView gameplatformRv) {
    this.rootView = rootView;
    this.collapsibleLayoutContainer = collapsibleLayoutContainer;
    this.collapsibleLayoutOverlay = collapsibleLayoutOverlay;
    this.dialogBackPress = dialogBackPress;
    this.gameplatformRv = gameplatformRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewCollapsibleGameplatformBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewCollapsibleGameplatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false for attaching, so parent only shapes layout params. When
    // attachToParent is true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.customview_collapsible_gameplatform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewCollapsibleGameplatformBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is stored before its lookup, so breaking out leaves the failed id in place. The
    // container is checked first, so if it and gameplatformRv are both missing, the container's id
    // is the one reported.
    missingId: {
      id = R.id.collapsibleLayoutContainer;
      CustomCollapsibleLayout collapsibleLayoutContainer = rootView.findViewById(id);
      if (collapsibleLayoutContainer == null) {
        break missingId;
      }

      id = R.id.collapsibleLayoutOverlay;
      FrameLayout collapsibleLayoutOverlay = rootView.findViewById(id);
      if (collapsibleLayoutOverlay == null) {
        break missingId;
      }

      id = R.id.dialogBackPress;
      ImageView dialogBackPress = rootView.findViewById(id);
      if (dialogBackPress == null) {
        break missingId;
      }

      id = R.id.gameplatformRv;
      RecyclerView gameplatformRv = rootView.findViewById(id);
      if (gameplatformRv == null) {
        break missingId;
      }

      // The root must really be a RelativeLayout; if it is not, this cast throws
      // ClassCastException.
      return new CustomviewCollapsibleGameplatformBinding((RelativeLayout) rootView,
          collapsibleLayoutContainer, collapsibleLayoutOverlay, dialogBackPress, gameplatformRv);
    }
    // Converts the int id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
