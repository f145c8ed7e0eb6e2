/*
 * Drives the poker registration screen by turning each request into a network call and routing its
 * outcome to the matching view callback. Every method builds a fresh API object, runs execute(),
 * and passes the resulting subscription to addDisposable. Two entry points use the same
 * registration-parameter API; they differ only in whether the loading state is shown and which
 * callbacks fire. Phone verification is the only request that refuses to start while the view
 * reports it is loading.
 */
package com.obraro.obraro.ui.loginPoker;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkRegisterAccountApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkRegistrationParamApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkSendSmsApi;
import com.obraro.obraro.baseclass.AbsPresenter;
import com.obraro.obraro.object.game.KZGameCache;
import com.obraro.obraro.util.FirebaseCustomEventUtil;

public class PokerRegistrationPresenter extends AbsPresenter<PokerRegistrationContract.PokerRegistrationView> implements PokerRegistrationContract.PokerRegistrationPresenter {

    @Override
    public void requestRegistrationCode(Context context) {
        // The loading indicator is triggered on subscription, so it appears only once the request
        // actually starts. requestRegParamRx calls the same API without it.
        addDisposable(new GetKZSdkRegistrationParamApi(context).execute()
                .doOnSubscribe(disposable -> getView().onLoading())
                .subscribe(registrationParameters -> getView().onRequestRegCodeSuccess(registrationParameters),
                        throwable -> getView().onRequestRegCodeFailed(throwable)));
    }

    @Override
    public void requestPhoneVerifyCodeRx(Context context, String phone, String email, boolean isInCountry) {
        // Drops the request while the view is already loading, so repeated taps do not send
        // several verification requests at once.
        if (getView().isLoading()) return;
        getView().onLoading();
        GetKZSdkSendSmsApi verifyCodeApi = new GetKZSdkSendSmsApi(context);
        verifyCodeApi.setPhone(phone);
        // The email argument goes into the API's username field.
        verifyCodeApi.setUsername(email);
        // The country value becomes the string "in" when isInCountry is true and an empty string
        // otherwise.
        verifyCodeApi.setUphoneCountry(isInCountry ? "in" : "");

        addDisposable(verifyCodeApi.execute().subscribe(regSendSms -> getView().onRequestVerifyCodeSuccess(regSendSms),
                throwable -> getView().onRequestVerifyCodeFailed(throwable)));
    }

    @Override
    public void requestRegParamRx(Context context) {
        addDisposable(
                new GetKZSdkRegistrationParamApi(context).execute()
                        .subscribe(registrationParameters ->
                                        getView().onRequestRegParamSuccess(registrationParameters),
                                throwable -> getView().onRequestRegParamFailed(throwable)));
    }

    @Override
    public void registerAccountRx(Context context, String loginName, String password,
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
                                  String telegram) {
        GetKZSdkRegisterAccountApi api = new GetKZSdkRegisterAccountApi(context);
        api.setParamLoginName(loginName);
        api.setParamPassword(password);
        api.setParamRealName(realName);
        api.setParamEmail(email);
        api.setParamPhone(phone);
        api.setParamQq(qq);
        api.setParamWithdrawPassword(withdrawPassword);
        api.setParamBirthdayDay(birthdayDay);
        api.setParamBirthdayMonth(birthdayMon);
        api.setParamBirthdayYear(birthYear);
        api.setParamAgentCode(agentCode);
        api.setParamVerifycode(verifyCode);
        api.setWeiXin(weiXin);
        api.setParamWhatsapp(whatsapp);
        api.setParamTelegram(telegram);
        api.setParamSmsCode(smsCode);
        api.setPhoneCountry(phoneCountry);

        // The emitted value is ignored: any successful emission counts as a completed
        // registration, and the event is tracked before the view is told.
        addDisposable(api.execute().subscribe(isSuccess -> {
            // Records the registration with the login name and the IP from the cached user IP info
            // for this context.
            FirebaseCustomEventUtil.trackRegisterEvent(loginName, KZGameCache.User.getUserIpInfo(context).getIp());
            getView().onRegisterAccountSuccess(loginName, password);
        }, throwable -> getView().onRegisterAccountFailed(throwable)));
    }

}
