/*
 * Sends a "getIplMatchesData" request with no extra parameters and parses the "response" object
 * into an IplMatchesData.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;
import com.renvara.entity.IplMatchesData;

import io.reactivex.Observable;

import org.json.JSONObject;

public class GetIplMatchesDataAPI extends CoreRequest {

    GetIplMatchesDataAPI() {
        super();
    }

    @Override
    protected String getAction() {
        return "getIplMatchesData";
    }

    @Override
    public Observable<IplMatchesData> requestRx(Context context) {
        // When "response" is missing or not an object, newInstance receives null.
        return super.baseExecute(context)
                .map(result -> IplMatchesData.newInstance(result.optJSONObject("response")));
    }

}
