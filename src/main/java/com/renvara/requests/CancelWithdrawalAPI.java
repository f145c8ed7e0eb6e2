/*
 * Sends the cancelWithdrawal request for one order number. Unlike the requests that return a
 * string, it parses the response object into a CancelWithdrawalResult.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;
import com.renvara.entity.CancelWithdrawalResult;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class CancelWithdrawalAPI extends CoreRequest {

    private String dno;

    CancelWithdrawalAPI() {
        super();
    }

    @Override
    protected Observable<String> validateParams() {
        // A null or empty dno returns this message before the base validation runs.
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
        // Reached only after a JSONException: fresh base parameters without dno.
        return super.generateParamsJson();
    }

    @Override
    protected String getAction() {
        return "cancelWithdrawal";
    }

    /**
     * The element type of the Observable is narrowed to CancelWithdrawalResult. optJSONObject
     * passes null to newInstance when response is missing or is not an object.
     */
    @Override
    public Observable<CancelWithdrawalResult> requestRx(Context context) {
        return super.baseExecute(context)
                .map(result -> CancelWithdrawalResult.newInstance(result.optJSONObject("response")));
    }

    public CancelWithdrawalAPI setParamDno(String dno) {
        this.dno = dno;
        return this;
    }
}
