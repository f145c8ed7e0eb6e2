/*
 * Drives the registration screen: each method configures one SDK request, subscribes to it, hands
 * the subscription to addDisposable from the base presenter, and passes the result or error to a
 * matching view callback. Two methods fetch registration parameters, one sends an SMS verification
 * code, and two submit an account, one with plain form fields and one that also carries social
 * login identifiers. Only the SMS request checks the view's loading flag. A successful
 * registration logs an analytics event with the cached user IP before the view is told.
 */
package com.obraro.obraro.ui.login;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkRegisterAccountApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkRegistrationParamApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkSendSmsApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkSocialRegisterApi;
import com.obraro.obraro.baseclass.AbsPresenter;
import com.obraro.obraro.object.game.KZGameCache;
import com.obraro.obraro.util.FirebaseCustomEventUtil;
import com.renvara.entity.RegSendSmsResult;

import io.reactivex.Observable;

public class RegistrationFragmentPresenter extends AbsPresenter<LoginContract.RegisterFragmentView> implements LoginContract.RegPresenter {

    @Override
    public void requestRegistrationCode(Context context) {

        // doOnSubscribe puts the view into loading as soon as the request is subscribed, before
        // any response arrives. requestRegParamRx sends the same parameter request without this
        // step and reports through different callbacks.
        addDisposable(new GetKZSdkRegistrationParamApi(context).execute()

                .doOnSubscribe(d -> getView().onLoading())

                .subscribe(regParam -> getView().onRequestRegCodeSuccess(regParam),
                        error -> getView().onRequestRegCodeFailed(error)));
    }

    @Override
    public void requestPhoneVerifyCodeRx(@NonNull Context context, @NonNull String phoneNumber, @NonNull String username, boolean isIndia) {

        // Returns without sending a request while the view reports loading, so a second call made
        // during loading sends no SMS. The view is put into loading right after this check.
        if (getView().isLoading()) {
            return;
        }

        getView().onLoading();

        Observable<RegSendSmsResult> observable;

        GetKZSdkSendSmsApi getKZSdkSendSmsApi = new GetKZSdkSendSmsApi(context);
        getKZSdkSendSmsApi.setPhone(phoneNumber);
        getKZSdkSendSmsApi.setUsername(username);
        // The phone country is "in" when isIndia is set and an empty string otherwise.
        getKZSdkSendSmsApi.setUphoneCountry(isIndia ? "in" : "");

        observable = getKZSdkSendSmsApi.execute();

        // The success callback always gets false as its second argument here.
        addDisposable(observable.subscribe(response -> getView().onRequestVerifyCodeSuccess(response, false),
                error -> getView().onRequestVerifyCodeFailed(error)));

    }

    @Override
    public void requestRegParamRx(@NonNull Context context) {

        // Same request as requestRegistrationCode, but with no loading call before it and with its
        // own success and failure callbacks.
        addDisposable(new GetKZSdkRegistrationParamApi(context).execute()
                .subscribe(
                        (regParam) -> {

                            getView().onRequestRegParamSuccess(regParam);

                        }, (err) -> {

                            getView().onRequestRegParamFailed(err);
                        })
        );
    }

