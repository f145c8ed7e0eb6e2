/*
 * Wraps the add_ewallet_textview layout: a LinearLayout root holding an AppCompatEditText,
 * addEWalletEditText, and two TextViews, addEWalletLabel and addEWalletPrefix. Both inflate paths
 * end in bind, which checks the three ids in that order, edit text first. It builds the binding
 * only if all three are present and otherwise throws with the name of the first one missing.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class AddEwalletTextviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText addEWalletEditText;

  @NonNull
  public final TextView addEWalletLabel;

  @NonNull
  public final TextView addEWalletPrefix;

  /**
   * Fields are assigned straight from bind's checked lookups, so none is null after construction.
   */
  private AddEwalletTextviewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText addEWalletEditText, @NonNull TextView addEWalletLabel,
      @NonNull TextView addEWalletPrefix) {
    this.rootView = rootView;
    this.addEWalletEditText = addEWalletEditText;
    this.addEWalletLabel = addEWalletLabel;
    this.addEWalletPrefix = addEWalletPrefix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddEwalletTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddEwalletTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is passed only so the root gets fitting layout params. Attaching is
    // deferred so the returned view is the LinearLayout root itself.
    View root = inflater.inflate(R.layout.add_ewallet_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddEwalletTextviewBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.addEWalletEditText;
      AppCompatEditText addEWalletEditText = rootView.findViewById(id);
      if (addEWalletEditText == null) {
        break missingId;
      }

      id = R.id.addEWalletLabel;
      TextView addEWalletLabel = rootView.findViewById(id);
      if (addEWalletLabel == null) {
        break missingId;
      }

      id = R.id.addEWalletPrefix;
      TextView addEWalletPrefix = rootView.findViewById(id);
      if (addEWalletPrefix == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout and is never looked up by id.
      return new AddEwalletTextviewBinding((LinearLayout) rootView, addEWalletEditText,
          addEWalletLabel, addEWalletPrefix);
    }
    // For example, a layout lacking addEWalletLabel stops at the second lookup, so the message
    // names addEWalletLabel and addEWalletPrefix is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
