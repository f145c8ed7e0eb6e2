/*
 * Wraps the general dialog layout: a CardView holding title and content TextViews, confirm,
 * negative and neutral buttons typed as TextViews, and LinearLayout containers for the negative
 * and neutral buttons. Callers get the views through public final fields after either inflate
 * overload builds the tree, or after applying bind to a tree they inflated themselves. bind is the
 * only route to the private constructor, so every binding holds all seven views non-null.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class CustomviewGeneralDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView generalDialogFragmentConfirmButton;

  @NonNull
  public final TextView generalDialogFragmentContent;

  @NonNull
  public final TextView generalDialogFragmentNegativeButton;

  @NonNull
  public final TextView generalDialogFragmentNeutralButton;

  @NonNull
  public final TextView generalDialogFragmentTitle;

  /**
   * bind requires both the containers and the button TextViews, so every one of them must be
   * present in the layout even if a dialog later hides some.
   */
  @NonNull
  public final LinearLayout generalDialogNegativeButtonContainer;

  @NonNull
  public final LinearLayout generalDialogNeutralButtonContainer;

  private CustomviewGeneralDialogFragmentBinding(@NonNull CardView rootView,
      @NonNull TextView generalDialogFragmentConfirmButton,
      @NonNull TextView generalDialogFragmentContent,
      @NonNull TextView generalDialogFragmentNegativeButton,
      @NonNull TextView generalDialogFragmentNeutralButton,
      @NonNull TextView generalDialogFragmentTitle,
      @NonNull LinearLayout generalDialogNegativeButtonContainer,
      @NonNull LinearLayout generalDialogNeutralButtonContainer) {
    this.rootView = rootView;
    this.generalDialogFragmentConfirmButton = generalDialogFragmentConfirmButton;
    this.generalDialogFragmentContent = generalDialogFragmentContent;
    this.generalDialogFragmentNegativeButton = generalDialogFragmentNegativeButton;
    this.generalDialogFragmentNeutralButton = generalDialogFragmentNeutralButton;
    this.generalDialogFragmentTitle = generalDialogFragmentTitle;
    this.generalDialogNegativeButtonContainer = generalDialogNegativeButtonContainer;
    this.generalDialogNeutralButtonContainer = generalDialogNeutralButtonContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewGeneralDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewGeneralDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params for the
    // CardView root. A true flag then adds the root manually, which needs a non-null parent.
    View root = inflater.inflate(R.layout.customview_general_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewGeneralDialogFragmentBinding bind(@NonNull View rootView) {
    // The id of the first missing view is reported after breaking out of the block.
    int id;
    // The seven lookups follow the ids in alphabetical order. When several are missing, only the
    // first in this sequence appears in the exception, so fixing one missing id can expose the
    // next.
    missingId: {
      id = R.id.generalDialogFragmentConfirmButton;
      TextView generalDialogFragmentConfirmButton = rootView.findViewById(id);
      if (generalDialogFragmentConfirmButton == null) {
        break missingId;
      }

      id = R.id.generalDialogFragmentContent;
      TextView generalDialogFragmentContent = rootView.findViewById(id);
      if (generalDialogFragmentContent == null) {
        break missingId;
      }

      id = R.id.generalDialogFragmentNegativeButton;
      TextView generalDialogFragmentNegativeButton = rootView.findViewById(id);
      if (generalDialogFragmentNegativeButton == null) {
        break missingId;
      }

      id = R.id.generalDialogFragmentNeutralButton;
      TextView generalDialogFragmentNeutralButton = rootView.findViewById(id);
      if (generalDialogFragmentNeutralButton == null) {
        break missingId;
      }

      id = R.id.generalDialogFragmentTitle;
      TextView generalDialogFragmentTitle = rootView.findViewById(id);
      if (generalDialogFragmentTitle == null) {
        break missingId;
      }

      id = R.id.generalDialogNegativeButtonContainer;
      LinearLayout generalDialogNegativeButtonContainer = rootView.findViewById(id);
      if (generalDialogNegativeButtonContainer == null) {
        break missingId;
      }

      id = R.id.generalDialogNeutralButtonContainer;
      LinearLayout generalDialogNeutralButtonContainer = rootView.findViewById(id);
      if (generalDialogNeutralButtonContainer == null) {
        break missingId;
      }

      // Reached only if all seven views were found. The root itself is cast without a check, so a
      // root that is not a CardView throws ClassCastException at this point.
      return new CustomviewGeneralDialogFragmentBinding((CardView) rootView,
          generalDialogFragmentConfirmButton, generalDialogFragmentContent,
          generalDialogFragmentNegativeButton, generalDialogFragmentNeutralButton,
          generalDialogFragmentTitle, generalDialogNegativeButtonContainer,
          generalDialogNeutralButtonContainer);
    }
    // getResourceName yields the full package:type/entry name of the id that failed, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
