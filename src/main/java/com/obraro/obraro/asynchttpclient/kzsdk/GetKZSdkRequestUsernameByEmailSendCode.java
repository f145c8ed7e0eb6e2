/*
 * Sends the email-based username request that carries a validateOnly flag and no code. execute
 * hands off to baseExecute, and doRequest sends the request from getApi and emits its
 * RequestUsernameResult unchanged. The setters return this, so calls can be chained before
 * execute.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.entity.RequestUsernameResult;
import com.renvara.requests.ObraroAPI;
import com.renvara.requests.RequestUsernameByEmailSendCodeAPI;

import io.reactivex.Observable;

public class GetKZSdkRequestUsernameByEmailSendCode extends BaseKzSdkRx<RequestUsernameResult> {

    private String email = null;
    /**
     * Defaults to false. getApi always writes it, so the request carries the flag even if
     * setValidateOnly is never called.
     */
    private boolean validateOnly = false;

    public GetKZSdkRequestUsernameByEmailSendCode setEmail(String email) {
        this.email = email;
        return this;
    }

    public GetKZSdkRequestUsernameByEmailSendCode setValidateOnly(boolean validateOnly) {
        this.validateOnly = validateOnly;
        return this;
    }

    public GetKZSdkRequestUsernameByEmailSendCode(Context context) {
        super(context);
    }


    @Override
    protected RequestUsernameByEmailSendCodeAPI getApi() {

        RequestUsernameByEmailSendCodeAPI api = ObraroAPI.requestUsernameByEmailSendCode();

        if (!TextUtils.isEmpty(email)) {
            api.setEmail(email);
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
