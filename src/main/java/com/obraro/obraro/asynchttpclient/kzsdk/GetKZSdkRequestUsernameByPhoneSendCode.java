/*
 * Sends the phone-based username request that carries a phone number, its country and a
 * validateOnly flag, but no code. Chainable setters fill the values, and execute hands off to
 * baseExecute. doRequest sends the request from getApi and emits its RequestUsernameResult
 * unchanged.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.entity.RequestUsernameResult;
import com.renvara.requests.ObraroAPI;
import com.renvara.requests.RequestUsernameByPhoneSendCodeAPI;

import io.reactivex.Observable;

public class GetKZSdkRequestUsernameByPhoneSendCode extends BaseKzSdkRx<RequestUsernameResult> {

    private String phone = null;
    private String uPhoneCountry = null;
    /**
     * Defaults to false. Unlike phone and country, it is written to the request on every getApi
     * call.
     */
    private boolean validateOnly = false;

    public GetKZSdkRequestUsernameByPhoneSendCode setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public GetKZSdkRequestUsernameByPhoneSendCode setPhoneCountry(String uPhoneCountry) {
        this.uPhoneCountry = uPhoneCountry;
        return this;
    }

    public GetKZSdkRequestUsernameByPhoneSendCode setValidateOnly(boolean validateOnly) {
        this.validateOnly = validateOnly;
        return this;
    }

    public GetKZSdkRequestUsernameByPhoneSendCode(Context context) {
        super(context);
    }

    @Override
    protected RequestUsernameByPhoneSendCodeAPI getApi() {
        RequestUsernameByPhoneSendCodeAPI api = ObraroAPI.requestUsernameByPhoneSendCode();

        // Phone and country are forwarded only when non-empty, so null and "" behave alike and
        // leave the value off the request.
        if (!TextUtils.isEmpty(phone)) {
            api.setPhone(phone);
        }
        if (!TextUtils.isEmpty(uPhoneCountry)) {
            api.setUPhoneCountry(uPhoneCountry);
        }
        api.setValidateOnly(validateOnly);
        return api;
    }

    @Override
    public Observable<RequestUsernameResult> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<RequestUsernameResult> doRequest() {
        return getApi().requestRx(context);
    }


}
