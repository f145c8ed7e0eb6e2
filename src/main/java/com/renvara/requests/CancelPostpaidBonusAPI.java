/*
 * Sends the cancelPostpaidBonus request for one order number, set through setDno, and emits the
 * response string of the base call.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class CancelPostpaidBonusAPI extends CoreRequest {

    private String dno;

    CancelPostpaidBonusAPI() {
        super();
    }

    @Override
    protected Observable<String> validateParams() {
        // A null or empty order number stops the request here with a message, before the base
        // validation is reached.
        if (dno == null || dno.length() == 0) {
            return Observable.just("Order number is not valid");
        }
        return super.validateParams();
    }

    @Override
    protected JSONObject generateParamsJson() {
        JSONObject params = super.generateParamsJson();
        try {
            params.put("dno", dno);
            return params;
        } catch (JSONException e) {
            // do nothing
        }
        // Reached only after a JSONException: the base parameters are rebuilt without dno.
        return super.generateParamsJson();
    }

    @Override
    protected String getAction() {
        return "cancelPostpaidBonus";
    }

    @Override
    public Observable<String> requestRx(Context context) {
        // optString turns a missing response into an empty string.
        return super.baseExecute(context)
                .map(result -> result.optString("response"));
    }

    public CancelPostpaidBonusAPI setDno(String dno) {
        this.dno = dno;
        return this;
    }
}
