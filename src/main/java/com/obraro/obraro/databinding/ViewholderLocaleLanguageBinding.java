/*
 * Inflates the viewholder_locale_language layout and holds typed references to its LinearLayout
 * root, a TextView and an ImageView. Both inflate overloads reach bind, which locates the two
 * children by id before the private constructor stores them, so a built instance has no null
 * field.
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

public final class ViewholderLocaleLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView localeName;

  @NonNull
  public final ImageView localeState;

  private ViewholderLocaleLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView localeName, @NonNull ImageView localeState) {
    this.rootView = rootView;
    this.localeName = localeName;
    this.localeState = localeState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderLocaleLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderLocaleLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView, not by the inflater. Passing true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.viewholder_locale_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderLocaleLanguageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // localeName is looked up before localeState, so if both are missing the message names
      // localeName.
      TextView localeName = rootView.findViewById(R.id.localeName);
      if (localeName == null) {
        id = R.id.localeName;
        break missingId;
      }

      ImageView localeState = rootView.findViewById(R.id.localeState);
      if (localeState == null) {
        id = R.id.localeState;
        break missingId;
      }

      // The LinearLayout cast happens only after both lookups succeed. A root of another type then
      // fails with ClassCastException.
      return new ViewholderLocaleLanguageBinding((LinearLayout) rootView, localeName, localeState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
