/*
 * Sends a resetPasswordByEmail call that carries a login name and a new password, plus an optional
 * token and verification code. validateParams requires only the login name and the password, in
 * that order. The token and code are sent as they were set. requestRx reduces the reply to a
 * Boolean taken from the response field.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class ResetPasswordByEmailAPI extends CoreRequest {

    private String loginName;
    private String password;
    private String token;
    /**
     * Not checked by validateParams; a null value is dropped from the params because Android's
     * JSONObject removes the key on a null put.
     */
    private String validateCode;

    ResetPasswordByEmailAPI() {
        super();
    }

    @Override
    protected Observable<String> validateParams() {
        if (loginName == null || loginName.length() == 0) {
            return Observable.just("Please enter the login name");
        }
        if (password == null || password.length() == 0) {
            return Observable.just("Please enter the new password");
        }
        return super.validateParams();
    }

    @Override
    protected JSONObject generateParamsJson() {
        JSONObject params = super.generateParamsJson();
        try {
            params.put("loginName", loginName);
            params.put("password", password);
            // The guard keeps an unset token out of the params. An unguarded null put would remove
            // the key anyway, so the outcome matches the validateCode line below.
            if (token != null) {
                params.put("token", token);
            }
            params.put("validateCode", validateCode);
            return params;
        } catch (JSONException e) {
            // do nothing
        }
        return super.generateParamsJson();
    }

    @Override
    protected String getAction() {
        return "resetPasswordByEmail";
    }

    @Override
    public Observable<Boolean> requestRx(Context context) {
        return super.baseExecute(context)
                .map(result -> result.optBoolean("response"));
    }

    public ResetPasswordByEmailAPI setParamLoginName(String loginName) {
        this.loginName = loginName;
        return this;
    }

    public ResetPasswordByEmailAPI setParamPassword(String password) {
        this.password = password;
        return this;
    }

    public ResetPasswordByEmailAPI setParamToken(String token) {
        this.token = token;
        return this;
    }

    public ResetPasswordByEmailAPI setParamValidateCode(String validateCode) {
        this.validateCode = validateCode;
        return this;
    }
}
