/*
 * Wraps the promotion detail screen's layout. inflate turns the layout resource into a view tree,
 * and bind looks up the seven child views by ID and passes them, with the root, to the private
 * constructor, so every field of the returned object is non-null. Lookups run in field order and
 * stop at the first missing view, which becomes a NullPointerException naming that ID. The object
 * holds nothing but these final references, so the layout and these fields must change together.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class ActivityPromotionDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView activityDetailBanner;

  @NonNull
  public final WebView activityDetailContent;

  @NonNull
  public final TextView activityDetailDesc;

  @NonNull
  public final LinearLayout activityDetailJoinButton;

  @NonNull
  public final TextView activityDetailJoinButtonText;

  @NonNull
  public final TextView activityDetailName;

  @NonNull
  public final TextView activityDetailType;

  private ActivityPromotionDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView activityDetailBanner, @NonNull WebView activityDetailContent,
      @NonNull TextView activityDetailDesc, @NonNull LinearLayout activityDetailJoinButton,
      @NonNull TextView activityDetailJoinButtonText, @NonNull TextView activityDetailName,
      @NonNull TextView activityDetailType) {
    this.rootView = rootView;
    this.activityDetailBanner = activityDetailBanner;
    this.activityDetailContent = activityDetailContent;
    this.activityDetailDesc = activityDetailDesc;
    this.activityDetailJoinButton = activityDetailJoinButton;
    this.activityDetailJoinButtonText = activityDetailJoinButtonText;
    this.activityDetailName = activityDetailName;
    this.activityDetailType = activityDetailType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromotionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a standalone view: no parent supplies layout parameters to the root, and the
    // root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromotionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is left to the addView call below, so attachToParent set to true with a null
    // parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_promotion_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromotionDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried, and the
    // code after the block turns that ID into the error message.
    missingId: {
      id = R.id.activityDetailBanner;
      ImageView activityDetailBanner = rootView.findViewById(id);
      if (activityDetailBanner == null) {
        break missingId;
      }

      id = R.id.activityDetailContent;
      WebView activityDetailContent = rootView.findViewById(id);
      if (activityDetailContent == null) {
        break missingId;
      }

      id = R.id.activityDetailDesc;
      TextView activityDetailDesc = rootView.findViewById(id);
      if (activityDetailDesc == null) {
        break missingId;
      }

      id = R.id.activityDetailJoinButton;
      LinearLayout activityDetailJoinButton = rootView.findViewById(id);
      if (activityDetailJoinButton == null) {
        break missingId;
      }

      id = R.id.activityDetailJoinButtonText;
      TextView activityDetailJoinButtonText = rootView.findViewById(id);
      if (activityDetailJoinButtonText == null) {
        break missingId;
      }

      id = R.id.activityDetailName;
      TextView activityDetailName = rootView.findViewById(id);
      if (activityDetailName == null) {
        break missingId;
      }

      id = R.id.activityDetailType;
      TextView activityDetailType = rootView.findViewById(id);
      if (activityDetailType == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a RelativeLayout ends in a
      // ClassCastException here even when all seven children exist.
      return new ActivityPromotionDetailBinding((RelativeLayout) rootView, activityDetailBanner,
          activityDetailContent, activityDetailDesc, activityDetailJoinButton,
          activityDetailJoinButtonText, activityDetailName, activityDetailType);
    }
    // Example: if the layout lacks activityDetailContent, id holds that ID, and the message names
    // it by its full resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
