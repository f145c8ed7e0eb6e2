/*
 * Sends a "getActivityList" request with no extra parameters and turns the "response" array into a
 * list of ActivityItem, one per element in array order.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;
import com.renvara.entity.ActivityItem;

import io.reactivex.Observable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetActivityListAPI extends CoreRequest {

    GetActivityListAPI() {
        super();
    }

    @Override
    protected String getAction() {
        return "getActivityList";
    }

    @Override
    public Observable<ArrayList<ActivityItem>> requestRx(Context context) {
        return super.baseExecute(context)
                .map(result -> {
                    ArrayList<ActivityItem> list = new ArrayList<>();
                    JSONArray array = result.optJSONArray("response");
                    // A missing or non-array "response" gives an empty list rather than an error.
                    if (array != null) {
                        for (int i = 0; i < array.length(); i++) {
                            // optJSONObject(i) gives null for an element that isn't an object, and
                            // that null is passed to newInstance as it is.
                            list.add(ActivityItem.newInstance(array.optJSONObject(i)));
                        }
                    }
                    return list;
                });
    }

}
