/*
 * Wraps a dialog layout rooted in a CardView that holds a close ImageView, a title and six content
 * TextViews, so callers set texts and reach the close image through typed fields. inflate builds
 * the view tree, optionally attaches it, and delegates to bind. bind finds all eight children by
 * id and is the only caller of the private constructor, so a binding exists only when every child
 * was found. The object keeps no state beyond these view references.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class CustomviewGeneralWithCloseBtnDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The only ImageView in this binding. bind looks it up first, so a layout missing it reports
   * this id even when content views are also absent.
   */
  @NonNull
  public final ImageView generalWithCloseBtnDialogFragmentCloseBtn;

  @NonNull
  public final TextView generalWithCloseBtnDialogFragmentContent;

  /**
   * Each of the six content fields is a distinct TextView required by bind, so a layout with fewer
   * than six content views cannot be bound.
   */
  @NonNull
  public final TextView generalWithCloseBtnDialogFragmentContent2;

  @NonNull
  public final TextView generalWithCloseBtnDialogFragmentContent3;

  @NonNull
  public final TextView generalWithCloseBtnDialogFragmentContent4;

  @NonNull
  public final TextView generalWithCloseBtnDialogFragmentContent5;

  @NonNull
  public final TextView generalWithCloseBtnDialogFragmentContent6;

  @NonNull
  public final TextView generalWithCloseBtnDialogFragmentTitle;

  private CustomviewGeneralWithCloseBtnDialogFragmentBinding(@NonNull CardView rootView,
      @NonNull ImageView generalWithCloseBtnDialogFragmentCloseBtn,
      @NonNull TextView generalWithCloseBtnDialogFragmentContent,
      @NonNull TextView generalWithCloseBtnDialogFragmentContent2,
      @NonNull TextView generalWithCloseBtnDialogFragmentContent3,
      @NonNull TextView generalWithCloseBtnDialogFragmentContent4,
      @NonNull TextView generalWithCloseBtnDialogFragmentContent5,
      @NonNull TextView generalWithCloseBtnDialogFragmentContent6,
      @NonNull TextView generalWithCloseBtnDialogFragmentTitle) {
    this.rootView = rootView;
    this.generalWithCloseBtnDialogFragmentCloseBtn = generalWithCloseBtnDialogFragmentCloseBtn;
    this.generalWithCloseBtnDialogFragmentContent = generalWithCloseBtnDialogFragmentContent;
    this.generalWithCloseBtnDialogFragmentContent2 = generalWithCloseBtnDialogFragmentContent2;
    this.generalWithCloseBtnDialogFragmentContent3 = generalWithCloseBtnDialogFragmentContent3;
    this.generalWithCloseBtnDialogFragmentContent4 = generalWithCloseBtnDialogFragmentContent4;
    this.generalWithCloseBtnDialogFragmentContent5 = generalWithCloseBtnDialogFragmentContent5;
    this.generalWithCloseBtnDialogFragmentContent6 = generalWithCloseBtnDialogFragmentContent6;
    this.generalWithCloseBtnDialogFragmentTitle = generalWithCloseBtnDialogFragmentTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewGeneralWithCloseBtnDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the CardView root gets no parent-derived layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewGeneralWithCloseBtnDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays detached so the parent only contributes layout params. Attaching follows
    // explicitly and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.customview_general_with_close_btn_dialog_fragment,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewGeneralWithCloseBtnDialogFragmentBinding bind(@NonNull View rootView) {
    // The id of the first missing view is reported after breaking out of the block.
    int id;
    // Lookup order is the close button, then content through content6, then the title. For
    // example, if content3 and the title are both absent, the exception names only content3.
    missingId: {
      id = R.id.generalWithCloseBtnDialogFragmentCloseBtn;
      ImageView generalWithCloseBtnDialogFragmentCloseBtn = rootView.findViewById(id);
      if (generalWithCloseBtnDialogFragmentCloseBtn == null) {
        break missingId;
      }

      id = R.id.generalWithCloseBtnDialogFragmentContent;
      TextView generalWithCloseBtnDialogFragmentContent = rootView.findViewById(id);
      if (generalWithCloseBtnDialogFragmentContent == null) {
        break missingId;
      }

      id = R.id.generalWithCloseBtnDialogFragmentContent2;
      TextView generalWithCloseBtnDialogFragmentContent2 = rootView.findViewById(id);
      if (generalWithCloseBtnDialogFragmentContent2 == null) {
        break missingId;
      }

      id = R.id.generalWithCloseBtnDialogFragmentContent3;
      TextView generalWithCloseBtnDialogFragmentContent3 = rootView.findViewById(id);
      if (generalWithCloseBtnDialogFragmentContent3 == null) {
        break missingId;
      }

      id = R.id.generalWithCloseBtnDialogFragmentContent4;
      TextView generalWithCloseBtnDialogFragmentContent4 = rootView.findViewById(id);
      if (generalWithCloseBtnDialogFragmentContent4 == null) {
        break missingId;
      }

      id = R.id.generalWithCloseBtnDialogFragmentContent5;
      TextView generalWithCloseBtnDialogFragmentContent5 = rootView.findViewById(id);
      if (generalWithCloseBtnDialogFragmentContent5 == null) {
        break missingId;
      }

      id = R.id.generalWithCloseBtnDialogFragmentContent6;
      TextView generalWithCloseBtnDialogFragmentContent6 = rootView.findViewById(id);
      if (generalWithCloseBtnDialogFragmentContent6 == null) {
        break missingId;
      }

      id = R.id.generalWithCloseBtnDialogFragmentTitle;
      TextView generalWithCloseBtnDialogFragmentTitle = rootView.findViewById(id);
      if (generalWithCloseBtnDialogFragmentTitle == null) {
        break missingId;
      }

      // The root cast is unchecked, so a root that is not a CardView throws ClassCastException
      // only after all eight lookups have passed.
      return new CustomviewGeneralWithCloseBtnDialogFragmentBinding((CardView) rootView,
          generalWithCloseBtnDialogFragmentCloseBtn, generalWithCloseBtnDialogFragmentContent,
          generalWithCloseBtnDialogFragmentContent2, generalWithCloseBtnDialogFragmentContent3,
          generalWithCloseBtnDialogFragmentContent4, generalWithCloseBtnDialogFragmentContent5,
          generalWithCloseBtnDialogFragmentContent6, generalWithCloseBtnDialogFragmentTitle);
    }
    // The resource name of the last id tried, which is the first one missing, is appended to the
    // message. The NullPointerException propagates to whoever called bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
