/*
 * Binds a dialog layout whose root is a LinearLayout and holds five of its children as final
 * fields: a close ImageView, a content TextView and three LinearLayouts. inflate creates the view
 * tree and hands it to bind. bind resolves the five ids in turn under the root and then calls the
 * private constructor. If any view is missing, bind throws instead of returning. Callers take the
 * root from getRoot to place or show it.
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

/**
 * The {@code CustomviewBankCardModificationDialogBinding} class holds a binding to the {@code
 * customview_bank_card_modification_dialog.xml} layout file.
 */
public final class CustomviewBankCardModificationDialogBinding implements ViewBinding {
  /**
   * Private root of the tree; getRoot returns it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bankCardModificationBtnContainer;

  @NonNull
  public final ImageView bankCardModificationCloseBtn;

  @NonNull
  public final TextView bankCardModificationContentTv;

  @NonNull
  public final LinearLayout bankCardModificationNoBtn;

  @NonNull
  public final LinearLayout bankCardModificationYesBtn;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so each field is set
   * exactly once and is never null afterwards.
   */
  private CustomviewBankCardModificationDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bankCardModificationBtnContainer,
      @NonNull ImageView bankCardModificationCloseBtn,
      @NonNull TextView bankCardModificationContentTv,
      @NonNull LinearLayout bankCardModificationNoBtn,
      @NonNull LinearLayout bankCardModificationYesBtn) {
    this.rootView = rootView;
    this.bankCardModificationBtnContainer = bankCardModificationBtnContainer;
    this.bankCardModificationCloseBtn = bankCardModificationCloseBtn;
    this.bankCardModificationContentTv = bankCardModificationContentTv;
    this.bankCardModificationNoBtn = bankCardModificationNoBtn;
    this.bankCardModificationYesBtn = bankCardModificationYesBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewBankCardModificationDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no container: the root stays unattached and gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewBankCardModificationDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; parent only guides its layout params. Passing
    // attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.customview_bank_card_modification_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewBankCardModificationDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A failed lookup breaks out of this block with id still naming that view. For example, if
    // only bankCardModificationNoBtn is absent, the first three lookups pass, the fourth breaks,
    // and the message names its id.
    missingId: {
      id = R.id.bankCardModificationBtnContainer;
      LinearLayout bankCardModificationBtnContainer = rootView.findViewById(id);
      if (bankCardModificationBtnContainer == null) {
        break missingId;
      }

      id = R.id.bankCardModificationCloseBtn;
      ImageView bankCardModificationCloseBtn = rootView.findViewById(id);
      if (bankCardModificationCloseBtn == null) {
        break missingId;
      }

      id = R.id.bankCardModificationContentTv;
      TextView bankCardModificationContentTv = rootView.findViewById(id);
      if (bankCardModificationContentTv == null) {
        break missingId;
      }

      id = R.id.bankCardModificationNoBtn;
      LinearLayout bankCardModificationNoBtn = rootView.findViewById(id);
      if (bankCardModificationNoBtn == null) {
        break missingId;
      }

      id = R.id.bankCardModificationYesBtn;
      LinearLayout bankCardModificationYesBtn = rootView.findViewById(id);
      if (bankCardModificationYesBtn == null) {
        break missingId;
      }

      return new CustomviewBankCardModificationDialogBinding((LinearLayout) rootView,
          bankCardModificationBtnContainer, bankCardModificationCloseBtn,
          bankCardModificationContentTv, bankCardModificationNoBtn, bankCardModificationYesBtn);
    }
    // getResourceName maps the int id to its full resource name, which becomes the text of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
