/*
 * Maps the fragment_withdraw_verify_pan_id layout onto typed references to its views. Either
 * inflate overload expands the layout and passes its root to bind. bind looks up each required
 * view by ID in a fixed order and throws, naming the view's resource, as soon as one is absent.
 * When every lookup succeeds, bind hands the root FrameLayout and all ten child views to the
 * private constructor, so no public field of a returned object is null.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

/**
 * Instances come only from bind, since the constructor is private; callers read the public final
 * fields directly instead of calling findViewById themselves.
 */
public final class FragmentWithdrawVerifyPanIdBinding implements ViewBinding {
  /**
   * The same view object bind received, cast to FrameLayout; it stays private and is exposed
   * through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Toolbar withdrawToolBar;

  @NonNull
  public final ImageButton withdrawVerifyPanIdBackButton;

  @NonNull
  public final LinearLayout withdrawVerifyPanIdContainer;

  @NonNull
  public final TextView withdrawVerifyPanIdCsButton;

  @NonNull
  public final EditText withdrawVerifyPanIdEditText;

  @NonNull
  public final TextView withdrawVerifyPanIdErrorText;

  @NonNull
  public final LinearLayout withdrawVerifyPanIdUpdateWithdrawPasswordBtn;

  @NonNull
  public final LinearLayout withdrawVerifyPanIdUpdateWithdrawPasswordContainer;

  @NonNull
  public final LinearLayout withdrawVerifyPanIdVerifyBtn;

  @NonNull
  public final TextView withdrawVerifyPanIdVerifyBtnText;

  private FragmentWithdrawVerifyPanIdBinding(@NonNull FrameLayout rootView,
      @NonNull Toolbar withdrawToolBar, @NonNull ImageButton withdrawVerifyPanIdBackButton,
      @NonNull LinearLayout withdrawVerifyPanIdContainer,
      @NonNull TextView withdrawVerifyPanIdCsButton, @NonNull EditText withdrawVerifyPanIdEditText,
      @NonNull TextView withdrawVerifyPanIdErrorText,
      @NonNull LinearLayout withdrawVerifyPanIdUpdateWithdrawPasswordBtn,
      @NonNull LinearLayout withdrawVerifyPanIdUpdateWithdrawPasswordContainer,
      @NonNull LinearLayout withdrawVerifyPanIdVerifyBtn,
      @NonNull TextView withdrawVerifyPanIdVerifyBtnText) {
    // No checks here, because bind has already rejected any null view before calling the
    // constructor.
    this.rootView = rootView;
    this.withdrawToolBar = withdrawToolBar;
    this.withdrawVerifyPanIdBackButton = withdrawVerifyPanIdBackButton;
    this.withdrawVerifyPanIdContainer = withdrawVerifyPanIdContainer;
    this.withdrawVerifyPanIdCsButton = withdrawVerifyPanIdCsButton;
    this.withdrawVerifyPanIdEditText = withdrawVerifyPanIdEditText;
    this.withdrawVerifyPanIdErrorText = withdrawVerifyPanIdErrorText;
    this.withdrawVerifyPanIdUpdateWithdrawPasswordBtn = withdrawVerifyPanIdUpdateWithdrawPasswordBtn;
    this.withdrawVerifyPanIdUpdateWithdrawPasswordContainer = withdrawVerifyPanIdUpdateWithdrawPasswordContainer;
    this.withdrawVerifyPanIdVerifyBtn = withdrawVerifyPanIdVerifyBtn;
    this.withdrawVerifyPanIdVerifyBtnText = withdrawVerifyPanIdVerifyBtnText;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawVerifyPanIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because parent.addView is then
   * called on it.
   */
  @NonNull
  public static FragmentWithdrawVerifyPanIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attachToRoot false, so the inflater only uses it to build layout
    // params from the root's XML attributes. Attaching by hand below keeps the returned view the
    // layout's own root, which LayoutInflater would replace with parent if asked to attach.
    View root = inflater.inflate(R.layout.fragment_withdraw_verify_pan_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawVerifyPanIdBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID of the view that was not
    // found.
    int id;
    // Any null lookup breaks out of this labeled block to the throw below; the only way to return
    // is the constructor call at its end.
    missingId: {
      id = R.id.withdrawToolBar;
      // findViewById searches rootView and its descendants. A view with this ID but of another
      // class fails the cast with ClassCastException instead of reaching the null check.
      Toolbar withdrawToolBar = (Toolbar) rootView.findViewById(id);
      if (withdrawToolBar == null) {
        break missingId;
      }

      id = R.id.withdrawVerifyPanIdBackButton;
      ImageButton withdrawVerifyPanIdBackButton = (ImageButton) rootView.findViewById(id);
      if (withdrawVerifyPanIdBackButton == null) {
        break missingId;
      }

      id = R.id.withdrawVerifyPanIdContainer;
      LinearLayout withdrawVerifyPanIdContainer = (LinearLayout) rootView.findViewById(id);
      if (withdrawVerifyPanIdContainer == null) {
        break missingId;
      }

      id = R.id.withdrawVerifyPanIdCsButton;
      TextView withdrawVerifyPanIdCsButton = (TextView) rootView.findViewById(id);
      if (withdrawVerifyPanIdCsButton == null) {
        break missingId;
      }

      id = R.id.withdrawVerifyPanIdEditText;
      EditText withdrawVerifyPanIdEditText = (EditText) rootView.findViewById(id);
      if (withdrawVerifyPanIdEditText == null) {
        break missingId;
      }

      id = R.id.withdrawVerifyPanIdErrorText;
      TextView withdrawVerifyPanIdErrorText = (TextView) rootView.findViewById(id);
      if (withdrawVerifyPanIdErrorText == null) {
        break missingId;
      }

      id = R.id.withdrawVerifyPanIdUpdateWithdrawPasswordBtn;
      LinearLayout withdrawVerifyPanIdUpdateWithdrawPasswordBtn = (LinearLayout) rootView.findViewById(id);
      if (withdrawVerifyPanIdUpdateWithdrawPasswordBtn == null) {
        break missingId;
      }

      id = R.id.withdrawVerifyPanIdUpdateWithdrawPasswordContainer;
      LinearLayout withdrawVerifyPanIdUpdateWithdrawPasswordContainer = (LinearLayout) rootView.findViewById(id);
      if (withdrawVerifyPanIdUpdateWithdrawPasswordContainer == null) {
        break missingId;
      }

      id = R.id.withdrawVerifyPanIdVerifyBtn;
      LinearLayout withdrawVerifyPanIdVerifyBtn = (LinearLayout) rootView.findViewById(id);
      if (withdrawVerifyPanIdVerifyBtn == null) {
        break missingId;
      }

      id = R.id.withdrawVerifyPanIdVerifyBtnText;
      TextView withdrawVerifyPanIdVerifyBtnText = (TextView) rootView.findViewById(id);
      if (withdrawVerifyPanIdVerifyBtnText == null) {
        break missingId;
      }

      // Assumes the layout's top element is a FrameLayout; any other root class throws
      // ClassCastException here.
      return new FragmentWithdrawVerifyPanIdBinding((FrameLayout) rootView, withdrawToolBar,
          withdrawVerifyPanIdBackButton, withdrawVerifyPanIdContainer, withdrawVerifyPanIdCsButton,
          withdrawVerifyPanIdEditText, withdrawVerifyPanIdErrorText,
          withdrawVerifyPanIdUpdateWithdrawPasswordBtn,
          withdrawVerifyPanIdUpdateWithdrawPasswordContainer, withdrawVerifyPanIdVerifyBtn,
          withdrawVerifyPanIdVerifyBtnText);
    }
    // getResourceName turns the int ID into a name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups after the missing one are never attempted, so only the first absent ID in the order
    // above is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
