/*
 * Sends a requestResetPasswordByEmail call built from a login name and an email, both set through
 * chained setters. validateParams checks them in order and emits only the first message that
 * applies, so with both blank only the login name prompt appears. generateParamsJson adds both
 * fields to the parent's params. requestRx wraps the reply's response object in a SendEmailResult.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;
import com.renvara.entity.SendEmailResult;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestResetPasswordByEmailAPI extends CoreRequest {

    private String loginName;
    private String email;

    RequestResetPasswordByEmailAPI() {
        super();
    }

    @Override
    protected Observable<String> validateParams() {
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
        // Reached only if a put throws; it returns a fresh call of the parent builder instead of
        // the partly filled params.
        return super.generateParamsJson();
    }

    @Override
    protected String getAction() {
        return "requestResetPasswordByEmail";
    }

    @Override
    public Observable<SendEmailResult> requestRx(Context context) {
        // optJSONObject gives null when response is missing or is not an object, and that null
        // goes straight to SendEmailResult.newInstance.
        return super.baseExecute(context)
                .map(result -> SendEmailResult.newInstance(result.optJSONObject("response")));
    }

    public RequestResetPasswordByEmailAPI setParamLoginName(String loginName) {
        this.loginName = loginName;
        return this;
    }

    public RequestResetPasswordByEmailAPI setParamEmail(String email) {
        this.email = email;
        return this;
    }
}
