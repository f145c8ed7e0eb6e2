/*
 * Sends a requestVerifyPlayerPhone call with a phone number and a voice flag. Only the phone is
 * validated: when it is null or empty, its prompt is emitted before the parent's checks run. Both
 * values are written to the parent's params. requestRx returns the reply's response object as a
 * SendSmsResult.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;
import com.renvara.entity.SendSmsResult;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestVerifyPlayerPhoneAPI extends CoreRequest {

    private String phone;
    /**
     * Defaults to false and is always sent; set it to true through setRequestVoice to change the
     * request.
     */
    private boolean requestVoice;

    RequestVerifyPlayerPhoneAPI() {
        super();
    }

    @Override
    protected Observable<String> validateParams() {
        if (phone == null || phone.length() == 0) {
            return Observable.just("Please enter the phone number");
        }
        return super.validateParams();
    }

    @Override
    protected JSONObject generateParamsJson() {
        JSONObject params = super.generateParamsJson();
        try {
            params.put("phone", phone);
            params.put("requestVoice", requestVoice);
            return params;
        } catch (JSONException e) {
            // do nothing
        }
        // Reached only when a put throws; it falls back to a fresh call of the parent builder
        // without phone or requestVoice.
        return super.generateParamsJson();
    }

    @Override
    protected String getAction() {
        return "requestVerifyPlayerPhone";
    }

    @Override
    public Observable<SendSmsResult> requestRx(Context context) {
        return super.baseExecute(context)
                .map(result -> SendSmsResult.newInstance(result.optJSONObject("response")));
    }

    public RequestVerifyPlayerPhoneAPI setParamPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public RequestVerifyPlayerPhoneAPI setRequestVoice(boolean requestVoice) {
        this.requestVoice = requestVoice;
        return this;
    }
}
