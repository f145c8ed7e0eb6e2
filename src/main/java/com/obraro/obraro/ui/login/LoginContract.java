/*
 * Defines the screen contract for login and registration as paired presenter and view interfaces:
 * each presenter takes a Context plus form input, and each view declares a success and a failure
 * callback for every request it can receive. LoginPresenter pairs with LoginFragmentView and
 * RegPresenter with RegisterFragmentView, while LoginActivityView adds nothing to AbsView.
 */
package com.obraro.obraro.ui.login;

import android.content.Context;

import com.obraro.obraro.baseclass.AbsView;
import com.obraro.obraro.object.RegistrationParameters;
import com.obraro.obraro.object.game.KZGamePlatformContainer;
import com.renvara.entity.RegSendSmsResult;

import java.util.ArrayList;

import retrofit2.Response;

public interface LoginContract {

    interface LoginPresenter {
        /**
         * One signature carries the inputs for password, social and biometric login together with
         * the game platforms to load, so a caller must pass every argument even for the paths it
         * does not use.
         */
        void doLoginProcess(Context context, LoginFragment.GameLoading doGameLoading, boolean isSocialLogin, String socialId, String socialToken, boolean isSocialLogin2, ArrayList<KZGamePlatformContainer> selectedSingleGamePlatformList, String username, String password, String deviceId, boolean isBiometricLogin);

        void sendFcmTokenRx(Context context);

        void preloadGameViaSdk(Context context);
    }

    interface LoginFragmentView extends AbsView {

        /**
         * The flag tells the view whether game loading should follow the successful login.
         */
        void onLoginSuccess(boolean IsDoGameLoading);

        void onLoginFailed(Throwable throwable);

        void preloadGameResult(LoginFragment.GameLoading gameLoading);

        void getFcmTokenResponse(Response<String> response);

        void getFcmTokenThrowable(Throwable throwable);
    }

    interface RegPresenter {
        void requestRegParamRx(Context context);

        /**
         * The isResendCode flag is handed back unchanged in onRequestVerifyCodeSuccess, so the
         * view can tell a first send from a resend.
         */
        void requestPhoneVerifyCodeRx(Context context,String oldPhoneCountryCode, String oldPhone, boolean isResendCode);

        void requestRegistrationCode(Context context);

        /**
         * Birth year, month and day arrive as spinner positions rather than values, so an
         * implementation has to map each position back to its list entry.
         */
        void registerAccountRx(Context context, String usernameText
                , String passwordText, String firstNameText, String lastNameText
                , String comAccEmailText, String comAccEmailCodeText, String comAccPhoneCodeText
                , int spinnerEditBirthYearSelectedItemPos, int spinnerEditBirthMonthSelectedItemPos
                , int spinnerEditBirthDaySelectedItemPos, String addressText
                , String suburbText, String stateText, String postcodeText
                , String spinnerCountryCodeSelectedItemText, String referralText, String selectedCurrencyCode);

        void socialRegisterAccountRx(Context context, String socialId, String socialToken, String usernameText, String passwordText, String firstNameText, String lastNameText, String comAccEmailText
                , int spinnerEditBirthYearSelectedItemPos, int spinnerEditBirthMonthSelectedItemPos
                , int spinnerEditBirthDaySelectedItemPos, String addressText
                , String suburbText, String stateText, String postcodeText, String spinnerCountryCodeSelectedItemText
                , String referralText, String selectedCurrencyCode, String comAccPhoneNumberText, String comAccPhoneCodeText, String securityAnswer);
    }

    interface RegisterFragmentView extends AbsView {

        void onRequestRegParamSuccess(RegistrationParameters registrationParameters);

        void onRequestRegParamFailed(Throwable throwable);

        void onRequestVerifyCodeSuccess(RegSendSmsResult regSendSmsResult, boolean isResendCode);

        void onRequestVerifyCodeFailed(Throwable throwable);

        void onRequestRegCodeSuccess(RegistrationParameters registrationParameters);

        void onRequestRegCodeFailed(Throwable throwable);

        /**
         * Returns the submitted username and password so the view can act on them without reading
         * the form again.
         */
        void onRegisterAccountSuccess(String username, String password);

        void onRegisterAccountFailed(Throwable throwable);

        void onSocialRegisterAccountSuccess(String socialLinkType, String socialAccessToken, String socialBindField, String socialBindValue);

        void onSocialRegisterAccountFailed(Throwable throwable);
    }

    /**
     * Declares no methods of its own, so an activity view only needs what AbsView requires.
     */
    interface LoginActivityView extends AbsView {

    }
}
