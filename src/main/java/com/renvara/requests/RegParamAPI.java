/*
 * Sends the parameterless "regParam" request and wraps the reply's "response" object in a
 * RegParam; a missing object reaches newInstance as null.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;
import com.renvara.entity.RegParam;

import io.reactivex.Observable;

import org.json.JSONObject;

public class RegParamAPI extends CoreRequest {

    RegParamAPI() {
        super();
    }

    @Override
    protected String getAction() {
        return "regParam";
    }

    @Override
    public Observable<RegParam> requestRx(Context context) {
        return super.baseExecute(context)
                .map(result -> RegParam.newInstance(result.optJSONObject("response")));
    }

}
