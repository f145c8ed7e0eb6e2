/*
 * Binds a dialog list item whose root is a RelativeLayout holding one required RadioButton. Both
 * inflate overloads produce a detached view, add it to parent only when asked, and finish in bind,
 * which finds the radio button by id and throws naming that id when it is absent.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class ViewholderGameplatformDialogItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton gamePlatformRadioBtn;

  private ViewholderGameplatformDialogItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton gamePlatformRadioBtn) {
    this.rootView = rootView;
    this.gamePlatformRadioBtn = gamePlatformRadioBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderGameplatformDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderGameplatformDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; attaching is left to the optional addView below
    // so it happens after inflation.
    View root = inflater.inflate(R.layout.viewholder_gameplatform_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderGameplatformDialogItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then named in the exception.
    int id;
    missingId: {
      id = R.id.gamePlatformRadioBtn;
      RadioButton gamePlatformRadioBtn = rootView.findViewById(id);
      if (gamePlatformRadioBtn == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after the radio button is found, so a wrong root
      // type surfaces as ClassCastException rather than a missing-view error.
      return new ViewholderGameplatformDialogItemBinding((RelativeLayout) rootView,
          gamePlatformRadioBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
