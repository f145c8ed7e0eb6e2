/*
 * Sends a requestResetPasswordByPhone call with a login name, a phone number and a voice flag, all
 * set through chained setters. The login name and phone must both be non-empty, and they are
 * checked in that order. The flag is optional. generateParamsJson writes all three onto the
 * parent's params, and requestRx turns the reply's response object into a SendSmsResult.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;
import com.renvara.entity.SendSmsResult;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestResetPasswordByPhoneAPI extends CoreRequest {

    private String loginName;
    private String phone;
    /**
     * A primitive boolean defaults to false, so the request asks for the non-voice path unless
     * setRequestVoice(true) was called.
     */
    private boolean requestVoice;

    RequestResetPasswordByPhoneAPI() {
        super();
    }

    @Override
    protected Observable<String> validateParams() {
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
            // requestVoice is always written, even when false, because a primitive can never be
            // null or left out.
            params.put("requestVoice", requestVoice);
            return params;
        } catch (JSONException e) {
            // do nothing
        }
        return super.generateParamsJson();
    }

    @Override
    protected String getAction() {
        return "requestResetPasswordByPhone";
    }

    @Override
    public Observable<SendSmsResult> requestRx(Context context) {
        return super.baseExecute(context)
                .map(result -> SendSmsResult.newInstance(result.optJSONObject("response")));
    }

    public RequestResetPasswordByPhoneAPI setParamLoginName(String loginName) {
        this.loginName = loginName;
        return this;
    }

    public RequestResetPasswordByPhoneAPI setParamPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public RequestResetPasswordByPhoneAPI setRequestVoice(boolean requestVoice) {
        this.requestVoice = requestVoice;
        return this;
    }
}
