/*
 * Gives typed access to the views of the customview_edittext_dialog layout: two Buttons, an
 * EditText and a title TextView under a LinearLayout root. Field names are camel-case forms of the
 * layout's underscored ids; for example, button_preview_sms_dialog_no becomes
 * buttonPreviewSmsDialogNo. The inflate overloads inflate the layout and pass it to bind, which
 * finds the four children by id and throws naming the first missing one.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class CustomviewEdittextDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonPreviewSmsDialogNo;

  @NonNull
  public final Button buttonPreviewSmsDialogYes;

  @NonNull
  public final EditText edittextPreviewSmsDialog;

  @NonNull
  public final TextView textviewTitlePreviewSmsDialog;

  private CustomviewEdittextDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonPreviewSmsDialogNo, @NonNull Button buttonPreviewSmsDialogYes,
      @NonNull EditText edittextPreviewSmsDialog,
      @NonNull TextView textviewTitlePreviewSmsDialog) {
    this.rootView = rootView;
    this.buttonPreviewSmsDialogNo = buttonPreviewSmsDialogNo;
    this.buttonPreviewSmsDialogYes = buttonPreviewSmsDialogYes;
    this.edittextPreviewSmsDialog = edittextPreviewSmsDialog;
    this.textviewTitlePreviewSmsDialog = textviewTitlePreviewSmsDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewEdittextDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewEdittextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root; when attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.customview_edittext_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewEdittextDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids here are the underscored resource names, while the local names and fields are their
      // camel-case forms; the first null lookup breaks out with id still set to that view's id.
      id = R.id.button_preview_sms_dialog_no;
      Button buttonPreviewSmsDialogNo = rootView.findViewById(id);
      if (buttonPreviewSmsDialogNo == null) {
        break missingId;
      }

      id = R.id.button_preview_sms_dialog_yes;
      Button buttonPreviewSmsDialogYes = rootView.findViewById(id);
      if (buttonPreviewSmsDialogYes == null) {
        break missingId;
      }

      id = R.id.edittext_preview_sms_dialog;
      EditText edittextPreviewSmsDialog = rootView.findViewById(id);
      if (edittextPreviewSmsDialog == null) {
        break missingId;
      }

      id = R.id.textview_title_preview_sms_dialog;
      TextView textviewTitlePreviewSmsDialog = rootView.findViewById(id);
      if (textviewTitlePreviewSmsDialog == null) {
        break missingId;
      }

      // Built only after all four lookups succeed; the cast requires a LinearLayout root.
      return new CustomviewEdittextDialogBinding((LinearLayout) rootView, buttonPreviewSmsDialogNo,
          buttonPreviewSmsDialogYes, edittextPreviewSmsDialog, textviewTitlePreviewSmsDialog);
    }
    // The resource name, not the number, goes into the message so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
