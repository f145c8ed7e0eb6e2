/*
 * Wraps an inflated menu_login_poker_activity layout so callers reach its icon, switch button and
 * title through typed fields instead of repeated lookups. Either inflate overload builds the view
 * tree and hands it to bind, which finds each child by id once and fails at once if one is absent.
 * Bind can also be called on a tree inflated elsewhere. An instance holds only the root and these
 * three references, and they never change after construction.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class MenuLoginPokerActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView loginPokerPageIcon;

  @NonNull
  public final TextView loginPokerPageSwitchBtn;

  @NonNull
  public final TextView loginPokerPageTitle;

  /**
   * Private, so every instance comes from bind, which has already checked that none of the three
   * views is null.
   */
  private MenuLoginPokerActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView loginPokerPageIcon, @NonNull TextView loginPokerPageSwitchBtn,
      @NonNull TextView loginPokerPageTitle) {
    this.rootView = rootView;
    this.loginPokerPageIcon = loginPokerPageIcon;
    this.loginPokerPageSwitchBtn = loginPokerPageSwitchBtn;
    this.loginPokerPageTitle = loginPokerPageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuLoginPokerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuLoginPokerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; the parent is passed only so it can supply layout
    // params, and the addView below does the attaching. Passing true with a null parent reaches
    // addView on null and throws.
    View root = inflater.inflate(R.layout.menu_login_poker_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuLoginPokerActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id always holds the id being looked up, so after a break it names the first view not found
      // and the later lookups are skipped.
      id = R.id.loginPokerPageIcon;
      ImageView loginPokerPageIcon = rootView.findViewById(id);
      if (loginPokerPageIcon == null) {
        break missingId;
      }

      id = R.id.loginPokerPageSwitchBtn;
      TextView loginPokerPageSwitchBtn = rootView.findViewById(id);
      if (loginPokerPageSwitchBtn == null) {
        break missingId;
      }

      id = R.id.loginPokerPageTitle;
      TextView loginPokerPageTitle = rootView.findViewById(id);
      if (loginPokerPageTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the given tree is not a RelativeLayout.
      return new MenuLoginPokerActivityBinding((RelativeLayout) rootView, loginPokerPageIcon,
          loginPokerPageSwitchBtn, loginPokerPageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
