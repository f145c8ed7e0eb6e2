/*
 * Binds the deposit payment method screen layout to seven typed views, inside a RelativeLayout
 * root. The views are an input row with an edit text and an error text, a verify button with its
 * container and label, and a RecyclerView list. inflate builds the view tree and passes its root
 * to bind. bind looks each view up in a fixed order and returns an instance holding all seven, or
 * throws naming the first view it could not find. The binding only locates views; it sets no text,
 * listeners or adapter, and all fields are final once constructed.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class FragmentDepositPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout depositPaymentMethodListPanIdContainer;

  @NonNull
  public final EditText depositPaymentMethodListPanIdEditText;

  @NonNull
  public final TextView depositPaymentMethodListPanIdErrorText;

  @NonNull
  public final LinearLayout depositPaymentMethodListPanIdVerifyBtn;

  @NonNull
  public final LinearLayout depositPaymentMethodListPanIdVerifyBtnContainer;

  @NonNull
  public final TextView depositPaymentMethodListPanIdVerifyBtnText;

  @NonNull
  public final RecyclerView depositPaymentMethodListRv;

  private FragmentDepositPaymentMethodBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout depositPaymentMethodListPanIdContainer,
      @NonNull EditText depositPaymentMethodListPanIdEditText,
      @NonNull TextView depositPaymentMethodListPanIdErrorText,
      @NonNull LinearLayout depositPaymentMethodListPanIdVerifyBtn,
      @NonNull LinearLayout depositPaymentMethodListPanIdVerifyBtnContainer,
      @NonNull TextView depositPaymentMethodListPanIdVerifyBtnText,
      @NonNull RecyclerView depositPaymentMethodListRv) {
    this.rootView = rootView;
    this.depositPaymentMethodListPanIdContainer = depositPaymentMethodListPanIdContainer;
    this.depositPaymentMethodListPanIdEditText = depositPaymentMethodListPanIdEditText;
    this.depositPaymentMethodListPanIdErrorText = depositPaymentMethodListPanIdErrorText;
    this.depositPaymentMethodListPanIdVerifyBtn = depositPaymentMethodListPanIdVerifyBtn;
    this.depositPaymentMethodListPanIdVerifyBtnContainer = depositPaymentMethodListPanIdVerifyBtnContainer;
    this.depositPaymentMethodListPanIdVerifyBtnText = depositPaymentMethodListPanIdVerifyBtnText;
    this.depositPaymentMethodListRv = depositPaymentMethodListRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepositPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout attributes get no LayoutParams, and the returned
    // view is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's RelativeLayout root, which bind
    // casts, rather than the parent. When parent is given, it still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.fragment_deposit_payment_method, parent, false);
    // If attachToParent is true, parent must be non-null, or the addView below throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepositPaymentMethodBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the listed order and stop at the first absent view. If both the container
      // and the list are missing, the exception names depositPaymentMethodListPanIdContainer only.
      id = R.id.depositPaymentMethodListPanIdContainer;
      LinearLayout depositPaymentMethodListPanIdContainer = rootView.findViewById(id);
      if (depositPaymentMethodListPanIdContainer == null) {
        break missingId;
      }

      id = R.id.depositPaymentMethodListPanIdEditText;
      // findViewById infers its return type from the variable. If this id belonged to a view that
      // is not an EditText, the assignment would throw ClassCastException instead of reaching the
      // null check.
      EditText depositPaymentMethodListPanIdEditText = rootView.findViewById(id);
      if (depositPaymentMethodListPanIdEditText == null) {
        break missingId;
      }

      id = R.id.depositPaymentMethodListPanIdErrorText;
      TextView depositPaymentMethodListPanIdErrorText = rootView.findViewById(id);
      if (depositPaymentMethodListPanIdErrorText == null) {
        break missingId;
      }

      id = R.id.depositPaymentMethodListPanIdVerifyBtn;
      LinearLayout depositPaymentMethodListPanIdVerifyBtn = rootView.findViewById(id);
      if (depositPaymentMethodListPanIdVerifyBtn == null) {
        break missingId;
      }

      id = R.id.depositPaymentMethodListPanIdVerifyBtnContainer;
      LinearLayout depositPaymentMethodListPanIdVerifyBtnContainer = rootView.findViewById(id);
      if (depositPaymentMethodListPanIdVerifyBtnContainer == null) {
        break missingId;
      }

      id = R.id.depositPaymentMethodListPanIdVerifyBtnText;
      TextView depositPaymentMethodListPanIdVerifyBtnText = rootView.findViewById(id);
      if (depositPaymentMethodListPanIdVerifyBtnText == null) {
        break missingId;
      }

      id = R.id.depositPaymentMethodListRv;
      RecyclerView depositPaymentMethodListRv = rootView.findViewById(id);
      if (depositPaymentMethodListRv == null) {
        break missingId;
      }

      // All seven lookups returned non-null to get here. The root must be a RelativeLayout, or the
      // cast throws ClassCastException.
      return new FragmentDepositPaymentMethodBinding((RelativeLayout) rootView,
          depositPaymentMethodListPanIdContainer, depositPaymentMethodListPanIdEditText,
          depositPaymentMethodListPanIdErrorText, depositPaymentMethodListPanIdVerifyBtn,
          depositPaymentMethodListPanIdVerifyBtnContainer,
          depositPaymentMethodListPanIdVerifyBtnText, depositPaymentMethodListRv);
    }
    // id still holds the id from the failed lookup. getResourceName turns it into the
    // package:type/entry name placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
