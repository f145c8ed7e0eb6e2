/*
 * Builds the transferGameToGame request that moves an amount between two game accounts. Setters
 * fill the source, target and amount, and validateParams rejects missing values.
 * generateParamsJson adds the values to the base class's JSON, and requestRx runs baseExecute and
 * maps the reply's response field to a string.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class TransferGameToGameAPI extends CoreRequest {

    private String fromGpAccountId;
    private String toGpAccountId;
    private Double transferAmount;

    TransferGameToGameAPI() {
        super();
    }

    @Override
    protected Observable<String> validateParams() {
        // Both account checks give the same message, so the caller cannot tell which ID was
        // missing. The two IDs are not compared with each other, so an equal source and target
        // pass.
        if (fromGpAccountId == null || fromGpAccountId.length() == 0) {
            return Observable.just("Game account is not valid");
        }
        if (toGpAccountId == null || toGpAccountId.length() == 0) {
            return Observable.just("Game account is not valid");
        }
        if (transferAmount == null || transferAmount <= 0) {
            return Observable.just("Please enter a valid amount");
        }
        return super.validateParams();
    }

    @Override
    protected JSONObject generateParamsJson() {
        JSONObject params = super.generateParamsJson();
        // On a JSONException, such as the one org.json's put throws for a NaN or infinite Double,
        // a freshly built base JSON without these three keys is returned instead.
        try {
            params.put("fromGpAccountId", fromGpAccountId);
            params.put("toGpAccountId", toGpAccountId);
            params.put("transferAmount", transferAmount);
            return params;
        } catch (JSONException e) {
            // do nothing
        }
        return super.generateParamsJson();
    }

    @Override
    protected String getAction() {
        return "transferGameToGame";
    }

    @Override
    public Observable<String> requestRx(Context context) {
        // optString yields an empty string if the reply lacks a response field.
        return super.baseExecute(context)
                .map(result -> result.optString("response"));
    }

    public TransferGameToGameAPI setParamFromGpAccountId(String fromGpAccountId) {
        this.fromGpAccountId = fromGpAccountId;
        return this;
    }

    public TransferGameToGameAPI setParamToGpAccountId(String toGpAccountId) {
        this.toGpAccountId = toGpAccountId;
        return this;
    }

    public TransferGameToGameAPI setParamTransferAmount(Double transferAmount) {
        this.transferAmount = transferAmount;
        return this;
    }
}
