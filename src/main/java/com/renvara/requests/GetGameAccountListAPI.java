/*
 * Sends a "getGameAccountList" request with no extra parameters and turns the "response" array
 * into GamePlatformAccount objects in array order.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;
import com.renvara.entity.gameplatform.GamePlatformAccount;

import io.reactivex.Observable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetGameAccountListAPI extends CoreRequest {

    GetGameAccountListAPI() {
        super();
    }

    @Override
    protected String getAction() {
        return "getGameAccountList";
    }

    @Override
    public Observable<ArrayList<GamePlatformAccount>> requestRx(Context context) {
        return super.baseExecute(context)
                .map(result -> {
                    ArrayList<GamePlatformAccount> list = new ArrayList<>();
                    JSONArray array = result.optJSONArray("response");
                    // A missing or non-array "response" gives an empty list rather than an error.
                    if (array != null) {
                        for (int i = 0; i < array.length(); i++) {
                            // optJSONObject(i) gives null for an element that isn't an object, and
                            // that null is passed to newInstance.
                            list.add(GamePlatformAccount.newInstance(array.optJSONObject(i)));
                        }
                    }
                    return list;
                });
    }

}
