/*
 * Looks up a username from an email address together with a validation code. Both values are set
 * through chainable setters, and execute hands off to baseExecute. doRequest sends the request
 * from getApi and emits the RequestUsernameResult unchanged.
 * GetKZSdkRequestUsernameByEmailSendCode takes a validateOnly flag instead; this request carries
 * the code.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.entity.RequestUsernameResult;
import com.renvara.requests.ObraroAPI;
import com.renvara.requests.RequestUsernameByEmailAPI;

import io.reactivex.Observable;

public class GetKZSdkRequestUsernameByEmail extends BaseKzSdkRx<RequestUsernameResult> {

    private String email = null;
    private String validateCode = null;

    public GetKZSdkRequestUsernameByEmail setEmail(String email) {
        this.email = email;
        return this;
    }

    public GetKZSdkRequestUsernameByEmail setValidateCode(String validateCode) {
        this.validateCode = validateCode;
        return this;
    }

    public GetKZSdkRequestUsernameByEmail(Context context) {
        super(context);
    }

    @Override
    protected RequestUsernameByEmailAPI getApi() {
        RequestUsernameByEmailAPI api = ObraroAPI.requestUsernameByEmail();

        // Neither value is required by this code: a null or empty email or code is simply not set
        // on the request.
        if (!TextUtils.isEmpty(email)) {
            api.setEmail(email);
        }
        if (!TextUtils.isEmpty(validateCode)) {
            api.setValidateCode(validateCode);
        }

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
