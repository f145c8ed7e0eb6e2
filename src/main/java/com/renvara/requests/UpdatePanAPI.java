/*
 * Sends the updatePan request. setPan stores the value, and validateParams refuses a null or empty
 * one before the base check runs. generateParamsJson adds it under the pan key, and requestRx maps
 * the reply's response field to a string.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdatePanAPI extends CoreRequest {

    private String pan;

    UpdatePanAPI() {
        super();
    }

    @Override
    protected Observable<String> validateParams() {
        if (pan == null || pan.length() == 0) {
            return Observable.just("Please enter the PAN");
        }
        return super.validateParams();
    }

    @Override
    protected JSONObject generateParamsJson() {
        JSONObject params = super.generateParamsJson();
        try {
            params.put("pan", pan);
            // If put throws, the base JSON is built again and returned without the pan key.
            return params;
        } catch (JSONException e) {
            // do nothing
        }
        return super.generateParamsJson();
    }

    @Override
    protected String getAction() {
        return "updatePan";
    }

    @Override
    public Observable<String> requestRx(Context context) {
        return super.baseExecute(context)
                .map(result -> result.optString("response"));
    }

    public UpdatePanAPI setPan(String pan) {
        this.pan = pan;
        return this;
    }
}
