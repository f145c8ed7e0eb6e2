/*
 * Sends the applyActivity request for one activity id, set with setParamActid, and returns the
 * server's response string.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyActivityAPI extends CoreRequest {

    private String actid;

    ApplyActivityAPI() {
        super();
    }

    @Override
    protected Observable<String> validateParams() {
        // Rejects a null or empty id before the base class validation runs.
        if (actid == null || actid.length() == 0) {
            return Observable.just("ActID is not valid");
        }
        return super.validateParams();
    }

    @Override
    protected JSONObject generateParamsJson() {
        JSONObject params = super.generateParamsJson();
        try {
            params.put("actid", actid);
            return params;
        } catch (JSONException e) {
            // do nothing
        }
        // Reached only on a JSONException; returns new base parameters without actid.
        return super.generateParamsJson();
    }

    @Override
    protected String getAction() {
        return "applyActivity";
    }

    @Override
    public Observable<String> requestRx(Context context) {
        // optString yields an empty string when the result has no response key.
        return super.baseExecute(context)
                .map(result -> result.optString("response"));
    }

    public ApplyActivityAPI setParamActid(String actid) {
        this.actid = actid;
        return this;
    }
}
