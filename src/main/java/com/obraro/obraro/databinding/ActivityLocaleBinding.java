/*
 * Keeps typed references to the views of the activity_locale layout, a RelativeLayout root holding
 * one RecyclerView. Both inflate overloads build the view tree and pass it to bind. bind finds the
 * RecyclerView by id and either returns a filled instance or throws, so every instance holds
 * non-null views.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class ActivityLocaleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView localeRecyclerView;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only views it has
   * already checked for null.
   */
  private ActivityLocaleBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView localeRecyclerView) {
    this.rootView = rootView;
    this.localeRecyclerView = localeRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout params that
    // suit that parent. The addView call below then attaches it, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_locale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocaleBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.localeRecyclerView;
      RecyclerView localeRecyclerView = rootView.findViewById(id);
      if (localeRecyclerView == null) {
        break missingId;
      }

      return new ActivityLocaleBinding((RelativeLayout) rootView, localeRecyclerView);
    }
    // Reached only through the break, because a successful lookup returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
