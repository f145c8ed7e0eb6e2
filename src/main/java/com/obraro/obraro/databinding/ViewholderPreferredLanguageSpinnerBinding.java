/*
 * Binds the viewholder_preferred_language_spinner layout, whose root LinearLayout serves as the
 * container and holds one looked-up text view. The inflate methods inflate the layout unattached,
 * add the root to a parent when asked, and then call bind. bind throws if the text view is
 * missing.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class ViewholderPreferredLanguageSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout preferredLanguageContainer;

  @NonNull
  public final TextView preferredLanguageTextView;

  /**
   * Private, so bind is the only creator of instances.
   */
  private ViewholderPreferredLanguageSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout preferredLanguageContainer,
      @NonNull TextView preferredLanguageTextView) {
    this.rootView = rootView;
    this.preferredLanguageContainer = preferredLanguageContainer;
    this.preferredLanguageTextView = preferredLanguageTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderPreferredLanguageSpinnerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderPreferredLanguageSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result the layout root; attaching with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.viewholder_preferred_language_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderPreferredLanguageSpinnerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id in id for the error message.
    int id;
    missingId: {
      // The container is the root itself, cast rather than looked up. It can never be reported
      // missing, and preferredLanguageContainer and rootView end up as the same object.
      LinearLayout preferredLanguageContainer = (LinearLayout) rootView;

      id = R.id.preferredLanguageTextView;
      // This is the only lookup, so it is the only id the exception can name.
      TextView preferredLanguageTextView = rootView.findViewById(id);
      if (preferredLanguageTextView == null) {
        break missingId;
      }

      return new ViewholderPreferredLanguageSpinnerBinding((LinearLayout) rootView,
          preferredLanguageContainer, preferredLanguageTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
