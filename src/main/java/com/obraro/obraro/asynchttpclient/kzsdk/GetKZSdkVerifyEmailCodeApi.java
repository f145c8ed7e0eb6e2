/*
 * Submits a login name, email and validation code for checking and emits the Boolean that the SDK
 * request produces. Chainable setters store the values, and getApi reads them: it creates a fresh
 * request and copies only the non-empty ones. doRequest returns that request's Rx stream, and
 * execute hands off to baseExecute.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.requests.ObraroAPI;
import com.renvara.requests.VerifyEmailCodeAPI;

import io.reactivex.Observable;

public class GetKZSdkVerifyEmailCodeApi extends BaseKzSdkRx<Boolean> {


    private String loginName = null;
    private String email = null;
    private String validateCode = null;

    public GetKZSdkVerifyEmailCodeApi(Context context) {
        super(context);
    }




    @Override
    protected VerifyEmailCodeAPI getApi() {

        // An empty string is treated like null here, so setting a field to "" leaves it off the
        // request rather than sending an empty value.
        VerifyEmailCodeAPI api = ObraroAPI.verifyEmailCode();


        // *** Check all parameters ***
        if(!TextUtils.isEmpty(loginName)) {
            api.setParamLoginName(loginName);
        }

        if(!TextUtils.isEmpty(email)) {
            api.setParamEmail(email);
        }

        if(!TextUtils.isEmpty(validateCode)) {
            api.setParamValidateCode(validateCode);
        }

        return api;
    }




    public GetKZSdkVerifyEmailCodeApi setLoginName(String loginName) {
        this.loginName = loginName;
        return this;
    }

    public GetKZSdkVerifyEmailCodeApi setEmail(String email) {
        this.email = email;
        return this;
    }

    public GetKZSdkVerifyEmailCodeApi setValidateCode(String validateCode) {
        this.validateCode = validateCode;
        return this;
    }







    @Override
    public Observable<Boolean> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<Boolean> doRequest() {
        return getApi().requestRx(context);
    }



}
