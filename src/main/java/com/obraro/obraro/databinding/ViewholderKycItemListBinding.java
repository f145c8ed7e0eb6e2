/*
 * Inflates the viewholder_kyc_item_list layout and holds typed references to its RelativeLayout
 * root, a title text, a LinearLayout verify button and the button's text. Each inflate overload
 * ends in bind, which finds the three children by id and hands them to the private constructor, so
 * the fields are set once and are never null. getRoot returns the root that was cast during bind.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class ViewholderKycItemListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView kycItemTitle;

  @NonNull
  public final LinearLayout kycItemVerifyButton;

  @NonNull
  public final TextView kycItemVerifyButtonText;

  private ViewholderKycItemListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView kycItemTitle, @NonNull LinearLayout kycItemVerifyButton,
      @NonNull TextView kycItemVerifyButtonText) {
    this.rootView = rootView;
    this.kycItemTitle = kycItemTitle;
    this.kycItemVerifyButton = kycItemVerifyButton;
    this.kycItemVerifyButtonText = kycItemVerifyButtonText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderKycItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderKycItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attachment is left to addView below, which
    // throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_kyc_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderKycItemListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checks follow field order: title, verify button, button text. For example, with the last
      // two missing, the error names kycItemVerifyButton.
      TextView kycItemTitle = rootView.findViewById(R.id.kycItemTitle);
      if (kycItemTitle == null) {
        id = R.id.kycItemTitle;
        break missingId;
      }

      LinearLayout kycItemVerifyButton = rootView.findViewById(R.id.kycItemVerifyButton);
      if (kycItemVerifyButton == null) {
        id = R.id.kycItemVerifyButton;
        break missingId;
      }

      TextView kycItemVerifyButtonText = rootView.findViewById(R.id.kycItemVerifyButtonText);
      if (kycItemVerifyButtonText == null) {
        id = R.id.kycItemVerifyButtonText;
        break missingId;
      }

      return new ViewholderKycItemListBinding((RelativeLayout) rootView, kycItemTitle,
          kycItemVerifyButton, kycItemVerifyButtonText);
    }
    // Resolves the int id to its resource name, so the exception text identifies the layout child
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
