/*
 * Inflates the viewholder_mainfragment_gameplatform_type layout and holds typed references to its
 * LinearLayout root and a RotateTextView child. Both inflate overloads end in bind, which casts
 * the root, finds the one child by id and builds the instance through the private constructor.
 * gamePlatformTypeContainer is the root itself, so it and getRoot return the same view.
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
import com.obraro.obraro.ui.custom.RotateTextView;

public final class ViewholderMainfragmentGameplatformTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout gamePlatformTypeContainer;

  @NonNull
  public final RotateTextView gamePlatformTypeName;

  private ViewholderMainfragmentGameplatformTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout gamePlatformTypeContainer,
      @NonNull RotateTextView gamePlatformTypeName) {
    this.rootView = rootView;
    this.gamePlatformTypeContainer = gamePlatformTypeContainer;
    this.gamePlatformTypeName = gamePlatformTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderMainfragmentGameplatformTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderMainfragmentGameplatformTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. addView below attaches when asked, and then requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_mainfragment_gameplatform_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderMainfragmentGameplatformTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    LinearLayout gamePlatformTypeContainer = (LinearLayout) rootView;

    // The root was cast before this block, so a root of the wrong type fails with
    // ClassCastException before the child lookup runs.
    int id;
    missingId: {
      RotateTextView gamePlatformTypeName = rootView.findViewById(R.id.gamePlatformTypeName);
      if (gamePlatformTypeName == null) {
        id = R.id.gamePlatformTypeName;
        break missingId;
      }

      return new ViewholderMainfragmentGameplatformTypeBinding((LinearLayout) rootView,
          gamePlatformTypeContainer, gamePlatformTypeName);
    }
    // This is reached only when gamePlatformTypeName is absent, so the message always names that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
