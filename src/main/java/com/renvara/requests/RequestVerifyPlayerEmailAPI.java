/*
 * Sends a requestVerifyPlayerEmail call for a single email set with setParamEmail. validateParams
 * emits a prompt when the email is null or empty and otherwise defers to the parent's checks.
 * requestRx parses the reply's response object into a SendEmailResult.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;
import com.renvara.entity.SendEmailResult;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestVerifyPlayerEmailAPI extends CoreRequest {

    private String email;

    RequestVerifyPlayerEmailAPI() {
        super();
    }

    @Override
    protected Observable<String> validateParams() {
        if (email == null || email.length() == 0) {
            return Observable.just("Please enter the email");
        }
        return super.validateParams();
    }

    @Override
    protected JSONObject generateParamsJson() {
        JSONObject params = super.generateParamsJson();
        try {
            params.put("email", email);
            return params;
        } catch (JSONException e) {
            // do nothing
        }
        // Used only if the put throws; this returns a fresh call of the parent builder, without
        // the email.
        return super.generateParamsJson();
    }

    @Override
    protected String getAction() {
        return "requestVerifyPlayerEmail";
    }

    @Override
    public Observable<SendEmailResult> requestRx(Context context) {
        // optJSONObject passes null on to newInstance when response is not an object.
        return super.baseExecute(context)
                .map(result -> SendEmailResult.newInstance(result.optJSONObject("response")));
    }

    public RequestVerifyPlayerEmailAPI setParamEmail(String email) {
        this.email = email;
        return this;
    }
}
