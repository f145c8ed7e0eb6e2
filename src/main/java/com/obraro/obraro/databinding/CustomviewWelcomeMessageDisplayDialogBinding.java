/*
 * Binds the welcome message dialog layout to a cancel image, a deposit text view and a content
 * text view. inflate builds the view tree and hands its root to bind. bind finds the three views
 * in order and either returns an instance holding them or throws naming the first one missing. The
 * fields are final, so a binding always refers to the views that existed when bind ran.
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

public final class CustomviewWelcomeMessageDisplayDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final TextView depositNowBtn;

  @NonNull
  public final TextView tvContent;

  private CustomviewWelcomeMessageDisplayDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cancelBtn, @NonNull TextView depositNowBtn, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.depositNowBtn = depositNowBtn;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewWelcomeMessageDisplayDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewWelcomeMessageDisplayDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the LinearLayout root that bind casts, instead of the
    // parent.
    View root = inflater.inflate(R.layout.customview_welcome_message_display_dialog, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewWelcomeMessageDisplayDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      ImageView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      // This check is reached only if cancelBtn was found. If cancelBtn and depositNowBtn are both
      // missing, only cancelBtn is reported.
      id = R.id.depositNowBtn;
      TextView depositNowBtn = rootView.findViewById(id);
      if (depositNowBtn == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // All three lookups succeeded to get here. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new CustomviewWelcomeMessageDisplayDialogBinding((LinearLayout) rootView, cancelBtn,
          depositNowBtn, tvContent);
    }
    // id holds the failed lookup's id and becomes its readable resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
