/*
 * Gives typed access to the activity_poker_login layout, a RelativeLayout root, covering its
 * buttons, two AppCompatEditText inputs, a remember check box, a text link and an icon. The
 * inflate overloads create the tree and pass it to bind. bind resolves all nine children by id in
 * a fixed sequence and either returns a complete binding or throws, naming the first id it could
 * not find. Because the constructor is private and only bind calls it, each instance carries
 * non-null references for every field.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class ActivityPokerLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout pokerLoginAsGuessLoginButton;

  @NonNull
  public final LinearLayout pokerLoginCsButton;

  @NonNull
  public final TextView pokerLoginForgotPassword;

  @NonNull
  public final LinearLayout pokerLoginLoginButton;

  @NonNull
  public final LinearLayout pokerLoginMainContainer;

  @NonNull
  public final AppCompatEditText pokerLoginPasswordEditText;

  @NonNull
  public final CheckBox pokerLoginRememberPasswordCheckbox;

  @NonNull
  public final AppCompatEditText pokerLoginUsernameEditText;

  @NonNull
  public final ImageView pokerLoginUsernameIcon;

  private ActivityPokerLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout pokerLoginAsGuessLoginButton,
      @NonNull LinearLayout pokerLoginCsButton, @NonNull TextView pokerLoginForgotPassword,
      @NonNull LinearLayout pokerLoginLoginButton,
      @NonNull LinearLayout pokerLoginMainContainer,
      @NonNull AppCompatEditText pokerLoginPasswordEditText,
      @NonNull CheckBox pokerLoginRememberPasswordCheckbox,
      @NonNull AppCompatEditText pokerLoginUsernameEditText,
      @NonNull ImageView pokerLoginUsernameIcon) {
    this.rootView = rootView;
    this.pokerLoginAsGuessLoginButton = pokerLoginAsGuessLoginButton;
    this.pokerLoginCsButton = pokerLoginCsButton;
    this.pokerLoginForgotPassword = pokerLoginForgotPassword;
    this.pokerLoginLoginButton = pokerLoginLoginButton;
    this.pokerLoginMainContainer = pokerLoginMainContainer;
    this.pokerLoginPasswordEditText = pokerLoginPasswordEditText;
    this.pokerLoginRememberPasswordCheckbox = pokerLoginRememberPasswordCheckbox;
    this.pokerLoginUsernameEditText = pokerLoginUsernameEditText;
    this.pokerLoginUsernameIcon = pokerLoginUsernameIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPokerLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching. The caller decides where the root goes, for
    // example by passing getRoot() to an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPokerLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can compute matching layout params, but attachToRoot
    // stays false. The root joins the parent only through addView below, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_poker_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPokerLoginBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // A failed lookup leaves its own id in id and breaks out of this block to the throw. For
    // example, a missing password field stops at the sixth step with id set to
    // R.id.pokerLoginPasswordEditText, so the remember check box, username field and icon are
    // never searched for.
    missingId: {
      id = R.id.pokerLoginAsGuessLoginButton;
      LinearLayout pokerLoginAsGuessLoginButton = rootView.findViewById(id);
      if (pokerLoginAsGuessLoginButton == null) {
        break missingId;
      }

      id = R.id.pokerLoginCsButton;
      LinearLayout pokerLoginCsButton = rootView.findViewById(id);
      if (pokerLoginCsButton == null) {
        break missingId;
      }

      id = R.id.pokerLoginForgotPassword;
      TextView pokerLoginForgotPassword = rootView.findViewById(id);
      if (pokerLoginForgotPassword == null) {
        break missingId;
      }

      id = R.id.pokerLoginLoginButton;
      LinearLayout pokerLoginLoginButton = rootView.findViewById(id);
      if (pokerLoginLoginButton == null) {
        break missingId;
      }

      id = R.id.pokerLoginMainContainer;
      LinearLayout pokerLoginMainContainer = rootView.findViewById(id);
      if (pokerLoginMainContainer == null) {
        break missingId;
      }

      id = R.id.pokerLoginPasswordEditText;
      AppCompatEditText pokerLoginPasswordEditText = rootView.findViewById(id);
      if (pokerLoginPasswordEditText == null) {
        break missingId;
      }

      id = R.id.pokerLoginRememberPasswordCheckbox;
      CheckBox pokerLoginRememberPasswordCheckbox = rootView.findViewById(id);
      if (pokerLoginRememberPasswordCheckbox == null) {
        break missingId;
      }

      id = R.id.pokerLoginUsernameEditText;
      AppCompatEditText pokerLoginUsernameEditText = rootView.findViewById(id);
      if (pokerLoginUsernameEditText == null) {
        break missingId;
      }

      // The ninth and final lookup. Getting past it is the only route to the constructor.
      id = R.id.pokerLoginUsernameIcon;
      ImageView pokerLoginUsernameIcon = rootView.findViewById(id);
      if (pokerLoginUsernameIcon == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout. A different root type fails with
      // ClassCastException before an instance exists.
      return new ActivityPokerLoginBinding((RelativeLayout) rootView, pokerLoginAsGuessLoginButton,
          pokerLoginCsButton, pokerLoginForgotPassword, pokerLoginLoginButton,
          pokerLoginMainContainer, pokerLoginPasswordEditText, pokerLoginRememberPasswordCheckbox,
          pokerLoginUsernameEditText, pokerLoginUsernameIcon);
    }
    // The numeric id is resolved to its resource name so the exception text points at the missing
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
