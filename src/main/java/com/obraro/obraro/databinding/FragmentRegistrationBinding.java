/*
 * Holds typed references to the views of the registration layout so callers can reach each input
 * field, hint row and button without looking them up again. A caller either inflates the layout
 * with inflate, which can attach the new root to a parent and then passes it to bind, or calls
 * bind on a view that is already inflated. bind finds each required child by its resource id in a
 * fixed order. If a child is absent, it throws a NullPointerException naming the first missing id;
 * only if every lookup succeeds does it call the private constructor, which stores each view in a
 * final field. After construction the binding holds no state besides these references, and the
 * root must be a FrameLayout because bind casts it to one.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.obraro.obraro.R;

/**
 * Instances come only from bind, because the constructor is private and bind is the only caller.
 * Both inflate overloads funnel through bind, so all three static entry points apply the same
 * checks before any field is set.
 */
public final class FragmentRegistrationBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, kept private so it is reached only through getRoot. It is the
   * same object that was passed to bind, cast to FrameLayout, so it is not a copy of the view
   * tree.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as a LinearLayout, so the layout entry with this id must be a LinearLayout or a
   * subclass of it. Otherwise the implicit cast on the generic findViewById result in bind throws
   * ClassCastException, not the missing-id NullPointerException.
   */
  @NonNull
  public final LinearLayout loginAsGuessLoginButton;

  @NonNull
  public final LinearLayout loginCsButton;

  /**
   * The fields come in groups that share a prefix, such as Container, Edittext, Hint, HintImg and
   * HintLayout. Each one is filled from the resource id with exactly the same name, so renaming an
   * id in the layout means renaming the field, the constructor parameter, the lookup in bind and
   * the argument in the constructor call together.
   */
  @NonNull
  public final LinearLayout memberRegBirthdayContainer;

  /**
   * AppCompatEditText, not plain EditText, is the declared type. Code that reads the typed text
   * must therefore use this field's Editable through getText, and the layout view under this id
   * must be of this type or a subclass for the cast in bind to hold.
   */
  @NonNull
  public final AppCompatEditText memberRegBirthdayEdittext;

  @NonNull
  public final TextView memberRegBirthdayHint;

  @NonNull
  public final ImageView memberRegBirthdayHintImg;

  @NonNull
  public final LinearLayout memberRegBirthdayHintLayout;

  /**
   * A LinearLayout, not a Button, so any click handling is attached to the layout container
   * itself. The field type still guarantees only that it is a LinearLayout, not that it is
   * clickable.
   */
  @NonNull
  public final LinearLayout memberRegButton;

  @NonNull
  public final AppCompatEditText memberRegCodeEdittext;

  @NonNull
  public final TextView memberRegCodeHint;

  @NonNull
  public final ImageView memberRegCodeHintImg;

  @NonNull
  public final LinearLayout memberRegCodeHintLayout;

  /**
   * A standalone ImageView in the code group, separate from memberRegCodeHintImg. It has no hint
   * row of its own, and both are required, so the layout must carry both ids.
   */
  @NonNull
  public final ImageView memberRegCodeImageview;

  @NonNull
  public final LinearLayout memberRegConfirmPasswordContainer;

  @NonNull
  public final TextView memberRegConfirmPasswordHint;

  @NonNull
  public final ImageView memberRegConfirmPasswordHintImg;

  @NonNull
  public final LinearLayout memberRegConfirmPasswordHintLayout;

  @NonNull
  public final LinearLayout memberRegEmailContainer;

  @NonNull
  public final AppCompatEditText memberRegEmailEdittext;

  @NonNull
  public final TextView memberRegEmailHint;

  @NonNull
  public final ImageView memberRegEmailHintImg;

  @NonNull
  public final LinearLayout memberRegEmailHintLayout;

  @NonNull
  public final LinearLayout memberRegFirstNameContainer;

  @NonNull
  public final AppCompatEditText memberRegFirstNameEdittext;

  @NonNull
  public final TextView memberRegFirstNameHint;

  @NonNull
  public final ImageView memberRegFirstNameHintImg;

  @NonNull
  public final LinearLayout memberRegFirstNameHintLayout;

  @NonNull
  public final LinearLayout memberRegLastNameContainer;

  @NonNull
  public final AppCompatEditText memberRegLastNameEdittext;

  @NonNull
  public final TextView memberRegLastNameHint;

  @NonNull
  public final ImageView memberRegLastNameHintImg;

  @NonNull
  public final LinearLayout memberRegLastNameHintLayout;

  /**
   * Stands alone with no Container, Hint or HintImg companions, unlike most input groups. bind
   * still treats it as required, so removing it from the layout makes every bind call throw.
   */
  @NonNull
  public final TextView memberRegLegalAgeTextView;

  /**
   * The edit text uses the PasswordConfirm word order, while its container and hint views use
   * ConfirmPassword. Searches for one spelling miss the other, so both orders must be kept in step
   * with the layout ids.
   */
  @NonNull
  public final AppCompatEditText memberRegPasswordConfirmEdittext;

  /**
   * The main password field has hint views but no Container field of its own. The surrounding
   * wrapper exposed here is memberRegPasswordTextInputLayout instead.
   */
  @NonNull
  public final AppCompatEditText memberRegPasswordEdittext;

  @NonNull
  public final TextView memberRegPasswordHint;

  @NonNull
  public final ImageView memberRegPasswordHintImg;

  @NonNull
  public final LinearLayout memberRegPasswordHintLayout;

  /**
   * A Material TextInputLayout from the com.google.android.material library, the only view of that
   * type in this binding. The layout must therefore use that widget, or a subclass of it, under
   * this id.
   */
  @NonNull
  public final TextInputLayout memberRegPasswordTextInputLayout;

  @NonNull
  public final LinearLayout memberRegPhoneContainer;

  @NonNull
  public final AppCompatEditText memberRegPhoneEdittext;

  @NonNull
  public final TextView memberRegPhoneHint;

  @NonNull
  public final ImageView memberRegPhoneHintImg;

  @NonNull
  public final LinearLayout memberRegPhoneHintLayout;

  /**
   * Verify-code input for the phone group. Its container and hint views use the PhoneVerify prefix
   * without the Code word, while this edit text includes it.
   */
  @NonNull
  public final AppCompatEditText memberRegPhoneVerifyCodeEdittext;

  @NonNull
  public final LinearLayout memberRegPhoneVerifyContainer;

  @NonNull
  public final TextView memberRegPhoneVerifyHint;

  @NonNull
  public final ImageView memberRegPhoneVerifyHintImg;

  @NonNull
  public final LinearLayout memberRegPhoneVerifyHintLayout;

  @NonNull
  public final LinearLayout memberRegQQContainer;

  @NonNull
  public final AppCompatEditText memberRegQQEdittext;

  @NonNull
  public final TextView memberRegQQHint;

  @NonNull
  public final ImageView memberRegQQHintImg;

  @NonNull
  public final LinearLayout memberRegQQHintLayout;

  @NonNull
  public final LinearLayout memberRegRefContainer;

  @NonNull
  public final AppCompatEditText memberRegRefEdittext;

  @NonNull
  public final TextView memberRegRefHint;

  @NonNull
  public final ImageView memberRegRefHintImg;

  @NonNull
  public final LinearLayout memberRegRefHintLayout;

  @NonNull
  public final LinearLayout memberRegTelegramContainer;

  @NonNull
  public final AppCompatEditText memberRegTelegramEdittext;

  @NonNull
  public final TextView memberRegTelegramHint;

  @NonNull
  public final ImageView memberRegTelegramHintImg;

  @NonNull
  public final LinearLayout memberRegTelegramHintLayout;

  /**
   * The username group has an edit text and hint views but no Container field. Any code that shows
   * or hides the whole username row has no single container reference here to do it with.
   */
  @NonNull
  public final AppCompatEditText memberRegUsernameEdittext;

  @NonNull
  public final TextView memberRegUsernameHint;

  @NonNull
  public final ImageView memberRegUsernameHintImg;

  @NonNull
  public final LinearLayout memberRegUsernameHintLayout;

  /**
   * The WeiXin group spells its container and hint ids with a capital X. The edit text below uses
   * a lowercase x, and field names follow the ids exactly, so lookups and searches must match each
   * casing.
   */
  @NonNull
  public final LinearLayout memberRegWeiXinContainer;

  @NonNull
  public final TextView memberRegWeiXinHint;

  @NonNull
  public final ImageView memberRegWeiXinHintImg;

  @NonNull
  public final LinearLayout memberRegWeiXinHintLayout;

  /**
   * Lowercase-x spelling of the WeiXin group's input. It sits after the hint fields in declaration
   * order because the fields are ordered by exact name, and Weix sorts after WeiX.
   */
  @NonNull
  public final AppCompatEditText memberRegWeixinEdittext;

  @NonNull
  public final LinearLayout memberRegWhatsappContainer;

  @NonNull
  public final AppCompatEditText memberRegWhatsappEdittext;

  @NonNull
  public final TextView memberRegWhatsappHint;

  @NonNull
  public final ImageView memberRegWhatsappHintImg;

  @NonNull
  public final LinearLayout memberRegWhatsappHintLayout;

  @NonNull
  public final LinearLayout memberRegWithdrawPasswordContainer;

  @NonNull
  public final AppCompatEditText memberRegWithdrawPasswordEdittext;

  @NonNull
  public final TextView memberRegWithdrawPasswordHint;

  @NonNull
  public final ImageView memberRegWithdrawPasswordHintImg;

  @NonNull
  public final LinearLayout memberRegWithdrawPasswordHintLayout;

  /**
   * Last required view in the order used by the constructor and bind. It is a LinearLayout like
   * the other buttons here.
   */
  @NonNull
  public final LinearLayout sendVerifyCodeBtn;

  /**
   * Private so that a binding can only exist after bind has checked every view. Parameter order
   * must match both the field order and the argument order in bind's return. Many adjacent
   * parameters share a type, such as two LinearLayouts in a row, so swapping two of them still
   * compiles but wires the wrong view to the wrong field.
   */
  private FragmentRegistrationBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout loginAsGuessLoginButton, @NonNull LinearLayout loginCsButton,
      @NonNull LinearLayout memberRegBirthdayContainer,
      @NonNull AppCompatEditText memberRegBirthdayEdittext, @NonNull TextView memberRegBirthdayHint,
      @NonNull ImageView memberRegBirthdayHintImg,
      @NonNull LinearLayout memberRegBirthdayHintLayout, @NonNull LinearLayout memberRegButton,
      @NonNull AppCompatEditText memberRegCodeEdittext, @NonNull TextView memberRegCodeHint,
      @NonNull ImageView memberRegCodeHintImg, @NonNull LinearLayout memberRegCodeHintLayout,
      @NonNull ImageView memberRegCodeImageview,
      @NonNull LinearLayout memberRegConfirmPasswordContainer,
      @NonNull TextView memberRegConfirmPasswordHint,
      @NonNull ImageView memberRegConfirmPasswordHintImg,
      @NonNull LinearLayout memberRegConfirmPasswordHintLayout,
      @NonNull LinearLayout memberRegEmailContainer,
      @NonNull AppCompatEditText memberRegEmailEdittext, @NonNull TextView memberRegEmailHint,
      @NonNull ImageView memberRegEmailHintImg, @NonNull LinearLayout memberRegEmailHintLayout,
      @NonNull LinearLayout memberRegFirstNameContainer,
      @NonNull AppCompatEditText memberRegFirstNameEdittext,
      @NonNull TextView memberRegFirstNameHint, @NonNull ImageView memberRegFirstNameHintImg,
      @NonNull LinearLayout memberRegFirstNameHintLayout,
      @NonNull LinearLayout memberRegLastNameContainer,
      @NonNull AppCompatEditText memberRegLastNameEdittext, @NonNull TextView memberRegLastNameHint,
      @NonNull ImageView memberRegLastNameHintImg,
      @NonNull LinearLayout memberRegLastNameHintLayout,
      @NonNull TextView memberRegLegalAgeTextView,
      @NonNull AppCompatEditText memberRegPasswordConfirmEdittext,
      @NonNull AppCompatEditText memberRegPasswordEdittext, @NonNull TextView memberRegPasswordHint,
      @NonNull ImageView memberRegPasswordHintImg,
      @NonNull LinearLayout memberRegPasswordHintLayout,
      @NonNull TextInputLayout memberRegPasswordTextInputLayout,
      @NonNull LinearLayout memberRegPhoneContainer,
      @NonNull AppCompatEditText memberRegPhoneEdittext, @NonNull TextView memberRegPhoneHint,
      @NonNull ImageView memberRegPhoneHintImg, @NonNull LinearLayout memberRegPhoneHintLayout,
      @NonNull AppCompatEditText memberRegPhoneVerifyCodeEdittext,
      @NonNull LinearLayout memberRegPhoneVerifyContainer,
      @NonNull TextView memberRegPhoneVerifyHint, @NonNull ImageView memberRegPhoneVerifyHintImg,
      @NonNull LinearLayout memberRegPhoneVerifyHintLayout,
      @NonNull LinearLayout memberRegQQContainer, @NonNull AppCompatEditText memberRegQQEdittext,
      @NonNull TextView memberRegQQHint, @NonNull ImageView memberRegQQHintImg,
      @NonNull LinearLayout memberRegQQHintLayout, @NonNull LinearLayout memberRegRefContainer,
      @NonNull AppCompatEditText memberRegRefEdittext, @NonNull TextView memberRegRefHint,
      @NonNull ImageView memberRegRefHintImg, @NonNull LinearLayout memberRegRefHintLayout,
      @NonNull LinearLayout memberRegTelegramContainer,
      @NonNull AppCompatEditText memberRegTelegramEdittext,
      @NonNull TextView memberRegTelegramHint, @NonNull ImageView memberRegTelegramHintImg,
      @NonNull LinearLayout memberRegTelegramHintLayout,
      @NonNull AppCompatEditText memberRegUsernameEdittext,
      @NonNull TextView memberRegUsernameHint, @NonNull ImageView memberRegUsernameHintImg,
      @NonNull LinearLayout memberRegUsernameHintLayout,
      @NonNull LinearLayout memberRegWeiXinContainer, @NonNull TextView memberRegWeiXinHint,
      @NonNull ImageView memberRegWeiXinHintImg, @NonNull LinearLayout memberRegWeiXinHintLayout,
      @NonNull AppCompatEditText memberRegWeixinEdittext,
      @NonNull LinearLayout memberRegWhatsappContainer,
      @NonNull AppCompatEditText memberRegWhatsappEdittext, @NonNull TextView memberRegWhatsappHint,
      @NonNull ImageView memberRegWhatsappHintImg,
      @NonNull LinearLayout memberRegWhatsappHintLayout,
      @NonNull LinearLayout memberRegWithdrawPasswordContainer,
      @NonNull AppCompatEditText memberRegWithdrawPasswordEdittext,
      @NonNull TextView memberRegWithdrawPasswordHint,
      @NonNull ImageView memberRegWithdrawPasswordHintImg,
      @NonNull LinearLayout memberRegWithdrawPasswordHintLayout,
      @NonNull LinearLayout sendVerifyCodeBtn) {
    // Plain reference assignments with no checks; bind has already rejected nulls before this
    // runs, which is what makes the @NonNull marks on the fields hold.
    this.rootView = rootView;
    this.loginAsGuessLoginButton = loginAsGuessLoginButton;
    this.loginCsButton = loginCsButton;
    this.memberRegBirthdayContainer = memberRegBirthdayContainer;
    this.memberRegBirthdayEdittext = memberRegBirthdayEdittext;
    this.memberRegBirthdayHint = memberRegBirthdayHint;
    this.memberRegBirthdayHintImg = memberRegBirthdayHintImg;
    this.memberRegBirthdayHintLayout = memberRegBirthdayHintLayout;
    this.memberRegButton = memberRegButton;
    this.memberRegCodeEdittext = memberRegCodeEdittext;
    this.memberRegCodeHint = memberRegCodeHint;
    this.memberRegCodeHintImg = memberRegCodeHintImg;
    this.memberRegCodeHintLayout = memberRegCodeHintLayout;
    this.memberRegCodeImageview = memberRegCodeImageview;
    this.memberRegConfirmPasswordContainer = memberRegConfirmPasswordContainer;
    this.memberRegConfirmPasswordHint = memberRegConfirmPasswordHint;
    this.memberRegConfirmPasswordHintImg = memberRegConfirmPasswordHintImg;
    this.memberRegConfirmPasswordHintLayout = memberRegConfirmPasswordHintLayout;
    this.memberRegEmailContainer = memberRegEmailContainer;
    this.memberRegEmailEdittext = memberRegEmailEdittext;
    this.memberRegEmailHint = memberRegEmailHint;
    this.memberRegEmailHintImg = memberRegEmailHintImg;
    this.memberRegEmailHintLayout = memberRegEmailHintLayout;
    this.memberRegFirstNameContainer = memberRegFirstNameContainer;
    this.memberRegFirstNameEdittext = memberRegFirstNameEdittext;
    this.memberRegFirstNameHint = memberRegFirstNameHint;
    this.memberRegFirstNameHintImg = memberRegFirstNameHintImg;
    this.memberRegFirstNameHintLayout = memberRegFirstNameHintLayout;
    this.memberRegLastNameContainer = memberRegLastNameContainer;
    this.memberRegLastNameEdittext = memberRegLastNameEdittext;
    this.memberRegLastNameHint = memberRegLastNameHint;
    this.memberRegLastNameHintImg = memberRegLastNameHintImg;
    this.memberRegLastNameHintLayout = memberRegLastNameHintLayout;
    this.memberRegLegalAgeTextView = memberRegLegalAgeTextView;
    this.memberRegPasswordConfirmEdittext = memberRegPasswordConfirmEdittext;
    this.memberRegPasswordEdittext = memberRegPasswordEdittext;
    this.memberRegPasswordHint = memberRegPasswordHint;
    this.memberRegPasswordHintImg = memberRegPasswordHintImg;
    this.memberRegPasswordHintLayout = memberRegPasswordHintLayout;
    this.memberRegPasswordTextInputLayout = memberRegPasswordTextInputLayout;
    this.memberRegPhoneContainer = memberRegPhoneContainer;
    this.memberRegPhoneEdittext = memberRegPhoneEdittext;
    this.memberRegPhoneHint = memberRegPhoneHint;
    this.memberRegPhoneHintImg = memberRegPhoneHintImg;
    this.memberRegPhoneHintLayout = memberRegPhoneHintLayout;
    this.memberRegPhoneVerifyCodeEdittext = memberRegPhoneVerifyCodeEdittext;
    this.memberRegPhoneVerifyContainer = memberRegPhoneVerifyContainer;
    this.memberRegPhoneVerifyHint = memberRegPhoneVerifyHint;
    this.memberRegPhoneVerifyHintImg = memberRegPhoneVerifyHintImg;
    this.memberRegPhoneVerifyHintLayout = memberRegPhoneVerifyHintLayout;
    this.memberRegQQContainer = memberRegQQContainer;
    this.memberRegQQEdittext = memberRegQQEdittext;
    this.memberRegQQHint = memberRegQQHint;
    this.memberRegQQHintImg = memberRegQQHintImg;
    this.memberRegQQHintLayout = memberRegQQHintLayout;
    this.memberRegRefContainer = memberRegRefContainer;
    this.memberRegRefEdittext = memberRegRefEdittext;
    this.memberRegRefHint = memberRegRefHint;
    this.memberRegRefHintImg = memberRegRefHintImg;
    this.memberRegRefHintLayout = memberRegRefHintLayout;
    this.memberRegTelegramContainer = memberRegTelegramContainer;
    this.memberRegTelegramEdittext = memberRegTelegramEdittext;
    this.memberRegTelegramHint = memberRegTelegramHint;
    this.memberRegTelegramHintImg = memberRegTelegramHintImg;
    this.memberRegTelegramHintLayout = memberRegTelegramHintLayout;
    this.memberRegUsernameEdittext = memberRegUsernameEdittext;
    this.memberRegUsernameHint = memberRegUsernameHint;
    this.memberRegUsernameHintImg = memberRegUsernameHintImg;
    this.memberRegUsernameHintLayout = memberRegUsernameHintLayout;
    this.memberRegWeiXinContainer = memberRegWeiXinContainer;
    this.memberRegWeiXinHint = memberRegWeiXinHint;
    this.memberRegWeiXinHintImg = memberRegWeiXinHintImg;
    this.memberRegWeiXinHintLayout = memberRegWeiXinHintLayout;
    this.memberRegWeixinEdittext = memberRegWeixinEdittext;
    this.memberRegWhatsappContainer = memberRegWhatsappContainer;
    this.memberRegWhatsappEdittext = memberRegWhatsappEdittext;
    this.memberRegWhatsappHint = memberRegWhatsappHint;
    this.memberRegWhatsappHintImg = memberRegWhatsappHintImg;
    this.memberRegWhatsappHintLayout = memberRegWhatsappHintLayout;
    this.memberRegWithdrawPasswordContainer = memberRegWithdrawPasswordContainer;
    this.memberRegWithdrawPasswordEdittext = memberRegWithdrawPasswordEdittext;
    this.memberRegWithdrawPasswordHint = memberRegWithdrawPasswordHint;
    this.memberRegWithdrawPasswordHintImg = memberRegWithdrawPasswordHintImg;
    this.memberRegWithdrawPasswordHintLayout = memberRegWithdrawPasswordHintLayout;
    this.sendVerifyCodeBtn = sendVerifyCodeBtn;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to FrameLayout through a covariant
   * override. Callers therefore get the concrete type without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for callers with no parent yet. It passes a null parent and false, so the
   * root is not attached, and the inflater has no parent from which to build layout params for it.
   */
  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, it is given to the inflater even if attachToParent is false. This
   * lets the inflater build layout params for the root from the parent while still leaving the
   * attachment decision to this method.
   */
  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches separately below. The inflater therefore returns the
    // layout's own root rather than the parent, which is what bind needs to find the children and
    // cast the root.
    View root = inflater.inflate(R.layout.fragment_registration, parent, false);
    // With attachToParent true, parent must be non-null. Otherwise the addView call below fails
    // with a NullPointerException before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after the optional attach means the returned object wraps the same root that now
    // sits in the parent. A missing child still throws here, so a caller that asked for attachment
    // is left with the view already added to its parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be the root of this layout, or any view whose subtree holds every
   * required id, and it must itself be a FrameLayout. Lookups run first and the cast comes last,
   * so a wrong root type surfaces as ClassCastException only after all ids are found.
   */
  @NonNull
  public static FragmentRegistrationBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a break leaves the block, it names the view
    // that was missing, and the code after the block turns it into the exception text.
    int id;
    // A labeled block used as an early exit. Every failed lookup breaks out to the error path
    // below, and the only normal way out is the return at the end of the block. Reaching the code
    // after the block therefore always means some view was not found.
    missingId: {
      // findViewById searches rootView itself and its descendants. The lookups run in a fixed
      // order, so only the first missing id is reported even when several are absent.
      id = R.id.loginAsGuessLoginButton;
      LinearLayout loginAsGuessLoginButton = rootView.findViewById(id);
      // Each view goes through the same three steps: set id, look it up, break on null. A missing
      // loginAsGuessLoginButton stops the scan here, and no later lookup runs.
      if (loginAsGuessLoginButton == null) {
        break missingId;
      }

      id = R.id.loginCsButton;
      LinearLayout loginCsButton = rootView.findViewById(id);
      if (loginCsButton == null) {
        break missingId;
      }

      id = R.id.memberRegBirthdayContainer;
      LinearLayout memberRegBirthdayContainer = rootView.findViewById(id);
      if (memberRegBirthdayContainer == null) {
        break missingId;
      }

      id = R.id.memberRegBirthdayEdittext;
      AppCompatEditText memberRegBirthdayEdittext = rootView.findViewById(id);
      if (memberRegBirthdayEdittext == null) {
        break missingId;
      }

      id = R.id.memberRegBirthdayHint;
      TextView memberRegBirthdayHint = rootView.findViewById(id);
      if (memberRegBirthdayHint == null) {
        break missingId;
      }

      id = R.id.memberRegBirthdayHintImg;
      ImageView memberRegBirthdayHintImg = rootView.findViewById(id);
      if (memberRegBirthdayHintImg == null) {
        break missingId;
      }

      id = R.id.memberRegBirthdayHintLayout;
      LinearLayout memberRegBirthdayHintLayout = rootView.findViewById(id);
      if (memberRegBirthdayHintLayout == null) {
        break missingId;
      }

      // Looked up after the whole birthday group. A layout missing both memberRegButton and
      // memberRegBirthdayHint reports only memberRegBirthdayHint, because that break happens
      // first.
      id = R.id.memberRegButton;
      LinearLayout memberRegButton = rootView.findViewById(id);
      if (memberRegButton == null) {
        break missingId;
      }

      id = R.id.memberRegCodeEdittext;
      AppCompatEditText memberRegCodeEdittext = rootView.findViewById(id);
      if (memberRegCodeEdittext == null) {
        break missingId;
      }

      // Worked case: if memberRegCodeHint is absent, id is set to R.id.memberRegCodeHint here and
      // the lookup returns null. The break skips everything from memberRegCodeHintImg onward, and
      // the exception text ends with that name.
      id = R.id.memberRegCodeHint;
      TextView memberRegCodeHint = rootView.findViewById(id);
      if (memberRegCodeHint == null) {
        break missingId;
      }

      id = R.id.memberRegCodeHintImg;
      ImageView memberRegCodeHintImg = rootView.findViewById(id);
      if (memberRegCodeHintImg == null) {
        break missingId;
      }

      id = R.id.memberRegCodeHintLayout;
      LinearLayout memberRegCodeHintLayout = rootView.findViewById(id);
      if (memberRegCodeHintLayout == null) {
        break missingId;
      }

      // Found by its own id even though its name resembles the hint image above. Each id is looked
      // up independently, so two ids in the layout cannot stand in for one another.
      id = R.id.memberRegCodeImageview;
      ImageView memberRegCodeImageview = rootView.findViewById(id);
      if (memberRegCodeImageview == null) {
        break missingId;
      }

      id = R.id.memberRegConfirmPasswordContainer;
      LinearLayout memberRegConfirmPasswordContainer = rootView.findViewById(id);
      if (memberRegConfirmPasswordContainer == null) {
        break missingId;
      }

      id = R.id.memberRegConfirmPasswordHint;
      TextView memberRegConfirmPasswordHint = rootView.findViewById(id);
      if (memberRegConfirmPasswordHint == null) {
        break missingId;
      }

      id = R.id.memberRegConfirmPasswordHintImg;
      ImageView memberRegConfirmPasswordHintImg = rootView.findViewById(id);
      if (memberRegConfirmPasswordHintImg == null) {
        break missingId;
      }

      id = R.id.memberRegConfirmPasswordHintLayout;
      LinearLayout memberRegConfirmPasswordHintLayout = rootView.findViewById(id);
      if (memberRegConfirmPasswordHintLayout == null) {
        break missingId;
      }

      id = R.id.memberRegEmailContainer;
      LinearLayout memberRegEmailContainer = rootView.findViewById(id);
      if (memberRegEmailContainer == null) {
        break missingId;
      }

      id = R.id.memberRegEmailEdittext;
      AppCompatEditText memberRegEmailEdittext = rootView.findViewById(id);
      if (memberRegEmailEdittext == null) {
        break missingId;
      }

      id = R.id.memberRegEmailHint;
      TextView memberRegEmailHint = rootView.findViewById(id);
      if (memberRegEmailHint == null) {
        break missingId;
      }

      id = R.id.memberRegEmailHintImg;
      ImageView memberRegEmailHintImg = rootView.findViewById(id);
      if (memberRegEmailHintImg == null) {
        break missingId;
      }

      id = R.id.memberRegEmailHintLayout;
      LinearLayout memberRegEmailHintLayout = rootView.findViewById(id);
      if (memberRegEmailHintLayout == null) {
        break missingId;
      }

      id = R.id.memberRegFirstNameContainer;
      LinearLayout memberRegFirstNameContainer = rootView.findViewById(id);
      if (memberRegFirstNameContainer == null) {
        break missingId;
      }

      id = R.id.memberRegFirstNameEdittext;
      AppCompatEditText memberRegFirstNameEdittext = rootView.findViewById(id);
      if (memberRegFirstNameEdittext == null) {
        break missingId;
      }

      id = R.id.memberRegFirstNameHint;
      TextView memberRegFirstNameHint = rootView.findViewById(id);
      if (memberRegFirstNameHint == null) {
        break missingId;
      }

      id = R.id.memberRegFirstNameHintImg;
      ImageView memberRegFirstNameHintImg = rootView.findViewById(id);
      if (memberRegFirstNameHintImg == null) {
        break missingId;
      }

      id = R.id.memberRegFirstNameHintLayout;
      LinearLayout memberRegFirstNameHintLayout = rootView.findViewById(id);
      if (memberRegFirstNameHintLayout == null) {
        break missingId;
      }

      id = R.id.memberRegLastNameContainer;
      LinearLayout memberRegLastNameContainer = rootView.findViewById(id);
      if (memberRegLastNameContainer == null) {
        break missingId;
      }

      id = R.id.memberRegLastNameEdittext;
      AppCompatEditText memberRegLastNameEdittext = rootView.findViewById(id);
      if (memberRegLastNameEdittext == null) {
        break missingId;
      }

      id = R.id.memberRegLastNameHint;
      TextView memberRegLastNameHint = rootView.findViewById(id);
      if (memberRegLastNameHint == null) {
        break missingId;
      }

      id = R.id.memberRegLastNameHintImg;
      ImageView memberRegLastNameHintImg = rootView.findViewById(id);
      if (memberRegLastNameHintImg == null) {
        break missingId;
      }

      id = R.id.memberRegLastNameHintLayout;
      LinearLayout memberRegLastNameHintLayout = rootView.findViewById(id);
      if (memberRegLastNameHintLayout == null) {
        break missingId;
      }

      // Checked like every other view although it has no companion fields. There is no optional
      // lookup anywhere in bind, so each id listed here is mandatory for every layout that is
      // bound.
      id = R.id.memberRegLegalAgeTextView;
      TextView memberRegLegalAgeTextView = rootView.findViewById(id);
      if (memberRegLegalAgeTextView == null) {
        break missingId;
      }

      id = R.id.memberRegPasswordConfirmEdittext;
      AppCompatEditText memberRegPasswordConfirmEdittext = rootView.findViewById(id);
      if (memberRegPasswordConfirmEdittext == null) {
        break missingId;
      }

      id = R.id.memberRegPasswordEdittext;
      AppCompatEditText memberRegPasswordEdittext = rootView.findViewById(id);
      if (memberRegPasswordEdittext == null) {
        break missingId;
      }

      id = R.id.memberRegPasswordHint;
      TextView memberRegPasswordHint = rootView.findViewById(id);
      if (memberRegPasswordHint == null) {
        break missingId;
      }

      id = R.id.memberRegPasswordHintImg;
      ImageView memberRegPasswordHintImg = rootView.findViewById(id);
      if (memberRegPasswordHintImg == null) {
        break missingId;
      }

      id = R.id.memberRegPasswordHintLayout;
      LinearLayout memberRegPasswordHintLayout = rootView.findViewById(id);
      if (memberRegPasswordHintLayout == null) {
        break missingId;
      }

      // The generic findViewById result is cast to TextInputLayout on assignment. A view of
      // another type under this id throws ClassCastException here instead of falling into the
      // missing-id path.
      id = R.id.memberRegPasswordTextInputLayout;
      TextInputLayout memberRegPasswordTextInputLayout = rootView.findViewById(id);
      if (memberRegPasswordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.memberRegPhoneContainer;
      LinearLayout memberRegPhoneContainer = rootView.findViewById(id);
      if (memberRegPhoneContainer == null) {
        break missingId;
      }

      id = R.id.memberRegPhoneEdittext;
      AppCompatEditText memberRegPhoneEdittext = rootView.findViewById(id);
      if (memberRegPhoneEdittext == null) {
        break missingId;
      }

      id = R.id.memberRegPhoneHint;
      TextView memberRegPhoneHint = rootView.findViewById(id);
      if (memberRegPhoneHint == null) {
        break missingId;
      }

      id = R.id.memberRegPhoneHintImg;
      ImageView memberRegPhoneHintImg = rootView.findViewById(id);
      if (memberRegPhoneHintImg == null) {
        break missingId;
      }

      id = R.id.memberRegPhoneHintLayout;
      LinearLayout memberRegPhoneHintLayout = rootView.findViewById(id);
      if (memberRegPhoneHintLayout == null) {
        break missingId;
      }

      // The phone verify-code edit text is looked up before its container, following the exact
      // name order used throughout. Reordering these blocks changes which id a multiply broken
      // layout reports first.
      id = R.id.memberRegPhoneVerifyCodeEdittext;
      AppCompatEditText memberRegPhoneVerifyCodeEdittext = rootView.findViewById(id);
      if (memberRegPhoneVerifyCodeEdittext == null) {
        break missingId;
      }

      id = R.id.memberRegPhoneVerifyContainer;
      LinearLayout memberRegPhoneVerifyContainer = rootView.findViewById(id);
      if (memberRegPhoneVerifyContainer == null) {
        break missingId;
      }

      id = R.id.memberRegPhoneVerifyHint;
      TextView memberRegPhoneVerifyHint = rootView.findViewById(id);
      if (memberRegPhoneVerifyHint == null) {
        break missingId;
      }

      id = R.id.memberRegPhoneVerifyHintImg;
      ImageView memberRegPhoneVerifyHintImg = rootView.findViewById(id);
      if (memberRegPhoneVerifyHintImg == null) {
        break missingId;
      }

      id = R.id.memberRegPhoneVerifyHintLayout;
      LinearLayout memberRegPhoneVerifyHintLayout = rootView.findViewById(id);
      if (memberRegPhoneVerifyHintLayout == null) {
        break missingId;
      }

      id = R.id.memberRegQQContainer;
      LinearLayout memberRegQQContainer = rootView.findViewById(id);
      if (memberRegQQContainer == null) {
        break missingId;
      }

      id = R.id.memberRegQQEdittext;
      AppCompatEditText memberRegQQEdittext = rootView.findViewById(id);
      if (memberRegQQEdittext == null) {
        break missingId;
      }

      id = R.id.memberRegQQHint;
      TextView memberRegQQHint = rootView.findViewById(id);
      if (memberRegQQHint == null) {
        break missingId;
      }

      id = R.id.memberRegQQHintImg;
      ImageView memberRegQQHintImg = rootView.findViewById(id);
      if (memberRegQQHintImg == null) {
        break missingId;
      }

      id = R.id.memberRegQQHintLayout;
      LinearLayout memberRegQQHintLayout = rootView.findViewById(id);
      if (memberRegQQHintLayout == null) {
        break missingId;
      }

      id = R.id.memberRegRefContainer;
      LinearLayout memberRegRefContainer = rootView.findViewById(id);
      if (memberRegRefContainer == null) {
        break missingId;
      }

      id = R.id.memberRegRefEdittext;
      AppCompatEditText memberRegRefEdittext = rootView.findViewById(id);
      if (memberRegRefEdittext == null) {
        break missingId;
      }

      id = R.id.memberRegRefHint;
      TextView memberRegRefHint = rootView.findViewById(id);
      if (memberRegRefHint == null) {
        break missingId;
      }

      id = R.id.memberRegRefHintImg;
      ImageView memberRegRefHintImg = rootView.findViewById(id);
      if (memberRegRefHintImg == null) {
        break missingId;
      }

      id = R.id.memberRegRefHintLayout;
      LinearLayout memberRegRefHintLayout = rootView.findViewById(id);
      if (memberRegRefHintLayout == null) {
        break missingId;
      }

      id = R.id.memberRegTelegramContainer;
      LinearLayout memberRegTelegramContainer = rootView.findViewById(id);
      if (memberRegTelegramContainer == null) {
        break missingId;
      }

      id = R.id.memberRegTelegramEdittext;
      AppCompatEditText memberRegTelegramEdittext = rootView.findViewById(id);
      if (memberRegTelegramEdittext == null) {
        break missingId;
      }

      id = R.id.memberRegTelegramHint;
      TextView memberRegTelegramHint = rootView.findViewById(id);
      if (memberRegTelegramHint == null) {
        break missingId;
      }

      id = R.id.memberRegTelegramHintImg;
      ImageView memberRegTelegramHintImg = rootView.findViewById(id);
      if (memberRegTelegramHintImg == null) {
        break missingId;
      }

      id = R.id.memberRegTelegramHintLayout;
      LinearLayout memberRegTelegramHintLayout = rootView.findViewById(id);
      if (memberRegTelegramHintLayout == null) {
        break missingId;
      }

      // The username lookups have no container step, matching the fields declared for this group.
      id = R.id.memberRegUsernameEdittext;
      AppCompatEditText memberRegUsernameEdittext = rootView.findViewById(id);
      if (memberRegUsernameEdittext == null) {
        break missingId;
      }

      id = R.id.memberRegUsernameHint;
      TextView memberRegUsernameHint = rootView.findViewById(id);
      if (memberRegUsernameHint == null) {
        break missingId;
      }

      id = R.id.memberRegUsernameHintImg;
      ImageView memberRegUsernameHintImg = rootView.findViewById(id);
      if (memberRegUsernameHintImg == null) {
        break missingId;
      }

      id = R.id.memberRegUsernameHintLayout;
      LinearLayout memberRegUsernameHintLayout = rootView.findViewById(id);
      if (memberRegUsernameHintLayout == null) {
        break missingId;
      }

      // The capital-X ids come first, with the lowercase-x edit text checked after the three hint
      // views. This matches the name order of the fields.
      id = R.id.memberRegWeiXinContainer;
      LinearLayout memberRegWeiXinContainer = rootView.findViewById(id);
      if (memberRegWeiXinContainer == null) {
        break missingId;
      }

      id = R.id.memberRegWeiXinHint;
      TextView memberRegWeiXinHint = rootView.findViewById(id);
      if (memberRegWeiXinHint == null) {
        break missingId;
      }

      id = R.id.memberRegWeiXinHintImg;
      ImageView memberRegWeiXinHintImg = rootView.findViewById(id);
      if (memberRegWeiXinHintImg == null) {
        break missingId;
      }

      id = R.id.memberRegWeiXinHintLayout;
      LinearLayout memberRegWeiXinHintLayout = rootView.findViewById(id);
      if (memberRegWeiXinHintLayout == null) {
        break missingId;
      }

      // The id name here uses the lowercase x, so a layout that spells this id WeiXin fails at
      // this step even though the other WeiXin views were found.
      id = R.id.memberRegWeixinEdittext;
      AppCompatEditText memberRegWeixinEdittext = rootView.findViewById(id);
      if (memberRegWeixinEdittext == null) {
        break missingId;
      }

      id = R.id.memberRegWhatsappContainer;
      LinearLayout memberRegWhatsappContainer = rootView.findViewById(id);
      if (memberRegWhatsappContainer == null) {
        break missingId;
      }

      id = R.id.memberRegWhatsappEdittext;
      AppCompatEditText memberRegWhatsappEdittext = rootView.findViewById(id);
      if (memberRegWhatsappEdittext == null) {
        break missingId;
      }

      id = R.id.memberRegWhatsappHint;
      TextView memberRegWhatsappHint = rootView.findViewById(id);
      if (memberRegWhatsappHint == null) {
        break missingId;
      }

      id = R.id.memberRegWhatsappHintImg;
      ImageView memberRegWhatsappHintImg = rootView.findViewById(id);
      if (memberRegWhatsappHintImg == null) {
        break missingId;
      }

      id = R.id.memberRegWhatsappHintLayout;
      LinearLayout memberRegWhatsappHintLayout = rootView.findViewById(id);
      if (memberRegWhatsappHintLayout == null) {
        break missingId;
      }

      id = R.id.memberRegWithdrawPasswordContainer;
      LinearLayout memberRegWithdrawPasswordContainer = rootView.findViewById(id);
      if (memberRegWithdrawPasswordContainer == null) {
        break missingId;
      }

      id = R.id.memberRegWithdrawPasswordEdittext;
      AppCompatEditText memberRegWithdrawPasswordEdittext = rootView.findViewById(id);
      if (memberRegWithdrawPasswordEdittext == null) {
        break missingId;
      }

      id = R.id.memberRegWithdrawPasswordHint;
      TextView memberRegWithdrawPasswordHint = rootView.findViewById(id);
      if (memberRegWithdrawPasswordHint == null) {
        break missingId;
      }

      id = R.id.memberRegWithdrawPasswordHintImg;
      ImageView memberRegWithdrawPasswordHintImg = rootView.findViewById(id);
      if (memberRegWithdrawPasswordHintImg == null) {
        break missingId;
      }

      id = R.id.memberRegWithdrawPasswordHintLayout;
      LinearLayout memberRegWithdrawPasswordHintLayout = rootView.findViewById(id);
      if (memberRegWithdrawPasswordHintLayout == null) {
        break missingId;
      }

      // Last lookup. If it passes, every local holds a non-null view of its declared type, and
      // control falls through to the constructor call.
      id = R.id.sendVerifyCodeBtn;
      LinearLayout sendVerifyCodeBtn = rootView.findViewById(id);
      if (sendVerifyCodeBtn == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only here, after all lookups. A root of another type
      // throws ClassCastException even though every child was present.
      return new FragmentRegistrationBinding((FrameLayout) rootView, loginAsGuessLoginButton,
          loginCsButton, memberRegBirthdayContainer, memberRegBirthdayEdittext,
          memberRegBirthdayHint, memberRegBirthdayHintImg, memberRegBirthdayHintLayout,
          memberRegButton, memberRegCodeEdittext, memberRegCodeHint, memberRegCodeHintImg,
          memberRegCodeHintLayout, memberRegCodeImageview, memberRegConfirmPasswordContainer,
          memberRegConfirmPasswordHint, memberRegConfirmPasswordHintImg,
          memberRegConfirmPasswordHintLayout, memberRegEmailContainer, memberRegEmailEdittext,
          memberRegEmailHint, memberRegEmailHintImg, memberRegEmailHintLayout,
          memberRegFirstNameContainer, memberRegFirstNameEdittext, memberRegFirstNameHint,
          memberRegFirstNameHintImg, memberRegFirstNameHintLayout, memberRegLastNameContainer,
          memberRegLastNameEdittext, memberRegLastNameHint, memberRegLastNameHintImg,
          memberRegLastNameHintLayout, memberRegLegalAgeTextView, memberRegPasswordConfirmEdittext,
          memberRegPasswordEdittext, memberRegPasswordHint, memberRegPasswordHintImg,
          memberRegPasswordHintLayout, memberRegPasswordTextInputLayout, memberRegPhoneContainer,
          memberRegPhoneEdittext, memberRegPhoneHint, memberRegPhoneHintImg,
          memberRegPhoneHintLayout, memberRegPhoneVerifyCodeEdittext, memberRegPhoneVerifyContainer,
          memberRegPhoneVerifyHint, memberRegPhoneVerifyHintImg, memberRegPhoneVerifyHintLayout,
          memberRegQQContainer, memberRegQQEdittext, memberRegQQHint, memberRegQQHintImg,
          memberRegQQHintLayout, memberRegRefContainer, memberRegRefEdittext, memberRegRefHint,
          memberRegRefHintImg, memberRegRefHintLayout, memberRegTelegramContainer,
          memberRegTelegramEdittext, memberRegTelegramHint, memberRegTelegramHintImg,
          memberRegTelegramHintLayout, memberRegUsernameEdittext, memberRegUsernameHint,
          memberRegUsernameHintImg, memberRegUsernameHintLayout, memberRegWeiXinContainer,
          memberRegWeiXinHint, memberRegWeiXinHintImg, memberRegWeiXinHintLayout,
          memberRegWeixinEdittext, memberRegWhatsappContainer, memberRegWhatsappEdittext,
          memberRegWhatsappHint, memberRegWhatsappHintImg, memberRegWhatsappHintLayout,
          memberRegWithdrawPasswordContainer, memberRegWithdrawPasswordEdittext,
          memberRegWithdrawPasswordHint, memberRegWithdrawPasswordHintImg,
          memberRegWithdrawPasswordHintLayout, sendVerifyCodeBtn);
    }
    // getResourceName gives the full name in package:type/entry form. For example, a missing
    // memberRegQQHint yields a message ending in id/memberRegQQHint, which identifies the view
    // without a numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers are not forced to catch it. A
    // binding is never returned with any field left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
