/*
 * Asks the server, under the "isAccountEmailMatch" action, whether a login name and an email
 * belong together, and emits the answer as a Boolean. Both values must be set through the setters
 * before requestRx, since validateParams rejects either one when null or empty.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class IsAccountEmailMatchAPI extends CoreRequest {

    private String loginName;
    private String email;

    IsAccountEmailMatchAPI() {
        super();
    }

    @Override
    protected Observable<String> validateParams() {
        // Checked in this order, so with both fields missing the caller sees only the login-name
        // message.
        if (loginName == null || loginName.length() == 0) {
            return Observable.just("Please enter the login name");
        }
        if (email == null || email.length() == 0) {
            return Observable.just("Please enter the email");
        }
        return super.validateParams();
    }

    @Override
    protected JSONObject generateParamsJson() {
        JSONObject params = super.generateParamsJson();
        try {
            params.put("loginName", loginName);
            params.put("email", email);
            return params;
        } catch (JSONException e) {
            // do nothing
        }
        return super.generateParamsJson();
    }

    @Override
    protected String getAction() {
        return "isAccountEmailMatch";
    }

    @Override
    public Observable<Boolean> requestRx(Context context) {
        // A missing or non-boolean "response" maps to false, the same as a negative answer.
        return super.baseExecute(context)
                .map(result -> result.optBoolean("response"));
    }

    public IsAccountEmailMatchAPI setParamLoginName(String loginName) {
        this.loginName = loginName;
        return this;
    }

    public IsAccountEmailMatchAPI setParamEmail(String email) {
        this.email = email;
        return this;
    }
}
