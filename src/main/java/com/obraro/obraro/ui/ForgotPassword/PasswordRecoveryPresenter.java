/*
 * Turns each recovery request into an RxJava chain of SDK API calls and reports the outcome to the
 * view. Six of the eight methods use flatMap to run two calls in order, a check or first call and
 * then the real request, so the second call starts only after the first emits, and an error from
 * either skips the rest. Loading starts when the chain is subscribed and ends on error or
 * completion. On success, the matching Response callback of the view is called. Each subscription
 * is registered through addDisposable from AbsPresenter.
 */
package com.obraro.obraro.ui.ForgotPassword;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkIsAccountEmailMatchApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkIsAccountPhoneMatchApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkRequestResetPasswordByEmailApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkRequestResetPasswordByPhoneApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkRequestUsernameByEmail;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkRequestUsernameByEmailSendCode;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkRequestUsernameByPhone;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkRequestUsernameByPhoneSendCode;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkResetPasswordByEmailApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkResetPasswordByPhoneApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkVerifyEmailCodeApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkVerifySmsCodeApi;
import com.obraro.obraro.baseclass.AbsPresenter;
import com.obraro.obraro.object.game.KZGameCache;

public class PasswordRecoveryPresenter extends AbsPresenter<PasswordRecoveryContract.View> implements PasswordRecoveryContract.Presenter {
    @Override
    public void checkIsAccountEmailMatchRx(Context context, String loginName, String email) {
        // The account-match result is not read; its emission alone lets the reset request run with
        // the same login name and email, and the SendEmailResult passed to the view carries the
        // token the verify step needs.
        addDisposable(new GetKZSdkIsAccountEmailMatchApi(context)
                .setLoginName(loginName)
                .setEmail(email)
                .execute()
                .doOnSubscribe(disposable -> getView().onLoading())
                .flatMap(resultApi -> new GetKZSdkRequestResetPasswordByEmailApi(context)
                        .setLoginName(loginName)
                        .setEmail(email)
                        .execute()
                ).subscribe(result -> getView().checkIsAccountEmailMatchRxResponse(result)
                        , throwable -> getView().onFinishLoading()
                        , () -> getView().onFinishLoading()));
    }

    @Override
    public void verifyEmailCodeRx(Context context, String loginName, String email, String validateCode, String password, String token) {
        // The code is checked first, and the reset with the new password, the code and the token
        // runs only after the check emits; if the check fails, the password is never changed.
        addDisposable(new GetKZSdkVerifyEmailCodeApi(context)
                .setLoginName(loginName)
                .setEmail(email)
                .setValidateCode(validateCode)
                .execute()
                .doOnSubscribe(disposable -> getView().onLoading())
                .flatMap(resultApi -> new GetKZSdkResetPasswordByEmailApi(context)
                        .setLoginName(loginName)
                        .setPassword(password)
                        .setToken(token)
                        .setValidateCode(validateCode)
                        .execute()
                ).subscribe(result -> {
                    // The stored password is cleared once the reset succeeds, and before the view
                    // moves to the final step.
                    KZGameCache.User.clearStoredPassword(context);
                    getView().verifyEmailCodeRxResponse(result);
                }, throwable -> {
                    // Errors are only logged and end loading, so the view stays on its current
                    // step.
                    throwable.printStackTrace();
                    getView().onFinishLoading();
                }, () -> getView().onFinishLoading()));
    }

    @Override
    public void checkIsAccountPhoneMatchRx(Context context, String loginName, String phone) {
        // Same two-call shape as the email check, but the reset result is a SendSmsResult and no
        // token is taken from it.
        addDisposable(new GetKZSdkIsAccountPhoneMatchApi(context)
                .setLoginName(loginName)
                .setPhone(phone)
                .execute()
                .doOnSubscribe(disposable -> getView().onLoading())
                .flatMap(resultApi -> new GetKZSdkRequestResetPasswordByPhoneApi(context)
                        .setLoginName(loginName)
                        .setPhone(phone)
                        .execute()
                ).subscribe(result -> getView().checkIsAccountPhoneMatchRxResponse(result)
                        , throwable -> {
                            throwable.printStackTrace();
                            getView().onFinishLoading();
                        }, () -> getView().onFinishLoading()));
    }

