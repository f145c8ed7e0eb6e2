/*
 * Requests the deposit form fields for one third-party payment method and returns them as
 * DepositFormFieldRow objects in array order. validateParams stops the request without a payment
 * method. generateParamsJson sends only that method's id, nested as an object under
 * "thirdPartyPayment".
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;
import com.renvara.entity.deposit.DepositFormFieldRow;
import com.renvara.entity.deposit.ThirdPartyPayment;

import io.reactivex.Observable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetDepositFormFieldsAPI extends CoreRequest {

    private ThirdPartyPayment thirdPartyPayment;

    GetDepositFormFieldsAPI() {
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
                // Only the id is serialized; no other part of the ThirdPartyPayment is sent.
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
        return "getDepositFormFields";
    }

    @Override
    public Observable<ArrayList<DepositFormFieldRow>> requestRx(Context context) {
        return super.baseExecute(context)
                .map(result -> {
                    ArrayList<DepositFormFieldRow> list = new ArrayList<>();
                    JSONArray array = result.optJSONArray("response");
                    // A missing or non-array "response" gives an empty list.
                    if (array != null) {
                        for (int i = 0; i < array.length(); i++) {
                            // An element that isn't an object reaches newInstance as null.
                            list.add(DepositFormFieldRow.newInstance(array.optJSONObject(i)));
                        }
                    }
                    return list;
                });
    }

    public GetDepositFormFieldsAPI setThirdPartyPayment(ThirdPartyPayment thirdPartyPayment) {
        this.thirdPartyPayment = thirdPartyPayment;
        return this;
    }
}
