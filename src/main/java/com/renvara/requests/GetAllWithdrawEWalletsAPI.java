/*
 * Sends a "getAllWithdrawEWallets" request with an optional currency and parses the "response"
 * object into a WithdrawEWalletInfo.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;
import com.renvara.entity.WithdrawEWalletInfo;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class GetAllWithdrawEWalletsAPI extends CoreRequest {

    private String currency;

    GetAllWithdrawEWalletsAPI() {
        super();
    }

    @Override
    protected JSONObject generateParamsJson() {
        JSONObject params = super.generateParamsJson();
        try {
            // A null currency removes the key, so the request then carries only the base
            // parameters.
            params.put("currency", currency);
            return params;
        } catch (JSONException e) {
            // do nothing
        }
        // Reached only when the put throws; the base parameters come back without the currency.
        return super.generateParamsJson();
    }

    @Override
    protected String getAction() {
        return "getAllWithdrawEWallets";
    }

    @Override
    public Observable<WithdrawEWalletInfo> requestRx(Context context) {
        // When "response" is missing or not an object, newInstance receives null.
        return super.baseExecute(context)
                .map(result -> WithdrawEWalletInfo.newInstance(result.optJSONObject("response")));
    }

    public GetAllWithdrawEWalletsAPI setCurrency(String currency) {
        this.currency = currency;
        return this;
    }
}
