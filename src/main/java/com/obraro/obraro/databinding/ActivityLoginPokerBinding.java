/*
 * Binds the activity_login_poker layout, a RelativeLayout root, to typed fields for two image
 * buttons and a custom view pager. inflate creates the tree and delegates to bind. bind resolves
 * the three children by id in order and stops at the first one that is absent, throwing with its
 * resource name. A returned instance therefore never has a null field.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;
import com.obraro.obraro.ui.custom.CustomViewPager;

public final class ActivityLoginPokerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView loginPokerActivityCsBtn;

  @NonNull
  public final CustomViewPager loginPokerActivityViewPager;

  @NonNull
  public final ImageView loginPokerActivityWhatsappBtn;

  /**
   * Private so instances come only from bind, which has already verified that each of the three
   * views exists.
   */
  private ActivityLoginPokerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView loginPokerActivityCsBtn,
      @NonNull CustomViewPager loginPokerActivityViewPager,
      @NonNull ImageView loginPokerActivityWhatsappBtn) {
    this.rootView = rootView;
    this.loginPokerActivityCsBtn = loginPokerActivityCsBtn;
    this.loginPokerActivityViewPager = loginPokerActivityViewPager;
    this.loginPokerActivityWhatsappBtn = loginPokerActivityWhatsappBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginPokerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPokerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only borrows parent for layout params. Attaching
    // happens in the next step, and only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_login_poker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginPokerBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Lookups run top to bottom. If the view pager is missing, the id left in id is the view
    // pager's, and the button after it is never searched for.
    missingId: {
      id = R.id.loginPokerActivityCsBtn;
      ImageView loginPokerActivityCsBtn = rootView.findViewById(id);
      if (loginPokerActivityCsBtn == null) {
        break missingId;
      }

      id = R.id.loginPokerActivityViewPager;
      CustomViewPager loginPokerActivityViewPager = rootView.findViewById(id);
      if (loginPokerActivityViewPager == null) {
        break missingId;
      }

      id = R.id.loginPokerActivityWhatsappBtn;
      ImageView loginPokerActivityWhatsappBtn = rootView.findViewById(id);
      if (loginPokerActivityWhatsappBtn == null) {
        break missingId;
      }

      return new ActivityLoginPokerBinding((RelativeLayout) rootView, loginPokerActivityCsBtn,
          loginPokerActivityViewPager, loginPokerActivityWhatsappBtn);
    }
    // The thrown message names the id that was being looked up when the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
