/*
 * Binds the transfer tutorial slider page, whose root is a RelativeLayout rather than a
 * LinearLayout. The page holds a CheckBox, a TextView, a LinearLayout and four ImageViews. inflate
 * creates the tree and calls bind, which looks up the seven children in a fixed order, aborts at
 * the first absent one and throws with its resource name. The root is cast to RelativeLayout only
 * after every lookup succeeds.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class ViewholderTransferTutorialSliderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a TextView, so the layout may use any TextView subclass for this id, but not a
   * non-text view.
   */
  @NonNull
  public final TextView transferTutorialButton;

  @NonNull
  public final LinearLayout transferTutorialButtonContainer;

  /**
   * The cast requires a CheckBox or a subclass of it, so a plain TextView or Button with this id
   * fails with ClassCastException.
   */
  @NonNull
  public final CheckBox transferTutorialCheckbox;

  @NonNull
  public final ImageView transferTutorialCloseButton;

  @NonNull
  public final ImageView transferTutorialImageView;

  @NonNull
  public final ImageView transferTutorialLeftArrowIv;

  @NonNull
  public final ImageView transferTutorialRightArrowIv;

  private ViewholderTransferTutorialSliderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView transferTutorialButton,
      @NonNull LinearLayout transferTutorialButtonContainer,
      @NonNull CheckBox transferTutorialCheckbox, @NonNull ImageView transferTutorialCloseButton,
      @NonNull ImageView transferTutorialImageView, @NonNull ImageView transferTutorialLeftArrowIv,
      @NonNull ImageView transferTutorialRightArrowIv) {
    this.rootView = rootView;
    this.transferTutorialButton = transferTutorialButton;
    this.transferTutorialButtonContainer = transferTutorialButtonContainer;
    this.transferTutorialCheckbox = transferTutorialCheckbox;
    this.transferTutorialCloseButton = transferTutorialCloseButton;
    this.transferTutorialImageView = transferTutorialImageView;
    this.transferTutorialLeftArrowIv = transferTutorialLeftArrowIv;
    this.transferTutorialRightArrowIv = transferTutorialRightArrowIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type is RelativeLayout rather than View, so callers can use RelativeLayout
    // methods on the root without a cast.
    return rootView;
  }

  @NonNull
  public static ViewholderTransferTutorialSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderTransferTutorialSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields the page itself with parent-derived layout
    // parameters. If attachToParent is true, parent must be non-null, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.viewholder_transfer_tutorial_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderTransferTutorialSliderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id keeps the resource id of the lookup in progress, so a break leaves it naming the first
    // missing view. If both arrow images are absent, the left one is checked first and is the one
    // reported.
    missingId: {
      id = R.id.transferTutorialButton;
      TextView transferTutorialButton = (TextView) rootView.findViewById(id);
      if (transferTutorialButton == null) {
        break missingId;
      }

      id = R.id.transferTutorialButtonContainer;
      LinearLayout transferTutorialButtonContainer = (LinearLayout) rootView.findViewById(id);
      if (transferTutorialButtonContainer == null) {
        break missingId;
      }

      id = R.id.transferTutorialCheckbox;
      CheckBox transferTutorialCheckbox = (CheckBox) rootView.findViewById(id);
      if (transferTutorialCheckbox == null) {
        break missingId;
      }

      id = R.id.transferTutorialCloseButton;
      ImageView transferTutorialCloseButton = (ImageView) rootView.findViewById(id);
      if (transferTutorialCloseButton == null) {
        break missingId;
      }

      id = R.id.transferTutorialImageView;
      ImageView transferTutorialImageView = (ImageView) rootView.findViewById(id);
      if (transferTutorialImageView == null) {
        break missingId;
      }

      id = R.id.transferTutorialLeftArrowIv;
      ImageView transferTutorialLeftArrowIv = (ImageView) rootView.findViewById(id);
      if (transferTutorialLeftArrowIv == null) {
        break missingId;
      }

      id = R.id.transferTutorialRightArrowIv;
      ImageView transferTutorialRightArrowIv = (ImageView) rootView.findViewById(id);
      if (transferTutorialRightArrowIv == null) {
        break missingId;
      }

      // The root cast happens only here, after all seven lookups. A root that is not a
      // RelativeLayout fails with ClassCastException even when every child exists.
      return new ViewholderTransferTutorialSliderBinding((RelativeLayout) rootView,
          transferTutorialButton, transferTutorialButtonContainer, transferTutorialCheckbox,
          transferTutorialCloseButton, transferTutorialImageView, transferTutorialLeftArrowIv,
          transferTutorialRightArrowIv);
    }
    // getResourceName converts the int id to its package:type/entry name. A missing close button,
    // for example, gives a message ending in id/transferTutorialCloseButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
