/*
 * Fetches the settings of one third-party payment method, sent by its id alone, and parses the
 * "response" object into a new ThirdPartyPayment. validateParams stops the request when no payment
 * method was set.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;
import com.renvara.entity.deposit.ThirdPartyPayment;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class GetThirdPartySettingAPI extends CoreRequest {

    private ThirdPartyPayment thirdPartyPayment;

    GetThirdPartySettingAPI() {
        super();
    }

    @Override
    protected Observable<String> validateParams() {
        // A missing payment method returns this message at once, and the base check is skipped.
        if (thirdPartyPayment == null) {
            return Observable.just("Payment method is not valid");
        }
        return super.validateParams();
    }

    @Override
    protected JSONObject generateParamsJson() {
        JSONObject params = super.generateParamsJson();
        try {
            if (thirdPartyPayment != null) {
                // Only the id is sent, nested under "thirdPartyPayment"; no other part of the
                // object is serialized.
                params.put("thirdPartyPayment", new JSONObject().put("id", thirdPartyPayment.getId()));
            }
            return params;
        } catch (JSONException e) {
            // do nothing
        }
        // Reached only when a put throws; the base parameters come back without the payment
        // method.
        return super.generateParamsJson();
    }

    @Override
    protected String getAction() {
        return "getThirdPartySetting";
    }

    @Override
    public Observable<ThirdPartyPayment> requestRx(Context context) {
        // The result is a new object built from the response, not the instance passed to the
        // setter; a missing "response" reaches newInstance as null.
        return super.baseExecute(context)
                .map(result -> ThirdPartyPayment.newInstance(result.optJSONObject("response")));
    }

    public GetThirdPartySettingAPI setParamThirdPartyPayment(ThirdPartyPayment thirdPartyPayment) {
        this.thirdPartyPayment = thirdPartyPayment;
        return this;
    }
}
