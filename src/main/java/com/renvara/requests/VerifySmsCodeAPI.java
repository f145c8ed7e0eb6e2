/*
 * Sends the verifySmsCode request with a login name, phone and code. validateParams checks the
 * phone and then the code, and generateParamsJson adds all three to the base JSON. requestRx maps
 * the reply's response field to a Boolean.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifySmsCodeAPI extends CoreRequest {

    private String loginName;
    private String phone;
    private String validateCode;

    VerifySmsCodeAPI() {
        super();
    }

    @Override
    protected Observable<String> validateParams() {
        // loginName is optional here: only the phone and code are checked. A null login name is
        // omitted from the JSON, because put with null removes the key.
        if (phone == null || phone.length() == 0) {
            return Observable.just("Please enter the phone number");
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
            params.put("phone", phone);
            params.put("validateCode", validateCode);
            return params;
        } catch (JSONException e) {
            // do nothing
        }
        return super.generateParamsJson();
    }

    @Override
    protected String getAction() {
        return "verifySmsCode";
    }

    @Override
    public Observable<Boolean> requestRx(Context context) {
        // optBoolean gives false when response is missing or not a boolean, and true for "true" in
        // any letter case.
        return super.baseExecute(context)
                .map(result -> result.optBoolean("response"));
    }

    public VerifySmsCodeAPI setParamLoginName(String loginName) {
        this.loginName = loginName;
        return this;
    }

    public VerifySmsCodeAPI setParamPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public VerifySmsCodeAPI setParamValidateCode(String validateCode) {
        this.validateCode = validateCode;
        return this;
    }
}
