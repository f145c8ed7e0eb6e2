/*
 * Wraps the view tree of the registration layout and gives each of its 85 required child views a
 * typed final field, so callers read fields instead of repeating id lookups. Control runs from
 * either inflate overload into bind. The layout is inflated and, if asked, attached to a parent,
 * then bind resolves every id under the root in a fixed order and hands the results to the private
 * constructor. If any lookup returns null, no binding is built and bind throws a
 * NullPointerException naming the first id that failed. The object holds only final references to
 * views that belong to the tree.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.obraro.obraro.R;

/**
 * The class is final and its constructor is private, so the static bind method, reached directly
 * or through inflate, is the only way to create an instance. Once built, an instance never changes
 * which views it points to, because every field is final and set exactly once.
 */
public final class ActivityPokerRegistrationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed RelativeLayout because bind casts the
   * view it receives to that class, so the layout's outermost element must be a RelativeLayout or
   * a subclass of it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Resolved in bind from R.id.loginAsGuessLoginButton. The declared class of every field must
   * match the element class in the layout, or be a superclass of it. Otherwise the assignment from
   * findViewById inside bind fails with a ClassCastException instead of the NullPointerException
   * used for missing ids.
   */
  @NonNull
  public final LinearLayout loginAsGuessLoginButton;

  /**
   * A LinearLayout found through R.id.loginCsButton. Like every field here, it can never be null
   * once the binding exists, because bind refuses to construct the object while any lookup is
   * missing.
   */
  @NonNull
  public final LinearLayout loginCsButton;

  /**
   * Starts the birthday group. It has five views in the same shape as the email, first-name,
   * last-name, phone, QQ, ref, Telegram, Whatsapp and withdraw-password groups: a container
   * LinearLayout, an AppCompatEditText, a hint TextView, a hint ImageView and a hint LinearLayout.
   */
  @NonNull
  public final LinearLayout pokerRegistrationBirthdayContainer;

  /**
   * Typed AppCompatEditText, not plain EditText. The layout element must be that class or a
   * subclass, and a plain EditText with this id would fail the cast in bind.
   */
  @NonNull
  public final AppCompatEditText pokerRegistrationBirthdayEditText;

  @NonNull
  public final TextView pokerRegistrationBirthdayHint;

  @NonNull
  public final ImageView pokerRegistrationBirthdayHintImg;

  @NonNull
  public final LinearLayout pokerRegistrationBirthdayHintLayout;

  /**
   * This is a LinearLayout, not a Button widget. Any click listener or enabled state a caller sets
   * applies to the layout and not to a child inside it.
   */
  @NonNull
  public final LinearLayout pokerRegistrationButton;

  /**
   * Starts the code group. Unlike the birthday-style groups, it has no container field. Its fifth
   * view is pokerRegistrationCodeImageview, which sorts after the hint layout because "Imageview"
   * follows "HintLayout" alphabetically.
   */
  @NonNull
  public final AppCompatEditText pokerRegistrationCodeEditText;

  @NonNull
  public final TextView pokerRegistrationCodeHint;

  @NonNull
  public final ImageView pokerRegistrationCodeHintImg;

  @NonNull
  public final LinearLayout pokerRegistrationCodeHintLayout;

  /**
   * The only ImageView in the code group that is not a hint image. It is found through
   * R.id.pokerRegistrationCodeImageview, with a lowercase v that must match the id exactly.
   */
  @NonNull
  public final ImageView pokerRegistrationCodeImageview;

  /**
   * Starts the confirm-password group of four views: container, hint, hint image and hint layout.
   * Its text input is not named after this group. It is pokerRegistrationPasswordConfirmEditText
   * further down, whose id sorts under Password.
   */
  @NonNull
  public final LinearLayout pokerRegistrationConfirmPasswordContainer;

  @NonNull
  public final TextView pokerRegistrationConfirmPasswordHint;

  @NonNull
  public final ImageView pokerRegistrationConfirmPasswordHintImg;

  @NonNull
  public final LinearLayout pokerRegistrationConfirmPasswordHintLayout;

  /**
   * The email group follows the five-view shape described at the birthday group. Each of its ids
   * is looked up in bind in the same order as these declarations.
   */
  @NonNull
  public final LinearLayout pokerRegistrationEmailContainer;

  @NonNull
  public final AppCompatEditText pokerRegistrationEmailEditText;

  @NonNull
  public final TextView pokerRegistrationEmailHint;

  @NonNull
  public final ImageView pokerRegistrationEmailHintImg;

  @NonNull
  public final LinearLayout pokerRegistrationEmailHintLayout;

  /**
   * The first-name group has the same five views, each resolved from an id of the same name.
   */
  @NonNull
  public final LinearLayout pokerRegistrationFirstNameContainer;

  @NonNull
  public final AppCompatEditText pokerRegistrationFirstNameEditText;

  @NonNull
  public final TextView pokerRegistrationFirstNameHint;

  @NonNull
  public final ImageView pokerRegistrationFirstNameHintImg;

  @NonNull
  public final LinearLayout pokerRegistrationFirstNameHintLayout;

  /**
   * The last-name group has the same five views. Its hint layout is the last field before the
   * single legal-age text view.
   */
  @NonNull
  public final LinearLayout pokerRegistrationLastNameContainer;

  @NonNull
  public final AppCompatEditText pokerRegistrationLastNameEditText;

  @NonNull
  public final TextView pokerRegistrationLastNameHint;

  @NonNull
  public final ImageView pokerRegistrationLastNameHintImg;

  @NonNull
  public final LinearLayout pokerRegistrationLastNameHintLayout;

  /**
   * A standalone TextView with no hint image or container of its own. It is resolved right after
   * the last-name group because "LegalAge" sorts after "LastName".
   */
  @NonNull
  public final TextView pokerRegistrationLegalAgeTextView;

  /**
   * A LinearLayout found by its own id inside the root. It is a separate view from the
   * RelativeLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout pokerRegistrationMainContainer;

  /**
   * The input paired with the confirm-password group. Its id name begins with PasswordConfirm, so
   * it sits next to the password field rather than inside the ConfirmPassword block.
   */
  @NonNull
  public final AppCompatEditText pokerRegistrationPasswordConfirmEditText;

  /**
   * Starts the password group: the edit text, hint, hint image, hint layout and a TextInputLayout.
   * There is no container LinearLayout in this group.
   */
  @NonNull
  public final AppCompatEditText pokerRegistrationPasswordEditText;

  @NonNull
  public final TextView pokerRegistrationPasswordHint;

  @NonNull
  public final ImageView pokerRegistrationPasswordHintImg;

  @NonNull
  public final LinearLayout pokerRegistrationPasswordHintLayout;

  /**
   * The only field whose type comes from the Material components library. The layout must use that
   * TextInputLayout class for this id, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final TextInputLayout pokerRegistrationPasswordTextInputLayout;

  /**
   * The phone group follows the five-view shape.
   */
  @NonNull
  public final LinearLayout pokerRegistrationPhoneContainer;

  @NonNull
  public final AppCompatEditText pokerRegistrationPhoneEditText;

  @NonNull
  public final TextView pokerRegistrationPhoneHint;

  @NonNull
  public final ImageView pokerRegistrationPhoneHintImg;

  @NonNull
  public final LinearLayout pokerRegistrationPhoneHintLayout;

  /**
   * The verify-code input sorts ahead of the phone-verify container because "Code" precedes
   * "Container". The rest of this group is container, hint, hint image and hint layout.
   */
  @NonNull
  public final AppCompatEditText pokerRegistrationPhoneVerifyCodeEditText;

  @NonNull
  public final LinearLayout pokerRegistrationPhoneVerifyContainer;

  @NonNull
  public final TextView pokerRegistrationPhoneVerifyHint;

  @NonNull
  public final ImageView pokerRegistrationPhoneVerifyHintImg;

  @NonNull
  public final LinearLayout pokerRegistrationPhoneVerifyHintLayout;

  /**
   * The QQ group follows the five-view shape. Its ids use the uppercase QQ exactly as written
   * here.
   */
  @NonNull
  public final LinearLayout pokerRegistrationQQContainer;

  @NonNull
  public final AppCompatEditText pokerRegistrationQQEditText;

  @NonNull
  public final TextView pokerRegistrationQQHint;

  @NonNull
  public final ImageView pokerRegistrationQQHintImg;

  @NonNull
  public final LinearLayout pokerRegistrationQQHintLayout;

  /**
   * The ref group follows the five-view shape.
   */
  @NonNull
  public final LinearLayout pokerRegistrationRefContainer;

  @NonNull
  public final AppCompatEditText pokerRegistrationRefEditText;

  @NonNull
  public final TextView pokerRegistrationRefHint;

  @NonNull
  public final ImageView pokerRegistrationRefHintImg;

  @NonNull
  public final LinearLayout pokerRegistrationRefHintLayout;

  /**
   * The Telegram group follows the five-view shape.
   */
  @NonNull
  public final LinearLayout pokerRegistrationTelegramContainer;

  @NonNull
  public final AppCompatEditText pokerRegistrationTelegramEditText;

  @NonNull
  public final TextView pokerRegistrationTelegramHint;

  @NonNull
  public final ImageView pokerRegistrationTelegramHintImg;

  @NonNull
  public final LinearLayout pokerRegistrationTelegramHintLayout;

  /**
   * The username group has four views and no container: edit text, hint, hint image and hint
   * layout.
   */
  @NonNull
  public final AppCompatEditText pokerRegistrationUsernameEditText;

  @NonNull
  public final TextView pokerRegistrationUsernameHint;

  @NonNull
  public final ImageView pokerRegistrationUsernameHintImg;

  @NonNull
  public final LinearLayout pokerRegistrationUsernameHintLayout;

  /**
   * The WeiXin group holds the container, hint, hint image and hint layout, all spelled with an
   * uppercase X. Its edit text is declared after them with a different spelling.
   */
  @NonNull
  public final LinearLayout pokerRegistrationWeiXinContainer;

  @NonNull
  public final TextView pokerRegistrationWeiXinHint;

  @NonNull
  public final ImageView pokerRegistrationWeiXinHintImg;

  @NonNull
  public final LinearLayout pokerRegistrationWeiXinHintLayout;

  /**
   * Spelled Weixin with a lowercase x, unlike the four WeiXin fields above. The layout id must use
   * this exact casing. Because uppercase letters sort before lowercase ones, this field lands
   * after the WeiXin group.
   */
  @NonNull
  public final AppCompatEditText pokerRegistrationWeixinEditText;

  /**
   * The Whatsapp group follows the five-view shape.
   */
  @NonNull
  public final LinearLayout pokerRegistrationWhatsappContainer;

  @NonNull
  public final AppCompatEditText pokerRegistrationWhatsappEditText;

  @NonNull
  public final TextView pokerRegistrationWhatsappHint;

  @NonNull
  public final ImageView pokerRegistrationWhatsappHintImg;

  @NonNull
  public final LinearLayout pokerRegistrationWhatsappHintLayout;

  /**
   * The withdraw-password group follows the five-view shape and is the last group before the
   * single send-verify-code view.
   */
  @NonNull
  public final LinearLayout pokerRegistrationWithdrawPasswordContainer;

  @NonNull
  public final AppCompatEditText pokerRegistrationWithdrawPasswordEditText;

  @NonNull
  public final TextView pokerRegistrationWithdrawPasswordHint;

  @NonNull
  public final ImageView pokerRegistrationWithdrawPasswordHintImg;

  @NonNull
  public final LinearLayout pokerRegistrationWithdrawPasswordHintLayout;

  /**
   * Another LinearLayout used as a control rather than a Button. Its id is the last one bind
   * checks, so it is reported only when every earlier view was found.
   */
  @NonNull
  public final LinearLayout sendVerifyCodeBtn;

  /**
   * Takes the root plus all 85 views by position. Many parameters share a type, such as
   * LinearLayout or TextView, so swapping two arguments still compiles but binds the wrong views.
   * The argument list in bind must keep exactly this order.
   */
  private ActivityPokerRegistrationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout loginAsGuessLoginButton, @NonNull LinearLayout loginCsButton,
      @NonNull LinearLayout pokerRegistrationBirthdayContainer,
      @NonNull AppCompatEditText pokerRegistrationBirthdayEditText,
      @NonNull TextView pokerRegistrationBirthdayHint,
      @NonNull ImageView pokerRegistrationBirthdayHintImg,
      @NonNull LinearLayout pokerRegistrationBirthdayHintLayout,
      @NonNull LinearLayout pokerRegistrationButton,
      @NonNull AppCompatEditText pokerRegistrationCodeEditText,
      @NonNull TextView pokerRegistrationCodeHint,
      @NonNull ImageView pokerRegistrationCodeHintImg,
      @NonNull LinearLayout pokerRegistrationCodeHintLayout,
      @NonNull ImageView pokerRegistrationCodeImageview,
      @NonNull LinearLayout pokerRegistrationConfirmPasswordContainer,
      @NonNull TextView pokerRegistrationConfirmPasswordHint,
      @NonNull ImageView pokerRegistrationConfirmPasswordHintImg,
      @NonNull LinearLayout pokerRegistrationConfirmPasswordHintLayout,
      @NonNull LinearLayout pokerRegistrationEmailContainer,
      @NonNull AppCompatEditText pokerRegistrationEmailEditText,
      @NonNull TextView pokerRegistrationEmailHint, @NonNull ImageView pokerRegistrationEmailHintImg,
      @NonNull LinearLayout pokerRegistrationEmailHintLayout,
      @NonNull LinearLayout pokerRegistrationFirstNameContainer,
      @NonNull AppCompatEditText pokerRegistrationFirstNameEditText,
      @NonNull TextView pokerRegistrationFirstNameHint,
      @NonNull ImageView pokerRegistrationFirstNameHintImg,
      @NonNull LinearLayout pokerRegistrationFirstNameHintLayout,
      @NonNull LinearLayout pokerRegistrationLastNameContainer,
      @NonNull AppCompatEditText pokerRegistrationLastNameEditText,
      @NonNull TextView pokerRegistrationLastNameHint,
      @NonNull ImageView pokerRegistrationLastNameHintImg,
      @NonNull LinearLayout pokerRegistrationLastNameHintLayout,
      @NonNull TextView pokerRegistrationLegalAgeTextView,
      @NonNull LinearLayout pokerRegistrationMainContainer,
      @NonNull AppCompatEditText pokerRegistrationPasswordConfirmEditText,
      @NonNull AppCompatEditText pokerRegistrationPasswordEditText,
      @NonNull TextView pokerRegistrationPasswordHint,
      @NonNull ImageView pokerRegistrationPasswordHintImg,
      @NonNull LinearLayout pokerRegistrationPasswordHintLayout,
      @NonNull TextInputLayout pokerRegistrationPasswordTextInputLayout,
      @NonNull LinearLayout pokerRegistrationPhoneContainer,
      @NonNull AppCompatEditText pokerRegistrationPhoneEditText,
      @NonNull TextView pokerRegistrationPhoneHint, @NonNull ImageView pokerRegistrationPhoneHintImg,
      @NonNull LinearLayout pokerRegistrationPhoneHintLayout,
      @NonNull AppCompatEditText pokerRegistrationPhoneVerifyCodeEditText,
      @NonNull LinearLayout pokerRegistrationPhoneVerifyContainer,
      @NonNull TextView pokerRegistrationPhoneVerifyHint,
      @NonNull ImageView pokerRegistrationPhoneVerifyHintImg,
      @NonNull LinearLayout pokerRegistrationPhoneVerifyHintLayout,
      @NonNull LinearLayout pokerRegistrationQQContainer,
      @NonNull AppCompatEditText pokerRegistrationQQEditText,
      @NonNull TextView pokerRegistrationQQHint, @NonNull ImageView pokerRegistrationQQHintImg,
      @NonNull LinearLayout pokerRegistrationQQHintLayout,
      @NonNull LinearLayout pokerRegistrationRefContainer,
      @NonNull AppCompatEditText pokerRegistrationRefEditText,
      @NonNull TextView pokerRegistrationRefHint, @NonNull ImageView pokerRegistrationRefHintImg,
      @NonNull LinearLayout pokerRegistrationRefHintLayout,
      @NonNull LinearLayout pokerRegistrationTelegramContainer,
      @NonNull AppCompatEditText pokerRegistrationTelegramEditText,
      @NonNull TextView pokerRegistrationTelegramHint,
      @NonNull ImageView pokerRegistrationTelegramHintImg,
      @NonNull LinearLayout pokerRegistrationTelegramHintLayout,
      @NonNull AppCompatEditText pokerRegistrationUsernameEditText,
      @NonNull TextView pokerRegistrationUsernameHint,
      @NonNull ImageView pokerRegistrationUsernameHintImg,
      @NonNull LinearLayout pokerRegistrationUsernameHintLayout,
      @NonNull LinearLayout pokerRegistrationWeiXinContainer,
      @NonNull TextView pokerRegistrationWeiXinHint,
      @NonNull ImageView pokerRegistrationWeiXinHintImg,
      @NonNull LinearLayout pokerRegistrationWeiXinHintLayout,
      @NonNull AppCompatEditText pokerRegistrationWeixinEditText,
      @NonNull LinearLayout pokerRegistrationWhatsappContainer,
      @NonNull AppCompatEditText pokerRegistrationWhatsappEditText,
      @NonNull TextView pokerRegistrationWhatsappHint,
      @NonNull ImageView pokerRegistrationWhatsappHintImg,
      @NonNull LinearLayout pokerRegistrationWhatsappHintLayout,
      @NonNull LinearLayout pokerRegistrationWithdrawPasswordContainer,
      @NonNull AppCompatEditText pokerRegistrationWithdrawPasswordEditText,
      @NonNull TextView pokerRegistrationWithdrawPasswordHint,
      @NonNull ImageView pokerRegistrationWithdrawPasswordHintImg,
      @NonNull LinearLayout pokerRegistrationWithdrawPasswordHintLayout,
      @NonNull LinearLayout sendVerifyCodeBtn) {
    // The assignments store each reference unchanged without re-checking for null. bind has
    // already rejected every null before it calls this constructor, and no other caller exists
    // because the constructor is private.
    this.rootView = rootView;
    // From here on each field receives the parameter of the same name, one for one, in declaration
    // order. Adding a view means adding a field, a parameter, an assignment, a lookup and an
    // argument, all in matching positions.
    this.loginAsGuessLoginButton = loginAsGuessLoginButton;
    this.loginCsButton = loginCsButton;
    this.pokerRegistrationBirthdayContainer = pokerRegistrationBirthdayContainer;
    this.pokerRegistrationBirthdayEditText = pokerRegistrationBirthdayEditText;
    this.pokerRegistrationBirthdayHint = pokerRegistrationBirthdayHint;
    this.pokerRegistrationBirthdayHintImg = pokerRegistrationBirthdayHintImg;
    this.pokerRegistrationBirthdayHintLayout = pokerRegistrationBirthdayHintLayout;
    this.pokerRegistrationButton = pokerRegistrationButton;
    this.pokerRegistrationCodeEditText = pokerRegistrationCodeEditText;
    this.pokerRegistrationCodeHint = pokerRegistrationCodeHint;
    this.pokerRegistrationCodeHintImg = pokerRegistrationCodeHintImg;
    this.pokerRegistrationCodeHintLayout = pokerRegistrationCodeHintLayout;
    this.pokerRegistrationCodeImageview = pokerRegistrationCodeImageview;
    this.pokerRegistrationConfirmPasswordContainer = pokerRegistrationConfirmPasswordContainer;
    this.pokerRegistrationConfirmPasswordHint = pokerRegistrationConfirmPasswordHint;
    this.pokerRegistrationConfirmPasswordHintImg = pokerRegistrationConfirmPasswordHintImg;
    this.pokerRegistrationConfirmPasswordHintLayout = pokerRegistrationConfirmPasswordHintLayout;
    this.pokerRegistrationEmailContainer = pokerRegistrationEmailContainer;
    this.pokerRegistrationEmailEditText = pokerRegistrationEmailEditText;
    this.pokerRegistrationEmailHint = pokerRegistrationEmailHint;
    this.pokerRegistrationEmailHintImg = pokerRegistrationEmailHintImg;
    this.pokerRegistrationEmailHintLayout = pokerRegistrationEmailHintLayout;
    this.pokerRegistrationFirstNameContainer = pokerRegistrationFirstNameContainer;
    this.pokerRegistrationFirstNameEditText = pokerRegistrationFirstNameEditText;
    this.pokerRegistrationFirstNameHint = pokerRegistrationFirstNameHint;
    this.pokerRegistrationFirstNameHintImg = pokerRegistrationFirstNameHintImg;
    this.pokerRegistrationFirstNameHintLayout = pokerRegistrationFirstNameHintLayout;
    this.pokerRegistrationLastNameContainer = pokerRegistrationLastNameContainer;
    this.pokerRegistrationLastNameEditText = pokerRegistrationLastNameEditText;
    this.pokerRegistrationLastNameHint = pokerRegistrationLastNameHint;
    this.pokerRegistrationLastNameHintImg = pokerRegistrationLastNameHintImg;
    this.pokerRegistrationLastNameHintLayout = pokerRegistrationLastNameHintLayout;
    this.pokerRegistrationLegalAgeTextView = pokerRegistrationLegalAgeTextView;
    this.pokerRegistrationMainContainer = pokerRegistrationMainContainer;
    this.pokerRegistrationPasswordConfirmEditText = pokerRegistrationPasswordConfirmEditText;
    this.pokerRegistrationPasswordEditText = pokerRegistrationPasswordEditText;
    this.pokerRegistrationPasswordHint = pokerRegistrationPasswordHint;
    this.pokerRegistrationPasswordHintImg = pokerRegistrationPasswordHintImg;
    this.pokerRegistrationPasswordHintLayout = pokerRegistrationPasswordHintLayout;
    this.pokerRegistrationPasswordTextInputLayout = pokerRegistrationPasswordTextInputLayout;
    this.pokerRegistrationPhoneContainer = pokerRegistrationPhoneContainer;
    this.pokerRegistrationPhoneEditText = pokerRegistrationPhoneEditText;
    this.pokerRegistrationPhoneHint = pokerRegistrationPhoneHint;
    this.pokerRegistrationPhoneHintImg = pokerRegistrationPhoneHintImg;
    this.pokerRegistrationPhoneHintLayout = pokerRegistrationPhoneHintLayout;
    this.pokerRegistrationPhoneVerifyCodeEditText = pokerRegistrationPhoneVerifyCodeEditText;
    this.pokerRegistrationPhoneVerifyContainer = pokerRegistrationPhoneVerifyContainer;
    this.pokerRegistrationPhoneVerifyHint = pokerRegistrationPhoneVerifyHint;
    this.pokerRegistrationPhoneVerifyHintImg = pokerRegistrationPhoneVerifyHintImg;
    this.pokerRegistrationPhoneVerifyHintLayout = pokerRegistrationPhoneVerifyHintLayout;
    this.pokerRegistrationQQContainer = pokerRegistrationQQContainer;
    this.pokerRegistrationQQEditText = pokerRegistrationQQEditText;
    this.pokerRegistrationQQHint = pokerRegistrationQQHint;
    this.pokerRegistrationQQHintImg = pokerRegistrationQQHintImg;
    this.pokerRegistrationQQHintLayout = pokerRegistrationQQHintLayout;
    this.pokerRegistrationRefContainer = pokerRegistrationRefContainer;
    this.pokerRegistrationRefEditText = pokerRegistrationRefEditText;
    this.pokerRegistrationRefHint = pokerRegistrationRefHint;
    this.pokerRegistrationRefHintImg = pokerRegistrationRefHintImg;
    this.pokerRegistrationRefHintLayout = pokerRegistrationRefHintLayout;
    this.pokerRegistrationTelegramContainer = pokerRegistrationTelegramContainer;
    this.pokerRegistrationTelegramEditText = pokerRegistrationTelegramEditText;
    this.pokerRegistrationTelegramHint = pokerRegistrationTelegramHint;
    this.pokerRegistrationTelegramHintImg = pokerRegistrationTelegramHintImg;
    this.pokerRegistrationTelegramHintLayout = pokerRegistrationTelegramHintLayout;
    this.pokerRegistrationUsernameEditText = pokerRegistrationUsernameEditText;
    this.pokerRegistrationUsernameHint = pokerRegistrationUsernameHint;
    this.pokerRegistrationUsernameHintImg = pokerRegistrationUsernameHintImg;
    this.pokerRegistrationUsernameHintLayout = pokerRegistrationUsernameHintLayout;
    this.pokerRegistrationWeiXinContainer = pokerRegistrationWeiXinContainer;
    this.pokerRegistrationWeiXinHint = pokerRegistrationWeiXinHint;
    this.pokerRegistrationWeiXinHintImg = pokerRegistrationWeiXinHintImg;
    this.pokerRegistrationWeiXinHintLayout = pokerRegistrationWeiXinHintLayout;
    this.pokerRegistrationWeixinEditText = pokerRegistrationWeixinEditText;
    this.pokerRegistrationWhatsappContainer = pokerRegistrationWhatsappContainer;
    this.pokerRegistrationWhatsappEditText = pokerRegistrationWhatsappEditText;
    this.pokerRegistrationWhatsappHint = pokerRegistrationWhatsappHint;
    this.pokerRegistrationWhatsappHintImg = pokerRegistrationWhatsappHintImg;
    this.pokerRegistrationWhatsappHintLayout = pokerRegistrationWhatsappHintLayout;
    this.pokerRegistrationWithdrawPasswordContainer = pokerRegistrationWithdrawPasswordContainer;
    this.pokerRegistrationWithdrawPasswordEditText = pokerRegistrationWithdrawPasswordEditText;
    this.pokerRegistrationWithdrawPasswordHint = pokerRegistrationWithdrawPasswordHint;
    this.pokerRegistrationWithdrawPasswordHintImg = pokerRegistrationWithdrawPasswordHintImg;
    this.pokerRegistrationWithdrawPasswordHintLayout = pokerRegistrationWithdrawPasswordHintLayout;
    // The last assignment. After it returns, every one of the 86 fields refers to a view inside
    // the tree rooted at rootView.
    this.sendVerifyCodeBtn = sendVerifyCodeBtn;
  }

  /**
   * Implements the ViewBinding contract. It returns the same view object that bind received, now
   * typed as RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for building the tree with no parent at all.
   */
  @NonNull
  public static ActivityPokerRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment. Without a parent, the inflater has no parent
    // container to generate layout parameters for the root, so the root's own layout attributes
    // are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used here only to build the root's layout parameters and, when
   * attachToParent is true, as the container that receives the root.
   */
  @NonNull
  public static ActivityPokerRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when the caller wants attachment. With true, LayoutInflater.inflate
    // returns the parent rather than the inflated root, and bind would then search from the wrong
    // view and cast the parent to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_poker_registration, parent, false);
    // When attachToParent is true, the parent must be non-null. With a null parent this line's
    // addView call throws a NullPointerException, because the flag is not checked against the
    // parent.
    if (attachToParent) {
      // Adds the root at the end of the parent's children, using the layout parameters the
      // inflater generated from that parent during the call above.
      parent.addView(root);
    }
    // Attachment happens before binding. If bind throws for a missing id, the root has already
    // been added to the parent and stays there.
    return bind(root);
  }

  /**
   * Accepts any view, but the view must be a RelativeLayout containing all 85 ids with matching
   * classes. A wrong root class fails at the cast in the final return, and a missing id fails at
   * the throw below.
   */
  @NonNull
  public static ActivityPokerRegistrationBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error below can name it.
    int id;
    // The labelled block is not a loop. Each break jumps straight past the return at its end to
    // the resource-name lookup, leaving id set to the lookup that failed.
    missingId: {
      // id is assigned before each findViewById so that, when a break happens, it always holds the
      // id that was just tried and not an earlier one.
      id = R.id.loginAsGuessLoginButton;
      // findViewById checks the root view itself and then its descendants depth-first. If two
      // views share this id, the first one reached in that order is bound and the other is
      // ignored.
      LinearLayout loginAsGuessLoginButton = rootView.findViewById(id);
      // The lookups stop at the first null, so views listed after a missing one are never checked.
      // Only one missing id is reported per call, even if several are absent.
      if (loginAsGuessLoginButton == null) {
        break missingId;
      }

      id = R.id.loginCsButton;
      LinearLayout loginCsButton = rootView.findViewById(id);
      if (loginCsButton == null) {
        break missingId;
      }

      // For example, if the layout lacked pokerRegistrationBirthdayContainer, id would hold
      // R.id.pokerRegistrationBirthdayContainer when this check breaks out. The thrown message
      // would then end with that id's entry name, and both login buttons found earlier would be
      // discarded.
      id = R.id.pokerRegistrationBirthdayContainer;
      LinearLayout pokerRegistrationBirthdayContainer = rootView.findViewById(id);
      if (pokerRegistrationBirthdayContainer == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationBirthdayEditText;
      AppCompatEditText pokerRegistrationBirthdayEditText = rootView.findViewById(id);
      if (pokerRegistrationBirthdayEditText == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationBirthdayHint;
      TextView pokerRegistrationBirthdayHint = rootView.findViewById(id);
      if (pokerRegistrationBirthdayHint == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationBirthdayHintImg;
      ImageView pokerRegistrationBirthdayHintImg = rootView.findViewById(id);
      if (pokerRegistrationBirthdayHintImg == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationBirthdayHintLayout;
      LinearLayout pokerRegistrationBirthdayHintLayout = rootView.findViewById(id);
      if (pokerRegistrationBirthdayHintLayout == null) {
        break missingId;
      }

      // The registration button is checked only as a LinearLayout. A layout that used a Button for
      // this id would pass the null check but fail the implicit cast in the assignment.
      id = R.id.pokerRegistrationButton;
      LinearLayout pokerRegistrationButton = rootView.findViewById(id);
      if (pokerRegistrationButton == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationCodeEditText;
      AppCompatEditText pokerRegistrationCodeEditText = rootView.findViewById(id);
      if (pokerRegistrationCodeEditText == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationCodeHint;
      TextView pokerRegistrationCodeHint = rootView.findViewById(id);
      if (pokerRegistrationCodeHint == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationCodeHintImg;
      ImageView pokerRegistrationCodeHintImg = rootView.findViewById(id);
      if (pokerRegistrationCodeHintImg == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationCodeHintLayout;
      LinearLayout pokerRegistrationCodeHintLayout = rootView.findViewById(id);
      if (pokerRegistrationCodeHintLayout == null) {
        break missingId;
      }

      // This lookup uses the lowercase v in Imageview. An id spelled
      // pokerRegistrationCodeImageView in the layout would not be found here, and bind would stop
      // at this step.
      id = R.id.pokerRegistrationCodeImageview;
      ImageView pokerRegistrationCodeImageview = rootView.findViewById(id);
      if (pokerRegistrationCodeImageview == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationConfirmPasswordContainer;
      LinearLayout pokerRegistrationConfirmPasswordContainer = rootView.findViewById(id);
      if (pokerRegistrationConfirmPasswordContainer == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationConfirmPasswordHint;
      TextView pokerRegistrationConfirmPasswordHint = rootView.findViewById(id);
      if (pokerRegistrationConfirmPasswordHint == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationConfirmPasswordHintImg;
      ImageView pokerRegistrationConfirmPasswordHintImg = rootView.findViewById(id);
      if (pokerRegistrationConfirmPasswordHintImg == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationConfirmPasswordHintLayout;
      LinearLayout pokerRegistrationConfirmPasswordHintLayout = rootView.findViewById(id);
      if (pokerRegistrationConfirmPasswordHintLayout == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationEmailContainer;
      LinearLayout pokerRegistrationEmailContainer = rootView.findViewById(id);
      if (pokerRegistrationEmailContainer == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationEmailEditText;
      AppCompatEditText pokerRegistrationEmailEditText = rootView.findViewById(id);
      if (pokerRegistrationEmailEditText == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationEmailHint;
      TextView pokerRegistrationEmailHint = rootView.findViewById(id);
      if (pokerRegistrationEmailHint == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationEmailHintImg;
      ImageView pokerRegistrationEmailHintImg = rootView.findViewById(id);
      if (pokerRegistrationEmailHintImg == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationEmailHintLayout;
      LinearLayout pokerRegistrationEmailHintLayout = rootView.findViewById(id);
      if (pokerRegistrationEmailHintLayout == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationFirstNameContainer;
      LinearLayout pokerRegistrationFirstNameContainer = rootView.findViewById(id);
      if (pokerRegistrationFirstNameContainer == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationFirstNameEditText;
      AppCompatEditText pokerRegistrationFirstNameEditText = rootView.findViewById(id);
      if (pokerRegistrationFirstNameEditText == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationFirstNameHint;
      TextView pokerRegistrationFirstNameHint = rootView.findViewById(id);
      if (pokerRegistrationFirstNameHint == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationFirstNameHintImg;
      ImageView pokerRegistrationFirstNameHintImg = rootView.findViewById(id);
      if (pokerRegistrationFirstNameHintImg == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationFirstNameHintLayout;
      LinearLayout pokerRegistrationFirstNameHintLayout = rootView.findViewById(id);
      if (pokerRegistrationFirstNameHintLayout == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationLastNameContainer;
      LinearLayout pokerRegistrationLastNameContainer = rootView.findViewById(id);
      if (pokerRegistrationLastNameContainer == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationLastNameEditText;
      AppCompatEditText pokerRegistrationLastNameEditText = rootView.findViewById(id);
      if (pokerRegistrationLastNameEditText == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationLastNameHint;
      TextView pokerRegistrationLastNameHint = rootView.findViewById(id);
      if (pokerRegistrationLastNameHint == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationLastNameHintImg;
      ImageView pokerRegistrationLastNameHintImg = rootView.findViewById(id);
      if (pokerRegistrationLastNameHintImg == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationLastNameHintLayout;
      LinearLayout pokerRegistrationLastNameHintLayout = rootView.findViewById(id);
      if (pokerRegistrationLastNameHintLayout == null) {
        break missingId;
      }

      // The legal-age view is a single lookup with no companion hint views. A null here ends the
      // search before any of the password, phone or messaging-field ids are tried.
      id = R.id.pokerRegistrationLegalAgeTextView;
      TextView pokerRegistrationLegalAgeTextView = rootView.findViewById(id);
      if (pokerRegistrationLegalAgeTextView == null) {
        break missingId;
      }

      // This id is distinct from the root. The search succeeds only if some descendant, or the
      // root itself, carries R.id.pokerRegistrationMainContainer.
      id = R.id.pokerRegistrationMainContainer;
      LinearLayout pokerRegistrationMainContainer = rootView.findViewById(id);
      if (pokerRegistrationMainContainer == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationPasswordConfirmEditText;
      AppCompatEditText pokerRegistrationPasswordConfirmEditText = rootView.findViewById(id);
      if (pokerRegistrationPasswordConfirmEditText == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationPasswordEditText;
      AppCompatEditText pokerRegistrationPasswordEditText = rootView.findViewById(id);
      if (pokerRegistrationPasswordEditText == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationPasswordHint;
      TextView pokerRegistrationPasswordHint = rootView.findViewById(id);
      if (pokerRegistrationPasswordHint == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationPasswordHintImg;
      ImageView pokerRegistrationPasswordHintImg = rootView.findViewById(id);
      if (pokerRegistrationPasswordHintImg == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationPasswordHintLayout;
      LinearLayout pokerRegistrationPasswordHintLayout = rootView.findViewById(id);
      if (pokerRegistrationPasswordHintLayout == null) {
        break missingId;
      }

      // The only lookup whose result is a Material component. The generic return type of
      // findViewById inserts a cast to TextInputLayout at this assignment.
      id = R.id.pokerRegistrationPasswordTextInputLayout;
      TextInputLayout pokerRegistrationPasswordTextInputLayout = rootView.findViewById(id);
      if (pokerRegistrationPasswordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationPhoneContainer;
      LinearLayout pokerRegistrationPhoneContainer = rootView.findViewById(id);
      if (pokerRegistrationPhoneContainer == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationPhoneEditText;
      AppCompatEditText pokerRegistrationPhoneEditText = rootView.findViewById(id);
      if (pokerRegistrationPhoneEditText == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationPhoneHint;
      TextView pokerRegistrationPhoneHint = rootView.findViewById(id);
      if (pokerRegistrationPhoneHint == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationPhoneHintImg;
      ImageView pokerRegistrationPhoneHintImg = rootView.findViewById(id);
      if (pokerRegistrationPhoneHintImg == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationPhoneHintLayout;
      LinearLayout pokerRegistrationPhoneHintLayout = rootView.findViewById(id);
      if (pokerRegistrationPhoneHintLayout == null) {
        break missingId;
      }

      // The verify-code edit text is looked up before its own container because of the
      // alphabetical order shared by fields, parameters and lookups. Finding it here does not
      // depend on the container being found.
      id = R.id.pokerRegistrationPhoneVerifyCodeEditText;
      AppCompatEditText pokerRegistrationPhoneVerifyCodeEditText = rootView.findViewById(id);
      if (pokerRegistrationPhoneVerifyCodeEditText == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationPhoneVerifyContainer;
      LinearLayout pokerRegistrationPhoneVerifyContainer = rootView.findViewById(id);
      if (pokerRegistrationPhoneVerifyContainer == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationPhoneVerifyHint;
      TextView pokerRegistrationPhoneVerifyHint = rootView.findViewById(id);
      if (pokerRegistrationPhoneVerifyHint == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationPhoneVerifyHintImg;
      ImageView pokerRegistrationPhoneVerifyHintImg = rootView.findViewById(id);
      if (pokerRegistrationPhoneVerifyHintImg == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationPhoneVerifyHintLayout;
      LinearLayout pokerRegistrationPhoneVerifyHintLayout = rootView.findViewById(id);
      if (pokerRegistrationPhoneVerifyHintLayout == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationQQContainer;
      LinearLayout pokerRegistrationQQContainer = rootView.findViewById(id);
      if (pokerRegistrationQQContainer == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationQQEditText;
      AppCompatEditText pokerRegistrationQQEditText = rootView.findViewById(id);
      if (pokerRegistrationQQEditText == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationQQHint;
      TextView pokerRegistrationQQHint = rootView.findViewById(id);
      if (pokerRegistrationQQHint == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationQQHintImg;
      ImageView pokerRegistrationQQHintImg = rootView.findViewById(id);
      if (pokerRegistrationQQHintImg == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationQQHintLayout;
      LinearLayout pokerRegistrationQQHintLayout = rootView.findViewById(id);
      if (pokerRegistrationQQHintLayout == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationRefContainer;
      LinearLayout pokerRegistrationRefContainer = rootView.findViewById(id);
      if (pokerRegistrationRefContainer == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationRefEditText;
      AppCompatEditText pokerRegistrationRefEditText = rootView.findViewById(id);
      if (pokerRegistrationRefEditText == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationRefHint;
      TextView pokerRegistrationRefHint = rootView.findViewById(id);
      if (pokerRegistrationRefHint == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationRefHintImg;
      ImageView pokerRegistrationRefHintImg = rootView.findViewById(id);
      if (pokerRegistrationRefHintImg == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationRefHintLayout;
      LinearLayout pokerRegistrationRefHintLayout = rootView.findViewById(id);
      if (pokerRegistrationRefHintLayout == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationTelegramContainer;
      LinearLayout pokerRegistrationTelegramContainer = rootView.findViewById(id);
      if (pokerRegistrationTelegramContainer == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationTelegramEditText;
      AppCompatEditText pokerRegistrationTelegramEditText = rootView.findViewById(id);
      if (pokerRegistrationTelegramEditText == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationTelegramHint;
      TextView pokerRegistrationTelegramHint = rootView.findViewById(id);
      if (pokerRegistrationTelegramHint == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationTelegramHintImg;
      ImageView pokerRegistrationTelegramHintImg = rootView.findViewById(id);
      if (pokerRegistrationTelegramHintImg == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationTelegramHintLayout;
      LinearLayout pokerRegistrationTelegramHintLayout = rootView.findViewById(id);
      if (pokerRegistrationTelegramHintLayout == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationUsernameEditText;
      AppCompatEditText pokerRegistrationUsernameEditText = rootView.findViewById(id);
      if (pokerRegistrationUsernameEditText == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationUsernameHint;
      TextView pokerRegistrationUsernameHint = rootView.findViewById(id);
      if (pokerRegistrationUsernameHint == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationUsernameHintImg;
      ImageView pokerRegistrationUsernameHintImg = rootView.findViewById(id);
      if (pokerRegistrationUsernameHintImg == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationUsernameHintLayout;
      LinearLayout pokerRegistrationUsernameHintLayout = rootView.findViewById(id);
      if (pokerRegistrationUsernameHintLayout == null) {
        break missingId;
      }

      // The WeiXin group's four lookups use uppercase-X ids. The edit text lookup after them uses
      // R.id.pokerRegistrationWeixinEditText with a lowercase x.
      id = R.id.pokerRegistrationWeiXinContainer;
      LinearLayout pokerRegistrationWeiXinContainer = rootView.findViewById(id);
      if (pokerRegistrationWeiXinContainer == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationWeiXinHint;
      TextView pokerRegistrationWeiXinHint = rootView.findViewById(id);
      if (pokerRegistrationWeiXinHint == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationWeiXinHintImg;
      ImageView pokerRegistrationWeiXinHintImg = rootView.findViewById(id);
      if (pokerRegistrationWeiXinHintImg == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationWeiXinHintLayout;
      LinearLayout pokerRegistrationWeiXinHintLayout = rootView.findViewById(id);
      if (pokerRegistrationWeiXinHintLayout == null) {
        break missingId;
      }

      // Casing matters for resource ids. A layout that named this view with an uppercase X would
      // fail this null check and report a missing view, even though a similarly named view exists.
      id = R.id.pokerRegistrationWeixinEditText;
      AppCompatEditText pokerRegistrationWeixinEditText = rootView.findViewById(id);
      if (pokerRegistrationWeixinEditText == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationWhatsappContainer;
      LinearLayout pokerRegistrationWhatsappContainer = rootView.findViewById(id);
      if (pokerRegistrationWhatsappContainer == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationWhatsappEditText;
      AppCompatEditText pokerRegistrationWhatsappEditText = rootView.findViewById(id);
      if (pokerRegistrationWhatsappEditText == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationWhatsappHint;
      TextView pokerRegistrationWhatsappHint = rootView.findViewById(id);
      if (pokerRegistrationWhatsappHint == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationWhatsappHintImg;
      ImageView pokerRegistrationWhatsappHintImg = rootView.findViewById(id);
      if (pokerRegistrationWhatsappHintImg == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationWhatsappHintLayout;
      LinearLayout pokerRegistrationWhatsappHintLayout = rootView.findViewById(id);
      if (pokerRegistrationWhatsappHintLayout == null) {
        break missingId;
      }

      // The withdraw-password group is the last five-view group checked. A failure in it means
      // every earlier group was already found.
      id = R.id.pokerRegistrationWithdrawPasswordContainer;
      LinearLayout pokerRegistrationWithdrawPasswordContainer = rootView.findViewById(id);
      if (pokerRegistrationWithdrawPasswordContainer == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationWithdrawPasswordEditText;
      AppCompatEditText pokerRegistrationWithdrawPasswordEditText = rootView.findViewById(id);
      if (pokerRegistrationWithdrawPasswordEditText == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationWithdrawPasswordHint;
      TextView pokerRegistrationWithdrawPasswordHint = rootView.findViewById(id);
      if (pokerRegistrationWithdrawPasswordHint == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationWithdrawPasswordHintImg;
      ImageView pokerRegistrationWithdrawPasswordHintImg = rootView.findViewById(id);
      if (pokerRegistrationWithdrawPasswordHintImg == null) {
        break missingId;
      }

      id = R.id.pokerRegistrationWithdrawPasswordHintLayout;
      LinearLayout pokerRegistrationWithdrawPasswordHintLayout = rootView.findViewById(id);
      if (pokerRegistrationWithdrawPasswordHintLayout == null) {
        break missingId;
      }

      // The final lookup. Reaching the return below requires all 85 checks, this one included, to
      // have passed.
      id = R.id.sendVerifyCodeBtn;
      LinearLayout sendVerifyCodeBtn = rootView.findViewById(id);
      if (sendVerifyCodeBtn == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast to RelativeLayout throws a
      // ClassCastException if the root is of another class, which is separate from the missing-id
      // path. The arguments follow the constructor's exact parameter order.
      return new ActivityPokerRegistrationBinding((RelativeLayout) rootView, loginAsGuessLoginButton,
          loginCsButton, pokerRegistrationBirthdayContainer, pokerRegistrationBirthdayEditText,
          pokerRegistrationBirthdayHint, pokerRegistrationBirthdayHintImg,
          pokerRegistrationBirthdayHintLayout, pokerRegistrationButton, pokerRegistrationCodeEditText,
          pokerRegistrationCodeHint, pokerRegistrationCodeHintImg, pokerRegistrationCodeHintLayout,
          pokerRegistrationCodeImageview, pokerRegistrationConfirmPasswordContainer,
          pokerRegistrationConfirmPasswordHint, pokerRegistrationConfirmPasswordHintImg,
          pokerRegistrationConfirmPasswordHintLayout, pokerRegistrationEmailContainer,
          pokerRegistrationEmailEditText, pokerRegistrationEmailHint, pokerRegistrationEmailHintImg,
          pokerRegistrationEmailHintLayout, pokerRegistrationFirstNameContainer,
          pokerRegistrationFirstNameEditText, pokerRegistrationFirstNameHint,
          pokerRegistrationFirstNameHintImg, pokerRegistrationFirstNameHintLayout,
          pokerRegistrationLastNameContainer, pokerRegistrationLastNameEditText,
          pokerRegistrationLastNameHint, pokerRegistrationLastNameHintImg,
          pokerRegistrationLastNameHintLayout, pokerRegistrationLegalAgeTextView,
          pokerRegistrationMainContainer, pokerRegistrationPasswordConfirmEditText,
          pokerRegistrationPasswordEditText, pokerRegistrationPasswordHint,
          pokerRegistrationPasswordHintImg, pokerRegistrationPasswordHintLayout,
          pokerRegistrationPasswordTextInputLayout, pokerRegistrationPhoneContainer,
          pokerRegistrationPhoneEditText, pokerRegistrationPhoneHint,
          pokerRegistrationPhoneHintImg, pokerRegistrationPhoneHintLayout,
          pokerRegistrationPhoneVerifyCodeEditText, pokerRegistrationPhoneVerifyContainer,
          pokerRegistrationPhoneVerifyHint, pokerRegistrationPhoneVerifyHintImg,
          pokerRegistrationPhoneVerifyHintLayout, pokerRegistrationQQContainer,
          pokerRegistrationQQEditText, pokerRegistrationQQHint, pokerRegistrationQQHintImg,
          pokerRegistrationQQHintLayout, pokerRegistrationRefContainer,
          pokerRegistrationRefEditText, pokerRegistrationRefHint, pokerRegistrationRefHintImg,
          pokerRegistrationRefHintLayout, pokerRegistrationTelegramContainer,
          pokerRegistrationTelegramEditText, pokerRegistrationTelegramHint,
          pokerRegistrationTelegramHintImg, pokerRegistrationTelegramHintLayout,
          pokerRegistrationUsernameEditText, pokerRegistrationUsernameHint,
          pokerRegistrationUsernameHintImg, pokerRegistrationUsernameHintLayout,
          pokerRegistrationWeiXinContainer, pokerRegistrationWeiXinHint,
          pokerRegistrationWeiXinHintImg, pokerRegistrationWeiXinHintLayout,
          pokerRegistrationWeixinEditText, pokerRegistrationWhatsappContainer,
          pokerRegistrationWhatsappEditText, pokerRegistrationWhatsappHint,
          pokerRegistrationWhatsappHintImg, pokerRegistrationWhatsappHintLayout,
          pokerRegistrationWithdrawPasswordContainer, pokerRegistrationWithdrawPasswordEditText,
          pokerRegistrationWithdrawPasswordHint, pokerRegistrationWithdrawPasswordHintImg,
          pokerRegistrationWithdrawPasswordHintLayout, sendVerifyCodeBtn);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns it
    // into a string of the form package:type/entry, for example one ending in
    // :id/sendVerifyCodeBtn when only that last view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so a caller never receives a partially filled
    // binding. The message is the fixed prefix followed directly by the resource name, with no
    // separator beyond the prefix's trailing space.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
