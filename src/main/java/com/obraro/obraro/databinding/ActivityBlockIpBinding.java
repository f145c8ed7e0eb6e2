/*
 * Holds typed references to the views of the blocked-IP screen layout: two images, two text views
 * and three containers or buttons under a ConstraintLayout root. inflate creates the layout and
 * forwards its root to bind. bind resolves each of the seven children by id before constructing
 * the object, and throws naming the first id it cannot find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class ActivityBlockIpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout blockIpCsBtn;

  @NonNull
  public final LinearLayout blockIpCsContainer;

  @NonNull
  public final TextView blockIpCsText;

  @NonNull
  public final ImageView blockIpImage;

  @NonNull
  public final LinearLayout blockIpLocationContainer;

  @NonNull
  public final TextView blockIpLocationText;

  @NonNull
  public final ImageView blockIpSiteLogo;

  /**
   * The constructor is private, so instances come only through bind, which guarantees that each
   * argument was found. The parameter order must match the argument order in bind's return
   * statement.
   */
  private ActivityBlockIpBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout blockIpCsBtn, @NonNull LinearLayout blockIpCsContainer,
      @NonNull TextView blockIpCsText, @NonNull ImageView blockIpImage,
      @NonNull LinearLayout blockIpLocationContainer, @NonNull TextView blockIpLocationText,
      @NonNull ImageView blockIpSiteLogo) {
    this.rootView = rootView;
    this.blockIpCsBtn = blockIpCsBtn;
    this.blockIpCsContainer = blockIpCsContainer;
    this.blockIpCsText = blockIpCsText;
    this.blockIpImage = blockIpImage;
    this.blockIpLocationContainer = blockIpLocationContainer;
    this.blockIpLocationText = blockIpLocationText;
    this.blockIpSiteLogo = blockIpSiteLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlockIpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlockIpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout parameters and never attaches. Attaching
    // happens in the next step, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_block_ip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlockIpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes id first, so when a break leaves the block, id identifies exactly the
    // view that was missing.
    missingId: {
      id = R.id.blockIpCsBtn;
      LinearLayout blockIpCsBtn = rootView.findViewById(id);
      if (blockIpCsBtn == null) {
        break missingId;
      }

      id = R.id.blockIpCsContainer;
      LinearLayout blockIpCsContainer = rootView.findViewById(id);
      if (blockIpCsContainer == null) {
        break missingId;
      }

      id = R.id.blockIpCsText;
      TextView blockIpCsText = rootView.findViewById(id);
      if (blockIpCsText == null) {
        break missingId;
      }

      // Assigning to an ImageView casts the found view, so an element with this id but another
      // class raises ClassCastException rather than the missing-view error.
      id = R.id.blockIpImage;
      ImageView blockIpImage = rootView.findViewById(id);
      if (blockIpImage == null) {
        break missingId;
      }

      id = R.id.blockIpLocationContainer;
      LinearLayout blockIpLocationContainer = rootView.findViewById(id);
      if (blockIpLocationContainer == null) {
        break missingId;
      }

      id = R.id.blockIpLocationText;
      TextView blockIpLocationText = rootView.findViewById(id);
      if (blockIpLocationText == null) {
        break missingId;
      }

      id = R.id.blockIpSiteLogo;
      ImageView blockIpSiteLogo = rootView.findViewById(id);
      if (blockIpSiteLogo == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, which fails with ClassCastException if the
      // layout's top element has a different class.
      return new ActivityBlockIpBinding((ConstraintLayout) rootView, blockIpCsBtn,
          blockIpCsContainer, blockIpCsText, blockIpImage, blockIpLocationContainer,
          blockIpLocationText, blockIpSiteLogo);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message reads
    // as a resource name and not as a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
