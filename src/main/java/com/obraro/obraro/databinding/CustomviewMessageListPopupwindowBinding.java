/*
 * Wraps a popup layout whose RelativeLayout root holds a container plus cancel, edit and read-all
 * buttons, each a LinearLayout found by id. Callers inflate it, optionally attaching it to a
 * parent, and then use the typed fields instead of looking views up themselves. bind performs
 * every lookup and alone calls the private constructor, so a binding always has all four views.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class CustomviewMessageListPopupwindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The buttons are LinearLayouts rather than Button widgets, so anything set on them goes through
   * View or LinearLayout methods.
   */
  @NonNull
  public final LinearLayout popupWindowCancelButton;

  @NonNull
  public final LinearLayout popupWindowContainer;

  @NonNull
  public final LinearLayout popupWindowEditButton;

  @NonNull
  public final LinearLayout popupWindowReadAllButton;

  private CustomviewMessageListPopupwindowBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout popupWindowCancelButton,
      @NonNull LinearLayout popupWindowContainer, @NonNull LinearLayout popupWindowEditButton,
      @NonNull LinearLayout popupWindowReadAllButton) {
    this.rootView = rootView;
    this.popupWindowCancelButton = popupWindowCancelButton;
    this.popupWindowContainer = popupWindowContainer;
    this.popupWindowEditButton = popupWindowEditButton;
    this.popupWindowReadAllButton = popupWindowReadAllButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewMessageListPopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewMessageListPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. Attachment is done explicitly below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.customview_message_list_popupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewMessageListPopupwindowBinding bind(@NonNull View rootView) {
    // The id of the first missing view is reported after breaking out of the block.
    int id;
    // Lookups run cancel, container, edit, then read-all. For instance, with the container and
    // read-all both missing, the message names only the container id.
    missingId: {
      id = R.id.popupWindowCancelButton;
      LinearLayout popupWindowCancelButton = rootView.findViewById(id);
      if (popupWindowCancelButton == null) {
        break missingId;
      }

      id = R.id.popupWindowContainer;
      LinearLayout popupWindowContainer = rootView.findViewById(id);
      if (popupWindowContainer == null) {
        break missingId;
      }

      id = R.id.popupWindowEditButton;
      LinearLayout popupWindowEditButton = rootView.findViewById(id);
      if (popupWindowEditButton == null) {
        break missingId;
      }

      id = R.id.popupWindowReadAllButton;
      LinearLayout popupWindowReadAllButton = rootView.findViewById(id);
      if (popupWindowReadAllButton == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException for a root that is not a RelativeLayout,
      // after all four lookups succeed.
      return new CustomviewMessageListPopupwindowBinding((RelativeLayout) rootView,
          popupWindowCancelButton, popupWindowContainer, popupWindowEditButton,
          popupWindowReadAllButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
