/*
 * Sends a "getPanDepositList" request with no extra parameters and returns the "response" array as
 * a list of strings in array order.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;

import io.reactivex.Observable;

import java.util.ArrayList;

import org.json.JSONArray;

public class GetPanDepositListAPI extends CoreRequest {

    GetPanDepositListAPI() {
        super();
    }

    @Override
    protected String getAction() {
        return "getPanDepositList";
    }

    @Override
    public Observable<ArrayList<String>> requestRx(Context context) {
        return super.baseExecute(context)
                .map(result -> {
                    ArrayList<String> list = new ArrayList<>();
                    JSONArray array = result.optJSONArray("response");
                    // A missing or non-array "response" gives an empty list.
                    if (array != null) {
                        for (int i = 0; i < array.length(); i++) {
                            // optString(i) turns non-string elements into text, so a numeric
                            // element 5 becomes "5".
                            list.add(array.optString(i));
                        }
                    }
                    return list;
                });
    }

}
