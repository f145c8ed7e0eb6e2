/*
 * Builds an "enterGame" request for one game and emits the response's "response" value as a
 * string. validateParams stops the request when no Playable was set. generateParamsJson nests the
 * game's ids under "playable", next to the user agent, demo flag and option.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;
import com.renvara.entity.gameplatform.GamePlatformChild;
import com.renvara.entity.gameplatform.Playable;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class EnterGameAPI extends CoreRequest {

    private Playable playable;
    private String userAgent;
    private boolean isDemo;
    private String option;

    EnterGameAPI() {
        super();
    }

    @Override
    protected Observable<String> validateParams() {
        // A missing game returns a message at once, and the base check is skipped.
        if (playable == null) {
            return Observable.just("Game is not valid");
        }
        return super.validateParams();
    }

    @Override
    protected JSONObject generateParamsJson() {
        JSONObject params = super.generateParamsJson();
        try {
            if (playable != null) {
                // Every Playable adds its gpid, and only a GamePlatformChild also adds gpChildId,
                // so for other Playables the nested object holds one key.
                JSONObject game = new JSONObject().put("gpid", playable.getGpid());
                if (playable instanceof GamePlatformChild) {
                    game.put("gpChildId", ((GamePlatformChild) playable).getGpChildId());
                }
                params.put("playable", game);
            }
            params.put("userAgent", userAgent);
            // isDemo is a primitive, so it is always sent and is false when setIsDemo was never
            // called; a null userAgent or option drops its key instead.
            params.put("isDemo", isDemo);
            params.put("option", option);
            return params;
        } catch (JSONException e) {
            // do nothing
        }
        // Reached only when a put throws; the base parameters come back without the game, agent,
        // demo flag or option.
        return super.generateParamsJson();
    }

    @Override
    protected String getAction() {
        return "enterGame";
    }

    @Override
    public Observable<String> requestRx(Context context) {
        return super.baseExecute(context)
                .map(result -> result.optString("response"));
    }

    public EnterGameAPI setPlayable(Playable playable) {
        this.playable = playable;
        return this;
    }

    public EnterGameAPI setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    public EnterGameAPI setIsDemo(boolean isDemo) {
        this.isDemo = isDemo;
        return this;
    }

    public EnterGameAPI setOption(String option) {
        this.option = option;
        return this;
    }
}
