/*
 * Inflates the bet history list item layout and keeps typed references to its LinearLayout root
 * and nine child views. The inflate overloads hand the inflated root to bind, which looks up the
 * children in a fixed order and creates the holder only when every lookup succeeds; a missing
 * child ends binding with a NullPointerException that names its resource.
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

public final class ViewholderBetHistoryListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView historyListAmount;

  @NonNull
  public final TextView historyListDateTextView;

  @NonNull
  public final ImageView historyListImage;

  @NonNull
  public final TextView historyListName;

  @NonNull
  public final TextView historyListNumber;

  @NonNull
  public final LinearLayout historyListTypeContainer;

  @NonNull
  public final ImageView historyListTypeIcon;

  @NonNull
  public final TextView historyListTypeText;

  @NonNull
  public final TextView historyListWin;

  /**
   * Private and called only from bind after all nine lookups succeeded, so none of the public view
   * fields is ever null.
   */
  private ViewholderBetHistoryListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView historyListAmount, @NonNull TextView historyListDateTextView,
      @NonNull ImageView historyListImage, @NonNull TextView historyListName,
      @NonNull TextView historyListNumber, @NonNull LinearLayout historyListTypeContainer,
      @NonNull ImageView historyListTypeIcon, @NonNull TextView historyListTypeText,
      @NonNull TextView historyListWin) {
    this.rootView = rootView;
    this.historyListAmount = historyListAmount;
    this.historyListDateTextView = historyListDateTextView;
    this.historyListImage = historyListImage;
    this.historyListName = historyListName;
    this.historyListNumber = historyListNumber;
    this.historyListTypeContainer = historyListTypeContainer;
    this.historyListTypeIcon = historyListTypeIcon;
    this.historyListTypeText = historyListTypeText;
    this.historyListWin = historyListWin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderBetHistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderBetHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout root that bind casts, not the parent;
    // a non-null parent still lends layout params to the root.
    View root = inflater.inflate(R.layout.viewholder_bet_history_list_item, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderBetHistoryListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in field order, amount first and win last; if both historyListName and
    // historyListWin are missing, id ends as R.id.historyListName because the break happens at the
    // first null and later lookups are skipped.
    missingId: {
      id = R.id.historyListAmount;
      TextView historyListAmount = rootView.findViewById(id);
      if (historyListAmount == null) {
        break missingId;
      }

      id = R.id.historyListDateTextView;
      TextView historyListDateTextView = rootView.findViewById(id);
      if (historyListDateTextView == null) {
        break missingId;
      }

      id = R.id.historyListImage;
      ImageView historyListImage = rootView.findViewById(id);
      if (historyListImage == null) {
        break missingId;
      }

      id = R.id.historyListName;
      TextView historyListName = rootView.findViewById(id);
      if (historyListName == null) {
        break missingId;
      }

      id = R.id.historyListNumber;
      TextView historyListNumber = rootView.findViewById(id);
      if (historyListNumber == null) {
        break missingId;
      }

      id = R.id.historyListTypeContainer;
      LinearLayout historyListTypeContainer = rootView.findViewById(id);
      if (historyListTypeContainer == null) {
        break missingId;
      }

      id = R.id.historyListTypeIcon;
      ImageView historyListTypeIcon = rootView.findViewById(id);
      if (historyListTypeIcon == null) {
        break missingId;
      }

      id = R.id.historyListTypeText;
      TextView historyListTypeText = rootView.findViewById(id);
      if (historyListTypeText == null) {
        break missingId;
      }

      id = R.id.historyListWin;
      TextView historyListWin = rootView.findViewById(id);
      if (historyListWin == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a LinearLayout.
      return new ViewholderBetHistoryListItemBinding((LinearLayout) rootView, historyListAmount,
          historyListDateTextView, historyListImage, historyListName, historyListNumber,
          historyListTypeContainer, historyListTypeIcon, historyListTypeText, historyListWin);
    }
    // getResourceName gives the readable package:id/name form of the failing id, used in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
