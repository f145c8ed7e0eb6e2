/*
 * Sends a "getPlayerEWalletCard" request with no extra parameters and turns the "response" array
 * into EWalletCard objects in array order.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;
import com.renvara.entity.EWalletCard;

import io.reactivex.Observable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetPlayerEWalletCardAPI extends CoreRequest {

    GetPlayerEWalletCardAPI() {
        super();
    }

    @Override
    protected String getAction() {
        return "getPlayerEWalletCard";
    }

    @Override
    public Observable<ArrayList<EWalletCard>> requestRx(Context context) {
        return super.baseExecute(context)
                .map(result -> {
                    ArrayList<EWalletCard> list = new ArrayList<>();
                    JSONArray array = result.optJSONArray("response");
                    // A missing or non-array "response" gives an empty list rather than an error.
                    if (array != null) {
                        for (int i = 0; i < array.length(); i++) {
                            // optJSONObject(i) gives null for an element that isn't an object, and
                            // that null is passed to newInstance.
                            list.add(EWalletCard.newInstance(array.optJSONObject(i)));
                        }
                    }
                    return list;
                });
    }

}
