/*
 * Submits an e-wallet withdrawal made up of a selected wallet id, an amount and a withdrawal
 * password. validateParams requires a non-empty wallet id first and then a positive amount; the
 * password is not checked here. All three values are added to the parent's params, and requestRx
 * returns the reply's response field as a string.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class SubmitEWalletWithdrawAPI extends CoreRequest {

    private String bid;
    /**
     * Null until setParamAmount is called, and a null amount fails the check in validateParams.
     */
    private Double amount;
    private String withdrawPassword;

    SubmitEWalletWithdrawAPI() {
        super();
    }

    @Override
    protected Observable<String> validateParams() {
        if (bid == null || bid.length() == 0) {
            return Observable.just("Please select an e-wallet");
        }
        // For example, null, 0.0 and -1.0 each produce the amount prompt, while 10.0 moves on to
        // the parent's checks.
        if (amount == null || amount <= 0) {
            return Observable.just("Please enter a valid amount");
        }
        return super.validateParams();
    }

    @Override
    protected JSONObject generateParamsJson() {
        JSONObject params = super.generateParamsJson();
        try {
            params.put("bid", bid);
            params.put("amount", amount);
            // Sent as set; a null password is omitted from the params rather than rejected.
            params.put("withdrawPassword", withdrawPassword);
            return params;
        } catch (JSONException e) {
            // do nothing
        }
        // Reached only if a put throws, for example on a NaN or infinite amount; it returns a
        // fresh call of the parent builder.
        return super.generateParamsJson();
    }

    @Override
    protected String getAction() {
        return "submitEWalletWithdraw";
    }

    @Override
    public Observable<String> requestRx(Context context) {
        return super.baseExecute(context)
                .map(result -> result.optString("response"));
    }

    public SubmitEWalletWithdrawAPI setParamBid(String bid) {
        this.bid = bid;
        return this;
    }

    public SubmitEWalletWithdrawAPI setParamAmount(Double amount) {
        this.amount = amount;
        return this;
    }

    public SubmitEWalletWithdrawAPI setParamWithdrawPassword(String withdrawPassword) {
        this.withdrawPassword = withdrawPassword;
        return this;
    }
}
