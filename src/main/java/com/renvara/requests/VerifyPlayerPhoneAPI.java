/*
 * Sends the verifyPlayerPhone request. Setters fill the phone and code, and validateParams refuses
 * either when null or empty. generateParamsJson adds both to the base JSON, and requestRx maps the
 * reply's response field to a Boolean.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyPlayerPhoneAPI extends CoreRequest {

    private String phone;
    private String validateCode;

    VerifyPlayerPhoneAPI() {
        super();
    }

    @Override
    protected Observable<String> validateParams() {
        // The phone is checked before the code, so with both empty only the phone message is
        // emitted.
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
        return "verifyPlayerPhone";
    }

    @Override
    public Observable<Boolean> requestRx(Context context) {
        // A missing or non-boolean response field maps to false, and the string "true" maps to
        // true.
        return super.baseExecute(context)
                .map(result -> result.optBoolean("response"));
    }

    public VerifyPlayerPhoneAPI setParamPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public VerifyPlayerPhoneAPI setParamValidateCode(String validateCode) {
        this.validateCode = validateCode;
        return this;
    }
}
