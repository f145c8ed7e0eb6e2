/*
 * Sends the addEWalletBankCard request for the e-wallet picked by bid, optionally with a list of
 * filled-in withdrawal fields. Only bid is validated. generateParamsJson adds both values to the
 * base parameters, and requestRx returns the response string from the base call.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;
import com.renvara.entity.WithdrawField;

import io.reactivex.Observable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddEWalletBankCardAPI extends CoreRequest {

    private String bid;
    private ArrayList<WithdrawField> withdrawFieldList;

    AddEWalletBankCardAPI() {
        super();
    }

    @Override
    protected Observable<String> validateParams() {
        if (bid == null || bid.length() == 0) {
            return Observable.just("Please select an e-wallet");
        }
        return super.validateParams();
    }

    @Override
    protected JSONObject generateParamsJson() {
        JSONObject params = super.generateParamsJson();
        try {
            params.put("bid", bid);
            // A null list leaves withdrawFieldList out entirely, while an empty list sends an
            // empty array. Each field becomes an object with type and input.
            if (withdrawFieldList != null) {
                JSONArray fields = new JSONArray();
                for (WithdrawField field : withdrawFieldList) {
                    fields.put(new JSONObject().put("type", field.getType()).put("input", field.getInput()));
                }
                params.put("withdrawFieldList", fields);
            }
            return params;
        } catch (JSONException e) {
            // do nothing
        }
        // Any JSONException, including one from a nested field object, falls back to fresh base
        // parameters without bid or fields.
        return super.generateParamsJson();
    }

    @Override
    protected String getAction() {
        return "addEWalletBankCard";
    }

    @Override
    public Observable<String> requestRx(Context context) {
        return super.baseExecute(context)
                .map(result -> result.optString("response"));
    }

    public AddEWalletBankCardAPI setBid(String bid) {
        this.bid = bid;
        return this;
    }

    public AddEWalletBankCardAPI setWithdrawFieldList(ArrayList<WithdrawField> withdrawFieldList) {
        this.withdrawFieldList = withdrawFieldList;
        return this;
    }
}
