/*
 * Runs a member sign-up form: it wires click, focus and text listeners, sends requests through its
 * presenter, and applies the presenter's callbacks to the view binding. Server registration
 * parameters decide which optional field containers are shown and which name and password limits
 * the checks use; each optional check reads its container's visibility, so the parameters decide
 * which fields are required. An agent code from install-attribution data or from a local cache can
 * hide the referral field and override whatever the user types. Loading state is delegated to a
 * LoginPokerActivity host when there is one, and a successful sign-up hands the credentials to
 * that host for automatic login.
 */
package com.obraro.obraro.ui.loginPoker;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.obraro.obraro.R;
import com.obraro.obraro.baseclass.AbsFragment;
import com.obraro.obraro.databinding.FragmentRegistrationPokerBinding;
import com.obraro.obraro.object.RegistrationParameters;
import com.obraro.obraro.object.SingularUtil;
import com.obraro.obraro.object.game.KZGameCache;
import com.obraro.obraro.ui.faqs.FaqDetailActivity;
import com.obraro.obraro.ui.faqs.FaqsActivity;
import com.obraro.obraro.ui.webviewbased.CSWebViewActivity;
import com.obraro.obraro.util.DateUtil;
import com.obraro.obraro.util.OpenInstallUtil;
import com.renvara.entity.RegSendSmsResult;
import com.singular.sdk.Singular;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class PokerRegistrationFragment extends AbsFragment<PokerRegistrationPresenter> implements PokerRegistrationContract.PokerRegistrationView, View.OnFocusChangeListener {

    /**
     * Referral code sent when there is neither a preset agent code nor a typed referral;
     * setupAgentCode also treats this value the same as having no preset code.
     */
    private static final String DEFAULT_AGENT_CODE = "10000";
    /**
     * Colour a hint gets when its check fails; resetHint puts the theme colour back.
     */
    private static final int FAILED_COLOR = Color.RED;

    private FragmentRegistrationPokerBinding binding;

    /**
     * Set only by the birthday picker, with the month 1-based. They stay 0 until a date is picked,
     * and those zeros are what the registration request receives when no date was chosen.
     */
    private int birthdayDay = 0;
    private int birthdayMonth = 0;
    private int birthdayYear = 0;
    /**
     * Last picked date, so that reopening the picker starts on it.
     */
    private Calendar pickerDate = Calendar.getInstance();

    /**
     * Defaults used until onRequestRegParamSuccess replaces the name and password limits; the
     * withdraw-password limits are never replaced in this class.
     */
    private int nameMinLimit = 4;
    private int nameMaxLimit = 11;
    private int pwdMinLimit = 6;
    private int pwdMaxLimit = 16;
    private int wdPwdMinLimit = 6;
    private int wdPwdMaxLimit = 16;

    /**
     * Copied from the server parameters. isReqPhoneCountry also chooses whether the country value
     * "in" is sent with registration and is passed along with the SMS code request.
     */
    private boolean isReqReferCode = false;
    private boolean isHighLevelPass = false;
    private boolean isReqPhoneCountry = false;

    /**
     * agentCode holds a preset code that overrides the typed referral, and empty means none.
     * openInstallAgentCode is filled by the install callback, which may arrive after onViewCreated
     * has already run setupAgentCode once.
     */
    private String agentCode = "";
    private String openInstallAgentCode = "";

    @Override
    public PokerRegistrationPresenter createPresenter() {
        return new PokerRegistrationPresenter();
    }

    @Override
    public View findViewById(LayoutInflater inflater, ViewGroup container) {
        // The binding is kept for the view's lifetime; several callbacks and delayed actions below
        // return early when it is null.
        binding = FragmentRegistrationPokerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The install callback can fire after setup, so it re-runs setupAgentCode, letting an
        // attribution code take priority over the cached one. Malformed JSON is ignored and leaves
        // the current code in place.
        OpenInstallUtil.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                try {
                    JSONObject jsonObject = new JSONObject(appData.getData());
                    // optString yields an empty string for a missing key, so setupAgentCode then
                    // falls back to the cached code.
                    openInstallAgentCode = jsonObject.optString("agentcode");
                    setupAgentCode();
                } catch (JSONException ignored) {
                }
            }
        });

        // Registers this fragment as the focus listener of the form's text fields, so each field
        // is validated when it loses focus.
        enhanceRegistrationExperience();

        binding.pokerRegistrationBirthdayEditText.setOnClickListener(v -> showBirthdayPicker());

        // Disables the captcha image for 2 seconds to throttle refresh taps. The delayed re-enable
        // checks binding because the view may be gone by the time it runs.
        binding.pokerRegistrationCodeImageview.setOnClickListener(v -> {
            binding.pokerRegistrationCodeImageview.setEnabled(false);
            binding.pokerRegistrationCodeImageview.postDelayed(() -> {
                if (binding != null) {
                    binding.pokerRegistrationCodeImageview.setEnabled(true);
                }
            }, 2000);
            getmPresenter().requestRegistrationCode(getContext());
        });

        binding.pokerRegistrationButton.setOnClickListener(v -> {
            // checkRegData runs every check without stopping at the first failure, so all failing
            // fields show their hints together.
            if (checkRegData()) {
                requestRegAccountRx();
            }
        });

        binding.loginCsButton.setOnClickListener(v -> {
            if (isLoading()) return;
            intentToNextClass(CSWebViewActivity.class);
        });

        binding.loginAsGuessLoginButton.setOnClickListener(v -> {
            if (getActivity() instanceof LoginPokerActivity)
                ((LoginPokerActivity) getActivity()).loginAsGuest();
        });

        // Forces the username to lower case. setText inside afterTextChanged fires this watcher
        // again, but that pass sees an already lower-case string and stops. The cursor is moved to
        // the end because setText resets it.
        binding.pokerRegistrationUsernameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                if (!str.equals(str.toLowerCase())) {
                    binding.pokerRegistrationUsernameEditText.setText(str.toLowerCase());
                    binding.pokerRegistrationUsernameEditText.setSelection(binding.pokerRegistrationUsernameEditText.getText().length());
                }
            }
        });

        binding.sendVerifyCodeBtn.setOnClickListener(v -> {
            // && short-circuits, so when the username fails the phone is not checked and its hint
            // is not updated; a code is requested only when both pass.
            if (checkRegUsername() && checkRegPhone()) {
                String mobile = getText(binding.pokerRegistrationPhoneEditText);
                String account = getText(binding.pokerRegistrationUsernameEditText);
                getmPresenter().requestPhoneVerifyCodeRx(getContext(), mobile, account, isReqPhoneCountry);
            }
        });

        // At start-up only the cached agent code is available. setHintText shows the default
        // limits until the server parameters replace them.
        setupAgentCode();
        setHintText();
    }

    /* ============== Host activity ============== */

    @Override
    public void onLoading() {
        // With a LoginPokerActivity host the loading state is kept by the host; otherwise these do
        // nothing and isLoading falls back to the base class.
        if (getActivity() instanceof LoginPokerActivity)
            ((LoginPokerActivity) getActivity()).onLoading();
    }

    @Override
    public void onFinishLoading() {
        if (getActivity() instanceof LoginPokerActivity)
            ((LoginPokerActivity) getActivity()).onFinishLoading();
    }

    @Override
    public boolean isLoading() {
        if (getActivity() instanceof LoginPokerActivity)
            return ((LoginPokerActivity) getActivity()).isLoading();
        return super.isLoading();
    }

    /* ============== Registration parameters ============== */

    public void requestRegParamRx() {
        // Entry point for fetching the form settings. It is ignored before the presenter and
        // binding exist or while a request is loading; either parameter callback clears the
        // loading state it sets.
        if (getmPresenter() == null || binding == null) return;
        if (isLoading()) return;
        onLoading();
        getmPresenter().requestRegParamRx(getContext());
    }

    @Override
    public void onRequestRegParamSuccess(RegistrationParameters result) {
        // The flags and limits copied here are read later by the checks, by requestRegAccountRx
        // and by setHintText at the end of this method.
        if (binding == null) return;

        isHighLevelPass = result.isHighLevelPass();
        isReqPhoneCountry = result.isReqPhoneCountry();
        isReqReferCode = result.isReqReferCode();

        nameMinLimit = result.getNameMin();
        nameMaxLimit = result.getNameMax();
        pwdMinLimit = result.getPasswordMin();
        pwdMaxLimit = result.getPasswordMax();

        binding.pokerRegistrationUsernameEditText.setHint(getString(R.string.member_reg_username_hint));
        binding.pokerRegistrationPasswordEditText.setHint(getString(R.string.member_reg_password_hint));
        // The referral hint uses its mandatory wording when the server requires a referral code.
        binding.pokerRegistrationRefEditText.setHint(getString(isReqReferCode ? R.string.member_reg_ref_hint_must : R.string.member_reg_ref_hint));

        binding.pokerRegistrationEmailContainer.setVisibility(result.isRegEmail() ? View.VISIBLE : View.GONE);
        binding.pokerRegistrationQQContainer.setVisibility(result.isRegQQ() ? View.VISIBLE : View.GONE);
        binding.pokerRegistrationBirthdayContainer.setVisibility(result.isRegBirthday() ? View.VISIBLE : View.GONE);
        binding.pokerRegistrationWithdrawPasswordContainer.setVisibility(result.isWithdrawPassword() ? View.VISIBLE : View.GONE);
        binding.pokerRegistrationWeiXinContainer.setVisibility(result.isRegWeixin() ? View.VISIBLE : View.GONE);
        binding.pokerRegistrationWhatsappContainer.setVisibility(result.isRegWhatsapp() ? View.VISIBLE : View.GONE);
        binding.pokerRegistrationTelegramContainer.setVisibility(result.isRegTelegram() ? View.VISIBLE : View.GONE);
        binding.pokerRegistrationFirstNameContainer.setVisibility(result.isRegRealName() ? View.VISIBLE : View.GONE);
        // First and last name share the single real-name flag, so they are always shown or hidden
        // together.
        binding.pokerRegistrationLastNameContainer.setVisibility(result.isRegRealName() ? View.VISIBLE : View.GONE);
        binding.pokerRegistrationConfirmPasswordContainer.setVisibility(result.isRegPwdConfirm() ? View.VISIBLE : View.GONE);
        binding.pokerRegistrationPhoneContainer.setVisibility(result.isReqPhone() ? View.VISIBLE : View.GONE);
        binding.pokerRegistrationPhoneVerifyContainer.setVisibility(result.isRegMobileVerify() ? View.VISIBLE : View.GONE);
        // The SMS code field and its send button follow the same flag.
        binding.sendVerifyCodeBtn.setVisibility(result.isRegMobileVerify() ? View.VISIBLE : View.GONE);

        // The parameters carry a fresh captcha image, so the previously typed code is cleared.
        binding.pokerRegistrationCodeImageview.setImageBitmap(result.getVerifyCodeBitmap());
        binding.pokerRegistrationCodeEditText.setText("");

        setupLegalAge(result.isRegLegalAge());
        // Rewrites every hint with the new limits and returns them to the theme colour.
        setHintText();

        onFinishLoading();
    }

    @Override
    public void onRequestRegParamFailed(Throwable error) {
        onFinishLoading();
        // Without parameters the form cannot be set up; confirming the dialog sends the user back
        // to the login fragment when the host is LoginPokerActivity.
        setAlertDialog(getString(R.string.util_hint), getString(R.string.member_reg_param_fail), getString(R.string.util_confirm), (dialog, which) -> {
            if (getActivity() instanceof LoginPokerActivity)
                ((LoginPokerActivity) getActivity()).returnToLoginFragment();
        });
    }

    @Override
    public void onRequestRegCodeSuccess(RegistrationParameters regParam) {
        onFinishLoading();
        if (binding == null) return;
        binding.pokerRegistrationCodeImageview.setImageBitmap(regParam.getVerifyCodeBitmap());
        // A new captcha image makes any typed code stale, so it is cleared.
        binding.pokerRegistrationCodeEditText.setText("");
    }

    @Override
    public void onRequestRegCodeFailed(Throwable error) {
        onFinishLoading();
    }

    @Override
    public void onRequestVerifyCodeSuccess(RegSendSmsResult regSendSms) {
        setToast(getString(R.string.reg_sms_success_msg), false);
        onFinishLoading();
    }

    @Override
    public void onRequestVerifyCodeFailed(Throwable error) {
        onFinishLoading();
    }

    /* ============== Register ============== */

    private void requestRegAccountRx() {
        // The referral sent has this priority: the preset agentCode, then the typed referral, then
        // the default. Example: agentCode "" and empty field gives "10000"; agentCode "" and field
        // "abc" gives "abc"; agentCode "555" gives "555" whatever was typed.
        if (isLoading()) return;
        onLoading();

        String refAgentCode = getText(binding.pokerRegistrationRefEditText);
        if (TextUtils.isEmpty(agentCode)) {
            if (TextUtils.isEmpty(refAgentCode)) {
                refAgentCode = DEFAULT_AGENT_CODE;
            }
        } else {
            refAgentCode = agentCode;
        }

        // First and last name are joined with "|", so hidden name fields send just "|". The
        // birthday values are zeros unless a date was picked.
        getmPresenter().registerAccountRx(getContext(),
                getText(binding.pokerRegistrationUsernameEditText),
                getText(binding.pokerRegistrationPasswordEditText),
                getText(binding.pokerRegistrationFirstNameEditText) + "|" + getText(binding.pokerRegistrationLastNameEditText),
                getText(binding.pokerRegistrationEmailEditText),
                getText(binding.pokerRegistrationPhoneEditText),
                getText(binding.pokerRegistrationQQEditText),
                getText(binding.pokerRegistrationWithdrawPasswordEditText),
                birthdayDay, birthdayMonth, birthdayYear,
                refAgentCode,
                getText(binding.pokerRegistrationCodeEditText),
                getText(binding.pokerRegistrationWeixinEditText),
                getText(binding.pokerRegistrationPhoneVerifyCodeEditText),
                isReqPhoneCountry ? "in" : "",
                getText(binding.pokerRegistrationWhatsappEditText),
                getText(binding.pokerRegistrationTelegramEditText));
    }

    @Override
    public void onRegisterAccountSuccess(String username, String password) {
        // The analytics user id is set before the sign-up event is tracked. In the host branch
        // loading is not cleared here and the host's auto-login follows; without that host only
        // loading is cleared.
        Singular.setCustomUserId(username);
        if (getActivity() instanceof LoginPokerActivity) {
            LoginPokerActivity host = (LoginPokerActivity) getActivity();
            SingularUtil.trackSignUpEvent(username, false, null, host.getDeviceId_2());
            host.autoLoginAsMember(username, password);
        } else {
            onFinishLoading();
        }
    }

    @Override
    public void onRegisterAccountFailed(Throwable error) {
        onFinishLoading();
        // A failed registration requests a new captcha image, and its success callback clears the
        // typed code.
        getmPresenter().requestRegistrationCode(getContext());
    }

    /* ============== Page set-up ============== */

    private void setupAgentCode() {
        // An install-attribution code takes priority over the cached code; this runs at start-up
        // and again when the install callback delivers data.
        if (binding == null) return;
        String code = this.openInstallAgentCode;
        if (TextUtils.isEmpty(code)) {
            code = KZGameCache.Client.getAgentCodeForReg(getContext());
        }

        // A preset agent code (neither 10000 nor empty) is used as it is and the referral field is hidden
        if (!TextUtils.isEmpty(code) && !code.equals(DEFAULT_AGENT_CODE)) {
            binding.pokerRegistrationRefContainer.setVisibility(View.GONE);
            binding.pokerRegistrationRefEditText.setText(code);
            this.agentCode = code;
        } else {
            // This branch does not touch the referral field's visibility, so a field hidden by an
            // earlier call stays hidden.
            this.agentCode = "";
        }
    }

    private void enhanceRegistrationExperience() {
        // The captcha field shows a Done action on the keyboard.
        binding.pokerRegistrationCodeEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);

        AppCompatEditText[] editTexts = {
                binding.pokerRegistrationUsernameEditText,
                binding.pokerRegistrationPasswordEditText,
                binding.pokerRegistrationPasswordConfirmEditText,
                binding.pokerRegistrationFirstNameEditText,
                binding.pokerRegistrationLastNameEditText,
                binding.pokerRegistrationRefEditText,
                binding.pokerRegistrationEmailEditText,
                binding.pokerRegistrationPhoneEditText,
                binding.pokerRegistrationPhoneVerifyCodeEditText,
                binding.pokerRegistrationQQEditText,
                binding.pokerRegistrationWithdrawPasswordEditText,
                binding.pokerRegistrationWeixinEditText,
                binding.pokerRegistrationWhatsappEditText,
                binding.pokerRegistrationTelegramEditText
        };
        // Leaving any listed field runs its check in onFocusChange; the birthday and captcha
        // fields are not listed.
        for (AppCompatEditText editText : editTexts) {
            editText.setOnFocusChangeListener(this);
        }

        AppCompatEditText[] passwordEditTexts = {
                binding.pokerRegistrationPasswordEditText,
                binding.pokerRegistrationPasswordConfirmEditText,
                binding.pokerRegistrationWithdrawPasswordEditText
        };
        for (AppCompatEditText editText : passwordEditTexts) {
            // The typeface is set to the default so masked fields keep the same font as the other
            // fields; masking itself comes from the transformation method.
            editText.setTypeface(Typeface.DEFAULT);
            editText.setTransformationMethod(new PasswordTransformationMethod());
        }
    }

    private void setupLegalAge(boolean showLegalAge) {
        TextView legalAgeTextView = binding.pokerRegistrationLegalAgeTextView;
        legalAgeTextView.setVisibility(showLegalAge ? View.VISIBLE : View.GONE);
        if (!showLegalAge) return;

        String text = getString(R.string.member_reg_legal_age);
        // The linked range is the last 19 characters minus the final one. Example: length 50 gives
        // start 31 and end 49, linking characters 31 to 48. Math.max keeps both indices valid for
        // short text: length 10 gives start 0 and end 9.
        int start = Math.max(0, text.length() - 19);
        int end = Math.max(start, text.length() - 1);
        Spannable spannable = new SpannableString(text);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                navigateToFAQ(FaqsActivity.FAQs.TNC);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets the ClickableSpan receive taps.
        legalAgeTextView.setMovementMethod(LinkMovementMethod.getInstance());
        legalAgeTextView.setText(spannable);
    }

    private void navigateToFAQ(FaqsActivity.FAQs faqs) {
        // Reuses the inherited intent, and each call overwrites these extras.
        intent.setClass(getContext(), FaqDetailActivity.class);
        intent.putExtra("EXTRA_TITLE", faqs.getStringRes());
        intent.putExtra("EXTRA_CONTENT", faqs.getWebConfig());
        intent.putExtra("EXTRA_EXPAND_TITLE", "");
        startActivity(intent);
    }

    private void setHintText() {
        // The limits are passed as strings into the format arguments.
        resetHint(binding.pokerRegistrationUsernameHint, getString(R.string.member_reg_username_new_hint, "" + nameMinLimit, "" + nameMaxLimit));
        // With the high-level flag the wording changes to the stricter rule that checkRegPassword
        // enforces.
        resetHint(binding.pokerRegistrationPasswordHint, getString(isHighLevelPass ? R.string.member_reg_password_high_level_hint : R.string.member_reg_password_new_hint, "" + pwdMinLimit, "" + pwdMaxLimit));
        // The withdraw-password limits stay at their defaults of 6 and 16.
        resetHint(binding.pokerRegistrationWithdrawPasswordHint, getString(R.string.member_reg_withdraw_password_new_hint, "" + wdPwdMinLimit, "" + wdPwdMaxLimit));
        resetHint(binding.pokerRegistrationConfirmPasswordHint, getString(R.string.member_reg_confirm_password_new_hint));
        resetHint(binding.pokerRegistrationFirstNameHint, getString(R.string.member_reg_first_name_new_hint));
        resetHint(binding.pokerRegistrationLastNameHint, getString(R.string.member_reg_last_name_new_hint));
        resetHint(binding.pokerRegistrationEmailHint, getString(R.string.member_reg_email_new_hint));
        resetHint(binding.pokerRegistrationPhoneHint, getString(R.string.member_reg_phone_new_hint));
        resetHint(binding.pokerRegistrationPhoneVerifyHint, getString(R.string.reg_sms_hint));
        resetHint(binding.pokerRegistrationQQHint, getString(R.string.member_reg_qq_new_hint));
        resetHint(binding.pokerRegistrationWeiXinHint, getString(R.string.member_reg_wechat_new_hint));
        resetHint(binding.pokerRegistrationWhatsappHint, getString(R.string.member_reg_whatsapp_new_hint));
        resetHint(binding.pokerRegistrationTelegramHint, getString(R.string.member_reg_telegram_new_hint));
        resetHint(binding.pokerRegistrationRefHint, getString(R.string.member_reg_ref_new_hint));
        resetHint(binding.pokerRegistrationCodeHint, getString(R.string.member_reg_code_new_hint));
    }

    private void resetHint(TextView hint, String text) {
        hint.setText(text);
        // Resets only text and colour; whether the hint layout is visible is left to check.
        hint.setTextColor(getResources().getColor(R.color.primary_color));
    }

    private void showBirthdayPicker() {
        // The picker stores year, 1-based month and day, shows the date as yyyy-MM-dd and hides
        // the birthday hint. Example: picking 5 March 1990 stores 1990, 3, 5 and shows
        // "1990-03-05".
        TimePickerView pvTime = new TimePickerBuilder(getActivity(), (date, v) -> {
            pickerDate = DateUtil.toCalendar(date);
            birthdayYear = pickerDate.get(Calendar.YEAR);
            birthdayMonth = pickerDate.get(Calendar.MONTH) + 1;
            birthdayDay = pickerDate.get(Calendar.DAY_OF_MONTH);
            binding.pokerRegistrationBirthdayEditText.setText(new SimpleDateFormat("yyyy-MM-dd").format(date));
            binding.pokerRegistrationBirthdayHintLayout.setVisibility(View.GONE);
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
                .setDate(pickerDate)
                .setLabel(getString(R.string.customview_datepicker_year),
                        getString(R.string.customview_datepicker_month),
                        getString(R.string.customview_datepicker_day),
                        "", "", "")
                .isCenterLabel(false)
                .isDialog(true)
                .build();

        // The dialog exists because isDialog(true) was set. Its container is stretched to full
        // width at the bottom, and the picker is shown only when a dialog was created.
        Dialog dialog = pvTime.getDialog();
        if (dialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(.3f);
            }
            pvTime.show();
        }
    }

    /* ============== Checking ============== */

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Validation runs only when a field loses focus, and is skipped once the binding is gone.
        if (hasFocus || binding == null) return;
        int id = v.getId();
        if (id == R.id.pokerRegistrationUsernameEditText) {
            checkRegUsername();
        } else if (id == R.id.pokerRegistrationPasswordEditText) {
            checkRegPassword();
        } else if (id == R.id.pokerRegistrationPasswordConfirmEditText) {
            checkRegPasswordIsMatched();
        } else if (id == R.id.pokerRegistrationWithdrawPasswordEditText) {
            checkRegWithdrawPassword();
        } else if (id == R.id.pokerRegistrationFirstNameEditText) {
            checkRegFirstName();
        } else if (id == R.id.pokerRegistrationLastNameEditText) {
            checkRegLastName();
        } else if (id == R.id.pokerRegistrationEmailEditText) {
            checkRegEmail();
        } else if (id == R.id.pokerRegistrationPhoneEditText) {
            checkRegPhone();
        } else if (id == R.id.pokerRegistrationQQEditText) {
            checkRegQQ();
        } else if (id == R.id.pokerRegistrationWeixinEditText) {
            checkRegWeiXin();
        } else if (id == R.id.pokerRegistrationWhatsappEditText) {
            checkRegWhatsapp();
        } else if (id == R.id.pokerRegistrationTelegramEditText) {
            checkRegTelegram();
        } else if (id == R.id.pokerRegistrationRefEditText) {
            checkReferCode();
        }
    }

    /**
     * Every check runs and updates its own hint; the result is true only when all of them pass.
     */
    private boolean checkRegData() {
        boolean isCorrect = true;
        if (!checkRegUsername()) isCorrect = false;
        if (!checkRegFirstName()) isCorrect = false;
        if (!checkRegLastName()) isCorrect = false;
        if (!checkRegPassword()) isCorrect = false;
        if (!checkRegPasswordIsMatched()) isCorrect = false;
        if (!checkRegWithdrawPassword()) isCorrect = false;
        if (!checkRegEmail()) isCorrect = false;
        if (!checkRegPhone()) isCorrect = false;
        if (!checkRegPhoneVerification()) isCorrect = false;
        if (!checkRegBirthday()) isCorrect = false;
        if (!checkRegQQ()) isCorrect = false;
        if (!checkRegWeiXin()) isCorrect = false;
        if (!checkRegWhatsapp()) isCorrect = false;
        if (!checkRegTelegram()) isCorrect = false;
        if (!checkReferCode()) isCorrect = false;
        return isCorrect;
    }

    /**
     * On success only the hint layout is hidden and the old failure text stays in place; on
     * failure the message is written in red and the layout is shown.
     */
    private boolean check(boolean isValid, String failMessage, TextView hint, LinearLayout hintLayout) {
        if (isValid) {
            hintLayout.setVisibility(View.GONE);
        } else {
            hint.setText(failMessage);
            hint.setTextColor(FAILED_COLOR);
            hintLayout.setVisibility(View.VISIBLE);
        }
        return isValid;
    }

    /**
     * Username is always checked, with no visibility guard. Length uses the trimmed text,
     * inclusive at both ends: with defaults 4 to 11, "abc" fails and "abcd" passes.
     */
    private boolean checkRegUsername() {
        String username = getText(binding.pokerRegistrationUsernameEditText);
        return check(username.length() >= nameMinLimit && username.length() <= nameMaxLimit,
                getString(R.string.member_reg_username_length_fail),
                binding.pokerRegistrationUsernameHint, binding.pokerRegistrationUsernameHintLayout);
    }

    private boolean checkRegFirstName() {
        // A hidden field always passes, so the server parameters decide whether it is required.
        if (!isShown(binding.pokerRegistrationFirstNameContainer)) return true;
        return check(!TextUtils.isEmpty(getText(binding.pokerRegistrationFirstNameEditText)),
                getString(R.string.member_reg_first_name_fail),
                binding.pokerRegistrationFirstNameHint, binding.pokerRegistrationFirstNameHintLayout);
    }

    private boolean checkRegLastName() {
        if (!isShown(binding.pokerRegistrationLastNameContainer)) return true;
        return check(!TextUtils.isEmpty(getText(binding.pokerRegistrationLastNameEditText)),
                getString(R.string.member_reg_last_name_fail),
                binding.pokerRegistrationLastNameHint, binding.pokerRegistrationLastNameHintLayout);
    }

    private boolean checkRegPassword() {
        String pwd = getText(binding.pokerRegistrationPasswordEditText);
        String failMessage = null;
        // Length is checked first, and a null failMessage means valid. Both patterns allow only
        // ASCII letters and digits and need at least one digit. Normal: "abc123" passes, while
        // "abcdef" and "abc_12" fail. High level also needs upper and lower case: "Abc123" passes
        // and "abc123" fails.
        if (pwd.length() < pwdMinLimit || pwd.length() > pwdMaxLimit) {
            failMessage = getString(R.string.member_reg_password_length_fail);
        } else if (isHighLevelPass) {
            // upper and lower case letters and digits
            if (!pwd.matches("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])([a-zA-Z0-9]+)$"))
                failMessage = getString(R.string.member_reg_password_high_level_character_fail);
        } else {
            // letters and digits
            if (!pwd.matches("^(?=.*[0-9])(?=.*[a-zA-Z])([a-zA-Z0-9]+)$"))
                failMessage = getString(R.string.member_reg_password_character_fail);
        }
        return check(failMessage == null, failMessage,
                binding.pokerRegistrationPasswordHint, binding.pokerRegistrationPasswordHintLayout);
    }

    private boolean checkRegPasswordIsMatched() {
        if (!isShown(binding.pokerRegistrationConfirmPasswordContainer)) return true;
        // Compares the trimmed texts, so trailing spaces in either field do not cause a mismatch.
        return check(getText(binding.pokerRegistrationPasswordEditText).equals(getText(binding.pokerRegistrationPasswordConfirmEditText)),
                getString(R.string.member_reg_password_not_match),
                binding.pokerRegistrationConfirmPasswordHint, binding.pokerRegistrationConfirmPasswordHintLayout);
    }

    private boolean checkRegWithdrawPassword() {
        if (!isShown(binding.pokerRegistrationWithdrawPasswordContainer)) return true;
        String wdPwd = getText(binding.pokerRegistrationWithdrawPasswordEditText);
        String failMessage = null;
        // The pattern needs letters and digits only, with at least one of each. Example: "abc123"
        // and "123abc" pass, "abcdef" fails, and "ab1" is already rejected by the 6 to 16 length
        // rule.
        if (TextUtils.isEmpty(wdPwd)) {
            failMessage = getString(R.string.member_reg_withdraw_password_fail);
        } else if (wdPwd.length() < wdPwdMinLimit || wdPwd.length() > wdPwdMaxLimit) {
            failMessage = getString(R.string.member_reg_withdraw_password_length_fail);
        } else if (!wdPwd.matches("^([a-zA-Z]+[0-9][a-zA-Z0-9]*)|([0-9]+[a-zA-Z][a-zA-Z0-9]*)$")) {
            failMessage = getString(R.string.member_reg_withdraw_password_character_fail);
        }
        return check(failMessage == null, failMessage,
                binding.pokerRegistrationWithdrawPasswordHint, binding.pokerRegistrationWithdrawPasswordHintLayout);
    }

    private boolean checkRegEmail() {
        if (!isShown(binding.pokerRegistrationEmailContainer)) return true;
        String email = getText(binding.pokerRegistrationEmailEditText);
        // A shown email field must be non-empty and match the pattern as a whole.
        return check(!TextUtils.isEmpty(email) && email.matches("^[\\w-_\\.+]*[\\w-_\\.]\\@([\\w]+\\.)+[\\w]+[\\w]$"),
                getString(R.string.member_reg_email_fail),
                binding.pokerRegistrationEmailHint, binding.pokerRegistrationEmailHintLayout);
    }

    private boolean checkRegPhone() {
        if (!isShown(binding.pokerRegistrationPhoneContainer)) return true;
        String phone = getText(binding.pokerRegistrationPhoneEditText);
        // An optional leading "+" followed by digits only: "+85212345678" passes and "123-456"
        // fails.
        return check(!TextUtils.isEmpty(phone) && phone.matches("\\+?[0-9]+"),
                getString(R.string.member_reg_phone_fail),
                binding.pokerRegistrationPhoneHint, binding.pokerRegistrationPhoneHintLayout);
    }

    private boolean checkRegPhoneVerification() {
        if (!isShown(binding.pokerRegistrationPhoneVerifyContainer)) return true;
        // Only emptiness is checked here; the code itself is sent with the registration request.
        return check(!TextUtils.isEmpty(getText(binding.pokerRegistrationPhoneVerifyCodeEditText)),
                getString(R.string.member_reg_phone_verification_fail),
                binding.pokerRegistrationPhoneVerifyHint, binding.pokerRegistrationPhoneVerifyHintLayout);
    }

    private boolean checkRegBirthday() {
        if (!isShown(binding.pokerRegistrationBirthdayContainer)) return true;
        // The field's text is set only by the picker, so it is non-empty once a date has been
        // picked.
        return check(!TextUtils.isEmpty(getText(binding.pokerRegistrationBirthdayEditText)),
                getString(R.string.member_reg_birthday_fail),
                binding.pokerRegistrationBirthdayHint, binding.pokerRegistrationBirthdayHintLayout);
    }

    private boolean checkRegQQ() {
        if (!isShown(binding.pokerRegistrationQQContainer)) return true;
        return check(!TextUtils.isEmpty(getText(binding.pokerRegistrationQQEditText)),
                getString(R.string.member_reg_qq_fail),
                binding.pokerRegistrationQQHint, binding.pokerRegistrationQQHintLayout);
    }

    private boolean checkRegWeiXin() {
        if (!isShown(binding.pokerRegistrationWeiXinContainer)) return true;
        return check(!TextUtils.isEmpty(getText(binding.pokerRegistrationWeixinEditText)),
                getString(R.string.member_reg_weixin_fail),
                binding.pokerRegistrationWeiXinHint, binding.pokerRegistrationWeiXinHintLayout);
    }

    private boolean checkRegWhatsapp() {
        if (!isShown(binding.pokerRegistrationWhatsappContainer)) return true;
        String whatsapp = getText(binding.pokerRegistrationWhatsappEditText);
        // optional; when given, 10 digits
        return check(TextUtils.isEmpty(whatsapp) || whatsapp.matches("^[0-9]{10}$"),
                getString(R.string.member_reg_whatsapp_fail),
                binding.pokerRegistrationWhatsappHint, binding.pokerRegistrationWhatsappHintLayout);
    }

    private boolean checkRegTelegram() {
        if (!isShown(binding.pokerRegistrationTelegramContainer)) return true;
        return check(!TextUtils.isEmpty(getText(binding.pokerRegistrationTelegramEditText)),
                getString(R.string.member_reg_telegram_fail),
                binding.pokerRegistrationTelegramHint, binding.pokerRegistrationTelegramHintLayout);
    }

    private boolean checkReferCode() {
        // A referral is needed only when the server requires it and there is no preset agent code.
        // When it is not required, an empty field falls back to the default code at registration.
        if (!isReqReferCode || !TextUtils.isEmpty(agentCode)) return true;
        return check(!TextUtils.isEmpty(getText(binding.pokerRegistrationRefEditText)),
                getString(R.string.member_reg_agentcode_fail),
                binding.pokerRegistrationRefHint, binding.pokerRegistrationRefHintLayout);
    }

    private static boolean isShown(View container) {
        // Only VISIBLE counts as shown; INVISIBLE and GONE fields are both skipped by the checks.
        return container.getVisibility() == View.VISIBLE;
    }

    private static String getText(AppCompatEditText editText) {
        // Null text counts as empty, and trimming makes input of only spaces empty, so surrounding
        // spaces are never sent.
        return editText.getText() == null ? "" : editText.getText().toString().trim();
    }
}
