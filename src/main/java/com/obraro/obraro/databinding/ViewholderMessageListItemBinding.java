/*
 * Gives typed access to the six child views of the viewholder_message_list_item layout, which sit
 * under a LinearLayout root. Both inflate methods end in bind, and bind can also be called alone
 * on a root inflated elsewhere. bind looks up each child by id and passes them, with the root, to
 * the private constructor. The fields are final, so a binding stays tied to one view tree for its
 * whole life.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class ViewholderMessageListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox messageCheckbox;

  @NonNull
  public final LinearLayout messageCheckboxContainer;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final LinearLayout messageListContainer;

  @NonNull
  public final TextView messageListDateTimeView;

  @NonNull
  public final TextView messageListName;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ViewholderMessageListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox messageCheckbox, @NonNull LinearLayout messageCheckboxContainer,
      @NonNull ImageView messageIcon, @NonNull LinearLayout messageListContainer,
      @NonNull TextView messageListDateTimeView, @NonNull TextView messageListName) {
    this.rootView = rootView;
    this.messageCheckbox = messageCheckbox;
    this.messageCheckboxContainer = messageCheckboxContainer;
    this.messageIcon = messageIcon;
    this.messageListContainer = messageListContainer;
    this.messageListDateTimeView = messageListDateTimeView;
    this.messageListName = messageListName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderMessageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater does not turn the root's layout_ attributes into layout
    // params, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderMessageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent here only supplies layout params. With
    // false the inflater returns the layout root itself, which is what bind needs; with true it
    // would return the parent.
    View root = inflater.inflate(R.layout.viewholder_message_list_item, parent, false);
    // Attaching happens after inflation, so attachToParent true with a null parent fails at
    // parent.addView; callers asking to attach must give a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderMessageListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id in id for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing, only the first one
      // here is named in the exception.
      id = R.id.messageCheckbox;
      CheckBox messageCheckbox = rootView.findViewById(id);
      if (messageCheckbox == null) {
        break missingId;
      }

      id = R.id.messageCheckboxContainer;
      LinearLayout messageCheckboxContainer = rootView.findViewById(id);
      if (messageCheckboxContainer == null) {
        break missingId;
      }

      id = R.id.messageIcon;
      ImageView messageIcon = rootView.findViewById(id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.messageListContainer;
      LinearLayout messageListContainer = rootView.findViewById(id);
      if (messageListContainer == null) {
        break missingId;
      }

      id = R.id.messageListDateTimeView;
      TextView messageListDateTimeView = rootView.findViewById(id);
      if (messageListDateTimeView == null) {
        break missingId;
      }

      id = R.id.messageListName;
      TextView messageListName = rootView.findViewById(id);
      if (messageListName == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; a root of another type throws
      // ClassCastException even though every child was found.
      return new ViewholderMessageListItemBinding((LinearLayout) rootView, messageCheckbox,
          messageCheckboxContainer, messageIcon, messageListContainer, messageListDateTimeView,
          messageListName);
    }
    // getResourceName turns the int id into its package:type/entry name, so the error names the
    // view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
