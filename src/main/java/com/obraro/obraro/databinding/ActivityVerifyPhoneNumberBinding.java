/*
 * Binds the activity_verify_phone_number layout to typed views. These cover its titles and
 * messages, six code-entry fields, the retrieve and submit controls, and two containers. inflate
 * parses the layout and passes the root to bind. bind resolves nineteen child ids in a fixed order
 * and only then calls the private constructor. If any id is missing, bind throws a
 * NullPointerException naming the first id it could not find. The root must be a RelativeLayout
 * for both the constructor call and getRoot.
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
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

/**
 * Every public field is final and refers to the view found when bind ran, so all nineteen are
 * available as soon as an instance exists.
 */
public final class ActivityVerifyPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView moduleSubtitle;

  @NonNull
  public final TextView moduleTitle;

  @NonNull
  public final TextView moduleVerifyType;

  @NonNull
  public final TextView moduleVerifycodeCsMsg;

  @NonNull
  public final TextView moduleVerifycodeMsg;

  @NonNull
  public final TextView otpInvalidMsg;

  /**
   * otpNo1 through otpNo6 are six separate EditText fields, each bound to its own id, not a list.
   */
  @NonNull
  public final EditText otpNo1;

  @NonNull
  public final EditText otpNo2;

  @NonNull
  public final EditText otpNo3;

  @NonNull
  public final EditText otpNo4;

  @NonNull
  public final EditText otpNo5;

  @NonNull
  public final EditText otpNo6;

  @NonNull
  public final LinearLayout verifyCodeBtnRetrieveOTP;

  @NonNull
  public final TextView verifyCodeBtnRetrieveOTPTxt;

  @NonNull
  public final LinearLayout verifyCodeBtnSubmit;

  @NonNull
  public final TextView verifyPhoneOrEmail;

  /**
   * verifyProcessContainer and verifySuccessContainer are both required, so a layout without
   * either one fails in bind.
   */
  @NonNull
  public final LinearLayout verifyProcessContainer;

  @NonNull
  public final LinearLayout verifySuccessContainer;

  @NonNull
  public final TextView verifySuccessMsg;

  /**
   * Private so that instances come only from bind, after every argument has been checked for null.
   */
  private ActivityVerifyPhoneNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView moduleSubtitle, @NonNull TextView moduleTitle,
      @NonNull TextView moduleVerifyType, @NonNull TextView moduleVerifycodeCsMsg,
      @NonNull TextView moduleVerifycodeMsg, @NonNull TextView otpInvalidMsg,
      @NonNull EditText otpNo1, @NonNull EditText otpNo2, @NonNull EditText otpNo3,
      @NonNull EditText otpNo4, @NonNull EditText otpNo5, @NonNull EditText otpNo6,
      @NonNull LinearLayout verifyCodeBtnRetrieveOTP,
      @NonNull TextView verifyCodeBtnRetrieveOTPTxt, @NonNull LinearLayout verifyCodeBtnSubmit,
      @NonNull TextView verifyPhoneOrEmail, @NonNull LinearLayout verifyProcessContainer,
      @NonNull LinearLayout verifySuccessContainer, @NonNull TextView verifySuccessMsg) {
    this.rootView = rootView;
    this.moduleSubtitle = moduleSubtitle;
    this.moduleTitle = moduleTitle;
    this.moduleVerifyType = moduleVerifyType;
    this.moduleVerifycodeCsMsg = moduleVerifycodeCsMsg;
    this.moduleVerifycodeMsg = moduleVerifycodeMsg;
    this.otpInvalidMsg = otpInvalidMsg;
    this.otpNo1 = otpNo1;
    this.otpNo2 = otpNo2;
    this.otpNo3 = otpNo3;
    this.otpNo4 = otpNo4;
    this.otpNo5 = otpNo5;
    this.otpNo6 = otpNo6;
    this.verifyCodeBtnRetrieveOTP = verifyCodeBtnRetrieveOTP;
    this.verifyCodeBtnRetrieveOTPTxt = verifyCodeBtnRetrieveOTPTxt;
    this.verifyCodeBtnSubmit = verifyCodeBtnSubmit;
    this.verifyPhoneOrEmail = verifyPhoneOrEmail;
    this.verifyProcessContainer = verifyProcessContainer;
    this.verifySuccessContainer = verifySuccessContainer;
    this.verifySuccessMsg = verifySuccessMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and has no
    // parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind needs; a non-null
    // parent still provides layout params.
    View root = inflater.inflate(R.layout.activity_verify_phone_number, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyPhoneNumberBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each break leaves this block with id set to the lookup that failed, skipping the return.
    missingId: {
      // The module ids use underscores while their fields are camel case, so search the layout by
      // the id shown here.
      id = R.id.module_subtitle;
      TextView moduleSubtitle = rootView.findViewById(id);
      if (moduleSubtitle == null) {
        break missingId;
      }

      id = R.id.module_title;
      TextView moduleTitle = rootView.findViewById(id);
      if (moduleTitle == null) {
        break missingId;
      }

      id = R.id.module_verify_type;
      TextView moduleVerifyType = rootView.findViewById(id);
      if (moduleVerifyType == null) {
        break missingId;
      }

      id = R.id.module_verifycode_cs_msg;
      TextView moduleVerifycodeCsMsg = rootView.findViewById(id);
      if (moduleVerifycodeCsMsg == null) {
        break missingId;
      }

      id = R.id.module_verifycode_msg;
      TextView moduleVerifycodeMsg = rootView.findViewById(id);
      if (moduleVerifycodeMsg == null) {
        break missingId;
      }

      id = R.id.otpInvalidMsg;
      TextView otpInvalidMsg = rootView.findViewById(id);
      if (otpInvalidMsg == null) {
        break missingId;
      }

      // The six code fields are checked in order, so if only otpNo4 is absent the first three
      // succeed and the error names otpNo4.
      id = R.id.otpNo1;
      // findViewById returns its result cast to the declared type, so a view with this id but a
      // non-EditText class throws ClassCastException instead of breaking.
      EditText otpNo1 = rootView.findViewById(id);
      if (otpNo1 == null) {
        break missingId;
      }

      id = R.id.otpNo2;
      EditText otpNo2 = rootView.findViewById(id);
      if (otpNo2 == null) {
        break missingId;
      }

      id = R.id.otpNo3;
      EditText otpNo3 = rootView.findViewById(id);
      if (otpNo3 == null) {
        break missingId;
      }

      id = R.id.otpNo4;
      EditText otpNo4 = rootView.findViewById(id);
      if (otpNo4 == null) {
        break missingId;
      }

      id = R.id.otpNo5;
      EditText otpNo5 = rootView.findViewById(id);
      if (otpNo5 == null) {
        break missingId;
      }

      id = R.id.otpNo6;
      EditText otpNo6 = rootView.findViewById(id);
      if (otpNo6 == null) {
        break missingId;
      }

      id = R.id.verifyCodeBtnRetrieveOTP;
      LinearLayout verifyCodeBtnRetrieveOTP = rootView.findViewById(id);
      if (verifyCodeBtnRetrieveOTP == null) {
        break missingId;
      }

      id = R.id.verifyCodeBtnRetrieveOTPTxt;
      TextView verifyCodeBtnRetrieveOTPTxt = rootView.findViewById(id);
      if (verifyCodeBtnRetrieveOTPTxt == null) {
        break missingId;
      }

      id = R.id.verifyCodeBtnSubmit;
      LinearLayout verifyCodeBtnSubmit = rootView.findViewById(id);
      if (verifyCodeBtnSubmit == null) {
        break missingId;
      }

      id = R.id.verifyPhoneOrEmail;
      TextView verifyPhoneOrEmail = rootView.findViewById(id);
      if (verifyPhoneOrEmail == null) {
        break missingId;
      }

      id = R.id.verifyProcessContainer;
      LinearLayout verifyProcessContainer = rootView.findViewById(id);
      if (verifyProcessContainer == null) {
        break missingId;
      }

      id = R.id.verifySuccessContainer;
      LinearLayout verifySuccessContainer = rootView.findViewById(id);
      if (verifySuccessContainer == null) {
        break missingId;
      }

      id = R.id.verifySuccessMsg;
      TextView verifySuccessMsg = rootView.findViewById(id);
      if (verifySuccessMsg == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; the cast of the root throws if it is not
      // a RelativeLayout.
      return new ActivityVerifyPhoneNumberBinding((RelativeLayout) rootView, moduleSubtitle,
          moduleTitle, moduleVerifyType, moduleVerifycodeCsMsg, moduleVerifycodeMsg, otpInvalidMsg,
          otpNo1, otpNo2, otpNo3, otpNo4, otpNo5, otpNo6, verifyCodeBtnRetrieveOTP,
          verifyCodeBtnRetrieveOTPTxt, verifyCodeBtnSubmit, verifyPhoneOrEmail,
          verifyProcessContainer, verifySuccessContainer, verifySuccessMsg);
    }
    // getResourceName gives the readable form of id, for example one ending in id/verifySuccessMsg
    // when that is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
