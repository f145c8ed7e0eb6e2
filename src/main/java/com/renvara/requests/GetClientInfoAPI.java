/*
 * Sends a "getClientInfo" request with no extra parameters and parses the "response" object into a
 * ClientInfo.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;
import com.renvara.entity.ClientInfo;

import io.reactivex.Observable;

import org.json.JSONObject;

public class GetClientInfoAPI extends CoreRequest {

    GetClientInfoAPI() {
        super();
    }

    @Override
    protected String getAction() {
        return "getClientInfo";
    }

    @Override
    public Observable<ClientInfo> requestRx(Context context) {
        // When "response" is missing or not an object, newInstance receives null.
        return super.baseExecute(context)
                .map(result -> ClientInfo.newInstance(result.optJSONObject("response")));
    }

}