    @Override
    public void verifySmsCodeRx(Context context, String loginName, String phone, String validateCode, String password) {
        // Unlike the email path, the reset call sends the phone instead of a token.
        addDisposable(new GetKZSdkVerifySmsCodeApi(context)
                .setLoginName(loginName)
                .setPhone(phone)
                .setValidateCode(validateCode)
                .execute()
                .doOnSubscribe(disposable -> getView().onLoading())
                .flatMap(resultApi -> new GetKZSdkResetPasswordByPhoneApi(context)
                        .setLoginName(loginName)
                        .setPhone(phone)
                        .setPassword(password)
                        .setValidateCode(validateCode)
                        .execute()
                ).subscribe(result -> getView().verifySmsCodeRxResponse(result)
                        , throwable -> getView().onFinishLoading()
                        , () -> getView().onFinishLoading())
        );
    }

    @Override
    public void requestUsernameByEmailSendCodeRx(Context context, String email, boolean isValidateOnly) {
        // The first call uses the caller's isValidateOnly (true from the OTP dialog), and its
        // result is dropped; a second call with validateOnly false follows, so with true a
        // validate-only request comes before the actual send, and only the second result reaches
        // the view.
        addDisposable(new GetKZSdkRequestUsernameByEmailSendCode(context)
                .setEmail(email)
                .setValidateOnly(isValidateOnly)
                .execute()
                .doOnSubscribe(disposable -> getView().onLoading())
                .flatMap(result -> new GetKZSdkRequestUsernameByEmailSendCode(context)
                        .setEmail(email)
                        .setValidateOnly(false)
                        .execute()
                ).subscribe(result -> getView().requestUsernameByEmailSendCodeRxResponse(result)
                        , throwable -> getView().onFinishLoading()
                        , () -> getView().onFinishLoading())
        );
    }

    @Override
    public void requestUsernameByEmailRx(Context context, String email, String validateCode) {
        // A single call: the email and code return the username result directly.
        addDisposable(new GetKZSdkRequestUsernameByEmail(context)
                .setEmail(email)
                .setValidateCode(validateCode)
                .execute()
                .doOnSubscribe(disposable -> getView().onLoading())
                .subscribe(result -> getView().requestUsernameByEmailRxResponse(result)
                        , throwable -> getView().onFinishLoading()
                        , () -> getView().onFinishLoading())
        );
    }

    @Override
    public void requestUsernameByPhoneSendCodeRx(Context context, String phone, String phoneCountry, boolean isValidateOnly) {
        // Same validate-then-send pair as the email version, with the phone country sent on both
        // calls.
        addDisposable(new GetKZSdkRequestUsernameByPhoneSendCode(context)
                .setPhone(phone)
                .setPhoneCountry(phoneCountry)
                .setValidateOnly(isValidateOnly)
                .execute()
                .doOnSubscribe(disposable -> getView().onLoading())
                .flatMap(result -> new GetKZSdkRequestUsernameByPhoneSendCode(context)
                        .setPhone(phone)
                        .setPhoneCountry(phoneCountry)
                        .setValidateOnly(false)
                        .execute()
                )
                .subscribe(result -> getView().requestUsernameByPhoneSendCodeRxResponse(result)
                        , throwable -> getView().onFinishLoading()
                        , () -> getView().onFinishLoading())
        );
    }

    @Override
    public void requestUsernameByPhoneRx(Context context, String phone, String phoneCountry, String validateCode) {
        // A single call that sends phone, country and code together.
        addDisposable(new GetKZSdkRequestUsernameByPhone(context)
                .setPhone(phone)
                .setPhoneCountry(phoneCountry)
                .setValidateCode(validateCode)
                .execute()
                .doOnSubscribe(disposable -> getView().onLoading())
                .subscribe(result -> getView().requestUsernameByPhoneRxResponse(result)
                        , throwable -> getView().onFinishLoading()
                        , () -> getView().onFinishLoading())
        );
    }
}
