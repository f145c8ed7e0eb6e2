/*
 * Sends a "getPostpaidBonus" request with no extra parameters and turns the "response" array into
 * PostpaidBonus objects in array order.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;
import com.renvara.entity.PostpaidBonus;

import io.reactivex.Observable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetPostpaidBonusAPI extends CoreRequest {

    GetPostpaidBonusAPI() {
        super();
    }

    @Override
    protected String getAction() {
        return "getPostpaidBonus";
    }

    @Override
    public Observable<ArrayList<PostpaidBonus>> requestRx(Context context) {
        return super.baseExecute(context)
                .map(result -> {
                    ArrayList<PostpaidBonus> list = new ArrayList<>();
                    JSONArray array = result.optJSONArray("response");
                    // A missing or non-array "response" gives an empty list rather than an error.
                    if (array != null) {
                        for (int i = 0; i < array.length(); i++) {
                            // An element that isn't an object reaches newInstance as null.
                            list.add(PostpaidBonus.newInstance(array.optJSONObject(i)));
                        }
                    }
                    return list;
                });
    }

}
