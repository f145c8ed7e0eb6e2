/*
 * Binds the fragment_withdraw_method layout: a LinearLayout root with nine views, among them an
 * ImageButton, an androidx Toolbar, a RecyclerView and several TextViews and layouts. inflate
 * creates the tree and passes it to bind, and bind can also take a view inflated elsewhere. bind
 * looks up each child in a fixed order and returns a binding only when all nine exist. Otherwise
 * it throws, naming the first absent id, so fields are never null on a returned instance.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class FragmentWithdrawMethodBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout, the type bind requires of the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton withdrawBackButton;

  @NonNull
  public final TextView withdrawCsButton;

  /**
   * Typed as the androidx appcompat Toolbar, so the layout must use that class for this id or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar withdrawToolBar;

  @NonNull
  public final LinearLayout withdrawalMethodContainer;

  @NonNull
  public final TextView withdrawalMethodLabel;

  @NonNull
  public final RecyclerView withdrawalMethodRv;

  /**
   * The only RelativeLayout among the fields; its TextViews below are bound separately, by their
   * own ids.
   */
  @NonNull
  public final RelativeLayout withdrawalUpdatePasswordContainer;

  @NonNull
  public final TextView withdrawalUpdateWithdrawPwd;

  @NonNull
  public final TextView withdrawalUpdateWithdrawalPwdLabel;

  /**
   * Private; instances come only from bind, once every lookup has found its view.
   */
  private FragmentWithdrawMethodBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton withdrawBackButton, @NonNull TextView withdrawCsButton,
      @NonNull Toolbar withdrawToolBar, @NonNull LinearLayout withdrawalMethodContainer,
      @NonNull TextView withdrawalMethodLabel, @NonNull RecyclerView withdrawalMethodRv,
      @NonNull RelativeLayout withdrawalUpdatePasswordContainer,
      @NonNull TextView withdrawalUpdateWithdrawPwd,
      @NonNull TextView withdrawalUpdateWithdrawalPwdLabel) {
    this.rootView = rootView;
    this.withdrawBackButton = withdrawBackButton;
    this.withdrawCsButton = withdrawCsButton;
    this.withdrawToolBar = withdrawToolBar;
    this.withdrawalMethodContainer = withdrawalMethodContainer;
    this.withdrawalMethodLabel = withdrawalMethodLabel;
    this.withdrawalMethodRv = withdrawalMethodRv;
    this.withdrawalUpdatePasswordContainer = withdrawalUpdatePasswordContainer;
    this.withdrawalUpdateWithdrawPwd = withdrawalUpdateWithdrawPwd;
    this.withdrawalUpdateWithdrawalPwdLabel = withdrawalUpdateWithdrawalPwdLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is attached nowhere and takes no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to addView below. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_withdraw_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawMethodBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several views are missing, the error reports the
      // earliest one, starting here.
      id = R.id.withdrawBackButton;
      ImageButton withdrawBackButton = rootView.findViewById(id);
      if (withdrawBackButton == null) {
        break missingId;
      }

      id = R.id.withdrawCsButton;
      TextView withdrawCsButton = rootView.findViewById(id);
      if (withdrawCsButton == null) {
        break missingId;
      }

      id = R.id.withdrawToolBar;
      // findViewById returns whatever view has this id, and the assignment casts it. A plain View
      // under this id therefore fails with ClassCastException, not with the missing-view error.
      Toolbar withdrawToolBar = rootView.findViewById(id);
      if (withdrawToolBar == null) {
        break missingId;
      }

      id = R.id.withdrawalMethodContainer;
      LinearLayout withdrawalMethodContainer = rootView.findViewById(id);
      if (withdrawalMethodContainer == null) {
        break missingId;
      }

      id = R.id.withdrawalMethodLabel;
      TextView withdrawalMethodLabel = rootView.findViewById(id);
      if (withdrawalMethodLabel == null) {
        break missingId;
      }

      id = R.id.withdrawalMethodRv;
      RecyclerView withdrawalMethodRv = rootView.findViewById(id);
      if (withdrawalMethodRv == null) {
        break missingId;
      }

      id = R.id.withdrawalUpdatePasswordContainer;
      RelativeLayout withdrawalUpdatePasswordContainer = rootView.findViewById(id);
      if (withdrawalUpdatePasswordContainer == null) {
        break missingId;
      }

      id = R.id.withdrawalUpdateWithdrawPwd;
      TextView withdrawalUpdateWithdrawPwd = rootView.findViewById(id);
      if (withdrawalUpdateWithdrawPwd == null) {
        break missingId;
      }

      // This id's resource name is in snake_case while the field is camelCase. A missing label is
      // therefore reported as withdrawal_update_withdrawal_pwd_label in the message.
      id = R.id.withdrawal_update_withdrawal_pwd_label;
      TextView withdrawalUpdateWithdrawalPwdLabel = rootView.findViewById(id);
      if (withdrawalUpdateWithdrawalPwdLabel == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; a root that is not a LinearLayout makes this
      // cast throw ClassCastException.
      return new FragmentWithdrawMethodBinding((LinearLayout) rootView, withdrawBackButton,
          withdrawCsButton, withdrawToolBar, withdrawalMethodContainer, withdrawalMethodLabel,
          withdrawalMethodRv, withdrawalUpdatePasswordContainer, withdrawalUpdateWithdrawPwd,
          withdrawalUpdateWithdrawalPwdLabel);
    }
    // id still holds the last id tried, which is the one that failed. getResourceName expands it
    // to its full package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
