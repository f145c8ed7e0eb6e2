/*
 * Maps the children of the activity_login layout, whose root is a RelativeLayout, onto final
 * fields so callers reach them without their own lookups. The inflate overloads build the tree
 * from the layout resource and forward it to bind. bind checks each required child by id in a
 * fixed order, then returns an instance that is complete or throws. Fields never change after
 * construction, and getRoot hands back the same root on each call.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.obraro.obraro.R;
import com.obraro.obraro.ui.custom.CustomViewPager;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView clientLogo;

  @NonNull
  public final ImageView loginActivityBackgroundImageView;

  @NonNull
  public final ImageView loginActivityBackgroundTinted;

  @NonNull
  public final TabLayout loginActivityTabLayout;

  @NonNull
  public final LinearLayout loginActivityTopContainer;

  @NonNull
  public final CustomViewPager loginActivityViewPager;

  @NonNull
  public final ImageView xBtnToMainPage;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView clientLogo,
      @NonNull ImageView loginActivityBackgroundImageView,
      @NonNull ImageView loginActivityBackgroundTinted, @NonNull TabLayout loginActivityTabLayout,
      @NonNull LinearLayout loginActivityTopContainer,
      @NonNull CustomViewPager loginActivityViewPager, @NonNull ImageView xBtnToMainPage) {
    this.rootView = rootView;
    this.clientLogo = clientLogo;
    this.loginActivityBackgroundImageView = loginActivityBackgroundImageView;
    this.loginActivityBackgroundTinted = loginActivityBackgroundTinted;
    this.loginActivityTabLayout = loginActivityTabLayout;
    this.loginActivityTopContainer = loginActivityTopContainer;
    this.loginActivityViewPager = loginActivityViewPager;
    this.xBtnToMainPage = xBtnToMainPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller places getRoot() into a window or container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to derive layout params here. The root is attached
    // separately by addView, which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the constructor call, landing
    // on the throw below. The block cannot fall through normally, since it ends in a return.
    missingId: {
      id = R.id.clientLogo;
      ImageView clientLogo = rootView.findViewById(id);
      if (clientLogo == null) {
        break missingId;
      }

      id = R.id.loginActivityBackgroundImageView;
      ImageView loginActivityBackgroundImageView = rootView.findViewById(id);
      if (loginActivityBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.loginActivityBackgroundTinted;
      ImageView loginActivityBackgroundTinted = rootView.findViewById(id);
      if (loginActivityBackgroundTinted == null) {
        break missingId;
      }

      id = R.id.loginActivityTabLayout;
      TabLayout loginActivityTabLayout = rootView.findViewById(id);
      if (loginActivityTabLayout == null) {
        break missingId;
      }

      id = R.id.loginActivityTopContainer;
      LinearLayout loginActivityTopContainer = rootView.findViewById(id);
      if (loginActivityTopContainer == null) {
        break missingId;
      }

      id = R.id.loginActivityViewPager;
      CustomViewPager loginActivityViewPager = rootView.findViewById(id);
      if (loginActivityViewPager == null) {
        break missingId;
      }

      id = R.id.xBtnToMainPage;
      ImageView xBtnToMainPage = rootView.findViewById(id);
      if (xBtnToMainPage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, so bind expects
      // the root of this layout, not an arbitrary view.
      return new ActivityLoginBinding((RelativeLayout) rootView, clientLogo,
          loginActivityBackgroundImageView, loginActivityBackgroundTinted, loginActivityTabLayout,
          loginActivityTopContainer, loginActivityViewPager, xBtnToMainPage);
    }
    // getResourceName turns the int id back into its resource name for the message. Of the seven
    // lookups, only the first one that fails is reported, because the block stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
