/*
 * Runs the member sign-up form. It fetches registration rules through the presenter, shows or
 * hides each optional field to match them, checks input with inline hints, and submits either a
 * normal or a social-media registration. Every field validator reads its container's visibility,
 * so onRequestRegParamSuccess decides which inputs are actually required. The agent code comes
 * first from install attribution data, then from the cached client value, and at submit time from
 * the referral box or the default code. Google and Facebook sign-ins store their results on the
 * host LoginActivity, which this fragment reads back to prefill names and email and to supply the
 * social id and token.
 */
package com.obraro.obraro.ui.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.obraro.obraro.R;
import com.obraro.obraro.baseclass.AbsFragment;
import com.obraro.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.object.RegistrationParameters;
import com.obraro.obraro.object.SingularUtil;
import com.obraro.obraro.object.game.KZGameCache;
import com.obraro.obraro.ui.custom.LoadingView;
import com.obraro.obraro.ui.faqs.FaqDetailActivity;
import com.obraro.obraro.ui.faqs.FaqsActivity;
import com.obraro.obraro.ui.webviewbased.CSWebViewActivity;
import com.obraro.obraro.util.DateUtil;
import com.obraro.obraro.util.GoogleLoginUtil;
import com.obraro.obraro.util.OpenInstallUtil;
import com.renvara.entity.RegSendSmsResult;
import com.renvara.entity.SocialRegisterPlatform;
import com.singular.sdk.Singular;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Presenter results arrive through the on...Success and on...Failed callbacks of the view
 * contract. The fragment itself is the focus listener for every input wired in
 * enhanceRegistrationExperience.
 */
public class RegistrationFragment extends AbsFragment<RegistrationFragmentPresenter> implements LoginContract.RegisterFragmentView, View.OnFocusChangeListener {

    /**
     * Set in findViewById and read by almost every method. Code that runs before the view exists
     * or after it is gone must not touch it, which is why startRefreshCountDown checks it for null
     * first.
     */
    private ViewBinding binding;

    /**
     * Fallback agent code sent when there is no preset agent code and the referral box is empty.
     * setupAgentCode also treats a fetched code equal to this value as no preset.
     */
    private final String DEFAULT_AGENT_CODE = "10000";
    /**
     * Holds only the most recently started captcha cool-down, so onDestroyView can cancel it.
     */
    private CountDownTimer freezeTimer;

    /**
     * The birthday parts stay 0 until the picker confirms a date, and the month is stored
     * one-based. They are sent as they are, so a form with no chosen birthday submits 0, 0 and 0.
     */
    private int birthdayDay = 0;
    private int birthdayMonth = 0;
    private int birthdayYear = 0;

    /**
     * Shared hint text colour. setHint switches it to the failure colour whenever it shows a
     * message. checkRegData sets it back to the primary colour only when every check passes, and
     * setHintText also resets it.
     */
    private int color;

    /**
     * Inclusive username length bounds. These defaults apply until onRequestRegParamSuccess
     * replaces them with server values. With 4 and 11, a 3-letter name fails and an 11-letter name
     * passes.
     */
    private int nameMinLimit = 4;
    private int nameMaxLimit = 11;

    /**
     * Inclusive password length bounds, also overwritten by the registration parameters.
     */
    private int pwdMinLimit = 6;
    private int pwdMaxLimit = 16;

    /**
     * Withdraw password length bounds, read by both withdraw checks. Nothing in this class
     * reassigns them.
     */
    private int wdPwdMinLimit = 6;
    private int wdPwdMaxLimit = 16;

    /**
     * Server-driven switches, set in onRequestRegParamSuccess: whether a referral code is
     * mandatory, whether passwords need both upper and lower case, and whether a phone country
     * value is sent.
     */
    private boolean isReqReferCode = false;
    private boolean isHighLevelPass = false;
    private boolean isReqPhoneCountry = false;

    /**
     * Preset agent code chosen by setupAgentCode. When it is empty, the user's referral entry or
     * the default code is used at submit time.
     */
    private String agentCode = "";

    /**
     * Stays null unless the Facebook button was visible when the view was created, so
     * onActivityResult checks for null before forwarding results.
     */
    private CallbackManager registerCallbackManager;

    /**
     * Last date confirmed in the birthday picker. It is passed back as the picker's starting date,
     * so reopening the picker shows the previous choice.
     */
    private Calendar PickerDate = Calendar.getInstance();

    /*openinstall*/
    private String openInstallAgentCode = "";


    /**
     * Restores neutral hint text in the primary colour for the fields listed here.
     * onRequestRegParamSuccess calls it last, so failure colouring left from earlier checks is
     * wiped once the form is rebuilt.
     */
    private void setHintText() {
        color = getResources().getColor(R.color.primary_color);
        binding.memberRegConfirmPasswordHint.setText(getString(R.string.member_reg_confirm_password_new_hint));
        binding.memberRegConfirmPasswordHint.setTextColor(getResources().getColor(R.color.primary_color));
        binding.memberRegFirstNameHint.setText(getString(R.string.member_reg_first_name_new_hint));
        binding.memberRegFirstNameHint.setTextColor(getResources().getColor(R.color.primary_color));
        binding.memberRegLastNameHint.setText(getString(R.string.member_reg_last_name_new_hint));
        binding.memberRegLastNameHint.setTextColor(getResources().getColor(R.color.primary_color));
        binding.memberRegEmailHint.setText(getString(R.string.member_reg_email_new_hint));
        binding.memberRegEmailHint.setTextColor(getResources().getColor(R.color.primary_color));
        binding.memberRegPhoneHint.setText(getString(R.string.member_reg_phone_new_hint));
        binding.memberRegPhoneHint.setTextColor(getResources().getColor(R.color.primary_color));
        binding.memberRegPhoneVerifyHint.setText(getString(R.string.reg_sms_hint));
        binding.memberRegPhoneVerifyHint.setTextColor(getResources().getColor(R.color.primary_color));
        binding.memberRegQQHint.setText(getString(R.string.member_reg_qq_new_hint));
        binding.memberRegQQHint.setTextColor(getResources().getColor(R.color.primary_color));
        binding.memberRegWeiXinHint.setText(getString(R.string.member_reg_wechat_new_hint));
        binding.memberRegWeiXinHint.setTextColor(getResources().getColor(R.color.primary_color));
        binding.memberRegWhatsappHint.setText(getString(R.string.member_reg_whatsapp_new_hint));
        binding.memberRegWhatsappHint.setTextColor(getResources().getColor(R.color.primary_color));
        binding.memberRegTelegramHint.setText(getString(R.string.member_reg_telegram_new_hint));
        binding.memberRegTelegramHint.setTextColor(getResources().getColor(R.color.primary_color));
        binding.memberRegRefHint.setText(getString(R.string.member_reg_ref_new_hint));
        binding.memberRegRefHint.setTextColor(getResources().getColor(R.color.primary_color));
        binding.memberRegCodeHint.setText(getString(R.string.member_reg_code_new_hint));
        binding.memberRegCodeHint.setTextColor(getResources().getColor(R.color.primary_color));
    }

