/*
 * Sends the verifyEmailCode request with a login name, email and code. validateParams checks the
 * email and then the code, and generateParamsJson adds all three to the base JSON. requestRx turns
 * the reply's response field into a Boolean.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyEmailCodeAPI extends CoreRequest {

    private String loginName;
    private String email;
    private String validateCode;

    VerifyEmailCodeAPI() {
        super();
    }

    @Override
    protected Observable<String> validateParams() {
        // loginName is not checked: a null one passes and is left out of the JSON, as put with a
        // null value removes the key.
        if (email == null || email.length() == 0) {
            return Observable.just("Please enter the email");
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
            params.put("email", email);
            params.put("validateCode", validateCode);
            return params;
        } catch (JSONException e) {
            // do nothing
        }
        return super.generateParamsJson();
    }

    @Override
    protected String getAction() {
        return "verifyEmailCode";
    }

    @Override
    public Observable<Boolean> requestRx(Context context) {
        // optBoolean gives false when response is missing or not a boolean, and true for the
        // string "true" in any letter case. A reply without the field therefore reads as false.
        return super.baseExecute(context)
                .map(result -> result.optBoolean("response"));
    }

    public VerifyEmailCodeAPI setParamLoginName(String loginName) {
        this.loginName = loginName;
        return this;
    }

    public VerifyEmailCodeAPI setParamEmail(String email) {
        this.email = email;
        return this;
    }

    public VerifyEmailCodeAPI setParamValidateCode(String validateCode) {
        this.validateCode = validateCode;
        return this;
    }
}
