/*
 * Sends a "finishDeposit" request carrying one status value and emits the response's "response"
 * value as a Boolean.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class FinishDepositAPI extends CoreRequest {

    private String status;

    FinishDepositAPI() {
        super();
    }

    @Override
    protected JSONObject generateParamsJson() {
        JSONObject params = super.generateParamsJson();
        try {
            // A null status removes the key, so the request then carries only the base parameters.
            params.put("status", status);
            return params;
        } catch (JSONException e) {
            // do nothing
        }
        return super.generateParamsJson();
    }

    @Override
    protected String getAction() {
        return "finishDeposit";
    }

    @Override
    public Observable<Boolean> requestRx(Context context) {
        // optBoolean gives false when "response" is missing or can't be read as a boolean, so
        // false alone doesn't tell those cases from a real false.
        return super.baseExecute(context)
                .map(result -> result.optBoolean("response"));
    }

    public FinishDepositAPI setParamStatus(String status) {
        this.status = status;
        return this;
    }
}
