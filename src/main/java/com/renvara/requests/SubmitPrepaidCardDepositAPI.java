/*
 * Submits a prepaid card deposit identified by a card serial number. validateParams emits a prompt
 * when the serial is null or empty and otherwise defers to the parent. requestRx maps the reply's
 * response object into the nested SubmitPrepaidCardDepositResult, which holds a message and an
 * amount and never exposes null for either.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class SubmitPrepaidCardDepositAPI extends CoreRequest {

    private String serialId;

    SubmitPrepaidCardDepositAPI() {
        super();
    }

    @Override
    protected Observable<String> validateParams() {
        if (serialId == null || serialId.length() == 0) {
            return Observable.just("Please enter the card serial number");
        }
        return super.validateParams();
    }

    @Override
    protected JSONObject generateParamsJson() {
        JSONObject params = super.generateParamsJson();
        try {
            params.put("serialId", serialId);
            return params;
        } catch (JSONException e) {
            // do nothing
        }
        // Reached only when the put throws; it returns a fresh call of the parent builder without
        // serialId.
        return super.generateParamsJson();
    }

    @Override
    protected String getAction() {
        return "submitPrepaidCardDeposit";
    }

    @Override
    public Observable<SubmitPrepaidCardDepositResult> requestRx(Context context) {
        return super.baseExecute(context)
                .map(result -> new SubmitPrepaidCardDepositResult(result.optJSONObject("response")));
    }

    public SubmitPrepaidCardDepositAPI setParamSerialId(String serialId) {
        this.serialId = serialId;
        return this;
    }

    /**
     * An immutable pair of message and amount, read once from the reply's response object in the
     * constructor.
     */
    public static class SubmitPrepaidCardDepositResult {

        private final String msg;
        private final Double amount;

        /**
         * Package-private, so only requestRx in this package builds results.
         */
        SubmitPrepaidCardDepositResult(JSONObject json) {
            // A null json gives an empty message, and a missing msg key also yields "" through
            // optString.
            this.msg = json == null ? "" : json.optString("msg");
            // Defaults to 0.0 when json is null, when amount is absent, or when it cannot be read
            // as a number. For example, {"amount":"12.5"} gives 12.5 and {"msg":"ok"} gives 0.0.
            this.amount = json == null ? 0d : json.optDouble("amount", 0d);
        }

        public String getMsg() {
            return msg;
        }

        public Double getAmount() {
            return amount;
        }
    }
}