    @Override
    public void registerAccountRx(@NonNull Context context, @NonNull String newLoginName
            , @NonNull String newPassword, @NonNull String newRealName
            , @NonNull String email, @NonNull String phone
            , @NonNull String qq, @NonNull String withdrawPin
            , int birthDay, int birthMonth
            , int birthYear, @NonNull String referralCode
            , @NonNull String captcha
            , @NonNull String weiXin, @NonNull String smsCode
            , @NonNull String phoneCountry, @NonNull String whatsapp, @NonNull String telegram) {


        // Copies each form field into the request setter with the matching meaning. No field is
        // checked here before the request is sent.
        GetKZSdkRegisterAccountApi getKZSdkRegisterAccountApi = new GetKZSdkRegisterAccountApi(context);

        getKZSdkRegisterAccountApi.setParamLoginName(newLoginName);
        getKZSdkRegisterAccountApi.setParamPassword(newPassword);
        getKZSdkRegisterAccountApi.setParamRealName(newRealName);
        getKZSdkRegisterAccountApi.setParamEmail(email);
        getKZSdkRegisterAccountApi.setParamPhone(phone);
        getKZSdkRegisterAccountApi.setParamQq(qq);
        getKZSdkRegisterAccountApi.setParamWithdrawPassword(withdrawPin);
        getKZSdkRegisterAccountApi.setParamBirthdayDay(birthDay);
        getKZSdkRegisterAccountApi.setParamBirthdayMonth(birthMonth);
        getKZSdkRegisterAccountApi.setParamBirthdayYear(birthYear);
        getKZSdkRegisterAccountApi.setParamAgentCode(referralCode);
        getKZSdkRegisterAccountApi.setParamVerifycode(captcha);
        getKZSdkRegisterAccountApi.setWeiXin(weiXin);
        getKZSdkRegisterAccountApi.setParamWhatsapp(whatsapp);
        getKZSdkRegisterAccountApi.setParamTelegram(telegram);
        getKZSdkRegisterAccountApi.setParamSmsCode(smsCode);
        getKZSdkRegisterAccountApi.setPhoneCountry(phoneCountry);

        Observable<Boolean> registerObservable = getKZSdkRegisterAccountApi.execute();

        // On success, the register event is logged with the login name and the IP from KZGameCache
        // before the view receives the new login name and password. On error, only the view is
        // notified.
        addDisposable(registerObservable.subscribe(
                response -> {
                    //Track register event.
                    FirebaseCustomEventUtil.trackRegisterEvent(newLoginName, KZGameCache.User.getUserIpInfo(context).getIp());

                    getView().onRegisterAccountSuccess(newLoginName, newPassword);
                },
                error -> {
                    getView().onRegisterAccountFailed(error);
                }
        ));
    }

    @Override
    public void socialRegisterAccountRx(@NonNull Context context, @NonNull String newLoginName
            , @NonNull String newPassword
            , @NonNull String newRealName
            , @NonNull String email
            , @NonNull String phone
            , @NonNull String qq
            , @NonNull String withdrawPin
            , int birthDay
            , int birthMonth
            , int birthYear
            , @NonNull String referralCode
            , @NonNull String captcha
            , @NonNull String weiXin
            , @NonNull String smsCode
            , @NonNull String phoneCountry
            , @NonNull String whatsapp
            , @NonNull String telegram
            , @NonNull String platform
            , @NonNull String socialId
            , @NonNull String socialUserId) {


        // Sets the same fields as registerAccountRx, plus the social platform, socialId and
        // socialUserId.
        GetKZSdkSocialRegisterApi socialRegisterApi = new GetKZSdkSocialRegisterApi(context);

        socialRegisterApi.setParamLoginName(newLoginName);
        socialRegisterApi.setParamPassword(newPassword);
        socialRegisterApi.setParamRealName(newRealName);
        socialRegisterApi.setParamEmail(email);
        socialRegisterApi.setParamPhone(phone);
        socialRegisterApi.setParamQq(qq);
        socialRegisterApi.setParamWithdrawPassword(withdrawPin);
        socialRegisterApi.setParamBirthdayDay(birthDay);
        socialRegisterApi.setParamBirthdayMonth(birthMonth);
        socialRegisterApi.setParamBirthdayYear(birthYear);
        socialRegisterApi.setParamAgentCode(referralCode);
        socialRegisterApi.setParamVerifycode(captcha);
        socialRegisterApi.setWeiXin(weiXin);
        socialRegisterApi.setParamWhatsapp(whatsapp);
        socialRegisterApi.setParamTelegram(telegram);
        socialRegisterApi.setParamSmsCode(smsCode);
        socialRegisterApi.setPhoneCountry(phoneCountry);
        socialRegisterApi.setSocialId(socialId);
        socialRegisterApi.setPlatform(platform);
        // socialUserId is what the request receives as its token.
        socialRegisterApi.setToken(socialUserId);

        Observable<Boolean> registerObservable = socialRegisterApi.execute();

        addDisposable(registerObservable.subscribe(
                response -> {
                    //Track register event.
                    FirebaseCustomEventUtil.trackSocialRegisterEvent(newLoginName, KZGameCache.User.getUserIpInfo(context).getIp());

                    // The view gets the platform and both social identifiers back with the login
                    // name. Unlike the plain registration path, it does not get the password.
                    getView().onSocialRegisterAccountSuccess(platform, socialId, socialUserId, newLoginName);
                },
                error -> {
                    getView().onSocialRegisterAccountFailed(error);
                }
        ));
    }
}
