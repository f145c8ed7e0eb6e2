/*
 * Asks the server to send a password reset email for an account. The login name and email are set
 * through chainable setters, and execute hands off to baseExecute. doRequest sends the request
 * built by getApi and emits the SendEmailResult as requestRx returns it.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.entity.SendEmailResult;
import com.renvara.requests.ObraroAPI;
import com.renvara.requests.RequestResetPasswordByEmailAPI;

import io.reactivex.Observable;

public class GetKZSdkRequestResetPasswordByEmailApi extends BaseKzSdkRx<SendEmailResult> {

    /**
     * Both values start null, and either may be left unset; getApi then leaves it off the request.
     */
    private String loginName = null;
    private String email = null;

    public GetKZSdkRequestResetPasswordByEmailApi setLoginName(String loginName) {
        this.loginName = loginName;
        return this;
    }

    public GetKZSdkRequestResetPasswordByEmailApi setEmail(String email) {
        this.email = email;
        return this;
    }

    public GetKZSdkRequestResetPasswordByEmailApi(Context context) {
        super(context);
    }


    @Override
    public Observable<SendEmailResult> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<SendEmailResult> doRequest() {
        return getApi().requestRx(context);
    }

    @Override
    protected RequestResetPasswordByEmailAPI getApi() {
        RequestResetPasswordByEmailAPI api = ObraroAPI.requestResetPasswordByEmail();

        // Each value is checked on its own, so a request may carry only the login name, only the
        // email, both or neither.
        if (!TextUtils.isEmpty(loginName)) {
            api.setParamLoginName(loginName);
        }
        if (!TextUtils.isEmpty(email)) {
            api.setParamEmail(email);
        }


        return api;
    }
}
