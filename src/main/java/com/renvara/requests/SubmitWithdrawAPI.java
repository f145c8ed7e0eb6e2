/*
 * Builds and sends the submitWithdraw request. Callers chain the setters to fill the bank card,
 * amount and password, then call requestRx, which runs the base class's baseExecute.
 * validateParams and generateParamsJson extend the base class's versions, and the reply's response
 * field comes back as a string.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class SubmitWithdrawAPI extends CoreRequest {

    private String playerBankId;
    private Double amount;
    private String withdrawPassword;

    /**
     * Package-private, so only classes in com.renvara.requests can create one.
     */
    SubmitWithdrawAPI() {
        super();
    }

    @Override
    protected Observable<String> validateParams() {
        // Checks run in order and only the first failure's message is emitted. The password is not
        // checked, and a null one is left out of the JSON, because put with a null value removes
        // the key.
        if (playerBankId == null || playerBankId.length() == 0) {
            return Observable.just("Please select a bank card");
        }
        // Null is tested first, so the comparison never unboxes null; 0.0 and -5.0 are both
        // refused.
        if (amount == null || amount <= 0) {
            return Observable.just("Please enter a valid amount");
        }
        return super.validateParams();
    }

    @Override
    protected JSONObject generateParamsJson() {
        JSONObject params = super.generateParamsJson();
        try {
            params.put("playerBankId", playerBankId);
            params.put("amount", amount);
            params.put("withdrawPassword", withdrawPassword);
            return params;
        } catch (JSONException e) {
            // do nothing
        }
        return super.generateParamsJson();
    }

    @Override
    protected String getAction() {
        return "submitWithdraw";
    }

    @Override
    public Observable<String> requestRx(Context context) {
        // optString gives an empty string when the reply has no response field.
        return super.baseExecute(context)
                .map(result -> result.optString("response"));
    }

    public SubmitWithdrawAPI setParamPlayerBankId(String playerBankId) {
        this.playerBankId = playerBankId;
        return this;
    }

    public SubmitWithdrawAPI setParamAmount(Double amount) {
        this.amount = amount;
        return this;
    }

    public SubmitWithdrawAPI setParamWithdrawPassword(String withdrawPassword) {
        this.withdrawPassword = withdrawPassword;
        return this;
    }
}
