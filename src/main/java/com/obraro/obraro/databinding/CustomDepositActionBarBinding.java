/*
 * Holds references to the custom_deposit_action_bar layout: a RelativeLayout root with seven child
 * views found by id, among them image, text and LinearLayout views. inflate passes the new root to
 * bind, which looks the children up in field order and throws naming the first one not found.
 * toolbar is filled from the root, not by id, so getRoot and toolbar return the same view.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class CustomDepositActionBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView activityTitle;

  /**
   * backPress is an ImageView and backPressBtn is a LinearLayout. Each is looked up under its own
   * id.
   */
  @NonNull
  public final ImageView backPress;

  @NonNull
  public final LinearLayout backPressBtn;

  @NonNull
  public final ImageView bankLogo;

  @NonNull
  public final TextView bankTitle;

  @NonNull
  public final LinearLayout bankTransferContainer;

  @NonNull
  public final LinearLayout contactCSBtn;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * rootView and toolbar receive the same view from bind.
   */
  private CustomDepositActionBarBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView activityTitle, @NonNull ImageView backPress,
      @NonNull LinearLayout backPressBtn, @NonNull ImageView bankLogo, @NonNull TextView bankTitle,
      @NonNull LinearLayout bankTransferContainer, @NonNull LinearLayout contactCSBtn,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.backPress = backPress;
    this.backPressBtn = backPressBtn;
    this.bankLogo = bankLogo;
    this.bankTitle = bankTitle;
    this.bankTransferContainer = bankTransferContainer;
    this.contactCSBtn = contactCSBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDepositActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDepositActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than the parent, and bind
    // casts that root to RelativeLayout.
    View root = inflater.inflate(R.layout.custom_deposit_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDepositActionBarBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // If the layout lacked both bankLogo and contactCSBtn, the lookups stop at bankLogo, the
      // fourth id, and the message names it.
      id = R.id.activityTitle;
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.backPress;
      ImageView backPress = rootView.findViewById(id);
      if (backPress == null) {
        break missingId;
      }

      id = R.id.backPressBtn;
      LinearLayout backPressBtn = rootView.findViewById(id);
      if (backPressBtn == null) {
        break missingId;
      }

      id = R.id.bankLogo;
      ImageView bankLogo = rootView.findViewById(id);
      if (bankLogo == null) {
        break missingId;
      }

      id = R.id.bankTitle;
      TextView bankTitle = rootView.findViewById(id);
      if (bankTitle == null) {
        break missingId;
      }

      id = R.id.bankTransferContainer;
      LinearLayout bankTransferContainer = rootView.findViewById(id);
      if (bankTransferContainer == null) {
        break missingId;
      }

      id = R.id.contactCSBtn;
      LinearLayout contactCSBtn = rootView.findViewById(id);
      if (contactCSBtn == null) {
        break missingId;
      }

      // The root is reused as toolbar, so the checks above cover only child views. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout toolbar = (RelativeLayout) rootView;

      return new CustomDepositActionBarBinding((RelativeLayout) rootView, activityTitle, backPress,
          backPressBtn, bankLogo, bankTitle, bankTransferContainer, contactCSBtn, toolbar);
    }
    // getResourceName turns the int id into its package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
