/*
 * Binds the add e-wallet layout to typed fields: two LinearLayouts, two TextViews and a custom
 * spinner under a RelativeLayout root. inflate builds the tree from R.layout.activity_add_e_wallet
 * and hands it to bind. bind requires all five children and throws naming the first one it cannot
 * find; getRoot returns the root layout.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;
import com.obraro.obraro.ui.custom.CustomSpinner;

public final class ActivityAddEWalletBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addEWalletButton;

  @NonNull
  public final LinearLayout addEWalletContainer;

  @NonNull
  public final TextView addEWalletGeneralHint;

  @NonNull
  public final TextView addEWalletHint;

  /**
   * The project's own spinner type; a view under this ID that is not a CustomSpinner makes the
   * lookup in bind throw ClassCastException.
   */
  @NonNull
  public final CustomSpinner addEWalletSpinner;

  /**
   * Private; instances come only from bind, after all five lookups succeed.
   */
  private ActivityAddEWalletBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addEWalletButton, @NonNull LinearLayout addEWalletContainer,
      @NonNull TextView addEWalletGeneralHint, @NonNull TextView addEWalletHint,
      @NonNull CustomSpinner addEWalletSpinner) {
    this.rootView = rootView;
    this.addEWalletButton = addEWalletButton;
    this.addEWalletContainer = addEWalletContainer;
    this.addEWalletGeneralHint = addEWalletGeneralHint;
    this.addEWalletHint = addEWalletHint;
    this.addEWalletSpinner = addEWalletSpinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddEWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller adds getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddEWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does it, and a true flag with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_e_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddEWalletBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order; the first missing view breaks out with id still set to its ID,
    // so only that one is named.
    missingId: {
      id = R.id.addEWalletButton;
      LinearLayout addEWalletButton = rootView.findViewById(id);
      if (addEWalletButton == null) {
        break missingId;
      }

      id = R.id.addEWalletContainer;
      LinearLayout addEWalletContainer = rootView.findViewById(id);
      if (addEWalletContainer == null) {
        break missingId;
      }

      id = R.id.addEWalletGeneralHint;
      TextView addEWalletGeneralHint = rootView.findViewById(id);
      if (addEWalletGeneralHint == null) {
        break missingId;
      }

      id = R.id.addEWalletHint;
      TextView addEWalletHint = rootView.findViewById(id);
      if (addEWalletHint == null) {
        break missingId;
      }

      id = R.id.addEWalletSpinner;
      CustomSpinner addEWalletSpinner = rootView.findViewById(id);
      if (addEWalletSpinner == null) {
        break missingId;
      }

      // The root is cast only after all five lookups, so a non-RelativeLayout root throws
      // ClassCastException rather than the missing-view exception.
      return new ActivityAddEWalletBinding((RelativeLayout) rootView, addEWalletButton,
          addEWalletContainer, addEWalletGeneralHint, addEWalletHint, addEWalletSpinner);
    }
    // The package:type/entry name of the failed ID, for example ending in id/addEWalletHint,
    // becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
