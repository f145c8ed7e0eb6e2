/*
 * Asks the server, under the "isAccountPhoneMatch" action, whether a login name and a phone number
 * belong together, and emits the answer as a Boolean. Both values must be set through the setters
 * before requestRx, since validateParams rejects either one when null or empty.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class IsAccountPhoneMatchAPI extends CoreRequest {

    private String loginName;
    private String phone;

    IsAccountPhoneMatchAPI() {
        super();
    }

    @Override
    protected Observable<String> validateParams() {
        // Checked in this order, so with both fields missing the caller sees only the login-name
        // message.
        if (loginName == null || loginName.length() == 0) {
            return Observable.just("Please enter the login name");
        }
        if (phone == null || phone.length() == 0) {
            return Observable.just("Please enter the phone number");
        }
        return super.validateParams();
    }

    @Override
    protected JSONObject generateParamsJson() {
        JSONObject params = super.generateParamsJson();
        try {
            params.put("loginName", loginName);
            params.put("phone", phone);
            return params;
        } catch (JSONException e) {
            // do nothing
        }
        return super.generateParamsJson();
    }

    @Override
    protected String getAction() {
        return "isAccountPhoneMatch";
    }

    @Override
    public Observable<Boolean> requestRx(Context context) {
        // A missing or non-boolean "response" maps to false, the same as a negative answer.
        return super.baseExecute(context)
                .map(result -> result.optBoolean("response"));
    }

    public IsAccountPhoneMatchAPI setParamLoginName(String loginName) {
        this.loginName = loginName;
        return this;
    }

    public IsAccountPhoneMatchAPI setParamPhone(String phone) {
        this.phone = phone;
        return this;
    }
}
