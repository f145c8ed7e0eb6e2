/*
 * Binds a type spinner row whose LinearLayout root doubles as gamePlatformTypeContainer and must
 * hold one TextView found by id. The inflate overloads build the view detached, attach it to
 * parent on request, and return bind's result; bind throws a NullPointerException naming the id
 * when the text view is absent.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class ViewholderGamePlatformTypeSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout gamePlatformTypeContainer;

  @NonNull
  public final TextView gamePlatformTypeTextView;

  private ViewholderGamePlatformTypeSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout gamePlatformTypeContainer,
      @NonNull TextView gamePlatformTypeTextView) {
    this.rootView = rootView;
    this.gamePlatformTypeContainer = gamePlatformTypeContainer;
    this.gamePlatformTypeTextView = gamePlatformTypeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderGamePlatformTypeSpinnerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the layout is inflated without parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderGamePlatformTypeSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_game_platform_type_spinner, parent, false);
    // Calling with attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderGamePlatformTypeSpinnerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then named in the exception.
    int id;
    missingId: {
      LinearLayout gamePlatformTypeContainer = (LinearLayout) rootView;

      // Only this lookup can break out of the block, so the id reaching the exception is always
      // that of gamePlatformTypeTextView.
      id = R.id.gamePlatformTypeTextView;
      TextView gamePlatformTypeTextView = rootView.findViewById(id);
      if (gamePlatformTypeTextView == null) {
        break missingId;
      }

      return new ViewholderGamePlatformTypeSpinnerBinding((LinearLayout) rootView,
          gamePlatformTypeContainer, gamePlatformTypeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
