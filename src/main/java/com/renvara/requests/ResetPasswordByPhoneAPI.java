/*
 * Sends a resetPasswordByPhone call carrying a login name, a new password, a phone number and a
 * verification code. validateParams checks the login name, then the password, then the code, and
 * emits only the first prompt that applies. For example, if only the password is empty, "Please
 * enter the new password" is emitted. The phone is not validated. requestRx maps the response
 * field to a Boolean.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class ResetPasswordByPhoneAPI extends CoreRequest {

    private String loginName;
    private String password;
    /**
     * The only field here without a check in validateParams; when null, its key is absent from the
     * params.
     */
    private String phone;
    private String validateCode;

    ResetPasswordByPhoneAPI() {
        super();
    }

    @Override
    protected Observable<String> validateParams() {
        if (loginName == null || loginName.length() == 0) {
            return Observable.just("Please enter the login name");
        }
        if (password == null || password.length() == 0) {
            return Observable.just("Please enter the new password");
        }
        if (validateCode == null || validateCode.length() == 0) {
            return Observable.just("Please enter the verification code");
        }
        return super.validateParams();
    }

    @Override
    protected JSONObject generateParamsJson() {
        JSONObject params = super.generateParamsJson();
        try {
            params.put("loginName", loginName);
            params.put("password", password);
            params.put("phone", phone);
            params.put("validateCode", validateCode);
            return params;
        } catch (JSONException e) {
            // do nothing
        }
        // Used only when a put throws; it returns a fresh call of the parent builder, so none of
        // the four fields are included.
        return super.generateParamsJson();
    }

    @Override
    protected String getAction() {
        return "resetPasswordByPhone";
    }

    @Override
    public Observable<Boolean> requestRx(Context context) {
        // optBoolean yields false for a missing or non-boolean response.
        return super.baseExecute(context)
                .map(result -> result.optBoolean("response"));
    }

    public ResetPasswordByPhoneAPI setParamLoginName(String loginName) {
        this.loginName = loginName;
        return this;
    }

    public ResetPasswordByPhoneAPI setParamPassword(String password) {
        this.password = password;
        return this;
    }

    public ResetPasswordByPhoneAPI setParamPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public ResetPasswordByPhoneAPI setParamValidateCode(String validateCode) {
        this.validateCode = validateCode;
        return this;
    }
}
