/*
 * Submits a deposit through a third-party payment channel, with a chosen bank, an amount, optional
 * form data and an optional activity id. validateParams requires the bank first and then a
 * positive amount. generateParamsJson reduces the bank to a nested object holding only its id, and
 * embeds the form data as a nested JSON object. requestRx turns the reply's response object into a
 * ThirdPartyPaymentSubmitAction through its newInstance factory.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;
import com.renvara.entity.deposit.ThirdPartyPaymentBank;
import com.renvara.entity.deposit.ThirdPartyPaymentSubmitAction;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class SubmitThirdPartyDepositAPI extends CoreRequest {

    private ThirdPartyPaymentBank thirdPartyPaymentBank;
    private Double amount;
    /**
     * Placed in the params as a nested JSON object; when null, its key is omitted.
     */
    private JSONObject formData;
    /**
     * Optional; not checked by validateParams and left out of the params when null.
     */
    private String activityId;

    SubmitThirdPartyDepositAPI() {
        super();
    }

    @Override
    protected Observable<String> validateParams() {
        if (thirdPartyPaymentBank == null) {
            return Observable.just("Payment channel is not valid");
        }
        // A null amount, 0.0 or a negative value yields the amount prompt; a positive value passes
        // on to the parent's checks.
        if (amount == null || amount <= 0) {
            return Observable.just("Please enter a valid amount");
        }
        return super.validateParams();
    }

    @Override
    protected JSONObject generateParamsJson() {
        JSONObject params = super.generateParamsJson();
        try {
            if (thirdPartyPaymentBank != null) {
                // Sends {"id": ...} from ThirdPartyPaymentBank.getId() instead of the whole bank
                // object.
                params.put("thirdPartyPaymentBank", new JSONObject().put("id", thirdPartyPaymentBank.getId()));
            }
            params.put("amount", amount);
            params.put("formData", formData);
            params.put("activityId", activityId);
            return params;
        } catch (JSONException e) {
            // do nothing
        }
        // Reached only if a put throws, such as for a NaN or infinite amount; it returns a fresh
        // call of the parent builder.
        return super.generateParamsJson();
    }

    @Override
    protected String getAction() {
        return "submitThirdPartyDeposit";
    }

    @Override
    public Observable<ThirdPartyPaymentSubmitAction> requestRx(Context context) {
        // newInstance receives null when response is missing or is not an object.
        return super.baseExecute(context)
                .map(result -> ThirdPartyPaymentSubmitAction.newInstance(result.optJSONObject("response")));
    }

    public SubmitThirdPartyDepositAPI setParamThirdPartyPaymentBank(ThirdPartyPaymentBank thirdPartyPaymentBank) {
        this.thirdPartyPaymentBank = thirdPartyPaymentBank;
        return this;
    }

    public SubmitThirdPartyDepositAPI setParamAmount(Double amount) {
        this.amount = amount;
        return this;
    }

    public SubmitThirdPartyDepositAPI setParamFormData(JSONObject formData) {
        this.formData = formData;
        return this;
    }

    public SubmitThirdPartyDepositAPI setParamActivityId(String activityId) {
        this.activityId = activityId;
        return this;
    }
}
