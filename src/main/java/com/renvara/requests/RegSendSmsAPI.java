/*
 * Sends a phone number, with an optional login name and country, under the "regSendSms" action and
 * wraps the reply's "response" object in a RegSendSmsResult. Only the phone is checked by
 * validateParams; the other fields are set through the setters as needed.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;
import com.renvara.entity.RegSendSmsResult;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class RegSendSmsAPI extends CoreRequest {

    private String loginName;
    private String phone;
    private String uPhoneCountry;
    /**
     * Primitive, so it defaults to false and is always sent, unlike the string fields, which are
     * omitted while null.
     */
    private boolean requestVoice;

    RegSendSmsAPI() {
        super();
    }

    @Override
    protected Observable<String> validateParams() {
        // A null or empty phone ends validation with this message; loginName and uPhoneCountry may
        // stay unset.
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
            params.put("uPhoneCountry", uPhoneCountry);
            params.put("requestVoice", requestVoice);
            return params;
        } catch (JSONException e) {
            // do nothing
        }
        // Only reached if a put throws; the fresh base object then lacks the phone and the other
        // fields.
        return super.generateParamsJson();
    }

    @Override
    protected String getAction() {
        return "regSendSms";
    }

    @Override
    public Observable<RegSendSmsResult> requestRx(Context context) {
        return super.baseExecute(context)
                .map(result -> RegSendSmsResult.newInstance(result.optJSONObject("response")));
    }

    public RegSendSmsAPI setParamLoginName(String loginName) {
        this.loginName = loginName;
        return this;
    }

    public RegSendSmsAPI setParamPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public RegSendSmsAPI setParamUPhoneCountry(String uPhoneCountry) {
        this.uPhoneCountry = uPhoneCountry;
        return this;
    }

    public RegSendSmsAPI setRequestVoice(boolean requestVoice) {
        this.requestVoice = requestVoice;
        return this;
    }
}
