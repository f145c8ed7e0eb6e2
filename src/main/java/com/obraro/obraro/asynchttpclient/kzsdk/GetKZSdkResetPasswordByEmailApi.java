/*
 * Completes a password reset by email, sending a token, a validation code, a login name and a new
 * password. Chainable setters fill the four values, and execute hands off to baseExecute.
 * doRequest sends the request from getApi and emits the Boolean from requestRx directly, with no
 * mapping step as in the account registration class.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.requests.ObraroAPI;
import com.renvara.requests.ResetPasswordByEmailAPI;

import io.reactivex.Observable;

public class GetKZSdkResetPasswordByEmailApi extends BaseKzSdkRx<Boolean> {



    /**
     * All four start null; getApi sends only those set to a non-empty value.
     */
    private String token = null;
    private String validateCode = null;
    private String loginName = null;
    private String password = null;

    public GetKZSdkResetPasswordByEmailApi setToken(String token) {
        this.token = token;
        return this;
    }

    public GetKZSdkResetPasswordByEmailApi setValidateCode(String validateCode) {
        this.validateCode = validateCode;
        return this;
    }

    public GetKZSdkResetPasswordByEmailApi setLoginName(String loginName) {
        this.loginName = loginName;
        return this;
    }

    public GetKZSdkResetPasswordByEmailApi setPassword(String password) {
        this.password = password;
        return this;
    }

   public GetKZSdkResetPasswordByEmailApi(Context context) {
        super(context);
    }

    @Override
    protected ResetPasswordByEmailAPI getApi() {

        ResetPasswordByEmailAPI api = ObraroAPI.resetPasswordByEmail();
        // Each value is checked on its own. For example, with only the token and password set, the
        // request gets those two and no code or login name.
        if (!TextUtils.isEmpty(token)) {
            api.setParamToken(token);
        }
        if (!TextUtils.isEmpty(validateCode)) {
            api.setParamValidateCode(validateCode);
        }
        if (!TextUtils.isEmpty(loginName)) {
            api.setParamLoginName(loginName);
        }
        if (!TextUtils.isEmpty(password)) {
            api.setParamPassword(password);
        }
        return api;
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
