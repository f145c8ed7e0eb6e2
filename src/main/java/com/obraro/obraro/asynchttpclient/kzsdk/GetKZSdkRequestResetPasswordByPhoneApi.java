/*
 * Asks the server for a password reset message to a phone. The chainable setters fill the login
 * name, the phone number and the requestVoice flag. execute hands off to baseExecute, and
 * doRequest sends the request built by getApi, emitting its SendSmsResult unchanged.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.entity.SendSmsResult;
import com.renvara.requests.ObraroAPI;
import com.renvara.requests.RequestResetPasswordByPhoneAPI;

import io.reactivex.Observable;

public class GetKZSdkRequestResetPasswordByPhoneApi extends BaseKzSdkRx<SendSmsResult> {

    private String loginName = null;
    private String phone = null;
    /**
     * Defaults to false. Unlike the two strings, it is always written to the request, so an unset
     * flag still sends false.
     */
    private boolean requestVoice = false;

    public GetKZSdkRequestResetPasswordByPhoneApi setLoginName(String loginName) {
        this.loginName = loginName;
        return this;
    }

    public GetKZSdkRequestResetPasswordByPhoneApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public GetKZSdkRequestResetPasswordByPhoneApi setRequestVoice(boolean requestVoice) {
        this.requestVoice = requestVoice;
        return this;
    }

    public GetKZSdkRequestResetPasswordByPhoneApi(Context context) {
        super(context);
    }

    @Override
    public Observable<SendSmsResult> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<SendSmsResult> doRequest() {
        return getApi().requestRx(context);
    }

    @Override
    protected RequestResetPasswordByPhoneAPI getApi() {
        RequestResetPasswordByPhoneAPI api = ObraroAPI.requestResetPasswordByPhone();

        // The login name and phone are each forwarded only when non-empty; null and "" both leave
        // the value off.
        if (!TextUtils.isEmpty(loginName)) {
            api.setParamLoginName(loginName);
        }

        if (!TextUtils.isEmpty(phone)) {
            api.setParamPhone(phone);
        }

        api.setRequestVoice(requestVoice);

        return api;
    }
}
