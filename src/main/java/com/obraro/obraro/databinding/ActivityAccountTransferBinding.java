/*
 * Binds the account transfer layout, a RelativeLayout holding a custom view pager and a tab
 * layout, to typed fields. inflate builds the tree and passes it to bind, which requires both
 * children before casting the root. getRoot returns that RelativeLayout.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.obraro.obraro.R;
import com.obraro.obraro.ui.custom.CustomViewPager;

public final class ActivityAccountTransferBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomViewPager accounTransferViewPager;

  @NonNull
  public final TabLayout accountTransferTabMenu;

  /**
   * Private; bind is the only caller and passes only views it has found.
   */
  private ActivityAccountTransferBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomViewPager accounTransferViewPager,
      @NonNull TabLayout accountTransferTabMenu) {
    this.rootView = rootView;
    this.accounTransferViewPager = accounTransferViewPager;
    this.accountTransferTabMenu = accountTransferTabMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add getRoot() to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it, and a true flag with a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_account_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountTransferBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The pager is looked up before the tabs, so if both are missing the exception names the
    // pager's ID.
    missingId: {
      id = R.id.accounTransferViewPager;
      CustomViewPager accounTransferViewPager = rootView.findViewById(id);
      if (accounTransferViewPager == null) {
        break missingId;
      }

      id = R.id.accountTransferTabMenu;
      TabLayout accountTransferTabMenu = rootView.findViewById(id);
      if (accountTransferTabMenu == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a missing child is reported before a wrong root
      // type could raise ClassCastException.
      return new ActivityAccountTransferBinding((RelativeLayout) rootView, accounTransferViewPager,
          accountTransferTabMenu);
    }
    // The readable resource name, in package:type/entry form, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
