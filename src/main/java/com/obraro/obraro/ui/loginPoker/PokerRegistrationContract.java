/*
 * Defines the contract between the poker registration screen and its presenter. The presenter
 * interface lists the requests the screen can start, and the view interface lists the callbacks
 * that report each result. Each request has its own pair of success and failure callbacks, so the
 * screen can tell which call finished.
 */
package com.obraro.obraro.ui.loginPoker;

import android.content.Context;

import com.obraro.obraro.baseclass.AbsView;
import com.obraro.obraro.object.RegistrationParameters;
import com.renvara.entity.RegSendSmsResult;

public class PokerRegistrationContract {

    interface PokerRegistrationPresenter {

        void requestRegistrationCode(Context context);

        void requestPhoneVerifyCodeRx(Context context, String phone, String email, boolean isInCountry);

        void requestRegParamRx(Context context);

        /**
         * Takes every registration form field in one call. The birthday arrives as separate day,
         * month and year integers rather than as a date.
         */
        void registerAccountRx(Context context, String loginName, String password,
                               String realName,
                               String email,
                               String phone,
                               String qq,
                               String withdrawPassword,
                               int birthdayDay,
                               int birthdayMon,
                               int birthYear,
                               String agentCode,
                               String verifyCode,
                               String weiXin,
                               String smsCode,
                               String phoneCountry,
                               String whatsapp,
                               String telegram);

    }

    interface PokerRegistrationView extends AbsView {

        void onRequestRegCodeSuccess(RegistrationParameters regParam);

        void onRequestRegCodeFailed(Throwable error);

        void onRequestVerifyCodeSuccess(RegSendSmsResult regSendSms);

        void onRequestVerifyCodeFailed(Throwable error);

        void onRequestRegParamSuccess(RegistrationParameters params);

        void onRequestRegParamFailed(Throwable error);

        /**
         * Receives the login name and password that were submitted, not values returned by the
         * server.
         */
        void onRegisterAccountSuccess(String username, String password);

        void onRegisterAccountFailed(Throwable error);

    }

}