    /**
     * Toggles each field's hint row when focus changes. While a field has focus and is invalid,
     * its hint appears; once the field is valid, the hint hides whether or not it has focus. An
     * invalid field that loses focus keeps its current state. The quiet ...WithoutMsg checks are
     * used so that focus changes never rewrite the hint text or colour.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.memberRegEmailEdittext:
                // The email and referral rows depend only on whether the box is empty, not on its
                // format.
                if (hasFocus && TextUtils.isEmpty(binding.memberRegEmailEdittext.getText())) {
                    binding.memberRegEmailHintLayout.setVisibility(View.VISIBLE);
                } else if (!TextUtils.isEmpty(binding.memberRegEmailEdittext.getText())) {
                    binding.memberRegEmailHintLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.memberRegFirstNameEdittext:
                if (hasFocus && !checkRegFirstNameWithoutMsg()) {
                    binding.memberRegFirstNameHintLayout.setVisibility(View.VISIBLE);
                } else if (checkRegFirstNameWithoutMsg()) {
                    binding.memberRegFirstNameHintLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.memberRegLastNameEdittext:
                if (hasFocus && !checkRegLastNameWithoutMsg()) {
                    binding.memberRegLastNameHintLayout.setVisibility(View.VISIBLE);
                } else if (checkRegLastNameWithoutMsg()) {
                    binding.memberRegLastNameHintLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.memberRegPasswordEdittext:
                if (hasFocus && !checkRegPasswordWithoutMsg()) {
                    binding.memberRegPasswordHintLayout.setVisibility(View.VISIBLE);
                } else if (checkRegPasswordWithoutMsg()) {
                    binding.memberRegPasswordHintLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.memberRegPasswordConfirmEdittext:
                if (hasFocus && !checkRegPasswordIsMatchedWithoutMsg()) {
                    binding.memberRegConfirmPasswordHintLayout.setVisibility(View.VISIBLE);
                } else if (checkRegPasswordIsMatchedWithoutMsg()) {
                    binding.memberRegConfirmPasswordHintLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.memberRegPhoneEdittext:
                if (hasFocus && !checkRegPhoneWithoutMsg()) {
                    binding.memberRegPhoneHintLayout.setVisibility(View.VISIBLE);
                } else if (checkRegPhoneWithoutMsg()) {
                    binding.memberRegPhoneHintLayout.setVisibility(View.GONE);
                }
                break;
            // Unlike the other cases, this hint appears when the field loses focus while still
            // invalid, not when it gains focus.
            case R.id.memberRegPhoneVerifyCodeEdittext:
                if (!hasFocus && !checkRegPhoneVerificationWithoutMsg()) {
                    binding.memberRegPhoneVerifyHintLayout.setVisibility(View.VISIBLE);
                } else if (checkRegPhoneVerificationWithoutMsg()) {
                    binding.memberRegPhoneVerifyHintLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.memberRegUsernameEdittext:
                if (hasFocus && !checkRegUsernameWithoutMsg()) {
                    binding.memberRegUsernameHintLayout.setVisibility(View.VISIBLE);
                } else if (checkRegUsernameWithoutMsg()) {
                    binding.memberRegUsernameHintLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.memberRegRefEdittext:
                if (hasFocus && TextUtils.isEmpty(binding.memberRegRefEdittext.getText())) {
                    binding.memberRegRefHintLayout.setVisibility(View.VISIBLE);
                } else if (!TextUtils.isEmpty(binding.memberRegRefEdittext.getText())) {
                    binding.memberRegRefHintLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.memberRegWithdrawPasswordEdittext:
                if (hasFocus && !checkRegWithdrawPasswordWithoutMsg()) {
                    binding.memberRegWithdrawPasswordHintLayout.setVisibility(View.VISIBLE);
                } else if (checkRegWithdrawPasswordWithoutMsg()) {
                    binding.memberRegWithdrawPasswordHintLayout.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Inflates the layout through the binding holder, which also resolves all child views and
     * registers the loading view, then returns the root view to the base fragment.
     */
    @Override
    public View findViewById(LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = new ViewBinding(this, container, R.layout.fragment_registration);
        return binding.getRootView();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The install callback may arrive after the synchronous setupAgentCode call below. When
        // its data parses as JSON, the agentcode entry is stored and setupAgentCode runs again so
        // that an attributed code takes priority. optString yields an empty string when the entry
        // is missing, which sends setupAgentCode back to the cached value. Malformed JSON leaves
        // the earlier code in place.
        OpenInstallUtil.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                String info = appData.getData();
                try {
                    JSONObject jsonObject = new JSONObject(info);
                    openInstallAgentCode = jsonObject.optString("agentcode");
                    setupAgentCode();
                } catch (JSONException ignored) {
                }
            }
        });

        enhanceRegistrationExperience();
        binding.memberRegBirthdayEdittext.setOnClickListener(v -> showBirthdayPicker());

        //Refresh Captcha (picture)
        binding.memberRegCodeImageview.setOnClickListener((view1) -> {
            // Tapping the captcha image requests a new image and starts the cool-down that
            // disables the image for about two seconds, so rapid taps send fewer requests.
            getmPresenter().requestRegistrationCode(getContext());
            startRefreshCountDown();
        });
        binding.memberRegButton.setOnClickListener(v -> {
            // Every check runs before submitting, so all failing fields show their hints at once.
            // The account request is sent only when all checks pass.
            if(checkRegData()) {
                requestRegAccountRx();
            }
        });

        binding.loginCsButton.setOnClickListener(v -> {
            // Taps are ignored while the host activity is in its loading state.
            if (isLoading()) return;
            intentToNextClass(CSWebViewActivity.class);
        });

        binding.loginAsGuessLoginButton.setOnClickListener(v -> {
            // Guest login is handed to the host; under any other activity type the tap does
            // nothing.
            if (getActivity() instanceof LoginActivity)
                ((LoginActivity) getActivity()).loginAsGuest();
        });

        // Forces the username to lower case while it is typed.
        binding.memberRegUsernameEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // setText triggers afterTextChanged again, but the lowered string then equals its
                // own lower-case form, so the second pass changes nothing and no loop forms. The
                // cursor is moved to the end because setText would otherwise reset it. For
                // example, typing "Ab" becomes "ab" with the caret after the "b".
                if (!str.equals(str.toLowerCase())) {
                    binding.memberRegUsernameEdittext.setText(str.toLowerCase());
                    binding.memberRegUsernameEdittext.setSelection(binding.memberRegUsernameEdittext.getText().length());
                }
            }
        });


        // Applies the cached or already known agent code right away, without waiting for install
        // data.
        setupAgentCode();

        binding.sendVerifyCodeBtn.setOnClickListener(v -> {
            // Only the username and phone are checked before asking for a code. The phone text is
            // sent without trimming, together with the username and the phone-country flag.
            if (checkOTPRequestData()) {
                String mobile = binding.memberRegPhoneEdittext.getText().toString();
                String account = binding.memberRegUsernameEdittext.getText().toString();

                getmPresenter().requestPhoneVerifyCodeRx(getContext(), mobile, account,isReqPhoneCountry);
            }
        });

        // Social buttons get listeners only if the layout shows them at this moment; a button made
        // visible later would have no click handler.
        if (binding.socialMediaExtraBtn.getVisibility() == View.VISIBLE) {
            binding.socialMediaExtraBtn.setOnClickListener(v -> {
                // Opens the host's list of social platforms as a dialog through the fragment
                // manager.
                getHostActivity().getSocialMediaListDialog().show(getFragmentManager());
            });
        }


        if (binding.socialMediaGoogleBtn.getVisibility() == View.VISIBLE) {
            binding.socialMediaGoogleBtn.setOnClickListener(v -> {
                // The host is switched to social mode with Google selected before sign-in starts,
                // so onActivityResult and the later id and token lookups read the right platform.
                getHostActivity().setSocialMediaLogin(true);
                getHostActivity().setSelectedPlatform(SocialRegisterPlatform.google.name());
                // 8 is the Google sign-in request code
                startActivityForResult(GoogleLoginUtil.getGoogleSignInClient().getSignInIntent(), 8);
            });
        }

        if (binding.socialMediaFacebookBtn.getVisibility() == View.VISIBLE) {
            // The manager must exist before registerCallback, and onActivityResult feeds results
            // to it. Without that forwarding, the callback below would never run.
            registerCallbackManager = CallbackManager.Factory.create();

            LoginManager.getInstance().registerCallback(registerCallbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    // The login result is stored on the host first, because the social id and
                    // token are later read from its access token.
                    getHostActivity().setFacebookLoginResult(loginResult);

                    GraphRequest request = GraphRequest.newMeRequest(
                            loginResult.getAccessToken(),
                            new GraphRequest.GraphJSONObjectCallback() {
                                @Override
                                public void onCompleted(
                                        JSONObject object,
                                        GraphResponse response
                                ) {
                                    // Asks the host to try a social login before the profile
                                    // fields are stored. The fields below still prefill the form
                                    // afterwards.
                                    getHostActivity().tryDoSocialLogin();

                                    // A missing email is skipped silently so that the user can
                                    // type one. setSocialMediaReturnInfo may then show a toast
                                    // asking for it, depending on the attempt count.
                                    try {
                                        getHostActivity().getFacebookDataInfo().setEmail(object.getString("email"));
                                    } catch (JSONException e) {
                                    }

                                    // The names are read together, so a missing first_name also
                                    // skips last_name. This failure is logged and shown as a
                                    // toast.
                                    try {
                                        getHostActivity().getFacebookDataInfo().setFirstName(object.getString("first_name"));
                                        getHostActivity().getFacebookDataInfo().setLastName(object.getString("last_name"));
                                    } catch (JSONException e) {
                                        Timber.d("JSON object from facebook error ::" + e.getMessage());
                                        setToast("Facebook Error :: " + e.getMessage(), false);
                                        e.printStackTrace();
                                    }

                                    setSocialMediaReturnInfo();

                                }
                            });

                    // The Graph request lists these fields explicitly; only the requested fields
                    // are returned in the JSON handed to onCompleted.
                    Bundle parameters = new Bundle();
                    parameters.putString("fields", "id,email,first_name,last_name");
                    request.setParameters(parameters);
                    request.executeAsync();

                }

                @Override
                public void onCancel() {
                    // Cancel and error both reset the host's social-register attempt count to 0.
                    // That count is the gate used by proceedSocialRegisterAfterTrialLogin and by
                    // the missing-email toast.
                    getHostActivity().setIsAllowProceedSocialRegisterCount(0);
                    Timber.d("Facebook-onCancel::user cancel facebook login process");
                }

                @Override
                public void onError(FacebookException exception) {
                    getHostActivity().setIsAllowProceedSocialRegisterCount(0);
                    Timber.d("Facebook-onError::facebook register process on error**" + exception.getMessage());
                    setToast("Facebook Error => " + exception.getMessage(), false);
                    exception.printStackTrace();
                }
            });

            binding.socialMediaFacebookBtn.setOnClickListener(v -> {
                getHostActivity().setSelectedPlatform(SocialRegisterPlatform.facebook.name());
                getHostActivity().setSocialMediaLogin(true);
                // Requests only the email read permission. The platform and the social flag are
                // set first, so the callback and the later lookups see Facebook as the selected
                // platform.
                LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email"));
            });
        }
    }

    /**
     * Called once the host's trial social login has run. Registration goes ahead only when the
     * host's attempt count is above 1, and then only if the whole form passes validation. With a
     * count of 0 or 1, nothing happens.
     */
    public void proceedSocialRegisterAfterTrialLogin() {
        if (getHostActivity().getIsAllowProceedSocialRegisterCount() > 1) {
            //user trial login process finish so proceed social register here
            if(checkRegData()) {
                requestRegAccountRx();
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Facebook results are forwarded for every request code, and the callback manager decides
        // whether the code belongs to it. This happens before the Google branch, so both providers
        // can share this method.
        if (registerCallbackManager != null) {
            registerCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
        // Result returned from launching the Intent from GoogleSignInClient.getSignInIntent(...);
        if (resultCode == Activity.RESULT_OK && requestCode == 8) {
            // Only a result with RESULT_OK and request code 8 reaches this point, so a cancelled
            // Google sign-in is ignored here.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);

            // If the task already failed, the Google account is signed out and disconnected
            // instead of being used.
            if (task.isSuccessful()) {
                try {
                    // getResult throws ApiException on failure. On success, the account is stored
                    // on the host, a social login is tried, and the form is prefilled from the
                    // account's names and email.
                    getHostActivity().setSuccessLoginGoogleSignInAccount(task.getResult(ApiException.class));
                    getHostActivity().tryDoSocialLogin();
                    setSocialMediaReturnInfo();

                } catch (ApiException e) {
                    // The ApiException status code indicates the detailed failure reason.
                    Timber.d("Google signInResult:failed code=" + e.getMessage());
                    e.printStackTrace();
                }
            } else {
                //Sign-out and disconnect google account if task failed.
                GoogleLoginUtil.signOutAndDisconnectGoogleAccount(getHostActivity());
            }
        }
    }

    @Override
    public RegistrationFragmentPresenter createPresenter() {
        return new RegistrationFragmentPresenter();
    }

    /**
     * Returns quietly when the view is gone, so a late call cannot touch a destroyed binding.
     */
    private void startRefreshCountDown() {
        if (binding == null) return;
        // Each tap creates a new timer, and only the newest one is kept in freezeTimer.
        freezeTimer = new FreezeTimer(binding.memberRegCodeImageview);
        freezeTimer.start();
    }

    /**
     * Wires all sixteen inputs so the keyboard action checks just that field and focus changes
     * show or hide its hint. The captcha box gets the Done action. The three password-like boxes
     * are masked here.
     */
    private void enhanceRegistrationExperience() {
        binding.memberRegCodeEdittext.setImeOptions(EditorInfo.IME_ACTION_DONE);

        AppCompatEditText[] arrayET = {
                binding.memberRegUsernameEdittext,
                binding.memberRegPasswordEdittext,
                binding.memberRegPasswordConfirmEdittext,
                binding.memberRegFirstNameEdittext,
                binding.memberRegLastNameEdittext,
                binding.memberRegRefEdittext,
                binding.memberRegEmailEdittext,
                binding.memberRegPhoneEdittext,
                binding.memberRegQQEdittext,
                binding.memberRegBirthdayEdittext,
                binding.memberRegCodeEdittext,
                binding.memberRegWithdrawPasswordEdittext,
                binding.memberRegWeiXinEdittext,
                binding.memberRegWhatsappEdittext,
                binding.memberRegTelegramEdittext,
                binding.memberRegPhoneVerifyCodeEdittext
        };

        for (AppCompatEditText appCompatEditText : arrayET) {

            // Returning true from an editor listener consumes the action. checkRegData(int)
            // returns true for an invalid field, so the keyboard action does not move on from that
            // field.
            appCompatEditText.setOnEditorActionListener((v, actionId, event) -> checkRegData(v.getId()));
            appCompatEditText.setOnFocusChangeListener(this);
        }

        // The transformation masks the typed characters, and setting the default typeface keeps
        // these boxes in the same font as the other fields.
        binding.memberRegPasswordEdittext.setTypeface(Typeface.DEFAULT);
        binding.memberRegPasswordEdittext.setTransformationMethod(new PasswordTransformationMethod());

        binding.memberRegPasswordConfirmEdittext.setTypeface(Typeface.DEFAULT);
        binding.memberRegPasswordConfirmEdittext.setTransformationMethod(new PasswordTransformationMethod());

        binding.memberRegWithdrawPasswordEdittext.setTypeface(Typeface.DEFAULT);
        binding.memberRegWithdrawPasswordEdittext.setTransformationMethod(new PasswordTransformationMethod());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the pending cool-down so it does not re-enable views after the view has been
        // destroyed.
        if (freezeTimer != null) freezeTimer.cancel();
    }

    /**
     * Shows a field's hint row, with an optional replacement message. When a non-null message is
     * given, the shared colour switches to the failure colour and the text is replaced. With null,
     * the row shows its existing text in whatever colour is current.
     */
    private void setHint(String msg, TextView hint, LinearLayout layout) {
        if (msg != null || !TextUtils.isEmpty(msg)) {
            int failedColor = -65536;
            color = failedColor;
            hint.setText(msg);
        }
        hint.setTextColor(color);
        layout.setVisibility(View.VISIBLE);
    }

    /**
     * Checks only the trimmed length against the inclusive bounds from the parameters, not the
     * characters used. With limits 4 and 11, "abc" fails and "abcd" passes.
     */
    private boolean checkRegUsername() {
        String username = binding.memberRegUsernameEdittext.getText().toString().trim();
        if (username.length() < nameMinLimit || username.length() > nameMaxLimit) {
            setHint(getString(R.string.member_reg_username_length_fail), binding.memberRegUsernameHint, binding.memberRegUsernameHintLayout);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Rejects blank input after trimming, so a name made only of spaces fails.
     */
    private boolean checkRegFirstName() {
        String firstName = binding.memberRegFirstNameEdittext.getText().toString().trim();
        if (TextUtils.isEmpty(firstName)) {
            setHint(getString(R.string.member_reg_first_name_fail), binding.memberRegFirstNameHint, binding.memberRegFirstNameHintLayout);
            return false;
        } else {
            return true;
        }
    }

    private boolean checkRegLastName() {
        String lastName = binding.memberRegLastNameEdittext.getText().toString().trim();
        if (TextUtils.isEmpty(lastName)) {
            setHint(getString(R.string.member_reg_last_name_fail), binding.memberRegLastNameHint, binding.memberRegLastNameHintLayout);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Rejects an empty one-time code, using the verify-code warning as the hint text.
     */
    private boolean checkOTPCode() {
        String otpCode = binding.memberRegPhoneVerifyCodeEdittext.getText().toString().trim();
        if(otpCode.isEmpty()){
            setHint(getString(R.string.reg_verify_code_warning_title), binding.memberRegPhoneVerifyHint, binding.memberRegPhoneVerifyHintLayout);
            return false;
        }else{
            return true;
        }
    }

    /**
     * Length is checked first. The character rule runs only for a length that fits, so at most one
     * message is set. The input is trimmed, so surrounding spaces count neither toward the length
     * nor against the pattern.
     */
    private boolean checkRegPassword() {
        String pwd = binding.memberRegPasswordEdittext.getText().toString().trim();

        boolean isFail = false;
        if (pwd.length() < pwdMinLimit || pwd.length() > pwdMaxLimit) {
            setHint(getString(R.string.member_reg_password_length_fail), binding.memberRegPasswordHint, binding.memberRegPasswordHintLayout);
            isFail = true;
        } else {
            // The high-level pattern needs a digit, a lowercase letter and an uppercase letter;
            // the normal pattern needs a digit and any letter. Both allow only ASCII letters and
            // digits. "abc123" passes the normal rule but fails the high-level one, "Abc123"
            // passes both, and "abc-123" fails both.
            if (isHighLevelPass) {
                // 英文大小寫+數字+長度
                if (!pwd.matches("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])([a-zA-Z0-9]+)$")) {
                    isFail = true;
                    setHint(getString(R.string.member_reg_password_high_level_character_fail), binding.memberRegPasswordHint, binding.memberRegPasswordHintLayout);
                }
            } else {
                // 英文+數字+長度
                if (!pwd.matches("^(?=.*[0-9])(?=.*[a-zA-Z])([a-zA-Z0-9]+)$")) {
                    isFail = true;
                    setHint(getString(R.string.member_reg_password_character_fail), binding.memberRegPasswordHint, binding.memberRegPasswordHintLayout);
                }
            }
        }

        if (isFail) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * The comparison matters only while the confirm field is visible; when it is hidden, this
     * check always passes. Both values are trimmed, so "pass1 " and "pass1" match.
     */
    private boolean checkRegPasswordIsMatched() {
        String pwd = binding.memberRegPasswordEdittext.getText().toString().trim();
        String pwdConfirm = binding.memberRegPasswordConfirmEdittext.getText().toString().trim();

        if (binding.memberRegConfirmPasswordContainer.getVisibility() == View.VISIBLE) {
            if (!pwd.equals(pwdConfirm)) {
                setHint(getString(R.string.member_reg_password_not_match), binding.memberRegConfirmPasswordHint, binding.memberRegConfirmPasswordHintLayout);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * The email format is enforced only while the email container is visible; a hidden email field
     * always passes.
     */
    private boolean checkRegEmail() {
        String email = binding.memberRegEmailEdittext.getText().toString().trim();
        if (binding.memberRegEmailContainer.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(email) || !email.matches("^[\\w-_\\.+]*[\\w-_\\.]\\@([\\w]+\\.)+[\\w]+[\\w]$")) {
                setHint(getString(R.string.member_reg_email_fail), binding.memberRegEmailHint, binding.memberRegEmailHintLayout);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * Applies only while the phone container is visible.
     */
    private boolean checkRegPhone() {
        String phone = binding.memberRegPhoneEdittext.getText().toString().trim();
        if (binding.memberRegPhoneContainer.getVisibility() == View.VISIBLE) {
            // The trimmed phone must be digits with at most one leading plus sign. "+6012345"
            // passes; "012 345" and "12-34" fail.
            if (TextUtils.isEmpty(phone) || !phone.matches("\\+?[0-9]+")) {
                setHint(getString(R.string.member_reg_phone_fail), binding.memberRegPhoneHint, binding.memberRegPhoneHintLayout);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * Only checks that a code is present, and only while the verify container is visible.
     */
    private boolean checkRegPhoneVerification() {
        String phoneVerify = binding.memberRegPhoneVerifyCodeEdittext.getText().toString().trim();
        if (binding.memberRegPhoneVerifyContainer.getVisibility() == View.VISIBLE) {
             if (TextUtils.isEmpty(phoneVerify)) {
                setHint(getString(R.string.member_reg_phone_verification_fail), binding.memberRegPhoneVerifyHint, binding.memberRegPhoneVerifyHintLayout);
                return false;
            }else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * Fails and shows a toast whenever the legal-age notice is visible. It does not read any
     * input.
     */
    private boolean checkRegLegalAge() {
        if (binding.memberRegLegalAgeTextView.getVisibility() == View.VISIBLE) {
            setToast(getString(R.string.member_need_legal_age), false);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Requires a referral code only when the parameters demand one. It reads that flag rather than
     * the box's visibility, so a hidden box that setupAgentCode has filled still counts as
     * present.
     */
    private boolean checkReferCode() {
        String refer = binding.memberRegRefEdittext.getText().toString().trim();
        if (isReqReferCode) {
            if (TextUtils.isEmpty(refer)) {
                setHint(getString(R.string.member_reg_agentcode_fail), binding.memberRegRefHint, binding.memberRegRefHintLayout);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * The QQ id only needs to be non-blank, and only while its container is visible.
     */
    private boolean checkRegQQ() {
        String qq = binding.memberRegQQEdittext.getText().toString().trim();
        if (binding.memberRegQQContainer.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(qq)) {
                setHint(getString(R.string.member_reg_qq_fail), binding.memberRegQQHint, binding.memberRegQQHintLayout);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * Presence-only check while the container is visible. The birthday text is written only by the
     * picker, so it stays empty until a date is confirmed.
     */
    private boolean checkRegBirthday() {
        String birthday = binding.memberRegBirthdayEdittext.getText().toString().trim();
        if (binding.memberRegBirthdayContainer.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(birthday)) {
                setHint(getString(R.string.member_reg_birthday_fail), binding.memberRegBirthdayHint, binding.memberRegBirthdayHintLayout);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * Checked in order while the container is visible: presence, then inclusive length, then the
     * character mix. Each step has its own message, and the first failure returns.
     */
    private boolean checkRegWithdrawPassword() {
        String wdPwd = binding.memberRegWithdrawPasswordEdittext.getText().toString().trim();

        if (binding.memberRegWithdrawPasswordContainer.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(wdPwd)) {
                setHint(getString(R.string.member_reg_withdraw_password_fail), binding.memberRegWithdrawPasswordHint, binding.memberRegWithdrawPasswordHintLayout);
                return false;
            } else {
                if (wdPwd.length() < wdPwdMinLimit || wdPwd.length() > wdPwdMaxLimit) {
                    setHint(getString(R.string.member_reg_withdraw_password_length_fail), binding.memberRegWithdrawPasswordHint, binding.memberRegWithdrawPasswordHintLayout);
                    return false;
                } else {
                    // String.matches requires the whole input to match, so the two alternatives
                    // mean letters then a digit, or digits then a letter, each followed by any
                    // letters or digits. "abc123" and "123abc" pass; "abcdef" and "123456" fail
                    // because each lacks the other kind of character.
                    if (wdPwd.matches("^([a-zA-Z]+[0-9][a-zA-Z0-9]*)|([0-9]+[a-zA-Z][a-zA-Z0-9]*)$")) {
                        return true;
                    } else {
                        setHint(getString(R.string.member_reg_withdraw_password_character_fail), binding.memberRegWithdrawPasswordHint, binding.memberRegWithdrawPasswordHintLayout);
                        return false;
                    }
                }
            }
        } else {
            return true;
        }
    }

    /**
     * Reads the captcha box's own visibility rather than a container's.
     */
    private boolean checkRegCode() {
        String code = binding.memberRegCodeEdittext.getText().toString().trim();
        if (binding.memberRegCodeEdittext.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(code)) {
                setHint(getString(R.string.member_reg_code_length_fail), binding.memberRegCodeHint, binding.memberRegCodeHintLayout);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * The WeChat id only needs to be non-blank while its container is visible.
     */
    private boolean checkRegWeiXin() {
        String weixin = binding.memberRegWeiXinEdittext.getText().toString().trim();
        if (binding.memberRegWeiXinContainer.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(weixin)) {
                setHint(getString(R.string.member_reg_weixin_fail), binding.memberRegWeiXinHint, binding.memberRegWeiXinHintLayout);
                return false;
            } else {
                return true;
            }
        }

        return true;
    }

    /**
     * WhatsApp stays optional even when shown: an empty value passes, but any entry must be
     * exactly ten digits after trimming. "0123456789" passes; "+123456789" and "123456789" fail.
     */
    private boolean checkRegWhatsapp() {
        String whatsapp = binding.memberRegWhatsappEdittext.getText().toString().trim();
        if (binding.memberRegWhatsappContainer.getVisibility() == View.VISIBLE) {
            if (!TextUtils.isEmpty(whatsapp)) {
                if (whatsapp.matches("^[0-9]{10}$")) {
                    // 10 numbers
                    return true;
                } else {
                    setHint(getString(R.string.member_reg_whatsapp_fail), binding.memberRegWhatsappHint, binding.memberRegWhatsappHintLayout);
                    return false;
                }
            } else {
                return true;
            }
        }
        return true;
    }

    /**
     * The Telegram id must be non-blank while its container is visible.
     */
    private boolean checkRegTelegram() {
        String telegram = binding.memberRegTelegramEdittext.getText().toString().trim();
        if (binding.memberRegTelegramContainer.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(telegram)) {
                setHint(getString(R.string.member_reg_telegram_fail), binding.memberRegTelegramHint, binding.memberRegTelegramHintLayout);
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    /**
     * Every check runs without short-circuiting, so each failing field shows its own hint in a
     * single pass. The social id and token checks set no hint; they only block submission when
     * social mode lacks the data.
     */
    private boolean checkRegData() {
        boolean isCorrect = true;
        if (!checkRegUsername()) { isCorrect = false; }
        if (!checkRegFirstName()) { isCorrect = false; }
        if (!checkRegLastName()) { isCorrect = false; }
        if (!checkRegPassword()) { isCorrect = false; }

        if (!checkRegPasswordIsMatched()) { isCorrect = false; }
        if (!checkRegWithdrawPassword()) { isCorrect = false; }
        if (!checkRegEmail()) { isCorrect = false; }
        if (!checkRegPhone()) { isCorrect = false; }
        if (!checkRegPhoneVerification()) { isCorrect = false; }
        if (!checkRegBirthday()) { isCorrect = false; }
        if (!checkRegQQ()) { isCorrect = false; }
        if (!checkRegWeiXin()) { isCorrect = false; }
        if (!checkRegWhatsapp()) { isCorrect = false; }

        // Outside social mode, both lookups return an empty string and both checks pass.
        if (!checkRegSocialId(getSocialMediaAccountInfo("socialId"))) { isCorrect = false; }
        if (!checkRegSocialToken(getSocialMediaAccountInfo("token"))) { isCorrect = false; }

        // The shared colour is settled last, because the individual checks may already have
        // switched it to the failure colour through setHint.
        if (!isCorrect) {
            int failedColor = -65536;
            color = failedColor;
        } else {
            color = getResources().getColor(R.color.primary_color);
        }

        return isCorrect;
    }

    /**
     * A username failure returns at once, so the phone hint appears only after the username is
     * valid.
     */
    private boolean checkOTPRequestData() {
        boolean isCorrect = true;
        if (!checkRegUsername()) return false;
        if (!checkRegPhone()) isCorrect = false;

        return isCorrect;
    }

    /**
     * Checks the single field whose keyboard action fired and returns the inverse, so true means
     * the action is consumed. Ids not listed here, such as referral, Telegram and verify code,
     * always let the action go ahead.
     */
    private boolean checkRegData(int viewId) {
        boolean isApproved;
        switch (viewId) {
            case R.id.memberRegFirstNameEdittext:
                isApproved = checkRegFirstName();
                break;
            case R.id.memberRegLastNameEdittext:
                isApproved = checkRegLastName();
                break;
            case R.id.memberRegPasswordEdittext:
                isApproved = checkRegPassword();
                break;
            case R.id.memberRegPasswordConfirmEdittext:
                isApproved = checkRegPasswordIsMatched();
                break;
            case R.id.memberRegWithdrawPasswordEdittext:
                isApproved = checkRegWithdrawPassword();
                break;
            case R.id.memberRegEmailEdittext:
                isApproved = checkRegEmail();
                break;
            case R.id.memberRegPhoneEdittext:
                isApproved = checkRegPhone();
                break;
            case R.id.memberRegQQEdittext:
                isApproved = checkRegQQ();
                break;
            case R.id.memberRegBirthdayEdittext:
                isApproved = checkRegBirthday();
                break;
            case R.id.memberRegUsernameEdittext:
                isApproved = checkRegUsername();
                break;
            case R.id.memberRegCodeEdittext:
                isApproved = checkRegCode();
                break;
            case R.id.memberRegWeixinEdittext:
                isApproved = checkRegWeiXin();
                break;
            case R.id.memberRegWhatsappEdittext:
                isApproved = checkRegWhatsapp();
                break;
            default:
                isApproved = true;
                break;
        }

        return !isApproved;
    }

    /**
     * Picks the agent code in priority order: install data first, then the cached client value. A
     * code that is neither empty nor the default fills and hides the referral box and is kept in
     * agentCode. Otherwise agentCode is cleared, so submit falls back to the user's entry or the
     * default. For example, empty install data and a cached "10000" give an agentCode of "".
     */
    private void setupAgentCode() {
        String agentCode = this.openInstallAgentCode;
        // 如果openinstall沒有才讀遠端拿agentcode
        if(TextUtils.isEmpty(agentCode)){
            agentCode = KZGameCache.Client.getAgentCodeForReg(getContext());
        }

        // A preset agent code (neither 10000 nor empty) is filled in and the referral field is hidden
        if (!agentCode.equals(DEFAULT_AGENT_CODE) && !TextUtils.isEmpty(agentCode)) {
            // Both the box and its container are hidden, and the box still receives the code so
            // its text matches what will be sent.
            binding.memberRegRefContainer.setVisibility(View.GONE);
            binding.memberRegRefEdittext.setVisibility(View.GONE);
            binding.memberRegRefEdittext.setText(agentCode);
            this.agentCode = agentCode;
        } else {
            // Use 10000 for registering
            this.agentCode = "";
        }
    }

    /**
     * Refreshes the agent code even if a request is already running, then starts the parameter
     * request only when not already loading.
     */
    public void requestRegParamRx() {
        setupAgentCode();
        if (isLoading()) return;
        onLoading();
        getmPresenter().requestRegParamRx(getContext());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onRequestRegParamSuccess(RegistrationParameters result) {

        // Every value here overwrites the earlier one, so a second parameter response fully
        // reconfigures the form.
        isHighLevelPass = result.isHighLevelPass();

        // These bounds go straight into the username checks and are also formatted into the hint.
        // Limits of 4 and 11 are passed to the hint string as "4" and "11".
        nameMinLimit = result.getNameMin();
        nameMaxLimit = result.getNameMax();
        isReqPhoneCountry = result.isReqPhoneCountry();
        binding.memberRegUsernameHint.setText(getString(R.string.member_reg_username_new_hint, "" + nameMinLimit, "" + nameMaxLimit));
        binding.memberRegUsernameHint.setTextColor(getResources().getColor(R.color.primary_color));
        binding.memberRegUsernameEdittext.setHint(getString(R.string.member_reg_username_hint));

        pwdMinLimit = result.getPasswordMin();
        pwdMaxLimit = result.getPasswordMax();
        // Both branches set the same placeholder and the same withdraw hint. Only the main
        // password hint wording differs between the high-level and normal rules.
        if (isHighLevelPass) {
            binding.memberRegPasswordEdittext.setHint(getString(R.string.member_reg_password_hint));
            binding.memberRegPasswordHint.setText(getString(R.string.member_reg_password_high_level_hint, pwdMinLimit+"", pwdMaxLimit+""));
            binding.memberRegWithdrawPasswordHint.setText(getString(R.string.member_reg_withdraw_password_new_hint, pwdMinLimit+"", pwdMaxLimit+""));
            binding.memberRegPasswordHint.setTextColor(getResources().getColor(R.color.primary_color));
            binding.memberRegWithdrawPasswordHint.setTextColor(getResources().getColor(R.color.primary_color));
        } else {
            binding.memberRegPasswordEdittext.setHint(getString(R.string.member_reg_password_hint));
            binding.memberRegPasswordHint.setText(getString(R.string.member_reg_password_new_hint, pwdMinLimit+"", pwdMaxLimit+""));
            binding.memberRegWithdrawPasswordHint.setText(getString(R.string.member_reg_withdraw_password_new_hint, pwdMinLimit+"", pwdMaxLimit+""));
            binding.memberRegPasswordHint.setTextColor(getResources().getColor(R.color.primary_color));
            binding.memberRegWithdrawPasswordHint.setTextColor(getResources().getColor(R.color.primary_color));
        }

        // The referral placeholder wording shows whether the code is mandatory.
        isReqReferCode = result.isReqReferCode();
        binding.memberRegRefEdittext.setHint(getString(isReqReferCode?R.string.member_reg_ref_hint_must:R.string.member_reg_ref_hint));

        // The visibility set here is what the validators read to decide which fields are required.
        // The parameters must therefore arrive before a submit is checked against the right rules.
        binding.memberRegEmailContainer.setVisibility(result.isRegEmail() ? View.VISIBLE : View.GONE);
        binding.memberRegQQContainer.setVisibility(result.isRegQQ() ? View.VISIBLE : View.GONE);
        binding.memberRegBirthdayContainer.setVisibility(result.isRegBirthday() ? View.VISIBLE : View.GONE);
        binding.memberRegWithdrawPasswordContainer.setVisibility(result.isWithdrawPassword() ? View.VISIBLE : View.GONE);
        binding.memberRegWeiXinContainer.setVisibility(result.isRegWeixin() ? View.VISIBLE : View.GONE);
        binding.memberRegWhatsappContainer.setVisibility(result.isRegWhatsapp() ? View.VISIBLE : View.GONE);
        binding.memberRegTelegramContainer.setVisibility(result.isRegTelegram() ? View.VISIBLE : View.GONE);
        // The server's captcha image replaces the current one, and the typed code is cleared
        // because it belongs to the previous image.
        binding.memberRegCodeImageview.setImageBitmap(result.getVerifyCodeBitmap());
        binding.memberRegFirstNameContainer.setVisibility(result.isRegRealName() ? View.VISIBLE : View.GONE);
        binding.memberRegLastNameContainer.setVisibility(result.isRegRealName() ? View.VISIBLE : View.GONE);
        binding.memberRegConfirmPasswordContainer.setVisibility(result.isRegPwdConfirm() ? View.VISIBLE : View.GONE);
        binding.memberRegCodeEdittext.setText("");
        binding.memberRegLegalAgeTextView.setVisibility(result.isRegLegalAge() ? View.VISIBLE : View.GONE);
        binding.memberRegLegalAgeTextView.setMovementMethod(LinkMovementMethod.getInstance());
        // The tail of the legal-age text becomes a link that opens the terms FAQ. The span runs
        // from length minus 19 up to length minus 1, end exclusive. For a 60-character string it
        // covers characters 41 to 58 and leaves the final character plain. The resource must be at
        // least 19 characters long, or setSpan throws.
        Spannable spannable = new SpannableString(getString(R.string.member_reg_legal_age));
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                navigateToFAQ(FaqsActivity.FAQs.TNC, "");
            }
        }, getString(R.string.member_reg_legal_age).length() - 19, getString(R.string.member_reg_legal_age).length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), getString(R.string.member_reg_legal_age).length() - 19, getString(R.string.member_reg_legal_age).length() - 1, Spanned.SPAN_MARK_MARK);
        binding.memberRegLegalAgeTextView.setText(spannable);
        // The send-code button and the verify-code row both follow the mobile-verify flag, while
        // the phone row follows its own flag.
        binding.sendVerifyCodeBtn.setVisibility(result.isRegMobileVerify() ? View.VISIBLE : View.GONE);
        binding.memberRegPhoneContainer.setVisibility(result.isReqPhone() ? View.VISIBLE : View.GONE);
        binding.memberRegPhoneVerifyContainer.setVisibility(result.isRegMobileVerify() ? View.VISIBLE : View.GONE);

        // Any completed social sign-in prefills the form only after the containers are set.
        // Neutral hints are then restored before loading ends.
        setSocialMediaReturnInfo();
        setHintText();

        onFinishLoading();
    }

    /**
     * Fills the shared intent field with the FAQ detail target and the title, content and
     * expand-title extras, then starts it.
     */
    private void navigateToFAQ(FaqsActivity.FAQs faqs, String expandTitle) {
        Timber.d("Intent to next class");
        intent.setClass(getContext(), FaqDetailActivity.class);
        intent.putExtra("EXTRA_TITLE", faqs.getStringRes());
        intent.putExtra("EXTRA_CONTENT", faqs.getWebConfig());
        intent.putExtra("EXTRA_EXPAND_TITLE", expandTitle);
        startActivity(intent);
    }

    /**
     * Ends loading and shows a dialog. When the host is LoginActivity, the confirm button returns
     * to the login fragment.
     */
    @Override
    public void onRequestRegParamFailed(Throwable e) {
        onFinishLoading();
        setAlertDialog(getString(R.string.util_hint), getString(R.string.member_reg_param_fail), getString(R.string.util_confirm), (dialog, which) -> {
            if (getActivity() instanceof LoginActivity)
                ((LoginActivity) getActivity()).returnToLoginFragment();
        });
    }

    /**
     * A new captcha image always clears the typed code, which belonged to the previous image.
     */
    @Override
    public void onRequestRegCodeSuccess(RegistrationParameters result) {
        onFinishLoading();
        binding.memberRegCodeImageview.setImageBitmap(result.getVerifyCodeBitmap());
        binding.memberRegCodeEdittext.setText("");
    }

    /**
     * With an empty code box, loading simply ends. Otherwise a new captcha is requested and the
     * box is cleared, so a second failure takes the first branch. For example, with "ab" typed,
     * the first failure retries, and if that retry fails too, the now-empty box ends loading.
     */
    @Override
    public void onRequestRegCodeFailed(Throwable e) {
        if (TextUtils.isEmpty(binding.memberRegCodeEdittext.getText())) {
            onFinishLoading();
        } else {
            getmPresenter().requestRegistrationCode(getContext());
            binding.memberRegCodeEdittext.setText("");
        }
    }

    /**
     * The toast wording depends on whether the presenter reports a voice call or an SMS.
     */
    @Override
    public void onRequestVerifyCodeSuccess(RegSendSmsResult result, boolean isVoice) {
        if(isVoice) {
            setToast(getString(R.string.reg_voice_otp_success_msg), false);
        }else {
            setToast(getString(R.string.reg_sms_success_msg), false);
        }

        onFinishLoading();
    }

    /**
     * Shows the throwable's message unchanged, then ends loading.
     */
    @Override
    public void onRequestVerifyCodeFailed(Throwable e) {

        setToast(e.getMessage(), false);
        onFinishLoading();
    }

    /**
     * Collects trimmed values, resolves the agent code and phone country, and sends them through
     * the social or the normal presenter call depending on the host's mode. It returns early if
     * already loading, so a double tap sends only one request.
     */
    private void requestRegAccountRx() {
        if (isLoading()) return;
        onLoading();
        String username = binding.memberRegUsernameEdittext.getText().toString().trim();
        String password = binding.memberRegPasswordEdittext.getText().toString().trim();
        // First and last names are joined with "|". "Ana" and "Lee" become "Ana|Lee", and two
        // empty names send just "|".
        String realName = binding.memberRegFirstNameEdittext.getText().toString().trim() + "|" + binding.memberRegLastNameEdittext.getText().toString().trim();
        String email = binding.memberRegEmailEdittext.getText().toString().trim();
        String phone = binding.memberRegPhoneEdittext.getText().toString().trim();
        String qq = binding.memberRegQQEdittext.getText().toString().trim();
        String wdPwd = binding.memberRegWithdrawPasswordEdittext.getText().toString().trim();
        String weiXin = binding.memberRegWeiXinEdittext.getText().toString().trim();
        String whatsapp = binding.memberRegWhatsappEdittext.getText().toString().trim();
        String telegram = binding.memberRegTelegramEdittext.getText().toString().trim();
        String refAgentCode = binding.memberRegRefEdittext.getText().toString().trim();
        // A preset agentCode always wins. Without one, the typed referral is used, and an empty
        // referral falls back to the default. For example, an agentCode of "" and a referral of ""
        // send "10000".
        if (TextUtils.isEmpty(agentCode)) {
            if (TextUtils.isEmpty(refAgentCode)) {
                refAgentCode = DEFAULT_AGENT_CODE;
            }
        } else {
            refAgentCode = agentCode;
        }

        String code = binding.memberRegCodeEdittext.getText().toString().trim();
        String otpCode = binding.memberRegPhoneVerifyCodeEdittext.getText().toString().trim();

        // The country value stays empty unless the parameters require it, in which case the fixed
        // value "in" is sent.
        String phone_country = "";
        if (isReqPhoneCountry) {
            phone_country = "in";
        }

        // Social mode adds the platform name, the id and the token, read from the host's stored
        // sign-in data. All other arguments match the normal call.
        if (getHostActivity().isSocialMediaLogin()) {
            //social media register
            String selectedPlatform = getHostActivity().getSelectedPlatform();
            String socialId = getSocialMediaAccountInfo("socialId");
            String token = getSocialMediaAccountInfo("token");

            getmPresenter().socialRegisterAccountRx(getContext(), username, password, realName
                    , email, phone, qq, wdPwd, birthdayDay, birthdayMonth, birthdayYear
                    , refAgentCode, code, weiXin, otpCode,phone_country,whatsapp,telegram
                    , selectedPlatform, socialId, token);
        } else {
            //normal register
            getmPresenter().registerAccountRx(getContext(), username, password, realName
                    , email, phone, qq, wdPwd, birthdayDay, birthdayMonth, birthdayYear
                    , refAgentCode, code, weiXin, otpCode,phone_country,whatsapp,telegram);
        }

    }

    /**
     * Tags the analytics user with the new id and records a non-social sign-up before handing over
     * to auto-login.
     */
    @Override
    public void onRegisterAccountSuccess(String id, String validate) {
        Singular.setCustomUserId(id);
        SingularUtil.trackSignUpEvent(id, false, null, getHostActivity().getDeviceId_2());
        onSuccessRegister(id, validate);
    }

    /**
     * A failed attempt fetches a fresh captcha image and then ends loading.
     */
    @Override
    public void onRegisterAccountFailed(Throwable e) {
        getmPresenter().requestRegistrationCode(getContext());
        onFinishLoading();

    }

    /**
     * Loading is ended here only when the host is not LoginActivity. Otherwise, the host's
     * auto-login receives the id and the validate value while the loading state is left on.
     */
    private void onSuccessRegister(String id, String validate) {
        if (getActivity() instanceof LoginActivity) {
            //do auto login after register
            ((LoginActivity) getActivity()).autoLoginAsMember(id, validate);
        } else {
            onFinishLoading();
        }
    }

    /**
     * Shows a year-month-day picker as a bottom dialog, starting at the last chosen date.
     */
    private void showBirthdayPicker() {
        TimePickerView pvTime = new TimePickerBuilder(getActivity(), (date, v) -> {
            PickerDate = DateUtil.toCalendar(date);
            birthdayDay = PickerDate.get(Calendar.DAY_OF_MONTH);
            // Calendar months start at 0, hence the +1. Picking 5 March 1990 stores 5, 3 and 1990
            // and shows "1990-03-05" in the box.
            birthdayMonth = PickerDate.get(Calendar.MONTH) + 1;
            birthdayYear = PickerDate.get(Calendar.YEAR);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            binding.memberRegBirthdayEdittext.setText(format.format(date));
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText(getString(R.string.customview_datepicker_cancel))
                .setSubmitText(getString(R.string.customview_datepicker_confirm))
                .setContentTextSize(20)
                .setTitleText(getString(R.string.customview_datepicker_select_date))
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setTitleColor(getResources().getColor(R.color.app_default_color))
                .setSubmitColor(getResources().getColor(R.color.app_default_color))
                .setCancelColor(getResources().getColor(R.color.app_default_color))
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.LTGRAY)
                .setItemVisibleCount(7)
                .setDate(PickerDate)
                .setLabel(getString(R.string.customview_datepicker_year),
                        getString(R.string.customview_datepicker_month),
                        getString(R.string.customview_datepicker_day),
                        "", "", "")
                .isCenterLabel(false)
                .isDialog(true)
                .build();

        // When getDialog returns null, the picker is not shown at all.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            // The container is stretched to full width with no side margins and pinned to the
            // bottom. The window slides in with a light dim behind it.
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(.3f);
            }
            pvTime.show();
        }
    }

    /**
     * The loading state lives on the host LoginActivity; under any other host, these calls do
     * nothing.
     */
    @Override
    public void onLoading() {
        if (getActivity() instanceof LoginActivity)
            ((LoginActivity) getActivity()).onLoading();
    }

    @Override
    public void onFinishLoading() {
        if (getActivity() instanceof LoginActivity)
            ((LoginActivity) getActivity()).onFinishLoading();
    }
    // CHECKING FUNCTIONS

    private boolean checkRegUsernameWithoutMsg() {
        // The ...WithoutMsg checks repeat the rules above but never touch hint text or colour, so
        // onFocusChange can test validity repeatedly without rewriting any message.
        String username = binding.memberRegUsernameEdittext.getText().toString().trim();
        if (username.length() < nameMinLimit || username.length() > nameMaxLimit) {
            return false;
        } else {
            return true;
        }
    }

    private boolean checkRegFirstNameWithoutMsg() {
        String firstName = binding.memberRegFirstNameEdittext.getText().toString().trim();
        if (TextUtils.isEmpty(firstName)) {
            return false;
        } else {
            return true;
        }
    }

    private boolean checkRegLastNameWithoutMsg() {
        String lastName = binding.memberRegLastNameEdittext.getText().toString().trim();
        if (TextUtils.isEmpty(lastName)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Same length-then-pattern rule as checkRegPassword, without messages.
     */
    private boolean checkRegPasswordWithoutMsg() {
        String pwd = binding.memberRegPasswordEdittext.getText().toString().trim();

        boolean isFail = false;
        if (pwd.length() < pwdMinLimit || pwd.length() > pwdMaxLimit) {
            isFail = true;
        } else {
            if (isHighLevelPass) {
                // 英文大小寫+數字+長度
                if (!pwd.matches("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])([a-zA-Z0-9]+)$")) {
                    isFail = true;
                }
            } else {
                // 英文+數字+長度
                if (!pwd.matches("^(?=.*[0-9])(?=.*[a-zA-Z])([a-zA-Z0-9]+)$")) {
                    isFail = true;
                }
            }
        }

        if (isFail) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * An empty confirmation fails here even when it equals an empty password. When the confirm
     * container is hidden, the result depends only on whether the confirmation is non-empty.
     */
    private boolean checkRegPasswordIsMatchedWithoutMsg() {
        String pwd = binding.memberRegPasswordEdittext.getText().toString().trim();
        String pwdConfirm = binding.memberRegPasswordConfirmEdittext.getText().toString().trim();

        if (binding.memberRegConfirmPasswordContainer.getVisibility() == View.VISIBLE) {
            if (!pwd.equals(pwdConfirm)) {
                return false;
            } else {
                if (pwdConfirm.isEmpty()) {
                    return false;
                } else {
                    return true;
                }
            }
        } else {
            if (pwdConfirm.isEmpty()) {
                return false;
            } else {
                return true;
            }
        }
    }

    private boolean checkRegPhoneWithoutMsg() {
        String phone = binding.memberRegPhoneEdittext.getText().toString().trim();
        if (binding.memberRegPhoneContainer.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(phone) || !phone.matches("\\+?[0-9]+")) {
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    private boolean checkRegPhoneVerificationWithoutMsg() {
        String phoneVerify = binding.memberRegPhoneVerifyCodeEdittext.getText().toString().trim();
        if (binding.memberRegPhoneVerifyContainer.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(phoneVerify)) {
                return false;
            }else {
                return true;
            }
        } else {
            return true;
        }
    }

    private boolean checkReferCodeWithoutMsg() {
        String refer = binding.memberRegRefEdittext.getText().toString().trim();
        if (isReqReferCode) {
            if (TextUtils.isEmpty(refer)) {
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * Same presence, length and mix rules as checkRegWithdrawPassword; the last step returns the
     * pattern result directly.
     */
    private boolean checkRegWithdrawPasswordWithoutMsg() {
        String wdPwd = binding.memberRegWithdrawPasswordEdittext.getText().toString().trim();

        if (binding.memberRegWithdrawPasswordContainer.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(wdPwd)) {
                return false;
            } else {
                if (wdPwd.length() < wdPwdMinLimit || wdPwd.length() > wdPwdMaxLimit) {
                    return false;
                } else {
                    return wdPwd.matches("^([a-zA-Z]+[0-9][a-zA-Z0-9]*)|([0-9]+[a-zA-Z][a-zA-Z0-9]*)$");
                }
            }
        } else {
            return true;
        }
    }

    private boolean checkRegCodeWithoutMsg() {
        String code = binding.memberRegCodeEdittext.getText().toString().trim();
        if (binding.memberRegCodeEdittext.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(code)) {
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    private boolean checkRegWeiXinWithoutMsg() {
        String wechat = binding.memberRegWeiXinEdittext.getText().toString().trim();
        if (binding.memberRegWeiXinContainer.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(wechat)) {
                return false;
            } else {
                return true;
            }
        }

        return true;
    }

    private boolean checkRegWhatsappWithoutMsg() {
        String whatsapp = binding.memberRegWhatsappEdittext.getText().toString().trim();
        if (binding.memberRegWhatsappContainer.getVisibility() == View.VISIBLE) {
            // 10 numbers
            return !TextUtils.isEmpty(whatsapp) && whatsapp.matches("^[0-9]{10}$");
        }
        return true;
    }

    /**
     * Social sign-ups are tagged with customUserId rather than the account id, and the event
     * carries the social id. Auto-login then receives the id, the social id and the token.
     */
    @Override
    public void onSocialRegisterAccountSuccess(String id, String socialId, String token, String customUserId) {
        Singular.setCustomUserId(customUserId);
        SingularUtil.trackSignUpEvent(customUserId, true, socialId, getHostActivity().getDeviceId_2());
        if (getActivity() instanceof LoginActivity) {
            //do auto login after SOCIAL register
            ((LoginActivity) getActivity()).autoMemberLoginBySocialMedia(id, socialId, token);
        } else {
            onFinishLoading();
        }
    }

    /**
     * On failure, the session for the selected provider is ended: Google is signed out and
     * disconnected, and Facebook is logged out. Other platforms get no sign-out.
     */
    @Override
    public void onSocialRegisterAccountFailed(Throwable e) {
        onFinishLoading();

        if (getHostActivity().selectedPlatform.equals(SocialRegisterPlatform.google.name())) {
            //google register fail.call google sign out
            GoogleLoginUtil.signOutAndDisconnectGoogleAccount(getHostActivity());
        } else if (getHostActivity().selectedPlatform.equals(SocialRegisterPlatform.facebook.name())) {
            //facebook register fail.call facebook sign out
            LoginManager.getInstance().logOut();
        }
    }


    /**
     * The social id, like the token below, must be non-empty only in social mode. Normal
     * registration always passes both checks.
     */
    private boolean checkRegSocialId(String socialId) {
        if (getHostActivity().isSocialMediaLogin()) {
            //social media register
            return !TextUtils.isEmpty(socialId);
        }
        return true;
    }

    private boolean checkRegSocialToken(String token) {
        if (getHostActivity().isSocialMediaLogin()) {
            //social media register
            return !TextUtils.isEmpty(token);
        }
        return true;
    }

    /**
     * With any host other than LoginActivity, this cast throws ClassCastException.
     */
    private LoginActivity getHostActivity() {
        return (LoginActivity) getActivity();
    }

    /**
     * Copies names and email from the selected platform's stored sign-in data into the form. It
     * does nothing outside social mode or when that platform's data is absent.
     */
    private void setSocialMediaReturnInfo() {

        if (getHostActivity().isSocialMediaLogin()) {
            //按下的註冊按鈕為 sm 社群其中一種社群按鈕

            switch (getHostActivity().getSelectedPlatform()) {
                case "google":
                    //返回google後取得的資訊從login直接轉給register的姓和名
                    if (getHostActivity().getSuccessLoginGoogleSignInAccount() != null) {
                        binding.memberRegFirstNameEdittext.setText(getHostActivity().getSuccessLoginGoogleSignInAccount().getGivenName());
                        binding.memberRegLastNameEdittext.setText(getHostActivity().getSuccessLoginGoogleSignInAccount().getFamilyName());
                        binding.memberRegEmailEdittext.setText(getHostActivity().getSuccessLoginGoogleSignInAccount().getEmail());
                    }
                    break;
                case "facebook":
                    //返回facebook後取得的資訊從login直接轉給register的姓和名

                    if (getHostActivity().getFacebookDataInfo() != null) {

                        binding.memberRegFirstNameEdittext.setText(getHostActivity().getFacebookDataInfo().getFirstName());
                        binding.memberRegLastNameEdittext.setText(getHostActivity().getFacebookDataInfo().getLastName());

                        //email如果有值，就帶入没有值就拉到重新填寫
                        if (!TextUtils.isEmpty(getHostActivity().getFacebookDataInfo().getEmail())) {
                            binding.memberRegEmailEdittext.setText(getHostActivity().getFacebookDataInfo().getEmail());
                        } else {
                            // The missing-email toast appears only while the host's attempt count
                            // is 0 or 1, so it is not shown again once the count is higher.
                            if (getHostActivity().getIsAllowProceedSocialRegisterCount() <= 1) {
                                setToast(getString(R.string.login_social_media_require_enter_email_facebook), false);
                            }

                        }
                    }
                    break;
                // Telegram data fills the same fields, with the same email rule and toast as
                // Facebook.
                case "telegram":
                    //返回telegram後取得的資訊從login直接轉給register的姓和名
                    if (getHostActivity().getTelegramDataInfo() != null) {

                        binding.memberRegFirstNameEdittext.setText(getHostActivity().getTelegramDataInfo().getFirstName());
                        binding.memberRegLastNameEdittext.setText(getHostActivity().getTelegramDataInfo().getLastName());

                        //email如果有值，就帶入没有值就拉到重新填寫
                        if (!TextUtils.isEmpty(getHostActivity().getTelegramDataInfo().getEmail())) {
                            binding.memberRegEmailEdittext.setText(getHostActivity().getTelegramDataInfo().getEmail());
                        } else {
                            if (getHostActivity().getIsAllowProceedSocialRegisterCount() <= 1) {
                                setToast(getString(R.string.login_social_media_require_enter_email_facebook), false);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Returns the "socialId" or "token" for the selected platform. It returns an empty string
     * outside social mode, for an unknown platform or type, or when that platform's data is
     * missing.
     */
    private String getSocialMediaAccountInfo(String type) {

        if (getHostActivity().isSocialMediaLogin()) {
            if (getHostActivity().getSelectedPlatform().equals(SocialRegisterPlatform.google.name())) {

                return validateGoogleSignedInData(type);

            } else if (getHostActivity().getSelectedPlatform().equals(SocialRegisterPlatform.facebook.name())) {

                return validateFacebookSignedInData(type);

            } else if (getHostActivity().getSelectedPlatform().equals(SocialRegisterPlatform.telegram.name())) {

                return validateTelegramSignedInData(type);

            }
        }

        return "";
    }

    /**
     * For Google, the social id and the ID token both come from the stored account. A null ID
     * token is rejected by checkRegSocialToken, since TextUtils treats null as empty.
     */
    private String validateGoogleSignedInData(String type) {

        if (getHostActivity().getSuccessLoginGoogleSignInAccount() != null) {
            switch (type) {
                case "socialId":

                    if (getHostActivity().getSuccessLoginGoogleSignInAccount() != null) {
                        return getHostActivity().getSuccessLoginGoogleSignInAccount().getId();
                    } else {
                        return "";
                    }

                case "token":

                    if (getHostActivity().getSuccessLoginGoogleSignInAccount() != null) {
                        return getHostActivity().getSuccessLoginGoogleSignInAccount().getIdToken();
                    } else {
                        return "";
                    }

                default:
                    return "";
            }
        } else {
            return "";
        }
    }

    /**
     * For Facebook, the user id and the token string both come from the stored login result's
     * access token.
     */
    private String validateFacebookSignedInData(String type) {

        if (getHostActivity().getFacebookLoginResult().getAccessToken() != null) {

            switch (type) {
                case "socialId":

                    if (getHostActivity().getFacebookLoginResult().getAccessToken() != null) {
                        return getHostActivity().getFacebookLoginResult().getAccessToken().getUserId();
                    } else {
                        return "";
                    }

                case "token":

                    if (getHostActivity().getFacebookLoginResult().getAccessToken() != null) {
                        return getHostActivity().getFacebookLoginResult().getAccessToken().getToken();
                    } else {
                        return "";
                    }

                default:
                    return "";
            }

        } else {
            return "";
        }
    }

    /**
     * For Telegram, the stored id and its hash serve as the social id and the token.
     */
    private String validateTelegramSignedInData(String type) {
        if (getHostActivity().getTelegramDataInfo() != null) {
            switch (type) {
                case "socialId":

                    if (getHostActivity().getTelegramDataInfo() != null) {
                        return getHostActivity().getTelegramDataInfo().getId();
                    } else {
                        return "";
                    }

                case "token":

                    if (getHostActivity().getTelegramDataInfo() != null) {
                        return getHostActivity().getTelegramDataInfo().getTelegramHash();
                    } else {
                        return "";
                    }

                default:
                    return "";
            }
        } else {
            return "";
        }
    }

    /**
     * Disables the given views for about two seconds. CountDownTimer calls onTick right after
     * start and again near one second, and each call disables the views; onFinish re-enables them.
     */
    static class FreezeTimer extends CountDownTimer {
        private View[] views;
        FreezeTimer(View... views) {
            super(2000, 1000);
            // A null varargs array becomes an empty one, so the loops never see null.
            this.views = views == null ? new View[0] : views;
        }
        @Override
        public void onTick(long millis) {
            for (View view : views) {
                view.setEnabled(false);
            }
        }
        @Override
        public void onFinish() {
            for (View view : views) {
                view.setEnabled(true);
            }
            cancel();
        }
    }

    /**
     * Resolves every view of the registration layout once by id. Most fields are final, so they
     * stay fixed for the view's lifetime. Each input has a matching hint text, hint image and hint
     * row, looked up by the same naming scheme.
     */
    private class ViewBinding extends AbsViewBindings<LoginActivity> {
        final AppCompatEditText memberRegUsernameEdittext;
        final AppCompatEditText memberRegPasswordEdittext;
        final AppCompatEditText memberRegPasswordConfirmEdittext;
        final AppCompatEditText memberRegFirstNameEdittext;
        final AppCompatEditText memberRegLastNameEdittext;
        final AppCompatEditText memberRegRefEdittext;
        final AppCompatEditText memberRegEmailEdittext;
        final AppCompatEditText memberRegPhoneEdittext;
        final AppCompatEditText memberRegQQEdittext;
        final AppCompatEditText memberRegBirthdayEdittext;
        final AppCompatEditText memberRegWithdrawPasswordEdittext;
        final AppCompatEditText memberRegCodeEdittext;
        final ImageView memberRegCodeImageview;
        final TextView memberRegLegalAgeTextView;
        final View memberRegEmailContainer;
        final View memberRegPhoneContainer;
        final View memberRegQQContainer;
        final View memberRegBirthdayContainer;
        final View memberRegRefContainer;
        final View memberRegWithdrawPasswordContainer;
        final View memberRegFirstNameContainer;
        final View memberRegLastNameContainer;
        final View memberRegButton;
        final AppCompatEditText memberRegWeiXinEdittext;
        final View memberRegWeiXinContainer;
        final AppCompatEditText memberRegWhatsappEdittext;
        final View memberRegWhatsappContainer;
        final AppCompatEditText memberRegTelegramEdittext;
        final View memberRegTelegramContainer;
        final View memberRegPhoneVerifyContainer;
        final View memberRegConfirmPasswordContainer;
        LinearLayout loginAsGuessLoginButton;
        LinearLayout loginCsButton;
        LinearLayout sendVerifyCodeBtn;
        final AppCompatEditText memberRegPhoneVerifyCodeEdittext;
        final TextView memberRegUsernameHint;
        final TextView memberRegPasswordHint;
        final TextView memberRegConfirmPasswordHint;
        final TextView memberRegWithdrawPasswordHint;
        final TextView memberRegFirstNameHint;
        final TextView memberRegLastNameHint;
        final TextView memberRegEmailHint;
        final TextView memberRegPhoneHint;
        final TextView memberRegPhoneVerifyHint;
        final TextView memberRegBirthdayHint;
        final TextView memberRegQQHint;
        final TextView memberRegWeiXinHint;
        final TextView memberRegWhatsappHint;
        final TextView memberRegTelegramHint;
        final TextView memberRegRefHint;
        final TextView memberRegCodeHint;

        final ImageView memberRegUsernameHintImg;
        final ImageView memberRegPasswordHintImg;
        final ImageView memberRegConfirmPasswordHintImg;
        final ImageView memberRegWithdrawPasswordHintImg;
        final ImageView memberRegFirstNameHintImg;
        final ImageView memberRegLastNameHintImg;
        final ImageView memberRegEmailHintImg;
        final ImageView memberRegPhoneHintImg;
        final ImageView memberRegPhoneVerifyHintImg;
        final ImageView memberRegBirthdayHintImg;
        final ImageView memberRegQQHintImg;
        final ImageView memberRegWeiXinHintImg;
        final ImageView memberRegWhatsappHintImg;
        final ImageView memberRegTelegramHintImg;
        final ImageView memberRegRefHintImg;
        final ImageView memberRegCodeHintImg;

        final LinearLayout memberRegUsernameHintLayout;
        final LinearLayout memberRegPasswordHintLayout;
        final LinearLayout memberRegConfirmPasswordHintLayout;
        final LinearLayout memberRegWithdrawPasswordHintLayout;
        final LinearLayout memberRegFirstNameHintLayout;
        final LinearLayout memberRegLastNameHintLayout;
        final LinearLayout memberRegEmailHintLayout;
        final LinearLayout memberRegPhoneHintLayout;
        final LinearLayout memberRegPhoneVerifyHintLayout;
        final LinearLayout memberRegBirthdayHintLayout;
        final LinearLayout memberRegQQHintLayout;
        final LinearLayout memberRegWeiXinHintLayout;
        final LinearLayout memberRegWhatsappHintLayout;
        final LinearLayout memberRegTelegramHintLayout;
        final LinearLayout memberRegRefHintLayout;
        final LinearLayout memberRegCodeHintLayout;

        protected final LinearLayout socialMediaContainer;
        protected final LinearLayout socialMediaGoogleBtn;
        protected final LinearLayout socialMediaFacebookBtn;
        protected final LinearLayout socialMediaExtraBtn;

        ViewBinding(Fragment fragment, ViewGroup container, int layoutId) {
            super(fragment, container, layoutId);

            memberRegUsernameEdittext = (AppCompatEditText) findViewById(R.id.memberRegUsernameEdittext);
            memberRegPasswordEdittext = (AppCompatEditText) findViewById(R.id.memberRegPasswordEdittext);
            memberRegPasswordConfirmEdittext = (AppCompatEditText) findViewById(R.id.memberRegPasswordConfirmEdittext);
            memberRegFirstNameEdittext = (AppCompatEditText) findViewById(R.id.memberRegFirstNameEdittext);
            memberRegLastNameEdittext = (AppCompatEditText) findViewById(R.id.memberRegLastNameEdittext);
            memberRegRefEdittext = (AppCompatEditText) findViewById(R.id.memberRegRefEdittext);
            memberRegEmailEdittext = (AppCompatEditText) findViewById(R.id.memberRegEmailEdittext);
            memberRegPhoneEdittext = (AppCompatEditText) findViewById(R.id.memberRegPhoneEdittext);
            memberRegQQEdittext = (AppCompatEditText) findViewById(R.id.memberRegQQEdittext);
            memberRegBirthdayEdittext = (AppCompatEditText) findViewById(R.id.memberRegBirthdayEdittext);
            memberRegWithdrawPasswordEdittext = (AppCompatEditText) findViewById(R.id.memberRegWithdrawPasswordEdittext);
            memberRegCodeEdittext = (AppCompatEditText) findViewById(R.id.memberRegCodeEdittext);
            memberRegCodeImageview = (ImageView) findViewById(R.id.memberRegCodeImageview);
            memberRegLegalAgeTextView = (TextView) findViewById(R.id.memberRegLegalAgeTextView);
            memberRegEmailContainer = findViewById(R.id.memberRegEmailContainer);
            memberRegPhoneContainer = findViewById(R.id.memberRegPhoneContainer);
            memberRegQQContainer = findViewById(R.id.memberRegQQContainer);
            memberRegBirthdayContainer = findViewById(R.id.memberRegBirthdayContainer);
            memberRegRefContainer = findViewById(R.id.memberRegRefContainer);
            memberRegWithdrawPasswordContainer = findViewById(R.id.memberRegWithdrawPasswordContainer);
            memberRegFirstNameContainer = findViewById(R.id.memberRegFirstNameContainer);
            memberRegLastNameContainer = findViewById(R.id.memberRegLastNameContainer);
            memberRegButton = findViewById(R.id.memberRegButton);
            // The WeChat box is found under the id memberRegWeixinEdittext, the same id that
            // checkRegData(int) switches on.
            memberRegWeiXinEdittext = (AppCompatEditText) findViewById(R.id.memberRegWeixinEdittext);
            memberRegWeiXinContainer = findViewById(R.id.memberRegWeiXinContainer);
            memberRegWhatsappEdittext = (AppCompatEditText) findViewById(R.id.memberRegWhatsappEdittext);
            memberRegWhatsappContainer = findViewById(R.id.memberRegWhatsappContainer);
            memberRegTelegramEdittext = (AppCompatEditText) findViewById(R.id.memberRegTelegramEdittext);
            memberRegTelegramContainer = findViewById(R.id.memberRegTelegramContainer);
            memberRegPhoneVerifyContainer = findViewById(R.id.memberRegPhoneVerifyContainer);
            memberRegConfirmPasswordContainer = findViewById(R.id.memberRegConfirmPasswordContainer);
            loginAsGuessLoginButton = (LinearLayout)findViewById(R.id.loginAsGuessLoginButton);
            loginCsButton = (LinearLayout)findViewById(R.id.loginCsButton);

            sendVerifyCodeBtn = (LinearLayout)findViewById(R.id.sendVerifyCodeBtn);
            memberRegPhoneVerifyCodeEdittext = (AppCompatEditText)findViewById(R.id.memberRegPhoneVerifyCodeEdittext);

            memberRegUsernameHint = (TextView)findViewById(R.id.memberRegUsernameHint);
            memberRegPasswordHint = (TextView)findViewById(R.id.memberRegPasswordHint);
            memberRegConfirmPasswordHint = (TextView)findViewById(R.id.memberRegConfirmPasswordHint);
            memberRegWithdrawPasswordHint = (TextView)findViewById(R.id.memberRegWithdrawPasswordHint);
            memberRegFirstNameHint = (TextView)findViewById(R.id.memberRegFirstNameHint);
            memberRegLastNameHint = (TextView)findViewById(R.id.memberRegLastNameHint);
            memberRegEmailHint = (TextView)findViewById(R.id.memberRegEmailHint);
            memberRegPhoneHint = (TextView)findViewById(R.id.memberRegPhoneHint);
            memberRegPhoneVerifyHint = (TextView)findViewById(R.id.memberRegPhoneVerifyHint);
            memberRegBirthdayHint = (TextView)findViewById(R.id.memberRegBirthdayHint);
            memberRegQQHint = (TextView)findViewById(R.id.memberRegQQHint);
            memberRegWeiXinHint = (TextView)findViewById(R.id.memberRegWeiXinHint);
            memberRegWhatsappHint = (TextView)findViewById(R.id.memberRegWhatsappHint);
            memberRegTelegramHint = (TextView)findViewById(R.id.memberRegTelegramHint);
            memberRegRefHint = (TextView)findViewById(R.id.memberRegRefHint);
            memberRegCodeHint = (TextView)findViewById(R.id.memberRegCodeHint);

            memberRegUsernameHintImg = (ImageView)findViewById(R.id.memberRegUsernameHintImg);
            memberRegPasswordHintImg = (ImageView)findViewById(R.id.memberRegPasswordHintImg);
            memberRegConfirmPasswordHintImg = (ImageView)findViewById(R.id.memberRegConfirmPasswordHintImg);
            memberRegWithdrawPasswordHintImg = (ImageView)findViewById(R.id.memberRegWithdrawPasswordHintImg);
            memberRegFirstNameHintImg = (ImageView)findViewById(R.id.memberRegFirstNameHintImg);
            memberRegLastNameHintImg = (ImageView)findViewById(R.id.memberRegLastNameHintImg);
            memberRegEmailHintImg = (ImageView)findViewById(R.id.memberRegEmailHintImg);
            memberRegPhoneHintImg = (ImageView)findViewById(R.id.memberRegPhoneHintImg);
            memberRegPhoneVerifyHintImg = (ImageView)findViewById(R.id.memberRegPhoneVerifyHintImg);
            memberRegBirthdayHintImg = (ImageView)findViewById(R.id.memberRegBirthdayHintImg);
            memberRegQQHintImg = (ImageView)findViewById(R.id.memberRegQQHintImg);
            memberRegWeiXinHintImg = (ImageView)findViewById(R.id.memberRegWeiXinHintImg);
            memberRegWhatsappHintImg = (ImageView)findViewById(R.id.memberRegWhatsappHintImg);
            memberRegTelegramHintImg = (ImageView)findViewById(R.id.memberRegTelegramHintImg);
            memberRegRefHintImg = (ImageView)findViewById(R.id.memberRegRefHintImg);
            memberRegCodeHintImg = (ImageView)findViewById(R.id.memberRegCodeHintImg);

            memberRegUsernameHintLayout = (LinearLayout)findViewById(R.id.memberRegUsernameHintLayout);
            memberRegPasswordHintLayout = (LinearLayout)findViewById(R.id.memberRegPasswordHintLayout);
            memberRegConfirmPasswordHintLayout = (LinearLayout)findViewById(R.id.memberRegConfirmPasswordHintLayout);
            memberRegWithdrawPasswordHintLayout = (LinearLayout)findViewById(R.id.memberRegWithdrawPasswordHintLayout);
            memberRegFirstNameHintLayout = (LinearLayout)findViewById(R.id.memberRegFirstNameHintLayout);
            memberRegLastNameHintLayout = (LinearLayout)findViewById(R.id.memberRegLastNameHintLayout);
            memberRegEmailHintLayout = (LinearLayout)findViewById(R.id.memberRegEmailHintLayout);
            memberRegPhoneHintLayout = (LinearLayout)findViewById(R.id.memberRegPhoneHintLayout);
            memberRegPhoneVerifyHintLayout = (LinearLayout)findViewById(R.id.memberRegPhoneVerifyHintLayout);
            memberRegBirthdayHintLayout = (LinearLayout)findViewById(R.id.memberRegBirthdayHintLayout);
            memberRegQQHintLayout = (LinearLayout)findViewById(R.id.memberRegQQHintLayout);
            memberRegWeiXinHintLayout = (LinearLayout)findViewById(R.id.memberRegWeiXinHintLayout);
            memberRegWhatsappHintLayout = (LinearLayout)findViewById(R.id.memberRegWhatsappHintLayout);
            memberRegTelegramHintLayout = (LinearLayout)findViewById(R.id.memberRegTelegramHintLayout);
            memberRegRefHintLayout = (LinearLayout)findViewById(R.id.memberRegRefHintLayout);
            memberRegCodeHintLayout = (LinearLayout)findViewById(R.id.memberRegCodeHintLayout);

            socialMediaContainer = (LinearLayout) findViewById(R.id.socialMediaContainer);
            socialMediaGoogleBtn = (LinearLayout) findViewById(R.id.socialMediaGoogleBtn);
            socialMediaFacebookBtn = (LinearLayout) findViewById(R.id.socialMediaFacebookBtn);
            socialMediaExtraBtn = (LinearLayout) findViewById(R.id.socialMediaExtraBtn);

            // Registers the layout's progress bar as the fragment's loading view while the binding
            // is being built.
            RegistrationFragment.this.setLoadingView((LoadingView) findViewById(R.id.progressBar));
        }
    }
}
