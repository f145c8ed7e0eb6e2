/*
 * Pairs the recovery presenter's requests with the screen callbacks that receive their results.
 * Each of the four View callbacks ending in Response matches one Presenter method and is called by
 * it on success. Password requests carry a login name plus an email or phone, while username
 * requests carry only the email or phone, with a country added for phone.
 */
package com.obraro.obraro.ui.ForgotPassword;

import android.content.Context;

import com.obraro.obraro.baseclass.AbsView;
import com.renvara.entity.RequestUsernameResult;
import com.renvara.entity.SendEmailResult;
import com.renvara.entity.SendSmsResult;

public class PasswordRecoveryContract {
    /**
     * Implemented by PasswordRecoveryActivity, where each callback moves on to the next step
     * fragment.
     */
    interface View extends AbsView {
        void checkIsAccountEmailMatchRxResponse(SendEmailResult result);
        void verifyEmailCodeRxResponse(boolean result);
        void checkIsAccountPhoneMatchRxResponse(SendSmsResult result);
        void verifySmsCodeRxResponse(boolean result);

        void requestUsernameByEmailSendCodeRxResponse(RequestUsernameResult result);
        void requestUsernameByEmailRxResponse(RequestUsernameResult result);
        void requestUsernameByPhoneSendCodeRxResponse(RequestUsernameResult result);
        void requestUsernameByPhoneRxResponse(RequestUsernameResult result);
    }

    /**
     * Every method takes a Context, which the presenter passes to each API object it builds.
     */
    interface Presenter {
        void checkIsAccountEmailMatchRx(Context context, String loginName, String email);
        /**
         * token is the value from the email send step; the SMS reset below takes none.
         */
        void verifyEmailCodeRx(Context context, String loginName, String email, String validateCode, String password, String token);
        void checkIsAccountPhoneMatchRx(Context context, String loginName, String phone);
        void verifySmsCodeRx(Context context, String loginName, String phone, String validateCode, String password);

        void requestUsernameByEmailSendCodeRx(Context context, String email, boolean isValidateOnly);
        void requestUsernameByEmailRx(Context context, String email, String validateCode);
        void requestUsernameByPhoneSendCodeRx(Context context, String phone, String phoneCountry, boolean isValidateOnly);
        void requestUsernameByPhoneRx(Context context, String phone, String phoneCountry, String validateCode);
    }
}
