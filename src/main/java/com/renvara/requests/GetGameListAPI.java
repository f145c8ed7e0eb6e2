/*
 * Fetches the game list, with sub-games when requestSubGame is set. The raw "response" array goes
 * to RenvaRa's cache, then each element is converted into a GamePlatformContainer. The same flag
 * is sent to the server and passed to the cache with the array.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;
import com.renvara.core.RenvaRa;
import com.renvara.entity.gameplatform.GamePlatformContainer;

import io.reactivex.Observable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetGameListAPI extends CoreRequest {

    private boolean requestSubGame;

    GetGameListAPI() {
        super();
    }

    @Override
    protected JSONObject generateParamsJson() {
        JSONObject params = super.generateParamsJson();
        try {
            // requestSubGame is a primitive, so it is always sent and is false when the setter was
            // never called.
            params.put("requestSubGame", requestSubGame);
            return params;
        } catch (JSONException e) {
            // do nothing
        }
        // Reached only when the put throws; the base parameters come back without the flag.
        return super.generateParamsJson();
    }

    @Override
    protected String getAction() {
        return "getGameList";
    }

    @Override
    public Observable<ArrayList<GamePlatformContainer>> requestRx(Context context) {
        return super.baseExecute(context)
                .map(result -> {
                    ArrayList<GamePlatformContainer> list = new ArrayList<>();
                    JSONArray array = result.optJSONArray("response");
                    // The cache call runs inside map, once for each emitted result, and before the
                    // null check, so a missing array reaches the cache as null; it uses the
                    // Context given to requestRx.
                    RenvaRa.getInstance().cacheGamePlatform(context, requestSubGame, array);
                    if (array != null) {
                        for (int i = 0; i < array.length(); i++) {
                            // An element that isn't an object reaches newInstance as null.
                            list.add(GamePlatformContainer.newInstance(array.optJSONObject(i)));
                        }
                    }
                    return list;
                });
    }

    public GetGameListAPI setRequestSubGame(boolean requestSubGame) {
        this.requestSubGame = requestSubGame;
        return this;
    }
}
