/*
 * Sends the changePassword request with the old and new login passwords, both required; requestRx
 * emits the response string of the base call.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordAPI extends CoreRequest {

    private String oldPassword;
    private String newPassword;

    ChangePasswordAPI() {
        super();
    }

    @Override
    protected Observable<String> validateParams() {
        // The old password is checked first, so with both empty only its message is returned; the
        // two values are not compared with each other here.
        if (oldPassword == null || oldPassword.length() == 0) {
            return Observable.just("Please enter the old password");
        }
        if (newPassword == null || newPassword.length() == 0) {
            return Observable.just("Please enter the new password");
        }
        return super.validateParams();
    }

    @Override
    protected JSONObject generateParamsJson() {
        JSONObject params = super.generateParamsJson();
        try {
            params.put("oldPassword", oldPassword);
            params.put("newPassword", newPassword);
            return params;
        } catch (JSONException e) {
            // do nothing
        }
        // Reached only on a JSONException; returns fresh base parameters with neither password.
        return super.generateParamsJson();
    }

    @Override
    protected String getAction() {
        return "changePassword";
    }

    @Override
    public Observable<String> requestRx(Context context) {
        return super.baseExecute(context)
                .map(result -> result.optString("response"));
    }

    /**
     * Returns this, so the new-password setter can be chained after it.
     */
    public ChangePasswordAPI setOldParamPassword(String oldPassword) {
        this.oldPassword = oldPassword;
        return this;
    }

    public ChangePasswordAPI setParamNewPassword(String newPassword) {
        this.newPassword = newPassword;
        return this;
    }
}
