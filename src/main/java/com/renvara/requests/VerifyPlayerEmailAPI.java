/*
 * Sends the verifyPlayerEmail request. Setters fill the email and code, and validateParams refuses
 * either when null or empty, checking the email first. generateParamsJson adds both to the base
 * JSON, and requestRx maps the reply's response field to a Boolean.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyPlayerEmailAPI extends CoreRequest {

    private String email;
    private String validateCode;

    /**
     * Package-private: only code in this package creates it.
     */
    VerifyPlayerEmailAPI() {
        super();
    }

    @Override
    protected Observable<String> validateParams() {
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
        // When put throws, a freshly built base JSON without the email or code is returned.
        try {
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
        return "verifyPlayerEmail";
    }

    @Override
    public Observable<Boolean> requestRx(Context context) {
        // A missing or non-boolean response field maps to false.
        return super.baseExecute(context)
                .map(result -> result.optBoolean("response"));
    }

    public VerifyPlayerEmailAPI setParamEmail(String email) {
        this.email = email;
        return this;
    }

    public VerifyPlayerEmailAPI setParamValidateCode(String validateCode) {
        this.validateCode = validateCode;
        return this;
    }
}
