/*
 * Gives typed access to the views of the customview_custom_ipl_promotion_dialog_fragment layout: a
 * CardView root plus nine child views found by id. Callers either inflate the layout through one
 * of the inflate overloads, both of which end in bind, or pass an already inflated view straight
 * to bind. bind looks up each child in a fixed order and builds the object only when all nine are
 * present. Otherwise it throws, naming the first id it could not find. The references are final
 * and set once in the private constructor, so they never change afterwards.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class CustomviewCustomIplPromotionDialogFragmentBinding implements ViewBinding {
  /**
   * Root of the layout, typed as CardView because bind casts the view it is given to that type;
   * getRoot returns this same instance.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView customIplPromotionDialogFragmentBanner;

  @NonNull
  public final ImageView customIplPromotionDialogFragmentCloseBtn;

  @NonNull
  public final LinearLayout customIplPromotionDialogFragmentConfirmButton;

  @NonNull
  public final TextView customIplPromotionDialogFragmentConfirmButtonTextView;

  /**
   * Typed as WebView, so content for this slot is loaded through WebView methods rather than set
   * with setText.
   */
  @NonNull
  public final WebView customIplPromotionDialogFragmentContent;

  @NonNull
  public final TextView customIplPromotionDialogFragmentDesc;

  @NonNull
  public final LinearLayout customIplPromotionDialogFragmentDescContainer;

  @NonNull
  public final TextView customIplPromotionDialogFragmentDescTitle;

  @NonNull
  public final TextView customIplPromotionDialogFragmentTitle;

  /**
   * Private, so instances come only from bind, which stores a view here only after every lookup
   * has found it under the root.
   */
  private CustomviewCustomIplPromotionDialogFragmentBinding(@NonNull CardView rootView,
      @NonNull ImageView customIplPromotionDialogFragmentBanner,
      @NonNull ImageView customIplPromotionDialogFragmentCloseBtn,
      @NonNull LinearLayout customIplPromotionDialogFragmentConfirmButton,
      @NonNull TextView customIplPromotionDialogFragmentConfirmButtonTextView,
      @NonNull WebView customIplPromotionDialogFragmentContent,
      @NonNull TextView customIplPromotionDialogFragmentDesc,
      @NonNull LinearLayout customIplPromotionDialogFragmentDescContainer,
      @NonNull TextView customIplPromotionDialogFragmentDescTitle,
      @NonNull TextView customIplPromotionDialogFragmentTitle) {
    this.rootView = rootView;
    this.customIplPromotionDialogFragmentBanner = customIplPromotionDialogFragmentBanner;
    this.customIplPromotionDialogFragmentCloseBtn = customIplPromotionDialogFragmentCloseBtn;
    this.customIplPromotionDialogFragmentConfirmButton = customIplPromotionDialogFragmentConfirmButton;
    this.customIplPromotionDialogFragmentConfirmButtonTextView = customIplPromotionDialogFragmentConfirmButtonTextView;
    this.customIplPromotionDialogFragmentContent = customIplPromotionDialogFragmentContent;
    this.customIplPromotionDialogFragmentDesc = customIplPromotionDialogFragmentDesc;
    this.customIplPromotionDialogFragmentDescContainer = customIplPromotionDialogFragmentDescContainer;
    this.customIplPromotionDialogFragmentDescTitle = customIplPromotionDialogFragmentDescTitle;
    this.customIplPromotionDialogFragmentTitle = customIplPromotionDialogFragmentTitle;
  }

  /**
   * Returns the outermost view of the layout, whose descendants are the public fields, rather than
   * any one child.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout attributes get no parent
   * layout parameters and the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static CustomviewCustomIplPromotionDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewCustomIplPromotionDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, so the inflater returns the layout's own root rather than
    // parent; when parent is given, it only supplies layout parameters.
    View root = inflater.inflate(R.layout.customview_custom_ipl_promotion_dialog_fragment, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true, parent must not be null
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a view already inflated from this layout and finds every required child beneath it by
   * id; rootView must be a CardView, because it is cast to that type when the binding is built.
   */
  @NonNull
  public static CustomviewCustomIplPromotionDialogFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step records the id before the lookup, so a break leaves id pointing at the view that
      // failed. For example, if the banner and close button are found but the confirm button is
      // not, the block exits with id set to the confirm button's id and the remaining six lookups
      // never run.
      id = R.id.customIplPromotionDialogFragmentBanner;
      ImageView customIplPromotionDialogFragmentBanner = rootView.findViewById(id);
      if (customIplPromotionDialogFragmentBanner == null) {
        break missingId;
      }

      id = R.id.customIplPromotionDialogFragmentCloseBtn;
      ImageView customIplPromotionDialogFragmentCloseBtn = rootView.findViewById(id);
      if (customIplPromotionDialogFragmentCloseBtn == null) {
        break missingId;
      }

      id = R.id.customIplPromotionDialogFragmentConfirmButton;
      LinearLayout customIplPromotionDialogFragmentConfirmButton = rootView.findViewById(id);
      if (customIplPromotionDialogFragmentConfirmButton == null) {
        break missingId;
      }

      id = R.id.customIplPromotionDialogFragmentConfirmButtonTextView;
      TextView customIplPromotionDialogFragmentConfirmButtonTextView = rootView.findViewById(id);
      if (customIplPromotionDialogFragmentConfirmButtonTextView == null) {
        break missingId;
      }

      id = R.id.customIplPromotionDialogFragmentContent;
      WebView customIplPromotionDialogFragmentContent = rootView.findViewById(id);
      if (customIplPromotionDialogFragmentContent == null) {
        break missingId;
      }

      id = R.id.customIplPromotionDialogFragmentDesc;
      TextView customIplPromotionDialogFragmentDesc = rootView.findViewById(id);
      if (customIplPromotionDialogFragmentDesc == null) {
        break missingId;
      }

      id = R.id.customIplPromotionDialogFragmentDescContainer;
      LinearLayout customIplPromotionDialogFragmentDescContainer = rootView.findViewById(id);
      if (customIplPromotionDialogFragmentDescContainer == null) {
        break missingId;
      }

      id = R.id.customIplPromotionDialogFragmentDescTitle;
      TextView customIplPromotionDialogFragmentDescTitle = rootView.findViewById(id);
      if (customIplPromotionDialogFragmentDescTitle == null) {
        break missingId;
      }

      id = R.id.customIplPromotionDialogFragmentTitle;
      TextView customIplPromotionDialogFragmentTitle = rootView.findViewById(id);
      if (customIplPromotionDialogFragmentTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; the cast throws ClassCastException if
      // the root is not a CardView.
      return new CustomviewCustomIplPromotionDialogFragmentBinding((CardView) rootView,
          customIplPromotionDialogFragmentBanner, customIplPromotionDialogFragmentCloseBtn,
          customIplPromotionDialogFragmentConfirmButton,
          customIplPromotionDialogFragmentConfirmButtonTextView,
          customIplPromotionDialogFragmentContent, customIplPromotionDialogFragmentDesc,
          customIplPromotionDialogFragmentDescContainer, customIplPromotionDialogFragmentDescTitle,
          customIplPromotionDialogFragmentTitle);
    }
    // Turns the numeric id into its resource name so the exception message identifies the missing
    // view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
