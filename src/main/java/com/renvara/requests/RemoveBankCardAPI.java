/*
 * Builds a removeBankCard request that carries one or more bank ids, gathered through chained
 * addWdBankId calls. validateParams rejects an empty id list before deferring to the parent's
 * checks. generateParamsJson writes the list as a JSON array under wdBankId. requestRx runs the
 * inherited baseExecute and returns the response field as a string.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;

import io.reactivex.Observable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoveBankCardAPI extends CoreRequest {

    /**
     * Ids pile up across addWdBankId calls and nothing here clears them, so reusing one instance
     * sends every id added so far.
     */
    private ArrayList<String> wdBankId = new ArrayList<>();

    RemoveBankCardAPI() {
        super();
    }

    @Override
    protected Observable<String> validateParams() {
        if (wdBankId.isEmpty()) {
            return Observable.just("Bank card is not valid");
        }
        return super.validateParams();
    }

    @Override
    protected JSONObject generateParamsJson() {
        JSONObject params = super.generateParamsJson();
        try {
            params.put("wdBankId", new JSONArray(wdBankId));
            return params;
        } catch (JSONException e) {
            // do nothing
        }
        return super.generateParamsJson();
    }

    @Override
    protected String getAction() {
        return "removeBankCard";
    }

    @Override
    public Observable<String> requestRx(Context context) {
        // optString yields an empty string when response is absent.
        return super.baseExecute(context)
                .map(result -> result.optString("response"));
    }

    public RemoveBankCardAPI addWdBankId(String wdBankId) {
        this.wdBankId.add(wdBankId);
        return this;
    }
}
