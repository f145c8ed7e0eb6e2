/*
 * Marks messages as read under the "readMessage" action, either a chosen set of ids or all of
 * them. Ids accumulate across addIds calls and are sent as a JSON array together with the readAll
 * flag. requestRx emits the reply's "response" as a string.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReadMessageAPI extends CoreRequest {

    /**
     * Starts empty and only grows; duplicates are kept, and passing null to addIds throws from
     * addAll.
     */
    private ArrayList<String> ids = new ArrayList<>();
    private boolean readAll;

    ReadMessageAPI() {
        super();
    }

    @Override
    protected Observable<String> validateParams() {
        // A request with no ids is allowed only when readAll is true.
        if (!readAll && ids.isEmpty()) {
            return Observable.just("Please select a message");
        }
        return super.validateParams();
    }

    @Override
    protected JSONObject generateParamsJson() {
        JSONObject params = super.generateParamsJson();
        try {
            // The ids array is always sent, even when readAll is set, and is copied from the list
            // at this moment.
            params.put("ids", new JSONArray(ids));
            params.put("readAll", readAll);
            return params;
        } catch (JSONException e) {
            // do nothing
        }
        return super.generateParamsJson();
    }

    @Override
    protected String getAction() {
        return "readMessage";
    }

    @Override
    public Observable<String> requestRx(Context context) {
        return super.baseExecute(context)
                .map(result -> result.optString("response"));
    }

    public ReadMessageAPI addIds(Collection<String> ids) {
        this.ids.addAll(ids);
        return this;
    }

    public ReadMessageAPI setReadAll(boolean readAll) {
        this.readAll = readAll;
        return this;
    }
}
