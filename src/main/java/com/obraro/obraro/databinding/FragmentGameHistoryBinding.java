/*
 * Binds the fragment_game_history layout: a RelativeLayout root with five required children,
 * including a RecyclerView and a no-record container. inflate creates the tree, optionally adds it
 * to a parent, and passes it to bind. bind resolves each ID in order, stopping at the first one
 * not found, and builds the binding only when all five are present.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class FragmentGameHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout backPress;

  @NonNull
  public final TextView btnClearHistory;

  @NonNull
  public final LinearLayout gameFragmentNoRecordContainer;

  @NonNull
  public final RecyclerView gpContainerRv;

  @NonNull
  public final TextView mainPageTitle;

  /**
   * Private; bind is the sole caller and passes only views it has checked for null.
   */
  private FragmentGameHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout backPress, @NonNull TextView btnClearHistory,
      @NonNull LinearLayout gameFragmentNoRecordContainer, @NonNull RecyclerView gpContainerRv,
      @NonNull TextView mainPageTitle) {
    this.rootView = rootView;
    this.backPress = backPress;
    this.btnClearHistory = btnClearHistory;
    this.gameFragmentNoRecordContainer = gameFragmentNoRecordContainer;
    this.gpContainerRv = gpContainerRv;
    this.mainPageTitle = mainPageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root rather than the parent. The
    // parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_game_history, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameHistoryBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id unchanged, so the message below names the first absent
    // view. For example, a missing gpContainerRv stops the walk before mainPageTitle is looked up.
    missingId: {
      id = R.id.backPress;
      LinearLayout backPress = rootView.findViewById(id);
      if (backPress == null) {
        break missingId;
      }

      id = R.id.btnClearHistory;
      // The generic findViewById casts to TextView, so a view of another type under this ID throws
      // ClassCastException.
      TextView btnClearHistory = rootView.findViewById(id);
      if (btnClearHistory == null) {
        break missingId;
      }

      id = R.id.gameFragmentNoRecordContainer;
      LinearLayout gameFragmentNoRecordContainer = rootView.findViewById(id);
      if (gameFragmentNoRecordContainer == null) {
        break missingId;
      }

      id = R.id.gpContainerRv;
      RecyclerView gpContainerRv = rootView.findViewById(id);
      if (gpContainerRv == null) {
        break missingId;
      }

      id = R.id.mainPageTitle;
      TextView mainPageTitle = rootView.findViewById(id);
      if (mainPageTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentGameHistoryBinding((RelativeLayout) rootView, backPress, btnClearHistory,
          gameFragmentNoRecordContainer, gpContainerRv, mainPageTitle);
    }
    // Only runs after a break; getResourceName gives the readable package:id/name form of the
    // failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
