/*
 * Submits an ATM deposit made up of a chosen AtmPayment, an amount and optional slip details such
 * as transaction number, date, depositor name and slip. validateParams requires a payment object
 * and a positive amount, in that order, before deferring to the parent's checks.
 * generateParamsJson sends the payment as a nested object that holds only its id, alongside the
 * flat fields. requestRx returns the response field as a string.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;
import com.renvara.entity.deposit.AtmPayment;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class SubmitAtmDepositAPI extends CoreRequest {

    /**
     * Only its id is sent; no other data from the payment object goes into the request.
     */
    private AtmPayment thirdPartyPayment;
    private Double amount;
    private String transactionNumber;
    private String depositDate;
    private String depositorName;
    private String depositSlip;

    SubmitAtmDepositAPI() {
        super();
    }

    @Override
    protected Observable<String> validateParams() {
        if (thirdPartyPayment == null) {
            return Observable.just("Payment method is not valid");
        }
        // Boxed Double, so an unset amount is null and fails here. For example, 0.0 and -5.0 are
        // rejected, while 0.01 passes.
        if (amount == null || amount <= 0) {
            return Observable.just("Please enter a valid amount");
        }
        return super.validateParams();
    }

    @Override
    protected JSONObject generateParamsJson() {
        JSONObject params = super.generateParamsJson();
        try {
            // The null check matters only if generateParamsJson runs without validateParams first;
            // otherwise the payment is already known to be present.
            if (thirdPartyPayment != null) {
                // Produces a nested object such as {"id": ...}, using the value from
                // AtmPayment.getId().
                params.put("thirdPartyPayment", new JSONObject().put("id", thirdPartyPayment.getId()));
            }
            // Android's JSONObject throws JSONException for a NaN or infinite Double, which sends
            // control to the fallback below.
            params.put("amount", amount);
            params.put("transactionNumber", transactionNumber);
            params.put("depositDate", depositDate);
            params.put("depositorName", depositorName);
            // Optional string fields; any left null are omitted, because a null put removes the
            // key.
            params.put("depositSlip", depositSlip);
            return params;
        } catch (JSONException e) {
            // do nothing
        }
        return super.generateParamsJson();
    }

    @Override
    protected String getAction() {
        return "submitAtmDeposit";
    }

    @Override
    public Observable<String> requestRx(Context context) {
        return super.baseExecute(context)
                .map(result -> result.optString("response"));
    }

    public SubmitAtmDepositAPI setParamThirdPartyPayment(AtmPayment thirdPartyPayment) {
        this.thirdPartyPayment = thirdPartyPayment;
        return this;
    }

    public SubmitAtmDepositAPI setParamAmount(Double amount) {
        this.amount = amount;
        return this;
    }

    public SubmitAtmDepositAPI setParamTransactionNumber(String transactionNumber) {
        this.transactionNumber = transactionNumber;
        return this;
    }

    public SubmitAtmDepositAPI setParamDepositDate(String depositDate) {
        this.depositDate = depositDate;
        return this;
    }

    public SubmitAtmDepositAPI setParamDepositorName(String depositorName) {
        this.depositorName = depositorName;
        return this;
    }

    public SubmitAtmDepositAPI setParamDepositSlip(String depositSlip) {
        this.depositSlip = depositSlip;
        return this;
    }
}
