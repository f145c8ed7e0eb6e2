/*
 * An Android screen that verifies a phone number or an email address with a six-digit one-time
 * code. The intent extra under MODULE_TYPE chooses the mode, and the phone or email extra supplies
 * the address. Button clicks build request objects and hand them to VerifyEmailOrPhonePresenter.
 * The presenter answers through the View callbacks, which end the loading state and update the
 * screen. After an email code is sent, a CountDownTimer keeps the resend button disabled and shows
 * the time left until it finishes.
 */
package com.obraro.obraro.ui.VerifyPhoneNumber;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obraro.obraro.R;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkRequestVerifyPlayerEmailApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkRequestVerifyPlayerPhoneApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkVerifyPlayerEmailApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkVerifyPlayerPhoneApi;
import com.obraro.obraro.baseclass.AbsActivity;
import com.obraro.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.ui.webviewbased.CSWebViewActivity;
import com.obraro.obraro.util.Util;
import com.renvara.entity.SendEmailResult;
import com.renvara.entity.SendSmsResult;

import java.util.ArrayList;
import java.util.Locale;

import timber.log.Timber;

public class VerifyEmailOrPhoneActivity extends AbsActivity<VerifyEmailOrPhonePresenter> implements VerifyEmailOrPhoneContract.View {
    /**
     * Created in findViewByID. It stays null until then, so the keyboard callbacks check it before
     * use.
     */
    private ViewBindings binding;
    private String otpCode = "";
    /**
     * The code assembled from the six boxes by checkOtpData; the verify requests read it through
     * getmOtpCode.
     */
    private String mOtpCode = "";
    /**
     * VERIFY_PHONE and VERIFY_EMAIL are the accepted values of the MODULE_TYPE extra; EMAIL_VAL
     * and PHONE_VAL are the keys for the address being verified.
     */
    public static String VERIFY_PHONE = "VERIFY_PHONE";
    public static String VERIFY_EMAIL = "VERIFY_EMAIL";
    public static String MODULE_TYPE = "MODULE_TYPE";
    public static String EMAIL_VAL = "EMAIL_VAL";
    public static String PHONE_VAL = "PHONE_VAL";
    private CountDownTimer mCountDownTimer;
    /**
     * Starts at 300000 ms (five minutes). Each tick overwrites it with the time left, and onFinish
     * resets it, so a timer started before the last one finished begins from the remaining time.
     */
    private long mTimeLeftInMillis = 5 * 60 * 1000;
    /**
     * Read as the resend button's enabled state: ticks set it false and onFinish sets it true.
     */
    private boolean mTimerRunning = false;
    private ArrayList<EditText> mOTPCodeArr = new ArrayList<>();

