/*
 * Builds and sends a reset-password-by-phone request and emits a Boolean result. Callers set the
 * code, login name, new password and phone through the chained setters, then call execute, which
 * hands off to the inherited baseExecute. Each doRequest call builds a fresh request object from
 * the current field values in getApi, so the setters must be called before the request is built.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.requests.ObraroAPI;
import com.renvara.requests.ResetPasswordByPhoneAPI;

import io.reactivex.Observable;

public class GetKZSdkResetPasswordByPhoneApi extends BaseKzSdkRx<Boolean> {
    private String validateCode = null;
    private String loginName = null;
    private String password = null;
    private String phone = null;
    public GetKZSdkResetPasswordByPhoneApi(Context context) {
        super(context);
    }

    @Override
    protected ResetPasswordByPhoneAPI getApi() {
        // Only non-empty values are copied onto the request. TextUtils.isEmpty is true for both
        // null and "", so a field left unset or set to "" leaves that parameter off.
        ResetPasswordByPhoneAPI api = ObraroAPI.resetPasswordByPhone();
        if (!TextUtils.isEmpty(validateCode)) {
            api.setParamValidateCode(validateCode);
        }
        if (!TextUtils.isEmpty(loginName)) {
            api.setParamLoginName(loginName);
        }
        if (!TextUtils.isEmpty(password)) {
            api.setParamPassword(password);
        }
        if (!TextUtils.isEmpty(phone)) {
            api.setParamPhone(phone);
        }
        return api;
    }

    @Override
    public Observable<Boolean> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<Boolean> doRequest() {
        // The result is passed through unchanged, so the Boolean comes straight from the request's
        // own requestRx.
        return getApi().requestRx(context);
    }

    /**
     * Each setter returns this, so calls can be chained, as in
     * setPhone(p).setValidateCode(c).execute().
     */
    public GetKZSdkResetPasswordByPhoneApi setValidateCode(String validateCode) {
        this.validateCode = validateCode;
        return this;
    }

    public GetKZSdkResetPasswordByPhoneApi setLoginName(String loginName) {
        this.loginName = loginName;
        return this;
    }

    public GetKZSdkResetPasswordByPhoneApi setPassword(String password) {
        this.password = password;
        return this;
    }

    public GetKZSdkResetPasswordByPhoneApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }
}
