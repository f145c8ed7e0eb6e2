/*
 * Inflates the viewholder_load_more_footer layout and holds typed references to its LinearLayout
 * root, a ProgressBar and a TextView. Inflation goes through bind, which requires both children
 * and builds the instance through the private constructor. Once built, the fields never change and
 * none is null.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class ViewholderLoadMoreFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbLoadMore;

  @NonNull
  public final TextView tvLoadMore;

  private ViewholderLoadMoreFooterBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pbLoadMore, @NonNull TextView tvLoadMore) {
    this.rootView = rootView;
    this.pbLoadMore = pbLoadMore;
    this.tvLoadMore = tvLoadMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderLoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderLoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is handled by addView rather than the inflater, so the returned root is the footer
    // itself even when attached. Attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_load_more_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderLoadMoreFooterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The progress bar is checked first, so when both children are absent the message names
      // pbLoadMore.
      ProgressBar pbLoadMore = rootView.findViewById(R.id.pbLoadMore);
      if (pbLoadMore == null) {
        id = R.id.pbLoadMore;
        break missingId;
      }

      TextView tvLoadMore = rootView.findViewById(R.id.tvLoadMore);
      if (tvLoadMore == null) {
        id = R.id.tvLoadMore;
        break missingId;
      }

      return new ViewholderLoadMoreFooterBinding((LinearLayout) rootView, pbLoadMore, tvLoadMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
