/*
 * Sends a "getRedPocketInfo" request with no extra parameters and parses the "response" object
 * into a RedPocketInfo.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;
import com.renvara.entity.RedPocketInfo;

import io.reactivex.Observable;

import org.json.JSONObject;

public class GetRedPocketInfoAPI extends CoreRequest {

    GetRedPocketInfoAPI() {
        super();
    }

    @Override
    protected String getAction() {
        return "getRedPocketInfo";
    }

    @Override
    public Observable<RedPocketInfo> requestRx(Context context) {
        // When "response" is missing or not an object, newInstance receives null.
        return super.baseExecute(context)
                .map(result -> RedPocketInfo.newInstance(result.optJSONObject("response")));
    }

}
