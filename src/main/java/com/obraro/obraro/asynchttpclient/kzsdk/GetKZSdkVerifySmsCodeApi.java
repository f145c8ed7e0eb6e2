/*
 * Submits a login name, phone and SMS validation code for checking and emits the Boolean that the
 * SDK request produces. Chainable setters store the values, and getApi builds a new request on
 * each call, copying only the non-empty ones, so an unset or "" field is left off. doRequest
 * returns that request's Rx stream, and execute hands off to baseExecute.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.requests.ObraroAPI;
import com.renvara.requests.VerifySmsCodeAPI;

import io.reactivex.Observable;

public class GetKZSdkVerifySmsCodeApi extends BaseKzSdkRx<Boolean> {



    private String loginName = null;
    private String phone = null;
    private String validateCode = null;

    public GetKZSdkVerifySmsCodeApi(Context context) {
        super(context);
    }






    @Override
    protected VerifySmsCodeAPI getApi() {
        VerifySmsCodeAPI api = ObraroAPI.verifySmsCode();


        // *** Check all parameters ***
        if(!TextUtils.isEmpty(loginName)) {
            api.setParamLoginName(loginName);
        }

        if(!TextUtils.isEmpty(phone)) {
            api.setParamPhone(phone);
        }

        if(!TextUtils.isEmpty(validateCode)) {
            api.setParamValidateCode(validateCode);
        }

        return api;
    }


    /**
     * Each setter returns this, e.g. new
     * GetKZSdkVerifySmsCodeApi(ctx).setPhone(p).setValidateCode(c).execute().
     */
    public GetKZSdkVerifySmsCodeApi setLoginName(String loginName) {
        this.loginName = loginName;
        return this;
    }

    public GetKZSdkVerifySmsCodeApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public GetKZSdkVerifySmsCodeApi setValidateCode(String validateCode) {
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
