/*
 * Binds customview_alert_message_display_dialog: a LinearLayout root holding an ImageView,
 * btnCross, and a TextView, tvContent. bind looks them up in that order and builds the binding
 * only when both exist. Otherwise it throws naming the first one absent.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class CustomviewAlertMessageDisplayDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCross;

  @NonNull
  public final TextView tvContent;

  /**
   * Private, so every instance passes through bind's null checks.
   */
  private CustomviewAlertMessageDisplayDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCross, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnCross = btnCross;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewAlertMessageDisplayDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewAlertMessageDisplayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the dialog layout's own root instead of the
    // parent, and bind needs that root.
    View root = inflater.inflate(R.layout.customview_alert_message_display_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewAlertMessageDisplayDialogBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnCross;
      ImageView btnCross = rootView.findViewById(id);
      if (btnCross == null) {
        break missingId;
      }

      // Checked only once btnCross was found, so if both are missing the message names btnCross,
      // not tvContent.
      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root other than a LinearLayout throws
      // ClassCastException here.
      return new CustomviewAlertMessageDisplayDialogBinding((LinearLayout) rootView, btnCross,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
