/*
 * Sends a "getSportOddsData" request with no extra parameters and turns the "response" array into
 * SportOddsData objects in array order.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;
import com.renvara.entity.SportOddsData;

import io.reactivex.Observable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetSportOddsDataAPI extends CoreRequest {

    GetSportOddsDataAPI() {
        super();
    }

    @Override
    protected String getAction() {
        return "getSportOddsData";
    }

    @Override
    public Observable<ArrayList<SportOddsData>> requestRx(Context context) {
        return super.baseExecute(context)
                .map(result -> {
                    ArrayList<SportOddsData> list = new ArrayList<>();
                    JSONArray array = result.optJSONArray("response");
                    // A missing or non-array "response" gives an empty list rather than an error.
                    if (array != null) {
                        for (int i = 0; i < array.length(); i++) {
                            // An element that isn't an object reaches newInstance as null.
                            list.add(SportOddsData.newInstance(array.optJSONObject(i)));
                        }
                    }
                    return list;
                });
    }

}
