/*
 * Binds the fragment_game layout, a RelativeLayout root holding 22 required child views. These
 * include four RecyclerViews, several ImageViews and LinearLayouts, a ScrollView, a Button, a
 * search AppCompatEditText and a CustomCollapsibleLayout. Either inflate overload builds the tree
 * and delegates to bind. bind runs one findViewById per field in a fixed order and either returns
 * a binding with every field non-null or throws naming the first ID it could not find. Because the
 * fields are final and public, callers read views straight off the binding after creation.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;
import com.obraro.obraro.ui.custom.CustomCollapsibleLayout;

/**
 * Every public field is final and set once in the constructor, so the references stay fixed for
 * the binding's lifetime.
 */
public final class FragmentGameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout backPress;

  @NonNull
  public final TextView breadCrumbTxt;

  @NonNull
  public final LinearLayout btnGameHistory;

  @NonNull
  public final LinearLayout gameBannerContainer;

  @NonNull
  public final ImageView gameBannerImg;

  @NonNull
  public final RecyclerView gameCategoriesTabRv;

  @NonNull
  public final RecyclerView gameChildGroupTabRv;

  @NonNull
  public final Button gameFragmentBigGameButton;

  @NonNull
  public final ScrollView gameFragmentBigGameContainer;

  @NonNull
  public final ImageView gameFragmentBigGameImageView;

  @NonNull
  public final RecyclerView gameFragmentGridView;

  /**
   * Typed as the project's own view class, so the layout must declare a view of that class, or a
   * subclass, under this ID.
   */
  @NonNull
  public final CustomCollapsibleLayout gameFragmentGroupExpandableView;

  @NonNull
  public final LinearLayout gameFragmentNoRecordContainer;

  @NonNull
  public final TextView gameFragmentParagraphContent1;

  @NonNull
  public final TextView gameFragmentParagraphContent2;

  @NonNull
  public final TextView gameFragmentParagraphTitle;

  @NonNull
  public final AppCompatEditText gameFragmentSearchEditText;

  @NonNull
  public final RecyclerView gameParentTabRv;

  @NonNull
  public final ImageView groupGameScrollToLeft;

  @NonNull
  public final ImageView groupGameScrollToRight;

  @NonNull
  public final LinearLayout scrollToNextItem;

  @NonNull
  public final LinearLayout showMoreGameplatform;

  /**
   * Parameter order matches the return statement in bind one for one. Adding a view means changing
   * the field, this signature, the lookup and that call together.
   */
  private FragmentGameBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout backPress,
      @NonNull TextView breadCrumbTxt, @NonNull LinearLayout btnGameHistory,
      @NonNull LinearLayout gameBannerContainer, @NonNull ImageView gameBannerImg,
      @NonNull RecyclerView gameCategoriesTabRv, @NonNull RecyclerView gameChildGroupTabRv,
      @NonNull Button gameFragmentBigGameButton, @NonNull ScrollView gameFragmentBigGameContainer,
      @NonNull ImageView gameFragmentBigGameImageView, @NonNull RecyclerView gameFragmentGridView,
      @NonNull CustomCollapsibleLayout gameFragmentGroupExpandableView,
      @NonNull LinearLayout gameFragmentNoRecordContainer,
      @NonNull TextView gameFragmentParagraphContent1,
      @NonNull TextView gameFragmentParagraphContent2,
      @NonNull TextView gameFragmentParagraphTitle,
      @NonNull AppCompatEditText gameFragmentSearchEditText,
      @NonNull RecyclerView gameParentTabRv, @NonNull ImageView groupGameScrollToLeft,
      @NonNull ImageView groupGameScrollToRight, @NonNull LinearLayout scrollToNextItem,
      @NonNull LinearLayout showMoreGameplatform) {
    this.rootView = rootView;
    this.backPress = backPress;
    this.breadCrumbTxt = breadCrumbTxt;
    this.btnGameHistory = btnGameHistory;
    this.gameBannerContainer = gameBannerContainer;
    this.gameBannerImg = gameBannerImg;
    this.gameCategoriesTabRv = gameCategoriesTabRv;
    this.gameChildGroupTabRv = gameChildGroupTabRv;
    this.gameFragmentBigGameButton = gameFragmentBigGameButton;
    this.gameFragmentBigGameContainer = gameFragmentBigGameContainer;
    this.gameFragmentBigGameImageView = gameFragmentBigGameImageView;
    this.gameFragmentGridView = gameFragmentGridView;
    this.gameFragmentGroupExpandableView = gameFragmentGroupExpandableView;
    this.gameFragmentNoRecordContainer = gameFragmentNoRecordContainer;
    this.gameFragmentParagraphContent1 = gameFragmentParagraphContent1;
    this.gameFragmentParagraphContent2 = gameFragmentParagraphContent2;
    this.gameFragmentParagraphTitle = gameFragmentParagraphTitle;
    this.gameFragmentSearchEditText = gameFragmentSearchEditText;
    this.gameParentTabRv = gameParentTabRv;
    this.groupGameScrollToLeft = groupGameScrollToLeft;
    this.groupGameScrollToRight = groupGameScrollToRight;
    this.scrollToNextItem = scrollToNextItem;
    this.showMoreGameplatform = showMoreGameplatform;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received and cast.
    return rootView;
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is built without parent-supplied
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be derived. attachToRoot is false because
    // LayoutInflater would otherwise return the parent, and bind must receive the RelativeLayout
    // root.
    View root = inflater.inflate(R.layout.fragment_game, parent, false);
    if (attachToParent) {
      // The attach is done manually after inflating. This branch requires a non-null parent, since
      // addView on null throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: id is reassigned before every lookup, so a break leaves it holding the ID
    // that matched nothing. For instance, if gameBannerImg is absent, the loop stops there, its ID
    // is reported, and the 17 later lookups are skipped.
    missingId: {
      id = R.id.backPress;
      // findViewById checks rootView itself and then its descendants, returning the first match or
      // null.
      LinearLayout backPress = rootView.findViewById(id);
      if (backPress == null) {
        break missingId;
      }

      id = R.id.breadCrumbTxt;
      TextView breadCrumbTxt = rootView.findViewById(id);
      if (breadCrumbTxt == null) {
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

      id = R.id.gameBannerImg;
      ImageView gameBannerImg = rootView.findViewById(id);
      if (gameBannerImg == null) {
        break missingId;
      }

      id = R.id.gameCategoriesTabRv;
      RecyclerView gameCategoriesTabRv = rootView.findViewById(id);
      if (gameCategoriesTabRv == null) {
        break missingId;
      }

      id = R.id.gameChildGroupTabRv;
      RecyclerView gameChildGroupTabRv = rootView.findViewById(id);
      if (gameChildGroupTabRv == null) {
        break missingId;
      }

      id = R.id.gameFragmentBigGameButton;
      // A view under this ID that is not a Button makes the assignment throw ClassCastException,
      // which is separate from the missing-view path.
      Button gameFragmentBigGameButton = rootView.findViewById(id);
      if (gameFragmentBigGameButton == null) {
        break missingId;
      }

      id = R.id.gameFragmentBigGameContainer;
      ScrollView gameFragmentBigGameContainer = rootView.findViewById(id);
      if (gameFragmentBigGameContainer == null) {
        break missingId;
      }

      id = R.id.gameFragmentBigGameImageView;
      ImageView gameFragmentBigGameImageView = rootView.findViewById(id);
      if (gameFragmentBigGameImageView == null) {
        break missingId;
      }

      id = R.id.gameFragmentGridView;
      RecyclerView gameFragmentGridView = rootView.findViewById(id);
      if (gameFragmentGridView == null) {
        break missingId;
      }

      id = R.id.gameFragmentGroupExpandableView;
      // Looked up like the others; a null here aborts binding just as it would for a platform
      // view.
      CustomCollapsibleLayout gameFragmentGroupExpandableView = rootView.findViewById(id);
      if (gameFragmentGroupExpandableView == null) {
        break missingId;
      }

      id = R.id.gameFragmentNoRecordContainer;
      LinearLayout gameFragmentNoRecordContainer = rootView.findViewById(id);
      if (gameFragmentNoRecordContainer == null) {
        break missingId;
      }

      id = R.id.gameFragmentParagraphContent1;
      TextView gameFragmentParagraphContent1 = rootView.findViewById(id);
      if (gameFragmentParagraphContent1 == null) {
        break missingId;
      }

      id = R.id.gameFragmentParagraphContent2;
      TextView gameFragmentParagraphContent2 = rootView.findViewById(id);
      if (gameFragmentParagraphContent2 == null) {
        break missingId;
      }

      id = R.id.gameFragmentParagraphTitle;
      TextView gameFragmentParagraphTitle = rootView.findViewById(id);
      if (gameFragmentParagraphTitle == null) {
        break missingId;
      }

      id = R.id.gameFragmentSearchEditText;
      AppCompatEditText gameFragmentSearchEditText = rootView.findViewById(id);
      if (gameFragmentSearchEditText == null) {
        break missingId;
      }

      id = R.id.gameParentTabRv;
      RecyclerView gameParentTabRv = rootView.findViewById(id);
      if (gameParentTabRv == null) {
        break missingId;
      }

      id = R.id.groupGameScrollToLeft;
      ImageView groupGameScrollToLeft = rootView.findViewById(id);
      if (groupGameScrollToLeft == null) {
        break missingId;
      }

      id = R.id.groupGameScrollToRight;
      ImageView groupGameScrollToRight = rootView.findViewById(id);
      if (groupGameScrollToRight == null) {
        break missingId;
      }

      id = R.id.scrollToNextItem;
      LinearLayout scrollToNextItem = rootView.findViewById(id);
      if (scrollToNextItem == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all 22 lookups succeeded.
      id = R.id.showMoreGameplatform;
      LinearLayout showMoreGameplatform = rootView.findViewById(id);
      if (showMoreGameplatform == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; a different root type throws
      // ClassCastException.
      return new FragmentGameBinding((RelativeLayout) rootView, backPress, breadCrumbTxt,
          btnGameHistory, gameBannerContainer, gameBannerImg, gameCategoriesTabRv,
          gameChildGroupTabRv, gameFragmentBigGameButton, gameFragmentBigGameContainer,
          gameFragmentBigGameImageView, gameFragmentGridView, gameFragmentGroupExpandableView,
          gameFragmentNoRecordContainer, gameFragmentParagraphContent1,
          gameFragmentParagraphContent2, gameFragmentParagraphTitle, gameFragmentSearchEditText,
          gameParentTabRv, groupGameScrollToLeft, groupGameScrollToRight, scrollToNextItem,
          showMoreGameplatform);
    }
    // Reached only via break. getResourceName converts the failing int ID into its package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
