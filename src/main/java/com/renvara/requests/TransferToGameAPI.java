/*
 * Builds the transferToGame request for one game account. Setters fill the account and amount, and
 * validateParams checks them. generateParamsJson adds them to the base JSON, and requestRx maps
 * the reply's response field to a string.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class TransferToGameAPI extends CoreRequest {

    private String gpAccountId;
    private Double transferAmount;

    TransferToGameAPI() {
        super();
    }

    @Override
    protected Observable<String> validateParams() {
        if (gpAccountId == null || gpAccountId.length() == 0) {
            return Observable.just("Game account is not valid");
        }
        // A null amount passes this check; only a non-null zero or negative value is refused. A
        // null amount is then left out of the JSON, since put with null removes the key.
        if (transferAmount != null && transferAmount <= 0) {
            return Observable.just("Please enter a valid amount");
        }
        return super.validateParams();
    }

    @Override
    protected JSONObject generateParamsJson() {
        JSONObject params = super.generateParamsJson();
        try {
            params.put("gpAccountId", gpAccountId);
            params.put("transferAmount", transferAmount);
            return params;
        } catch (JSONException e) {
            // do nothing
        }
        return super.generateParamsJson();
    }

    @Override
    protected String getAction() {
        return "transferToGame";
    }

    @Override
    public Observable<String> requestRx(Context context) {
        // A reply without a response field maps to an empty string.
        return super.baseExecute(context)
                .map(result -> result.optString("response"));
    }

    public TransferToGameAPI setParamGpAccountId(String gpAccountId) {
        this.gpAccountId = gpAccountId;
        return this;
    }

    public TransferToGameAPI setParamTransferAmount(Double transferAmount) {
        this.transferAmount = transferAmount;
        return this;
    }
}
