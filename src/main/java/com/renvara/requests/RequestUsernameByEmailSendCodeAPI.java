/*
 * Sends a requestUsernameByEmailSendCode call for one email address, with a validateOnly flag.
 * Only the email is required; validateParams emits a prompt when it is null or empty and otherwise
 * defers to the parent. Both fields are written onto the parent's params. requestRx maps the
 * reply's response object into a RequestUsernameResult through its newInstance factory.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;
import com.renvara.entity.RequestUsernameResult;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestUsernameByEmailSendCodeAPI extends CoreRequest {

    private String email;
    /**
     * Defaults to false and is always sent, so callers must set it to true explicitly to get the
     * validate-only behaviour.
     */
    private boolean validateOnly;

    RequestUsernameByEmailSendCodeAPI() {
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
            params.put("validateOnly", validateOnly);
            return params;
        } catch (JSONException e) {
            // do nothing
        }
        // Used only when a put throws; it returns a fresh call of the parent builder, without
        // email or validateOnly.
        return super.generateParamsJson();
    }

    @Override
    protected String getAction() {
        return "requestUsernameByEmailSendCode";
    }

    @Override
    public Observable<RequestUsernameResult> requestRx(Context context) {
        return super.baseExecute(context)
                .map(result -> RequestUsernameResult.newInstance(result.optJSONObject("response")));
    }

    public RequestUsernameByEmailSendCodeAPI setEmail(String email) {
        this.email = email;
        return this;
    }

    public RequestUsernameByEmailSendCodeAPI setValidateOnly(boolean validateOnly) {
        this.validateOnly = validateOnly;
        return this;
    }
}
