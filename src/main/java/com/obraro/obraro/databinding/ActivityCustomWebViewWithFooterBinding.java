/*
 * Wraps the inflated web-view-with-footer layout in an object that holds typed references to its
 * required children, so callers do not repeat id lookups. inflate builds the view tree from the
 * layout resource and passes it to bind. bind finds each child by id and hands three of the found
 * views to their own binding classes. It then builds the instance through the private constructor.
 * The root must be a RelativeLayout and every required id must resolve, or bind throws before any
 * instance exists.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;
import com.obraro.obraro.ui.custom.CustomWebView;

public final class ActivityCustomWebViewWithFooterBinding implements ViewBinding {
  /**
   * Same object as activityCustomWebViewWithFooterMainContainer, because bind puts the root view
   * into both.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding made by CustomFooterLayoutBinding.bind from the view found under this id;
   * views inside that sub-layout are reached through it, not through this class.
   */
  @NonNull
  public final CustomFooterLayoutBinding activityCustomWebViewWithFooterGroupSponsorContainer;

  /**
   * Also a nested binding, made by ViewProgressBarBinding.bind from the view found under its id.
   */
  @NonNull
  public final ViewProgressBarBinding activityCustomWebViewWithFooterLoadingContainer;

  /**
   * No lookup backs this field: bind assigns the root view itself, cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout activityCustomWebViewWithFooterMainContainer;

  @NonNull
  public final ViewSponsorMainFragmentBinding activityCustomWebViewWithFooterSponsorContainer;

  @NonNull
  public final CustomWebView activityCustomWebViewWithFooterWebView;

  private ActivityCustomWebViewWithFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFooterLayoutBinding activityCustomWebViewWithFooterGroupSponsorContainer,
      @NonNull ViewProgressBarBinding activityCustomWebViewWithFooterLoadingContainer,
      @NonNull RelativeLayout activityCustomWebViewWithFooterMainContainer,
      @NonNull ViewSponsorMainFragmentBinding activityCustomWebViewWithFooterSponsorContainer,
      @NonNull CustomWebView activityCustomWebViewWithFooterWebView) {
    this.rootView = rootView;
    this.activityCustomWebViewWithFooterGroupSponsorContainer = activityCustomWebViewWithFooterGroupSponsorContainer;
    this.activityCustomWebViewWithFooterLoadingContainer = activityCustomWebViewWithFooterLoadingContainer;
    this.activityCustomWebViewWithFooterMainContainer = activityCustomWebViewWithFooterMainContainer;
    this.activityCustomWebViewWithFooterSponsorContainer = activityCustomWebViewWithFooterSponsorContainer;
    this.activityCustomWebViewWithFooterWebView = activityCustomWebViewWithFooterWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityCustomWebViewWithFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomWebViewWithFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, while a non-null parent still supplies layout params; attaching happens only through
    // the addView below.
    View root = inflater.inflate(R.layout.activity_custom_web_view_with_footer, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomWebViewWithFooterBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one jumps to the error below.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding that view's id, which the
    // code after the block turns into the error message; the return at the end is the block's only
    // normal exit.
    missingId: {
      id = R.id.activityCustomWebViewWithFooterGroupSponsorContainer;
      View activityCustomWebViewWithFooterGroupSponsorContainer = rootView.findViewById(id);
      if (activityCustomWebViewWithFooterGroupSponsorContainer == null) {
        break missingId;
      }
      // The nested binding is made at once, so anything it throws stops bind before the next
      // lookup runs.
      CustomFooterLayoutBinding binding_activityCustomWebViewWithFooterGroupSponsorContainer = CustomFooterLayoutBinding.bind(activityCustomWebViewWithFooterGroupSponsorContainer);

      id = R.id.activityCustomWebViewWithFooterLoadingContainer;
      View activityCustomWebViewWithFooterLoadingContainer = rootView.findViewById(id);
      if (activityCustomWebViewWithFooterLoadingContainer == null) {
        break missingId;
      }
      ViewProgressBarBinding binding_activityCustomWebViewWithFooterLoadingContainer = ViewProgressBarBinding.bind(activityCustomWebViewWithFooterLoadingContainer);

      // The root is cast instead of looked up; a root that is not a RelativeLayout throws
      // ClassCastException here, after the first two lookups have already succeeded.
      RelativeLayout activityCustomWebViewWithFooterMainContainer = (RelativeLayout) rootView;

      id = R.id.activityCustomWebViewWithFooterSponsorContainer;
      View activityCustomWebViewWithFooterSponsorContainer = rootView.findViewById(id);
      if (activityCustomWebViewWithFooterSponsorContainer == null) {
        break missingId;
      }
      ViewSponsorMainFragmentBinding binding_activityCustomWebViewWithFooterSponsorContainer = ViewSponsorMainFragmentBinding.bind(activityCustomWebViewWithFooterSponsorContainer);

      id = R.id.activityCustomWebViewWithFooterWebView;
      // findViewById is generic, so its result is assigned straight to CustomWebView; a view of
      // another class under this id throws ClassCastException at this assignment.
      CustomWebView activityCustomWebViewWithFooterWebView = rootView.findViewById(id);
      if (activityCustomWebViewWithFooterWebView == null) {
        break missingId;
      }

      return new ActivityCustomWebViewWithFooterBinding((RelativeLayout) rootView, binding_activityCustomWebViewWithFooterGroupSponsorContainer, binding_activityCustomWebViewWithFooterLoadingContainer, activityCustomWebViewWithFooterMainContainer, binding_activityCustomWebViewWithFooterSponsorContainer, activityCustomWebViewWithFooterWebView);
    }
    // Example: if the loading container is absent, id still holds
    // R.id.activityCustomWebViewWithFooterLoadingContainer. getResourceName turns it into a name
    // of the form package:id/entry, and the exception message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
