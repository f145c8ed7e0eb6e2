/*
 * Sends the deleteMessage request for a list of message ids collected through addParamIds, and
 * emits the response string of the base call.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeleteMessageAPI extends CoreRequest {

    /**
     * Accumulates across addParamIds calls; duplicates are kept and sent as given.
     */
    private ArrayList<String> ids = new ArrayList<>();

    DeleteMessageAPI() {
        super();
    }

    @Override
    protected Observable<String> validateParams() {
        // An empty list, including one that received only empty arrays, stops the request with
        // this message.
        if (ids.isEmpty()) {
            return Observable.just("Please select a message");
        }
        return super.validateParams();
    }

    @Override
    protected JSONObject generateParamsJson() {
        JSONObject params = super.generateParamsJson();
        try {
            // The ids are sent as a JSON array of strings in the order they were added.
            params.put("ids", new JSONArray(ids));
            return params;
        } catch (JSONException e) {
            // do nothing
        }
        return super.generateParamsJson();
    }

    @Override
    protected String getAction() {
        return "deleteMessage";
    }

    @Override
    public Observable<String> requestRx(Context context) {
        return super.baseExecute(context)
                .map(result -> result.optString("response"));
    }

    public DeleteMessageAPI addParamIds(String[] ids) {
        // A null array throws NullPointerException in Arrays.asList.
        this.ids.addAll(Arrays.asList(ids));
        return this;
    }
}