    @Override
    protected void findViewByID() {
        // The layout is set first so the views exist when ViewBindings looks them up.
        setContentView(R.layout.activity_verify_phone_number);
        binding = new ViewBindings(VerifyEmailOrPhoneActivity.this);
        handleKeyboardCover();

        // initModuleMsg writes a plain customer-service text, and the next lines replace it, so
        // this order must stay.
        initModuleMsg();

        // Formats an anchor tag into the string resource. The text is then taken as a plain String
        // and parsed as HTML by setTextViewHTML, which turns the anchor into a tappable link.
        String html = getString(R.string.verify_phone_cs, "<a href='#'>Customer Service</a>");
        binding.module_verifycode_cs_msg.setText(html);
        CharSequence sequence = binding.module_verifycode_cs_msg.getText().toString();
        setTextViewHTML(binding.module_verifycode_cs_msg, sequence);

        // Each box gets its own watcher so typing one character moves focus to the next box.
        binding.otpNo1.addTextChangedListener(new OTPTextWatcher(binding.otpNo1));
        binding.otpNo2.addTextChangedListener(new OTPTextWatcher(binding.otpNo2));
        binding.otpNo3.addTextChangedListener(new OTPTextWatcher(binding.otpNo3));
        binding.otpNo4.addTextChangedListener(new OTPTextWatcher(binding.otpNo4));
        binding.otpNo5.addTextChangedListener(new OTPTextWatcher(binding.otpNo5));
        binding.otpNo6.addTextChangedListener(new OTPTextWatcher(binding.otpNo6));

        binding.verifyCodeBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getModuleType().equals(VERIFY_PHONE)) {
                    // checkOtpData must run before the verify call, because that call reads
                    // mOtpCode through getmOtpCode.
                    checkOtpData();
                    getVerifyPlayerPhoneApiRx();
                } else if (getModuleType().equals(VERIFY_EMAIL)) {
                    checkOtpData();
                    getVerifyPlayerEmailApiRx();
                }
            }
        });

        binding.verifyCodeBtnRetrieveOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getModuleType().equals(VERIFY_PHONE)) {
                    getRequestVerifyPlayerPhoneAPIRx();
                } else if (getModuleType().equals(VERIFY_EMAIL)) {
                    getRequestVerifyPlayerEmailAPIRx();
                }
            }
        });

    }


    /**
     * Asks for a code by SMS for the phone from the intent. The answer arrives in
     * requestVerifyPlayerPhoneAPIResponse or requestVerifyPlayerPhoneAPIThrowable.
     */
    private void getRequestVerifyPlayerPhoneAPIRx() {
        // The check keeps an already visible loading state from being started a second time.
        if (!isLoading()) {
            onLoading();
        }
        GetKZSdkRequestVerifyPlayerPhoneApi getKZSdkRequestVerifyPlayerPhoneApi = new GetKZSdkRequestVerifyPlayerPhoneApi(getApplicationContext());
        getKZSdkRequestVerifyPlayerPhoneApi.setPhone(getPhoneNo());

        getmPresenter().callRequestVerifyPlayerPhoneAPI(getKZSdkRequestVerifyPlayerPhoneApi);
    }

    /**
     * Asks for a code by email. A successful answer starts the resend countdown in
     * requestVerifyPlayerEmailApiResponse.
     */
    private void getRequestVerifyPlayerEmailAPIRx() {
        if (!isLoading()) {
            onLoading();
        }
        GetKZSdkRequestVerifyPlayerEmailApi getKZSdkRequestVerifyPlayerEmailApi = new GetKZSdkRequestVerifyPlayerEmailApi(getApplicationContext());
        getKZSdkRequestVerifyPlayerEmailApi.setEmail(getEmail());

        getmPresenter().callRequestVerifyPlayerEmailApi(getKZSdkRequestVerifyPlayerEmailApi);
    }

    public String getmOtpCode() {
        return mOtpCode;
    }

    /**
     * Joins the six boxes in order and skips empty ones, so a gap shortens the code. For example,
     * "1","2","","4","5","6" gives "12456".
     */
    private void checkOtpData() {
        mOtpCode = "";
        if (!binding.otpNo1.getText().toString().isEmpty()) {
            mOtpCode += binding.otpNo1.getText().toString();
        }
        if (!binding.otpNo2.getText().toString().isEmpty()) {
            mOtpCode += binding.otpNo2.getText().toString();
        }
        if (!binding.otpNo3.getText().toString().isEmpty()) {
            mOtpCode += binding.otpNo3.getText().toString();
        }
        if (!binding.otpNo4.getText().toString().isEmpty()) {
            mOtpCode += binding.otpNo4.getText().toString();
        }
        if (!binding.otpNo5.getText().toString().isEmpty()) {
            mOtpCode += binding.otpNo5.getText().toString();
        }
        if (!binding.otpNo6.getText().toString().isEmpty()) {
            mOtpCode += binding.otpNo6.getText().toString();
        }
    }

    /**
     * Sends the email and the assembled code for checking. The boolean result comes back in
     * verifyPlayerEmailApiResponse.
     */
    private void getVerifyPlayerEmailApiRx() {
        if (!isLoading()) {
            onLoading();
        }
        GetKZSdkVerifyPlayerEmailApi getKZSdkVerifyPlayerEmailApi = new GetKZSdkVerifyPlayerEmailApi(getApplicationContext());
        getKZSdkVerifyPlayerEmailApi.setEmail(getEmail());
        getKZSdkVerifyPlayerEmailApi.setValidateCode(getmOtpCode());
        getmPresenter().callVerifyPlayerEmailApi(getKZSdkVerifyPlayerEmailApi);
    }

    /**
     * Sends the phone number and the assembled code for checking. The result comes back in
     * verifyPlayerPhoneApiResponse.
     */
    private void getVerifyPlayerPhoneApiRx() {
        if (!isLoading()) {
            onLoading();
        }
        GetKZSdkVerifyPlayerPhoneApi getKZSdkVerifyPlayerPhoneApi = new GetKZSdkVerifyPlayerPhoneApi(getApplicationContext());
        getKZSdkVerifyPlayerPhoneApi.setPhone(getPhoneNo());
        getKZSdkVerifyPlayerPhoneApi.setValidateCode(getmOtpCode());
        getmPresenter().callVerifyPlayerPhoneApi(getKZSdkVerifyPlayerPhoneApi);
    }

    @Override
    public void verifyPlayerPhoneApiResponse(boolean result) {
        onFinishLoading();
        isOTPCodeinValid(result);
    }

    @Override
    public void requestVerifyPlayerEmailApiThrowable(String serviceType, Throwable throwable) {
        Timber.d(serviceType + "::" + throwable.getMessage());
    }

    @Override
    public void requestVerifyPlayerPhoneAPIThrowable(String serviceType, Throwable throwable) {
        Timber.d(serviceType + "::" + throwable.getMessage());
    }

    @Override
    public void requestVerifyPlayerPhoneAPIResponse(SendSmsResult result) {
        Timber.w("sms Result  " + result);
        onFinishLoading();
    }


    @Override
    public void verifyPlayerEmailApiResponse(boolean result) {
        onFinishLoading();
        isOTPCodeinValid(result);
    }

    @Override
    public void requestVerifyPlayerEmailApiResponse(SendEmailResult result) {
        Timber.w("sms Result  " + result);
        onFinishLoading();
        // Counts down from mTimeLeftInMillis with one-second ticks. Each tick disables the resend
        // button and redraws the remaining time, and onFinish re-enables it.
        mCountDownTimer = new CountDownTimer(mTimeLeftInMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTimerRunning = false;
                mTimeLeftInMillis = millisUntilFinished;
                updateCountDownText();
            }

            @Override
            public void onFinish() {
                resetCountDownText();
            }
        }.start();

    }

    /**
     * True gives grey borders and swaps the entry panel for the success panel. False gives red
     * borders and shows "Invalid Code", leaving the entry panel up so the user can try again.
     */
    private void isOTPCodeinValid(boolean pValidate) {

        if (pValidate) {
            for (EditText e : getOTPArr()) {
                e.setBackground(getResources().getDrawable(R.drawable.verify_otp_bg_border_grey));
            }

            binding.otpInvalidMsg.setVisibility(View.GONE);
            binding.verifyProcessContainer.setVisibility(View.GONE);
            binding.verifySuccessContainer.setVisibility(View.VISIBLE);
        } else {
            for (EditText e : getOTPArr()) {
                e.setBackground(getResources().getDrawable(R.drawable.verify_otp_invalid_bg_border_red));
            }

            binding.otpInvalidMsg.setVisibility(pValidate ? View.GONE : View.VISIBLE);
            binding.otpInvalidMsg.setText("Invalid Code");
        }
    }

    @Override
    public VerifyEmailOrPhonePresenter createPresenter() {
        return new VerifyEmailOrPhonePresenter();
    }

    private void handleKeyboardCover() {
        // The cover is shown only while the keyboard is up (see onKeyboardShow), so tapping
        // outside the fields dismisses it.
        binding.keyboardCover.setOnClickListener((view) -> {
            if (binding.keyboardCover != null && binding.keyboardCover.getVisibility() == View.VISIBLE) {
                hideKeyboard();
            }
        });
    }

    @Override
    protected void onKeyboardShow() {
        super.onKeyboardShow();
        if (binding != null && binding.keyboardCover != null) {
            binding.keyboardCover.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onKeyboardDismiss() {
        super.onKeyboardDismiss();
        if (binding != null && binding.keyboardCover != null) {
            binding.keyboardCover.setVisibility(View.GONE);
        }
    }

    /**
     * Appends the six boxes to mOTPCodeArr in order and returns that list. isOTPCodeinValid uses
     * it to restyle every box.
     */
    private ArrayList<EditText> getOTPArr() {

        mOTPCodeArr.add(binding.otpNo1);
        mOTPCodeArr.add(binding.otpNo2);
        mOTPCodeArr.add(binding.otpNo3);
        mOTPCodeArr.add(binding.otpNo4);
        mOTPCodeArr.add(binding.otpNo5);
        mOTPCodeArr.add(binding.otpNo6);

        return mOTPCodeArr;
    }

    public class OTPTextWatcher implements TextWatcher {
        private View view;

        private OTPTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /**
         * One character in a box clears the next box and moves focus there, so the next keystroke
         * replaces the old digit. Clearing fires that box's watcher with length 0, which does
         * nothing. The sixth box drops focus and hides the keyboard instead.
         */
        public void afterTextChanged(Editable s) {
            String text = s.toString();
            //Which id is being focused
            switch (view.getId()) {
                case R.id.otpNo1:
                    if (text.length() == 1) {
                        binding.otpNo2.setText("");
                        binding.otpNo2.requestFocus();
                    }
                    break;
                case R.id.otpNo2:
                    if (text.length() == 1) {
                        binding.otpNo3.setText("");
                        binding.otpNo3.requestFocus();
                    }
                    break;
                case R.id.otpNo3:
                    if (text.length() == 1) {
                        binding.otpNo4.setText("");
                        binding.otpNo4.requestFocus();
                    }
                    break;
                case R.id.otpNo4:
                    if (text.length() == 1) {
                        binding.otpNo5.setText("");
                        binding.otpNo5.requestFocus();
                    }
                    break;
                case R.id.otpNo5:
                    if (text.length() == 1) {
                        binding.otpNo6.setText("");
                        binding.otpNo6.requestFocus();
                    }
                    break;
                case R.id.otpNo6:
                    if (text.length() == 1) {
                        binding.otpNo6.clearFocus();
                        hideKeyboard();
                    }
                    break;
            }
        }
    }

    /**
     * Fills titles, labels and the masked address for the chosen mode. Any other MODULE_TYPE value
     * leaves the layout's default text.
     */
    private void initModuleMsg() {

        if (getModuleType().equals(VERIFY_PHONE)) {
            binding.module_title.setText(getResources().getString(R.string.verify_phone_title));
            binding.module_subtitle.setText(getResources().getString(R.string.verify_phone_subTitle));
            binding.module_verifycode_cs_msg.setText(getResources().getString(R.string.verify_phone_cs));
            binding.module_verifycode_msg.setText(getResources().getString(R.string.verify_phone_code_msg));
            binding.module_verify_type.setText(getResources().getString(R.string.verify_phone_phone));
            binding.verifyPhoneOrEmail.setText(Util.maskPhoneNumber(getPhoneNo()));
            binding.verifySuccessMsg.setText(getResources().getString(R.string.verify_phone_success_msg));
        } else if (getModuleType().equals(VERIFY_EMAIL)) {
            binding.module_title.setText(getResources().getString(R.string.verify_email_title));
            binding.module_subtitle.setText(getResources().getString(R.string.verify_email_subTitle));
            binding.module_verifycode_cs_msg.setText(getResources().getString(R.string.verify_email_cs));
            binding.module_verifycode_msg.setText(getResources().getString(R.string.verify_email_code_msg));
            binding.module_verify_type.setText(getResources().getString(R.string.verify_email_email));
            binding.verifyPhoneOrEmail.setText(Util.maskEmail(getEmail()));
            binding.verifySuccessMsg.setText(getResources().getString(R.string.verify_email_success_msg));
        }
    }

    /**
     * Runs from onFinish. It re-enables the resend button with the bordered style and puts
     * mTimeLeftInMillis back to five minutes for the next countdown.
     */
    private void resetCountDownText() {
        mTimerRunning = true;
        mCountDownTimer.cancel();
        mTimeLeftInMillis = 5 * 60 * 1000;
        binding.verifyCodeBtnRetrieveOTP.setEnabled(mTimerRunning);
        binding.verifyCodeBtnRetrieveOTP.setBackground(getResources().getDrawable(R.drawable.verify_phone_btn_bg_rounded_border_blue));
        binding.verifyCodeBtnRetrieveOTPTxt.setTextColor(getResources().getColor(R.color.primary_color));
        binding.verifyCodeBtnRetrieveOTPTxt.setText(getResources().getString(R.string.verify_phone_resend_code));
    }

    /**
     * Splits the remaining time into minutes and seconds. For example, 125000 ms is 125 s, which
     * is 2 minutes and 5 seconds and shows as "02:05" inside the countdown string resource.
     */
    private void updateCountDownText() {
        int minutes = (int) (mTimeLeftInMillis / 1000) / 60;
        int seconds = (int) (mTimeLeftInMillis / 1000) % 60;
        binding.verifyCodeBtnRetrieveOTP.setEnabled(mTimerRunning);
        String timeLeftFormatter = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
        binding.verifyCodeBtnRetrieveOTP.setBackground(getResources().getDrawable(R.drawable.verify_phone_btn_bg_rounded));
        binding.verifyCodeBtnRetrieveOTPTxt.setTextColor(Color.WHITE);
        binding.verifyCodeBtnRetrieveOTPTxt.setText(String.format(getString(R.string.verify_phone_countdown_time), timeLeftFormatter));
    }

    /**
     * Replaces the URLSpan with a ClickableSpan over the same range and flags. A tap then opens
     * CSWebViewActivity and does not follow the anchor's href.
     */
    private void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                intentToNextClass(CSWebViewActivity.class);
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }


    /**
     * Parses the HTML, converts every link span, and sets LinkMovementMethod, without which taps
     * would not reach the ClickableSpan.
     */
    private void setTextViewHTML(TextView text, CharSequence html) {
        CharSequence sequence = Html.fromHtml(String.valueOf(html));
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for (URLSpan span : urls) {
            makeLinkClickable(strBuilder, span);
        }
        text.setText(strBuilder);
        text.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Returns "" if reading the extras throws, for example when the intent has no extras bundle.
     * getPhoneNo and getModuleType follow the same pattern.
     */
    public String getEmail() {
        try {
            return getIntent().getExtras().getString(EMAIL_VAL);
        } catch (Exception e) {
            return "";
        }
    }

    public String getPhoneNo() {
        try {
            return getIntent().getExtras().getString(PHONE_VAL);
        } catch (Exception e) {
            return "";
        }
    }

    public String getModuleType() {
        try {
            return getIntent().getExtras().getString(MODULE_TYPE);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Looks up every view once when created. setLoadingView wires the progress bar used by
     * onLoading and onFinishLoading.
     */
    private class ViewBindings extends AbsViewBindings<VerifyEmailOrPhoneActivity> {
        View keyboardCover = findViewById(R.id.keyboardCover);
        TextView module_verifycode_cs_msg = findViewById(R.id.module_verifycode_cs_msg);
        TextView verifyPhoneOrEmail = findViewById(R.id.verifyPhoneOrEmail);
        LinearLayout verifyCodeBtnRetrieveOTP = findViewById(R.id.verifyCodeBtnRetrieveOTP);
        TextView verifyCodeBtnRetrieveOTPTxt = findViewById(R.id.verifyCodeBtnRetrieveOTPTxt);
        LinearLayout verifyCodeBtnSubmit = findViewById(R.id.verifyCodeBtnSubmit);
        EditText otpNo1 = findViewById(R.id.otpNo1);
        EditText otpNo2 = findViewById(R.id.otpNo2);
        EditText otpNo3 = findViewById(R.id.otpNo3);
        EditText otpNo4 = findViewById(R.id.otpNo4);
        EditText otpNo5 = findViewById(R.id.otpNo5);
        EditText otpNo6 = findViewById(R.id.otpNo6);

        TextView otpInvalidMsg = findViewById(R.id.otpInvalidMsg);
        TextView module_title = findViewById(R.id.module_title);
        TextView module_subtitle = findViewById(R.id.module_subtitle);
        TextView module_verifycode_msg = findViewById(R.id.module_verifycode_msg);
        TextView module_verify_type = findViewById(R.id.module_verify_type);
        LinearLayout verifyProcessContainer = findViewById(R.id.verifyProcessContainer);
        LinearLayout verifySuccessContainer = findViewById(R.id.verifySuccessContainer);
        TextView verifySuccessMsg = findViewById(R.id.verifySuccessMsg);

        ViewBindings(VerifyEmailOrPhoneActivity act) {
            super(act);
            setLoadingView(findViewById(R.id.progressBar));
        }
    }

    @Override
    public String getActivityTitle() {
        // Any mode other than VERIFY_PHONE gets the email title.
        if (getModuleType().equals(VERIFY_PHONE)) {
            return getString(R.string.verify_phone_activity_title).toUpperCase();
        } else {
            return getString(R.string.verify_email_activity_title).toUpperCase();
        }
    }
}
