/*
 * Binds the fragment_viewmore_game layout: a RelativeLayout root with three LinearLayouts, an
 * ImageView, a RecyclerView and three TextViews. Both inflate methods build the view tree and pass
 * it to bind, and bind can also take a view inflated elsewhere. bind looks up the eight children
 * in a fixed order and returns a binding only if all are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class FragmentViewmoreGameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed LinearLayout like the two fields below it, so this view is reached as a layout
   * container, not as a Button.
   */
  @NonNull
  public final LinearLayout backPress;

  @NonNull
  public final LinearLayout btnGameHistory;

  @NonNull
  public final LinearLayout gameBannerContainer;

  @NonNull
  public final ImageView gameBannerImg;

  /**
   * The only list view in the layout; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView gpContainerRv;

  @NonNull
  public final TextView mainPageTitle;

  @NonNull
  public final TextView viewMoreGameFragmentParagraphContent;

  @NonNull
  public final TextView viewMoreGameFragmentParagraphTitle;

  /**
   * Private; the eight views arrive already null-checked by bind, in the order the lookups ran.
   */
  private FragmentViewmoreGameBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout backPress, @NonNull LinearLayout btnGameHistory,
      @NonNull LinearLayout gameBannerContainer, @NonNull ImageView gameBannerImg,
      @NonNull RecyclerView gpContainerRv, @NonNull TextView mainPageTitle,
      @NonNull TextView viewMoreGameFragmentParagraphContent,
      @NonNull TextView viewMoreGameFragmentParagraphTitle) {
    this.rootView = rootView;
    this.backPress = backPress;
    this.btnGameHistory = btnGameHistory;
    this.gameBannerContainer = gameBannerContainer;
    this.gameBannerImg = gameBannerImg;
    this.gpContainerRv = gpContainerRv;
    this.mainPageTitle = mainPageTitle;
    this.viewMoreGameFragmentParagraphContent = viewMoreGameFragmentParagraphContent;
    this.viewMoreGameFragmentParagraphTitle = viewMoreGameFragmentParagraphTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewmoreGameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is attached nowhere and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewmoreGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflated root is returned. Attaching happens
    // only through addView below, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_viewmore_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewmoreGameBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      // First of eight lookups. Example: if backPress exists but gpContainerRv is missing, the
      // break runs with id set to gpContainerRv, and the later views are never looked up.
      id = R.id.backPress;
      LinearLayout backPress = rootView.findViewById(id);
      if (backPress == null) {
        break missingId;
      }

      id = R.id.btnGameHistory;
      LinearLayout btnGameHistory = rootView.findViewById(id);
      if (btnGameHistory == null) {
        break missingId;
      }

      id = R.id.gameBannerContainer;
      LinearLayout gameBannerContainer = rootView.findViewById(id);
      if (gameBannerContainer == null) {
        break missingId;
      }

      // Each findViewById result is assigned to its declared type, so a view of another class
      // under this id throws ClassCastException instead of returning null.
      id = R.id.gameBannerImg;
      ImageView gameBannerImg = rootView.findViewById(id);
      if (gameBannerImg == null) {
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

      id = R.id.viewMoreGameFragmentParagraphContent;
      TextView viewMoreGameFragmentParagraphContent = rootView.findViewById(id);
      if (viewMoreGameFragmentParagraphContent == null) {
        break missingId;
      }

      id = R.id.viewMoreGameFragmentParagraphTitle;
      TextView viewMoreGameFragmentParagraphTitle = rootView.findViewById(id);
      if (viewMoreGameFragmentParagraphTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root must also be a RelativeLayout or the
      // cast throws.
      return new FragmentViewmoreGameBinding((RelativeLayout) rootView, backPress, btnGameHistory,
          gameBannerContainer, gameBannerImg, gpContainerRv, mainPageTitle,
          viewMoreGameFragmentParagraphContent, viewMoreGameFragmentParagraphTitle);
    }
    // Runs only after a break; id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
