/*
 * Gives typed access to the views of the customview_datepicker_popup_window layout: cancel and
 * confirm TextViews, a container, a DatePicker and the RelativeLayout root. Both inflate overloads
 * end in bind, which looks up four children by id and throws naming the first one not found. The
 * root appears twice, as the private rootView returned by getRoot and as the public
 * popupWindowRootView field.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class CustomviewDatepickerPopupWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView popupWindowCancelButton;

  @NonNull
  public final TextView popupWindowConfirmButton;

  @NonNull
  public final LinearLayout popupWindowContainer;

  @NonNull
  public final DatePicker popupWindowDatePicker;

  /**
   * Not looked up by id; bind fills it with the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout popupWindowRootView;

  private CustomviewDatepickerPopupWindowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView popupWindowCancelButton, @NonNull TextView popupWindowConfirmButton,
      @NonNull LinearLayout popupWindowContainer, @NonNull DatePicker popupWindowDatePicker,
      @NonNull RelativeLayout popupWindowRootView) {
    this.rootView = rootView;
    this.popupWindowCancelButton = popupWindowCancelButton;
    this.popupWindowConfirmButton = popupWindowConfirmButton;
    this.popupWindowContainer = popupWindowContainer;
    this.popupWindowDatePicker = popupWindowDatePicker;
    this.popupWindowRootView = popupWindowRootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewDatepickerPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewDatepickerPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root; attachToParent true needs a
    // non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.customview_datepicker_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewDatepickerPopupWindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Only four ids are checked, because the root needs no lookup as the view passed in; the
      // first null result breaks out with id still naming that view.
      id = R.id.popupWindowCancelButton;
      TextView popupWindowCancelButton = rootView.findViewById(id);
      if (popupWindowCancelButton == null) {
        break missingId;
      }

      id = R.id.popupWindowConfirmButton;
      TextView popupWindowConfirmButton = rootView.findViewById(id);
      if (popupWindowConfirmButton == null) {
        break missingId;
      }

      id = R.id.popupWindowContainer;
      LinearLayout popupWindowContainer = rootView.findViewById(id);
      if (popupWindowContainer == null) {
        break missingId;
      }

      id = R.id.popupWindowDatePicker;
      DatePicker popupWindowDatePicker = rootView.findViewById(id);
      if (popupWindowDatePicker == null) {
        break missingId;
      }

      // The root itself is used as popupWindowRootView, so both this cast and the one below
      // require a RelativeLayout root.
      RelativeLayout popupWindowRootView = (RelativeLayout) rootView;

      return new CustomviewDatepickerPopupWindowBinding((RelativeLayout) rootView,
          popupWindowCancelButton, popupWindowConfirmButton, popupWindowContainer,
          popupWindowDatePicker, popupWindowRootView);
    }
    // Reached only through a break, with id set to the view that was not found, for example the
    // DatePicker id when the cancel, confirm and container lookups all succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
