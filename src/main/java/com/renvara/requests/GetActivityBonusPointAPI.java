/*
 * Sends a "getActivityBonusPoint" request with no extra parameters and turns the response's
 * "response" object into an ActivityBonusPoint.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;
import com.renvara.entity.ActivityBonusPoint;

import io.reactivex.Observable;

import org.json.JSONObject;

public class GetActivityBonusPointAPI extends CoreRequest {

    GetActivityBonusPointAPI() {
        super();
    }

    @Override
    protected String getAction() {
        return "getActivityBonusPoint";
    }

    @Override
    public Observable<ActivityBonusPoint> requestRx(Context context) {
        // optJSONObject returns null when "response" is missing or not an object, and that null
        // goes straight to newInstance.
        return super.baseExecute(context)
                .map(result -> ActivityBonusPoint.newInstance(result.optJSONObject("response")));
    }

}
