/*
 * Exposes the children of the activity_message layout, a RelativeLayout root, as final typed
 * fields: linear-layout buttons and containers, a check box and a RecyclerView. The inflate
 * overloads turn the layout resource into a tree and hand it to bind. bind verifies each of the
 * seven children by id in order, and a single absent id stops the process with an exception naming
 * it. Callers get either a complete binding or none.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout messageListCancelButton;

  @NonNull
  public final CheckBox messageListDeleteAllCheckbox;

  @NonNull
  public final LinearLayout messageListDeleteButton;

  @NonNull
  public final LinearLayout messageListEditorContainer;

  @NonNull
  public final LinearLayout messageListEmptyMessageContainer;

  @NonNull
  public final RecyclerView messageRecyclerView;

  @NonNull
  public final LinearLayout msgView;

  /**
   * The only caller is bind, which reaches this point after all seven lookups have returned
   * non-null views. This is why none of these fields needs a null check at use.
   */
  private ActivityMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout messageListCancelButton,
      @NonNull CheckBox messageListDeleteAllCheckbox,
      @NonNull LinearLayout messageListDeleteButton,
      @NonNull LinearLayout messageListEditorContainer,
      @NonNull LinearLayout messageListEmptyMessageContainer,
      @NonNull RecyclerView messageRecyclerView, @NonNull LinearLayout msgView) {
    this.rootView = rootView;
    this.messageListCancelButton = messageListCancelButton;
    this.messageListDeleteAllCheckbox = messageListDeleteAllCheckbox;
    this.messageListDeleteButton = messageListDeleteButton;
    this.messageListEditorContainer = messageListEditorContainer;
    this.messageListEmptyMessageContainer = messageListEmptyMessageContainer;
    this.messageRecyclerView = messageRecyclerView;
    this.msgView = msgView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root still has to be added to a window or
    // container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach set to false gives the root layout params that match the parent
    // without adding it yet. Adding is done explicitly below and relies on parent being non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Each step stores its id before searching, so when a search fails the id variable already
    // holds the culprit. For example, if the delete button is missing, id equals
    // R.id.messageListDeleteButton at the break, and the four later lookups are skipped.
    missingId: {
      id = R.id.messageListCancelButton;
      LinearLayout messageListCancelButton = rootView.findViewById(id);
      if (messageListCancelButton == null) {
        break missingId;
      }

      id = R.id.messageListDeleteAllCheckbox;
      CheckBox messageListDeleteAllCheckbox = rootView.findViewById(id);
      if (messageListDeleteAllCheckbox == null) {
        break missingId;
      }

      id = R.id.messageListDeleteButton;
      LinearLayout messageListDeleteButton = rootView.findViewById(id);
      if (messageListDeleteButton == null) {
        break missingId;
      }

      id = R.id.messageListEditorContainer;
      LinearLayout messageListEditorContainer = rootView.findViewById(id);
      if (messageListEditorContainer == null) {
        break missingId;
      }

      id = R.id.messageListEmptyMessageContainer;
      LinearLayout messageListEmptyMessageContainer = rootView.findViewById(id);
      if (messageListEmptyMessageContainer == null) {
        break missingId;
      }

      id = R.id.messageRecyclerView;
      RecyclerView messageRecyclerView = rootView.findViewById(id);
      if (messageRecyclerView == null) {
        break missingId;
      }

      // The last check. Passing it means all seven views were found, and construction follows.
      id = R.id.msgView;
      LinearLayout msgView = rootView.findViewById(id);
      if (msgView == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other view type raises ClassCastException
      // instead of the missing-view error.
      return new ActivityMessageBinding((RelativeLayout) rootView, messageListCancelButton,
          messageListDeleteAllCheckbox, messageListDeleteButton, messageListEditorContainer,
          messageListEmptyMessageContainer, messageRecyclerView, msgView);
    }
    // getResourceName converts the numeric id into its resource name so the message identifies the
    // view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
