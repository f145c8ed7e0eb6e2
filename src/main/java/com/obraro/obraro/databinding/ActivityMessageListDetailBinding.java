/*
 * Binds the activity_message_list_detail layout, whose root is a LinearLayout, to its two
 * TextViews. inflate builds the tree and calls bind. bind finds the content view and then the
 * title view by id, and it throws naming whichever is found missing first. A returned instance has
 * both references set.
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

public final class ActivityMessageListDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageListDetailContent;

  @NonNull
  public final TextView messageListDetailTitle;

  /**
   * Private; only bind creates instances, and only after both TextViews were found.
   */
  private ActivityMessageListDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageListDetailContent, @NonNull TextView messageListDetailTitle) {
    this.rootView = rootView;
    this.messageListDetailContent = messageListDetailContent;
    this.messageListDetailTitle = messageListDetailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent informs the root's layout params only. The root is attached by the addView step,
    // which assumes a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_message_list_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageListDetailBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.messageListDetailContent;
      TextView messageListDetailContent = rootView.findViewById(id);
      if (messageListDetailContent == null) {
        break missingId;
      }

      id = R.id.messageListDetailTitle;
      TextView messageListDetailTitle = rootView.findViewById(id);
      if (messageListDetailTitle == null) {
        break missingId;
      }

      // Unlike most roots in this package, this root is cast to LinearLayout, so binding a tree
      // with a different root type throws ClassCastException.
      return new ActivityMessageListDetailBinding((LinearLayout) rootView,
          messageListDetailContent, messageListDetailTitle);
    }
    // If both views are missing, only the content view's id is reported, since its lookup runs
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
