/*
 * Requests balances for one or more game accounts and returns a map from each key of the
 * "response" object to its value as text. Ids are collected with addGpAccountId and sent together
 * as one JSON array. validateParams stops the request while the list is empty.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetGpsBalanceAPI extends CoreRequest {

    /**
     * Created at construction, so validateParams and generateParamsJson never see null; duplicates
     * are kept and sent as added.
     */
    private ArrayList<String> gpAccountId = new ArrayList<>();

    GetGpsBalanceAPI() {
        super();
    }

    @Override
    protected Observable<String> validateParams() {
        if (gpAccountId.isEmpty()) {
            // With no account ids this message is returned at once, and the base check is skipped.
            return Observable.just("Game account is not valid");
        }
        return super.validateParams();
    }

    @Override
    protected JSONObject generateParamsJson() {
        JSONObject params = super.generateParamsJson();
        try {
            // The array keeps the list order, so adding "a" then "b" sends ["a","b"].
            params.put("gpAccountId", new JSONArray(gpAccountId));
            return params;
        } catch (JSONException e) {
            // do nothing
        }
        return super.generateParamsJson();
    }

    @Override
    protected String getAction() {
        return "getGpsBalance";
    }

    @Override
    public Observable<Map<String, String>> requestRx(Context context) {
        return super.baseExecute(context)
                .map(result -> {
                    Map<String, String> map = new LinkedHashMap<>();
                    JSONObject response = result.optJSONObject("response");
                    // A missing or non-object response gives an empty map; the LinkedHashMap keeps
                    // the order keys() yields.
                    if (response != null) {
                        Iterator<String> keys = response.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            // optString turns non-string values into text, so a numeric balance of
                            // 12.5 is stored as "12.5".
                            map.put(key, response.optString(key));
                        }
                    }
                    return map;
                });
    }

    public GetGpsBalanceAPI addGpAccountId(String gpAccountId) {
        this.gpAccountId.add(gpAccountId);
        return this;
    }
}
